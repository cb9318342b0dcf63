/*
 * Runs a screen for entering a shipping address, where the recipient's region is picked in three
 * steps (province, city, then district) from lists fetched through ShippingHandler. onCreate
 * requests provinces, and each reply arrives in httpCallback keyed by request. There it is parsed,
 * its first entry is preselected, and one list is shown at a time. The next button reads the
 * status field to decide whether to ask for cities, ask for districts or close the picker, while
 * the three adapters move the shared selected beans as rows are tapped. The add button checks the
 * text fields and sends the chosen ids with them.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.ShippingHandler;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.ArrayList;

/**
 * <p>
 * 选择地址
 * <p>
 */
public class AT_ShippingSelectAddAct extends AT_AppFrameAct {
	private EditText mUsernameEt, mPhoneEt, mZipcodeEt, mAddrEt, mEmailEt;
	private Button mAddBtn;

	private ListView lv_province,lv_city,lv_district;
	private LinearLayout buttonLayout,layout_content, sysPhone;
	private Button finishSelector,nextSelector;
	private TextView tv_province;
	private ProvinceAdapter mPrivincedapter;
	private CityAdapter	mCityAdapter;
	private DistrictAdapter mDistrictAdapter;
	private ShippingHandler mShippingHandler;
	/**
	 * Each list reply replaces one of these with a freshly parsed list and builds a new adapter
	 * over it, so a row click edits beans in the list that adapter was given.
	 */
	private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();
	/**
	 * Current choice at each level. They start as blank beans so the id and name getters can be
	 * called before any reply or tap; the click handlers clear the old bean's isSelected flag
	 * before moving to the new one.
	 */
	ProvinceListOrCityBean Province_name = new ProvinceListOrCityBean();
	ProvinceListOrCityBean City_name = new ProvinceListOrCityBean();
	ProvinceListOrCityBean District_name = new ProvinceListOrCityBean();
	private String provinceName = "",cityName = "",districtName="";
	/**
	 * Read only by the next button: it tells which level the visible list belongs to, and so which
	 * request, or the closing step, comes next.
	 */
	private int status=1;// 1 省 2 市 3 区
	
	

	private ArrayList<UserInfoBean> mList;
	public static final String TITLE_NAME = "登陆";

	private String mAddr;

	/**
	 * The handler is made here, before onCreate, and given this activity twice; its replies come
	 * back through httpCallback below.
	 */
	public AT_ShippingSelectAddAct() {
		super(1);
		mShippingHandler = new ShippingHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_add_act);
		initView();
		// Starts the chain: the province reply sets status to 1 and fills the first list.
		mShippingHandler.getProvinceList();
	}
	

	private void initView() {
		Listener listener = new Listener();
		mUsernameEt = (EditText) findViewById(R.id.at_shipping_add_et_username_value);
		mPhoneEt = (EditText) findViewById(R.id.at_shipping_add_et_phone_value);
		mZipcodeEt = (EditText) findViewById(R.id.at_shipping_add_et_zipcode_value);
		mAddrEt = (EditText) findViewById(R.id.at_shipping_add_et_addr_value);
		mAddBtn = (Button) findViewById(R.id.at_shipping_add_btn_add);
		mAddBtn.setOnClickListener(listener);

		layout_content = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
		tv_province = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
		tv_province.setOnClickListener(listener);
		lv_province = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
		lv_city = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
		lv_district = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);
		finishSelector = (Button)findViewById(R.id.finishSelector);
		nextSelector = (Button)findViewById(R.id.nextSelector);
		sysPhone = (LinearLayout) findViewById(R.id.at_shipping_add_btn_phone);
		// The phone-import row is only wired when the layout holds that view.
		if (sysPhone != null) {
			sysPhone.setOnClickListener(new SysPhonelistener());
		}
		finishSelector.setOnClickListener(listener);
		nextSelector.setOnClickListener(listener);
		findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(listener);

	}
	
	
	
	/**
	 * Switches from the form to the picker: shows the finish and next buttons and all three lists,
	 * and hides the four input rows and the add button; callers then hide the lists that are not
	 * the current level.
	 */
	private void visibleView(){
		buttonLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_username_layout).setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_phone_layout).setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_zipcode_layout).setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_addr_layout).setVisibility(View.GONE);
		mAddBtn.setVisibility(View.GONE);
		lv_province.setVisibility(View.VISIBLE);
		lv_city.setVisibility(View.VISIBLE);
		lv_district.setVisibility(View.VISIBLE);
	}
	/**
	 * The reverse of visibleView: hides the picker buttons and all lists and brings back the form.
	 */
	private void GoneView(){
		buttonLayout.setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_username_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_phone_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_zipcode_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_addr_layout).setVisibility(View.VISIBLE);
		mAddBtn.setVisibility(View.VISIBLE);
		lv_province.setVisibility(View.GONE);
		lv_city.setVisibility(View.GONE);
		lv_district.setVisibility(View.GONE);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 4 is the one SysPhonelistener passes to ActUtil.getSysPhone, so the
		// returned data is used to fill the phone and name fields; other codes are ignored.
		switch (requestCode) {
		case 4:
			// 导入系统信息
			ActUtil.getSysMessage(data, this, mPhoneEt, mUsernameEt);
			break;
		}
	}
	
	@Override
	public void httpCallback(String httpKey, String json) {
		super.httpCallback(httpKey, json);
		if(Constantparams.method_getProvinceList.equals(httpKey)){//获取省份列表
			status=1;
			// The raw province JSON is kept in shared preferences under this key as well as being
			// parsed.
			SharedPreferencesUtil.setString(this, "storeprovinceString", json);
			provinceList = CityJsonUtil.getProvinceListJson(json);
			// The first province is preselected, so the next step can run without a tap; an empty
			// province list leaves the blank bean, as the size checks for cities and districts do.
			if(provinceList.size()>0){
				Province_name =provinceList.get(0);
				Province_name.isSelected=true;
			}
			mPrivincedapter = new ProvinceAdapter(this, provinceList);
			lv_city.setVisibility(View.GONE);
			lv_district.setVisibility(View.GONE);
			lv_province.setAdapter(mPrivincedapter);
		}else if(Constantparams.method_getCityList.equals(httpKey)){//获取城市列表
			// A new city list means the earlier city and district no longer apply, so both go back
			// to blank beans before the list is parsed.
			City_name = new ProvinceListOrCityBean();
			District_name = new ProvinceListOrCityBean();
			// The label is rebuilt from the province alone; the district reply appends the city
			// and the last next tap appends the district, so picking P, C and D ends as "P  C  D"
			// with two spaces between parts.
			tv_province.setText(Province_name.getProvince_name());
			visibleView();
			cityList = CityJsonUtil.getCityListJson(json);
			status=2;
			if(cityList.size()>0){
				City_name = cityList.get(0);
				City_name.isSelected = true;
				mCityAdapter = new CityAdapter(this, cityList);
				lv_province.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				lv_city.setAdapter(mCityAdapter);
			}else{
				// No cities: the picker closes back to the form with only the province chosen,
				// leaving city and district blank.
				GoneView();
			}

		}else if(Constantparams.method_getDistrictList.equals(httpKey)){//获取区列表
			districtList = CityJsonUtil.getdistrictListJson(json);
			// The city name is appended before the district list is checked, so it shows even when
			// no districts come back.
			tv_province.setText(tv_province.getText().toString() + "  "+City_name.getCity_name());
			status=3;
			// At the district level the next button becomes the confirm step; the status 3 branch
			// of the listener sets the text back.
			nextSelector.setText("确定");
			if(districtList.size()>0){
				District_name = districtList.get(0);
				District_name.isSelected = true;
				mDistrictAdapter = new DistrictAdapter(this,districtList);
				lv_province.setVisibility(View.GONE);
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.VISIBLE);
				lv_district.setAdapter(mDistrictAdapter);
			}else{
				GoneView();
			}

		}else {
			// Any key other than the three list requests closes the screen.
			finish();
		}
	}
	
	/**
	 * Shows province names with a selected or unselected icon; rows are recycled through the
	 * ListHolder kept in each view's tag, and mHolder is only a scratch reference reassigned on
	 * each getView call.
	 */
	private class ProvinceAdapter extends BaseAdapter{
		private ArrayList<ProvinceListOrCityBean> provinceList;
		private LayoutInflater lf;
		private ListHolder mHolder;

		private ProvinceAdapter(Context cx, ArrayList<ProvinceListOrCityBean> provinceList) {
			this.provinceList = provinceList;
			lf = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return provinceList.size();
		}

		@Override
		public Object getItem(int position) {
			return provinceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			ProvinceListOrCityBean bean = provinceList.get(position);
			mHolder.mNameTv.setText(bean.getProvince_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_app_select_unsel);
			}
			// A new listener is set on every bind so a recycled row acts on its current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// The old flag is cleared first; if the tap lands on a different province, the
					// city and district chosen under the old one are dropped so their ids are not
					// sent with the new province. Tapping the same row keeps them.
					Province_name.isSelected = false;
					if (Province_name != provinceList.get(position)) {
						City_name = new ProvinceListOrCityBean();
						District_name = new ProvinceListOrCityBean();
					}
					Province_name = provinceList.get(position);
					Province_name.isSelected = true;
					// Redraws the rows so the icon moves from the old choice to the new one.
					notifyDataSetChanged();
					
				}
			});
			return convertView;
		}
		class ListHolder {
			ImageView mIsSelectIm;
			TextView mNameTv;
		}
	}
	
	/**
	 * Same pattern as ProvinceAdapter over cities; a tap only moves City_name, and the district
	 * request made by the next button uses this choice.
	 */
	private class CityAdapter extends BaseAdapter{
		private ArrayList<ProvinceListOrCityBean> cityList;
		private LayoutInflater lf;
		private ListHolder mHolder;

		private CityAdapter(Context cx, ArrayList<ProvinceListOrCityBean> cityList) {
			this.cityList = cityList;
			lf = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return cityList.size();
		}

		@Override
		public Object getItem(int position) {
			return cityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			ProvinceListOrCityBean bean = cityList.get(position);
			mHolder.mNameTv.setText(bean.getCity_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_app_select_unsel);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					City_name.isSelected = false;
					City_name = cityList.get(position);
					City_name.isSelected = true;
					notifyDataSetChanged();
					
				}
			});
			return convertView;
		}
		class ListHolder {
			ImageView mIsSelectIm;
			TextView mNameTv;
		}
	}


	
	/**
	 * Same pattern again for districts; the chosen bean's id is what the add button sends.
	 */
	private class DistrictAdapter extends BaseAdapter{
		private ArrayList<ProvinceListOrCityBean> districtList;
		private LayoutInflater lf;
		private ListHolder mHolder;

		private DistrictAdapter(Context cx, ArrayList<ProvinceListOrCityBean> districtList) {
			this.districtList = districtList;
			lf = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return districtList.size();
		}

		@Override
		public Object getItem(int position) {
			return districtList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			ProvinceListOrCityBean bean = districtList.get(position);
			mHolder.mNameTv.setText(bean.getDistrict_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			} else {
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_unsel);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					District_name.isSelected = false;
					District_name = districtList.get(position);
					District_name.isSelected = true;
					notifyDataSetChanged();
					
				}
			});
			return convertView;
		}
		class ListHolder {
			ImageView mIsSelectIm;
			TextView mNameTv;
		}
	}
	/**
	 * One instance handles the add button, the address label and the finish and next buttons,
	 * dispatching on the clicked view's id.
	 */
	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.at_shipping_add_btn_add:
				// 添加
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入收件人姓名");
				} else if (StringUtils.isEmptyEditText(mZipcodeEt)) {
					_setShowToast("请输入收件人邮编");
				}
				else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("请输入收件人电话号码");
				} else if (StringUtils.isEmptyEditText(mAddrEt)) {
					_setShowToast("请输入收件人地址");
				} else {
					// The region ids come from the three selected beans, which are still blank
					// beans when that level was never chosen or returned no entries.
					mShippingHandler.add(mUsernameEt.getText().toString(), // 用户名
							Province_name.getProvince_id(), // 省id
							City_name.getCity_id(), // 市id
							District_name.getDistrict_id(), // 区id
							mAddrEt.getText().toString(), // 地址
							mZipcodeEt.getText().toString(), // 邮编
							"", 
							mPhoneEt.getText().toString(), // 手机号码
							"");
				}
				break;
			// Tapping the address text restarts at the province level and shows only the province
			// list.
			case R.id.c_mailing_address_add_province_tv:
				status=1;
				visibleView();
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				ViewAnimationTop(layout_content);
				break;

			// Sets the label from all three current beans at once, whatever level the picker
			// reached, then returns to the form.
			case R.id.finishSelector:
				tv_province.setText(Province_name.getProvince_name() + "  " + City_name.getCity_name()
						+ "  " + District_name.getDistrict_name());
				GoneView();
				break;
			case R.id.nextSelector:
				// Each step asks for the next level using the current choice; the reply to that
				// request sets the new status and list.
				if(status==1){
					mShippingHandler.getCityList(Province_name.getProvince_id());
				}else if(status==2){
					mShippingHandler.getDistrictList(City_name.getCity_id());
				}else if(status==3){
					// Completes the label built up by the earlier replies, closes the picker and
					// restores the next button's text.
					tv_province.setText(tv_province.getText().toString() + "  "+District_name.getDistrict_name());
					GoneView();
					nextSelector.setText("下一步");
				}

				break;
			}
		}
	}
	/**
	 * 添加系统选择号码
	 */
	private final class SysPhonelistener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Request code 4 must match the case in onActivityResult for the chosen contact to
			// reach the form.
			ActUtil.getSysPhone(AT_ShippingSelectAddAct.this, 4);
		}
	}
}
