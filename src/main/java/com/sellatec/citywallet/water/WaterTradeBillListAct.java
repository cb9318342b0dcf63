/*
 * Shows a list of water payment records passed in as a JSON string, and opens one record in the
 * detail screen when tapped. onCreate parses the intent's "HallBean" extra into datalist, then
 * initView binds that list through OrderListAdapter to the pull-to-refresh list view. A tap hands
 * the chosen WaterTradeBean, with type set to false, to Waterdetail, which renders it as a history
 * record. The list is filled only from the intent; its refresh and load-more callbacks fetch
 * nothing.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.WaterTradeBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class WaterTradeBillListAct extends SMallAppFrameAct implements HttpCallback{

	MTXListView  waterBillList;
	HallHandler handler;
	
	/**
	 * Starts empty so the adapter has a list object even when parsing throws; onCreate replaces it
	 * with the parsed records before initView gives it to the adapter.
	 */
	ArrayList<WaterTradeBean> datalist = new ArrayList<WaterTradeBean>();
	
	OrderListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.water_bill_trade_jiao_yi_message_list_act);
		Intent intent = this.getIntent();
		intent.getExtras();
		// The handler is created, but nothing on this screen sends a request through it, which is
		// why httpCallback is empty.
		handler = new HallHandler(this,this);
		// Waterquery stores the raw payment-records response under this key before it starts this
		// screen.
		String result = intent.getStringExtra("HallBean");
		try{
		    datalist  = CityJsonUtil.parseWaterTradeBills(result);
		}catch(Exception e ){
		}
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		_setHeaderTitle("缴费记录");
		waterBillList = (MTXListView) findViewById(R.id.mtticketsOrderList);

		adapter = new OrderListAdapter(datalist);
		waterBillList.setAdapter(adapter);
		waterBillList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Reuses this screen's own launch intent, so extras already on it, such as
				// HallBean, travel along. Setting type to false overwrites any earlier value, so
				// Waterdetail takes its history branch and reads the bean instead of parsing
				// bills.
				Intent intent = getIntent();
				intent.putExtra("type", false);
				// the list has a header row, so positions are shifted by one
				intent.putExtra("WaterTradeBean",datalist.get(position-1));
				intent.setClass(WaterTradeBillListAct.this, Waterdetail.class);
				startActivity(intent);
			}
			
		});
		waterBillList.setPullLoadEnable(true);
		// Both gestures end their animation at once, so pulling down neither reloads nor appends
		// records.
		waterBillList.setXListViewListener(new MTXListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				waterBillList.stopRefresh();
			}

			@Override
			public void onLoadMore() {
				waterBillList.stopLoadMore();
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Binds each WaterTradeBean to one row. It holds the same list object the activity parsed, so
	 * the row count and the row contents follow datalist.
	 */
	class OrderListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<WaterTradeBean> datalist;
		public OrderListAdapter(ArrayList<WaterTradeBean> datas) {
			this.datalist = datas;
			mInflater = LayoutInflater.from(WaterTradeBillListAct.this);
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and then reused; the ViewHolder stored in the tag saves the
			// six findViewById lookups on later binds.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b1_jiao_yi_message_list_item_act, null);
				holder = new ViewHolder();
				holder.mSecond = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_second);
				holder.mDay = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_day);
				holder.mYear = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_year);
				holder.mDescrip = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_descrip);
				holder.mMoney = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_money);
				holder.mBalaence = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_balance);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String time = datalist.get(position).getbillTime();
			// The bill time is split into at least three parts, which fill the year, day and time
			// fields in that order.
			String s[] = ZYActUtil.getSplitTimeSecond(time);
			holder.mYear.setText(s[0]);
			holder.mDay.setText(s[1]);
			holder.mSecond.setText(s[2]);
			
			// Amounts go through ZYActUtil.format and are then shown with a yuan sign in front.
			String money =  ZYActUtil.format(datalist.get(position).getamt());
			holder.mMoney.setText("￥"+money);
			String balance =  ZYActUtil.format(datalist.get(position).getamt());
			holder.mBalaence.setText("￥"+balance);
			holder.mDescrip.setText( datalist.get(position).getbillType());
			return convertView;
		}

		private final class ViewHolder {
			TextView mSecond, mDay, mYear, mDescrip, mMoney, mBalaence;

		}
	}
}
