/*
 * Shows one hotel order passed in through the launching Intent and lets the user book the same
 * hotel again or cancel the order. onCreate binds the text views first and then fills them from
 * the order bean, splitting timestamps of the form date, "T", time, "+", offset into readable
 * text. Both buttons send GET requests through FinalHttp and share one callback, getAjaxCallBack.
 * Its onSuccess hands error-free replies to httpCallback, which tells them apart by the method
 * string sent with each request. A detail reply opens H_ListDetailAct, and a cancel reply shows a
 * result dialog that leads back to HotelFristAct or closes this screen.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelOrderDetailBean;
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
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.util.StringUtils;
import braviria.com.cn.view.Hotel_PromptDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class HotelOrderDetailAct extends  HotelAppFrameAct {
	
	public HotelOrderDetailAct() {
		super(1);
	}
	private CustomProgressDialog mPrgDlg;
	/**
	 * Holds the launching Intent; the booking path reuses it, overwriting the same extra key with
	 * the hotel detail bean and retargeting it to H_ListDetailAct.
	 */
	private Intent intent;
	/**
	 * Order read from the Intent in initData, which may later rewrite its arrive and leave dates
	 * before a booking request is built from them.
	 */
	private GetHotelOrderDetailBean orderPartnerBean;
	private GetHotelDetailBean getHotelDetailBean = new GetHotelDetailBean();
	
	private TextView tv_orderId;//订单号
	private TextView tv_stateCode;//订单状态
	private TextView tv_createTime;//创建日期
	private TextView tv_sumPrice;//总价
	private TextView tv_hotelName;//酒店名称
	private TextView tv_address;//酒店地址
	private TextView tv_arriveDate;//到达日期
	private TextView tv_leaveDate;//离开日期
	private TextView tv_roomTypeName;//房型名称
	private TextView tv_guestName;//姓名
	private TextView tv_con_name;//联系人名称
	private TextView tv_con_phone;//联系人电话
	private TextView tv_payType;//支付方式
	private TextView tv_hotelPhone;//酒店电话
	private TextView tv_save_time;//订房保留时间
	private TextView tv_cancal;//可取消时间
	/**
	 * Confirmation dialog built anew each time cancel is tapped; httpCallback also dismisses it
	 * when the cancel reply arrives.
	 */
	Hotel_PromptDialog cancalOrderDialog;
	/**基本弹出框*/
	private Pay_DialogAct dialog;
	
	/**
	 * Sets the cancel flag on the shared callback; each request clears that flag with
	 * setCancalHttp(false) just before it is sent.
	 */
	private HttpCancal httpCancalListener= new HttpCancal() {
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
			
		}
	};
	/**
	 * The methord argument is the method string passed to fh.get, which lets one callback serve
	 * both the detail and the cancel request.
	 */
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t,String methord) {
			super.onSuccess(t,methord);
			String json = (String)t;
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json,methord);
			// Only responses without a logic error reach httpCallback. Errors show a dialog that
			// is built anew for each error.
			if(!jsonMessage.isError())//无逻辑错误
			{
				httpCallback(methord,json);
			}
			else
			{	
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = new Pay_DialogAct(HotelOrderDetailAct.this, 0, 0,null,jsonMessage.getMessage(),new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
			// Logged for every reply, whether or not it carried a logic error.
			LogUtil.e("HotelListAct", "onSuccess:"+json);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Pay_DialogAct(HotelOrderDetailAct.this, 0, 0,null,strMsg,new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_detail);
		initView();
		initData();
	}
	private void initData() 
	{
		
		intent = getIntent();
		// If the extra is missing, getSerializableExtra returns null and the next line throws.
		orderPartnerBean = (GetHotelOrderDetailBean) intent.getSerializableExtra("社区参数bean");
		tv_orderId.setText(orderPartnerBean.getOrderNo());
		tv_stateCode.setText(orderPartnerBean.getStateName());
		tv_createTime.setText(StringUtils.getTimeNewStr(orderPartnerBean.getCreateTime()));
		 NumberFormat nf = new DecimalFormat("0.00");
			// The price string is parsed as a float and shown with two decimals, so "128.5"
			// becomes "128.50"; a non-numeric string throws NumberFormatException.
			String getPrice = String.valueOf(nf.format(Float.parseFloat(orderPartnerBean.getSumPrice())));
		tv_sumPrice.setText(getPrice);
		tv_hotelName.setText(orderPartnerBean.getHotelName());
		tv_address.setText(orderPartnerBean.getHotelAddress());
		tv_arriveDate.setText(StringUtils.getTimeNewStr(orderPartnerBean.getArriveDate()));
		tv_leaveDate.setText(StringUtils.getTimeNewStr(orderPartnerBean.getLeaveDate()));
		tv_roomTypeName.setText(orderPartnerBean.getRoomTypeName());
		String names = orderPartnerBean.getGuestName();
		// For example "A,B," is shown as "A,B"; only one trailing comma is removed.
		if(names.endsWith(","))//如果最后一个是逗号，则截取除最后一个字符以外的全部字符
			tv_guestName.setText(names.subSequence(0, names.length()-1));
		else
			tv_guestName.setText(names);
		tv_con_name.setText(orderPartnerBean.getCreatorName());
		tv_con_phone.setText(orderPartnerBean.getCreatorPhone());
		tv_hotelPhone.setText(orderPartnerBean.getHotelPhone());
		// "<date>T18:00:00+08:00" is shown as "<date> 18:00:00 前可取消"; without a "T" the view keeps
		// its layout text.
		String cancal[] = orderPartnerBean.getCancelTime().split("T");
		if(cancal.length>=2){
			String cancalTime[] = cancal[1].split("\\+");
			tv_cancal.setText(cancal[0]+" "+ cancalTime[0]+" 前可取消");
		}
		// Any payment type other than the two known codes, including null, tells the user to
		// confirm with the hotel by phone.
		if("SelfPay".equals(orderPartnerBean.getPaymentType())){
			tv_payType.setText("前台自付");
		}else if("Prepay".equals(orderPartnerBean.getPaymentType())){
			tv_payType.setText("预付");
		}else{
			tv_payType.setText("请打电话和酒店确认");
		}
		/*T08:00:00+08:00*/
		String earlyestTime = "";
		// A side with no "T" stays empty, so the retention text reads "-" when neither time has
		// one.
		String latestTime = "";
		String earlys[] = orderPartnerBean.getEarliestArrivalTime().split("T");
		if(earlys.length >= 2){
			String earlyestArrivalTime[] = earlys[1].split("\\+");
			earlyestTime = earlys[0] +" "+ earlyestArrivalTime[0];
		}
		String lates[] = orderPartnerBean.getLatestArrivalTime().split("T");
		if(lates.length >= 2){
			String latestArrivalTime[] = lates[1].split("\\+");
			latestTime = lates[0] +" "+ latestArrivalTime[0];
		}
		tv_save_time.setText(earlyestTime+"-"+latestTime);

		/*
		 * 到达日期早于明天时，改为今天入住、明天离店
		 */
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
		Calendar c = Calendar.getInstance();
		Calendar acall = Calendar.getInstance();
		String checkInDate = sdf.format( acall.getTime()); 
		acall.add(Calendar.DAY_OF_YEAR, 1); 
		String checkOutDate  = sdf.format( acall.getTime());  
		// acall was already moved forward one day and is set to midnight, so nowTime is tomorrow
		// at 00:00. The arrival date parses to midnight, so any arrival of today or earlier counts
		// as older, while an arrival of tomorrow is kept.
		acall.set(Calendar.HOUR_OF_DAY, 0);
		acall.set(Calendar.MINUTE, 0);
		acall.set(Calendar.SECOND, 0);
		acall.set(Calendar.MILLISECOND, 0);
		// This runs after the views were filled, so the screen keeps the original dates and only
		// the later booking request uses any replaced ones.
		long nowTime = acall.getTime().getTime(); 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");  
		String dateString = orderPartnerBean.getArriveDate();  
		try {
			// SimpleDateFormat.parse reads only the leading yyyy-MM-dd, so a value with a time
			// suffix still parses; a parse failure is swallowed and leaves the dates unchanged.
			long oldTime = df.parse(dateString).getTime();
			if(nowTime>oldTime){
					// The stay becomes exactly today to tomorrow, even if the original booking
					// covered several nights.
					orderPartnerBean.setArriveDate(checkInDate);
					orderPartnerBean.setLeaveDate(checkOutDate);
			}
		} catch (Exception e) {
		}
		
		
	}

	/**
	 * Must run before initData, which writes into these fields; both buttons share one Listener.
	 */
	private void initView()
	{
		_setTitle("订单详情");
		Listener l = new Listener();
		findViewById(R.id.hotel_order_detail_reserve_btn).setOnClickListener(l);
		findViewById(R.id.hotel_order_detail_canacl_btn).setOnClickListener(l);
		tv_hotelPhone = (TextView)findViewById(R.id.hotel_order_detail_phone);
		tv_save_time = (TextView)findViewById(R.id.hotel_order_detail_stay_time);
		tv_con_name = (TextView)findViewById(R.id.hotel_order_detail_con_name);
		tv_con_phone = (TextView)findViewById(R.id.hotel_order_detail_con_phone);
		tv_payType = (TextView)findViewById(R.id.hotel_order_detail_paytype_tv);
		tv_orderId = (TextView)findViewById(R.id.hotel_order_detail_orderid_tv);
		tv_stateCode = (TextView)findViewById(R.id.hotel_order_detail_statecode_tv);
		tv_createTime = (TextView)findViewById(R.id.hotel_order_detail_createtime_tv);
		tv_sumPrice = (TextView)findViewById(R.id.hotel_order_detail_sumprice_tv);
		tv_hotelName = (TextView)findViewById(R.id.hotel_order_detail_hotelname_tv);
		tv_address = (TextView)findViewById(R.id.hotel_order_detail_address_tv);
		tv_arriveDate = (TextView)findViewById(R.id.hotel_order_detail_arrivedate_tv);
		tv_leaveDate = (TextView)findViewById(R.id.hotel_order_detail_leavedate_tv);
		tv_roomTypeName = (TextView)findViewById(R.id.hotel_order_detail_roomtypename_tv);
		tv_guestName = (TextView)findViewById(R.id.hotel_order_detail_guestname_tv);
		tv_cancal = (TextView)findViewById(R.id.hotel_order_detail_cancal_tv);
		
		
	}
	
	private class Listener implements OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			int id = v.getId();
			if (id ==  R.id.hotel_order_detail_reserve_btn)
			{// 订房按钮
				// Requests hotel details with the bean's hotel id, name and possibly replaced
				// dates; Constantparams.GetHotelDetail doubles as the method string that
				// httpCallback matches.
				String data = JsonReq.getHotelDetailJson(orderPartnerBean.getHotelId(), orderPartnerBean.getHotelName(), false, orderPartnerBean.getArriveDate(),orderPartnerBean.getLeaveDate(), 0);
				String urlString = ActUtil.getURL(Constantparams.GetHotelDetail,data);
				try {
					FinalHttp fh = new FinalHttp();
				
					AjaxParams params = new AjaxParams();	
					
					LogUtil.e("url:", urlString);
					getAjaxCallBack.setCancalHttp(false);
					fh.get(HotelOrderDetailAct.this,Constantparams.GetHotelDetail,urlString, getAjaxCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (id ==  R.id.hotel_order_detail_canacl_btn)//点击取消
			{
				// Each blocked state, including checked-in or settled orders, gets the same
				// "already cancelled" toast.
				if(logjicOrderState(orderPartnerBean.getStateName()))
				{
					checkCancalOrder("是否确认取消订单");
				}
				else
				{
					Toast.makeText(getApplicationContext(), "订单已经取消!", Toast.LENGTH_SHORT).show();
				}
			
			}
		}
		
	}
	
	
	/**
	 * Sends the cancel request with the stored session id, the order number, a fixed cancel reason
	 * and a JSON data field. Every entry is put before SignatureUtil.sign receives the map, and
	 * the URL is built from the map only after signing.
	 */
	public void cancalOrderList()//取消订单接口
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String data = JsonReq.GetHotelCancalOrderReqMap(orderPartnerBean.getOrderNo());
		 paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));
		 paramMap.put("order_id",orderPartnerBean.getOrderNo());
		 paramMap.put("cancel_code","对酒店相关条件不满意");
	     paramMap.put("data", data);
	      
	     
	     String url = SharedPreferencesUtil.getString(this, "url_api");
	     String method = Constantparams.method_cancalOrderList;
	    SignatureUtil.sign(this, url, method, paramMap);
	     
	   
	     String newUrl = ActUtil.getNewUrl(url, paramMap, method);
	     LogUtil.e("getOrderLists", "url"+url);
		FinalHttp fh = new FinalHttp();
		getAjaxCallBack.setCancalHttp(false);
		fh.get(this,method,newUrl, getAjaxCallBack);
		
	}
	/**
	 * OK sends the cancel request and then closes the dialog; the cancel button only closes it.
	 */
	private void checkCancalOrder(String msg)//取消订单弹出框,按钮监听
	{
		if(cancalOrderDialog != null)
		{
			cancalOrderDialog = null;
		}
		cancalOrderDialog = new Hotel_PromptDialog(this, 0, 0, "提示", msg, new OnClickListener() {
			
			
			@Override
			public void onClick(View v) 
			{
				if(v.getId() == R.id.dialog_button_cancel)
				{
					cancalOrderDialog.dismiss();
					
				}
				else if(v.getId() == R.id.dialog_button_ok)
				{
					cancalOrderList();
					cancalOrderDialog.dismiss();
				}
			}
		});
		cancalOrderDialog.show();
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) 
	{
		// reqUrl carries the method string from the request, not a URL.
		if(Constantparams.GetHotelDetail.equals(reqUrl))
		{
			if (result != null) {
				try {
					getHotelDetailBean = JsonHotelUtil.jsonGetHotelDetailBean(result);
					// The order's dates, replaced in initData when the arrival had passed,
					// override whatever the detail reply contains.
					getHotelDetailBean.setCheckInDate(orderPartnerBean.getArriveDate());
					getHotelDetailBean.setCheckOutDate(orderPartnerBean.getLeaveDate());
					intent.putExtra("社区参数bean", getHotelDetailBean);
					intent.setClass(HotelOrderDetailAct.this, H_ListDetailAct.class);
					startActivity(intent);
				} catch (GlbsServerReturnCodeFaitureError e) {
					// Any parse exception only prints a stack trace, so the user stays on this
					// screen with no message.
					e.printStackTrace();
				} catch (GlbsHttpRequestFailureException e) {
					e.printStackTrace();
				} catch (GlbsServerReturnJsonError e) {
					e.printStackTrace();
				}
				
			}
		}
		else if(reqUrl.equals(Constantparams.method_cancalOrderList))
		{
			if(cancalOrderDialog != null)
			{
				cancalOrderDialog.dismiss();
				
			}
			// On success, OK opens HotelFristAct with CLEAR_TOP, which removes the activities
			// above it. On failure it only finishes this screen.
			final Boolean succes = JsonHotelUtil.jsonGetHotelOrderCancal(result);//取消是否成功
			String s = succes.booleanValue() ? "订单取消成功！" : "订单取消失败！";
			if (dialog != null) {
			
				dialog = null;
			} 
			dialog = new Pay_DialogAct(HotelOrderDetailAct.this, 0, 0,null,s,new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if(succes)
					{
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除目标activity之上的所有activity
						intent.setClass(HotelOrderDetailAct.this, HotelFristAct.class);
						startActivity(intent);
					}
					else 
					{
						finish();
					}
				}
			});
			dialog.show();
		}
		
	}
	/*
	 * 逻辑业务订单状态判断-----------如果是已结帐、删除、取消或已入住 则不可取消订单
	 * */
	private boolean logjicOrderState(String stateName)
	{
		if("已结帐".equals(stateName) || "删除".equals(stateName) || "取消".equals(stateName)|| "已入住".equals(stateName) )
			return false;
		
		return true;
	}
}
