/*
 * Shows one ticket order and lets the user pay for it or cancel it, using the "order_id" passed in
 * the launching intent. onCreate asks TicketHandler for the order detail. httpCallback parses the
 * reply into mDetailBean and signals mHandler, which binds the ticket rows and the order total.
 * The pay button opens Pay_SelectionAct with the order's amount. The cancel button asks for
 * confirmation before sending a cancel request, and the cancel reply either returns to the home
 * screen or hands the new order status back to the caller, depending on the "from" extra.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

/**
 * 订单详情页面
 * 
 * 
 */
public class Center_OrderDetail extends AT_AppFrameAct {

	/**
	 * Null until the detail reply has been parsed; the adapter, the total text and the pay button
	 * all read from it.
	 */
	private TicketOrderDetailBean mDetailBean;
	private ListView mListView;
	private TextView amountTv;
	private Pay_PromptDialog pay_PromptDialog;
	private String from;

	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";

	public Center_OrderDetail() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "from" chooses where cancel and pay results go. The value "shopping" hides the back
		// button and sends the user home on cancel. Any other value, such as the "list" sent by
		// the order list, returns a result to the calling activity.
		from =getIntent().getExtras().getString("from");
		if(from.equals("shopping"))
		{
			_setLeftBackGone();
		}
		this.setContentView(R.layout.center_order_detail_act);
		
	
		// The request only starts here; the detail arrives later through httpCallback.
		mTicketHandler.getOrdersDetail(this.getIntent().getExtras()
				.getString("order_id"));

		initView();

	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.center_order_detail_listview);

		amountTv = (TextView) findViewById(R.id.center_order_detail_amount);

		Button btn1 = (Button) findViewById(R.id.center_order_detail_pay);
		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OrderInfoBean orderInfoBean = null;

				Intent i = null;

				orderInfoBean = new OrderInfoBean();

				// Amount comes from mDetailBean, so pay does nothing until the detail has
				// arrived.
				if (mDetailBean == null) {
					return;
				}
				i = new Intent(Center_OrderDetail.this, Pay_SelectionAct.class);
				i.putExtra("Produce_code", "1006");
				i.putExtra("Amount",
						ActUtil.noDecimal(mDetailBean.getAmount(), false));
				i.putExtra("Order", Center_OrderDetail.this.getIntent()
						.getExtras().getString("order_id"));
				i.putExtra("designer", true);
				Center_OrderDetail.this.startActivity(i);
			}
		});

		Button btn2 = (Button) findViewById(R.id.center_order_detail_cancel);
		btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pay_PromptDialog = new Pay_PromptDialog(
						Center_OrderDetail.this, 0, 0, "提示", "您确定要取消该订单？",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Only the dialog's OK button sends the cancel request. Any other
								// click just dismisses the dialog.
								if (v.getId() == R.id.dialog_button_ok) {
									mTicketHandler
											.cancel(Center_OrderDetail.this
													.getIntent().getExtras()
													.getString("order_id"));
									pay_PromptDialog.dismiss();
								} else {
									pay_PromptDialog.dismiss();
								}
							}
						});
				pay_PromptDialog.show();
			}
		});
		// "state" defaults to 1 when the extra is absent. The order list passes the order's
		// numeric status, and any value other than 1 hides the total section.
		if (this.getIntent()
				.getExtras()
				.getInt("state", 1) != 1) {
			findViewById(R.id.buyticket_ticketlist_total_ll).setVisibility(View.GONE);
		}

	}

	/**
	 * Handler() binds to the looper of the thread that builds the activity. View updates sent
	 * through it therefore run on that thread, not inside httpCallback.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			mListView.setAdapter(new OrderDetailAdapter());
			amountTv.setText(ActUtil.noDecimal(mDetailBean.getAmount(), false)
					+ "");
		};
	};

	/**
	 * Every method reads mDetailBean directly, so an adapter may only be set after the detail has
	 * been parsed.
	 */
	class OrderDetailAdapter extends BaseAdapter {
		private LayoutInflater mInflater = (LayoutInflater) Center_OrderDetail.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public OrderDetailAdapter() {
		}

		@Override
		public int getCount() {
			return mDetailBean.getTickets().size();
		}

		@Override
		public Object getItem(int position) {
			return mDetailBean.getTickets().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row view is inflated for every position; convertView is not reused.
			View view = mInflater.inflate(R.layout.center_order_detail_item,
					null);
			OrderDetailHolder mHolder = new OrderDetailHolder();
			
			mHolder.nameTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_name); 
			mHolder.brief_infoTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_use_state); 

			mHolder.priceTv = (TextView) view
					.findViewById(R.id.center_order_detail_tv_price);
			mHolder.quantityTv = (TextView) view
					.findViewById(R.id.center_order_detail_tv_num);
			TextView amountTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_amount);
			TextView openTimeTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_date);
			
			TextView departureTime = (TextView)view.findViewById(R.id.center_order_detail_item_tv_time);
			// Keeps characters 0–4, 5–7 and 8–10 of the departure time and joins them with "/". A
			// value shaped yyyy-MM-dd… is shown as yyyy/MM/dd.
			departureTime.setText("使用时间:"+mDetailBean.getTickets().get(position).getDeparture_time().substring(0,4)+"/"+
					mDetailBean.getTickets().get(position).getDeparture_time().substring(5,7)+"/"+mDetailBean.getTickets().get(position).getDeparture_time().substring(8,10)		);
			openTimeTv.setText(mDetailBean.getTickets().get(position).getOpen_time());
			mHolder.nameTv.setText(mDetailBean.getTickets().get(position)
					.getName());
			mHolder.brief_infoTv.setText(mDetailBean.getTickets().get(position)
					.getExpire_time());

			mHolder.priceTv
					.setText("票价:￥"
							+ ActUtil.noDecimal(mDetailBean.getTickets()
									.get(position).getPrice(),false));
			mHolder.quantityTv
					.setText("数量:" + mDetailBean.getTickets().get(position).getCount());
			// The row total is the price parsed as a double times the count parsed as an int. For
			// example, price "12.5" and count "3" give 37.5, which is then passed to the
			// one-argument noDecimal.
			amountTv.setText(ActUtil.noDecimal(Double.parseDouble(mDetailBean.getTickets()
					.get(position).getPrice())
					* Integer.parseInt(mDetailBean.getTickets()
							.get(position).getCount())));
			
			// The row background is picked by SampleUtil from the ticket's style index.
			view.findViewById(R.id.center_order_detail_item_ll_bg).setBackgroundResource(SampleUtil.getTicketsSampleCResId(mDetailBean.getTickets()
					.get(position).getStyle_index()));
			
			

			return view;
		}

		class OrderDetailHolder {
			private TextView nameTv;

			private TextView brief_infoTv;

			private TextView priceTv;

			private TextView quantityTv;

		}
	}

	/**
	 * Requests sent through this handler come back to httpCallback, where they are told apart by
	 * reqUrl.
	 */
	private TicketHandler mTicketHandler = new TicketHandler(this, this);

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		String data = "";
		// If parsing fails, only a stack trace is printed. mDetailBean stays null, the list stays
		// empty and pay does nothing.
		if (Constantparams.method_getDetail.equals(reqUrl)) {

			try {
				mDetailBean = TicketJsonUtil.getDetailByJson(result);
				mHandler.sendEmptyMessage(0);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		} else if (Constantparams.method_pay.equals(reqUrl)) {
			try {
				// The parsed pay info is not kept.
				TicketJsonUtil.getPayInfo(result);

			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		} else if (Constantparams.method_cancel.equals(reqUrl)) {
			if(from.equals("shopping"))
			{
				ActUtil.showHome(GLOBAL_CONTEXT);
				PromptUtil.showToast(GLOBAL_CONTEXT, "订单取消成功!", 90);
			}
			else{
				// The cancel reply's "order_status" is returned with result code 1 together with
				// the order id. The list activity uses these to update the matching row.
				_setShowToast("订单取消成功!");
				data = CityJsonUtil.getJSONData(result);
				Intent i = new Intent();
				i.putExtra("order_status", CityJsonUtil.getString(data,
						"order_status"));
				i.putExtra("order_id", getIntent().getExtras().getString(
						"order_id"));
				this.setResult(1, i.putExtra("order_status", CityJsonUtil
						.getString(data, "order_status")));

				this.finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode. For code 1, "pay_result" "success" either
		// shows a toast and closes (shopping) or returns code 2 so the list reloads. "fail" and
		// "cancel" leave the page open. Code 2 is passed straight up as 2.
		switch (resultCode) {
		case 1:
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase(R_SUCCESS)) {
				if(from.equals("shopping"))
				{
					PromptUtil.showToast(GLOBAL_CONTEXT, "支付成功!", 90);
					finish();
				}
				else{
					this.setResult(2);
					this.finish();	
				}
			} else if (result.equalsIgnoreCase(R_FAIL)) {

			} else if (result.equalsIgnoreCase(R_CANCEL)) {

			}
			break;

		case 2:
			this.setResult(2);
			this.finish();
			break;
		default:
			break;
		}
	}
}
