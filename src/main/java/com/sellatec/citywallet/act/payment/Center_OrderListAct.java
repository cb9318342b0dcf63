/*
 * Shows the user's orders in a list and opens a detail screen for a tapped row. onCreate sets up
 * the ListView and asks mEbpServiceReqHandler for the order list. The reply arrives through
 * httpCallback, which parses it into list and then signals mHandler. The handler builds a new
 * ListAdapter over list and attaches it. Row taps pass the matching TicketOrdersBean on to
 * PayPhone_OrderDetailAct.
 */
package com.sellatec.citywallet.act.payment;

import com.ih.paywallet.bean.TicketOrdersBean;
import com.ih.paywallet.bean.QueryOrderBean;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.SampleUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameActNew;

import java.io.Serializable;
import java.util.ArrayList;

public class Center_OrderListAct  extends AppFrameActNew{

	public static final String TITLE_NAME = "订单列表";
	
	/**
	 * Shared by the parser, the adapter and the click listener; parseOrderList appends to it
	 * rather than replacing it.
	 */
	private ArrayList<TicketOrdersBean> list=new ArrayList<TicketOrdersBean>();
	private ListAdapter mAdapter;

	private LayoutInflater mInflater;
	private ListView mListView;

	private QueryOrderBean mQueryOrderBean;
	private int total = 0;
	private View footView;
	private boolean isClickMore = false;
	private boolean isRefresh = false;

	public Center_OrderListAct() {
		super(0);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		if("ih.ebp.query.getOrderList".equals(reqUrl)){
			try {
				// The return value is ignored because the parser fills list in place.
				CampusServiceParseJson.parseOrderList(result, list);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
			// Sent whatever the outcome, including after any of the three exceptions, so the list
			// shows whatever entries were added.
			mHandler.sendEmptyMessage(0);
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.ebp_order_list_act);
        
        initView();
        // Called after initView, so mListView is already assigned when mHandler sets the adapter.
        mEbpServiceReqHandler.getOrderList();

    }
    
	/**
	 * 初始化View
	 */
	private void initView() {
		Listener listener = new Listener();

		mListView = (ListView)findViewById(R.id.at_order_list_list);
		mListView.setOnItemClickListener(listener);
	}
	
    //监听事件
    class Listener implements AdapterView.OnItemClickListener {
    	
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //列表点击事件
			
			Intent intent = new Intent();
			intent.setClass(Center_OrderListAct.this, PayPhone_OrderDetailAct.class);
			// position indexes list directly because the adapter shows list with no header rows;
			// the bean is passed under the key "bean".
			intent.putExtra("bean", (Serializable) list.get(position));
			startActivity(intent);
		}

	}
	
	/**
	 *  定义ListView的适配器
	 *
	 */
	class ListAdapter extends BaseAdapter {

		private LayoutInflater mLayoutInflater;
		private ArrayList<TicketOrdersBean> mList;
		private Context mContext;
		
		public ListAdapter(Context ctx, ArrayList<TicketOrdersBean> objects) {
			mContext = ctx;
			mList = objects;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is not reused.
			View v = mLayoutInflater.inflate(R.layout.ebp_order_list_item, null);
			ListHolder mListHolder = new ListHolder();				
			mListHolder.mOrderIDTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_orderid);
			mListHolder.mTimeTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_time);
			mListHolder.mDateTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_date);
			mListHolder.mDayTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_day);
		
			mListHolder.mPriceTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_price);
			mListHolder.mStateIv = (TextView)v.findViewById(R.id.at_order_list_item_iv_state);			
			mListHolder.mPayTv = (TextView)v.findViewById(R.id.at_order_list_item_tv_pay);
			
			TicketOrdersBean bean = mList.get(position);
			
			mListHolder.mOrderIDTv.setText(bean.getOrderName());
			mListHolder.mTimeTv.setText(bean.getTime());
			mListHolder.mDateTv.setText(bean.getDate());
			mListHolder.mDayTv.setText(bean.getDay());
			
			// Amounts are formatted with ActUtil.twoDecimal before display.
			mListHolder.mPayTv.setText(ActUtil.twoDecimal(bean.getActualPay()));

			mListHolder.mPriceTv.setText(ActUtil.twoDecimal(bean.getPrice()));
			// The status string and the state view are passed together to
			// SampleUtil.getOrderStatusResID; its return value is not used.
			SampleUtil.getOrderStatusResID(bean.getOrderStatu(),mListHolder.mStateIv);
		    return v;
		}
		
		class ListHolder {
			TextView mFromCityTv;
			TextView mToCityTv;
			TextView mOrderIDTv;
			TextView mTimeTv;
			TextView mDateTv;
			TextView mDayTv;
			TextView mPriceTv;
			TextView mStateIv;
			TextView mPayTv;
		}
	}
	
	/**
	 * Created on the main thread when the activity is constructed, so handleMessage runs there;
	 * any message, whatever its what value, rebuilds the adapter over the current contents of
	 * list.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			mAdapter = new ListAdapter(Center_OrderListAct.this, list);
			mListView.setAdapter(mAdapter);
		}
	};
	
}
