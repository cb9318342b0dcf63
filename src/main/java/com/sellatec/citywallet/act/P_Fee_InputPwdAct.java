/*
 * Confirms a fee payment. It fills the labels from the bean in the intent, encrypts the entered
 * password with the stored public key and sends one of several P_PayHandler requests, chosen by
 * fee type and pay channel. Server replies arrive in httpCallback: code "0" opens the success
 * screen, some codes open dialogs (one of which resends with a redo flag), and the rest go to the
 * shared error handler. initView must run before initData, because initData writes into the text
 * views and initView creates the clickListener that the button and the prompt dialog share.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.P_ResRegisterBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.AT_PromptDialog;
import com.sellatec.citywallet.view.Pay_DialogAct;

public class P_Fee_InputPwdAct extends AT_AppFrameAct {
	private EditText et_pwd;
	private Button btn_pay;
	private TextView tv_account, tv_name, tv_type, tv_number, tv_money, tv03_left;
	private P_PayHandler mPayHandler = new P_PayHandler(this, this);
	private P_ResRegisterBean resRegisterBean = new P_ResRegisterBean();
	private String payNumber;
	private String typeName;
	private String typeString;
	private Intent intent;
	private AT_PromptDialog mPromptDialog;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private String transaction_id;
	private String pay_channel;
	private Pay_DialogAct dialog;
	private Pay_DialogAct pay_DialogAct;

	public P_Fee_InputPwdAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_input_pwd);
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		pay_channel = payRequiredFeeBean.getFeeInfoBean().getPay_channel();
		// Generated once per onCreate and stored in the bean, so the first request and a later
		// redo send the same transaction id.
		transaction_id = ZYActUtil.getTransactionId();
		payRequiredFeeBean.setTransaction_id(transaction_id);
		payNumber = feeDataBean.getPayNumber();
		typeName = feeDataBean.getTypeName();
		typeString = feeDataBean.getTypeString();
		tv_account.setText(ZYActUtil.getSplitCard(payRequiredFeeBean.getAccount()));
		// For type "100", the name comes from the heating fee bean after passing through
		// ActUtil.getPre; other types show the bean's name as it is.
		if(typeString.equals("100")){
			tv_name.setText(ActUtil.getPre(payRequiredFeeBean.getHeatingFee().getUser_name()));
		}else{
			tv_name.setText(payRequiredFeeBean.getName());
		}
		tv_type.setText(typeName);
		tv_number.setText(payRequiredFeeBean.getFee_no());
		tv03_left.setText(payNumber);
		// The formatted amount gets a currency sign in front before display.
		String money = ZYActUtil.format(payRequiredFeeBean.getMoney());
		tv_money.setText("￥" + money);
	}

	private void initView() {
		clickListener = new ClickListener();
		btn_pay = (Button) findViewById(R.id.fee_input_pwd_ok_btn);
		btn_pay.setOnClickListener(clickListener);
		tv_account = (TextView) findViewById(R.id.fee_input_pwd_account_tv);
		tv_name = (TextView) findViewById(R.id.fee_input_pwd_name_tv);
		tv_type = (TextView) findViewById(R.id.fee_input_pwd_type_tv);
		tv03_left = (TextView) findViewById(R.id.fee_input_pwd_left_tv3);
		tv_number = (TextView) findViewById(R.id.fee_input_pwd_number_tv);
		tv_money = (TextView) findViewById(R.id.fee_input_pwd_money_tv);
		et_pwd = (EditText) findViewById(R.id.fee_input_pwd_pwd_et);
		et_pwd.setPadding(30, 0, 0, 0);
		// The custom number keyboard and the password masking are applied only when this flag is
		// set.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, et_pwd,R.id.p_fee_money_left_layout, true, btn_pay);
			et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActUtil.setSessionCode(this, et_pwd);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Both payment methods share this handling. On code "0", the same intent, still carrying
		// the bean with its transaction id, is redirected to P_Card_PaySucceedAct.
		if (reqUrl.equals(Constantparams.method_payRequiredFee)||reqUrl.equals(Constantparams.method_payFee)) {
			JsonMessage jsonMessage = CityJsonUtil.logJson(result);
			if ("0".equals(jsonMessage.getCode())) {
				intent.setClass(this, P_Card_PaySucceedAct.class);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				startActivity(intent);
			} else if("-261011".equals(jsonMessage.getCode())){
				// The prompt dialog uses clickListener, so its buttons land in the
				// dialog_button_cancel and dialog_button_ok cases below.
				mPromptDialog = new AT_PromptDialog(this, R.style.dialog, 0, jsonMessage.getCode(),
						jsonMessage.getMessage(),clickListener);
				mPromptDialog.show();
				mPromptDialog.setonLeftListener(clickListener);
			}else if ("-261010".equals(jsonMessage.getCode())||"-261012".equals(jsonMessage.getCode())) {
				// The message shows the code and the text joined by a space, for example "-261010
				// " followed by the server message. Its button returns to the home screen.
				dialog = new Pay_DialogAct(this, R.style.dialog, 0, jsonMessage.getCode(), 
						new StringBuilder(String.valueOf(jsonMessage.getCode())).append(" ").append(jsonMessage.getMessage()).toString(),
						new View.OnClickListener() {
							public void onClick(View v) {
								ZYActUtil.showHome(P_Fee_InputPwdAct.this);
								dialog.dismiss();
							}
						});
				dialog.show();
			}else{
				ZYActUtil.setErrorAct(this, jsonMessage, false);
			}
		} else if (reqUrl.equals(Constantparams.method_getSmsAuthCode)) {
			// A null result is ignored, and parse failures are only printed. On success, the
			// captcha is shown in a dialog whose button reaches the pay_dialog_button_ok case.
			if (result != null) {
				try {
					P_ResRegisterBean registerBean = CityJsonUtil.getSmsAuthCode(result, resRegisterBean);
					pay_DialogAct = new Pay_DialogAct(this, R.style.p_at_prompt_dialog,0, "提示", "激活码为：" + registerBean.getCaptcha(),
							new ClickListener());
					pay_DialogAct.show();
				} catch (GlbsHttpRequestFailureException e) {
					e.printStackTrace();
				} catch (GlbsServerReturnCodeFaitureError e) {
					e.printStackTrace();
				} catch (GlbsServerReturnJsonError e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Assigned in initView, so it is non-null before any button press or server reply can use it.
	 */
	private ClickListener clickListener;

	private class ClickListener implements OnClickListener {
		/**
		 * Kept as a field so that the redo in dialog_button_ok reuses the encrypted password from
		 * the last pay press.
		 */
		private String password;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fee_input_pwd_ok_btn:
				password = et_pwd.getText().toString().trim();
				// Payment continues only when ActUtil.setPasswordNull accepts the trimmed text.
				if(ActUtil.setPasswordNull(password)){
					InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
					// When the stored public key is empty, nothing is sent.
					if(!"".equals(initMessage.getJLBANK_PUBLIC_KEY())){
						password = ZYActUtil.digesTransactionPSW(et_pwd.getText().toString(),initMessage.getJLBANK_PUBLIC_KEY());
					}else{
						return;
					}
					
					// Routing: type "100" with channel "3" calls payHeating and then records
					// typeName as the fee type. Type "100" with channel "2" calls
					// payRequiredFeeYBao. Other types call payRequiredFee on channel "1" and
					// payRequiredFeeYBao on channel "2". Any other channel sends nothing.
					if("100".equals(typeString)){
						if("3".equals(pay_channel)){ 
							mPayHandler.payHeating(payRequiredFeeBean, password,typeString,transaction_id);
							payRequiredFeeBean.setFee_type(typeName);
						}else if("2".equals(pay_channel)){
							mPayHandler.payRequiredFeeYBao(payRequiredFeeBean, password,typeString,transaction_id);
						}
					}else{
						if ("1".equals(pay_channel)) {
							mPayHandler.payRequiredFee(payRequiredFeeBean, password,typeString,transaction_id);
						} else if("2".equals(pay_channel)){
							mPayHandler.payRequiredFeeYBao(payRequiredFeeBean, password, typeString, transaction_id);
						}
					}
				}
				break;
			case R.id.dialog_button_cancel:
				// Cancel closes the prompt and leaves for the home screen without resending.
				mPromptDialog.dismiss();
				ZYActUtil.showHome(P_Fee_InputPwdAct.this);
				break;
			case R.id.dialog_button_ok:
				mPromptDialog.dismiss();
				// The redo flag marks the resend, which goes through payRequiredFee with the same
				// bean, transaction id and stored password, whatever the channel.
				payRequiredFeeBean.setRedo("1");
				mPayHandler.payRequiredFee(payRequiredFeeBean, password,typeString,transaction_id);
				break;
			case R.id.pay_dialog_button_ok:
				pay_DialogAct.dismiss();
				break;
			}

		}
	}
}
