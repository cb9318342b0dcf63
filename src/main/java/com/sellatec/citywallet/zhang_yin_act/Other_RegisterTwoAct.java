/*
 * Runs the second registration step, or, when the stored "Contract_AuthorizeAct" flag is set, a
 * contract-authorization step, around an SMS code check. Tapping the obtain-code button requests a
 * code through baseHandler. The uuid that comes back in httpCallback is kept in shared preferences
 * as "transfer_uuid". The next button sends that uuid, the typed code and the phone number for
 * checking. On success the registration path forwards the phone number to Other_RegisterFourAct,
 * while the authorization path calls bind() and then navigates away and resets the flag.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;

public class Other_RegisterTwoAct extends AT_AppFrameAct {

	private EditText phonenumEt, codeEt;
	private Button btn_next, obtcode, btn_next_02;
	private ImageButton btn_back;

	private String phonenum;
	private String uuid;
	
	private TimeCount time;

	/**
	 * Read once in initView. It picks the visible layout, the next button to wire up, whether a
	 * session id goes with the code request, and what happens after the code is checked.
	 */
	private Boolean Contract_AuthorizeAct;

	private ResRegisterBean resRegisterBean;

	/**
	 * Set only by the text watcher. It is true while the phone has more than 10 characters and the
	 * code has more than 4.
	 */
	boolean isSelect=false;

	public Other_RegisterTwoAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_two);
		resRegisterBean = (ResRegisterBean) getIntent().getSerializableExtra("ResRegisterBean");
		initView();

		// Clears any uuid from an earlier visit, so the next button cannot check a code until a
		// new one is requested here.
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}

	private void initView(){
		ClickLister l = new ClickLister();
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);

		Contract_AuthorizeAct=SharedPreferencesUtil.getValue(getApplicationContext(), "Contract_AuthorizeAct", false);
		btn_back = (ImageButton) findViewById(R.id.app_back_imagebtn);
		phonenumEt = (EditText) findViewById(R.id.reg_phonenum_et);
		codeEt = (EditText) findViewById(R.id.reg_code);
		obtcode = (Button) findViewById(R.id.obt_code);




		// Only one of btn_next and btn_next_02 is assigned, and the watcher touches only the one
		// matching this flag. The two must stay in step.
		if (Contract_AuthorizeAct) {
			findViewById(R.id.register_two_layout01).setVisibility(
					View.GONE);
			findViewById(R.id.register_two_layout_02).setVisibility(
					View.VISIBLE);
			btn_next_02 = (Button) findViewById(R.id.register_two_next_btn_02);
			btn_next_02.setOnClickListener(l);
		} else {
			findViewById(R.id.register_two_layout01).setVisibility(
					View.VISIBLE);
			findViewById(R.id.register_two_layout_02).setVisibility(
					View.GONE);


			btn_next = (Button) findViewById(R.id.register_two_next_btn);
			btn_next.setOnClickListener(l);
		}
		obtcode.setOnClickListener(l);
		btn_back.setOnClickListener(l);
		phonenumEt.addTextChangedListener(watch);
		codeEt.addTextChangedListener(watch);
	}

	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				finish();
				break;
			case R.id.obt_code:
				phonenum = phonenumEt.getText().toString().trim();
				// Only the length is checked. For example, 10 digits shows the toast, while 11 or
				// more characters of any kind pass.
				if (phonenum.length() < 11) { // 简单的判断
					PromptUtil.showToast(Other_RegisterTwoAct.this, "请输入有效的手机号码！");
					return;
				}
				// In authorization mode the stored "sessionid" is passed. In registration mode an
				// empty string is sent instead.
				if (Contract_AuthorizeAct) {
					String sessionid = SharedPreferencesUtil.getString(
							getApplicationContext(), "sessionid");
					baseHandler.getSmsAuthCode(phonenum + "", sessionid);
				}else{
					baseHandler.getSmsAuthCode(phonenum + "", "");
				}
				break;
			case R.id.register_two_next_btn:
			case R.id.register_two_next_btn_02:
				String uuid = SharedPreferencesUtil.getString(
						getApplicationContext(), "transfer_uuid");
				String code = codeEt.getText().toString().trim();

			// This uses the untrimmed text length, unlike the trimmed value used for the code
			// request.
			if(phonenumEt.getText().length()<11){
				PromptUtil.showToast(Other_RegisterTwoAct.this, "请输入有效的手机号码！");
				return;
			}

				// A non-empty code with isSelect false does nothing and shows no toast. For
				// example, a 4-character code leaves the button idle.
				if(code.length()>0){
					if(isSelect){
						// A stored value of "___no_data___" or an empty string means no code was
						// requested since this screen opened.
						if (uuid.equals("___no_data___") || uuid.length() == 0) {

							PromptUtil.showToast(Other_RegisterTwoAct.this, "请点击获取验证码");

						} else {
							baseHandler.checkSmsAuthCode(uuid, code, phonenumEt.getText().toString());
						}
					}
				}else {
					PromptUtil.showToast(Other_RegisterTwoAct.this, "请输入验证码！");
				}
				break;

			}
		}
	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (reqUrl.equals(Constantparams.method_getSmsAuthCode)) {
			// 获取验证码
			 PromptUtil.showToast(this, "短信已发送");
			// The uuid is saved to preferences because the click handler reads it from there, not
			// from this field.
			uuid = CityJsonUtil.getString(CityJsonUtil.getJSONData(result), "uuid");

			SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", uuid);
			// This local variable hides the time field. The countdown is attached to the
			// obtain-code button.
			TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA,1000L,obtcode,getApplicationContext());
			time.start();
		} else if (reqUrl.equals(Constantparams.method_checkSmsAuthCode)) {

			if(Contract_AuthorizeAct){
				baseHandler.bind();
			}else{
				// The incoming intent is reused, so all of its extras carry over to
				// Other_RegisterFourAct along with the updated bean.
				Intent intent = getIntent();
				resRegisterBean.setPhone(phonenumEt.getText().toString());

				intent.setClass(Other_RegisterTwoAct.this,
						Other_RegisterFourAct.class);
				intent.putExtra("ResRegisterBean", resRegisterBean);
				startActivity(intent);
			}
		}else if(reqUrl.equals(Constantparams.method_contract_bind)){

			SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
			boolean fromCode = getIntent().getBooleanExtra(IntentKey.FROMCODE,
					false);
			boolean login_authorize = getIntent().getBooleanExtra("login_authorize",
					false);
			// FROMCODE decides the destination. With it set, the flow returns to login or the
			// authorization screen, with CLEAR_TOP and TOCODE. Otherwise the flow goes home and
			// this screen finishes.
			if (fromCode) {
				Intent intent = new Intent();

				if(login_authorize){
					intent.setClass(Other_RegisterTwoAct.this, AppLoginAct.class);
				}else{
					intent.setClass(Other_RegisterTwoAct.this, Contract_AuthorizeAct.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(IntentKey.TOCODE, true);
				startActivity(intent);
				
			} else {
				ActUtil.showHome(Other_RegisterTwoAct.this);
				finish();
			}
			// Resetting the flag makes the next visit show the registration layout. "bind_status"
			// is set to "1".
			SharedPreferencesUtil
					.setValue(getApplicationContext(), "Contract_AuthorizeAct", false);
			SharedPreferencesUtil.setString(getApplicationContext(),"bind_status","1");
			PromptUtil.showToast(this, "您已授权成功！",
					90);

		}
	}

	/**
	 * It is built during construction with this activity as both context and callback target, so
	 * it exists before onCreate and results arrive in httpCallback.
	 */
	private BaseHandler baseHandler = new BaseHandler(this, this);




	TextWatcher watch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// This runs after edits to either field, because one watcher is shared by both, and it
			// rechecks both lengths each time.
			int codenum = codeEt.getText().length();
			if (phonenumEt.getText().length() > 10 && codenum > 4) {
				if(Contract_AuthorizeAct){
					btn_next_02
							.setBackgroundResource(R.drawable.app_fee_ok_btn_pressed);
				isSelect=true;
				}else{
					btn_next
							.setBackgroundResource(R.drawable.app_fee_next_btn_selector);
				isSelect=true;
				}
			}else{
				if(Contract_AuthorizeAct){
					btn_next_02
							.setBackgroundResource(R.drawable.app_fee_ok_btn_unpressed);
				isSelect=false;
				}else{
					btn_next
							.setBackgroundResource(R.drawable.app_fee_next_btn_unpressed);
					isSelect=false;
				}
			}

		}
	};
}
