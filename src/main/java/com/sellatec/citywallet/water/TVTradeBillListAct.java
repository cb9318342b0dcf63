/*
 * Lists cable TV payment records from a JSON string passed in the launching intent under
 * "HallBean". onCreate parses it once into datalist, which the adapter shares by reference, and a
 * tapped row is forwarded to TVdetail as a single record. Pull-to-refresh and load-more are
 * enabled on the list, but both handlers only stop their indicators, so the rows never change
 * after they are first built.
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
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class TVTradeBillListAct extends SMallAppFrameAct implements HttpCallback{
	MTXListView electricBillList;
	HallHandler handler;
	OrderListAdapter adapter;
	ArrayList<ElectricTradeBean> datalist=new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_bill_trade_jiao_yi_message_list_act);
		Intent intent=getIntent();
		intent.getExtras();
		handler=new HallHandler(this,this);
		String result=intent.getStringExtra("HallBean");
		// If parsing throws, the exception is dropped and datalist keeps its initial empty list,
		// so the screen shows no rows instead of failing.
		try {
			datalist=CityJsonUtil.parseElectricTradeBills(result);
		} catch (Exception e) {
		}
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initView(){
		_setHeaderTitle("缴费记录");
		electricBillList=(MTXListView) findViewById(R.id.mtticketsOrderList);
		adapter=new OrderListAdapter(datalist);
		electricBillList.setAdapter(adapter);
		electricBillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The activity's own intent is reused, so extras it already carries travel on to
				// TVdetail; "type" set to false makes TVdetail show a read-only history record
				// instead of an arrears bill.
				Intent intent=getIntent();
				intent.putExtra("type", false);
				intent.putExtra("ElectricTradeBean", datalist.get(position - 1)); 
				intent.setClass(TVTradeBillListAct.this, TVdetail.class);
				startActivity(intent);
			}
			
		});
		
		electricBillList.setPullLoadEnable(true);
		electricBillList
				.setXListViewListener(new MTXListView.IXListViewListener() {

					/**
					 * 下拉刷新
					 */
					@Override
					public void onRefresh() {
						electricBillList.stopRefresh();
					}

					/**
					 * 上拉加载
					 */
					@Override
					public void onLoadMore() {

						electricBillList.stopLoadMore();

					}
				});

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
	
	/**
	 * Backed by the same list object as the activity's datalist field, so its row count is
	 * datalist.size().
	 */
	class OrderListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<ElectricTradeBean> datalist;

		public OrderListAdapter(ArrayList<ElectricTradeBean> datalist) {

			this.datalist = datalist;
			mInflater = LayoutInflater.from(TVTradeBillListAct.this);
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
			ViewHolder vh;
			// Rows are inflated once and then reused; the ViewHolder stored as the tag saves
			// repeating the findViewById lookups when a recycled convertView comes back.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.b1_jiao_yi_message_list_item_act, null);

				vh = new ViewHolder();
				vh.mSecond = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_second);// 秒
				vh.mDay = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_day);// 天
				vh.mYear = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_year);// 年
				vh.mDescrip = (TextView) convertView.findViewById(R.id.b1_jiao_yi_message_list_item_descrip); // 描述
				vh.mMoney = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_money);// 金额
				vh.mBalaence = (TextView) convertView
						.findViewById(R.id.b1_jiao_yi_message_list_item_balance);// 余额
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			String time=datalist.get(position)
					.getbillTime();
			// getSplitTimeSecond is expected to return at least three parts of the bill time:
			// index 0 goes to the year view, 1 to the day view and 2 to the second view.
			String data[]=ZYActUtil.getSplitTimeSecond(time);
			vh.mYear.setText(data[0]);
			vh.mDay.setText(data[1]);
			vh.mSecond.setText(data[2]);
			// Amounts are formatted by ZYActUtil.format and prefixed with a yuan sign before
			// display.
			String money=ZYActUtil.format(datalist.get(position).getamt());
			vh.mMoney.setText("￥"+money);
			String balance=ZYActUtil.format(datalist.get(position).getamt());
			vh.mBalaence.setText("￥"+balance);
			vh.mDescrip.setText(datalist.get(position).getbillType());
			
			return convertView;
		}

		private final class ViewHolder {

			public TextView mSecond;
			public TextView mDay;
			public TextView mYear;
			public TextView mDescrip;
			public TextView mMoney;
			public TextView mBalaence;
		}

	}

}
