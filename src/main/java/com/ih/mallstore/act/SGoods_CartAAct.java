/*
 * Shows the cart fragment as a standalone screen. On destroy, it saves the shared MallData cart
 * and recent list through DataCopy under the name "StoreMallData".
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.sellatec.citywallet.util.DataCopy;

/**
 * 独立打开的购物车页（从商品详情、设计师商城进入）：显示购物车 Fragment，离开时把购物车和浏览记录存到本地。
 */
public class SGoods_CartAAct extends SMallAppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_cart_act);
		_setHeaderTitle("购物车");
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_main, new SGoods_CartAct());
		ft.commit();
	}

	@Override
	protected void onDestroy() {
		// Saving runs before super.onDestroy, storing whatever MallData.cart holds at that moment.
		SaveData data = new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		DataCopy.writeData(data, "StoreMallData", this);
		super.onDestroy();
	}
}
