/*
 * Hosts the brand screen: a bottom bar with two buttons swaps an image brand fragment and the
 * alphabetical name fragment in one frame, moving an indicator line with it. When a brand is
 * picked in the name list, getCateList stores it and requests its sub-categories. The success
 * callback then opens GridList_GoodAct with that brand's id, name and the raw response. initView
 * must run before any click, and initHandler before getCateList is called.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;

public class Brands_MainAct extends SMallAppFrameAct{
	private FragmentManager fm;
	private Fragment brandsImg,brandsName;
	RelativeLayout bottomBtns;
	MoveLineView moveline;
	private StoreGoodsHandler goodshandler;
	/**
	 * Both buttons reuse the same two fragment instances, so the name list keeps its loaded brands
	 * when switching back.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			Fragment mainfrag = null;
			int id = v.getId();
			if (id == R.id.recommendBtn) {
				// Indicator positions are 1-based: 1 for the recommend tab, 2 for the all-brands
				// tab.
				moveline.setPos(1);
				mainfrag = brandsImg;
			} else if (id == R.id.allBtn) {
				moveline.setPos(2);
				mainfrag = brandsName;
			}
			transaction.replace(R.id.fragmentFrame,mainfrag);
			transaction.commit();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_brandsmain_yoox);
		_setHeaderTitle("品牌");
		
		initView();
		initHandler();
	}
	
	
	
	private void initView(){
		bottomBtns = (RelativeLayout) findViewById(R.id.bottomBtns);
		ConstantUtil.logScreenSize(this);
		// Indicator split into 2 slots across the full screen width, which logScreenSize fills in
		// just before.
		moveline = new MoveLineView(this,bottomBtns,2,ConstantUtil.SCREEN_WIDTH);
		moveline.setPos(1);
		
		findViewById(R.id.recommendBtn).setOnClickListener(listener);
		findViewById(R.id.allBtn).setOnClickListener(listener);
		
		brandsImg = new BrandsImg_Fragment();
		brandsName = new BrandsName_Fragment();
		fm = getSupportFragmentManager();  
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragmentFrame,brandsImg);
		transaction.commit();
		
	}
	
	/**
	 * Last brand requested. The response callback reads its id and name, so with overlapping
	 * requests the most recent pick supplies the extras.
	 */
	CategoryBean cate = new CategoryBean();
	public void getCateList(CategoryBean cate){
		this.cate = cate;
		goodshandler.getBrandSubCategory(cate.getId());
	}
	
	private void initHandler(){
		goodshandler = new StoreGoodsHandler(this,new MallCallBack(this){
			@Override
            public void doSuccess(String method, String jsonMessage) {
                // Only the brand sub-category response starts the goods list; other methods are
                // ignored.
                if (method.equals(ActUtil.getAPICMALL(Brands_MainAct.this)+Constantparams.method_getBrandSubList_Store)) {
                	Intent intent = new Intent(Brands_MainAct.this,GridList_GoodAct.class);
                	// Type 2 marks the goods list as opened from a brand; cateJson passes the
                	// unparsed sub-category response along.
                	intent.putExtra("type", 2);
                	intent.putExtra("id", cate.getId());
                	intent.putExtra("cateJson", jsonMessage);
                	intent.putExtra("title", cate.getName());
                	startActivity(intent);
                }
            }
		});
	}
	
	
	/**
	 * 适配器  按钮与fragment关联
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter{

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public Fragment getItem(int pos) {
			// Pages 0 and 1 map to new image and name fragments; getCount limits the pager to
			// these two.
			Fragment frg = null;
			if(pos==0){
				frg = new BrandsImg_Fragment();
			}else if(pos==1){
				frg = new BrandsName_Fragment();
			}
			return frg;
		}
		
		@Override
		public int getCount() {
			return 2;
		}
		
	}
}
