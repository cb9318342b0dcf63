/*
 * Shows a form for adding a shipping address, with a province, city and district picker that
 * replaces the form fields while it is open. Choosing a region is a chain of server requests:
 * onCreate asks for provinces, each press of the next button asks for the next level using the
 * current selection's id, and httpCallback parses each reply, selects its first entry by default
 * and shows it in its own list. The three selection beans and the status field are shared by the
 * click listener, httpCallback and the three adapters, and must move through province, city and
 * district in that order. Once the required fields are filled, the add button sends the text
 * fields and the selected region ids through ShippingHandler.
 */
package com.ih.plane;

import android.content.Context;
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
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ShippingHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;

import java.util.ArrayList;

public class AT_ShippingSelectAddAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "登陆";

	/** 收件人 */
	private EditText mUsernameEt;
	/** 邮箱 */
	private EditText mEmailEt;
	/** 电话 */
	private EditText mPhoneEt;
	/** 邮编 */
	private EditText mZipcodeEt;
	private EditText mAddrEt;
	private Button mAddBtn;
	private LinearLayout layout_content;
	private LinearLayout buttonLayout;
	/**
	 * Makes every request in the picker chain and the final add; replies come back through
	 * httpCallback, matched by method constant.
	 */
	private ShippingHandler mShippingHandler;

	private String mAddr;
	
	private TextView tv_province;
	private ListView lv_province, lv_city, lv_district;

	// 数据
	private ArrayList<UserInfoBean> mList;
	/**
	 * Each list is replaced outright by the parsed reply for its level, so an adapter built
	 * earlier keeps the list it was given.
	 */
	private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();

	/**
	 * Current province, city and district selections. Their ids go into add() and their names into
	 * the summary text. A fresh empty bean stands for "nothing chosen yet" at that level.
	 */
	ProvinceListOrCityBean Province_name = new ProvinceListOrCityBean();
	ProvinceListOrCityBean City_name = new ProvinceListOrCityBean();
	ProvinceListOrCityBean District_name = new ProvinceListOrCityBean();
	private String provinceName = "";
	private String cityName = "";
	private String districtName = "";

	private Button finishSelector, nextSelector;

	/**
	 * Rebuilt on every reply for its level rather than reused with new data.
	 */
	private ProvinceAdapter mPrivincedapter;
	private CityAdapter mCityAdapter;
	private DistrictAdapter mDistrictAdapter;

	/**
	 * 1.省份；2.城市；3.地区
	 */
	private int status = 1;

	/**
	 * Built here rather than in onCreate so the handler exists before any lifecycle callback uses
	 * it.
	 */
	public AT_ShippingSelectAddAct() {
		mShippingHandler = new ShippingHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_shipping_add_act);

		initView();
		// Only the province list is loaded up front. Cities and districts wait until the user
		// presses next, because each request needs the id chosen one level above.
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
		
		finishSelector = (Button) findViewById(R.id.finishSelector);
		nextSelector = (Button) findViewById(R.id.nextSelector);
		finishSelector.setOnClickListener(listener);
		nextSelector.setOnClickListener(listener);
		// Its id matches no branch in Listener, so a tap on this container does nothing beyond
		// being consumed.
		findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(listener);
	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// One listener serves every button, and this id decides the branch. An id with no
			// branch is ignored.
			int id = v.getId();
			if (id == R.id.at_shipping_add_btn_add) {// 添加
				// Checks name, zipcode, phone and address in that order and shows a toast only for
				// the first empty one, so the user fixes one field at a time.
				if (StringUtils.isEmptyEditText(mUsernameEt)) {
					_setShowToast("请输入收件人姓名");
				} else if (StringUtils.isEmptyEditText(mZipcodeEt)) {
					_setShowToast("请输入收件人邮编");
				} else if (StringUtils.isEmptyEditText(mPhoneEt)) {
					_setShowToast("请输入收件人电话号码");
				} else if (StringUtils.isEmptyEditText(mAddrEt)) {
					_setShowToast("请输入收件人地址");
				} else {
					// Region ids come from whatever beans are selected now. If no region was
					// picked, these are the blank beans' values. Two of the arguments are sent as
					// empty strings.
					mShippingHandler.add(mUsernameEt.getText().toString(),
							Province_name.getProvince_id(), City_name.getCity_id(), District_name.getDistrict_id(),
							mAddrEt.getText().toString(),
							mZipcodeEt.getText().toString(),
							"",
							mPhoneEt.getText().toString(), "");
				}
			} else if (id == R.id.c_mailing_address_add_province_tv) {
				// Reopens the picker at the province level without a new request, reusing the
				// province list and selection already loaded.
				status = 1;
				visibleView();//显示所有
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				
				// 动画方式
				ViewAnimationTop(layout_content);
			} else if (id == R.id.finishSelector) {// 完成按钮
				// Builds the summary straight from the three beans, so pressing finish at any
				// level shows the names chosen so far, with blanks for levels not reached.
				tv_province.setText(Province_name.getProvince_name() + "  "
						+ City_name.getCity_name() + "  " + District_name.getDistrict_name());
				
				GoneView();
			} else if (id == R.id.nextSelector) {// 下一步
				// The next button's meaning depends on status, which httpCallback advances only
				// after a reply arrives. Pressing it twice before a reply repeats the same
				// request.
				if (status == 1) {
					mShippingHandler.getCityList(Province_name.getProvince_id());
				} else if (status == 2) {
					mShippingHandler.getDistrictList(City_name.getCity_id());
				} else if (status == 3) {
					// Appends only the district, because the province and city names were already
					// written in as each reply came in. For example, "P" after the city reply
					// becomes "P  C" after the district reply, and "P  C  D" here.
					tv_province.setText(tv_province.getText().toString() + "  " + District_name.getDistrict_name());
					
					GoneView();
					// Puts back the original label, which the district reply had changed to the
					// confirm label.
					nextSelector.setText("下一步");//恢复按钮名
				}
			}
		}

	}
	
	/**
	 * 显示省市区的listView
	 */
	private void visibleView() {
		// Hides the form rows and the add button while the picker is up. All three lists are made
		// visible, so each caller then hides the two it doesn't want.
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
	 * 隐藏省市区的listView
	 */
	private void GoneView() {
		// Reverses visibleView, bringing the form back and hiding every list and the picker
		// buttons.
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
	public void httpCallback(String url, String result) {
		// The base class sees every reply first, before this method routes it by the request's
		// method constant.
		super.httpCallback(url, result);
		if (Constantparams.method_getProvinceList.equals(url)) {// 省
			status = 1;
			// Keeps the raw province reply in shared preferences under a fixed key, before it is
			// parsed.
			SharedPreferencesUtil.setString(this, "storeprovinceString", result);
			provinceList = JsonUtil.getProvinceListJson(result);
			
			// When the province list is non-empty, the first entry becomes the default
			// selection so that pressing next before any tap still has a province id to send. An
			// empty result leaves the blank bean, as the city and district branches also check the
			// size first.
			if (provinceList.size() > 0) {
				Province_name = provinceList.get(0);
				Province_name.isSelected = true;
			}
			mPrivincedapter = new ProvinceAdapter(this, provinceList);
			
			lv_city.setVisibility(View.GONE);
			lv_district.setVisibility(View.GONE);
			
			lv_province.setAdapter(mPrivincedapter);
	
		} else if (Constantparams.method_getCityList.equals(url)) {// 城市
			// A new province means any earlier city or district choice no longer applies, so both
			// are cleared before the new cities are shown.
			City_name = new ProvinceListOrCityBean();
			District_name = new ProvinceListOrCityBean();
			tv_province.setText(Province_name.getProvince_name());
			// The picker may already be open, but this also restores it after an earlier empty
			// reply closed it through GoneView.
			visibleView();
			
			cityList = JsonUtil.getCityListJson(result);
			status = 2;
			if(cityList.size() > 0){
				City_name = cityList.get(0);
				City_name.isSelected = true;
				mCityAdapter = new CityAdapter(this, cityList);
				
				lv_province.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				
				lv_city.setAdapter(mCityAdapter);
			}else{
				// A province with no cities closes the picker. The summary then shows only the
				// province name, and the city and district stay blank.
				GoneView();
			}
			
		} else if (Constantparams.method_getDistrictList.equals(url)) {// 地区
			districtList = JsonUtil.getdistrictListJson(result);
			// Runs before the list is checked, so the city name is appended even when no districts
			// come back.
			tv_province.setText(tv_province.getText().toString() + "  " + City_name.getCity_name());
			status = 3;
			// Set before the emptiness check, so this label also stays on when an empty district
			// list closes the picker.
			nextSelector.setText("确定");// 修改按钮名
			if(districtList.size() > 0){
				District_name = districtList.get(0);
				District_name.isSelected = true;
				mDistrictAdapter = new DistrictAdapter(this, districtList);
			
				lv_province.setVisibility(View.GONE);
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.VISIBLE);
				
				lv_district.setAdapter(mDistrictAdapter);
			}else{
				GoneView();
			}
			
		} else {

			// Every reply other than the three list methods closes the activity.
			finish();
		}
	}

	/**
	 * Shows province names with a selected or unselected icon taken from each bean's isSelected
	 * flag. A tap moves the shared selection to the tapped bean.
	 */
	private class ProvinceAdapter extends BaseAdapter {
		private LayoutInflater lf;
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
			return position;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

		/**
		 * One holder field shared by every row. It is reassigned on each getView call before use,
		 * so it only points at the row being bound.
		 */
		private ListHolder mHolder;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);

				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}

			ProvinceListOrCityBean bean = provinceList.get(position);
			mHolder.mNameTv.setText(bean.getProvince_name());
			if(bean.isSelected){
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			}else{
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_unsel);
			}
			
			// A fresh listener is attached each time the row is bound, capturing this position. A
			// recycled view always acts on the item it currently shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears the old flag before the identity check so that only one bean stays
					// marked. Tapping the same province again re-marks it, and the city and
					// district choices are kept.
					Province_name.isSelected = false;
					if (Province_name != provinceList.get(position)) {
						City_name = new ProvinceListOrCityBean();
						District_name = new ProvinceListOrCityBean();
					}
					Province_name = provinceList.get(position);
					Province_name.isSelected = true;
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

	}
	private class CityAdapter extends BaseAdapter {
		private LayoutInflater lf;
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

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

		private ListHolder mHolder;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);

				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}

			ProvinceListOrCityBean bean = cityList.get(position);
			mHolder.mNameTv.setText(bean.getCity_name());
			if(bean.isSelected){
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			}else{
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_unsel);
			}
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the district here is not needed: the district list is only
					// requested after the city is fixed, and that reply resets the choice.
					City_name.isSelected = false;
					City_name = cityList.get(position);
					City_name.isSelected = true;
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

	}
	private class DistrictAdapter extends BaseAdapter {
		private LayoutInflater lf;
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

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

		private ListHolder mHolder;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = lf.inflate(R.layout.app_select_item_layout, null);

				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}

			ProvinceListOrCityBean bean = districtList.get(position);
			mHolder.mNameTv.setText(bean.getDistrict_name());
			if(bean.isSelected){
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_sel);
			}else{
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_app_select_unsel);
			}
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clear then set keeps exactly one district flagged. notifyDataSetChanged
					// redraws the icons of both the old and the new row.
					District_name.isSelected = false;
					District_name = districtList.get(position);
					District_name.isSelected = true;
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

	}

}
