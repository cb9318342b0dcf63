/*
 * Shows the personal-centre screen: a fixed two-row list (orders, favourites) and a logout button.
 * Tapping a row sends a signed request on HotelHttpAsyncTask, using the stored session id, but
 * only when ActUtil.isLogin allows it. httpCallback tells the replies apart by method name: it
 * opens HotelOrderListAct with the raw JSON, or MyHotelAct with the parsed favourites. The logout
 * button shows a confirmation dialog and sets isLogout, so the shared OK button clears the session
 * instead of exiting the app. getAjaxCallBack shows any server or transport error in a
 * Pay_DialogAct, replacing any earlier one.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.ReqHotelListBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.HotelHttpAsyncTask;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.view.Hotel_PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户登录的主页显示
 */

public class HotelCenterAct extends HotelAppFrameAct{

	private CustomProgressDialog mPrgDlg;	
	private Pay_DialogAct dialog;
	private Hotel_PromptDialog promptDialog;
	private int pageSize=20;
	private int pageIndex=1;
	public boolean isLogout = false;
	private ReqHotelListBean reqBean=new ReqHotelListBean();
	private ListView lv_center;
	/**
	 * Cancelling only marks getAjaxCallBack with setCancalHttp(true); what the callback then skips
	 * is decided inside AjaxCallBack.
	 */
	private HttpCancal httpCancalListener = new HttpCancal() {
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
		}
	};
	//--请求回调：成功时校验返回信息，出错或失败时弹框提示
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			String json = (String) t;
			// logJson parses the reply for this method name. Only replies it does not flag as
			// errors reach httpCallback, with methord passed as the key httpCallback switches on.
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methord);
			if (!jsonMessage.isError()) {
				httpCallback(methord, json);
			} else {
				// Any earlier error dialog is thrown away and a new one built, so the message
				// shown is always the current one.
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
				dialog = new Pay_DialogAct(HotelCenterAct.this, 0, 0, null,
						jsonMessage.getMessage(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			// mPrgDlg may be null here, so it is checked before each dismissal, on the success
			// path and the error path alike.
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
			LogUtil.e("HotelListAct", "onSuccess:" + json);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			// Same replace-then-show step as the success path, but the text is the transport
			// message strMsg.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Pay_DialogAct(HotelCenterAct.this, 0, 0, null, strMsg,
					new View.OnClickListener() {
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
	private BaseHandler mBaseHandler = new BaseHandler(this, this);
	public HotelCenterAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_center);
		initView();
	}
	private void initView() {
		ClickListener l = new ClickListener();
		_setTitle("个人中心");
		
		lv_center=(ListView)findViewById(R.id.hotel_center_lv);
		lv_center.setOnItemClickListener( l);
		// MyAdapter always holds two rows, so positions 0 and 1 are the only ones onItemClick acts
		// on.
		lv_center.setAdapter(new MyAdapter(this));
		// The logout button shares one ClickListener with the list and is told apart by view id in
		// onClick.
		findViewById(R.id.app_exit_login_imagebtn).setOnClickListener(l);
		
	}
	
	/**
	 * Builds a signed favourites request from the stored session id and API URL.
	 * SignatureUtil.sign receives the finished paramMap, so any new parameter belongs above that
	 * call.
	 */
	public void getFavoriteHotelList(){
		//--取sessionid			
		String sessionid=SharedPreferencesUtil.getSessionid(HotelCenterAct.this);
		
		HashMap<String,String> paramMap=new HashMap<String,String>();		
		paramMap.put("sessionid", sessionid);
		String url_api=SharedPreferencesUtil.getString(HotelCenterAct.this, "url_api");
		//--获得方法
		String method= Constantparams.method_getFavoriteHotelList;
		//--签名
		SignatureUtil.sign(HotelCenterAct.this, url_api, method, paramMap);	
		//--定义新的URL
		String newUrl=ActUtil.getNewUrl(url_api, paramMap, method);
		
		// newUrl is built only for this log line; the task itself receives url_api, method and
		// paramMap separately.
		LogUtil.e("getFavoriteHotelList", "newUrl"+newUrl);
		//--执行异步请求	
			
		new HotelHttpAsyncTask(HotelCenterAct.this,HotelCenterAct.this).execute(url_api,method,paramMap,"",false,method);
	}
	
	/**
	 * Same flow as getFavoriteHotelList, with the stored channelid added to the parameters and
	 * method_GetOrderList as the method.
	 */
	public void getOrderLists(){
		//--取sessionid		
		String sessionid=SharedPreferencesUtil.getSessionid(HotelCenterAct.this);
		HashMap<String,String> paramMap=new HashMap<String,String>();		
		paramMap.put("sessionid", sessionid);
		//--渠道id		
		String channelid=SharedPreferencesUtil.getString(HotelCenterAct.this, "channelid");
		paramMap.put("channelid", channelid);		
		String url_api=SharedPreferencesUtil.getString(HotelCenterAct.this, "url_api");
		//--获得方法
		String method= Constantparams.method_GetOrderList;
		//--签名
		SignatureUtil.sign(HotelCenterAct.this, url_api, method, paramMap);	
		//--定义新的URL
		String newUrl=ActUtil.getNewUrl(url_api, paramMap, method);
		
		LogUtil.e("getOrderLists", "newUrl"+newUrl);
		//--执行异步请求			
		new HotelHttpAsyncTask(HotelCenterAct.this,HotelCenterAct.this).execute(url_api,method,paramMap,"",false,method);
	
	
	}
	
	@Override
	public void httpCallback(String reqUrl,String result) {
		// The order-list reply is not parsed here; the raw JSON string travels to
		// HotelOrderListAct under the "result" extra.
		if (Constantparams.method_GetOrderList.equals(reqUrl)) {
			Intent intent = new Intent();
			intent.setClass(HotelCenterAct.this, HotelOrderListAct.class);
			intent.putExtra("result", result);
			HotelCenterAct.this.startActivity(intent);
		}
		else if (Constantparams.method_getFavoriteHotelList.equals(reqUrl)) {
			try {
				ArrayList<GetFavoriteHotelListBean> getFavoriteHotelListBeans = new ArrayList<GetFavoriteHotelListBean>();

				// The empty list above is replaced by the parser's result. If parsing throws, the
				// catches below only log it and no screen opens.
				getFavoriteHotelListBeans = JsonUtil.GetFavoriteHotelListBeanJson(result);
				// The favourites ride inside reqBean, and the whole bean is put into the intent
				// under the same key HotelCityListAct reads back.
				reqBean.setGetFavoriteBeans(getFavoriteHotelListBeans);
				
				
				Intent intent = new Intent();
				intent.putExtra("社区参数beano1", reqBean);
				
				intent.setClass(HotelCenterAct.this, MyHotelAct.class);
				HotelCenterAct.this.startActivity(intent);

			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		}		
		
	}
	
	private boolean isLogin() {
		String sessionid = SharedPreferencesUtil
				.getSessionid(HotelCenterAct.this);
		if (sessionid.equals("___no_data___")) {
			return false;
		}
		return true;
	}
	private class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// promptDialog is built with a ClickListener, so its cancel and OK buttons are routed
			// back into this method.
			if (id == R.id.dialog_button_cancel) {
				promptDialog.dismiss();
			} else if (id == R.id.dialog_button_ok) {
				// isLogout is true only after the logout prompt was shown. Otherwise OK exits the
				// whole application through GlbsInit and finishes this activity.
				if (isLogout) {
					SharedPreferencesUtil.setSessionid(HotelCenterAct.this, "___no_data___");
					promptDialog.dismiss();
					isLogout = false;
				} else {
					GlbsInit.exitApplication(HotelCenterAct.this);
					HotelCenterAct.this.finish();
				}
			} else if (id == R.id.app_exit_login_imagebtn) {
				if (isLogin()) {
					promptDialog = new Hotel_PromptDialog(
							HotelCenterAct.this,
							0,0,
							"提示", "您确定要退出登录吗？", new ClickListener());
					promptDialog.show();
					isLogout = true;
				}else{
					return;
				}
				
			} 
			
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 0 requests orders and position 1 requests favourites; in both cases the
			// request is sent only when ActUtil.isLogin returns true.
			switch (position) {
			case 0://我的订单

				if (ActUtil.isLogin(HotelCenterAct.this)) {				
					getOrderLists();
				}
	
				break;

			case 1://我的收藏
				if (ActUtil.isLogin(HotelCenterAct.this)) {				
					getFavoriteHotelList();
				}				
				break;

			default:
				break;
			}
		}

	}


	/**
	 * Pairs each label with a drawable id by index into one JSONObject per row. The loop runs over
	 * centents' length and indexes imgUrls with it, so a shorter imgUrls throws inside the try;
	 * the catch drops that row silently.
	 */
	private class MyAdapter extends BaseAdapter {
		String[]centents={"我的订单","我的收藏"};
		int[]imgUrls={R.drawable.dingdan_icon,R.drawable.shoucang_icon};
			ArrayList<JSONObject> lists=new ArrayList<JSONObject>();
			
			final LayoutInflater inflater;
			public MyAdapter(Context context){
				this.inflater=LayoutInflater.from(context);
				for(int i=0;i<centents.length;i++){
					try {
						JSONObject json=new JSONObject();
						json.put("name", centents[i]);
						json.put("imgUrl", imgUrls[i]);
						lists.add(json);
					} catch (Exception e) {
					}
				}
			}
			@Override
			public int getCount() {
				return lists.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position itself, not the row's JSONObject.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder vh;
				// Inflates and caches the two child views only for a new row; recycled rows reuse
				// the ViewHolder stored in the tag.
				if(convertView==null){
					convertView=inflater.inflate(R.layout.hotel_center_item_layout, null);
					vh=new ViewHolder();
					vh.itemname=(TextView)convertView.findViewById(R.id.hotel_center_item_layout_tv);
					vh.img=(ImageView)convertView.findViewById(R.id.hotel_center_item_layout_img);
					convertView.setTag(vh);
				}
				else{
					vh=(ViewHolder)convertView.getTag();
				}
				// If reading the JSON fails, the exception is swallowed and a recycled row keeps
				// its previous text and icon.
				try {
					vh.itemname.setText(lists.get(position).getString("name"));
					vh.img.setImageResource(lists.get(position).getInt("imgUrl"));
				} catch (Exception e) {
				}
				return convertView;
			}
			class ViewHolder{
				 TextView itemname;
				 ImageView img;
			}
	
	}


}
