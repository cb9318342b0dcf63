/*
 * Lists the user's ticket orders that can be refunded, paged through an XListView, and sends
 * refund requests for single tickets. Pull-to-refresh and load-more both call getTicketsForRefund
 * with an offset. httpCallback then either replaces or extends mList, depending on the isClickMore
 * and isRefresh flags. Redraws go through mHandler, which rebuilds the adapter or only notifies
 * it. Tapping a refundable ticket stores its order and ticket index in mPosition and mIndex before
 * the confirm dialog opens, so the refund response can update that one ticket in place.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.plane.view.Pay_DialogAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.view.Pay_PromptDialog;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

public class Center_RefundAct extends AT_AppFrameAct{
	private XListView mListView;
	/**
	 * Backing list shared with the adapter. Load-more appends into this same object, while a
	 * refresh swaps in a new list, which is why the adapter must then be rebuilt.
	 */
	private ArrayList<OrderBean> mList = new ArrayList<OrderBean>();
	private LayoutInflater mInflater;
	private ReturnTicket mAdapter; 
	private TicketHandler mTicketHandler = new TicketHandler(this, Center_RefundAct.this);
	private QueryTicketByOrderBean mQueryTicketByOrderBean;
	/**
	 * mPosition and mIndex hold the order position and the ticket index within that order for the
	 * ticket whose refund dialog was opened last. They are read when the refund response arrives.
	 */
	private int mPosition;
	private int mIndex;
	/**
	 * Server-reported count of refundable orders; load-more stays enabled only while mList is
	 * shorter than this.
	 */
	private int total=0;
	/**
	 * isClickMore marks a load-more in progress and isRefresh a pull-to-refresh. The flags are
	 * cleared once the result is drawn or by resetListLoading after a failure.
	 */
	private boolean isClickMore=false;
	private boolean isRefresh = false;
	private View footView;
	private Pay_PromptDialog pay_PromptDialog;
	private TicketBean mTicketBean;

	public Center_RefundAct() {
		super(1);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.center_return_ticket_act);

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAdapter = new ReturnTicket(mList);
		
		mListView = (XListView) findViewById(R.id.center_return_ticket_listview);

		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				// A refresh restarts at offset "0", so the response replaces the whole list.
				mTicketHandler.getTicketsForRefund("0");
			}

			@Override
			public void onLoadMore() {
				isClickMore=true;
				// The offset is the number of orders already shown, e.g. with 5 loaded the next
				// page starts at "5".
				mTicketHandler.getTicketsForRefund(mList.size()+"");
			}
		});
		
		mTicketHandler.getTicketsForRefund("0");
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if(Constantparams.method_getTicketsForRefund.equals(reqUrl)){
			try {
				if(isRefresh){
					mListView.stopRefresh();
				}
				// A parse failure lands in the catch blocks below, so the list keeps its previous
				// state while the footer is stopped and the refresh flags are cleared.
				mQueryTicketByOrderBean = TicketJsonUtil.getTicketsByOrderByJson(result);
				ArrayList<OrderBean> newList = new ArrayList<OrderBean>();
				if(isClickMore){
					newList = mQueryTicketByOrderBean.getmOrderBeans();
					for(int i=0;i<newList.size();i++){
						mList.add(newList.get(i));
					}
					mListView.stopLoadMore();
				}else{
					mList = mQueryTicketByOrderBean.getmOrderBeans();
				}
				// total is only taken while the list holds at most five orders, so later, larger
				// pages keep the earlier value.
				if(mList.size()<=5){
					total = Integer.parseInt(mQueryTicketByOrderBean.getTotal());
				}
				// Drawing happens in mHandler, which reads isClickMore to choose between notifying
				// and rebuilding the adapter.
				mHandler.sendEmptyMessage(0);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
				resetListLoading();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
				resetListLoading();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
				resetListLoading();
			}
		} else if(Constantparams.method_refund.equals(reqUrl)){//如想知道是退的哪一聘电影票，只需要记录好 mPosition和mIndex即可，mPosition，mIndex是当前点击退款的位置。
			// The ticket to update is found through mPosition and mIndex set in the click
			// listener, so they must still point at the same entry in mList when this response
			// arrives.
			String data = TicketJsonUtil.getJSONData(result);
			mList.get(mPosition).getTickets().get(mIndex).setTicket_status(TicketJsonUtil.getString(data, "ticket_status"));//此处修改状态 变成 退款状态
			mHandler.sendEmptyMessage(0);//刷新界面
			Pay_DialogAct dialog = new Pay_DialogAct(Center_RefundAct.this, 0, 0, "", "退款申请成功，待审核通过后，将于1-7个工作日内，将退款退至您的支付账号，请注意查收。", null);
			dialog.show();
		}
	}
	

	/**
	 * Clears the loading state after a failed list request so the next refresh or load-more starts
	 * from clean flags.
	 */
	private void resetListLoading() {
		if (isClickMore) {
			mListView.stopLoadMore();
			isClickMore = false;
		}
		isRefresh = false;
	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			// Example: with total 12 and 5 orders shown, pulling for more is enabled; once 12
			// orders are loaded it is disabled.
			if(mList.size()<total){
				mListView.setPullLoadEnable(true);
			}else{
				mListView.setPullLoadEnable(false);
			}
			if(isClickMore){
				mAdapter.notifyDataSetChanged();
				isClickMore=false;
			}else {
				// The non-append paths may have replaced mList with a new object, so the adapter
				// is recreated on the current list rather than only notified.
				mAdapter = new ReturnTicket(mList);
				mListView.setAdapter(mAdapter);
				isRefresh = false;
			}
		}
	};

	/**
	 * Adapter showing one row per order, each row holding one inflated sub-view per ticket of that
	 * order.
	 */
	class ReturnTicket extends BaseAdapter {

		private ArrayList<OrderBean> mOrderBeans;

		public ReturnTicket(ArrayList<OrderBean> list) {
			mOrderBeans = list;
		}

		@Override
		public int getCount() {
			return mOrderBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mOrderBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int mPosition = position;
			// Rows are inflated anew on every call, so the ticket sub-views added below never pile
			// up in a reused view.
			View view = mInflater.inflate(R.layout.center_return_ticket_item, null);
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.center_return_ticket_item);
			TextView mOrderIDTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_order_id);
			TextView mTimeTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_order_date);
			
			OrderBean mBean = mOrderBeans.get(position);
			ArrayList<TicketBean> mTicketBeans = mBean.getTickets();
			for(int i=0;i<mTicketBeans.size();i++){
				final int mTicketIndex = i;
				View ticketView = mInflater.inflate(R.layout.center_return_ticket_item_a, null);
				MT_MyCouponItemHolder mItemHolder = new MT_MyCouponItemHolder();
				mItemHolder.mNameTv = (TextView) ticketView.findViewById(R.id.mt_my_coupon_item_tv_name);
				mItemHolder.mPriceTv = (TextView) ticketView.findViewById(R.id.mt_my_coupon_item_tv_price);
				mItemHolder.mUseStateTv = (TextView) ticketView.findViewById(R.id.mt_my_coupon_item_tv_use_state);
				mItemHolder.mDateTv = (TextView) ticketView.findViewById(R.id.mt_my_coupon_item_tv_date);
				mItemHolder.mUseStateIv = (TextView) ticketView.findViewById(R.id.mt_my_coupon_item_iv_use_state);
				final TicketBean mTicketBean = mTicketBeans.get(i);
				mItemHolder.mNameTv.setText(mTicketBean.getName());
				mItemHolder.mPriceTv.setText(ActUtil.noDecimal(mTicketBean.getPrice(), false));
				mItemHolder.mUseStateTv.setText(mTicketBean.getExpire_time());
				mItemHolder.mDateTv.setText(mTicketBean.getOpen_time());
				
				TextView mUseTv = (TextView) ticketView.findViewById(R.id.center_return_ticket_tv_time);
				// Departure time is cut at fixed character positions 0–3, 5–6 and 8–9 and rejoined
				// with slashes, so it must be at least ten characters long or substring throws.
				mUseTv.setText("使用时间:"+mTicketBean.getDeparture_time().substring(0, 4)+"/"+mTicketBean.getDeparture_time().substring(5, 7)+"/"+mTicketBean.getDeparture_time().substring(8, 10));
				String status = mTicketBean.getTicket_status();
				// Only status "2" gets the tappable refund label; every other status shows an icon
				// chosen by SampleUtil.
				if (status.equals("2")) {
					mItemHolder.mUseStateIv.setText("退票");
					mItemHolder.mUseStateIv
							.setBackgroundResource(R.drawable.return_icon);
					mItemHolder.mUseStateIv
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							

							pay_PromptDialog = new Pay_PromptDialog(Center_RefundAct.this,0,0,"提示", "您确定退票吗?", new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									if(v.getId() == R.id.dialog_button_ok){
										mTicketHandler.refund(mTicketBean.getCode());
										pay_PromptDialog.dismiss();
									}else {
										pay_PromptDialog.dismiss();
									}
								}
							});
							pay_PromptDialog.show();
							// Copies the row position and ticket index into the activity fields so
							// httpCallback knows which ticket the refund targets.
							Center_RefundAct.this.mPosition = mPosition;
							Center_RefundAct.this.mIndex = mTicketIndex;
						
						}
					});
				} else {
					mItemHolder.mUseStateIv.setBackgroundResource(SampleUtil.getTicketStatusResID(status));
				}
				ticketView.findViewById(R.id.mt_my_coupon_item_ll_bg).setBackgroundResource(SampleUtil.getTicketsSampleCResId(mTicketBean.getStyle_index()));
				ll.addView(ticketView);
			}
			
			mOrderIDTv.setText("订单号:"+mBean.getOrder_id());
			mTimeTv.setText(mBean.getCreate_time());
		
			
			return view;
		}
	}
	class MT_MyCouponItemHolder{
		 TextView mNameTv;
		 TextView mPriceTv;
		 TextView mDateTv;
		 TextView mUseStateTv;
		 TextView mUseStateIv;
		 TextView mOrderIDTv;
		 TextView mTimeTv;
		 RelativeLayout mOrderRl;
	}
}
