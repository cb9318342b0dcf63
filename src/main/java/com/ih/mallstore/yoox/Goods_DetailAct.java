/*
 * Shows one product's detail page. On creation it asks StoreGoodsHandler for the product, by id or
 * by code depending on the launch intent's extras. The shared MallCallBack routes each reply by
 * comparing its method string with the API prefix plus a method constant. A successful detail
 * reply is parsed into the detail field and recorded as a recent item, and then initData fills the
 * views and attaches click listeners, so the buttons do nothing until that first reply arrives.
 * Collect toggling goes through the same handler, and a pressCollection flag makes onResume fetch
 * the detail again while a collect tap is still unconfirmed.
 */
package com.ih.mallstore.yoox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SGoods_DetailImages;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.act.ShowWebImageActivity;
import com.ih.mallstore.act.Store_MainAct;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.view.Move2LinearLayout;
import com.ih.mallstore.view.Pay_DialogAct;
import com.sellatec.citywallet.view.ScrollPoints;
import com.ih.mallstore.view.SimpleGallery;

public class Goods_DetailAct extends SMallAppFrameAct {
	ImageButton collectBtn;
	ImageButton cartBtn, app_back, app_home;
	TextView cartNum;
	Button addBtn;
	Button storeBtn;
	SimpleGallery gallery;
	RelativeLayout galleryLayout;
	TextView store_good_price, store_good_original_price;
	TextView store_storename,goodlabel;
	LinearLayout noticeLayout, promotionLayout;
	StoreGoodsHandler goodshandler;
	/**
	 * Parsed reply of the last successful detail request; it stays null until then, and initData,
	 * the click listener and the collect reply all read it.
	 */
	GoodDetailBean detail;
	TextView store_detail_name, promotionTxt;
	TextView goodbrand,store_brand, goodCode, goodYunfei;
	TextView fahuo, stock, tuihuan;
	WebView storeNotice, store_good_detail;
	Pay_DialogAct dialog;
	LinearLayout gooddetail;
	LinearLayout bottomlayou;
	LinearLayout hederLayout;
	TextView title;
	LinearLayout store_labellayout;
	TextView addtocart,goodprices;
	Move2LinearLayout detaillayout;
	LinearLayout store_brandlayout;
	/**
	 * Holds the id or the code taken from the launch intent, depending on whether the intent
	 * carries "id" or "code".
	 */
	String goodsId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_detail_yoox);
		initHandler();
		initView();
		_setHeaderTitle("商品详情");
		// An "id" extra wins over "code"; the second argument sent with the request is "1" for the
		// id lookup and "2" for the code lookup. If neither extra is present, no request is made
		// and the page stays unfilled.
		if (getIntent().hasExtra("id")) {
			goodsId = getIntent().getStringExtra("id");
			goodshandler.getGoodsDetailWithSession(goodsId, "1");
		} else if (getIntent().hasExtra("code")) {
			goodsId = getIntent().getStringExtra("code");
			goodshandler.getGoodsDetailByCode(goodsId, "2");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The badge shows the summed quantity of every cart entry, not the number of entries:
		// entries with quantities 2 and 3 show "5". An empty cart hides the badge, and this runs
		// on each resume so changes made in other screens appear.
		if (MallData.cart.size() > 0) {
			int num = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				num += MallData.cart.get(i).getNum();
			}
			cartNum.setText(num + "");
			cartNum.setVisibility(View.VISIBLE);
		} else {
			cartNum.setVisibility(View.GONE);
		}
		// A collect tap sets the flag and only a successful collect reply clears it. If the flag
		// is still set here, for instance after a tap made while not logged in, the detail is
		// requested again so the collected state matches the server.
		if (pressCollection) {
			if (getIntent().hasExtra("id")) {
				goodsId = getIntent().getStringExtra("id");
				goodshandler.getGoodsDetailWithSession(goodsId, "1");
			} else if (getIntent().hasExtra("code")) {
				goodsId = getIntent().getStringExtra("code");
				goodshandler.getGoodsDetailWithSession(goodsId, "2");
			}
			pressCollection = false;
		}
	}

	/**
	 * Set on each collect tap, and cleared by the collect reply or by the reload in onResume.
	 */
	boolean pressCollection = false;

	private void initHandler() {
		goodshandler = new StoreGoodsHandler(this, new MallCallBack(this) {

			@Override
			public void doSuccess(String method, String jsonMessage) {

				// Detail by id and detail by code share this branch; the method string must equal
				// this context's API prefix plus the constant for the reply to be handled.
				if (method.equals(ActUtil.getAPICMALL(Goods_DetailAct.this)
						+ Constantparams.method_getGoodsDetail_Store)
						|| method
								.equals(ActUtil
										.getAPICMALL(Goods_DetailAct.this)
										+ Constantparams.method_getGoodsDetailByCode_Store)) {
					detail = MallStoreJsonUtil.getGoodDetail(jsonMessage);
					// A reply whose id is empty is ignored: nothing is recorded and the views are
					// left unfilled.
					if (detail.getId().length() != 0) {

						String product_code="";
						// A by-code reply saves its product code under "Produce_code_Tmp" so that
						// a later by-id reply with an empty code can reuse it.
						if(method.equals(ActUtil.getAPICMALL(Goods_DetailAct.this)
								+ Constantparams.method_getGoodsDetailByCode_Store))
						{
							product_code = detail.getProduct_code();
							SharedPreferencesUtil.setString(Goods_DetailAct.this, "Produce_code_Tmp", product_code);
						}
						else
						{
							// The reply's own code; the stored one only when the reply has none.
							product_code = detail.getProduct_code();
							if (product_code.length() == 0) {
								product_code = SharedPreferencesUtil.getString(Goods_DetailAct.this, "Produce_code_Tmp"); 
								detail.setProduct_code(product_code);
							}
						}

						// The recent item copies the id, name and price, the first small picture
						// when there is one, and the resolved product code, and it is handed to
						// MallData.addRecent before the views are filled.
						CollectListInfoBean recentItem = new CollectListInfoBean();
						recentItem.setId(detail.getId());
						recentItem.setName(detail.getName());
						recentItem.setPrice(detail.getPrice());
						if (detail.getS_pic().size() > 0)
							recentItem.setS_pic(detail.getS_pic().get(0));
						recentItem.setProduct_code(product_code);
						MallData.addRecent(recentItem);
						initData();
					}
				} else if (method.equals(ActUtil
						.getAPICMALL(Goods_DetailAct.this)
						+ Constantparams.method_addCollect_Store)) {
					String msg;
					// The new state is the opposite of the state held before the request: "0"
					// becomes "1" with the pressed icon, and anything else becomes "0" with the
					// selector icon; the toast text follows the same branch.
					if (detail.getIs_collected().equals("0")) {
						msg = "收藏成功";
						detail.setIs_collected("1");
						collectBtn.setImageResource(R.drawable.btn_collection_pressed);
					} else {
						msg = "取消收藏成功";
						detail.setIs_collected("0");
						collectBtn.setImageResource(R.drawable.btn_collection_selector);
					}
					PromptUtil.showToast(Goods_DetailAct.this, msg);
					pressCollection = false;
				}
			}

			@Override
			public void doFailure(String method, String jsonMessage) {
				if (method.equals(ActUtil.getAPICMALL(Goods_DetailAct.this)
						+ Constantparams.method_getGoodsDetail_Store)
						|| method
								.equals(ActUtil
										.getAPICMALL(Goods_DetailAct.this)
										+ Constantparams.method_getGoodsDetailByCode_Store)) {
					// A failed detail request shows the server's code and message in a one-button
					// dialog, and closing it finishes the activity because there is nothing to
					// show; other methods fall back to the base callback.
					String jsonCode = MallStoreJsonUtil.getJSONCode(jsonMessage);
					String jsonMsg = MallStoreJsonUtil.getJSONMessage(jsonMessage);

					PromptUtil.singleButtonDialog(Goods_DetailAct.this, jsonCode, jsonMsg, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PromptUtil.dialogClose();
							Goods_DetailAct.this.finish();
						}
					});

				} else {
					super.doFailure(method, jsonMessage);
				}

			}

			@Override
			public void doHTTPException(String method, String jsonMessage) {
				// A network failure on a detail request shows a fixed dialog and closes the
				// activity when dismissed; for every other method this override does nothing and
				// does not call the base handler.
				if (method.equals(ActUtil.getAPICMALL(Goods_DetailAct.this)
						+ Constantparams.method_getGoodsDetail_Store)
						|| method
								.equals(ActUtil
										.getAPICMALL(Goods_DetailAct.this)
										+ Constantparams.method_getGoodsDetailByCode_Store)) {

					PromptUtil.singleButtonDialog(Goods_DetailAct.this, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									PromptUtil.dialogClose();
									Goods_DetailAct.this.finish();
								}
							});

				}
			}
		});
	}

	/**
	 * Fills every view from detail and attaches the listeners; it is called only after a
	 * successful detail reply with a non-empty id.
	 */
	@SuppressLint("JavascriptInterface")
	private void initData() {
		addBtn.setOnClickListener(listener);
		storeBtn.setOnClickListener(listener);
		cartNum.setOnClickListener(listener);
		cartBtn.setOnClickListener(listener);
		collectBtn.setOnClickListener(listener);
		int nums = 0;
		// Total stock is the sum over all types, and each stock must be a numeric string for
		// Integer.valueOf: types with "3" and "4" show "7". With no types, the stock text keeps
		// its layout value.
		if (detail.getTypes() != null && detail.getTypes().size() > 0) {
			for (int i = 0; i < detail.getTypes().size(); i++) {
				nums += Integer.valueOf(detail.getTypes().get(i).getStock());
			}
			stock.setText(nums + "");
		}
		fahuo.setText(detail.getShipping_time_desc());
		tuihuan.setText(detail.getRefund_desc());
		goodCode.setText("商品编码    " + detail.getCode());
		// Tags are joined with no separator, so ["new","sale"] shows "newsale".
		if (detail.getTags().size() > 0) {
			String tag = "";
			store_labellayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < detail.getTags().size(); i++) {
				tag += detail.getTags().get(i);
			}
			goodlabel.setText(tag);
		}
		// The description HTML is loaded with JavaScript on and with this activity's interface
		// registered under "imagelistner", the same name the injected script calls; an empty
		// description leaves the view untouched.
		if (detail.getDescription().length() > 0) {
			store_good_detail.clearCache(true);
			store_good_detail.getSettings().setJavaScriptEnabled(true);
			store_good_detail.loadDataWithBaseURL(null, detail.getDescription(), "text/html", "utf-8", null);
			store_good_detail.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
			store_good_detail.setWebViewClient(new webViewClient());
			store_good_detail.setVerticalScrollBarEnabled(false);
			store_good_detail.getSettings().setSupportZoom(true);          //支持缩放
			store_good_detail.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);//初始时缩小显示
			store_good_detail.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
		}
		store_good_price.setText("￥" + detail.getPrice());
		store_storename.setText(detail.getStore_name());
		store_detail_name.setText(detail.getBrand() + "   " + detail.getName());
		goodYunfei.setText(detail.getShipping_desc());
		// The gallery shows the large pictures, and the same list is passed to the full-screen
		// image screen on a tap.
		gallery.setAdapter(new GoodDetailGalleryAdapter(this, detail.getL_pic(), gallery));
		if (detail.getIs_collected().equals("0"))
			collectBtn.setImageResource(R.drawable.btn_collection_selector);
		else
			collectBtn.setImageResource(R.drawable.btn_collection_pressed);

		// The notice panel appears only when is_show is "1". Its WebView shares the same client,
		// so finishing its page also runs the image script, which always targets the description
		// view.
		if (detail.getIs_show().equals("1")) {
			noticeLayout.setVisibility(View.VISIBLE);
			storeNotice.loadDataWithBaseURL(null, detail.getNotice(), "text/html", "utf-8", null);
			storeNotice.setWebViewClient(new webViewClient());
		}
		// The original price is always shown and struck through beside the current price.
		store_good_original_price.setText("￥" + detail.getOriginal_price());
		store_good_original_price.setText("￥" + detail.getOriginal_price());
		store_good_original_price.setVisibility(View.VISIBLE);
		store_good_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The promotion text appears only when is_promotion is "1".
		if (detail.getIs_promotion().equals("1")) {
			promotionLayout.setVisibility(View.VISIBLE);
			promotionTxt.setText(detail.getPromotion());
		}
		// Indicator dots are sized to the gallery's item count and start at the selected item;
		// they are centered at the bottom of the gallery layout, 15 pixels above its edge.
		final ScrollPoints mScrollPoints = new ScrollPoints(this);

		mScrollPoints.initPoints(
				this,
				gallery.getCount(),
				(int) gallery.getSelectedItemId());

		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp.bottomMargin = 15;
		galleryLayout.addView(mScrollPoints, rlp);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id) {
				Intent intent = new Intent(Goods_DetailAct.this, SGoods_DetailImages.class);
				intent.putExtra("images", detail.getL_pic());
				intent.putExtra("position", position);
				startActivity(intent);
			}

		});

		// Keeps the highlighted dot in step with the gallery as the user swipes.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(
					AdapterView<?> parent,
					View view,
					int position,
					long id) {
				mScrollPoints.changeSelectedPoint((int) gallery.getSelectedItemId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * One listener handles every tappable view by id; most branches build an intent that is
	 * started once at the end.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = null;
			int viewId = v.getId();
			if (viewId == R.id.storeBtn) {
				intent = new Intent(Goods_DetailAct.this, Store_MainAct.class);
				intent.putExtra("store_id", detail.getStore_id());
			} else if (viewId == R.id.addBtn) {
				// Only the first type's stock is checked: missing types, or a first type with zero
				// stock, show a dialog and stop. Otherwise the whole bean goes to Goods_AddAct as
				// "info", so it must be Serializable or Parcelable.
				if (detail.getTypes() == null || detail.getTypes().isEmpty()
						|| Integer.valueOf(detail.getTypes().get(0).getStock()) == 0) {
					PromptUtil.singleButtonDialog(Goods_DetailAct.this, "提示", "对不起，该商品库存不足");
					return;
				}
				intent = new Intent(Goods_DetailAct.this, Goods_AddAct.class);
				intent.putExtra("info", detail);
			} else if (viewId == R.id.collectBtn) {

				pressCollection = true;
				// The first argument is "1" to add and "0" to remove, chosen from the current
				// collected flag. When not logged in, no request is sent, but pressCollection
				// stays set.
				if (ActUtil.isLogin(Goods_DetailAct.this)) {
					if (detail.getIs_collected().equals("0")) {
						goodshandler.addCollect("1", "1", detail.getId());
					} else {
						goodshandler.addCollect("0", "1", detail.getId());
					}
				}
			} else if (viewId == R.id.cartBtn || viewId == R.id.cartNum) {
				// The cart screen is started here directly with CLEAR_TOP, and intent is reset to
				// null so that the final startActivity does not open it a second time.
				intent = new Intent(Goods_DetailAct.this, SGoods_CartAAct.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("toCart", true);
				startActivity(intent);
				intent = null;
			} else if (viewId == R.id.mallstore_app_back_imagebtn) {
				finish();
			} else if (viewId == R.id.mallstore_app_back_home_imagebtn) {
				// Home finishes with result code 2 and an empty intent, while back finishes
				// without setting a result.
				Intent it = new Intent();
				setResult(2, it);
				finish();
			}
			if (intent != null) startActivity(intent);
		}
	};

	/**
	 * Binds the view fields only; listeners are attached later in initData because they read
	 * detail.
	 */
	private void initView() {
		collectBtn = (ImageButton) findViewById(R.id.collectBtn);
		cartBtn = (ImageButton) findViewById(R.id.cartBtn);
		cartNum = (TextView) findViewById(R.id.cartNum);
		storeBtn = (Button) findViewById(R.id.storeBtn);
		addBtn = (Button) findViewById(R.id.addBtn);
		fahuo = (TextView) findViewById(R.id.fahuo);
		store_brand = (TextView) findViewById(R.id.store_brand);
		stock = (TextView) findViewById(R.id.stock);
		tuihuan = (TextView) findViewById(R.id.tuihuan);
		goodCode = (TextView) findViewById(R.id.goodCode);
		goodYunfei = (TextView) findViewById(R.id.goodYunfei);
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
		galleryLayout = (RelativeLayout) findViewById(R.id.galleryLayout);
		store_brandlayout = (LinearLayout) findViewById(R.id.store_brandlayout);
		gallery = (SimpleGallery) findViewById(R.id.goodsgallery);
		noticeLayout = (LinearLayout) findViewById(R.id.noticeLayout);
		promotionLayout = (LinearLayout) findViewById(R.id.promotionLayout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// for imageview 点击事件
	private void addImageClickListner() {
		// The injected script sets an onclick on each img element that passes its src to
		// window.imagelistner.openImage. It has to run after the page has loaded, which is why
		// onPageFinished calls it.
		store_good_detail
				.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	/**
	 * Object exposed to the page script; openImage opens ShowWebImageActivity with the tapped
	 * image URL as "image", started from the stored context.
	 */
	public class JavascriptInterface {
		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		public void openImage(String img) {
			System.out.println(img);
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
			System.out.println(img);
		}
	}

	class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(
				WebView view,
				String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(
				WebView view,
				String url) {
			// JavaScript is switched on again at both page start and finish on whichever WebView
			// uses this client, so the notice view runs script too.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			// Runs after every page finish for either WebView, attaching the image handlers in the
			// description view again.
			addImageClickListner();
		}

		@Override
		public void onPageStarted(
				WebView view,
				String url,
				Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(
				WebView view,
				int errorCode,
				String description,
				String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
