/*
 * Collects the old password, a new password and its confirmation, checks them in a fixed order
 * when the button is tapped, and sends the old and new passwords through
 * CenterHandler.modifyPassword. The handler is built from this activity, and the activity's
 * httpCallback override shows a success toast and closes the screen. When
 * NumberKeyboardUtil.ISOPENKEYBOARD is set, all three fields are tied to a popup number keyboard
 * inside the scroll view and have their text masked.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.CenterHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 修改密码Act
 */
public class OldCenter_ModifyPasswordAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "修改密码";
	private Button mModifyPasswordBtn;
	private EditText mOldPasswordEt;
	private EditText mNewPasswordEt;
	private EditText mNewPasswordConfirmEt;
	private CenterHandler mCenterHandler;

	public OldCenter_ModifyPasswordAct() {
		super(0x1);
		// The handler receives this activity in both arguments; the httpCallback override below is
		// the activity's own reply entry point.
		mCenterHandler = new CenterHandler(this, this);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.old_center_modify_password_act);
		initView();

	}

	private void initView() {
		Listener l = new Listener();
		mModifyPasswordBtn = (Button) findViewById(R.id.at_modify_btn_modifypassword);
		mModifyPasswordBtn.setOnClickListener(l);
		mOldPasswordEt = (EditText) findViewById(R.id.at_modify_password_old);
		mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
		mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
		
		// Masking is applied only inside this branch, so without the popup keyboard the fields
		// keep whatever input type the layout gives them.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mOldPasswordEt,
					R.id.center_modify_password_scroll, false,
					mModifyPasswordBtn);
			NumberKeyboardUtil.setPopupWindow(this, mNewPasswordEt,
					R.id.center_modify_password_scroll, false,
					mModifyPasswordBtn);
			NumberKeyboardUtil.setPopupWindow(this, mNewPasswordConfirmEt,
					R.id.center_modify_password_scroll, false,
					mModifyPasswordBtn);
			
			mOldPasswordEt  .setTransformationMethod(PasswordTransformationMethod.getInstance());
			mNewPasswordEt  .setTransformationMethod(PasswordTransformationMethod.getInstance());
			mNewPasswordConfirmEt  .setTransformationMethod(PasswordTransformationMethod.getInstance());
		
		}
	}

	/**
	 * After the superclass has run, every call shows the success toast and finishes, whatever
	 * callBackType or json hold.
	 */
	public void httpCallback(String callBackType, String json) {
		super.httpCallback(callBackType, json);
		PromptUtil.showToast(OldCenter_ModifyPasswordAct.this, "密码修改成功", 90);
		finish();
	}

	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 确认修改密码btn
			case R.id.at_modify_btn_modifypassword:
				// 旧密码
				if (StringUtils.isEmptyEditText(mOldPasswordEt)) {
					_setShowToast("请输入旧密码！");
				}
				// 新密码
				else if (StringUtils.isEmptyEditText(mNewPasswordEt)) {
					_setShowToast("请输入新密码！");
				}
				else if(mNewPasswordEt.getText().toString().trim().length()  <6){
					_setShowToast("请输入6-12位登录密码");
				}
				else if(mNewPasswordEt.getText().toString().trim().length() < 6){
					_setShowToast("请输入6-12位登录密码");
				}
				else if(ZYActUtil.isEasy(mNewPasswordEt.getText().toString().trim())||ZYActUtil.getContinuou(mNewPasswordEt.getText().toString().trim())){
					_setShowToast("您设置的密码太简单,请重新设置");
				}else if (StringUtils.isEmptyEditText(mNewPasswordConfirmEt)) {
					_setShowToast("请输入确认密码！");
				} else if (!mNewPasswordEt.getText().toString()
						.equals(mNewPasswordConfirmEt.getText().toString())) {
					_setShowToast("两次密码输入的不相同！");
				} else {
					// The request goes out only when ActUtil.replaceBlank returns true for all
					// three trimmed values; otherwise the tap ends with no toast.
					if (ActUtil.replaceBlank(mNewPasswordEt.getText()
							.toString().trim())
							&& ActUtil.replaceBlank(mOldPasswordEt.getText()
									.toString().trim())
							&& ActUtil.replaceBlank(mNewPasswordConfirmEt
									.getText().toString().trim())) {
						// The untrimmed old and new texts are sent, not the trimmed values used in
						// the checks.
						mCenterHandler.modifyPassword(mOldPasswordEt.getText()
								.toString(), mNewPasswordEt.getText()
								.toString());
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
