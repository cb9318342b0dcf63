/*
 * Collects contact details and optional delivery details for a flight order, then passes them to
 * the order confirmation screen. The order bean and passenger list arrive in the launching intent.
 * That same intent object is reused to start the contact picker, the shipping picker and the
 * confirmation screen, so its original extras travel with each. Picker results come back through
 * onActivityResult and fill the form, and httpCallback receives the shipping fee and a contact
 * list. The Next button builds the order according to whether the delivery section is open.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.http.ContactHandler;
import com.sellatec.citywallet.plane.http.FlightHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import com.sellatec.citywallet.plane.view.AT_PromptDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_BuyAirlineNextAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "购买机票下一步";
	private String mAirline;
	private String mDate;
	private String mPassenger;
	private ImageView mContactAddIv;
	private ImageView mShippingAddIv;
	private EditText mContactNameEt;
	private EditText mPhoneNumEt;
	private EditText mShippingNameEt;
	private EditText mZipcodeNumEt;
	private EditText mAddrtNameEt;
	private TextView mShippingfeeTv;
	private TextView mShippingFrameTv;
	private RelativeLayout mShipping;
	private Button mNextBtn;
	/**
	 * True while the delivery section is collapsed, in which case the Next button submits without
	 * shipping; each tap on the shipping row flips it.
	 */
	private boolean isSent = true;
	private AT_ReqOrderBean mReqOrderBean;
	private UserInfoBean mPassengerBean;
	private AT_PromptDialog mPromptDialog;
	private AT_ContactBean mContactBean;
	private AT_ShippingBean mShippingBean;
	private Intent intent;
	private Bundle bundle = new Bundle();
	private ArrayList<UserInfoBean> mList;
	private ArrayList<AT_InsureBean> mInsureList;
	private LinearLayout mShippingLayout;
	/**
	 * Entries are compared by id, so every entry sharing mContactBean's id is removed; with no
	 * contact chosen yet, the fetched list stays as it is.
	 */
	private Handler mHandler = new Handler() {
		// drops the currently selected contact from the fetched contact list
		@Override
		public void handleMessage(Message msg) {
			if (mContactBean != null) {
				for (Iterator<AT_ContactBean> it = mContactBeanList.iterator(); it
						.hasNext();) {
					AT_ContactBean bean = it.next();
					if (bean.getId().equals(mContactBean.getId())) {
						it.remove();
					}
				}
			}
		};
	};
	private FlightHandler mFlightHandler = new FlightHandler(this, this);
	private ContactHandler mContactHandler = new ContactHandler(this, this);
	private String order_code;
	/**
	 * Stays null until the fee reply is parsed; while it is null, the Next button requests the fee
	 * again instead of building a delivery order.
	 */
	private String shipping_fee;
	private ArrayList<AT_ContactBean> mContactBeanList = new ArrayList<AT_ContactBean>();

	public AT_BuyAirlineNextAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_next_act);
		initView();
		initData();
		// The fee arrives later in httpCallback; until then shipping_fee is null and the shipping
		// order cannot proceed.
		mFlightHandler.getShippingFee();
	}

	private void initData() {
		intent = getIntent();

		// The key must match the one the launching screen used; the Next button later fills this
		// bean's contact and shipping fields.
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		mList = intent.getExtras().getParcelableArrayList("passenger");

		mPassengerBean = new UserInfoBean();
		// The contact fields start from the first passenger, so the list must hold at least one
		// entry; an empty list throws here.
		mPassengerBean = mList.get(0);
		mContactNameEt.setText(mPassengerBean.getUsername());
		mPhoneNumEt.setText(mPassengerBean.getPhone());

	}

	private void initView() {
		Listener listener = new Listener();
		mContactAddIv = (ImageView) findViewById(R.id.at_buy_airline_next_iv_contact);
		mContactAddIv.setOnClickListener(listener);
		mShippingAddIv = (ImageView) findViewById(R.id.at_buy_airline_next_iv_shipping);
		mShippingAddIv.setOnClickListener(listener);
		mContactNameEt = (EditText) findViewById(R.id.at_buy_airline_next_tv_contact_name_value);
		mPhoneNumEt = (EditText) findViewById(R.id.at_buy_airline_next_tv_contact_num_value);
		mShippingNameEt = (EditText) findViewById(R.id.at_buy_airline_next_tv_shipping_name_value);
		mZipcodeNumEt = (EditText) findViewById(R.id.at_buy_airline_next_tv_shipping_zipcode_value);
		mAddrtNameEt = (EditText) findViewById(R.id.at_buy_airline_next_tv_shipping_addr_value);
		mShippingfeeTv = (TextView) findViewById(R.id.at_buy_airline_next_tv_shipping_fee);
		mShippingFrameTv = (TextView) findViewById(R.id.at_buy_airline_next_tv_shipping_frame);
		mNextBtn = (Button) findViewById(R.id.at_buy_airline_next_btn_next);
		mNextBtn.setOnClickListener(listener);
		mShippingLayout = (LinearLayout) findViewById(R.id.at_buy_airline_next_shipping_layout);
		mShipping = (RelativeLayout) findViewById(R.id.at_buy_airline_next_tv_shipping_layout);
		mShipping.setOnClickListener(listener);
	}

	private class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_buy_airline_next_iv_contact) {
				// Reuses the launching intent, so the order bean and the original passenger list
				// go along even when no contact has been chosen yet; onActivityResult treats
				// result code 1 as a contact pick.
				intent.setClass(AT_BuyAirlineNextAct.this,
						AT_ContactSelectAct.class);
				if (mContactBean != null) {
					bundle.putParcelable("contact", mContactBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
				}
				startActivityForResult(intent, 0);
			} else if (id == R.id.at_buy_airline_next_iv_shipping) {
				intent.setClass(AT_BuyAirlineNextAct.this,
						AT_ShippingSelectAct.class);
				if (mShippingBean != null) {
					// Starts a fresh bundle so the contact put into the shared bundle by the
					// branch above is not added again here.
					bundle = new Bundle();
					bundle.putParcelable("shipping", mShippingBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
				}
				startActivityForResult(intent, 0);
			} else if (id == R.id.at_buy_airline_next_tv_shipping_layout) {
				if (isSent) {
					isSent = false;
					Drawable img = getResources().getDrawable(
							R.drawable.at_selectperson_iv_arrow);
					// setCompoundDrawables draws nothing unless bounds are set; these bounds fix
					// the icon at 25 by 26 pixels.
					img.setBounds(0, 0, 25, 26);
					mShippingFrameTv.setCompoundDrawables(img, null, null, null);
					mShippingLayout.setVisibility(View.VISIBLE);
				} else {
					isSent = true;
					Drawable img = getResources().getDrawable(
							R.drawable.at_selectperson_iv_frame);
					img.setBounds(0, 0, 25, 26);
					mShippingFrameTv.setCompoundDrawables(img, null, null, null);
					mShippingLayout.setVisibility(View.GONE);
				}
			} else if (id == R.id.at_buy_airline_next_btn_next) {

				// Collapsed delivery section: only name and phone are required, and the order is
				// marked as not shipping with a zero fee.
				if (isSent) {
					if (!isEditNotNull(mContactNameEt)
							|| !isEditNotNull(mPhoneNumEt)) {
						_setShowToast("请完整输入信息！");
					} else {
						intent.setClass(AT_BuyAirlineNextAct.this,
								AT_OrderInfoConfirmAct.class);
						intent.putExtra("社区参数bean", mReqOrderBean);
						mReqOrderBean.setContact_name(mContactNameEt.getText()
								.toString());
						mReqOrderBean.setContact_phone(mPhoneNumEt.getText()
								.toString());
						mReqOrderBean.setIs_shipping("0");
						mReqOrderBean.setShipping_fee("0");
						bundle.putParcelableArrayList("passenger", mList);
						intent.putExtras(bundle);
						startActivity(intent);
					}

				} else {
					// Delivery is chosen but the fee has not arrived yet, so the request is sent
					// again, the user is asked to wait and no order is built.
					if (shipping_fee == null) {
						mFlightHandler.getShippingFee();
						_setShowToast("正在获取配送费用，请稍候！");
						return;
					}
					// Uses non-short-circuit &, so every field is checked even after an empty one;
					// the outcome matches &&, and all five fields must be filled.
					if (isEditNotNull(mContactNameEt) & isEditNotNull(mPhoneNumEt)
							& isEditNotNull(mShippingNameEt)
							& isEditNotNull(mZipcodeNumEt)
							& isEditNotNull(mAddrtNameEt)) {
						intent.setClass(AT_BuyAirlineNextAct.this,
								AT_OrderInfoConfirmAct.class);
						intent.putExtra("社区参数bean", mReqOrderBean);
						mReqOrderBean.setContact_name(mContactNameEt.getText()
								.toString());
						mReqOrderBean.setContact_phone(mPhoneNumEt.getText()
								.toString());
						mReqOrderBean.setShipping_name(mShippingNameEt
								.getText().toString());
						mReqOrderBean.setShipping_address(mAddrtNameEt
								.getText().toString());
						mReqOrderBean.setShipping_zip(mZipcodeNumEt.getText()
								.toString());
						// "1" marks delivery; the collapsed path above sets "0".
						mReqOrderBean.setIs_shipping("1");
						// Carries whatever the fee request returned; it has answered by this point.
						mReqOrderBean.setShipping_fee(shipping_fee);
						bundle.putParcelableArrayList("passenger", mList);
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						_setShowToast("请完整输入信息！");
					}

				}
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both pickers are started with request code 0, so the result code tells them apart: 1
		// carries a contact, 2 carries an address, and any other code, such as a cancelled picker,
		// leaves the form unchanged.
		switch (resultCode) {
		case 1:
			// The picker returns the passenger list as well, replacing the one later sent to the
			// confirmation screen.
			mList = data.getExtras().getParcelableArrayList("passenger");
			mContactBean = (AT_ContactBean) data.getExtras().getParcelable(
					"contact");
			mContactNameEt.setText(mContactBean.getUsername());
			mPhoneNumEt.setText(mContactBean.getPhone());
			break;
		case 2:
			mList = data.getExtras().getParcelableArrayList("passenger");
			mShippingBean = (AT_ShippingBean) data.getExtras().getParcelable(
					"shipping");
			mShippingNameEt.setText(mShippingBean.getUsername());
			mZipcodeNumEt.setText(mShippingBean.getZipcode());
			// The parts are joined with no separator, e.g. province X, city Y, district Z and
			// address W give XYZW.
			mAddrtNameEt.setText(mShippingBean.getProvince()
					+ mShippingBean.getCity() + mShippingBean.getDistrict()
					+ mShippingBean.getAddress());
			break;
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// The fee reply is recognised by its request URL; every other reply is parsed as a contact
		// array.
		if (Constantparams.method_getShippingFee.equals(reqUrl)) {
			// Once this is non-null, the delivery path of the Next button can proceed; the label
			// shows the fee in yuan.
			shipping_fee = JsonUtil.getString(
					JsonUtil.getJSONData(result), "shipping_fee");
			mShippingfeeTv.setText("全国统一配送价格    " + shipping_fee + "元");
		} else {
			String data = JsonUtil.getJSONData(result);
			if (data != null) {
				try {
					JSONArray jsonArray = new JSONArray(data);
					// Replaces the list rather than appending to it. Each object needs id,
					// username, phone and email, because getString throws on a missing key, and a
					// JSONException ends parsing but keeps the contacts read before it.
					mContactBeanList = new ArrayList<AT_ContactBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						AT_ContactBean mContactBean = new AT_ContactBean();
						mContactBean.setId(jsonArray.getJSONObject(i)
								.getString("id"));
						mContactBean.setUsername(jsonArray.getJSONObject(i)
								.getString("username"));
						mContactBean.setPhone(jsonArray.getJSONObject(i)
								.getString("phone"));
						mContactBean.setEmail(jsonArray.getJSONObject(i)
								.getString("email"));
						mContactBeanList.add(mContactBean);

					}
				} catch (JSONException e) {

				}
				// Sent even after a parse error, so the handler filters whatever was read.
				mHandler.sendEmptyMessage(0);
			}
		}

	}

	/**
	 * Used for every required field on the Next button; the decision rests on
	 * StringUtils.isNotNull applied to the field's text.
	 */
	private boolean isEditNotNull(EditText et) {
		return StringUtils.isNotNull(et.getText().toString());
	}
}
