/*
 * Last step of registration: the user types a login password twice, and it is sent with the
 * details gathered earlier to register the account. The ResRegisterBean read from the intent
 * supplies the order and user fields. A TextWatcher on the confirm field enables the finish
 * button, and the click handler validates the input and calls BaseHandler.userRegister with a
 * digest of the password. httpCallback then shows a success dialog whose OK button leads on to
 * Other_RegisterFinishAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

/**
 *第四步设置登录密码
 */
public class  Other_RegisterFourAct extends AT_AppFrameAct{
	private ResRegisterBean resRegisterBean;
	private ImageButton btn_back;
	private EditText et_set_pwd,et_ok_pwd;
	private Button btn_finish;
	private Pay_DialogAct dialog;
	/**
	 * Set only by the confirm field's watcher; while it is false the finish button does nothing.
	 */
	private boolean isSelect = false;
	private BaseHandler payHandler = new BaseHandler(this, this);
	
	public Other_RegisterFourAct() {
		super(1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_four);
		// Its getters are only called once the password passes every check, just before the
		// register request.
		resRegisterBean = (ResRegisterBean)getIntent().getSerializableExtra("ResRegisterBean");
		initView();
	}
	
	private void initView(){
		ClickLister l = new ClickLister();
		btn_back = (ImageButton)findViewById(R.id.app_back_imagebtn);
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		btn_back.setOnClickListener(l);
		
		et_set_pwd = (EditText)findViewById(R.id.register_four_set_et);
		et_ok_pwd = (EditText)findViewById(R.id.register_four_ok_pwd_et);
		
		btn_finish = (Button)findViewById(R.id.register_four_next_btn);
		btn_finish.setOnClickListener(l);
		
		// When the custom number keyboard is on, both fields use it and hide their text as a
		// password.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow(this, et_set_pwd, R.id.register_four_layout, false, btn_finish);
			NumberKeyboardUtil.setPopupWindow(this, et_ok_pwd, R.id.register_four_layout, false, btn_finish);
			et_set_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			et_ok_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		
		et_ok_pwd.addTextChangedListener(new TextWatcher() {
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
				// Six or more characters in the confirm field give the button its pressed look and
				// allow submitting; the first password field is not watched.
				if(s.length() > 5){
					btn_finish.setBackgroundResource(R.drawable.app_fee_ok_btn_pressed);
					isSelect = true;
				} else {
					btn_finish.setBackgroundResource(R.drawable.app_fee_ok_btn_unpressed);
					isSelect = false;
				}
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Any non-null result counts as success; the dialog gets a new ClickLister, whose
		// pay_dialog_button_ok case handles its OK button.
		if(result != null){
			dialog = new Pay_DialogAct(this, R.style.p_at_prompt_dialog,0, "", "您已注册成功", new ClickLister());
			dialog.show();
		}
	}
	
	private class ClickLister implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.app_back_imagebtn:
				Other_RegisterFourAct.this.finish();
				break;
			case R.id.register_four_next_btn:
				if(isSelect){
					// Checks run in this order: first password present, not too easy or sequential
					// by ZYActUtil, confirmation present, both at least 6 characters after
					// trimming, then equal. The equality check uses untrimmed text, so "abc123 "
					// and "abc123" differ here although both pass the length check.
					if(StringUtils.isEmptyEditText(et_set_pwd)){
						Other_RegisterFourAct.this._setShowToast("请填写密码！");
					}else if(!ZYActUtil.isEasy(et_set_pwd.getText().toString().trim()) 
							&& !ZYActUtil.getContinuou(et_set_pwd.getText().toString()
									.trim())){
						if(StringUtils.isEmptyEditText(et_ok_pwd)){
							Other_RegisterFourAct.this._setShowToast("请填写确认密码！");
					    }else if(et_set_pwd.getText().toString().trim().length()<6 
								|| et_ok_pwd.getText().toString().trim().length()<6){
								Other_RegisterFourAct.this._setShowToast("请输入6-12位登录密码");
						}else if(!et_set_pwd.getText().toString().equals(et_ok_pwd.getText().toString())){
							Other_RegisterFourAct.this._setShowToast("两次输入的密码不相同！");
						}else{
							// The request is sent only if ActUtil.replaceBlank returns true, and
							// otherwise the click ends with no message; the digest from digesPSW
							// is passed, not the typed password.
							if(ActUtil.replaceBlank(et_set_pwd.getText().toString().trim())){
								String password = et_set_pwd.getText().toString().trim();
								payHandler.userRegister(resRegisterBean.getOrderid_type(), resRegisterBean.getOrderid(), resRegisterBean.getUsername(), resRegisterBean.getPhone(), resRegisterBean.getAccount(), ZYActUtil.digesPSW(password));
								}
						}
					}else{
						Other_RegisterFourAct.this._setShowToast("您设置的密码太简单,请重新设置");
					}
				}
				break;
			case R.id.pay_dialog_button_ok:
				dialog.dismiss();
				// Forwards the launching intent, which still carries ResRegisterBean, with
				// first_register set so that Other_RegisterFinishAct sends the user to login.
				Intent intent = getIntent();
				intent.putExtra("first_register", "first_register");
				intent.setClass(Other_RegisterFourAct.this ,Other_RegisterFinishAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}
		}
	}
}
