/*
 * Shows one product's detail page. onCreate requests the product through the shared goodshandler,
 * using the "id" extra or else the "code" extra. The handler's callback parses the JSON into
 * detail, saves a recent-view entry and then calls initData to fill the views and attach the click
 * listeners. initView must run first, because initData and the callbacks write to the views it
 * binds. The collect button toggles detail's is_collected flag when the server answers, and
 * product HTML shows in a WebView where an injected script sends image taps to a full-size image
 * screen.
 */
package com.ih.mallstore.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.adapter.MallstoreGoodDetailGalleryAdapter;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.util.StringUtils;
import com.ih.mallstore.view.Move2LinearLayout;
import com.ih.mallstore.view.Pay_DialogAct;
import com.sellatec.citywallet.view.ScrollPoints;
import com.ih.mallstore.view.SimpleGallery;

/****
 * 商品详细
 *
 */
public class SGoods_DetailAct extends SMallAppFrameAct{

	TextView store_brand,store_good_price, goodCode,goodYunfei, goodbrand, goodlabel, cartNum,goodprices;
	TextView fahuo,tuihuan,goodYunfei_title,fahuo_title,tuihuan_title,stock;
	View goodYunfei_line,fahuo_line,tuihuan_line;
	Button addBtn, storeBtn;
	/**
	 * Set when the collect button is tapped; left true only when the user is not logged in, so the
	 * next onResume fetches the detail again and shows the current collected state.
	 */
	boolean pressCollection = false;
	ImageButton collectBtn, cartBtn,app_back,app_home;
	SimpleGallery gallery;
	LinearLayout galleryLayout;
	Pay_DialogAct dialog;
	/**
	 * Null until the first successful detail response; initData and the collect callback read it
	 * after that.
	 */
	GoodDetailBean detail;
	WebView store_good_detail, storeNotice;
	TextView promotionTxt;
	/**
	 * Total stock across all types, summed in initData; zero makes the add-to-cart tap show an
	 * out-of-stock prompt instead of opening the cart screen.
	 */
	int nums =0;
	LinearLayout bottomlayou, noticeLayout, gooddetail, promotionLayout;
	LinearLayout store_brandlayout,store_labellayout,hederLayout;
	TextView store_good_original_price, store_storename, store_detail_name,title;
	Move2LinearLayout detaillayout;
	View designerClick;
	ImageButton detailBtn;
	TextView addtocart;
	/**
	 * Holds whichever id or code was last read from the intent for a detail request.
	 */
	String id_2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_gooddetail);
		initView();
		_setHeaderTitle("商品详情");
		// The "id" extra takes priority when both extras are present; with neither, no request is
		// sent and the page stays unfilled.
		if (getIntent().hasExtra("id")) {
			id_2 = getIntent().getStringExtra("id");
			goodshandler.getGoodsDetailWithSession(id_2,"1");
		}else if(getIntent().hasExtra("code")){
			id_2 = getIntent().getStringExtra("code");
			goodshandler.getGoodsDetailByCode(id_2);
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Recomputed on every resume, so changes made on cart screens show up; e.g. two cart
		// entries with quantities 2 and 3 show "5", and an empty cart hides the badge.
		if(MallData.cart.size() >0){
			int num = 0;
			for(int i =0;i<MallData.cart.size();i++){
				num = num +MallData.cart.get(i).getNum();
			}
			cartNum.setText(num+"");
			cartNum.setVisibility(View.VISIBLE);
		}else{
			cartNum.setVisibility(View.GONE);
		}
		// Refetches only after a collect tap while logged out; the code extra is sent through the
		// session request with "2". Clearing the flag stops later resumes from refetching.
		if (pressCollection) {
			if (getIntent().hasExtra("id")) {
				id_2 = getIntent().getStringExtra("id");
				goodshandler.getGoodsDetailWithSession(id_2,"1");
			}else if(getIntent().hasExtra("code")){
				id_2 = getIntent().getStringExtra("code");
				goodshandler.getGoodsDetailWithSession(id_2,"2");
			}
			pressCollection =false;
		}
	}

	@SuppressLint("JavascriptInterface") 
	private void initData() {
		addBtn.setOnClickListener(listener);
		storeBtn.setOnClickListener(listener);
		cartNum.setOnClickListener(listener);
		cartBtn.setOnClickListener(listener);
		collectBtn.setOnClickListener(listener);
		
		// Stock strings go through Integer.valueOf, so a non-numeric value throws
		// NumberFormatException; e.g. stocks "3", "0", "7" give 10. With no types, nums keeps its
		// earlier value (0 on first load).
		if(detail.getTypes()!= null && detail.getTypes().size() >0){
			int i ;
			nums = 0;
			for(i =0;i< detail.getTypes().size();i++){
				nums = nums + Integer.valueOf(detail.getTypes().get(i).getStock());
			}
			stock.setText(""+nums);
		}
		
		String fahuo_str = detail.getShipping_time_desc();
		// The shipping-time, refund and freight rows each show their title, divider and text
		// together, and only when the text is non-empty.
		if(StringUtils.isNotEmpty(fahuo_str)){
			fahuo.setText(fahuo_str);
			fahuo.setVisibility(View.VISIBLE);
			fahuo_line.setVisibility(View.VISIBLE);
			fahuo_title.setVisibility(View.VISIBLE);
		}
		String tuihuan_str = detail.getRefund_desc();
		if(StringUtils.isNotEmpty(tuihuan_str)){
			tuihuan.setText(tuihuan_str);
			tuihuan.setVisibility(View.VISIBLE);
			tuihuan_line.setVisibility(View.VISIBLE);
			tuihuan_title.setVisibility(View.VISIBLE);
		}
		goodCode.setText(detail.getCode());
		// 品牌
		if (detail.getBrand().length() > 0) {
			store_brandlayout.setVisibility(View.VISIBLE);
			store_brand.setText(detail.getBrand());
		}
		// 标签
		if (detail.getTags().size() > 0) {
			String tag = "";
			store_labellayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < detail.getTags().size(); i++) {
				tag += detail.getTags().get(i);
			}
			goodlabel.setText(tag);
		}

		// The description is HTML loaded with a null base URL. JavaScript is enabled so the
		// injected image-click script can run. The bridge object is registered only on API 17 and
		// above, where @JavascriptInterface methods are exposed; on older versions
		// window.imagelistner is absent.
		if (detail.getDescription().length() > 0) {
			store_good_detail.clearCache(true);
			store_good_detail.getSettings().setJavaScriptEnabled(true);
			store_good_detail.loadDataWithBaseURL(null,detail.getDescription(),"text/html","utf-8",null);
			
			//添加js监听  
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				store_good_detail.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
			}
			store_good_detail.setWebViewClient(new webViewClient());

			store_good_detail.setVerticalScrollBarEnabled(false);
			store_good_detail.getSettings().setSupportZoom(true);
			store_good_detail.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			store_good_detail.getSettings().setBuiltInZoomControls(true);
		}else {
			// An empty description shows a hint view instead of the WebView content.
			findViewById(R.id.detailHint).setVisibility(View.VISIBLE);
		}
		store_good_price.setText("￥" + detail.getPrice());
		store_storename.setText(detail.getStore_name());
		store_detail_name.setText(detail.getName());
		String goodYunfei_str = detail.getShipping_desc();
		if(StringUtils.isNotEmpty(goodYunfei_str)){
			goodYunfei.setText(goodYunfei_str);
			goodYunfei.setVisibility(View.VISIBLE);
			goodYunfei_line.setVisibility(View.VISIBLE);
			goodYunfei_title.setVisibility(View.VISIBLE);
		}

		gallery.setAdapter(new MallstoreGoodDetailGalleryAdapter(this, detail
				.getL_pic(),gallery));
		// Any value other than "0" counts as collected; this icon choice is later flipped by the
		// addCollect success callback.
		if (detail.getIs_collected().equals("0")) {
			collectBtn.setImageResource(R.drawable.btn_collection_selector);
		} else {
			collectBtn.setImageResource(R.drawable.btn_collection_pressed);
		}
		// The store notice is shown only when is_show is "1". It uses the same client class, whose
		// page-finished hook injects the script into store_good_detail, not into the notice.
		if (detail.getIs_show().equals("1")) {
			noticeLayout.setVisibility(View.VISIBLE);
			storeNotice.loadDataWithBaseURL(null,detail.getNotice(),"text/html","utf-8",null);
			
			storeNotice.setWebViewClient(new webViewClient());
		}
		// Under a promotion, the original price is shown struck through next to the current price.
		if (detail.getIs_promotion().equals("1")) {
			store_good_original_price.setText("￥"+ detail.getOriginal_price());
			store_good_original_price.setVisibility(View.VISIBLE);
			store_good_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			promotionLayout.setVisibility(View.VISIBLE);
			promotionTxt.setText(detail.getPromotion());
		}

		// Indicator dots sized to the gallery's item count. The margin divides before multiplying,
		// e.g. a height of 1000 gives 125*7 = 875. removeAllViews keeps a reload from stacking a
		// second indicator.
		ScrollPoints mScrollPoints = new ScrollPoints(this);
		mScrollPoints.initPoints(this, gallery.getCount(),
				(int) gallery.getSelectedItemId());
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlp.topMargin = (ConstantUtil.SCREEN_HEIGHT / 8) * 7;
		galleryLayout.removeAllViews();
		galleryLayout.addView(mScrollPoints, rlp);

		// A tap opens the full image viewer with the whole large-picture list and the tapped
		// position.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(SGoods_DetailAct.this, SGoods_DetailImages.class);
				intent.putExtra("images", detail.getL_pic());
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});

		// Moves the highlighted dot using the gallery's selected item id rather than the position
		// argument.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mScrollPoints
						.changeSelectedPoint((int) gallery.getSelectedItemId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	/**
	 * Binds the layout views to fields; it must run after setContentView and before any detail
	 * response arrives.
	 */
	private void initView() {
		collectBtn = (ImageButton) findViewById(R.id.collectBtn);
		cartBtn = (ImageButton) findViewById(R.id.cartBtn);
		cartNum = (TextView) findViewById(R.id.cartNum);
		storeBtn = (Button) findViewById(R.id.storeBtn);
		addBtn = (Button) findViewById(R.id.addBtn);
		fahuo=(TextView) findViewById(R.id.fahuo);//发货
		fahuo_title=(TextView) findViewById(R.id.fahuo_title);//发货
		fahuo_line=findViewById(R.id.fahuo_line);//发货
		store_brand=(TextView) findViewById(R.id.store_brand);//品牌
		stock=(TextView) findViewById(R.id.stock);//库存
		tuihuan=(TextView) findViewById(R.id.tuihuan);//退换
		tuihuan_title=(TextView) findViewById(R.id.tuihuan_title);//退换
		tuihuan_line=findViewById(R.id.tuihuan_line);//退换
		goodCode = (TextView) findViewById(R.id.goodCode);
		goodYunfei= (TextView) findViewById(R.id.goodYunfei);
		goodYunfei_title=(TextView) findViewById(R.id.goodYunfei_title);
		goodYunfei_line=findViewById(R.id.goodYunfei_line);
		
		
		store_good_detail = (WebView) findViewById(R.id.store_good_detail);
		store_good_price = (TextView) findViewById(R.id.store_good_price);
		store_storename = (TextView) findViewById(R.id.store_storename);
		store_detail_name = (TextView) findViewById(R.id.store_detail_name);
		goodlabel = (TextView) findViewById(R.id.goodlabel);
		bottomlayou = (LinearLayout) findViewById(R.id.bottomLayout);
		promotionTxt = (TextView) findViewById(R.id.promotionTxt);
		storeNotice = (WebView) findViewById(R.id.storeNotice);
		store_good_original_price = (TextView) findViewById(R.id.store_good_original_price);
		store_labellayout = (LinearLayout) findViewById(R.id.store_labellayout);
		galleryLayout = (LinearLayout) findViewById(R.id.galleryLayout);
		store_brandlayout = (LinearLayout) findViewById(R.id.store_brandlayout);
		gallery = (SimpleGallery) findViewById(R.id.goodsgallery);
		noticeLayout = (LinearLayout) findViewById(R.id.noticeLayout);
		promotionLayout = (LinearLayout) findViewById(R.id.promotionLayout);
	}

	/**
	 * Dispatches by view id. Branches that return handle everything themselves; the add-to-cart
	 * path with stock and the store button fall through, setting intent for the single
	 * startActivity at the end.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = null;
			int id = v.getId();
			if (id == R.id.addBtn) {//将要加入购物车
				// For one configured app_key the store is demo-only, and ordering is refused
				// before any product check.
				if(SharedPreferencesUtil.getString(SGoods_DetailAct.this, "app_key").equals("600019")){
					PromptUtil.singleButtonDialog(SGoods_DetailAct.this, "提示", "本商城商品仅供演示，暂不支持下单购买！");
					return;
				}else{
					// if_show "0" shows the removed-from-shelf prompt; nums of 0 shows the
					// out-of-stock prompt; otherwise the whole detail bean is passed to the
					// add-to-cart screen.
					if(detail == null || detail.getIf_show().equals("0")){
						PromptUtil.singleButtonDialog(SGoods_DetailAct.this, "提示", "对不起，该商品已下架");
						return;
					}else{
						if(nums ==0){//无库存
							PromptUtil.singleButtonDialog(SGoods_DetailAct.this, "提示", "对不起，该商品库存不足");
							return;
						}else{
							intent = new Intent(SGoods_DetailAct.this, SGoods_AddToCart.class);
							intent.putExtra("info", detail);
						}
					}
					
				}
			} else if (id == R.id.collectBtn) {
				// The flag is set before the login check and cleared once login is confirmed.
				// addCollect gets "1" to add when not yet collected and "0" to remove, based on
				// the flag held locally.
				pressCollection = true;
				if (ActUtil.isLogin(SGoods_DetailAct.this)) {
					pressCollection = false;
					if (detail.getIs_collected().equals("0")) {
						goodshandler.addCollect("1", "1", detail.getId());
					} else {
						goodshandler.addCollect("0", "1", detail.getId());
					}
				}
				return;
			} else if (id == R.id.cartNum || id == R.id.cartBtn) {
				// The "center" extra opens the cart screen. The search/noback check still runs
				// afterwards, so without those extras this activity also finishes with result 1.
				if(getIntent().hasExtra("center")){
				Intent intent1=new Intent( SGoods_DetailAct.this, SGoods_CartAAct.class);
				startActivity(intent1);
			     }
				if(getIntent().hasExtra("search") || getIntent().hasExtra("noback")){
					// backToCart is stored for the screen reached next. Three app_key values
					// return to MallFirstPage with CLEAR_TOP, dropping activities above it; other
					// keys use the shared home helper.
					SharedPreferencesUtil.setValue(SGoods_DetailAct.this, "backToCart", true);
					String app_keyd = SharedPreferencesUtil.getString(SGoods_DetailAct.this, "app_key");
					if(app_keyd.equals("640059")||app_keyd.equals("600025")||app_keyd.equals("630065")){
						Intent  intent1=new Intent( SGoods_DetailAct.this, MallFirstPage.class);
						intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent1);
					}else{
						ActUtil.showHome(SGoods_DetailAct.this);
					}
					
				}else{
					Intent intent1 = new Intent();  
	                // Result code 1 tells the caller to show the cart; the home button below uses
	                // result code 2.
	                setResult(1,intent1);  
					finish();
				}
				return;
			} else if (id == R.id.mallstore_app_back_imagebtn) {
				finish();
				return;
			} else if (id == R.id.mallstore_app_back_home_imagebtn) {
				Intent intent1 = new Intent();  
                setResult(2,intent1);  
                finish();
				return;
			} else if (id == R.id.storeBtn) {
				// Opens the store page for the product's store_id.
				intent = new Intent(SGoods_DetailAct.this, Store_MainAct.class);
				intent.putExtra("store_id", detail.getStore_id());
			}
			startActivity(intent);
		}
	};

	/**
	 * Responses are told apart by comparing the api string with the mall base URL plus a method
	 * constant, so one callback serves the id lookup, the code lookup and the collect request.
	 */
	StoreGoodsHandler goodshandler = new StoreGoodsHandler(this,
			new MallCallBack(this) {

				@Override
				public void doSuccess(String api, String jsonString) {
					if (api.equals(ActUtil.getAPICMALL(SGoods_DetailAct.this)
							+ Constantparams.method_getGoodsDetail_Store)
							|| api.equals(ActUtil
									.getAPICMALL(SGoods_DetailAct.this)
									+ Constantparams.method_getGoodsDetailByCode_Store)) {
						// An empty id in the parsed detail means no product; nothing is rendered
						// or recorded.
						detail = MallStoreJsonUtil.getGoodDetail(jsonString);
						if (detail.getId().length() != 0) {
							//产品Code
							String produce_code_tmp;
							// A code lookup saves its product_code in preferences. An id lookup
							// copies that saved value into detail, so the id path carries the code
							// from the most recent code lookup, or whatever the preference holds
							// if none has run.
							if(api.equals(ActUtil.getAPICMALL(SGoods_DetailAct.this)
								+ Constantparams.method_getGoodsDetailByCode_Store)){
								produce_code_tmp = detail.getProduct_code();
								SharedPreferencesUtil.setString(SGoods_DetailAct.this, "Produce_code_Tmp", produce_code_tmp);
							}else{
								//取之前的Code,放到产品的product_code
								produce_code_tmp = SharedPreferencesUtil.getString(SGoods_DetailAct.this, "Produce_code_Tmp");
								detail.setProduct_code(produce_code_tmp);
							}
							// The recent-view entry uses the first small picture when there is
							// one, and none otherwise.
							CollectListInfoBean recentItem = new CollectListInfoBean();
							recentItem.setId(detail.getId());
							recentItem.setName(detail.getName());
							recentItem.setPrice(detail.getPrice());
							if (detail.getS_pic().size() > 0) {
								recentItem.setS_pic(detail.getS_pic().get(0));
							}
							recentItem.setProduct_code(produce_code_tmp);
							MallData.addRecent(recentItem);
							initData();
						}
					} else if (api
							.equals(ActUtil.getAPICMALL(SGoods_DetailAct.this)
									+ Constantparams.method_addCollect_Store)) {
						// Success flips the local flag and icon without refetching, so the flag
						// must still match the value the request was sent with.
						String messageTxt = "";
						if (detail.getIs_collected().equals("0")) {
							messageTxt = "收藏成功";
							detail.setIs_collected("1");
							collectBtn
									.setImageResource(R.drawable.btn_collection_pressed);
						} else {
							messageTxt = "取消收藏成功";
							detail.setIs_collected("0");
							collectBtn
									.setImageResource(R.drawable.btn_collection_selector);
						}
						PromptUtil.showToast(SGoods_DetailAct.this, messageTxt);
						pressCollection = false;
					}
				}

				@Override
				public void doFailure(String api, String jsonString) {
					// A failed detail load shows the server's status code as the dialog title and
					// its message; closing the dialog finishes the activity. Other APIs use the
					// default failure handling.
					if (api.equals(ActUtil.getAPICMALL(SGoods_DetailAct.this)
							+ Constantparams.method_getGoodsDetail_Store)
							|| api.equals(ActUtil
									.getAPICMALL(SGoods_DetailAct.this)
									+ Constantparams.method_getGoodsDetailByCode_Store)) {
						String statusCode = MallStoreJsonUtil
								.getJSONCode(jsonString);
						String message = MallStoreJsonUtil
								.getJSONMessage(jsonString);
						PromptUtil.singleButtonDialog(SGoods_DetailAct.this,
								statusCode, message, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										PromptUtil.dialogClose();
										SGoods_DetailAct.this.finish();
									}
								});
					} else
						super.doFailure(api, jsonString);
				}

				@Override
				public void doHTTPException(String api, String jsonString) {
					// A network failure on either detail load prompts and then finishes the
					// activity. Other APIs get no handling here.
					if (api.equals(ActUtil.getAPICMALL(SGoods_DetailAct.this)
							+ Constantparams.method_getGoodsDetail_Store)
							|| api.equals(ActUtil
									.getAPICMALL(SGoods_DetailAct.this)
									+ Constantparams.method_getGoodsDetailByCode_Store)) {
						PromptUtil.singleButtonDialog(SGoods_DetailAct.this,
								"提示", "无法与服务器通讯,请连接到移动数据网络或者wifi",
								new View.OnClickListener() {

									@Override
									public void onClick(View view) {
										PromptUtil.dialogClose();
										SGoods_DetailAct.this.finish();
									}
								});
					}
				}

			});
	/**
	 * Runs on every page-finished event and always targets store_good_detail. It replaces any
	 * onclick already on each img with a call to the registered bridge name, passing the image's
	 * src.
	 */
	private void addImageClickListner() {     
	   // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去     
	   store_good_detail.loadUrl("javascript:(function(){" +     
	         "var objs = document.getElementsByTagName(\"img\"); " +     
	         "for(var i=0;i<objs.length;i++)  " +     
	         "{"    
	         + "    objs[i].onclick=function()" +  
	         "      {"+     
	         "          window.imagelistner.openImage(this.src);" +  //找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接  
	         "      }  " +     
	         "}" +     
	
	         "})()");     
	   } 
	/**
	 * Bridge object exposed to page JavaScript under the name "imagelistner"; openImage is called
	 * from the WebView's script, not from an Android click listener.
	 */
	public class JavascriptInterface{     
		   
		  private Context context;     
		  public JavascriptInterface(Context context){     
		   this.context = context;     
		  }     
		  @android.webkit.JavascriptInterface
		  public void openImage(String img){     
		   System.out.println(img);//通过js代码找到的图片的url连接     
		   Intent intent = new Intent();     
		   intent.putExtra("image", img);     
		   intent.setClass(context, ShowWebImageActivity.class);//将图片的url连接传给ShowWebImageActivity，用于大图浏览     
		   context.startActivity(intent);     
		   System.out.println(img);     
		  }     
	}

	 /**
	  * Shared by both WebViews. It re-enables JavaScript at page start and finish, and after each
	  * finished page it injects the image-click script. URL handling, errors and loading otherwise
	  * follow the default WebViewClient behaviour.
	  */
	 class webViewClient extends WebViewClient { 
	        @Override 
	        public boolean shouldOverrideUrlLoading(WebView view, String url){
	            return super.shouldOverrideUrlLoading(view, url);
	        }

	        @Override 
	        public void onPageFinished(WebView view, String url) {
	        	view.getSettings().setJavaScriptEnabled(true);    
	            super.onPageFinished(view, url); 
	            addImageClickListner() ; 
	        } 

	        @Override 
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        	view.getSettings().setJavaScriptEnabled(true);    
	            super.onPageStarted(view, url, favicon); 
	        }

	        @Override 
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	            super.onReceivedError(view, errorCode, description, failingUrl);
	        }
		   }
}
