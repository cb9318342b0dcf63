/*
 * Shows one group-buy order passed in the intent extra "bean": buyer phone, time, total, expiry,
 * count, order number, a header row and the goods description in a JavaScript-enabled WebView. The
 * order status chooses the lower section. Status "1" gets a pay button that loads an activity
 * class named by XmlParse. Other statuses list each sub-order with a QR icon that opens coupon
 * detail. Status "2" or "3" with a refund flag set also shows a refund button, which starts the
 * refund screen for a result; a result code of 1 is passed on to this screen's caller and the
 * screen closes.
 */
package com.sellatec.groupon.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.xml.XmlParse;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.bean.Groupon_OrderListBean.Groupon_OrderListSubBean;
import com.sellatec.groupon.js.JavascriptInterface;
import com.sellatec.groupon.js.MyWebViewClient;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.Groupon_StatusUtil;
import com.sellatec.groupon.utils.ImageLoaderUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * @Description: 团购订单详情
 */
@SuppressLint("JavascriptInterface")
public class Groupon_OrderDetailAct extends Groupon_AppFrameAct{

	/**
	 * Read from the "bean" extra in onCreate and dereferenced all through initView, so starting
	 * this screen without that extra fails.
	 */
	private Groupon_OrderListBean mOrderListBean;
	private LinearLayout order_detail_ticket_gather;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_detail);
		
		// Must precede initView, which reads every field of the bean.
		mOrderListBean = (Groupon_OrderListBean) getIntent().getSerializableExtra("bean");
		
		initView();
	}
	
	private void initView(){
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		order_detail_ticket_gather = (LinearLayout) findViewById(R.id.order_detail_ticket_gather);
		// Tapping the ticket area opens the QR code screen with the same order bean.
		order_detail_ticket_gather.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Groupon_OrderDetailAct.this, Groupon_Order_QRcode_DetailAct.class);	
				intent.putExtra("bean", mOrderListBean);
				startActivity(intent);
			}
		});
		
		TextView tv_buy_phone = (TextView) findViewById(R.id.groupon_order_detail_tv_buy_phone);
		TextView tv_buy_time = (TextView) findViewById(R.id.groupon_order_detail_tv_buy_time);
		TextView tv_buy_total = (TextView) findViewById(R.id.groupon_order_detail_tv_buy_total);
		TextView tv_expire_time = (TextView) findViewById(R.id.groupon_order_detail_tv_expire_time);
		TextView tv_num = (TextView) findViewById(R.id.groupon_order_detail_tv_num);
		TextView tv_order_sn = (TextView) findViewById(R.id.groupon_order_detail_tv_order_sn);
		
		LinearLayout ll_header = (LinearLayout) findViewById(R.id.groupon_order_detail_ll_header);
		LinearLayout ll_sub = (LinearLayout) findViewById(R.id.groupon_order_detail_ll_sub);
		LinearLayout ll_title_layout = (LinearLayout) findViewById(R.id.groupon_order_detail_tv_coupon_title_layout);
		//纪录退款按钮
		Button btn_refund = (Button) findViewById(R.id.groupon_order_detail_btn);
		
		//图文详情的webview
		WebView wv = (WebView) findViewById(R.id.groupon_order_detail_webview);
		WebSettings wset = wv.getSettings();
		wset.setJavaScriptEnabled(true);
		// Renders the goods description as inline HTML; JavaScript is enabled on the line before
		// so page scripts can run.
		wv.loadDataWithBaseURL("",mOrderListBean.getGoods_desc(),"text/html", "utf-8","");
        // Page scripts can reach a JavascriptInterface built with this activity as the global
        // object imagelistner.
        wv.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        wv.setWebViewClient(new MyWebViewClient());
		
		tv_buy_phone.setText(mOrderListBean.getUserphone());
		tv_buy_time.setText(mOrderListBean.getCreated_at());
		tv_buy_total.setText(mOrderListBean.getTotal_amount() + "元");
		tv_expire_time.setText("有效期至：" + mOrderListBean.getExpire_time());
		tv_num.setText(mOrderListBean.getTotal_count());
		tv_order_sn.setText(mOrderListBean.getOrder_sn());
		
		// Reuses the home list row layout as a header: the market-price view shows the order total
		// and the title shows the brand name, while the real price, sale count and sale views are
		// hidden.
		View view_goods = mInflater.inflate(R.layout.groupon_home_list_item, null);
		((TextView) view_goods.findViewById(R.id.home_list_item_tv_market_price)).setText(mOrderListBean.getTotal_amount());
		((TextView) view_goods.findViewById(R.id.home_list_item_tv_title)).setText(mOrderListBean.getBrand_name());
    	((TextView) view_goods.findViewById(R.id.home_list_item_tv_real_price)).setVisibility(View.GONE);
    	((TextView) view_goods.findViewById(R.id.home_list_item_tv_sale_count)).setVisibility(View.GONE);
    	((TextView) view_goods.findViewById(R.id.home_list_item_tv_sale)).setVisibility(View.GONE);
    	ImageView iv = (ImageView) view_goods.findViewById(R.id.home_list_item_iv);
		// Only the first picture is shown; with none, the loader is still called with an empty
		// path.
		if(mOrderListBean.getmPicInfoBeans().size() != 0){
			ImageLoaderUtils.displayImage(mOrderListBean.getmPicInfoBeans().get(0).getPic_path(), iv, options);
		}else{
			ImageLoaderUtils.displayImage("", iv, options);
		}
		ll_header.addView(view_goods);
		
		String order_status = mOrderListBean.getStatus();
		// Status "1" hides the coupon title layout and adds only the pay button, with no sub-order
		// rows.
		if("1".equals(order_status)){
			//隐藏状态栏；添加支付按钮
			ll_title_layout.setVisibility(View.GONE);
			//支付按钮
			View view_pay = mInflater.inflate(R.layout.groupon_order_list_item_paybtn, null);
			// Copied into finals so the click listener can send them as "Amount" and "Order".
			final String amount = mOrderListBean.getTotal_amount();
			final String order_id = mOrderListBean.getOrder_sn();
			Button btn = (Button) view_pay.findViewById(R.id.groupon_order_list_btn_pay);
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						// The pay activity's class name comes from XmlParse when the button is
						// tapped; if that class cannot be loaded, the exception is only logged and
						// nothing opens.
						Class mLoadClass = getClassLoader().loadClass(XmlParse.getIntentPayAction(Groupon_OrderDetailAct.this));
						Intent intent = new Intent(Groupon_OrderDetailAct.this, mLoadClass);
						// The produce code is read from shared preferences under "produce_code",
						// with "1063" as the fallback.
						intent.putExtra("Produce_code", (String) SharedPreferencesUtils.getParam(Groupon_OrderDetailAct.this, "produce_code", "1063"));
						intent.putExtra("Amount", amount);
						intent.putExtra("Order", order_id);
						startActivity(intent);
					} catch (ClassNotFoundException e) {
						 LogUtils.e(e.getMessage(), e.getCause());
					}
				}
			});
			ll_sub.addView(view_pay);
			
		}else{
			//根据status填充“状态”
			ArrayList<Groupon_OrderListSubBean> mOrderListSubBeans = mOrderListBean.getmOrderListSubBeans();
			// Adds one row per sub-order, showing its dummy id and the status text from
			// Groupon_StatusUtil; an empty list adds nothing.
			for (int i = 0; i < mOrderListSubBeans.size(); i++) {
				View view_sub = mInflater.inflate(R.layout.groupon_order_detail_sub, null);
				((TextView)view_sub.findViewById(R.id.groupon_order_detail_tv_serial_num)).setText(mOrderListSubBeans.get(i).getDummyid());
				((TextView)view_sub.findViewById(R.id.groupon_order_detail_tv_status)).setText(Groupon_StatusUtil.getGrouponOrderStatusStr(mOrderListSubBeans.get(i).getOrder_status()));
				// Built from the sub-order's goods name, dummy id, price, expiry and status, and
				// held in a final so each row's QR icon opens its own coupon.
				final Groupon_CouponListBean mCouponListBean = new Groupon_CouponListBean(
						mOrderListSubBeans.get(i).getGoods_name(),
						mOrderListSubBeans.get(i).getDummyid(),
						mOrderListSubBeans.get(i).getGoods_price(),
						mOrderListSubBeans.get(i).getExpire_time(),
						mOrderListSubBeans.get(i).getOrder_status());
				((ImageView)view_sub.findViewById(R.id.groupon_order_detail_iv_qrcode)).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ActUtils.forwardCouponDetail(Groupon_OrderDetailAct.this, mCouponListBean);
					}
				});
				ll_sub.addView(view_sub);
			}
			
		}
		// The refund button is made visible only for status "2" or "3", and only when the any-time
		// refund or expiry refund flag equals "1"; status "1" orders never reach it.
		if(("2".equals(order_status) || "3".equals(order_status))
			&& ("1".equals(mOrderListBean.getAnytime_refund()) || "1".equals(mOrderListBean.getExpire_refund()))){ //含有可退款券
			btn_refund.setVisibility(View.VISIBLE);
			btn_refund.setOnClickListener(listener);
		}
		
	}

	// 跳转到退款页面
	OnClickListener listener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Starts the refund screen with the same bean and request code 1.
			Intent intent = new Intent();
			intent.setClass(Groupon_OrderDetailAct.this, Groupon_OrderRefundAct.class);
			intent.putExtra("bean", mOrderListBean);
			startActivityForResult(intent, 1);
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: a result of 1 sets result 1 for this screen's
		// caller and finishes, and any other result keeps the detail screen open.
		switch (resultCode) {
		case 1:
			setResult(1);
			finish();
			break;

		default:
			break;
		}
	}
	
}
