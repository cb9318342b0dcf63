/*
 * Lists orders waiting for payment, ten to a page. On resume, when needRefresh is set, page 1 is
 * requested; the XListView's load-more requests the next page. Each success reply parses the
 * orders and total, then either replaces dataList or appends to it depending on isClickMore. It
 * then messages mHandler, which sets load-more and rebinds or refreshes the adapter. Replies with
 * a total of 10 or fewer are also shown in the plain ListView with the XListView hidden. Tapping
 * an order in either list opens the order detail with a bean carrying its code and the payment
 * flag.
 */
package com.ih.mallstore.act;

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

import com.ih.mallstore.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.ticket.OrderListByTypeBean;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

/**
 * 待付款订单
 */
public class SC_PayMentOrdersAct extends SMallAppFrameAct{
	
	private LayoutInflater inflater; 
	
	/**
	 * The paging list. mListView is the plain list that replaces it for small results.
	 */
	private XListView lv_ordres;
	
	private OrderAdapter mAdapter;
	
	private BaseHandler mBaseHandler;
	
	private OrderListByTypeBean typeBean = new OrderListByTypeBean();
	
	private  ArrayList<OrderInfoBean> dataList = new  ArrayList<OrderInfoBean>();
	
	/**
	 * True while a load-more request is outstanding: the reply appends instead of replacing. It is
	 * cleared by mHandler or on failure.
	 */
	private boolean isClickMore = false;
	
	private int total = 0;
	
	private int pageIndex = 1;
	
	private ListView mListView;
	
	private TextView hint; 
	
	private View footView;
	 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.sc_app_lv_layout);
		// The "noback" extra hides the back button here and is also forwarded to the detail
		// screen.
		if(getIntent().hasExtra("noback")){
			_setLeftBackGone();
		}
		initView();
		
	}
	
	private void initView() {
		ClickLister clickLister = new ClickLister();
		_setHeaderTitle("待付款订单");
		lv_ordres = (XListView) findViewById(R.id.c_app_lv);
		// Pull-to-refresh is off; reloading happens only in onResume.
		lv_ordres.setPullRefreshEnable(false);
		mListView = (ListView) findViewById(R.id.c_app_listview);	
		// The plain list indexes dataList by position directly, unlike ClickLister, which
		// subtracts one.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(SC_PayMentOrdersAct.this, SC_HarvestOrdersDetailAct.class);
				OrderInfoBean infoBean = new OrderInfoBean();
				infoBean.setCode(dataList.get(position).getCode());
				infoBean.setPayMentOrders(true);
				if(getIntent().hasExtra("noback")){
					intent.putExtra("noback", true);	
				}
				intent.putExtra("社区参数bean", infoBean);
				intent.putExtra("center", getIntent().getBooleanExtra("center", false));
				SC_PayMentOrdersAct.this.startActivity(intent);
			}
			
		});
		lv_ordres.setXListViewListener(new XListView.IXListViewListener(){
			@Override
			public void onRefresh() {
				
			}

			@Override
			public void onLoadMore() {
				// Set before the request so the reply appends to dataList.
				isClickMore = true;
				// pageIndex is reset when the first page is reloaded on resume, so a later
				// load-more continues from page 2.
				pageIndex++;
				mGoodsHandler.getOrderListByType("1", String.valueOf(pageIndex));
			}
		});
		lv_ordres.setOnItemClickListener(clickLister);
		hint = (TextView) findViewById(R.id.hint);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh){
			isClickMore = false;
			pageIndex = 1;
			mGoodsHandler.getOrderListByType("1", "1");
		}
	}
	
	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(this, new MallCallBack(this){

		@SuppressWarnings("unchecked")
		@Override
		public void doSuccess(String method, String jsonMessage) {
			
			typeBean = MallStoreJsonUtil.getOrderListByTypeJson(jsonMessage);
			// Integer.parseInt throws on a missing or non-numeric total.
			total = Integer.parseInt(typeBean.getTotal());
			// For example, a total of 7 fits one page, so the plain list is shown with its own
			// adapter.
			if (total <= 10) {
				dataList = typeBean.getOrderInfoList();
				total = Integer.parseInt(typeBean.getTotal());
				lv_ordres.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mAdapter = new OrderAdapter(dataList);
				mListView.setAdapter(mAdapter);
			}
			
			ArrayList<OrderInfoBean> newList = new ArrayList<OrderInfoBean>();
			// For example, 10 rows plus a page 2 of 10 orders gives 20 rows.
			if(isClickMore){
				newList = typeBean.getOrderInfoList();
				for(int i = 0 ; i<newList.size(); i++){
					dataList.add(newList.get(i));
				}
				lv_ordres.stopLoadMore();
			}else{
				dataList = typeBean.getOrderInfoList();
			}
			if (dataList.size() <= 10) {
				total = Integer.parseInt(typeBean.getTotal());
			}
			// The handler was created on the main thread during activity setup, so the list
			// updates run there.
			mHandler.sendEmptyMessage(0);
		}
		
		@Override
		public void doFailure(String method, String jsonMessage) {
			lv_ordres.stopLoadMore();
			if(isClickMore){
				isClickMore = false;
				// Undoes the pageIndex increment so the next load-more asks for the same page
				// again.
				pageIndex--;
			}
			super.doFailure(method, jsonMessage);
		}
		@Override
		public void doHTTPException(String method, String jsonMessage) {
			lv_ordres.stopLoadMore();
			if(isClickMore){
				isClickMore = false;
				pageIndex--;
			}
			super.doHTTPException(method, jsonMessage);
		}
	});
	
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// Load-more stays on while rows are fewer than total; for example, 20 of 35 keeps it
			// on.
			if(dataList.size() < total) {
				lv_ordres.setPullLoadEnable(true);
			}else{
				lv_ordres.setPullLoadEnable(false);
			}
			// An append only notifies the existing adapter; a first-page load binds a new adapter
			// to the XListView.
			if(isClickMore){
				mAdapter.notifyDataSetChanged();
				isClickMore=false;
			}else{
				mAdapter = new OrderAdapter(dataList);
				lv_ordres.setAdapter(mAdapter);
			}
			// The empty-list hint appears only when the server total is 0.
			if (total == 0) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("暂时没有待支付订单，您可以继续购物");
			}
		}
	};
	
	
	private class OrderAdapter extends BaseAdapter{
		
		final ArrayList<OrderInfoBean> dataList;
		
		public OrderAdapter(ArrayList<OrderInfoBean> ordersList) {
			dataList = ordersList;
		}
		@Override
		public int getCount() {
			// Returns the list size in both branches.
			return dataList.size() > 0 ? dataList.size() : dataList.size(); 
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows carry their ViewHolder in the tag, so views are looked up once per
			// inflated row.
			View view = convertView;
			 ViewHolder vh = null;
			 if(view==null){
				 view = inflater.inflate(R.layout.sc_harvest_orders_item_layout, null);
				 vh = new ViewHolder();
				 vh.tv_date = (TextView) view.findViewById(R.id.h_harvest_orders_item_date_iv);
				 vh.tv_number = (TextView) view.findViewById(R.id.h_harvest_orders_item_number_iv);
				 vh.tv_price = (TextView) view.findViewById(R.id.h_harvest_orders_item_price_iv);
				 view.setTag(vh);
			 }else {
				 vh = (ViewHolder) view.getTag();				 
			 }
			 vh.tv_date.setText("订单时间："+dataList.get(position).getTimestamp());
			 vh.tv_number.setText("订单编号："+dataList.get(position).getCode());
			 vh.tv_price.setText("￥"+dataList.get(position).getAmount());

			return view;
		}
		
		class ViewHolder{
			TextView tv_date;
			TextView tv_number;
			TextView tv_price;
		}
	}
	
	private class ClickLister implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			intent.setClass(SC_PayMentOrdersAct.this, SC_HarvestOrdersDetailAct.class);
			OrderInfoBean infoBean = new OrderInfoBean();
			// Subtracts one from the list position before indexing dataList, so the first data row
			// is at position 1.
			infoBean.setCode(dataList.get(position-1).getCode());
			if(getIntent().hasExtra("noback")){
				intent.putExtra("noback", true);	
			}
			infoBean.setPayMentOrders(true);
			intent.putExtra("社区参数bean", infoBean);
			intent.putExtra("center", getIntent().getBooleanExtra("center", false));
			SC_PayMentOrdersAct.this.startActivity(intent);
		}
		
	}
	
}
