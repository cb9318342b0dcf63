/*
 * Shows one order: a header with its id, status, total, ticket count, supplier and creation time,
 * followed by one row per ticket. onCreate reads "order_id" from the starting intent and requests
 * the order. httpCallback parses the response into orderdata and refreshes the header; on the
 * first response it builds the adapter around the ticket list, and after that it appends to that
 * list. Tapping a ticket opens a ticket screen for result, and a returned result code of 3 clears
 * the rows and requests the same order again.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.bean.MTicketItem;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.MTSampleUtil;

import java.util.ArrayList;

public class MTickets_OrderDetailAct extends MTickets_AppFrameAct{
	MTicketHandler handler;
	boolean isfirst=true;
	/**
	 * Indexed by the numeric order status to get the status label.
	 */
	String typeNames[];
	ListView mtticketsOrderDetailList;
	View mTopView;
	OrderDetailListAdapter adapter;
	private ImageLoader imageDownloader;
	private String orderid="";
	
 	/**
 	 * An empty bean until the first response replaces it.
 	 */
 	TicketOrdersBean orderdata=new TicketOrdersBean();
 	/**
 	 * After the first response this is the same list the adapter holds, so later clear and addAll
 	 * calls show up after a notify.
 	 */
 	ArrayList<MTicketBean> datalist=new ArrayList<MTicketBean>();
 	
 	private DisplayImageOptions option = ImageUtil.getImageOptions();//图片的属性
 	private boolean toRefund=false;
  	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.mtickets_orderdetail);
 		imageDownloader = ImageLoader.getInstance();
  		initView();
  		typeNames=MTSampleUtil.orderstatus;
 		handler=new MTicketHandler(this,this);
 		// Kept so onActivityResult can request the same order again.
 		orderid=getIntent().getStringExtra("order_id");
 		handler.getOrderDetail(orderid);
 	}

 	private void initView(){

 		mtticketsOrderDetailList=(ListView)findViewById(R.id.mtticketsOrderList);
 		mtticketsOrderDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Position 0 is the header, so list position 2 maps to datalist index 1.
				if(arg2!=0){
					// Reuses this screen's own intent, so its existing extras such as order_id go
					// along with the added ones.
					Intent intent=getIntent();
					intent.setClass(MTickets_OrderDetailAct.this, MTicket_CenterTicketList.class);
					intent.putExtra("ticketlist",datalist.get(arg2-1));
					intent.putExtra("suppliername",orderdata.getSupplyerName());
					// Request code 12 is matched in onActivityResult.
					startActivityForResult(intent, 12);
				}
			}
 		});
 	}
 	@Override
 	public void httpCallback(String reqUrl, String result) {
 		// Each response replaces orderdata entirely; only the ticket rows accumulate.
 		orderdata=MTicketJsonUtil.getOrderDetail(result) ;
 		if(isfirst){
 			setTopView();
 			// The adapter is created even when the order has no tickets, so the header still shows.
 			datalist=orderdata.getTicketlist();
 			adapter=new OrderDetailListAdapter(datalist);
 			mtticketsOrderDetailList.setAdapter(adapter);
 			isfirst=false;
 		}else{
 			setTopView();
 			datalist.addAll(orderdata.getTicketlist());
 			adapter.notifyDataSetChanged();
 		}
 	}
 	private void setTopView(){

 		// First called before setAdapter. The header must already be added at that point for ListView to
 		// show it. Later calls refresh the same header view.
 		if(mTopView==null){
 			// Inflated once and then reused, so refreshes rewrite the same header.
 			mTopView=LayoutInflater.from(this).inflate(R.layout.mtickets_detaillist_header, null);
 		}

 		TextView mticketsOrderId=(TextView)mTopView.findViewById(R.id.mticketsOrderId);
 		mticketsOrderId.setText(orderdata.getOrder_id());

 		TextView mticketsOrderStatus=(TextView)mTopView.findViewById(R.id.mticketsOrderStatus);
 		
 		// A status of "1" shows typeNames[1].
 		mticketsOrderStatus.setText(typeNames[Integer.valueOf(orderdata.getOrder_status())]);//订单状态
 		
 		final Button mticketsPayBtn=(Button)mTopView.findViewById(R.id.mticketsPayBtn);
 		
 		TextView mticketsOrderPrice=(TextView)mTopView.findViewById(R.id.mticketsOrderPrice);
 		mticketsOrderPrice.setText("￥"+ActUtil.divideDecimal(orderdata.getOrder_amount()));//总价
 		
 		TextView mticketsOrderAmount=(TextView)mTopView.findViewById(R.id.mticketsOrderAmount);
 		mticketsOrderAmount.setText(orderdata.getNum());
 		// The header count check stops later refreshes from adding the same header twice.
 		if(mtticketsOrderDetailList.getHeaderViewsCount()==0){
 			mtticketsOrderDetailList.addHeaderView(mTopView);
 		}
 		
 		TextView mticketsSName=(TextView)mTopView.findViewById(R.id.mticketsSName);
 		mticketsSName.setText(orderdata.getSupplyerName());
 		
 		TextView mticketsOrderCreate=(TextView)mTopView.findViewById(R.id.mticketsOrderCreate);
 		mticketsOrderCreate.setText(orderdata.getTime());

 		// 订单状态为1时显示支付按钮，否则隐藏
 		if(orderdata.getOrder_status().equals("1")){
 			mticketsPayBtn.setVisibility(View.VISIBLE);
 			mticketsPayBtn.setText("去支付");
 			// The listener is reattached on each refresh and reads orderdata when clicked, so it
 			// pays for the latest amount.
 			mticketsPayBtn.setOnClickListener(new View.OnClickListener(){

 				@Override
 				public void onClick(View v) {
 					try {
 						// The target class name comes from XmlParse and is loaded through the
 						// app's class loader. If the class is not found, the stack trace is
 						// printed and no screen opens.
 						Class mLoadClass = getClassLoader().loadClass(XmlParse.getIntentPayAction(MTickets_OrderDetailAct.this));
 						Intent intent=new Intent(MTickets_OrderDetailAct.this, mLoadClass);
 						// This is the product code saved by the merchant list screen.
 						intent.putExtra("Produce_code", SharedPreferencesUtil.getString(MTickets_OrderDetailAct.this, "Produce_code_MTicket"));// Procode
 						intent.putExtra("Amount", ActUtil.divideDecimal(orderdata.getOrder_amount()));// 价格
 						intent.putExtra("Order", orderdata.getOrder_id());// 订单					
 						MTickets_OrderDetailAct.this.startActivity(intent);
 					} catch (ClassNotFoundException e) {
 						e.printStackTrace();
 					}
 				}
 			});
 		}else{
 			mticketsPayBtn.setVisibility(View.GONE);
 		}
	}

 	@Override
 	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 		super.onActivityResult(requestCode, resultCode, data);
 		//处理完成返回
 		if(requestCode==12&&resultCode==3){
 			// The rows are cleared first so the reload's addAll does not duplicate tickets. The
 			// null check covers a result that arrives before the first response.
 			datalist.clear();
 			if(adapter!=null){
 				adapter.notifyDataSetChanged();
 			}
 			handler.getOrderDetail(orderid);
 		}
 	}
	
 	class OrderDetailListAdapter extends BaseAdapter{
 		private LayoutInflater inflater;
 		private ArrayList<MTicketBean> datalist;
 		public OrderDetailListAdapter(ArrayList<MTicketBean> datalist){
 			this.datalist=datalist;
 			inflater=LayoutInflater.from(MTickets_OrderDetailAct.this);
 		}
 		@Override
 		public int getCount() {
 			return datalist.size();
 		}

 		@Override
 		public Object getItem(int arg0) {
 			return arg0;
 		}

 		@Override
 		public long getItemId(int arg0) {
 			return 0;
 		}

 		@Override
 		public View getView(int position, View v, ViewGroup parent) {
 			ViewHolder vh;
 			// A recycled row reuses its holder instead of looking its views up again.
 			if(v==null){
 				v=inflater.inflate(R.layout.mtickets_orderdetail_item, null);
 				vh=new ViewHolder();
 				vh.price=(TextView)v.findViewById(R.id.mticketPrice);
 				vh.location=(TextView)v.findViewById(R.id.mticketLocation);
 				vh.provice=(TextView)v.findViewById(R.id.mticketCity);
 				vh.time=(TextView)v.findViewById(R.id.mticketTime);
 	 			vh.mticketImage=(ImageView)v.findViewById(R.id.mticketImage);
 				
 	 			v.setTag(vh);
 			}else{
 				vh=(ViewHolder)v.getTag();
 			}
 			final MTicketBean bean=datalist.get(position);

 			imageDownloader.displayImage(bean.getPic(), vh.mticketImage, option);// 图片路径
 			// The listener is reattached on every bind, so a recycled row opens the current
 			// ticket's supplier.
 			vh.mticketImage.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MTickets_OrderDetailAct.this, MTickets_MerchantDetailAct.class);
					intent.putExtra("sid", bean.getSupplyerid());
					startActivity(intent);
				}
 			});
 			
 			// A price followed by "x2" means two tickets at that price.
 			vh.price.setText(ActUtil.divideDecimal(bean.getPrice())+"x"+bean.getCount());//价格
 			// Name and departure time come from the first item only, and the address is set only
 			// in this branch.
 			if (bean.getmTickeItems().size()>0) {
 	 			vh.location.setText(bean.getmTickeItems().get(0).getName());
 	 			vh.provice.setText(bean.getAddress());
 	 			vh.time.setText(bean.getmTickeItems().get(0).getDeparture_time());
			}
 			return v;
 		}
 		
 		class ViewHolder{
 			TextView name;
 			TextView location;
 			TextView provice;
 			TextView time;
 			TextView price;
 			ImageView mticketImage;
 		}
 	}

}
