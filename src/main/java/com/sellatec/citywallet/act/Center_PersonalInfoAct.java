/*
 * Shows the signed-in user's username, phone and e-mail in one inflated row and lets the e-mail be
 * edited in place. initView sends the profile request and builds the row. Responses come back
 * through httpCallback, which tells the two requests apart by reqUrl and posts a message to
 * mHandler. mHandler's handleMessage then writes the values into the views. The edit, confirm and
 * cancel buttons only toggle which of the e-mail label and the e-mail field is visible, and
 * confirming also sends the modify request.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Center_PersonalInfo;
import com.sellatec.citywallet.http.CenterHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.StringUtils;

/**
 *个人中心
 * 
 * 
 */
public class Center_PersonalInfoAct extends AT_AppFrameAct {
	private Center_PersonalInfo mPersonalInfo;
	private LinearLayout mPersonalInfoLl;
	private PersonalInfoHolder mPersonalInfoHolder;
	/**
	 * Built in a field initializer with this activity as both arguments; the responses to its
	 * requests are matched by reqUrl in httpCallback below.
	 */
	private CenterHandler mCenterHandler = new CenterHandler(this, this);
	private LayoutInflater mInflater;
	// 性别控件
	private TextView mManTv, mWomanTv;
	/**
	 * A single listener instance serves the edit, confirm and cancel buttons and the two sex
	 * options, and branches on the clicked view's id.
	 */
	private Listener mListener = new Listener();
	/**
	 * Holds the last e-mail submitted for saving, so that message 1 can show it once the modify
	 * request succeeds.
	 */
	private String email;
	public static final String TITLE_NAME = "个人中心-个人信息维护";

	public Center_PersonalInfoAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_personal_info_act);
		initView();
	}

	private void initView() {
		// The profile request goes out before the holder is built. The views are filled later by
		// message 0, which reads mPersonalInfo and the holder.
		mCenterHandler.getProfile();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPersonalInfoLl = (LinearLayout) findViewById(R.id.center_personal_info_layout);
		View view = mInflater.inflate(R.layout.center_personal_info_item, null);
		mPersonalInfoHolder = new PersonalInfoHolder();
		mPersonalInfoHolder.usernameTv = (TextView) view.findViewById(R.id.at_shipping_manage_tv_username);
		mPersonalInfoHolder.phoneTv = (TextView) view.findViewById(R.id.at_shipping_manage_tv_zipcode);
		mPersonalInfoHolder.emailTv = (TextView) view.findViewById(R.id.at_shipping_manage_tv_addr);
		mPersonalInfoHolder.emailEt = (EditText) view.findViewById(R.id.at_shipping_manage_et_addr);
		mPersonalInfoHolder.editIb = (ImageButton) view.findViewById(R.id.at_shipping_manage_ib_edit);
		mPersonalInfoHolder.editIb.setOnClickListener(mListener);

		mPersonalInfoHolder.rightIb = (ImageButton) view.findViewById(R.id.at_shipping_manage_ib_right);
		mPersonalInfoHolder.rightIb.setOnClickListener(mListener);

		mPersonalInfoHolder.cancelIb = (ImageButton) view.findViewById(R.id.at_shipping_manage_ib_cancel);

		mPersonalInfoHolder.cancelIb.setOnClickListener(mListener);
		mPersonalInfoLl.addView(view);
	}

	/**
	 * Groups the views of the single inflated row so the listener and mHandler can reach them
	 * without looking them up again.
	 */
	class PersonalInfoHolder {
		TextView phoneTv;
		TextView emailTv;
		TextView usernameTv;
		EditText emailEt;
		ImageButton editIb;
		ImageButton rightIb;
		ImageButton cancelIb;

	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			// The two sex cases are mirror images: the tapped option gets the checked icon and the
			// other gets the unchecked one, each bounded to 33x33 pixels for setCompoundDrawables.
			case R.id.at_personal_manage_sex_man:
				Drawable drawable = getResources().getDrawable(R.drawable.at_icon_checked);
				drawable.setBounds(0, 0, 33, 33);
				mManTv.setCompoundDrawables(drawable, null, null, null);

				Drawable drawable2 = getResources().getDrawable(R.drawable.at_icon_not_checked);
				drawable2.setBounds(0, 0, 33, 33);
				mWomanTv.setCompoundDrawables(drawable2, null, null, null);

				break;
			case R.id.at_personal_manage_sex_woman:
				Drawable drawable11 = getResources().getDrawable(R.drawable.at_icon_not_checked);
				drawable11.setBounds(0, 0, 33, 33);
				mManTv.setCompoundDrawables(drawable11, null, null, null);

				Drawable drawable21 = getResources().getDrawable(R.drawable.at_icon_checked);
				drawable21.setBounds(0, 0, 33, 33);
				mWomanTv.setCompoundDrawables(drawable21, null, null, null);

				break;
			// Enters edit mode by showing the field and the confirm and cancel buttons, and hiding
			// the read-only e-mail label and the edit button.
			case R.id.at_shipping_manage_ib_edit:
				mPersonalInfoHolder.cancelIb.setVisibility(View.VISIBLE);
				mPersonalInfoHolder.rightIb.setVisibility(View.VISIBLE);
				mPersonalInfoHolder.emailEt.setVisibility(View.VISIBLE);
				mPersonalInfoHolder.emailTv.setVisibility(View.GONE);
				mPersonalInfoHolder.editIb.setVisibility(View.GONE);
				break;
			case R.id.at_shipping_manage_ib_right:
				String email = mPersonalInfoHolder.emailEt.getText().toString();
				// An empty entry passes the check, so the e-mail can be cleared. A non-empty entry
				// must pass ActUtil.isEmail; if it fails, a toast is shown and the row stays in
				// edit mode.
				if (!StringUtils.isNull(email) && !ActUtil.isEmail(email)) {
					_setShowToast("请输入正确的E-mail地址!");
					return;
				}
				mPersonalInfoHolder.cancelIb.setVisibility(View.GONE);
				mPersonalInfoHolder.rightIb.setVisibility(View.GONE);
				mPersonalInfoHolder.emailEt.setVisibility(View.GONE);
				mPersonalInfoHolder.emailTv.setVisibility(View.VISIBLE);
				mPersonalInfoHolder.editIb.setVisibility(View.VISIBLE);
				// 将修改过的信息请求服务器保存信息
				mCenterHandler.modifyProfile(email);
				// The local variable shadows the field, so the field is assigned through the
				// qualified outer reference for mHandler's message 1 to read.
				Center_PersonalInfoAct.this.email = email;
				break;
			case R.id.at_shipping_manage_ib_cancel:
				mPersonalInfoHolder.cancelIb.setVisibility(View.GONE);
				mPersonalInfoHolder.rightIb.setVisibility(View.GONE);
				mPersonalInfoHolder.emailEt.setVisibility(View.GONE);
				mPersonalInfoHolder.emailTv.setVisibility(View.VISIBLE);
				mPersonalInfoHolder.editIb.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Created with no Looper argument during activity construction, so it is bound to that
	 * thread's Looper. All view updates from the network callbacks go through handleMessage here.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 copies the fetched profile into the labels and pre-fills the edit field
			// with the current e-mail.
			case 0:
				// 个人信息数据获取成功，将数据显示到界面中
				mPersonalInfoHolder.usernameTv.setText(mPersonalInfo.getUsername());
				mPersonalInfoHolder.phoneTv.setText(mPersonalInfo.getPhone());
				mPersonalInfoHolder.emailTv.setText(mPersonalInfo.getEmail());
				mPersonalInfoHolder.emailEt.setText(mPersonalInfo.getEmail());
				break;
			// Message 1 shows the e-mail saved from the confirm click rather than a value parsed
			// from the server response.
			case 1:
				// 数据编辑成功，现将编辑后的数据显示到界面中
				mPersonalInfoHolder.emailTv.setText(email);
				break;
			default:
				break;
			}
		}

	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		System.out.println(result);
		if (Constantparams.method_getProfile.equals(reqUrl)) {
			// 成功
			String data = CityJsonUtil.getJSONData(result);
			mPersonalInfo = new Center_PersonalInfo();
			mPersonalInfo.setPhone(CityJsonUtil.getString(data, "phone"));
			mPersonalInfo.setUsername(CityJsonUtil.getString(data, "username"));
			mPersonalInfo.setEmail(CityJsonUtil.getString(data, "email"));
			mHandler.sendEmptyMessage(0);
		} else if (Constantparams.method_modifyProfile.equals(reqUrl)) {
			// 成功
			mHandler.sendEmptyMessage(1);
		}
	}

}
