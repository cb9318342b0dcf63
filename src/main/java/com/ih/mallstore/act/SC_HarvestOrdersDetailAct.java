/*
 * Shows the detail screen for one mall order. onCreate picks a layout, title and sign from the
 * order bean in the intent, or takes only an order id from "query", and then asks mGoodsHandler
 * for the order detail. When the reply arrives, doSuccess replaces infoBean and goodsList, may
 * switch the layout based on a "status" extra, and calls initView, which binds views and wires
 * buttons before initData fills in the goods rows and summary text. The sign field decides which
 * controls appear: 0 shows logistics, 1 shows points, pay and cancel, and any other value hides
 * the pay bar. Replies to the cancel, confirm-receipt and point requests arrive through the same
 * callback.
 */
package com.ih.mallstore.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GiftBean;
import com.ih.mallstore.bean.GoodsIdsBean;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.view.MallSlipButton;
import com.ih.mallstore.view.MallSlipButton.OnChangedListener;
import com.sellatec.citywallet.view.Pay_PromptDialog;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SC_HarvestOrdersDetailAct extends SMallAppFrameAct {
	
	private RelativeLayout payLayout;
	private Button paybtn;
	private TextView tv_price, tv_invoice, tv_code, tv_timestamp,
	 				 tv_address, tv_area, tv_name, tv_yunfei, goodStoreName, orderAmount;
	private TextView tv_invoiceType, tv_goodsnum;
	private LinearLayout itemLayout, invoiceLayout, pointLayout;
	private ImageButton btn_cancel;


	
	private Intent intent;
	private OrderInfoBean infoBean;
	private TextView confirmOrder;
	private TextView usedPoint;
	private TextView userPoint;
	private TextView reduceMoney;
	private MallSlipButton slipBtn;
	private View userPointLayout;
	private Dialog dialog;
	/**
	 * Used only to post the delayed resets of the slip button after a failed point request.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Holds the discount from the first usePoint reply and is kept afterwards, so adding and
	 * removing points shift the amount by the same figure.
	 */
	private String integral_exchange = null;
	
	
	private ArrayList<GoodsIdsBean> goodsList = new ArrayList<GoodsIdsBean>();
	/**
	 * Stays -1 until a branch in onCreate or doSuccess sets it: 0 is awaiting receipt, 1 is
	 * awaiting payment, 2 is finished. initView, initData and ClickLister all branch on it.
	 */
	private int sign = -1;
	/**
	 * Records the last slip-button choice. The usePoint reply reads it to choose between
	 * subtracting and adding the discount, and the failure handlers set the button to its
	 * opposite.
	 */
	private boolean showPointLayout = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		//按订单号查询订单详情
		if(intent.hasExtra("query")){
			String orderid = intent.getStringExtra("query");
			mGoodsHandler.getOrderDetail(orderid);
		}else{
			// The three state flags on the passed bean choose the layout, title and sign. If none
			// of them is set, no layout is set and sign stays -1.
			infoBean = (OrderInfoBean) intent.getSerializableExtra("社区参数bean");
			if (infoBean.isHarvestOrders()) {
				setContentView(R.layout.storemall_daishouhuo);
				_setHeaderTitle("待收货订单");
				sign  = 0;
				
			}else if(infoBean.isPayMentOrders()){
				setContentView(R.layout.sc_harvest_orders_detail);
				_setHeaderTitle("待付款订单");
				sign  = 1;
			}else if(infoBean.isFinishOrders()){
				setContentView(R.layout.sc_harvest_orders_detail);
				_setHeaderTitle("已完成订单");
				sign  = 2;
			}
			// The "first" extra hides the back arrow, and dispatchKeyEvent also swallows the Back
			// key for the same extra.
			if(intent.hasExtra("first")){
				app_back.setVisibility(View.INVISIBLE);
			}
			// The detail is always fetched again by code, so the passed bean serves only to pick
			// the layout until the reply replaces it.
			mGoodsHandler.getOrderDetail(infoBean.getCode());
		}
	}

	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(this,new MallCallBack(SC_HarvestOrdersDetailAct.this) {

		@Override
		public void doSuccess(String method, String jsonMessage) {
			if (jsonMessage != null) {
				if ((ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) + Constantparams.method_getOrderDetail_Store).equals(method)) {
					infoBean = MallStoreJsonUtil.getOrderDetailJson(jsonMessage);
					goodsList = infoBean.getGoodsIdsBeans();
					
					// A "status" extra overrides the onCreate layout: 2 or 3 gives the finished
					// layout with sign 2, and any other value gives the awaiting-receipt layout
					// with sign 0. setContentView replaces the view tree, so it has to run before
					// initView looks up views.
					if (intent.hasExtra("status")) {
						int status = intent.getIntExtra("status", -1);
						if(status==2 || status==3){
							setContentView(R.layout.sc_harvest_orders_detail);
							_setHeaderTitle("已完成订单");
							sign  = 2;
						}else{
							setContentView(R.layout.storemall_daishouhuo);
							_setHeaderTitle("待收货订单");
							sign  = 0;
						}
					}
					initView(jsonMessage);
				}else if ((ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) + Constantparams.method_cancelOrder_Store).equals(method)) {
					PromptUtil.showToast(SC_HarvestOrdersDetailAct.this,"订单已取消");
					SC_HarvestOrdersDetailAct.this.finish();
				}else if((ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) + Constantparams.method_takeOverOrder).equals(method)){
					// After receipt is confirmed, OK goes to the home screen when the screen was
					// opened with a "status" extra, and otherwise closes back to the caller.
					PromptUtil.singleButtonDialog(SC_HarvestOrdersDetailAct.this,"提示", "确认收货成功，您可以在已完成订单中查看该订单信息", new OnClickListener() {
						@Override
						public void onClick(View v) {
							PromptUtil.dialogClose();
							if(intent.hasExtra("status")){
								ActUtil.showHome(SC_HarvestOrdersDetailAct.this);
							}else{
								SC_HarvestOrdersDetailAct.this.finish();
							}
						}
					});
				}else if (method.equals(ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) + Constantparams.method_usePoint_Store)){
					final String data = MallStoreJsonUtil.getJSONData(jsonMessage);
					// exchange_point can be negative, so its absolute value is what gets shown.
					final String exchange_point = MallStoreJsonUtil.getString(data, "exchange_point");
					if(integral_exchange == null){
						integral_exchange = MallStoreJsonUtil.getString(data, "integral_exchange");
					}
					
					int Exchange_point = Integer.valueOf(exchange_point);
					usedPoint.setText("使用积分："+Math.abs(Exchange_point));
					reduceMoney.setText("此次积分抵扣：￥"+integral_exchange);
					
					double leftmoney;
					// Example: with an amount of 100.00 and a discount of 5.00, switching points
					// on gives 95.0, which twoDecimal formats into the new amount; switching off
					// adds the 5.00 back. Because the amount is updated in place, each reply
					// shifts it once from its current value.
					if (showPointLayout) {
						userPointLayout.setVisibility(View.VISIBLE);
						leftmoney = new BigDecimal(infoBean.getAmount()).subtract(new BigDecimal(integral_exchange)).doubleValue();
					} else {
						userPointLayout.setVisibility(View.GONE);
						leftmoney = new BigDecimal(infoBean.getAmount()).add(new BigDecimal(integral_exchange)).doubleValue();
					}
					infoBean.setAmount(ActUtil.twoDecimal(leftmoney));
					tv_price.setText("￥" + infoBean.getAmount());
				}
			}
		}

		@Override
		public void doFailure(String method, String jsonMessage) {
			// For a failed usePoint call, the slip button is set back to the opposite of the
			// requested state one second later. Other failures get only the superclass handling.
			super.doFailure(method, jsonMessage);
			if (method.equals(ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) +Constantparams.method_usePoint_Store)) {
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						slipBtn.setNowChoose(!showPointLayout);
					}
				}, 1000);
			}
		}
		
		@Override
		public void doHTTPException(String method, String jsonMessage) {
			// Same as the failure handler: a usePoint HTTP error flips the slip button back after
			// one second.
			super.doHTTPException(method, jsonMessage);
			if (method.equals(ActUtil.getAPICMALL(SC_HarvestOrdersDetailAct.this) +Constantparams.method_usePoint_Store)) {
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						slipBtn.setNowChoose(!showPointLayout);
					}
				}, 1000);
			}
		}
	});
	
	
	/**
	 * Binds the views of whichever layout is current and wires their handlers. It needs infoBean
	 * and sign already set, and it ends by calling initData.
	 */
	private void initView(final String jsonMessage) {
		ClickLister clickListener = new ClickLister();
		payLayout = (RelativeLayout) findViewById(R.id.payLayout);
		// Status "9" brings up the gift block, parsed from the same reply JSON. Tapping the block
		// reuses this screen's own intent with a new target class, so its extras travel along with
		// the JSON and the order code.
		if(infoBean.getStatus().equals("9")){
			View giftLayout = findViewById(R.id.giftLayout);
			giftLayout.setVisibility(View.VISIBLE);
			GiftBean giftBean = MallStoreJsonUtil.getGiftData(jsonMessage);
			((TextView)findViewById(R.id.giftTitle)).setText(giftBean.getName());
			((TextView)findViewById(R.id.giftInfo)).setText(giftBean.getDesc());
			((TextView)findViewById(R.id.giftNum)).setText("购买数量: " + ActUtil.noDecimal(giftBean.getPromotion_value()));
			giftLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = getIntent();
					intent.setClass(SC_HarvestOrdersDetailAct.this, SGoods_GiftList.class);
					intent.putExtra("jsonData", jsonMessage);
					intent.putExtra("orderCode", infoBean.getCode());
					startActivity(intent);
				}
			});
		}
		
		// Not every layout has this view, hence the null check. After the user confirms,
		// takeOverOrder runs, and its reply is handled in doSuccess.
		confirmOrder = (TextView) findViewById(R.id.useConfirmOrder);
		if(confirmOrder != null){
			confirmOrder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					PromptUtil.customDialog(SC_HarvestOrdersDetailAct.this, "提示", "是否要确认收货？", new OnClickListener() {
						@Override
						public void onClick(View v) {
							mGoodsHandler.takeOverOrder(infoBean.getCode());
							PromptUtil.dialogClose();
						}
					});
				}
			});
		}
		
		paybtn = (Button) findViewById(R.id.oderdetailpaybtn);
		paybtn.setOnClickListener(clickListener);
		
		btn_cancel = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		// Only orders awaiting payment get the point controls, the cancel icon and the visible pay
		// bar.
		if(sign==1){
			String appkey= SharedPreferencesUtil.getString(this, "app_key");
			// The point section is hidden when the stored app_key matches either listed value and
			// shown otherwise.
			if(appkey.equals("630062")||appkey.equals("630065")){
				findViewById(R.id.pointLayout).setVisibility(View.GONE);
			}else{
				findViewById(R.id.pointLayout).setVisibility(View.VISIBLE);
			}
			
			reduceMoney = (TextView) findViewById(R.id.reduceMoney);
			

			
			userPoint = (TextView) findViewById(R.id.userPoint);
			userPoint.setText("积分: "+infoBean.getPoint());
			usedPoint = (TextView) findViewById(R.id.usedPoint);
			slipBtn = (MallSlipButton) findViewById(R.id.mallSlipBtn);
			userPointLayout = findViewById(R.id.userPointLayout);
			// Each toggle sends "add" or "remove" to usePoint and records the choice before the
			// reply arrives, because the reply handler relies on showPointLayout.
			slipBtn.SetOnChangedListener(new OnChangedListener() {
				@Override
				public void OnChanged(boolean CheckState) {
					if (CheckState) {
						mGoodsHandler.usePoint(infoBean.getCode(), "add");
						showPointLayout = true;
					} else {
						mGoodsHandler.usePoint(infoBean.getCode(), "remove");
						showPointLayout = false;
					}
				}
			});
			// A nonzero exchange_point means points are already applied, so the switch starts on
			// and the discount row is filled from the bean instead of waiting for a usePoint
			// reply.
			int Exchange_point = Integer.valueOf(infoBean.getExchange_point());
			if(Exchange_point!=0){
				slipBtn.setNowChoose(true);
				userPointLayout.setVisibility(View.VISIBLE);
				usedPoint.setText("使用积分："+Math.abs(Exchange_point));
				reduceMoney.setText("此次积分抵扣：￥"+infoBean.getIntegral_exchange());
			}
			// In this state the back/home button doubles as cancel-order; ClickLister tells the
			// two roles apart by sign.
			btn_cancel.setImageResource(R.drawable.mall_cancel_selector);
		}else{
			btn_cancel.setImageResource(R.drawable.app_home_selector);
			payLayout.setVisibility(View.GONE);
		}
		
		btn_cancel.setOnClickListener(clickListener);
		tv_yunfei = (TextView) findViewById(R.id.c_harvest_orders_yunfei_tv);
		tv_invoiceType = (TextView) findViewById(R.id.c_harvest_orders_invoicetype_tv);
		tv_code = (TextView) findViewById(R.id.c_harvest_orders_mumber_tv);
		tv_timestamp = (TextView) findViewById(R.id.c_harvest_orders_timestamp_tv);
		tv_price = (TextView) findViewById(R.id.c_harvest_orders_price_tv);
		tv_goodsnum = (TextView)findViewById(R.id.goodsNum);
		itemLayout = (LinearLayout) findViewById(R.id.c_harvest_orders_goods_list);
		tv_invoice = (TextView) findViewById(R.id.c_harvest_orders_invoice_tv);
		tv_area = (TextView) findViewById(R.id.c_harvest_orders_area_tv);
		tv_address = (TextView) findViewById(R.id.c_harvest_orders_address_tv);
		tv_name = (TextView) findViewById(R.id.c_harvest_orders_name_tv);
		invoiceLayout = (LinearLayout) findViewById(R.id.invoiceLayout);
		goodStoreName = (TextView) findViewById(R.id.goodStoreName);
		orderAmount = (TextView) findViewById(R.id.orderAmount);
		TextView logistics_info = (TextView) findViewById(R.id.logistics_info);
		// The logistics link appears only for orders awaiting receipt and opens SC_ShippingDetail
		// with the order code.
		if(sign==0){
			logistics_info.setVisibility(View.VISIBLE);
			logistics_info.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SC_HarvestOrdersDetailAct.this,SC_ShippingDetail.class);
					intent.putExtra("orderCode", infoBean.getCode());
					startActivity(intent);
				}
			});
		}
		initData();
	}
	
	
	/**
	 * Inflates one row per goods item into itemLayout while counting quantities, then fills the
	 * order header, the invoice, the address and the totals.
	 */
	private void initData() {
		int itemnum = 0;
		float totalprice = 0;
		
		
		ImageLoader imageDownloader = ImageLoader.getInstance();
		// The in-memory image cache is cleared on every call, before any rows load their images.
		imageDownloader.clearMemoryCache();
		
		LayoutInflater inflater = LayoutInflater.from(this);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		// The base URL comes from the first item's image through ActUtil.getImageUrl and is put in
		// front of every item's image path. With an empty list it stays "" and no rows are added.
		String uri = "";
		if(goodsList.size()>0){
			uri = ActUtil.getImageUrl(this,goodsList.get(0).getGoods_img());
		}
		for (int i = 0; i < goodsList.size(); i++) {
			// j is a final copy of i so that the click listener can capture the row index.
			final int j = i;
			// Quantities are summed across rows, for example 2 and 3 show as "5 件运费：".
			itemnum += Integer.valueOf(goodsList.get(i).getGoods_num());
			
			View view = inflater.inflate(R.layout.mallstore_listchild_orderitem, null);
			TextView goodSpec = (TextView) view.findViewById(R.id.goodSpec);
			String spec_pty = goodsList.get(i).getSpec_qty();
			// The spec line is filled only when spec_qty is not "0".
			if (!"0".equals(spec_pty)) {
				goodSpec.setText(goodsList.get(i).getGoods_spec1() + "   " + goodsList.get(i).getGoods_spec2());
			}
			
			TextView goodName = (TextView) view.findViewById(R.id.goodName);
			goodName.setText(goodsList.get(i).getGoods_name());
			
			TextView goodPrice = (TextView) view.findViewById(R.id.goodPrice);
			goodPrice.setText("￥" + goodsList.get(i).getGoods_price() + "x"+ goodsList.get(i).getGoods_num());
			
			float floatValue =  Float.valueOf(goodsList.get(i).getGoods_price());
			totalprice += Float.valueOf(goodsList.get(i).getGoods_num()) * floatValue;
			
			ImageView goodImg = (ImageView) view.findViewById(R.id.goodImg);
			String urlimg = goodsList.get(i).getGoods_img();
			imageDownloader.displayImage(uri + urlimg, goodImg, options);
			
			itemLayout.addView(view);
			
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// ActUtil.isYoox on the order's product code picks between the two
					// goods-detail screens. Both branches first store the product code under
					// "Produce_code_Tmp". In the second branch, a "noback" extra is passed on, and
					// otherwise "center" is set.
					if (ActUtil.isYoox(infoBean.getProduct_code())) {
						Intent intent = new Intent(SC_HarvestOrdersDetailAct.this, Goods_DetailAct.class);
						intent.putExtra("id", goodsList.get(j).getGoods_id());
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						SharedPreferencesUtil.setString(SC_HarvestOrdersDetailAct.this,"Produce_code_Tmp", infoBean.getProduct_code());
						startActivity(intent);
					} else {
						Intent intent = new Intent(SC_HarvestOrdersDetailAct.this, SGoods_DetailAct.class);
						intent.putExtra("id", goodsList.get(j).getGoods_id());
						if(getIntent().hasExtra("noback")){
							intent.putExtra("noback", true);
						}else{
							intent.putExtra("center", true);
						}
						SharedPreferencesUtil.setString(SC_HarvestOrdersDetailAct.this,"Produce_code_Tmp",infoBean.getProduct_code());
						startActivity(intent);
					}
				}
			});
			
		}
		tv_code.setText(infoBean.getCode());
		tv_timestamp.setText(ActUtil.cutDate(infoBean.getTimestamp()));
		tv_price.setText("￥" + infoBean.getAmount());
		// The invoice block shows only when the invoice title is non-empty.
		if(infoBean.getInvoice_title().length()>0){
			tv_invoice.setText(infoBean.getInvoice_title());
			tv_invoiceType.setText(infoBean.getInvoiceType());
			invoiceLayout.setVisibility(View.VISIBLE);
		}else{
			invoiceLayout.setVisibility(View.GONE);
		}
		tv_area.setVisibility(View.GONE);
		tv_address.setText(infoBean.getAddress());
		tv_name.setText(infoBean.getConsignee() + "  " + infoBean.getPhone_mob());
		tv_yunfei.setText("运费：￥" + infoBean.getShipping_fee());
		tv_goodsnum.setText(itemnum+" 件运费：");
		goodStoreName.setText(infoBean.getStore_name());
		// The order total is filled only in the awaiting-receipt state.
		if(sign==0){
			orderAmount.setText("￥"+infoBean.getAmount());
		}
	}

	private class ClickLister implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn) {
				// For an order awaiting payment, a confirm dialog runs before cancelOrder, and the
				// cancel reply shows a toast and closes the screen. In every other state the
				// button goes to the home screen.
				if (sign == 1) {				
					dialog = new Pay_PromptDialog(
							SC_HarvestOrdersDetailAct.this, R.style.dialog, 0,
							"提示", "是否确认取消该订单", new OnClickListener() {
								@Override
								public void onClick(View v) {
									int id = v.getId();
									if (id == R.id.dialog_button_cancel) {
										dialog.dismiss();
									} else if (id == R.id.dialog_button_ok) {
										dialog.dismiss();
										mGoodsHandler.cancelOrder(infoBean.getCode());
									}
								}
							});
					dialog.show();
				} else  {
					ActUtil.showHome(SC_HarvestOrdersDetailAct.this);
				} 
			}else if (id == R.id.oderdetailpaybtn) {
				try {
					// The "center" extra decides which home activity name is stored under
					// "HomePage" before payment starts.
					if (getIntent().getBooleanExtra("center", false)) {
						SharedPreferencesUtil.setString(SC_HarvestOrdersDetailAct.this, "HomePage","com.ih.cbswallet.act.AppMainForGroupAct");
					} else {
						SharedPreferencesUtil.setString(SC_HarvestOrdersDetailAct.this, "HomePage","com.ih.mallstore.act.SGoods_MainAct");
					}
					// The pay screen's class name comes from XmlParse.getIntentPayAction and is
					// loaded by name. A ClassNotFoundException is only printed, and no screen
					// opens.
					Class<?> mLoadClass = getClassLoader().loadClass(XmlParse.getIntentPayAction(SC_HarvestOrdersDetailAct.this));
					Intent intent = new Intent(SC_HarvestOrdersDetailAct.this,mLoadClass);
					
					String Produce_code = infoBean.getProduct_code();
					intent.putExtra("Produce_code",Produce_code);
					intent.putExtra("Amount", infoBean.getAmount());
					intent.putExtra("Order", infoBean.getCode());
					// payTypes is added only for these two product codes and only when the bean
					// has them.
					if((Produce_code.equals("1023") || Produce_code.equals("1032")) && infoBean.getPayTypes() != null){
						intent.putExtra("payTypes", infoBean.getPayTypes());
					}
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else if(id == R.id.useConfirmOrder){
				PromptUtil.customDialog(SC_HarvestOrdersDetailAct.this, "提示", "是否要确认收货？", new OnClickListener() {
					@Override
					public void onClick(View v) {
						mGoodsHandler.takeOverOrder(infoBean.getCode());
						PromptUtil.dialogClose();
					}
				});
			}
		}

	}
	
	// 带 first 参数进入时屏蔽返回键
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the Back key's down event is consumed; the up event and all other keys still go to
		// the superclass.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(intent.hasExtra("first")) {
				return true;
			}else{
				return super.dispatchKeyEvent(event);
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

}
