/*
 * Shows one store order's details, building the screen only after the order-detail request
 * answers. onCreate picks a layout and sign from the bean's flags, or defers that choice when only
 * a "query" id is given. It then asks the StoreGoodsHandler for the detail. The callback replaces
 * infoBean and goodsList with the parsed response and builds the header, goods rows and footer.
 * The shared listener l routes the top button, pay and confirm-receipt taps. Cancel and confirm go
 * back through the same handler, whose callback toasts and finishes or shows a result dialog.
 */
package com.ih.mallstore.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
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
import com.sellatec.citywallet.view.Pay_PromptDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 订单详情
 * 
 */
public class SC_HarvestOrdersDetailNew extends SMallAppFrameAct {

	LayoutInflater inflater;
	private ListView orderDetailList;
	private TextView tv_yunfei, tv_code, tv_timestamp, tv_goodsnum,
			goodStoreName, orderAmount, tv_price, tv_area, tv_address, tv_name,
			tv_invoiceType, tv_invoice, confirmOrder;
	private Button paybtn;
	private ImageButton btn_cancel;
	private LinearLayout invoiceLayout;
	private Intent intent;
	// 0为待收货，1为待付款，2为已完成
	private int sign = -1;

	private OrderInfoBean infoBean;

	private Dialog dialog;

	/**
	 * Starts empty, so the adapter reports no rows until doSuccess replaces this with the parsed
	 * goods.
	 */
	private ArrayList<GoodsIdsBean> goodsList = new ArrayList<GoodsIdsBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		intent = getIntent();

		// A "query" extra carries only an order id. In that case no layout is set here: the layout
		// and sign are chosen in doSuccess from the "status" extra; a missing one counts as awaiting
		// receipt.
		if (intent.hasExtra("query")) {
			String orderid = intent.getStringExtra("query");
			mGoodsHandler.getOrderDetail(orderid);
		} else {
			// If none of the three flags holds, no layout is set here and sign stays -1.
			infoBean = (OrderInfoBean) intent
					.getSerializableExtra("社区参数bean");
			if (infoBean.isHarvestOrders()) {
				setContentView(R.layout.storemall_daishouhuo);
				_setHeaderTitle("待收货订单");
				sign = 0;
			} else if (infoBean.isPayMentOrders()) {
				setContentView(R.layout.mallstore_orderdetail_body);
				_setHeaderTitle("待付款订单");
				sign = 1;
			} else if (infoBean.isFinishOrders()) {
				setContentView(R.layout.mallstore_orderdetail_body);
				_setHeaderTitle("已完成订单");
				sign = 2;
			}

			// Pairs with dispatchKeyEvent, which swallows the back key under the same "first"
			// extra, so the user cannot leave this screen by going back.
			if (intent.hasExtra("first")) {
				app_back.setVisibility(View.INVISIBLE);
			}
			// 订单详细 由于没有ID，用传递过来的 订单号去查询详细界面
			mGoodsHandler.getOrderDetail(infoBean.getCode());
		}

	}

	/**
	 * 页面主体
	 * */
	private void initBody() {

		// Views are looked up in the activity's content view, so this needs setContentView to have
		// run first.
		orderDetailList = (ListView) findViewById(R.id.orderDetailList);
		tv_price = (TextView) findViewById(R.id.c_harvest_orders_price_tv);
		paybtn = (Button) findViewById(R.id.oderdetailpaybtn);
		tv_price = (TextView) findViewById(R.id.c_harvest_orders_price_tv);
		paybtn.setOnClickListener(l);

		btn_cancel = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		// Only an order awaiting payment keeps the pay button and gets the cancel icon on the top
		// button; every other sign shows the home icon and hides pay.
		if (sign == 1) {
			btn_cancel.setImageResource(R.drawable.mall_cancel_selector);
		} else {
			btn_cancel.setImageResource(R.drawable.app_home_selector);
			paybtn.setVisibility(View.GONE);
		}
		btn_cancel.setOnClickListener(l);
	}

	private void initHeader() {
		// Inflated without a parent so it can be added as a list header; the fields below are
		// found on this view, not in the activity layout.
		View view = inflater.inflate(R.layout.mallstore_orderdetail_header,
				null);
		// Looked up in the activity layout, where it may be absent, so it is wired only when
		// found.
		confirmOrder = (TextView) findViewById(R.id.useConfirmOrder);
		if (confirmOrder != null) {
			confirmOrder.setOnClickListener(l);
		}

		tv_yunfei = (TextView) view.findViewById(R.id.c_harvest_orders_yunfei_tv);
		tv_code = (TextView) view.findViewById(R.id.c_harvest_orders_mumber_tv);
		tv_timestamp = (TextView) view
				.findViewById(R.id.c_harvest_orders_timestamp_tv);
		tv_goodsnum = (TextView) view.findViewById(R.id.goodsNum);
		tv_area = (TextView) view.findViewById(R.id.c_harvest_orders_area_tv);
		tv_address = (TextView) view.findViewById(R.id.c_harvest_orders_address_tv);
		tv_name = (TextView) view.findViewById(R.id.c_harvest_orders_name_tv);
		goodStoreName = (TextView) view.findViewById(R.id.goodStoreName);

		// Added before initView calls setAdapter, which older ListView versions require for header
		// and footer views.
		orderDetailList.addHeaderView(view);
	}

	private void initFooter(final String jsonMessage) {
		View view = inflater.inflate(R.layout.mallstore_orderdetail_footer, null);

		// Status "9" marks an order with a gift; the gift details come from the same detail JSON
		// the order was parsed from.
		if (infoBean.getStatus().equals("9")) { // 查询是否是赠品
			View giftLayout = view.findViewById(R.id.giftLayout);
			giftLayout.setVisibility(View.VISIBLE);
			GiftBean giftBean = MallStoreJsonUtil.getGiftData(jsonMessage);

			((TextView) view.findViewById(R.id.giftTitle)).setText(giftBean
					.getName());
			((TextView) view.findViewById(R.id.giftInfo)).setText(giftBean
					.getDesc());
			((TextView) view.findViewById(R.id.giftNum)).setText("购买数量: "
					+ giftBean.getPromotion_value());

			giftLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reuses this activity's own Intent, so its existing extras travel to the gift
					// list along with the JSON and order code.
					Intent intent = getIntent();
					intent.setClass(SC_HarvestOrdersDetailNew.this,
							SGoods_GiftList.class);
					intent.putExtra("jsonData", jsonMessage);
					intent.putExtra("orderCode", infoBean.getCode());
					startActivity(intent);
				}
			});
		}

		invoiceLayout = (LinearLayout) view.findViewById(R.id.invoiceLayout);
		tv_invoiceType = (TextView) view.findViewById(R.id.c_harvest_orders_invoicetype_tv);
		tv_invoice = (TextView) view.findViewById(R.id.c_harvest_orders_invoice_tv);
		orderDetailList.addFooterView(view);
	}

	/**
	 * Order matters: initBody finds orderDetailList, header and footer are then attached, the
	 * adapter is set, and initData fills the fields the earlier steps looked up.
	 */
	private void initView(String jsonMessage) {

		initBody();
		initHeader();
		initFooter(jsonMessage);

		// adapter for goods
		OrderDetailAdapter adapter = new OrderDetailAdapter();
		orderDetailList.setAdapter(adapter);

		// Only the awaiting-receipt layout has the total amount and the logistics link that opens
		// shipping details for this order code.
		if (sign == 0) {

			orderAmount = (TextView) findViewById(R.id.orderAmount);
			TextView logistics_info = (TextView) findViewById(R.id.logistics_info);
			logistics_info.setVisibility(View.VISIBLE);
			logistics_info.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SC_HarvestOrdersDetailNew.this,
							SC_ShippingDetail.class);
					intent.putExtra("orderCode", infoBean.getCode());
					startActivity(intent);
				}
			});
		}

		initData();
	}

	/**
	 * Fills the views from the bean parsed in doSuccess.
	 */
	private void initData() {
		tv_code.setText(infoBean.getCode());
		tv_timestamp.setText(ActUtil.cutDate(infoBean.getTimestamp()));
		tv_price.setText("￥" + infoBean.getAmount());

		// The invoice block is shown only when a non-empty title exists.
		if (infoBean.getInvoice_title().length() > 0) {
			tv_invoice.setText(infoBean.getInvoice_title());
			tv_invoiceType.setText(infoBean.getInvoiceType());
			invoiceLayout.setVisibility(View.VISIBLE);
		} else {
			invoiceLayout.setVisibility(View.GONE);
		}

		tv_area.setVisibility(View.GONE);
		tv_address.setText(infoBean.getAddress());
		tv_name.setText(infoBean.getConsignee() + "  " + infoBean.getPhone_mob());
		tv_yunfei.setText("运费：￥" + infoBean.getShipping_fee());
		// Counts goods entries, not quantities: two entries with quantities 3 and 1 show "2 件运费：".
		tv_goodsnum.setText(goodsList.size() + " 件运费：");

		goodStoreName.setText(infoBean.getStore_name());

		// orderAmount is only looked up when sign is 0, so it is only filled then.
		if (sign == 0) {
			orderAmount.setText("￥" + infoBean.getAmount());
		}

	}

	// 列表适配器
	private class OrderDetailAdapter extends BaseAdapter {

		int num = 1;
		ImageLoader imageDownloader;
		DisplayImageOptions options;

		public OrderDetailAdapter() {
			// Shared loader; the options cache images in memory and on disk, show the default
			// picture while loading, and decode as RGB_565, which uses 2 bytes per pixel instead
			// of 4.
			imageDownloader = ImageLoader.getInstance();
			options = new DisplayImageOptions.Builder().cacheInMemory()
					.cacheOnDisc()
					.showStubImage(ActUtil.getDefaultPic(SC_HarvestOrdersDetailNew.this))
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// A new row is inflated only when the list has none to recycle; the holder keeps its
			// views so later binds skip the lookups.
			if (v == null) {
				v = inflater.inflate(
						R.layout.mallstore_listchild_orderitem, null);
				vh = new ViewHolder();
				vh.goodSpec = (TextView) v.findViewById(R.id.goodSpec);
				vh.iv_pic = (ImageView) v.findViewById(R.id.goodImg);
				vh.tv_name = (TextView) v.findViewById(R.id.goodName);
				vh.tv_price = (TextView) v.findViewById(R.id.goodPrice);
				vh.goodSpec = (TextView) v.findViewById(R.id.goodSpec);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}

			String spec_pty = goodsList.get(position).getSpec_qty();

			// The spec line is filled only when spec_qty is not "0".
			if (!"0".equals(spec_pty)) {
				vh.goodSpec.setText(goodsList.get(position).getGoods_spec1() + "   "
						+ goodsList.get(position).getGoods_spec2());
			}

			vh.tv_name.setText(goodsList.get(position).getGoods_name());

			// Shows unit price and quantity, e.g. price 12.5 and quantity 2 give "￥12.5x2".
			vh.tv_price.setText("￥" + goodsList.get(position).getGoods_price()
					+ "x" + goodsList.get(position).getGoods_num());

			String urlimg = goodsList.get(position).getGoods_img();

			// The full image address is the stored CMALL_PIC_PATH base plus "/" plus the item's
			// path, e.g. base B and path a.jpg give B/a.jpg.
			imageDownloader.displayImage(SharedPreferencesUtil.getString(
					SC_HarvestOrdersDetailNew.this,
					"CMALL_PIC_PATH")
					+ "/" + urlimg, vh.iv_pic, options);

			LogUtil.i("test", "ImageUrl:" + urlimg);
			vh.iv_pic.setTag(urlimg);

			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SC_HarvestOrdersDetailNew.this,
							SGoods_DetailAct.class);
					intent.putExtra("id", goodsList.get(
							position).getGoods_id());

					// Passes "noback" on when this screen received it; otherwise the detail screen
					// is marked as opened from "center".
					if (getIntent().hasExtra("noback")) {
						intent.putExtra("noback", true);
					} else {
						intent.putExtra("center", true);
					}

					// Stores the order's product code in preferences before opening the goods
					// detail.
					SharedPreferencesUtil.setString(
							SC_HarvestOrdersDetailNew.this,
							"Produce_code_Tmp",
							infoBean.getProduct_code());
					startActivity(intent);
				}
			});

			return v;
		}

		class ViewHolder {
			TextView tv_name, tv_price, goodStoreName, goodSpec;
			ImageView iv_pic;
		}
	}

	/**
	 * One listener serves the top button, the pay button and the confirm-receipt link, telling
	 * them apart by view id.
	 */
	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn) {
				// 回首页
				// 如果是待付款就显示自己的布局取消代付款的订单
				// 其他的就默认是首页
				if (sign == 1) {

					// Kept in a field so the dialog's own listener can dismiss it; OK sends
					// cancelOrder, whose success in doSuccess shows a toast and finishes this
					// screen.
					dialog = new Pay_PromptDialog(
							SC_HarvestOrdersDetailNew.this, R.style.dialog,
							0, "提示", "是否确认取消该订单",
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									int id = v.getId();
									if (id == R.id.dialog_button_cancel) {
										dialog.dismiss();
									} else if (id == R.id.dialog_button_ok) {
										mGoodsHandler.cancelOrder(infoBean
												.getCode());
									}
								}
							});

					dialog.show();

				} else {
					ActUtil.showHome(SC_HarvestOrdersDetailNew.this);
				}

			} else if (id == R.id.oderdetailpaybtn) {

				try {
					// Records which activity class name counts as home before the pay screen
					// opens, chosen by the "center" extra.
					if (getIntent().getBooleanExtra("center", false)) {
						SharedPreferencesUtil.setString(
								SC_HarvestOrdersDetailNew.this,
								"HomePage",
								"com.ih.cbswallet.act.AppMainForGroupAct");
					} else {
						SharedPreferencesUtil.setString(
								SC_HarvestOrdersDetailNew.this,
								"HomePage",
								"com.ih.mallstore.act.SGoods_MainAct");
					}

					// The pay activity class is resolved at runtime from the name XmlParse
					// returns; if it cannot be loaded, the trace is printed and nothing opens.
					Class mLoadClass = getClassLoader().loadClass(
							XmlParse.getIntentPayAction(SC_HarvestOrdersDetailNew.this));
					Intent intent = new Intent(SC_HarvestOrdersDetailNew.this,
							mLoadClass);
					String Produce_code = infoBean.getProduct_code();
					intent.putExtra("Produce_code", Produce_code);
					intent.putExtra("Amount", infoBean.getAmount());
					intent.putExtra("Order", infoBean.getCode());
					// Pay types are passed only for product codes "1023" or "1032", and only when
					// the bean has them.
					if ((Produce_code.equals("1023") || Produce_code
							.equals("1032"))
							&& infoBean.getPayTypes() != null) {
						intent.putExtra("payTypes",
								infoBean.getPayTypes());
					}
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			} else if (id == R.id.useConfirmOrder) {
				// On confirm, the receipt request is sent and the prompt closed; the result
				// arrives in doSuccess.
				PromptUtil.customDialog(SC_HarvestOrdersDetailNew.this,
						"提示", "是否要确认收货？", new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								mGoodsHandler.takeOverOrder((infoBean.getCode()));
								PromptUtil.dialogClose();
							}
						});
			}
		}
	}

	/**
	 * Initialized with the fields, before onCreate runs, so initBody and initHeader can attach it.
	 */
	final ClickLister l = new ClickLister();

	/**
	 * Created with the fields; each success is matched to its request by comparing method with the
	 * API base plus the method constant, and a null message is ignored.
	 */
	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(
			SC_HarvestOrdersDetailNew.this, new MallCallBack(
					SC_HarvestOrdersDetailNew.this) {

				@Override
				public void doSuccess(String method, String jsonMessage) {
					if (jsonMessage != null) {

						if ((ActUtil.getAPICMALL(SC_HarvestOrdersDetailNew.this) + Constantparams.method_getOrderDetail_Store)
								.equals(method)) {

							// 记录订单数据
							infoBean = MallStoreJsonUtil
									.getOrderDetailJson(jsonMessage);
							goodsList = infoBean.getGoodsIdsBeans();

							// When a status or query extra exists it overrides the layout and
							// sign: status 2 or 3 gives the finished layout with sign 2, e.g.
							// status 3; any other value, including a missing one (-1), gives
							// awaiting receipt with sign 0.
							if (intent.hasExtra("status") || intent.hasExtra("query")) {
								int status = intent.getIntExtra(
										"status", -1);
								if (status == 2
										|| status == 3) {
									setContentView(R.layout.sc_harvest_orders_detail);
									_setHeaderTitle("已完成订单");
									sign = 2;
								} else {
									setContentView(R.layout.storemall_daishouhuo);
									_setHeaderTitle("待收货订单");
									sign = 0;

								}
							}
							// Runs only here, after the response has supplied the bean, goods and,
							// where needed, the layout.
							initView(jsonMessage);
						} else if ((ActUtil.getAPICMALL(SC_HarvestOrdersDetailNew.this) + Constantparams.method_cancelOrder_Store)
								.equals(method)) {
							PromptUtil.showToast(
									SC_HarvestOrdersDetailNew.this, "订单已取消");
							SC_HarvestOrdersDetailNew.this.finish();
						} else if ((ActUtil.getAPICMALL(SC_HarvestOrdersDetailNew.this) + Constantparams.method_takeOverOrder)
								.equals(method)) {

							PromptUtil.singleButtonDialog(
									SC_HarvestOrdersDetailNew.this,
									"提示",
									"确认收货成功，您可以在已完成订单中查看该订单信息",
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											PromptUtil.dialogClose();
											// After a confirmed receipt, a screen opened with a
											// status extra goes to the home screen; otherwise it
											// just closes back to its caller.
											if (intent
													.hasExtra("status")) {
												ActUtil.showHome(SC_HarvestOrdersDetailNew.this);
											} else {
												SC_HarvestOrdersDetailNew.this.finish();
											}
										}
									});

						}
					}
				}
			});

	/** 捕获返回键 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Only back-key presses are checked; under "first" they are consumed, and all other events
		// go to the default handling.
		if (KeyEvent.KEYCODE_BACK == e.getKeyCode()
				&& e.getAction() == KeyEvent.ACTION_DOWN) {
			if (intent.hasExtra("first")) {
				return true;
			}
		}
		return super.dispatchKeyEvent(e);
	}
}
