/*
 * Collects a recipient name, an 11-digit phone number, a province/city/district, a street address
 * and a postal code, then submits them through mBaseHandler. The "config" intent extra chooses
 * between adding and modifying an address. Regions are picked in a three-step wizard. The status
 * field records the current step, and each Next press requests the child list for the current
 * selection. doSuccess advances status, appends names to tv_province and swaps adapters.
 * Province_name, City_name and District_name hold the current selections and are shared by the
 * adapters, the wizard and submit. A successful add or modify returns result code 1 and closes the
 * screen.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.sellatec.citywallet.plane.bean.ProvinceListOrCityBean;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.StringUtils;

import java.util.ArrayList;

/**
 * 添加收货地址
 */
public class SC_MailingAddressAddAct extends SMallAppFrameAct {

	/**
	 * Sent back to the caller under the key "infoBean" when an add or modify request succeeds.
	 */
	private MailingAddressInfoBean infoBean = new MailingAddressInfoBean();

	/**
	 * The header's home image button, reused as the submit button. It is made invisible while the
	 * region picker is open.
	 */
	private ImageButton btn_add;
	private EditText et_name;
	private EditText et_phone;
	/**
	 * Shows the chosen region as names joined by two spaces. It is built up step by step and must
	 * be non-empty for submit to pass validation.
	 */
	private TextView tv_province;
	private EditText et_address;
	private EditText et_mail;
	/**
	 * The bundle and intent are kept as fields and filled only in the success branches of
	 * doSuccess.
	 */
	private Bundle bundle = new Bundle();
	private Intent intent = new Intent();
	private ListView lv_province, lv_city, lv_district;
	private ProvinceAdapter mPrivincedapter;
	private CityAdapter mCityAdapter;
	private DistrictAdapter mDistrictAdapter;
	/**
	 * Each list is replaced whole when its response arrives. Each adapter keeps the list instance
	 * it was built with.
	 */
	private ArrayList<ProvinceListOrCityBean> provinceList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> cityList = new ArrayList<ProvinceListOrCityBean>();
	private ArrayList<ProvinceListOrCityBean> districtList = new ArrayList<ProvinceListOrCityBean>();
	/** 区分请求：1代表接口请求省会列表， 2代表接口请求城市列表；3代表接口请求地区列表。 */
	private int status = 1;
	/**
	 * buttonLayout holds the finish and next buttons and is visible only while regions are being
	 * picked.
	 */
	private LinearLayout buttonLayout, layout_content;
	private ScrollView scroll;
	private Button finishSelector, nextSelector;
	/**
	 * Set only in edit mode. Its province, city and district are overwritten as the user steps
	 * through the picker, so the modify request sends the newly chosen ids.
	 */
	private MailingAddressInfoBean mBean;
	/**
	 * Expected to be "add" or "edit". With any other value, a submit that passes validation sends
	 * nothing.
	 */
	private String config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_mailing_address_add);
		initView();
		// 获得省市区列表，存入本地，如果本地有省份列表数据，直接填充省份列表；如果本地没有数据，请求省市区后填充省份列表
		if (SharedPreferencesUtil.getString(this, "storeprovinceString").equals(
				"___no_data___")) {
			mBaseHandler.getProvinceList();
		} else {
			String result = SharedPreferencesUtil.getString(this,
					"storeprovinceString");
			provinceList = MallStoreJsonUtil.getProvinceListJson(result);
			// The first province is preselected so Next and Finish work even if the user taps no
			// row.
			Province_name = provinceList.get(0);
			Province_name.isSelected = true;
			mPrivincedapter = new ProvinceAdapter(this, provinceList);
			lv_province.setAdapter(mPrivincedapter);
		}

		// Read after the province list is set up. In edit mode the form fields are then
		// overwritten with the passed bean's values.
		config = getIntent().getStringExtra("config");
		if ("edit".equals(config)) {
			MailingAddressInfoBean bean = (MailingAddressInfoBean) getIntent()
					.getSerializableExtra("bean");
			initViewForEdit(bean);
		}
	}

	/**
	 * 初始化编辑收货地址页
	 */
	private void initViewForEdit(MailingAddressInfoBean bean) {
		mBean = bean;
		_setHeaderTitle("编辑收货地址");
		et_name.setText(bean.getUsername());
		et_phone.setText(bean.getPhone());
		et_address.setText(bean.getAddress());
		et_mail.setText(bean.getZipcode());

		// The saved region is shown the way the picker would build it, for example "Zhejiang
		// Hangzhou  Xihu". This requires the bean to carry non-null province, city and district
		// objects.
		String addressStr = bean.getProvince().getProvince_name() + "  "
				+ bean.getCity().getCity_name() + "  "
				+ bean.getDistrict().getDistrict_name();
		tv_province.setText(addressStr);
	}

	/**
	 * 初始化所有控件
	 */
	private void initView() {
		// One listener serves every clickable view here and dispatches by view id.
		final ClickLister listener = new ClickLister();
		_setHeaderTitle("添加收货地址");
		btn_add = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn_add.setImageResource(R.drawable.app_correct_selector);
		btn_add.setOnClickListener(listener);

		finishSelector = (Button) findViewById(R.id.finishSelector);
		nextSelector = (Button) findViewById(R.id.nextSelector);
		finishSelector.setOnClickListener(listener);
		nextSelector.setOnClickListener(listener);

		findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(
				listener);
		scroll = (ScrollView) findViewById(R.id.scrollLayout);
		layout_content = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
		et_name = (EditText) findViewById(R.id.c_mailing_address_add_name_et);
		et_phone = (EditText) findViewById(R.id.c_mailing_address_add_phone_et);
		et_address = (EditText) findViewById(R.id.c_mailing_address_add_address_et);
		et_address.setOnFocusChangeListener(focus);
		et_mail = (EditText) findViewById(R.id.c_mailing_address_add_mail_number_et);
		et_mail.setOnFocusChangeListener(focus);
		tv_province = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
		lv_province = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
		lv_city = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
		lv_district = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);
		// Tapping the region row opens the province/city/district picker.
		findViewById(R.id.c_mailing_address_add_city_layout)
				.setOnClickListener(listener);
	}

	View.OnFocusChangeListener focus = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(final View v, boolean hasFocus) {
		}
	};

	/**
	 * 点击事件类
	 */
	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn) {
				String name = et_name.getText().toString();
				String address = et_address.getText().toString();
				String mail = et_mail.getText().toString();
				String phone = et_phone.getText().toString();
				tv_province.getText().toString();

				// 校验输入后调用接口提交数据
				if (StringUtils.isEmptyEditText(et_name)) {
					_setShowToast("请填入收货人姓名!");
				} else if (StringUtils.isEmptyEditText(et_phone)) {
					_setShowToast("请填入收货人电话!");
				} else if (et_phone.getText().length() != 11) {
					_setShowToast("请填入11位手机号!");
				} else if (Province_name == null
						|| Province_name.getProvince_name().length() == 0
						|| tv_province.getText().length() == 0) {
					_setShowToast("请选择收件省市区县");
				} else if (StringUtils.isEmptyEditText(et_address)) {
					_setShowToast("请填入详细地址!");
				} else if (StringUtils.isEmptyEditText(et_mail)) {
					_setShowToast("请填入邮政编码!");
				} else if ("add".equals(config)) {
					mBaseHandler.addMailingAddress(name,
							Province_name.getProvince_id(),
							City_name.getCity_id(),
							District_name.getDistrict_id(), address, mail, "",
							phone, "0");
				} else if ("edit".equals(config)){
					// Edit sends the ids held in mBean, which the picker updates step by step, and
					// keeps the bean's own id and is_default value.
					mBaseHandler.modifyMailingAddress(mBean.getId(),
							name,
							mBean.getProvince().getProvince_id(),
							mBean.getCity().getCity_id(),
							mBean.getDistrict().getDistrict_id(),
							address,
							mail,
							"",
							phone,mBean.getIs_default());
				}
			} else if (id == R.id.mallstore_app_back_imagebtn) {
				finish();
			} else if (id == R.id.c_mailing_address_add_city_layout) {
				// Resets status to 1 so the wizard always restarts from the province step,
				// whatever step was reached before.
				ActUtil.KeyBoardCancle(SC_MailingAddressAddAct.this);// 隐藏软键盘
				status = 1;
				visibleView();
				nextSelector.setText("下一步");
				lv_city.setVisibility(View.VISIBLE);
				ViewAnimationTop(layout_content);
			} else if (id == R.id.finishSelector && status == 1) {
				// No city list is loaded yet, so finishing loads it the same way the next step does.
				mBaseHandler.getCityList(Province_name.getProvince_id());
			} else if (id == R.id.finishSelector) {
				// Used at status 2 or 3. This rewrites the whole region text from the three
				// selections instead of appending, then closes the picker. In edit mode all three
				// selections are copied into mBean.
				tv_province.setText(Province_name.getProvince_name() + "  "
						+ City_name.getCity_name() + "  "
						+ District_name.getDistrict_name());
				GoneView();
				if ("edit".equals(config)) {
					mBean.setProvince(Province_name);
					mBean.setCity(City_name);
					mBean.setDistrict(District_name);
				}
			} else if (id == R.id.nextSelector) {
				// Status only advances inside doSuccess, so if a request fails, pressing Next
				// again repeats the same step.
				if (status == 1) {
					mBaseHandler.getCityList(Province_name.getProvince_id());
				} else if (status == 2) {
					mBaseHandler.getDistrictList(City_name.getCity_id());
				} else if (status == 3) {
					// At status 3, tv_province already holds "province  city", so only the
					// district name is appended.
					tv_province.setText(tv_province.getText().toString() + "  "
							+ District_name.getDistrict_name());
					GoneView();
					if ("edit".equals(config)) {
						mBean.setDistrict(District_name);
					}
				}
			}
		}

	}

	/**
	 * 网络请求方法
	 */
	private BaseHandler mBaseHandler = new BaseHandler(this, new MallCallBack(
			SC_MailingAddressAddAct.this) {
		@Override
		public void doSuccess(String method, String jsonMessage) {
			// 根据接口返回的数据中的method来分别处理请求得到的数据。
			if (Constantparams.method_getProvinceList.equals(method)) {
				// 请求省份列表的接口，解析返回的数据，填充省列表ListView
				status = 1;
				// 将获取的省市区数据保存在本地
				SharedPreferencesUtil.setString(SC_MailingAddressAddAct.this,
						"storeprovinceString", jsonMessage);

				provinceList = MallStoreJsonUtil
						.getProvinceListJson(jsonMessage);
				Province_name = provinceList.get(0);
				Province_name.isSelected = true;
				mPrivincedapter = new ProvinceAdapter(
						SC_MailingAddressAddAct.this, provinceList);
				// Only the province list stays visible, because visibleView may have shown all
				// three.
				lv_city.setVisibility(View.GONE);
				lv_district.setVisibility(View.GONE);
				lv_province.setAdapter(mPrivincedapter);
			} else if (Constantparams.method_addMailingAddress
					.equals(method)) {
				// 请求收货地址增加的接口，回传上一个页面，并返回操作结果resultCode为1。
				bundle.putSerializable("infoBean", infoBean);
				intent.putExtras(bundle);
				setResult(1, intent);
				finish();
			} else if (Constantparams.method_modifyMailingAddress
					.equals(method)) {
				// 请求收货地址修改的接口，回传上一个页面，并返回操作结果resultCode为1。
				bundle.putSerializable("infoBean", infoBean);
				intent.putExtras(bundle);
				setResult(1, intent);
				finish();
			} else if (Constantparams.method_getCityList.equals(method)) {
				// 请求省份城市列表的接口，解析返回的数据，填充城市列表ListView
				City_name = new ProvinceListOrCityBean();
				District_name = new ProvinceListOrCityBean();
				// Replaces any earlier text with the province name alone. The city and district
				// names are appended later.
				tv_province.setText(Province_name.getProvince_name());
				visibleView();
				if ("edit".equals(config)) {
					mBean.setProvince(Province_name);
				}
				status = 2;

				cityList = MallStoreJsonUtil.getCityListJson(jsonMessage);
				// If the province has no cities, the picker closes showing only the province name
				// and status stays at 2.
				if (cityList.size() > 0) {
					City_name = cityList.get(0);
					City_name.isSelected = true;
					mCityAdapter = new CityAdapter(SC_MailingAddressAddAct.this,
							cityList);
					lv_province.setVisibility(View.GONE);
					lv_district.setVisibility(View.GONE);
					lv_city.setAdapter(mCityAdapter);
				} else {
					GoneView();
				}
			} else if (Constantparams.method_getDistrictList.equals(method)) {
				// 请求地区列表的接口，解析返回的数据，填充市区列表ListView
				tv_province.setText(tv_province.getText().toString() + "  "
						+ City_name.getCity_name());
				if ("edit".equals(config)) {
					mBean.setCity(City_name);
				}
				status = 3;
				// The Next button is relabelled as a confirm button, since the next press ends the
				// wizard at status 3.
				nextSelector.setText("确定");

				districtList = MallStoreJsonUtil
						.getdistrictListJson(jsonMessage);
				// If the city has no districts, the picker closes showing the province and city
				// only.
				if (districtList.size() > 0) {
					District_name = districtList.get(0);
					District_name.isSelected = true;
					mDistrictAdapter = new DistrictAdapter(
							SC_MailingAddressAddAct.this, districtList);
					lv_province.setVisibility(View.GONE);
					lv_city.setVisibility(View.GONE);
					lv_district.setVisibility(View.VISIBLE);
					lv_district.setAdapter(mDistrictAdapter);
				} else {
					GoneView();
				}
			}
		}
	});

	/**
	 * The current province selection. It is replaced by row taps and read by the city request and
	 * by submit in add mode.
	 */
	ProvinceListOrCityBean Province_name = new ProvinceListOrCityBean();

	/**
	 * 省份列表适配器
	 */
	private class ProvinceAdapter extends BaseAdapter {
		private LayoutInflater lf;
		private ListHolder mHolder;
		private ArrayList<ProvinceListOrCityBean> provinceList;

		private ProvinceAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> list) {
			this.provinceList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// Standard view-holder reuse: a row layout is inflated once, and its holder is cached
			// in the view tag for recycled rows.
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
			final ProvinceListOrCityBean bean = provinceList.get(position);
			mHolder.mNameTv.setText(bean.getProvince_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.app_select_sel);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.app_select_unsel);
			}
			// The listener is rebound on every call because a recycled row may now show a
			// different position.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The previous selection's flag is cleared before the field is reassigned, so
					// only the tapped row draws the selected image. For example, tapping row 3
					// while row 0 is selected unmarks row 0, marks row 3 and redraws.
					Province_name.isSelected = false;
					Province_name = provinceList.get(position);
					Province_name.isSelected = true;
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * The current city selection. It is replaced when a city response arrives and by city row
	 * taps, and it is read by the district request and by submit.
	 */
	ProvinceListOrCityBean City_name = new ProvinceListOrCityBean();

	/**
	 * 城市列表适配器
	 */
	private class CityAdapter extends BaseAdapter {
		private LayoutInflater lf;
		private ListHolder mHolder;
		private ArrayList<ProvinceListOrCityBean> cityList;

		private CityAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> list) {
			this.cityList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			final ProvinceListOrCityBean bean = cityList.get(position);
			mHolder.mNameTv.setText(bean.getCity_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.app_select_sel);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.app_select_unsel);
			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clears the old city's flag first so that only one city row is marked after
					// the redraw.
					City_name.isSelected = false;
					City_name = cityList.get(position);
					City_name.isSelected = true;
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * The current district selection. It is replaced when a city response arrives and by district
	 * responses and row taps.
	 */
	ProvinceListOrCityBean District_name = new ProvinceListOrCityBean();

	/**
	 * 城市区县适配器
	 */
	private class DistrictAdapter extends BaseAdapter {
		private LayoutInflater lf;
		private ListHolder mHolder;
		private ArrayList<ProvinceListOrCityBean> districtList;

		private DistrictAdapter(Context context,
				ArrayList<ProvinceListOrCityBean> list) {
			this.districtList = list;
			lf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			final ProvinceListOrCityBean bean = districtList.get(position);
			mHolder.mNameTv.setText(bean.getDistrict_name());
			if (bean.isSelected) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.app_select_sel);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.app_select_unsel);
			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clears the old district's flag first so that only one district row is marked
					// after the redraw.
					District_name.isSelected = false;
					District_name = districtList.get(position);
					District_name.isSelected = true;
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * 省市县选择视图显现，省市县列表视图和下一步按钮显现，其余消失
	 */
	private void visibleView() {
		// INVISIBLE rather than GONE hides the submit button but keeps its space in the header.
		// All three lists are shown, and each doSuccess branch then hides the ones its step does
		// not need.
		findViewById(R.id.mallstore_app_back_home_imagebtn).setVisibility(
				View.INVISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_name_layout).setVisibility(
				View.GONE);
		findViewById(R.id.c_mailing_address_add_phone_layout).setVisibility(
				View.GONE);
		findViewById(R.id.c_mailing_address_add_address_layout).setVisibility(
				View.GONE);
		findViewById(R.id.c_mailing_address_add_mail_number_layout)
				.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_line01)
				.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_line02)
				.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_line03)
				.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_line04)
				.setVisibility(View.GONE);
		lv_province.setVisibility(View.VISIBLE);
		lv_city.setVisibility(View.VISIBLE);
		lv_district.setVisibility(View.VISIBLE);
	}

	/**
	 * 省市县选择视图隐藏，显示新增收货地址页
	 */
	private void GoneView() {
		// Reverses visibleView: the header's right button is restored, and the form rows and
		// divider lines return.
		_setRightHomeShown();
		buttonLayout.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_name_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_phone_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_address_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_mail_number_layout)
				.setVisibility(View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line01).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line02).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line03).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line04).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line04).setVisibility(
				View.VISIBLE);
		// The lists are hidden, but the three selection fields keep their values, so a later
		// submit uses them.
		lv_province.setVisibility(View.GONE);
		lv_city.setVisibility(View.GONE);
		lv_district.setVisibility(View.GONE);
	}
}
