/*
 * Shows hotel orders parsed from the JSON string in the launching intent's "result" extra, one row
 * per order through an inner BaseAdapter. Tapping a row stores that order's city, address and
 * phone on the dialog object and sends an HTTP request for the order's detail. One shared
 * AjaxCallBack checks each response for an error flag. It shows errors in a single replaceable
 * message dialog and passes good responses to httpCallback by request name. httpCallback handles
 * cancel results and list reloads, and parses anything else as an order detail. It then adds the
 * stored hotel fields and opens the detail screen.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.bean.GetHotelOrderDetailBean;
import braviria.com.cn.bean.GetOrderListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.view.HotelOrderListDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单列表
 * @ClassName: HotelOrderListAct 
 */
public class HotelOrderListAct extends HotelAppFrameAct{
	/**
	 * Set by initData and later reused by httpCallback as the Intent that opens the detail screen,
	 * so it still carries the extras it arrived with.
	 */
	private Intent intent;
	/**
	 * Starts as an empty list so the adapter has rows to count even when parsing fails; initData
	 * replaces the reference rather than filling this list.
	 */
	private List<GetOrderListBean> ordersList = new ArrayList<GetOrderListBean>();
	private LayoutInflater inflater;
	private ListView lv_order;
	private HotelOrderListDialog hotelOrderListDialog;
	/**
	 * Overwritten on every parsed detail response, then passed to the detail screen.
	 */
	private GetHotelOrderDetailBean orderPartnerBean = new GetHotelOrderDetailBean();
	private CustomProgressDialog mPrgDlg;
	/**
	 * Holds the one message dialog at a time; each new error or cancel message replaces it.
	 */
	private Pay_DialogAct dialogNew;
	
	public HotelOrderListAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_list);
		// initData must run first because initView builds the adapter from ordersList.
		initData();
		initView();
	}

	private void initData() {
		intent = getIntent();
		// The caller supplies the order-list JSON under "result"; on a list reload, httpCallback
		// swaps in a new Intent carrying fresh JSON under the same key.
		String result = intent.getStringExtra("result");
		try {
			// Any of the three parse exceptions is only printed, so ordersList keeps its previous
			// value.
			ordersList = JsonUtil.getOrderListJsonBraviria(result);
		} catch (GlbsHttpRequestFailureException e) {
			e.printStackTrace();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		_setTitle("订单列表");
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ClickListener l = new ClickListener();
		lv_order = (ListView) this.findViewById(R.id.hotel_order_list_lv);
		lv_order.setOnItemClickListener(l);
		// The adapter keeps the list reference given here, so a new adapter is needed whenever
		// initData assigns a new list.
		lv_order.setAdapter(new OrderAdapter(ordersList));
		// Besides displaying, this dialog object carries the tapped order's city, address and
		// phone until the detail response arrives.
		hotelOrderListDialog = new HotelOrderListDialog(this);
	}
	
	private class OrderAdapter extends BaseAdapter {
		final List<GetOrderListBean> dataList;
		public OrderAdapter(List<GetOrderListBean> ordersList) {
			this.dataList = ordersList;
		}
		@Override
		public int getCount() {
			// Returns the list size; an empty list gives zero rows.
			return dataList.size() > 0 ? dataList.size() : 0;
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
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// Inflates a row only when the ListView has no recycled view to offer; the holder
			// stored as the tag saves repeating the findViewById lookups on reuse.
			if (v == null) {
				v = inflater.inflate(R.layout.hotel_order_item_layout, null);
				vh = new ViewHolder();
				vh.tv_hotelName = (TextView) v.findViewById(R.id.hotel_order_item_hotel_name_tv);
				vh.tv_room_num = (TextView) v.findViewById(R.id.hotel_order_item_room_num_tv);
				vh.tv_orderId = (TextView) v.findViewById(R.id.hotel_order_id_tv);
				vh.tv_price = (TextView) v.findViewById(R.id.hotel_order_item_price_tv);
				vh.tv_roomTypeName = (TextView) v.findViewById(R.id.hotel_order_item_roomtypename_tv);
				vh.tv_arriveDate = (TextView) v.findViewById(R.id.hotel_order_item_arrivedate_tv);
				vh.tv_leaveTime = (TextView) v.findViewById(R.id.hotel_order_item_leave_time_tv);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			/*价格转换*/
			NumberFormat nf = new DecimalFormat("0.00");
			// Parses the price string as a float and formats it with two decimals, for example
			// "128.5" becomes "128.50". Float.parseFloat throws on a null or non-numeric price.
			String getPrice = String.valueOf(nf.format(Float.parseFloat(dataList.get(position).getOrder_price())));
			vh.tv_hotelName.setText(dataList.get(position).getHotel_name());
			// The yen sign is added in front of the formatted price.
			vh.tv_price.setText("￥" + getPrice);
			vh.tv_orderId.setText(dataList.get(position).getOrder_id());
			vh.tv_room_num.setText(dataList.get(position).getNumberOfRooms());
			vh.tv_roomTypeName.setText(dataList.get(position).getRoom_type());
			vh.tv_arriveDate.setText(dataList.get(position).getArrivalDate());
			vh.tv_leaveTime.setText(dataList.get(position).getDepartureDate());
			return v;
		}
		class ViewHolder{
			TextView tv_hotelName;
			TextView tv_room_num;
			TextView tv_orderId;
			TextView tv_price;
			TextView tv_roomTypeName;
			TextView tv_arriveDate;
			TextView tv_leaveTime;
		}
	}
	
	/**
	 * Row positions index ordersList directly, which matches the rows because the adapter was
	 * built from that same list.
	 */
	private class ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// 读取酒店城市，地址和电话
			hotelOrderListDialog.setHotel_city(ordersList.get(position).getHotel_city());
			// These values are copied onto the detail bean in httpCallback once the detail
			// response arrives.
			hotelOrderListDialog.sethotel_address(ordersList.get(position).getHotelAddress());
			hotelOrderListDialog.sethotel_phone(ordersList.get(position).getHotelPhone());
			
			// The request JSON carries Constantparams.KEY and the tapped order's id.
			String url = ActUtil.getURL(Constantparams.GenerateHotelOrderDetail, JsonReq.GetHotelOrderByPartnerReq(Constantparams.KEY,ordersList.get(position).getOrder_id()));
			try {
				FinalHttp fh = new FinalHttp();
				// Clears the cancel flag that httpCancalListener sets, before the new request goes
				// out.
				getAjaxCallBack.setCancalHttp(false);
				// The request is tagged with GenerateHotelOrder; httpCallback parses any tag other
				// than the cancel, list and hotel-detail tags as an order detail.
				fh.get(HotelOrderListAct.this,Constantparams.GenerateHotelOrder, url, getAjaxCallBack);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private HttpCancal httpCancalListener = new HttpCancal() {
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
		}
	};
	
	/**
	 * Shared by every request this screen sends; methord names the request and is passed on to
	 * httpCallback as reqUrl.
	 */
	private AjaxCallBack<Object> getAjaxCallBack = new AjaxCallBack<Object>(){

		@Override
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			JsonHotelMessage jsonMessage;
			String jsonString = (String) t;
			jsonMessage = JsonHotelUtil.logJson(jsonString,methord);
			// JsonHotelUtil.logJson decides whether the response is an error; only non-error
			// responses reach httpCallback.
			if (!jsonMessage.isError()) {
				httpCallback(methord, (String) t);
			} else {
				// Each error replaces any existing dialog, so the newest message is always the one
				// shown.
				if (dialogNew != null) {
					dialogNew.dismiss();
				}
				dialogNew = new Pay_DialogAct(HotelOrderListAct.this, 0, 0,null, jsonMessage.getMessage(), new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialogNew.dismiss();
					}
				});
				dialogNew.show();
			}
			
			// The progress dialog is dismissed on both the error and non-error paths.
			if(mPrgDlg!=null) {
				mPrgDlg.dismiss();
			}
			LogUtil.e("class："+HotelOrderListAct.this.getClass().getName(), "onSuccess:" + t);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			// Dismisses and clears any earlier dialog, then shows the failure message in a new
			// one.
			if (dialogNew != null) {
				dialogNew.dismiss();
				dialogNew = null;
			}
			dialogNew = new Pay_DialogAct(HotelOrderListAct.this, 0, 0, null,strMsg, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialogNew.dismiss();
				}
			});
			dialogNew.show();
			
			if(mPrgDlg!=null) {
				mPrgDlg.dismiss();
			}
			
		}
		
	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (reqUrl.equals(Constantparams.GenerateHotelOrderCancel)) {
			// succes is final so the dialog's click listener can read it after httpCallback
			// returns.
			final Boolean succes = JsonHotelUtil.jsonGetHotelOrderCancal(result);
			String s;
			if (succes) {
				s = "订单取消成功！";
			} else {
				s = "订单取消失败！";
			}
			if (dialogNew != null) {
				 dialogNew = null;
			}
			 dialogNew = new Pay_DialogAct(HotelOrderListAct.this, 0, 0, null,s, new View.OnClickListener() {
				 
				 @Override
				 public void onClick(View v) {
					 dialogNew.dismiss();
					 // After a successful cancel, returns to HotelFristAct;
					 // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
					 // HotelFristAct in the task.
					 if (succes) {
						 Intent intent = new Intent();
						 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						 intent.setClass(HotelOrderListAct.this, HotelFristAct.class);
						 startActivity(intent);
					 } else {
						//首先访问接口，查询一次
						 String url = ActUtil.getURL(Constantparams.GenerateHotelOrderList,JsonReq.GetHotelOrderListByPartnerReq(Constantparams.KEY,0,0,"",""));
						 try {
							 FinalHttp fh = new FinalHttp();
							 AjaxParams params=new AjaxParams();
							 LogUtil.e("url:" , url);
							 getAjaxCallBack.setCancalHttp(false);
							 fh.get(HotelOrderListAct.this, Constantparams.GenerateHotelOrderList, url, getAjaxCallBack); 			
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
					}
				}
			 });
			 dialogNew.show();
		} else if (reqUrl.equals(Constantparams.GenerateHotelOrderList)) {
			// Wraps the fresh JSON in a new Intent and installs it with setIntent, so initData's
			// getIntent reads it and the intent field now points to it.
			Intent intent = new Intent();
			intent.putExtra("result", result);
			setIntent(intent);
			//从接口获得数据
			initData();
			// A new adapter is set because initData has replaced the ordersList reference.
			lv_order.setAdapter(new OrderAdapter(ordersList));
		} else if (reqUrl.equals(Constantparams.GetHotelDetail)) {
			// 酒店详情请求不做处理
		} else {
			// A null result skips navigation entirely.
			if (result != null) {

				try {
					// If parsing throws, the exception is printed and no detail screen is opened.
					orderPartnerBean = JsonHotelUtil.jsonGetHotelOrderDetail(result);
					// 解析订单详情json，然后跳转“订单详情”
					intent.setClass(this, HotelOrderDetailAct.class);
					// 添加酒店其他信息
					orderPartnerBean.setCityName(hotelOrderListDialog.getHotel_city());
					orderPartnerBean.setHotelAddress(hotelOrderListDialog.gethotel_address());
					orderPartnerBean.setHotelPhone(hotelOrderListDialog.gethotel_phone());
					// 参数封装bean
					intent.putExtra("社区参数bean", orderPartnerBean);
					// The detail screen receives the bean under the "社区参数bean" key.
					startActivity(intent);
				} catch (GlbsHttpRequestFailureException e) {
					e.printStackTrace();
				} catch (GlbsServerReturnCodeFaitureError e) {
					e.printStackTrace();
				} catch (GlbsServerReturnJsonError e) {
					e.printStackTrace();
				}

			}
		}
	}
}
