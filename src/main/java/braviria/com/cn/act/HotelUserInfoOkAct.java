/*
 * Confirmation screen for a hotel order: it reads the order bean and hotel-detail bean from the
 * launching intent and shows the hotel name, order number and price. The check-order button sends
 * a request through FinalHttp, and the map button opens HotelMapAddress with the hotel-detail
 * bean. Both outgoing requests (order detail and bindOrder) share one AjaxCallBack. When the JSON
 * reply is not an error, it hands the request tag and body to httpCallback, which picks what to do
 * by that tag. The launching intent is kept and reused, retargeted, for every screen this one
 * opens.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.GenerateHotelOrderBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelOrderDetailBean;
import braviria.com.cn.bean.JsonHotelMessage;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

import java.util.HashMap;

public class HotelUserInfoOkAct extends HotelAppFrameAct {

	private Button orderDetailBtn, gotoMapBtn;
	private TextView tv_HotelName, tv_OrderNo, tv_totalPrice;
	private CustomProgressDialog mPrgDlg;
	private Intent intent;
	private GenerateHotelOrderBean bean;
	private GetHotelDetailBean getHotelDetailBean;
	/**
	 * Starts as an empty bean and is replaced by the parsed reply in httpCallback before it is
	 * sent on.
	 */
	private GetHotelOrderDetailBean orderPartnerBean = new GetHotelOrderDetailBean();
	private Pay_DialogAct dialogNew;

	public HotelUserInfoOkAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_user_info_ok);
		// initView must run first, because initData writes into the TextViews that initView looks
		// up.
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		// Both beans come from the launching intent, and bean is used without a null check, so the
		// caller must supply it under this key.
		bean = (GenerateHotelOrderBean) intent.getSerializableExtra("社区参数bean");
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean1");
		tv_HotelName.setText(bean.getHotelName());
		tv_OrderNo.setText(bean.getOrderNo());
		tv_totalPrice.setText("￥" + bean.getOrder_price());
	}

	private void initView() {
		_setContentTitle("");
		ClickLister l = new ClickLister();
		findViewById(R.id.check_order_btn).setOnClickListener(l);
		findViewById(R.id.goto_map_btn).setOnClickListener(l);

		tv_HotelName = (TextView) findViewById(R.id.hotel_user_info_ok_hotel_name_tv);
		tv_OrderNo = (TextView) findViewById(R.id.hotel_user_info_ok_order_tv);
		tv_totalPrice = (TextView) findViewById(R.id.hotel_user_info_ok_hotel_total_price_tv);
	}

	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.check_order_btn) {
				// The request is built from the shared key and the order number of the bean shown
				// on screen.
				String s = ActUtil.getURL(Constantparams.GenerateHotelOrderDetail,
						JsonReq.GetHotelOrderByPartnerReq(Constantparams.KEY, bean.getOrderNo()));
				try {
					FinalHttp fh = new FinalHttp();
					// Clears any cancel flag left by httpCancalListener, so this reply is not
					// ignored.
					getAjaxCallBack.setCancalHttp(false);
					fh.get(HotelUserInfoOkAct.this, Constantparams.GenerateHotelOrderDetail, s,
							getAjaxCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (id == R.id.goto_map_btn) {
				// Reuses the launching intent, so it keeps its other extras while the detail bean
				// overwrites the same key.
				intent.setClass(HotelUserInfoOkAct.this, HotelMapAddress.class);
				intent.putExtra("社区参数bean", getHotelDetailBean);
				startActivity(intent);
			}
		}

	}

	/*	取消http连接	 */
	private HttpCancal httpCancalListener = new HttpCancal() {
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
		}
	};
	/*ajax请求方式回调函数*/
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack() {
		@Override
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			String json = (String) t;
			// logJson turns the body into a message whose error flag decides between normal
			// handling and an error dialog. methord is what httpCallback compares against the tags
			// given to fh.get.
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methord);
			if (!jsonMessage.isError()) {
				httpCallback(methord, json);
			}
			else {
				// Any dialog already showing is dismissed before it is replaced, so that only one
				// stays on screen.
				if (dialogNew != null) {
					dialogNew.dismiss();
				}
				dialogNew = new Pay_DialogAct(HotelUserInfoOkAct.this, 0, 0, null, jsonMessage.getMessage(),
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialogNew.dismiss();
							}
						});
				dialogNew.show();
			}
			// The progress dialog, if one exists, is closed on both the success path and the error
			// path.
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
			LogUtil.e("class：" + HotelUserInfoOkAct.this.getClass().getName(), "onSuccess:" + t);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			if (dialogNew != null) {
				dialogNew.dismiss();
				dialogNew = null;
			}
			// Failures show the library's message text in the same one-button dialog used for
			// server errors.
			dialogNew = new Pay_DialogAct(HotelUserInfoOkAct.this, 0, 0, null, strMsg, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialogNew.dismiss();
				}
			});
			dialogNew.show();
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
		}
	};

	public void bindOrder(String sessionid, String order_id, String order_price, String hotel_name, String room_type,
			String hotel_longitude, String hotel_latitude, String hotel_city) {

		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("sessionid", sessionid);
		paramMap.put("order_id", order_id);
		paramMap.put("order_price", order_price);
		paramMap.put("hotel_name", hotel_name);
		paramMap.put("room_type", room_type);
		paramMap.put("hotel_longitude", hotel_longitude);
		paramMap.put("hotel_latitude", hotel_latitude);
		paramMap.put("hotel_city", hotel_city);
		// The map keys are the parameter names sent to the server for the bind-order method.
		request(Constantparams.method_BindOrder, paramMap);
	}

	protected void request(String method, HashMap<String, String> params) {
		if (ActUtil.isNetworkConnected(this)) {
			String url = SharedPreferencesUtil.getString(HotelUserInfoOkAct.this, "url_api");
			// Signing happens before getNewUrl, which builds the URL from the same params map.
			SignatureUtil.sign(HotelUserInfoOkAct.this, url, method, params);
			String newUrl = ActUtil.getNewUrl(url, params, method);
			LogUtil.e("--newUrl", "" + newUrl);
			FinalHttp fh = new FinalHttp();
			getAjaxCallBack.setCancalHttp(false);
			// The tag method_BindOrder routes the reply to the toast branch of httpCallback.
			fh.get(HotelUserInfoOkAct.this, Constantparams.method_BindOrder, newUrl, getAjaxCallBack);
		} else {
			// Without a connection nothing is sent, and only a short toast is shown.
			Toast.makeText(HotelUserInfoOkAct.this, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	/* Http请求回调函数 */
	@Override
	public void httpCallback(String reqUrl, String result) {

		// The tag passed with the request decides the branch. Tags other than the two constants
		// are ignored.
		boolean isReq = reqUrl.equals(Constantparams.GenerateHotelOrderDetail);
		if (isReq) {
			if (result != null) {
				try {
					// If parsing throws any of the three Glbs exceptions, only the stack trace is
					// printed and no screen opens.
					orderPartnerBean = JsonHotelUtil.jsonGetHotelOrderDetail(result);
					intent.setClass(HotelUserInfoOkAct.this, HotelOrderDetailAct.class);
					orderPartnerBean.setCityName(bean.getHotel_city());
					// The phone from getHotelDetailBean is set again below, so that later value is
					// the one sent.
					orderPartnerBean.setHotelPhone(bean.getHotelPhone());
					orderPartnerBean.setHotelAddress(getHotelDetailBean.getAddress());
					orderPartnerBean.setHotelPhone(getHotelDetailBean.getPhone());
					orderPartnerBean.setSaveTime(bean.getSaveTime());
					orderPartnerBean.setCancelTime(bean.getCancalTime());
					// The intent is retargeted to HotelOrderDetailAct, and the enriched order bean
					// replaces the extra under the shared key.
					intent.putExtra("社区参数bean", orderPartnerBean);
					startActivity(intent);
				} catch (GlbsHttpRequestFailureException e) {
					e.printStackTrace();
				} catch (GlbsServerReturnCodeFaitureError e) {
					e.printStackTrace();
				} catch (GlbsServerReturnJsonError e) {
					e.printStackTrace();
				}
			}
		} else {
			boolean isReq2 = reqUrl.equals(Constantparams.method_BindOrder);
			if (isReq2) {
				if (result != null) {
					// Only a non-null body is needed here, because error replies have already been
					// handled in onSuccess.
					Toast.makeText(HotelUserInfoOkAct.this, "订单绑定成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private BaseHandler mBaseHandler = new BaseHandler(this, this);
}
