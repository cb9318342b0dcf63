/*
 * Shows one store's name, phone, address and picture, and lets the user open that store's goods
 * lists. onCreate reads "store_id" from the launching intent, binds the views, sets the header
 * title and then asks StoreGoodsHandler for the store info. The callback parses the reply into
 * storeinfo, fills the text views and loads the picture from the CMALL_PIC_PATH preference plus
 * the image name. An error reply or HTTP failure shows a one-button dialog that closes the screen.
 * The two goods rows open SGoods_GridSearchResult only after storeinfo has been loaded.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.StoreInfoBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.impl.util.ConstantUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Store_MainAct extends SMallAppFrameAct {

	/**
	 * Stays null until doSuccess parses a reply, so the click listener can use it to ignore taps
	 * that arrive before the store has loaded.
	 */
	private StoreInfoBean storeinfo;
	/**
	 * The "" default is replaced in onCreate by getStringExtra, which gives null when the intent
	 * carries no "store_id" extra.
	 */
	private String store_id="";
	
	private TextView storeName;
	private TextView storePhone;
	private TextView storeAddress;
	ImageView storeGallery;
	RelativeLayout storePicLayout;
	LinearLayout storePreferGoods;
	LinearLayout storeAllGoods;
	
	/**
	 * Built while the activity object is constructed, but its callbacks write into the views, so
	 * initView must run before getStoreInfo is called; onCreate keeps that order.
	 */
	StoreGoodsHandler goodshandler=new StoreGoodsHandler(this, new MallCallBack(this) {
		
		@Override
		public void doSuccess(String method, String result) {
			// The parsed bean replaces any earlier one, and its text fields are copied straight
			// into the three text views.
			storeinfo=MallStoreJsonUtil.getStoreInfo(result);
			storeName.setText(storeinfo.getName());
			storePhone.setText(storeinfo.getPhone());
			storeAddress.setText(storeinfo.getAddress());
			
			ImageLoader imageDownloader = ImageLoader.getInstance();
			// Caches in memory and on disk, downsamples by a whole-number factor and decodes as
			// RGB_565 at 2 bytes per pixel, which keeps large store photos cheap.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			// Picture URL is the stored CMALL_PIC_PATH, a slash and the bean's img value, so a
			// path "pics" and img "a.jpg" give "pics/a.jpg".
			imageDownloader.displayImage(new StringBuilder().append(SharedPreferencesUtil.getString(Store_MainAct.this,"CMALL_PIC_PATH")).append("/").append(storeinfo.getImg()).toString(),
					storeGallery, options);
		}
		
		@Override
		public void doFailure(String method, String result) {
			// The code and message pulled from the failed reply become the dialog title and body;
			// pressing the button finishes the activity, since the screen has nothing to show.
			String return_code=MallStoreJsonUtil.getJSONCode(result);
			String return_message=MallStoreJsonUtil.getJSONMessage(result);
			PromptUtil.singleButtonDialog(Store_MainAct.this, return_code, return_message, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Store_MainAct.this.finish();	
				}
			});

		}
		
		@Override
		public void doHTTPException(String method, String result) {
			// Any transport failure gets one fixed title and message, and the button also finishes
			// the activity.
			PromptUtil.singleButtonDialog(Store_MainAct.this, "提示", "抱歉，服务器正在维护，请您稍后重试。", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Store_MainAct.this.finish();					
				}
			});
			
		}
	});
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_store);
		
		store_id=getIntent().getStringExtra("store_id");

		// Views are bound first because the response callback writes into them.
		initView();
		initData();
		goodshandler.getStoreInfo(store_id);
	}
	
	private void initData(){
		_setHeaderTitle("供应商信息");
	}
	
	private void initView(){
		ClickListener click=new ClickListener();
		storeName=(TextView) findViewById(R.id.storeName);
		storePhone=(TextView) findViewById(R.id.storePhone);
		storeAddress=(TextView) findViewById(R.id.storeAddress);
		storeGallery=(ImageView) findViewById(R.id.storeGallery);
		// Called before SCREEN_WIDTH is read below.
		ConstantUtil.logScreenSize(this);
		storePicLayout=(RelativeLayout) findViewById(R.id.storePicLayout);
		// The cast holds only while storePicLayout sits inside a LinearLayout in the layout file;
		// another parent type would throw ClassCastException here.
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) storePicLayout.getLayoutParams();
		llp.width=ConstantUtil.SCREEN_WIDTH;
		// Gives a 4:3 box using integer division before multiplying, so a width of 1080 gives 270
		// * 3 = 810, and 1081 also gives 810.
		llp.height=ConstantUtil.SCREEN_WIDTH/4 * 3;
		storePicLayout.setLayoutParams(llp);
		
		storePreferGoods=(LinearLayout) findViewById(R.id.storePreferGoods);
		// Both rows share one listener, which tells them apart by view id.
		storePreferGoods.setOnClickListener(click);
		storeAllGoods=(LinearLayout) findViewById(R.id.storeAllGoods);
		storeAllGoods.setOnClickListener(click);
		
		
	}
	
	
	/**
	 * Starts the goods grid for the loaded store, passing its id and a type that marks which row
	 * was tapped.
	 */
	private class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			
			Intent intent=null;
			int id=v.getId();
			// Taps before the store info arrives do nothing, because the store id comes from
			// storeinfo and not from the intent value.
			if(storeinfo!=null){
				
				if(id==R.id.storePreferGoods){	
					
					intent=new Intent(Store_MainAct.this, SGoods_GridSearchResult.class);
					intent.putExtra("store_id", storeinfo.getId());
					// Type 1 goes with the storePreferGoods row.
					intent.putExtra("type", 1);
				}else if(id==R.id.storeAllGoods){					
					
					intent=new Intent(Store_MainAct.this, SGoods_GridSearchResult.class);
					intent.putExtra("store_id", storeinfo.getId());
					// Type 2 goes with the storeAllGoods row.
					intent.putExtra("type", 2);
				}
				// Only the two rows registered in initView use this listener, so one of the
				// branches above has set the intent.
				startActivity(intent);
				
			}
			
			
			
		}
		
	}

}
