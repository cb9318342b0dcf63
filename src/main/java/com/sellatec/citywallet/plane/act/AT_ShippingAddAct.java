/*
 * Activity that collects a new shipping address: recipient name, zip code, phone and street typed
 * into fields, plus a province, city and district chosen from a cascading picker. onCreate asks
 * for the province list. Picking a province asks for its cities, and picking a city asks for its
 * districts. The responses arrive in httpCallback, which branches on the method name and builds a
 * fresh adapter for each list. The region ids and names picked in the click handlers are shared
 * fields, read later when the address is submitted. When the add response comes back, the entered
 * values go back to the caller and the activity finishes.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.util.ActUtil;

import java.util.ArrayList;

public class AT_ShippingAddAct extends AT_AppFrameAct {
	/**
	 * Read from the "passenger" extra only so it can be handed back unchanged under the same key
	 * in the result bundle.
	 */
	private ArrayList<UserInfoBean> mList;
	private EditText mUsernameEt;
	private EditText mPhoneEt;
	private EditText mZipcodeEt;
	private EditText mEmailEt;
	private EditText mAddrEt;
	private String mAddr;
	private Button mAddBtn;
	/**
	 * The responses this activity handles arrive in httpCallback, which tells them apart by method
	 * name.
	 */
	private ShippingHandler mShippingHandler = new ShippingHandler(this, this);
	public static final String TITLE_NAME = "\u767b\u9646";
	private LinearLayout sysPhone;
	private LinearLayout layout_content;

	public AT_ShippingAddAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_add_act);

		mList = getIntent().getExtras().getParcelableArrayList("passenger");
		initView();
		// The province list starts the cascade. lv_province has no adapter, and so no rows, until
		// this response arrives.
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
		layout_content=(LinearLayout)findViewById(R.id.c_mailing_address_add_city_content_layout);
		//TextView
		tv_province=(TextView)findViewById(R.id.c_mailing_address_add_province_tv);
		tv_province.setOnClickListener(listener);
		//ListView
		lv_province=(ListView)findViewById(R.id.c_mailing_address_add_province_lv);
		lv_city=(ListView)findViewById(R.id.c_mailing_address_add_city_lv);
		lv_district=(ListView)findViewById(R.id.c_mailing_address_add_district_lv);
		//Button
		 finishSelector = (Button) findViewById(R.id.finishSelector);
		finishSelector.setOnClickListener(listener);
		// Contact picker, optional in the layout
		sysPhone = (LinearLayout) findViewById(R.id.at_shipping_add_btn_phone);
		// The layout may omit the contact button, so the listener is attached only when the view
		// exists.
		if (sysPhone != null) {
			sysPhone.setOnClickListener(new SysPhonelistener());
		}
		
		
		//ListView
		lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Province_name stores the id and provinceName the display name. The city and
				// district picks are cleared so a choice made under an earlier province is not
				// submitted with the new one.
				Province_name=provinceList.get(position).getProvince_id();
				provinceName=provinceList.get(position).getProvince_name();
				City_name="";
				District_name="";
				cityName="";
				districtName="";
					tv_province.setText(provinceList.get(position).getProvince_name());
					visibleView();
					// The response hides the province list and shows the cities, or closes the
					// picker via GoneView when the province has no cities.
					mShippingHandler.getCityList(provinceList.get(position).getProvince_id());
			}
		});
		
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				City_name=cityList.get(position).getCity_id();
				cityName=cityList.get(position).getCity_name();
				District_name="";
				districtName="";
				// The label is rebuilt from the chosen province and city, so a second city pick
				// replaces the first.
				tv_province.setText(provinceName+"  "+cityList.get(position).getCity_name());
				// If the city has no districts, the response calls GoneView, and the district id
				// and name stay empty.
				mShippingHandler.getDistrictList(cityList.get(position).getCity_id());
				
			}
			
		});
		
		lv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				District_name=districtList.get(position).getDistrict_id();
				districtName=districtList.get(position).getDistrict_name();
				// The district is appended to the current label, so "P  C" becomes "P  C  D".
				// GoneView then closes the picker because the cascade is complete.
				tv_province.setText(tv_province.getText().toString()+"  "+districtList.get(position).getDistrict_name());
				GoneView();
				
			}
			
		});
		//LinearLayout
		findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(listener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The value 4 matches the request code SysPhonelistener passes to getSysPhone. The picked
		// contact fills the phone and name fields.
		if (requestCode == 4) {
			ActUtil.getSysMessage(data, this, mPhoneEt, mUsernameEt);
		}
	}

	/**
	 * One instance is shared by the add button, the region label, the finish button and the region
	 * row layout, and it dispatches on the clicked view's id.
	 */
	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_shipping_add_btn_add:
				// The fields are checked in this order: name, zip, phone, address. The first empty
				// one shows its toast and nothing is sent. The region selection is not part of
				// this check.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u59d3\u540d");
				} else if (StringUtils.isEmptyEditText(mZipcodeEt)) {
					_setShowToast("\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u90ae\u7f16");
				}  else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u7535\u8bdd\u53f7\u7801");
				} else if (StringUtils.isEmptyEditText(mAddrEt)) {
					_setShowToast("\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u5730\u5740");
				} else {
					// Argument order is name, province id, city id, district id, address, zip, an
					// empty string, phone, an empty string. The region arguments are ids, not
					// display names.
					mShippingHandler.add(mUsernameEt.getText().toString(),
							Province_name, City_name,
							District_name, mAddrEt.getText().toString(),
							mZipcodeEt.getText().toString(), "",
							mPhoneEt.getText().toString(), "");
					
					
				}
				break;
			case R.id.c_mailing_address_add_province_tv:
				// visibleView shows all three lists. A new selection starts at the province list,
				// so the city and district lists are hidden again before the content slides in.
				visibleView();
				// visibleView shows all three lists; a new selection starts at the province list,
				// so the city and district lists are hidden again.
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				ViewAnimationTop(layout_content);
				break;
			case R.id.finishSelector:
				// This closes the picker at whatever level was reached and keeps the selections
				// made so far.
				GoneView();
				break;
			}
		}
	}
	private TextView tv_province;
	//ListView
	private ListView lv_province;
	private ListView lv_city;
	private ListView lv_district;
	//Button
	private Button finishSelector;
	/**
	 * These three hold the region ids that add sends. The lowercase names below hold the display
	 * names that go into the result bundle.
	 */
	private String Province_name="";
	private String City_name="";
	private String District_name="";
	private String provinceName="";
	private String cityName = "";
	private String districtName= "";
	private ProvinceAdapter mPrivincedapter;
	/**
	 * Each response replaces these lists. The item click handlers index into them by position,
	 * which matches the adapter built from the same list.
	 */
	private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();

	private CityAdapter mCityAdapter;
	private DistrictAdapter mDistrictAdapter;
	
	/**
	 * Swaps the form for the picker by hiding every input row and the add button and showing the
	 * finish button and all three lists. Callers then hide the lists that should not be visible.
	 */
	private void visibleView(){
		finishSelector.setVisibility(View.VISIBLE);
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
	 * Reverses visibleView: the form and add button come back, and the finish button and all three
	 * lists are hidden.
	 */
	private void GoneView(){
		finishSelector.setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_username_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_phone_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_zipcode_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_addr_layout).setVisibility(View.VISIBLE);
		mAddBtn.setVisibility(View.VISIBLE);
		lv_province.setVisibility(View.GONE);
		lv_city.setVisibility(View.GONE);
		lv_district.setVisibility(View.GONE);
	}
	// Province list adapter
	private class ProvinceAdapter extends BaseAdapter {
		/**
		 * The adapter keeps the list it was given. A new province response builds a new adapter
		 * instead of changing this one.
		 */
		private ArrayList<ProvinceListOrCityBean> provinceList;

		private ProvinceAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
			provinceList = list;
			lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// Row ids are just positions. Click handlers look items up in the activity's list by
			// position, not by id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled. The holder stored in the tag means the child views are looked up
			// once per inflated row, not on every bind.
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			ProvinceListOrCityBean mBean = provinceList.get(position);
			mHolder.mNameTv.setText(mBean.getProvince_name());
			return convertView;
		}

		private LayoutInflater lf;
		private ListHolder mHolder;

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}
	
	// City list adapter
		private class CityAdapter extends BaseAdapter {
			/**
			 * Same recycling pattern as ProvinceAdapter, but each row shows the bean's city name.
			 */
			private ArrayList<ProvinceListOrCityBean> cityList;

			private CityAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
				cityList = list;
				lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = lf.inflate(R.layout.app_select_item_layout, null);
					mHolder = new ListHolder();
					mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
					mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);
					convertView.setTag(mHolder);
				} else {
					mHolder = (ListHolder) convertView.getTag();
				}
				ProvinceListOrCityBean mBean = cityList.get(position);
				mHolder.mNameTv.setText(mBean.getCity_name());
				return convertView;
			}
			private LayoutInflater lf;
			private ListHolder mHolder;

			class ListHolder {
				TextView mNameTv;
				ImageView mIsSelectIm;
			}
		}
		
		// District list adapter
				private class DistrictAdapter extends BaseAdapter {
					/**
					 * Same recycling pattern again, but each row shows the bean's district name.
					 */
					private ArrayList<ProvinceListOrCityBean> districtList;

					private DistrictAdapter(Context context, ArrayList<ProvinceListOrCityBean> list) {
						districtList = list;
						lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
					public View getView(int position, View convertView, ViewGroup parent) {
						if (convertView == null) {
							convertView = lf.inflate(R.layout.app_select_item_layout, null);
							mHolder = new ListHolder();
							mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
							mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);
							convertView.setTag(mHolder);
						} else {
							mHolder = (ListHolder) convertView.getTag();
						}
						ProvinceListOrCityBean mBean = districtList.get(position);
						mHolder.mNameTv.setText(mBean.getDistrict_name());
						return convertView;
					}
					private LayoutInflater lf;
					private ListHolder mHolder;

					class ListHolder {
						TextView mNameTv;
						ImageView mIsSelectIm;
					}
				}

	
	
	
	
	

	@Override
	public void httpCallback(String method, String result) {
		super.httpCallback(method, result);
		if(Constantparams.method_getProvinceList.equals(method)){
			// The raw province response is saved under "storeprovinceString" before it is parsed.
			SharedPreferencesUtil.setString(this,"storeprovinceString",result);
			provinceList = JsonUtil.getProvinceListJson(result);
			mPrivincedapter = new ProvinceAdapter(AT_ShippingAddAct.this,provinceList);
			// Only the province list should show for a fresh pick, so the city and district lists
			// are hidden here.
			lv_city.setVisibility(View.GONE);
			lv_district.setVisibility(View.GONE);
			lv_province.setAdapter(mPrivincedapter);
		}else if(Constantparams.method_getCityList.equals(method)){
				cityList = JsonUtil.getCityListJson(result);
				// An empty city list closes the picker. City_name and District_name stay empty, as
				// the province click cleared them.
				if(cityList.size()>0){
				mCityAdapter = new CityAdapter(AT_ShippingAddAct.this,cityList);
				lv_province.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				lv_city.setAdapter(mCityAdapter);
			}else{
				GoneView();
			}
			}else if(Constantparams.method_getDistrictList.equals(method)){
				// The district response shows only the district list, or closes the picker when
				// the city has no districts.
				districtList = JsonUtil.getdistrictListJson(result);
				if(districtList.size()>0){
				mDistrictAdapter = new DistrictAdapter(AT_ShippingAddAct.this,districtList);
				lv_province.setVisibility(View.GONE);
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.VISIBLE);
				lv_district.setAdapter(mDistrictAdapter);
				}else{
					GoneView();
				}
			}else {
			// Address was added: return it to the caller
			String id = JsonUtil.getString(JsonUtil.getJSONData(result), "id");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The result carries the passenger list, the typed values, the region display names
			// and the new id.
			bundle.putParcelableArrayList("passenger", mList);
			bundle.putString("username", mUsernameEt.getText().toString());
			bundle.putString("phone", mPhoneEt.getText().toString());
			bundle.putString("zipcode", mZipcodeEt.getText().toString());
			bundle.putString("address", mAddrEt.getText().toString());
			bundle.putString("province",provinceName);
			bundle.putString("district",districtName);
			bundle.putString("city",cityName);
			bundle.putString("id", id);
			intent.putExtras(bundle);
			// The caller receives result code 1, and the activity closes.
			setResult(1, intent);
			finish();
		}
		
		
	}

	// Opens the system contact picker
	private final class SysPhonelistener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The request code 4 is the one onActivityResult checks for to fill the name and phone
			// fields.
			ActUtil.getSysPhone(AT_ShippingAddAct.this, 4);
		}
	}
}
