/*
 * Shows one merchant's details: name, address, city, dates, price, discount, HTML introduction and
 * tips in WebViews, and a stack of photos. The merchant arrives either as a serialized
 * MerchantBean in the "info" extra, which is shown at once, or is fetched by the "sid" extra
 * through MTicketHandler; that reply reaches httpCallback, is parsed and is shown by the same
 * setData. DragLayout drives the photo stack through callbacks. isTouch hit-tests the top photo,
 * isDrag snapshots it and advances to the next picture, imgsBack runs the restore animation once
 * every picture is gone, and showBig opens the full gallery. touchpos counts pictures dragged away
 * and backpos counts pictures still to restore, and both are reset when the restore chain ends.
 */
package com.sellatec.mtickets.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MerchantBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.view.DragLayout;
import android.widget.Scroller;
import com.sellatec.mtickets.view.SmoothInterpolator;

import java.util.ArrayList;

public class MTickets_MerchantDetailAct extends MTickets_AppFrameAct {

	WebView detail;
	TextView name, location, provice, time, price, merchantfavortxt;
	ImageView photo, photoTmp;
	Button phoneCall, buyBtn,statue;
	MTicketHandler handler;
	WebView useInfo;
	/**
	 * Empty placeholder until setData receives the real bean.
	 */
	MerchantBean merchant = new MerchantBean();
	private ImageLoader imageDownloader;
	private DisplayImageOptions option = ImageUtil.getImageOptions();
	private LinearLayout favorLayout,mapButton;
	private ScrollView scrollerView;
	private boolean isTouch = false;
	protected final Interpolator SMOOTH_INTERPOLATOR = new SmoothInterpolator();
	private WindowManager wManager;
	private WindowManager.LayoutParams wmParams;
	private ArrayList<ImageView> imglist = new ArrayList<ImageView>();
	int lastX = -1;
	int lastY = -1;
	public Scroller mScroller;
	private int mMinimumVelocity;
	private int mMaximumVelocity;
	private int touchpos = 0;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private boolean setImg = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_merchant_detail);

		mScroller = new Scroller(this, SMOOTH_INTERPOLATOR);
		final ViewConfiguration viewConfig = ViewConfiguration.get(this);

		mMinimumVelocity = viewConfig.getScaledMinimumFlingVelocity();
		mMaximumVelocity = viewConfig.getScaledMaximumFlingVelocity();

		imageDownloader = ImageLoader.getInstance();
		handler = new MTicketHandler(this, this);
		initView();
		Intent i = getIntent();
		// "info" takes precedence over "sid"; with neither extra, nothing is loaded and the views
		// keep their layout contents.
		if (i.hasExtra("info")) {
			merchant = (MerchantBean) i.getSerializableExtra("info");
			setData();
		} else if (i.hasExtra("sid")) {
			String sid = i.getStringExtra("sid");
			handler.getDetails(sid);
		}
	}

	@SuppressLint("JavascriptInterface")
	private void setData() {
		// Starts at the picture count so that the first decrement in imgsMoveBack targets the last
		// picture; with 3 pictures, the restore begins at index 2.
		backpos = merchant.getPicpath().size();

		// The discount row is made visible only when the discount text is non-empty.
		if (merchant.getDiscountinfo().length() > 0) {
			favorLayout.setVisibility(View.VISIBLE);
			merchantfavortxt.setText(merchant.getDiscountinfo());
		}
		name.setText(merchant.getSuppliername());
		location.setText(merchant.getAddress());
		mapButton.setOnClickListener(listener);
		provice.setText(merchant.getCity());
		time.setText(merchant.getSupplierdate());

		price.setText(merchant.getSupplierprice());
		detail.clearCache(true);
		detail.getSettings().setJavaScriptEnabled(true);
		// With a null base URL, the HTML string is rendered as it is and relative links have no
		// base to resolve against.
		detail.loadDataWithBaseURL(null, merchant.getSupplierintroduce(),
				"text/html", "utf-8", null);
		// The bridge is registered before the page finishes loading, so the script injected in
		// onPageFinished can reach it; below API 17 no bridge is added.
		addImageInterface(detail);
		detail.setWebViewClient(new webViewClient());
		detail.setVerticalScrollBarEnabled(false);
		detail.getSettings().setSupportZoom(true);
		detail.getSettings().setDefaultZoom(
				WebSettings.ZoomDensity.CLOSE);
		detail.getSettings().setBuiltInZoomControls(true);

		// With no tips, both the tips WebView and its title are hidden.
		if (merchant.getTips().length() > 0) {
			useInfo.clearCache(true);
			useInfo.getSettings().setJavaScriptEnabled(true);
			useInfo.loadDataWithBaseURL(null, merchant.getTips(), "text/html",
					"utf-8", null);
			addImageInterface(useInfo);
			useInfo.setWebViewClient(new webViewClient());
			useInfo.setVerticalScrollBarEnabled(false);
			useInfo.getSettings().setSupportZoom(true);
			useInfo.getSettings().setDefaultZoom(
					WebSettings.ZoomDensity.CLOSE);
			useInfo.getSettings().setBuiltInZoomControls(true);
		} else {
			useInfo.setVisibility(View.GONE);
			findViewById(R.id.tipsTitle).setVisibility(View.GONE);

		}

		phoneCall.setOnClickListener(listener);
		buyBtn.setOnClickListener(listener);
		// Picture 0 goes to photo and is tagged "first", and each later URL is requested into
		// photoTmp in turn, so after the loop photoTmp is bound to the last URL.
		for (int i = 0; i < merchant.getPicpath().size(); i++) {
			String picpath = merchant.getPicpath().get(i);
			ImageView img = (i == 0) ? photo : photoTmp;
			if (i == 0) {
				img.setTag("first");
			}
			imageDownloader.displayImage(picpath, img, option);
		}
		// Any value other than "1" disables the buy button and gives it the disabled look.
		if (!merchant.getIs_enable().equals("1")) {
			buyBtn.setBackgroundResource(R.drawable.btn_disable);
			buyBtn.setEnabled(false);
			buyBtn.setClickable(false);
			buyBtn.setFocusable(false);

		}
	}

	private void initView() {
		wManager = getWindowManager();
		merchantfavortxt = (TextView) findViewById(R.id.merchantfavortxt);
		favorLayout = (LinearLayout) findViewById(R.id.favorLayout);
		mapButton = (LinearLayout) findViewById(R.id.mapButton);
		name = (TextView) findViewById(R.id.merchantName);
		location = (TextView) findViewById(R.id.merchantLocation);
		provice = (TextView) findViewById(R.id.merchantProvice);
		
		time = (TextView) findViewById(R.id.availableTime);
		
		price = (TextView) findViewById(R.id.ticketPrice);
		photo = (ImageView) findViewById(R.id.merchantPhoto);
		photoTmp = (ImageView) findViewById(R.id.merchantPhotoTmp);
		detail = (WebView) findViewById(R.id.merchantDetail);
		useInfo = (WebView) findViewById(R.id.useInfo);
		phoneCall = (Button) findViewById(R.id.phoneCall);
		buyBtn = (Button) findViewById(R.id.buyBtn);
		DragLayout layout = (DragLayout) findViewById(R.id.totalLayout);
		layout.setCallBack(wManager, new DragLayout.LCallBack() {
			@Override
			public boolean isTouch(int x, int y) {
				// Compares screen coordinates against the photo's bounds; points exactly on an
				// edge count as outside.
				int[] pos = new int[2];
				photo.getLocationOnScreen(pos);
				LogUtil.i("Mall", "img: " + pos[0] + "  img: " + pos[1]
						+ "  imgW:" + photo.getWidth());
				if (x > pos[0] && y > pos[1] && x < pos[0] + photo.getWidth()
						&& y < photo.getHeight() + pos[1]) {
					return true;
				}
				return false;
			}

			@Override
			public void showBig() {
				// No "position" extra is sent, so the gallery always opens at the first picture.
				Intent intent = new Intent(MTickets_MerchantDetailAct.this,
						MTickets_DetailImages.class);
				intent.putStringArrayListExtra("images",
						merchant.getPicpath());
				startActivity(intent);

			}

			@Override
			public boolean imgsBack() {
				// Only once every picture has been dragged off (touchpos equals the count) does
				// this run the restore animation and return true to DragLayout.
				if (touchpos == merchant.getPicpath().size()) {
					imgsMoveBack();
					return true;
				}
				return false;
			}

			@Override
			public Bitmap isDrag() {

				photo.setDrawingCacheEnabled(true);
				// The drawing cache is copied into a new Bitmap because disabling the cache on the
				// next line releases the cached bitmap.
				Bitmap tmpbmp = Bitmap.createBitmap(photo.getDrawingCache());
				photo.setDrawingCacheEnabled(false);
				
				// With 3 pictures, the first two drags show index 1 and then 2, and the third drag
				// hides the photo with touchpos at 3, which arms imgsBack.
				touchpos++;
				if (touchpos < merchant.getPicpath().size()) {
					imageDownloader.displayImage(
							merchant.getPicpath().get(touchpos), photo, option);
				}else{
					photo.setVisibility(View.INVISIBLE);
				}
				return tmpbmp;
			}
		});

	}
	private int backpos;
	private void imgsMoveBack(){
		// Slides photoTmp from an offset of (-300, -80) pixels back to its place over 200 ms.
		TranslateAnimation trans = new TranslateAnimation(-300, 0, -80, 0);
		trans.setDuration(200);
		trans.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				photoTmp.setVisibility(View.VISIBLE);
				// Decremented at the start of each step, so the picture sliding in is one before
				// the last one restored.
				backpos--;
				
				imageDownloader.displayImage(merchant.getPicpath().get(backpos), photoTmp, option);
			}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				photo.setVisibility(View.VISIBLE);
				imageDownloader.displayImage(merchant.getPicpath().get(backpos), photo, option);
				// The chain repeats until backpos reaches 0; with 3 pictures it restores indices
				// 2, 1 and 0, then resets touchpos to 0 and backpos to 3 and hides photoTmp.
				if (backpos>0) {
					imgsMoveBack();
				}else{
					touchpos = 0;
					backpos = merchant.getPicpath().size() ;
					photoTmp.setVisibility(View.GONE);
				}
			}
		});
		photoTmp.startAnimation(trans);
	}
	
	/**
	 * Attached to phoneCall, buyBtn and mapButton in setData and told apart by view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.phoneCall) {
				String tel = merchant.getPhone().trim();
				LogUtil.i("Mall", "-----------TEL:  " + tel);
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does
				// not place the call.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"
						+ tel));
				startActivity(intent);
			} else if (v.getId() == R.id.buyBtn) {
				Intent intent = new Intent(MTickets_MerchantDetailAct.this,
						MTicket_TicketListAct.class);
				intent.putExtra("supplier_id", merchant.getSupplierid());
				startActivity(intent);
			} else if (v.getId() == R.id.merchantPhoto) {
				Intent intent = new Intent(MTickets_MerchantDetailAct.this,
						MTickets_DetailImages.class);
				intent.putStringArrayListExtra("images",
						merchant.getPicpath());
				startActivity(intent);
			} else if (v.getId() == R.id.mapButton) {
				// The route screen opens only when both coordinates are non-empty; otherwise the
				// tap does nothing.
				if(merchant.getLatitude().length()>0 && merchant.getLongitude().length()>0){
					Intent intent = new Intent(MTickets_MerchantDetailAct.this,
							MTicket_RoutePlanAct.class);
					intent.putExtra("bean",  merchant);
					startActivity(intent);
				}
			}
		}
	};

	@Override
	public void httpCallback(String type, String info) {
		// The type argument is not checked: every reply is parsed as merchant detail and
		// redisplayed.
		merchant = MTicketJsonUtil.getMerchantDetail(info);
		setData();
	}

	private void addImageInterface(WebView view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The name "imagelistner" must match the object the injected script calls in
			// addImageClickListner.
			view.addJavascriptInterface(new JavascriptInterface(this),
					"imagelistner");
		}
	}

	/**
	 * Both WebViews call this when their page finishes, but the script always runs in detail.
	 */
	private void addImageClickListner() {
		// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
		detail.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "          window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}

	/**
	 * Exposed to page scripts as imagelistner; the injected script passes the tapped image's src
	 * to openImage.
	 */
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		public void openImage(String img) {
		}
	}

	class webViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is enabled again at both the start and the end of each load, so the
			// injected script can run in onPageFinished.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			// html加载完成之后，添加监听图片的点击js函数
			addImageClickListner();

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

	/**
	 * Sets the loaded bitmap on the target view only when it is non-null; the target must be an
	 * ImageView or the cast throws.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				imageView.setImageBitmap(loadedImage);
			}
		}
	}

}
