/*
 * Collects contact details and an optional shipping address for a ticket order, then starts
 * AT_OrderInfoConfirmAct with the order bean and the passenger list. The first passenger fills in
 * the default name and phone. Contact and shipping pickers are started for a result, and their
 * replies, told apart by result code, fill the edit fields. The shipping fee and a contact list
 * arrive through httpCallback, and a shipped order cannot go on until the fee is known. isSent,
 * toggled by the shipping row, decides whether the address block is shown and which fields the
 * next button checks.
 */
package com.ih.plane;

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

import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ContactHandler;
import com.ih.plane.http.FlightHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;
import com.ih.plane.view.AT_PromptDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 购买机票-联系人信息及收货地址界面
 */
public class AT_BuyAirlineNextAct extends AT_AppFrameAct{

	public static final String TITLE_NAME = "购买机票下一步";
	
	private boolean isSent = true;//为true时不快递邮寄
	//控件
	private ImageView mShippingAddIv,mContactAddIv;
	private EditText mContactNameEt,mPhoneNumEt,mAddrtNameEt,mShippingNameEt,mZipcodeNumEt;
	private Button mNextBtn;
	private TextView mShippingfeeTv,mShippingFrameTv;
	private LinearLayout mShippingLayout;
	private RelativeLayout mShipping;
	
	private Intent intent;
	/**
	 * Shared across clicks: keys put in by the contact picker launch stay in it and ride along to
	 * the confirm screen, while the shipping case swaps in a fresh Bundle.
	 */
	private Bundle bundle= new Bundle();
	private ArrayList<UserInfoBean> mList;
	private AT_ContactBean mContactBean;
	private AT_ShippingBean mShippingBean;
	private UserInfoBean mPassengerBean;
	private AT_ReqOrderBean mReqOrderBean;
	private ArrayList<AT_InsureBean> mInsureList;
	//窗口提示
	private AT_PromptDialog mPromptDialog;
	private String mAirline;
	private String mDate;
	private String mPassenger;
	private String order_code;
	/**
	 * Stays null until the shipping fee reply is parsed; the next button takes null to mean the
	 * fee has not been fetched yet.
	 */
	private String shipping_fee;
	
	//Handler
	private FlightHandler mFlightHandler = new FlightHandler(this, this);
	private ContactHandler mContactHandler = new ContactHandler(this, this);
	//联系人列表
	private ArrayList<AT_ContactBean> mContactBeanList = new ArrayList<AT_ContactBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_next_act);
		// initView runs first because initData writes into the edit fields it looks up.
		initView();
		initData();
		// The shipping fee is requested at creation (and again by the next button while it is
		// missing); httpCallback fills shipping_fee when the reply arrives.
		mFlightHandler.getShippingFee();
	}

	private void initData() {
		intent = getIntent();
		mReqOrderBean = (AT_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		mList = intent.getExtras().getParcelableArrayList("passenger");
		mPassengerBean = new UserInfoBean();
		// Needs at least one passenger, since get(0) throws on an empty list; the first
		// passenger's name and phone become the default contact.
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
	
	/**
	 * Bound to the looper of the thread that builds the activity. After httpCallback rebuilds
	 * mContactBeanList, it removes every entry whose id equals the chosen contact's id, and does
	 * nothing while no contact has been chosen. Removing through the iterator avoids the
	 * ConcurrentModificationException that a list remove inside the loop would raise.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (mContactBean!=null) {
				Iterator<AT_ContactBean> it=mContactBeanList.iterator();
				while(it.hasNext()){
					AT_ContactBean bean=it.next();
					if(bean.getId().equals(mContactBean.getId())){
						it.remove();
					}
				}
			}
		};
	};
	
	private class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_buy_airline_next_iv_contact:
				// The launching intent is retargeted and reused, and the stored contact and
				// passengers are added only when a contact was chosen before. Request code 0 is
				// shared with the shipping picker, so onActivityResult tells the replies apart by
				// result code.
				intent.setClass(AT_BuyAirlineNextAct.this, AT_ContactSelectAct.class);
				if (mContactBean != null) {
					bundle.putParcelable("contact", mContactBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
				}
				startActivityForResult(intent, 0);
				break;
			case R.id.at_buy_airline_next_iv_shipping:
				intent.setClass(AT_BuyAirlineNextAct.this, AT_ShippingSelectAct.class);
				if (mShippingBean != null) {
					bundle = new Bundle();
					bundle.putParcelable("shipping", mShippingBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
				}
				startActivityForResult(intent, 0);
				break;
			case R.id.at_buy_airline_next_tv_shipping_layout:
				if(isSent){
					isSent = false;
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to 25 by 26 first. The arrow icon marks shipping as chosen and shows the
					// address block.
					Drawable img = getResources().getDrawable(R.drawable.at_selectperson_iv_arrow);
					img.setBounds(0, 0, 25, 26);
					mShippingFrameTv.setCompoundDrawables(img, null, null, null); 
					mShippingLayout.setVisibility(View.VISIBLE);
				}else{
					isSent = true;
					Drawable img = getResources().getDrawable(R.drawable.at_selectperson_iv_frame);
					img.setBounds(0, 0, 25, 26);
					mShippingFrameTv.setCompoundDrawables(img, null, null, null); 
					mShippingLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.at_buy_airline_next_btn_next:
				if(isSent){
					// Without shipping, only name and phone are checked. The single & evaluates
					// each check and is true only when all of them pass, and shipping is recorded
					// as "0" with a fee of "0".
					if(isEditNotNull(mContactNameEt)&isEditNotNull(mPhoneNumEt)){
						intent.setClass(AT_BuyAirlineNextAct.this, AT_OrderInfoConfirmAct.class);
						intent.putExtra("社区参数bean", mReqOrderBean);
						mReqOrderBean.setContact_name(mContactNameEt.getText().toString());
						mReqOrderBean.setContact_phone(mPhoneNumEt.getText().toString());
						mReqOrderBean.setIs_shipping("0");
						mReqOrderBean.setShipping_fee("0");
						bundle.putParcelableArrayList("passenger", mList);
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						_setShowToast("请完整输入信息！");
					}
				}else{
					// A missing fee fires a new request and stops here; the user has to press
					// again once the reply has set shipping_fee.
					if(shipping_fee == null){
						mFlightHandler.getShippingFee();
						_setShowToast("正在获取配送费用，请稍候！");
						return;
					}
					// With shipping, all five fields must be filled in. The fee comes from the
					// earlier request, which has answered by this point.
					if(isEditNotNull(mContactNameEt)&isEditNotNull(mPhoneNumEt)&isEditNotNull(mShippingNameEt)&isEditNotNull(mZipcodeNumEt)&isEditNotNull(mAddrtNameEt)){
						intent.setClass(AT_BuyAirlineNextAct.this, AT_OrderInfoConfirmAct.class);
						intent.putExtra("社区参数bean", mReqOrderBean);
						mReqOrderBean.setContact_name(mContactNameEt.getText().toString());
						mReqOrderBean.setContact_phone(mPhoneNumEt.getText().toString());
						mReqOrderBean.setShipping_name(mShippingNameEt.getText().toString());
						mReqOrderBean.setShipping_address(mAddrtNameEt.getText().toString());
						mReqOrderBean.setShipping_zip(mZipcodeNumEt.getText().toString());
						mReqOrderBean.setIs_shipping("1");
						mReqOrderBean.setShipping_fee(shipping_fee);
						bundle.putParcelableArrayList("passenger", mList);
						intent.putExtras(bundle);
						startActivity(intent);
					}else{
						_setShowToast("请完整输入信息！");
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 comes back from the contact picker and 2 from the shipping picker. Both
		// must return the passenger list along with their bean, or the getters here throw. The
		// address field joins province, city, district and address with no separator.
		switch (resultCode) {
		case 1:
			mList = data.getExtras().getParcelableArrayList("passenger");
			mContactBean = (AT_ContactBean) data.getExtras().getParcelable("contact");
			mContactNameEt.setText(mContactBean.getUsername());
			mPhoneNumEt.setText(mContactBean.getPhone());
			break;
		case 2:
			mList = data.getExtras().getParcelableArrayList("passenger");
			mShippingBean = (AT_ShippingBean) data.getExtras().getParcelable("shipping");
			mShippingNameEt.setText(mShippingBean.getUsername());
			mZipcodeNumEt.setText(mShippingBean.getZipcode());
			mAddrtNameEt.setText(mShippingBean.getProvince()+mShippingBean.getCity()+mShippingBean.getDistrict()+mShippingBean.getAddress());
			break;
		default:
			break;
		}
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Any other URL is treated as a contact list reply: a JSON array of objects with id,
		// username, phone and email.
		if (Constantparams.method_getShippingFee.equals(reqUrl)) {//返回快递价格
			shipping_fee = JsonUtil.getString(JsonUtil.getJSONData(result), "shipping_fee");
			mShippingfeeTv.setText(("全国统一配送价格    " + shipping_fee + "元"));
		}else{		
			String data = JsonUtil.getJSONData(result);
			if (data != null) {
				try {
					JSONArray jsonArray = new JSONArray(data);
					// The list is rebuilt from scratch. A JSONException stops the loop, keeps the
					// entries parsed so far and still lets the message be sent. The loop's local
					// mContactBean hides the field, which keeps the chosen contact that mHandler
					// compares against.
					mContactBeanList = new ArrayList<AT_ContactBean>();
					for (int i = 0; i < jsonArray.length(); i++) {
						AT_ContactBean mContactBean = new AT_ContactBean();
						mContactBean.setId(jsonArray.getJSONObject(i).getString("id"));
						mContactBean.setUsername(jsonArray.getJSONObject(i).getString("username"));
						mContactBean.setPhone(jsonArray.getJSONObject(i).getString("phone"));
						mContactBean.setEmail(jsonArray.getJSONObject(i).getString("email"));
						mContactBeanList.add(mContactBean);
					}
				} catch (JSONException e) {
				}
				mHandler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * StringUtils.isNotNull decides what counts as filled in, and the text is not trimmed here.
	 */
	private boolean isEditNotNull(EditText et) {
		return StringUtils.isNotNull(et.getText().toString());
	}
}
