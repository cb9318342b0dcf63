/*
 * Shows the shopping cart as a list with a running total and submits it as an order. Cart items
 * come from getCardData when the activity starts. The adapter reports edits through
 * Listener.onUpdateTotal, which swaps in the new list, recomputes the total and redraws via
 * mHandler. Submitting builds a comma-separated item string. When the submit response arrives, the
 * stored cart is cleared and the order detail screen opens.
 */
package com.sellatec.citywallet.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

public class Center_ShoppingAct extends AT_AppFrameAct {
	
	private PayTheBill_OrderBAdapter mAdapter;
	private ArrayList<TicketBean> mDishs;
	private String order_id, restaurant_id;
	private int type;
	private double total;
	private int from;
	private TextView mTotalTv;
	private ListView mListView;
	private TicketHandler mTicketHandler = new TicketHandler(this, Center_ShoppingAct.this);
	/**
	 * Each message resets the total text and builds a fresh adapter on the current mDishs, since
	 * onUpdateTotal may have replaced that list.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			mTotalTv.setText(ActUtil.noDecimal(total));
			mAdapter = new PayTheBill_OrderBAdapter(Center_ShoppingAct.this, new Listener(), mDishs, mListView);
			mListView.setAdapter(mAdapter);
		};
	};
	
	public Center_ShoppingAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paythebill_order_b_act);
		
		getIntentData();
		initView();
	}
	
	private void getIntentData() {
		mDishs = getCardData();
		// A missing cart becomes an empty list so the total and the empty view still work.
		if (mDishs == null) {
			mDishs = new ArrayList<TicketBean>();
		}
	}
	
	private void initView() {
		mListView = (ListView) findViewById(R.id.paythebill_order_b_lv);
		mAdapter  = new PayTheBill_OrderBAdapter(this, new Listener(), mDishs, mListView);
		mListView.setAdapter(mAdapter);
		
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("购物车为空！");
		emptyView.setTextSize(16f);
		emptyView.setVisibility(View.GONE);
		((ViewGroup)mListView.getParent()).addView(emptyView);
		mListView.setEmptyView(emptyView);
		
		mTotalTv = (TextView) findViewById(R.id.paythebill_order_b_tv_total);
		total = getTotal(mDishs);
		mHandler.sendEmptyMessage(0);
		
		findViewById(R.id.paythebill_order_b_btn_submit).setOnClickListener(new Listener());
	}
	
	/**
	 * Sums count times price for each item, e.g. count "2" at price "15.5" plus count "1" at "10"
	 * gives 41.0. Count must parse as an integer and price as a decimal, or parsing throws.
	 */
	public double getTotal(ArrayList<TicketBean> mDishs) {
		double total = 0f;
		for (TicketBean mDish : mDishs) {
			total += Integer.parseInt(mDish.getCount()) * Double.parseDouble(mDish.getPrice());
		}
		return total;
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		if(Constantparams.method_submit.equals(reqUrl)){
			// Writing the no-data marker under "shopping" empties the saved cart after a
			// successful order.
			SharedPreferencesUtil.setString(this, "shopping", "___no_data___");
			String order_id = CityJsonUtil.getString(CityJsonUtil.getJSONData(result), "order_id");
			Bundle bundle = new Bundle();
			bundle.putString("order_id", order_id);
			bundle.putString("from", "shopping");
			// The order detail screen receives the new order_id and from = "shopping". This
			// activity then finishes, so going back does not return to the submitted cart.
			ActUtil.forwardAct(this, Center_OrderDetail.class,bundle);
			finish();
		} else if(Constantparams.method_pay.equals(reqUrl)){
			try {
				// Failures while parsing the pay response are only printed.
				TicketJsonUtil.getPayInfo(result);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		}
	}
	
	class Listener implements View.OnClickListener, PayTheBill_OrderBAdapter.CallBack {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.paythebill_order_b_btn_submit:
				// Without a session, ActUtil.fromAct is called instead of submitting.
				if(SharedPreferencesUtil.getSessionid(Center_ShoppingAct.this).equals("___no_data___")){
					ActUtil.fromAct(Center_ShoppingAct.this);
				}else {
					StringBuffer sb = new StringBuffer();
					for(int i=0;i<mDishs.size();i++){
						TicketBean mDish = mDishs.get(i);
						// Each item becomes code_count, or code_count_departure time when
						// date_type is "1". Items are joined with commas, e.g. two items give
						// "A_2,B_1_<time>".
						if("0".equals(mDish.getDate_type())){
							sb.append(mDish.getCode()+"_"+mDish.getCount());
						}else if("1".equals(mDish.getDate_type())){
							sb.append(mDish.getCode()+"_"+mDish.getCount()+"_"+mDish.getDeparture_time());
						}
						if(i+1 != mDishs.size()){
							sb.append(",");
						}
					}
					// An empty string means nothing was appended, so no order is sent.
					if(StringUtils.isNull(sb.toString())){
						_setShowToast("购物车不能为空！");
						return;
					}
					//提交订单
					mTicketHandler.submit(sb.toString());
				}
				break;
			}
		}
		@Override
		public void onUpdateTotal(ArrayList<TicketBean> mDishs) {
			// The adapter's list becomes the activity's list, keeping the submit step and the
			// total in step with the edits.
			Center_ShoppingAct.this.mDishs = mDishs;
			total = getTotal(mDishs);
			mHandler.sendEmptyMessage(0);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
