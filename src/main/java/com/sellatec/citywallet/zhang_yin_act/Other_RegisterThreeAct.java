/*
 * Collects an ID type, ID number and user name for identity checking, then takes one of two flows
 * set by the ResRegisterBean's forget-password flag. In forget-password mode the filled bean goes
 * to forgetPassword; the reset response shows a toast, opens the login screen and finishes.
 * Otherwise profileAuth is called with the token from the previous screen, and its response
 * forwards the bean to Other_RegisterTwoAct. The spinner maps the chosen display name to a type
 * code held in actorid_type_id. Only the name field drives the next button's highlight, and the
 * same flag decides which of the two next buttons is wired and recoloured.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 录入实名身份校验信息
 */
public class Other_RegisterThreeAct extends AT_AppFrameAct {

	private ImageButton btn_back;
	private Button btn_next;
	/**
	 * Assigned only in forget-password mode, while btn_next is assigned only otherwise; the
	 * watcher and click paths choose by the same flag, so each touches only the button that was
	 * looked up.
	 */
	private Button btn_next_02;

	private Intent intent;
	private EditText orderid;
	private EditText userName;

	private ResRegisterBean resRegisterBean;
	private Spinner mSpinner;
	private String[] mTypes;
	private ArrayAdapter<String> adapter;
	/**
	 * Default type code until onItemSelected replaces it with the code for the chosen entry.
	 */
	private String actorid_type_id = "A";

	/**
	 * Set only by the name watcher; the click path sends nothing while it is false.
	 */
	boolean isSelect = false;
	private BaseHandler baseHandler = new BaseHandler(this, this);
	private Other_RegisterThreeAct.ClickListener l;

	public Other_RegisterThreeAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_three);
		getData();
		initView();
	}

	private void getData() {
		// Created here because getData wires the next buttons before initView wires the back
		// button and spinner, and both use this one instance.
		l = new Other_RegisterThreeAct.ClickListener();
		intent = this.getIntent();
		resRegisterBean = (ResRegisterBean) intent
				.getSerializableExtra("ResRegisterBean");
		mTypes = getResources().getStringArray(
				R.array.spinner_login_type_name);

		// The bean is read without a null check, so this screen relies on the previous one passing
		// it, as Other_RegisterOneAct does.
		if (resRegisterBean.isForgetPassword()) {
			this.findViewById(R.id.register_three_layout_01).setVisibility(View.GONE);
			this.findViewById(R.id.register_three_layout_02).setVisibility(View.VISIBLE);
			
			btn_next_02 = (Button)this.findViewById(R.id.register_three_next_btn_02);
			btn_next_02.setOnClickListener(l);
		} else {
			boolean Contract_AuthorizeAct = SharedPreferencesUtil.getValue(getApplicationContext(), "Contract_AuthorizeAct", false);
			this.findViewById(R.id.register_three_layout_01).setVisibility(View.VISIBLE);
			this.findViewById(R.id.register_three_layout_02).setVisibility(View.GONE);
			// When the stored flag is true, register_three_btn is hidden in the normal flow.
			if(Contract_AuthorizeAct){
				this.findViewById(R.id.register_three_btn).setVisibility(View.GONE);
			} else {
				this.findViewById(R.id.register_three_btn).setVisibility(View.VISIBLE);
			}
			
			btn_next = (Button) this.findViewById(R.id.register_three_next_btn);
			btn_next.setOnClickListener(l);
		}
	}

	private void initView() {		
		btn_back = (ImageButton)this. findViewById(R.id.app_back_imagebtn);
		btn_back.setOnClickListener(l);
		this.findViewById(R.id.app_back_home_imagebtn).setVisibility(
				View.GONE);
		mSpinner = (Spinner)this. findViewById(R.id.reg3_acount_spinner);
		orderid = (EditText)this. findViewById(R.id.reg3_orderid);
		userName = (EditText)this. findViewById(R.id.reg3_username_et);

		mSpinner.setOnItemSelectedListener(l);
		// 建立Adapter并且绑定数据源
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		// 绑定 Adapter到控件
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		userName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the name is watched; the ID number is checked just on click.
				if (s.length() > 0) {
					if (resRegisterBean.isForgetPassword()) {
						btn_next_02.setBackgroundResource(R.drawable.app_fee_ok_btn_pressed);
						isSelect = true;
					} else {
						/* 高亮 确定按钮 */
						btn_next.setBackgroundResource(R.drawable.app_fee_next_btn_selector);
						isSelect = true;
					}
				} else {
					if (resRegisterBean.isForgetPassword()) {
						btn_next_02.setBackgroundResource(R.drawable.app_fee_ok_btn_unpressed);
						isSelect = false;
					} else {
						/* 灰色 确定按钮 */
						btn_next.setBackgroundResource(R.drawable.app_fee_next_btn_unpressed);
						isSelect = false;
					}
				}
			}
		});	
	}

	private class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				Other_RegisterThreeAct.this.finish();
				break;
			case R.id.register_three_next_btn_02:
			case R.id.register_three_next_btn:
				// The checks run in order: ID number, then name, then isSelect, and the first
				// failure shows its toast and stops.
				if (orderid.length() == 0) {
					GlbsToast.toastFromUiThread("请输入有效证件号码");
					break;
				}
				if (userName.length() == 0) {
					GlbsToast.toastFromUiThread("请输入使用者姓名");
					break;
				}
				if (isSelect) {
					// The ID number is trimmed and upper-cased, e.g. " 11010x " becomes "11010X".
					String order = orderid.getText().toString().trim().toUpperCase();
					String name = userName.getText().toString().trim();
					resRegisterBean.setUsername(name);
					resRegisterBean.setOrderid(order);
					resRegisterBean.setOrderid_type(actorid_type_id);
					if (resRegisterBean.isForgetPassword()) {
						baseHandler.forgetPassword(resRegisterBean);
					} else {
						// The token was stored in the bean by Other_RegisterOneAct from its bank
						// auth response.
						baseHandler.profileAuth(actorid_type_id, order, name, resRegisterBean.getToken());
					}
				}
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The display name at this position is turned into a type code by ZYActUtil.getPapers
			// under the key "orderidType".
			actorid_type_id = ZYActUtil.getPapers(Other_RegisterThreeAct.this, mTypes[position], "orderidType", false);
		}
	}	

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Responses are told apart by reqUrl; any other URL is ignored.
		if (reqUrl.equals(Constantparams.method_profileAuth)) {
			// The incoming intent is reused so its extras carry on, and the bean is put back now
			// holding the name, ID number and type.
			Intent intent = getIntent();
			intent.setClass(this, Other_RegisterTwoAct.class);
			intent.putExtra("ResRegisterBean", resRegisterBean);
			startActivity(intent);
		} else if (reqUrl.equals(Constantparams.method_resetPassword)) {
			PromptUtil.showToast(this, "密码已修改成功，新密码已发送到您注册时所填手机，请查收.");
			// The login screen is opened and this screen finished, so back navigation does not
			// return to the reset form.
			ActUtil.assignAct(Other_RegisterThreeAct.this, AppLoginAct.class);
			finish();
		}		

	}
}
