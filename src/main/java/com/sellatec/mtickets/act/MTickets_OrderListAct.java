/*
 * Shows the user's ticket orders in a pull-to-load list, fetching pages through MTicketHandler and
 * appending each response to datalist. onResume sends the first request when the inherited
 * needRefresh flag is set, and onLoadMore sends later ones. Both pass last_id as the paging cursor
 * and toRefund as a filter. httpCallback parses the reply, appends it, advances last_id and clears
 * isloading so another page can be requested. The inner adapter draws each order with its tickets
 * laid out three per row, and tapping an order opens its detail screen.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.MTSampleUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class MTickets_OrderListAct extends MTickets_AppFrameAct{
	MTXListView mtticketsOrderList;
	OrderListAdapter adapter;
	MTicketHandler handler;
	ArrayList<TicketOrdersBean> datalist = new ArrayList<TicketOrdersBean>();
	
	/**
	 * Id of the last order received, sent with each request so the next page starts after it;
	 * empty until the first reply arrives.
	 */
	String last_id = "";
	/**
	 * Gap in pixels (2dp, converted in onCreate) used as the top padding of each ticket row and
	 * the left margin of each ticket.
	 */
	int distance = 0;
	private ImageLoader imageDownloader;
	
	/**加载图片的设置**/
	private DisplayImageOptions option = ImageUtil.getImageOptions();
	/**
	 * True while a load-more request is pending; set in onLoadMore and cleared in httpCallback, so
	 * repeated pulls send only one request at a time.
	 */
	private boolean isloading = false;
	private boolean toRefund = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_orderlist);
		
		Bundle b = getIntent().getExtras();	
		if(b!=null){
			// Only the presence of the refund key matters; its value is never read.
			toRefund = b.containsKey("refund");	
		}
		
		MTickets_MerchantListAct.logScreenSize(this); 

		ActUtil.initImageLoader(this);
		imageDownloader = ImageLoader.getInstance();
		
		initView();
		
		handler = new MTicketHandler(this,this);
		distance = ImageUtil.dip2px(this, 2);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh is inherited; it is reset after triggering one request, so returning to this
		// screen does not fetch the same page again.
		if(needRefresh){
			handler.getOrderList(last_id,toRefund);
			needRefresh = false;
		}
	}
	
	private void initView(){
		mtticketsOrderList = (MTXListView) findViewById(R.id.mtticketsOrderList);
		adapter = new OrderListAdapter(datalist);
		mtticketsOrderList.setAdapter(adapter);
				
		mtticketsOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					// Reuses this activity's own intent, so its extras, such as refund, travel to
					// the detail screen together with order_id.
					Intent intent = getIntent();
					intent.setClass(MTickets_OrderListAct.this, MTickets_OrderDetailAct.class);
					// position-1 maps list row 1 to datalist index 0, because the list's row 0 is
					// not an order.
					intent.putExtra("order_id", datalist.get(position-1).getOrder_id());
					startActivity(intent);
			}
		});
		
		mtticketsOrderList.setPullLoadEnable(true);
		mtticketsOrderList.setXListViewListener(new MTXListView.IXListViewListener(){
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				if(!isloading){
					handler.getOrderList(last_id,toRefund);
					isloading = true;
				}
				// The footer's loading state stops at once; new rows appear later, when
				// httpCallback notifies the adapter.
				mtticketsOrderList.stopLoadMore();
			}
			
		});
		
	}

	class OrderListAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private ArrayList<TicketOrdersBean> datalist;
		
		public OrderListAdapter(ArrayList<TicketOrdersBean> datalist){
			this.datalist = datalist;
			inflater = LayoutInflater.from(MTickets_OrderListAct.this);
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
			ViewHolder vh ;
			if(convertView == null){
				convertView = inflater.inflate(R.layout.mtickets_orderlist_item,null);
				
				vh = new ViewHolder();
				vh.mticketsOrderId = (TextView) convertView.findViewById(R.id.mticketsOrderId);
				vh.mticketsOrderPrice = (TextView) convertView.findViewById(R.id.mticketsOrderPrice);
				vh.mticketsOrderTime = (TextView) convertView.findViewById(R.id.mticketsOrderTime);
				vh.mticketsOrderAmount = (TextView) convertView.findViewById(R.id.mticketsOrderAmount);
				vh.mticketsOrderTickets = (LinearLayout) convertView.findViewById(R.id.mticketsOrderTickets);
				vh.mticketsSName = ((TextView)convertView.findViewById(R.id.mticketsSName));
				convertView.setTag(vh);
			}else {
				vh = (ViewHolder) convertView.getTag();
			}
			
			TicketOrdersBean item = datalist.get(position);
			vh.mticketsOrderId.setText(item.getOrder_id());
			vh.mticketsSName.setText(item.getSupplyerName());
			vh.mticketsOrderPrice.setText("￥"+ActUtil.divideDecimal(item.getOrder_amount()));
			vh.mticketsOrderTime.setText(item.getTime());
			vh.mticketsOrderAmount.setText(item.getNum());
		
			//ticket息
			vh.mticketsOrderTickets.removeAllViews();
			ArrayList<MTicketBean> ticketlist = item.getTicketlist();
			LinearLayout itemLayout = null;
			for(int i=0;i<ticketlist.size();i++){
				// Tickets are grouped three per horizontal row: a finished row is attached
				// whenever a new group starts, and the last, possibly partial, row is attached
				// after the loop. With 7 tickets, rows start at i=0, 3 and 6, giving rows of 3, 3
				// and 1.
				if (i % 3 == 0 && i!= 0) {
					vh.mticketsOrderTickets.addView(itemLayout);
				}
				if (i % 3 == 0 ) {
					itemLayout = new LinearLayout(MTickets_OrderListAct.this);
					itemLayout.setOrientation(LinearLayout.HORIZONTAL);
					itemLayout.setPadding(0, distance, 0, 0);
				}
				View view = inflater.inflate(R.layout.mticket_orderlist_ticket, null);
				// Each ticket cell is three elevenths of the screen width and a quarter of its
				// height; the integer division happens first, so a 1080-pixel width gives
				// 1080/11=98, times 3 = 294 pixels.
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ConstantUtil.SCREEN_WIDTH/11*3,ConstantUtil.SCREEN_HEIGHT/4);
				llp.leftMargin=distance;
				ImageView itemPic = (ImageView) view.findViewById(R.id.itemPhoto);
				imageDownloader.displayImage(ticketlist.get(i).getPic()+"!infopic158", itemPic, option);
				
				TextView itemNum = (TextView) view.findViewById(R.id.itemNum);
				itemNum.setText(ticketlist.get(i).getCount());
				
				TextView itemName = (TextView) view.findViewById(R.id.itemName);
				itemName.setText(ticketlist.get(i).getName());
				
				TextView itemPrice = (TextView) view.findViewById(R.id.itemPrice);
				itemPrice.setText("￥"+ActUtil.divideDecimal(ticketlist.get(i).getPrice()));
				
				
				ImageView itemStatus = (ImageView) view.findViewById(R.id.itemStatus);
			
				itemLayout.addView(view, llp);
				
				itemStatus.setImageResource(MTSampleUtil.getOrderStatusResIDNew(ticketlist.get(i).getStatus()));
			}
			// itemLayout is null only when the order has no tickets, in which case no row is
			// added.
			if (itemLayout != null) vh.mticketsOrderTickets.addView(itemLayout);
			
			return convertView;
		}

		class ViewHolder {
			TextView mticketsOrderId;
			TextView mticketsOrderPrice;
			TextView mticketsOrderTime;
			TextView mticketsOrderAmount;
			LinearLayout mticketsOrderTickets;
			TextView mticketsSName;
		}
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Each reply is appended rather than replacing the list; an empty reply leaves last_id
		// unchanged.
		datalist.addAll(MTicketJsonUtil.getOrderList(result));
		if(datalist.size()>0){
			last_id = datalist.get(datalist.size()-1).getId();
		}
		adapter.notifyDataSetChanged();
		isloading = false;
	}
	@Override
	protected void onDestroy() {
		// Frees the bitmaps the image loader cached in memory for the ticket pictures.
		imageDownloader.clearMemoryCache();
		super.onDestroy();
	}
	
}
