/*
 * Hosts SGoods_CenterAct as its only fragment, loading the stored cart and recent lists into
 * MallData before the fragment is placed and writing them back in onDestroy. In onCreate the
 * layout must be set before openCart replaces R.id.fragment_main. The "StoreMallData" key read
 * here is the same one saveCartData writes. openCart sets a header background from the "appKey"
 * extra, or the title "我" when there are no extras or no key matches.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.sellatec.citywallet.util.DataCopy;

public class SGoods_CartSAct extends SMallAppFrameAct {
/**
 * 系统框架的全局的管理类
 */
private FragmentManager fragmentMgr;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mallstore_cart_act);
	initView();
	getMallData("StoreMallData");
	fragmentMgr = getSupportFragmentManager();
	openCart();
}


/**
 * 显示购物车
 */
private void openCart() {
	FragmentTransaction ft = fragmentMgr.beginTransaction();
	mainPage = new SGoods_CenterAct();
	
	Bundle bundle=this.getIntent().getExtras();
	String appKey = "";
	if (bundle == null) {
		this._setHeaderTitle("我");
	} else {
		if (bundle.containsKey("appKey")) {
			appKey = bundle.getString("appKey");
		}
		// Three app keys each pick their own header image; any other key, including a missing one,
		// falls back to the title.
		if ("600020".equals(appKey)) {
			_setHeaderBackgroundResource(R.drawable.header_gx);
		} else if ("600043".equals(appKey)) {
			_setHeaderBackgroundResource(R.drawable.header_jl);
		} else if ("600016".equals(appKey)) {
			_setHeaderBackgroundResource(R.drawable.header_cbs);
		}else {
			this._setHeaderTitle("我");
		}
	}
	
	// 参数是包布局组件id和参加的内容
	ft.replace(R.id.fragment_main, mainPage);
	// 提交内容
	ft.commit();
}

/**
 * 初始化view
 */
private void initView() {

}

@Override
protected void onDestroy() {
	// Saved before super.onDestroy; the saved lists include whatever other screens changed in
	// MallData meanwhile.
	saveCartData();
	super.onDestroy();
}
private Fragment mainPage = null;

/**
 * 保存到本地
 */
private void saveCartData() {
	SaveData data=new SaveData();
	data.setCart(MallData.cart);
	data.setRecent(MallData.recent);
	DataCopy.writeData(data, "StoreMallData", this);
}
/**
 * 通过keyName获取本地缓存数据
 * @param malldata
 */
private void getMallData(String malldata) {
	// Replaces the shared MallData lists outright with the stored ones.
	SaveData data=DataCopy.readUserdData(malldata, this);
	MallData.cart = data.getCart();
	MallData.recent = data.getRecent();
}
}
