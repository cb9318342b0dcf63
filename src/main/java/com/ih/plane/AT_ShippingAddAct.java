/*
 * Collects a new shipping address through a form for recipient name, phone, zip code and street
 * address, plus a three-level province, city and district picker. The picker's lists are fetched
 * through ShippingHandler and arrive in httpCallback. Picking a province requests its cities, and
 * picking a city requests its districts; each pick clears the ids and names of the levels below
 * it, so an earlier lower-level choice is never sent with a new parent. The picker and the form
 * share one screen: visibleView shows the lists and hides the form, and GoneView does the reverse.
 * A valid submit sends the chosen ids to the server, and the reply closes the activity with a
 * result bundle of the entered text and the chosen names.
 */
package com.ih.plane;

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
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;

import java.util.ArrayList;

public class AT_ShippingAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "登陆";
	private LinearLayout layout_content;
	private TextView tv_province;
	private ListView lv_province, lv_city, lv_district;
	private EditText mUsernameEt;
	private EditText mPhoneEt;
	private EditText mZipcodeEt;
	private EditText mAddrEt;

	private Button mAddBtn;
	private Button finishSelector;
	/**
	 * Its replies come back through httpCallback, which tells them apart by the method name passed
	 * with each reply.
	 */
	private ShippingHandler mShippingHandler = new ShippingHandler(this, this);
	private ProvinceAdapter mPrivincedapter;// 省适配器
	private CityAdapter mCityAdapter;// 市适配器
	private DistrictAdapter mDistrictAdapter;// 区适配器

	private String mAddr;
	private EditText mEmailEt;
	private ArrayList<UserInfoBean> mList;
	/**
	 * Each of these three lists is replaced by a freshly parsed list on every matching reply, and
	 * the row click handlers index into the current one by position.
	 */
	private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();
	/**
	 * Despite the names, these hold the values from getProvince_id, getCity_id and getDistrict_id;
	 * they are what add sends. An empty string means nothing is picked at that level.
	 */
	private String Province_name = "", City_name = "", District_name = "";

	/**
	 * Display names of the current picks; these, not the ids, go into the result bundle.
	 */
	private String provinceName = "", cityName = "", districtName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_add_act);
		// The passenger list is only carried through into the result bundle built in httpCallback,
		// so it travels back to the caller with the new address.
		mList = getIntent().getExtras().getParcelableArrayList("passenger");
		initView();

		// Starts the province fetch; the province list stays empty until the reply reaches
		// httpCallback.
		mShippingHandler.getProvinceList();
	}

	private void initView() {
		Listener listener = new Listener();
		mUsernameEt = (EditText) findViewById(R.id.at_shipping_add_et_username_value);
		mPhoneEt = (EditText) findViewById(R.id.at_shipping_add_et_phone_value);
		mZipcodeEt = (EditText) findViewById(R.id.at_shipping_add_et_zipcode_value);
		mAddrEt = ((EditText) findViewById(R.id.at_shipping_add_et_addr_value));

		this.mAddBtn = (Button) findViewById(R.id.at_shipping_add_btn_add);
		this.mAddBtn.setOnClickListener(listener);

		layout_content = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);
		tv_province = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
		tv_province.setOnClickListener(listener);

		lv_province = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);

		lv_city = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);

		lv_district = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);
		finishSelector = (Button) findViewById(R.id.finishSelector);
		finishSelector.setOnClickListener(listener);

		// A province pick stores its id and name and clears any city and district pick. It then
		// shows the picker and requests that province's cities.
		lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AT_ShippingAddAct.this.Province_name = AT_ShippingAddAct.this.provinceList.get(position)
						.getProvince_id();
				AT_ShippingAddAct.this.provinceName = AT_ShippingAddAct.this.provinceList
						.get(position).getProvince_name();
				AT_ShippingAddAct.this.City_name = "";
				AT_ShippingAddAct.this.District_name = "";
				AT_ShippingAddAct.this.cityName = "";
				AT_ShippingAddAct.this.districtName = "";
				AT_ShippingAddAct.this.tv_province.setText(AT_ShippingAddAct.this.provinceList.get(position)
						.getProvince_name());

				// The picker opens before the city reply arrives. httpCallback then hides the
				// province list when cities come back, or closes the picker if there are none.
				visibleView();
				AT_ShippingAddAct.this.mShippingHandler.getCityList(AT_ShippingAddAct.this.provinceList
						.get(position).getProvince_id());

			}

		});
		// A city pick stores its id and name and clears only the district level; the province pick
		// stays.
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AT_ShippingAddAct.this.City_name = AT_ShippingAddAct.this.cityList.get(position).getCity_id();
				AT_ShippingAddAct.this.cityName = AT_ShippingAddAct.this.cityList
						.get(position).getCity_name();
				AT_ShippingAddAct.this.District_name = "";
				AT_ShippingAddAct.this.districtName = "";
				// Rebuilds the label from the province name, for example "P  C". Choosing a second
				// city without going back through the province list gives "P  C2".
				AT_ShippingAddAct.this.tv_province
						.setText(new StringBuilder(AT_ShippingAddAct.this.provinceName).append("  ")
								.append(AT_ShippingAddAct.this.cityList.get(position)
										.getCity_name()).toString());

				// The district list for this city arrives in httpCallback and replaces the city
				// list on screen.
				AT_ShippingAddAct.this.mShippingHandler.getDistrictList(AT_ShippingAddAct.this.cityList
						.get(position).getCity_id());

			}

		});
		// A district pick completes the selection and closes the picker.
		lv_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AT_ShippingAddAct.this.District_name = AT_ShippingAddAct.this.districtList.get(position)
						.getDistrict_id();
				AT_ShippingAddAct.this.districtName = AT_ShippingAddAct.this.districtList
						.get(position).getDistrict_name();
				// Appends to whatever the label shows at that moment, so a label reading "P  C"
				// becomes "P  C  D".
				AT_ShippingAddAct.this.tv_province.setText(new StringBuilder(String
						.valueOf(AT_ShippingAddAct.this.tv_province.getText().toString())).append("  ")
						.append(AT_ShippingAddAct.this.districtList.get(position)
								.getDistrict_name()).toString());
				GoneView();

			}

		});
		findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(listener);

	}

	/**
	 * Switches to picker mode by hiding the four form rows and the submit button and showing all
	 * three lists and the finish button. Callers then hide whichever lists should not show yet.
	 */
	private void visibleView() {
		finishSelector.setVisibility(View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_username_layout).setVisibility(
				View.GONE);
		findViewById(R.id.at_mailing_address_add_phone_layout)
				.setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_zipcode_layout).setVisibility(
				View.GONE);
		findViewById(R.id.at_mailing_address_add_addr_layout).setVisibility(
				View.GONE);
		mAddBtn.setVisibility(View.GONE);
		lv_province.setVisibility(View.VISIBLE);
		lv_city.setVisibility(View.VISIBLE);
		lv_district.setVisibility(View.VISIBLE);
	}

	/**
	 * Switches back to form mode, exactly inverting visibleView. It is reached from the finish
	 * button, from a district pick, or from an empty city or district reply.
	 */
	private void GoneView() {
		finishSelector.setVisibility(View.GONE);
		findViewById(R.id.at_mailing_address_add_username_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_phone_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_zipcode_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.at_mailing_address_add_addr_layout).setVisibility(
				View.VISIBLE);
		mAddBtn.setVisibility(View.VISIBLE);
		lv_province.setVisibility(View.GONE);
		lv_city.setVisibility(View.GONE);
		lv_district.setVisibility(View.GONE);
	}

	@Override
	public void httpCallback(String methodName, String resData) {
		super.httpCallback(methodName, resData);
		if (Constantparams.method_getProvinceList.equals(methodName)) {
			// The raw province JSON is cached under "storeprovinceString" before it is parsed.
			SharedPreferencesUtil.setString(this, "storeprovinceString", resData);
			this.provinceList = JsonUtil.getProvinceListJson(resData);
			this.mPrivincedapter = new ProvinceAdapter(this, this.provinceList);
			// Of the three lists, only the province list is left visible.
			lv_city.setVisibility(View.GONE);
			lv_district.setVisibility(View.GONE);
			lv_province.setAdapter(this.mPrivincedapter);

		} else if (Constantparams.method_getCityList.equals(methodName)) {
			this.cityList = JsonUtil.getCityListJson(resData);
			// An empty city list closes the picker with only the province chosen, so City_name and
			// District_name stay empty and are sent that way.
			if (this.cityList.size() > 0) {
				this.mCityAdapter = new CityAdapter(this, this.cityList);
				lv_province.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				lv_city.setAdapter(this.mCityAdapter);
			} else {
				GoneView();
			}

		} else if (Constantparams.method_getDistrictList.equals(methodName)) {
			this.districtList = JsonUtil.getdistrictListJson(resData);
			if (this.districtList.size() > 0) {
				this.mDistrictAdapter = new DistrictAdapter(this,
						this.districtList);
				lv_province.setVisibility(View.GONE);
				lv_city.setVisibility(View.GONE);
				// The district list is made visible here because the city reply branch hides it.
				lv_district.setVisibility(View.VISIBLE);
				lv_district.setAdapter(this.mDistrictAdapter);
			} else {
				GoneView();
			}
		} else {
			// Reply to add: the new address id is read from the reply's data and returned to the
			// caller together with the form values.
			String dataJson = JsonUtil.getJSONData(resData);
			String id = JsonUtil.getString(dataJson, "id");
			Intent i = new Intent();
			Bundle b = new Bundle();
			b.putParcelableArrayList("passenger", mList);
			b.putString("username", mUsernameEt.getText().toString());
			b.putString("phone", mPhoneEt.getText().toString());
			b.putString("zipcode", mZipcodeEt.getText().toString());
			b.putString("address", mAddrEt.getText().toString());
			b.putString("province", provinceName);
			b.putString("district", districtName);
			b.putString("city", cityName);
			b.putString("id", id);
			i.putExtras(b);
			// Result code 1 with the bundle, then the screen closes; the caller reads the values
			// by these keys.
			setResult(1, i);
			finish();
		}
	}

	/**
	 * Handles three clicks: submit, reopening the picker from the province label, and the finish
	 * button.
	 */
	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_shipping_add_btn_add) {
				// Fields are checked in the order name, zip code, phone, address. The first empty
				// field shows its toast and stops the submit.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入收件人姓名");
				} else if ((StringUtils.isEmptyEditText(mZipcodeEt))) {
					_setShowToast("请输入收件人邮编");
				} else if ((StringUtils.isEmptyEditText(mPhoneEt))) {
					_setShowToast("请输入收件人电话号码");
				} else if ((StringUtils.isEmptyEditText(mAddrEt))) {
					_setShowToast("请输入收件人地址");
				} else {
					// Sends the picked ids, so any level not picked goes out as an empty string.
					mShippingHandler.add(mUsernameEt.getText().toString(),
							Province_name, City_name, District_name, mAddrEt
									.getText().toString(), mZipcodeEt.getText()
									.toString(), "", mPhoneEt.getText()
									.toString(), "");
				}
			} else if (id == R.id.c_mailing_address_add_province_tv) {
				// Reopens the picker from the province label. A new selection starts at the
				// province list, so the city and district lists are hidden again.
				visibleView();
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				ViewAnimationTop(layout_content);
			} else if (id == R.id.finishSelector) {
				// The finish button closes the picker and keeps whatever has been picked so far,
				// which may be only a province or a province and a city.
				GoneView();
			}
		}
	}

	/**
	 * Shows city names from the list given at construction. Each city reply builds a new adapter
	 * instead of updating this one.
	 */
	private class CityAdapter extends BaseAdapter {
		private ArrayList<ProvinceListOrCityBean> cityList;
		private ListHolder mHolder;
		private LayoutInflater lf;

		private CityAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> cityList) {
			this.cityList = cityList;
			this.lf = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		}

		@Override
		public int getCount() {
			return this.cityList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.cityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position; the click handlers look items up by position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = this.lf.inflate(R.layout.app_select_item_layout,
						null);
				this.mHolder = new ListHolder();
				this.mHolder.mNameTv = ((TextView) convertView
						.findViewById(R.id.app_select_item_tv_name));
				this.mHolder.mIsSelectIm = ((ImageView) convertView
						.findViewById(R.id.app_select_item_iv));

				convertView.setTag(this.mHolder);
			} else {
				this.mHolder = ((ListHolder) convertView.getTag());
			}
			ProvinceListOrCityBean mailintShipping = this.cityList
					.get(position);
			this.mHolder.mNameTv.setText(mailintShipping.getCity_name());
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;

			ListHolder() {
			}
		}
	}

	/**
	 * Same row pattern as CityAdapter, reading getDistrict_name; a new instance is built for each
	 * district reply.
	 */
	private class DistrictAdapter extends BaseAdapter {
		private ArrayList<ProvinceListOrCityBean> districtList;
		private ListHolder mHolder;
		private LayoutInflater lf;

		private DistrictAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> districtList) {
			this.districtList = districtList;
			this.lf = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		}

		@Override
		public int getCount() {
			return this.districtList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.districtList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = this.lf.inflate(R.layout.app_select_item_layout,
						null);
				this.mHolder = new ListHolder();
				this.mHolder.mNameTv = ((TextView) convertView
						.findViewById(R.id.app_select_item_tv_name));
				this.mHolder.mIsSelectIm = ((ImageView) convertView
						.findViewById(R.id.app_select_item_iv));

				convertView.setTag(this.mHolder);
			} else {
				this.mHolder = ((ListHolder) convertView.getTag());
			}
			ProvinceListOrCityBean mailintShipping = this.districtList
					.get(position);
			this.mHolder.mNameTv.setText(mailintShipping.getDistrict_name());
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;

			ListHolder() {
			}
		}
	}

	/**
	 * Same row pattern as CityAdapter, reading getProvince_name; it is built once for each
	 * province reply.
	 */
	private class ProvinceAdapter extends BaseAdapter {
		private ArrayList<ProvinceListOrCityBean> provinceList;
		private ListHolder mHolder;
		private LayoutInflater lf;

		private ProvinceAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> provinceList) {
			this.provinceList = provinceList;
			this.lf = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		}

		@Override
		public int getCount() {
			return this.provinceList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.provinceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = this.lf.inflate(R.layout.app_select_item_layout,
						null);
				this.mHolder = new ListHolder();
				this.mHolder.mNameTv = ((TextView) convertView
						.findViewById(R.id.app_select_item_tv_name));
				this.mHolder.mIsSelectIm = ((ImageView) convertView
						.findViewById(R.id.app_select_item_iv));

				convertView.setTag(this.mHolder);
			} else {
				this.mHolder = ((ListHolder) convertView.getTag());
			}
			ProvinceListOrCityBean mailintShipping = this.provinceList
					.get(position);
			this.mHolder.mNameTv.setText(mailintShipping.getProvince_name());
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;

			ListHolder() {
			}
		}
	}
}
