/*
 * Lets the user pick a hotel area, either by typing into an autocomplete box fed with
 * business-area and district names from the launching intent, or by tapping one of two rows that
 * open HotelAreaListAct with the district or business list. A typed or picked name is resolved to
 * a district id by getZoneID, and back() writes the name, flags and id into the shared
 * ReqHotelListBean and returns it with result code 153. When the list screen answers with 153, its
 * bean is passed back to the caller the same way. getFavoriteHotelList sends a signed GET whose
 * response goes through getAjaxCallBack into httpCallback, which dispatches by method name.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import com.sellatec.citywallet.plane.PinYin4j.SearchAdapter;
import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.ReqHotelListBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择酒店地区
 */
public class HotelAreaSelectorAct extends HotelAppFrameAct {
	/**
	 * Request criteria received from the launching screen; they are changed here and handed back
	 * to the caller on every result path.
	 */
	private ReqHotelListBean reqBean;
	private Intent intent;
	private String sel_areaname;
	private String sel_areaID;
	/**
	 * Id that getZoneID returns when no district name matches; back() reads it as a business-area
	 * choice.
	 */
	public static String MatchCityFailer = "9999";
	public SearchAdapter adapter = null;
	private AutoCompleteTextView search;
	private Pay_DialogAct dialog;
	/**
	 * Decides in httpCallback whether geo results open the list as districts (0) or as business
	 * areas (any other value).
	 */
	private int GeoType = 0;
	ArrayList<LocationListBean> zoneLists = new ArrayList<LocationListBean>();// 行政区
	ArrayList<LocationListBean> businessLists = new ArrayList<LocationListBean>();// 商区
	private String area;
	/**
	 * Suggestion source for the autocomplete box: business-area names first, then district names,
	 * with duplicates kept.
	 */
	private List<String> areas = new ArrayList<String>();
	private CustomProgressDialog mPrgDlg;
	public HotelAreaSelectorAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_area_selector);
		// initData has to run before initView, because the adapter is built over areas, which
		// initData fills.
		initData();
		initView();	
	}

	private void initData() {
		intent = getIntent();
		// The request bean and both location lists come from the launching intent; initAreasData
		// loops over both lists, so the caller has to supply them.
		reqBean = (ReqHotelListBean) intent
				.getSerializableExtra("\u793e\u533a\u53c2\u6570beano1");
		businessLists = (ArrayList<LocationListBean>) intent.getSerializableExtra("businessLists");
		zoneLists = (ArrayList<LocationListBean>) intent.getSerializableExtra("zoneLists");
		initAreasData();
	}
	private void initAreasData() {
		//查找区域(包含商区和行政区)，用于汉语联想
		for(int i=0;i<businessLists.size();i++){
			areas.add(businessLists.get(i).getgeoName());
		}
		for(int i=0;i<zoneLists.size();i++){
			areas.add(zoneLists.get(i).getgeoName());
		}
	}

	private void initView() {
		_setTitle("酒店选择");
		_setRightHomeGone();
		ClickLister l = new ClickLister();
		search = (AutoCompleteTextView) findViewById(R.id.h_area_select_text);

		adapter = new SearchAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, areas, -1);
		search.setPadding(8, 8, 8, 8);
		// A threshold of 1 shows suggestions after the first typed character.
		search.setThreshold(1);

		search.setAdapter(adapter);
		search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// AutoCompleteTextView has already put the picked suggestion into the box, so
				// reading the text gives the chosen name.
				sel_areaname = search.getText().toString();
				sel_areaID = getZoneID(sel_areaname);
				back();
			}
		});
		findViewById(R.id.area_selector_layout01).setOnClickListener(l);
		findViewById(R.id.area_selector_layout02).setOnClickListener(l);//商区
		search.setOnKeyListener(new android.view.View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter submits whatever was typed, even text that matches no suggestion; such
				// text resolves to MatchCityFailer and is stored as a business-area name.
				// Returning false lets the key event go on to default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager i = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					i.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					sel_areaname = search.getText().toString();
					sel_areaID = getZoneID(sel_areaname);
					back();
				}
				return false;
			}
		});
	}

	// 获取行政ID
	private String getZoneID(String str) {
		// Example: with a zone entry whose id is "5", passing its name returns "5"; a
		// business-area name or free text returns "9999".
		String id = MatchCityFailer;
		// Matching covers every zone entry; when a name appears more than once, the last match
		// wins.
		for (int i = 0; i < zoneLists.size(); i++) {
			if (str.equals((zoneLists.get(i).getgeoName()))) {
				id = zoneLists.get(i).getgeo_Id();
			}
		}
		return id;
	}

	private class ClickLister implements View.OnClickListener {
		/**
		 * One Intent is reused across clicks, so extras put by an earlier click stay on it.
		 */
		Intent intent = new Intent();
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.area_selector_layout01://行政区
				intent.putExtra("locationListsbeano", zoneLists);
				intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
				reqBean.setXingZheng(true);
				reqBean.setShangQuang(false);
				intent.setClass(HotelAreaSelectorAct.this, HotelAreaListAct.class);
				// Both rows use request code 255; onActivityResult switches only on the result
				// code.
				startActivityForResult(intent, 255);
				break;
			case R.id.area_selector_layout02:// 商区
				intent.putExtra("locationListsbeano", businessLists);
				intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
				reqBean.setShangQuang(true);
				reqBean.setXingZheng(false);
				intent.setClass(HotelAreaSelectorAct.this, HotelAreaListAct.class);
				startActivityForResult(intent, 255);
				break;
			case R.id.area_selector_layout03:
				break;
			case R.id.app_back_imagebtn:
				HotelAreaSelectorAct.this.finish();
				break;
			}
		}
	}
	private void back() {
			Intent intent = new Intent();
			reqBean.setAreaName(sel_areaname);
			// Marks the search as scoped to an area rather than to a city.
			reqBean.setArea(true);
			reqBean.setCity(false);
			// Only district names map to ids here, so an unmatched name is treated as a business
			// area and the name itself is stored as the business id.
			if (sel_areaID.equals(MatchCityFailer)) {
				reqBean.setXingZheng(false);
				reqBean.setShangQuang(true);
				if(reqBean.isShangQuang()){
					
					reqBean.setBussinessID(sel_areaname);
				}
			} else {
				reqBean.setXingZheng(true);
				reqBean.setShangQuang(false);
				if(reqBean.isXingZheng()){
					reqBean.setZoneID(""+sel_areaID);
				}
			}
			intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
			// Result code 153 is what this screen's onActivityResult tests for, and what it sends
			// back to its own caller.
			setResult(153, intent);
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 153 from the list screen is handled; any other result leaves this screen
		// open.
		switch (resultCode) {
		case 153:
			reqBean = (ReqHotelListBean) data
					.getSerializableExtra("\u793e\u533a\u53c2\u6570beano1");
			Intent intent = new Intent();
			intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
			setResult(153, intent);
			finish();
			break;
		}
	}

	/**
	 * 获取用户收藏酒店列表
	 */
	public void getFavoriteHotelList(){
		HashMap<String ,String> paramMap = new HashMap<String, String>();
		// The session id is the only request parameter; signing runs on the map before getNewUrl
		// turns it into the request URL.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));
		String url = SharedPreferencesUtil.getString(this, "url_api");
		String method = Constantparams.method_getFavoriteHotelList;
		SignatureUtil.sign(this, url, method, paramMap);
		String newUrl = ActUtil.getNewUrl(url, paramMap, method);
		LogUtil.e("getFavoriteHotelList", "newUrl"+newUrl);
		FinalHttp fh = new FinalHttp();
		// Resets the cancel flag that httpCancalListener sets, before a new request starts.
		getAjaxCallBack.setCancalHttp(false);
		fh.get(this, method, newUrl, getAjaxCallBack);
	}
	private HttpCancal httpCancalListener  = new HttpCancal() {
		
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
		}
	};
	 private AjaxCallBack<Object> getAjaxCallBack = new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t, String methord) {
				super.onSuccess(t, methord);
				String result = (String)t;
				LogUtil.e("返回-result--",""+result);
				// The response is checked for an error status first; only non-error results reach
				// httpCallback, keyed by method name.
				JsonHotelMessage hMessage = JsonHotelUtil.logJson(result, methord);
				if(!hMessage.isError()){
					httpCallback(methord, result);
				}else{
					// The success-path error dialog is built anew for each error, so its text is
					// that of the current error.
					if(dialog != null){
						dialog.dismiss();
					}
					dialog=new Pay_DialogAct(HotelAreaSelectorAct.this, 0, 0, null,
							hMessage.getMessage(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
				// The progress dialog is dismissed on both success and failure.
				if(mPrgDlg!=null){
					mPrgDlg.dismiss();
				}
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// Any earlier dialog is closed and replaced, so only one message dialog is open.
				if(dialog!=null){
					dialog.dismiss();
					dialog=null;
				}
				dialog =new Pay_DialogAct(HotelAreaSelectorAct.this, 0, 0, null, ""+strMsg, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.show();
				if(mPrgDlg!=null){
					mPrgDlg.dismiss();
				}
			}
		};
	private BaseHandler mBaseHandler = new BaseHandler(this, this);
	@Override
	public void httpCallback(String reqUrl,String result){
		// reqUrl holds the method name passed to fh.get, not a URL.
		if((Constantparams.method_getGeoHotelList).equals(reqUrl)){
			ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
			try {
				locationList = JsonUtil.GetLocationHotelListBeanJson(result);
			} catch (Exception e) {
			}
			// Reuses the intent taken from getIntent in initData, so the launching extras travel
			// along; if parsing throws, an empty list is sent.
			intent.putExtra("locationListsbeano", locationList);
			intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
			if(GeoType== 0){
				reqBean.setXingZheng(true);
				reqBean.setShangQuang(false);
				intent.setClass(HotelAreaSelectorAct.this, HotelAreaListAct.class);
			}else{
				reqBean.setShangQuang(true);
				reqBean.setXingZheng(false);
				intent.setClass(HotelAreaSelectorAct.this, HotelAreaListAct.class);
			}
			// Started with startActivity, so this list's result does not come back through
			// onActivityResult.
			startActivity(intent);
		}
		else if((Constantparams.method_getFavoriteHotelList).equals(reqUrl)){
			ArrayList<GetFavoriteHotelListBean> favoriteList = new ArrayList<GetFavoriteHotelListBean>();
			try {
				// The favorites are attached to the request bean and passed to MyHotelAct; on any
				// caught parse exception nothing is started.
				favoriteList = JsonUtil.GetFavoriteHotelListBeanJson(result);
				reqBean.setGetFavoriteBeans(favoriteList);
				intent.putExtra("\u793e\u533a\u53c2\u6570beano1", reqBean);
				intent.setClass(HotelAreaSelectorAct.this, MyHotelAct.class);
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
