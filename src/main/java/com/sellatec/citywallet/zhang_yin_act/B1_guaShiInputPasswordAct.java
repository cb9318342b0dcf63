/*
 * Reports the selected account as lost once the user confirms it with a password. onCreate reads
 * the AccountBean from the intent and stamps it with a new transaction id, then sets up the
 * password field. A valid confirm click shows a prompt dialog, and that dialog's buttons come back
 * to a ClickListener. OK leads to sureDoThing, which encodes the password and runs GuaShiTask. The
 * task signs and sends the request, then opens either the result screen or the error screen,
 * depending on how the response parses.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

import java.util.HashMap;

/**
 * 输入密码后点击确认 口头挂失
 * 
 */
public final class B1_guaShiInputPasswordAct extends AppFrameAct {

	private EditText mPasswordEt;
	private AccountBean mBean;
	private TextView mAccount;
	/**
	 * Set only when a confirm click passes the password check; the cancel and ok cases in onClick
	 * dismiss it, so they depend on it already existing.
	 */
	private Pay_PromptDialog dialog;

	public B1_guaShiInputPasswordAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_account_balance);
		// initDate must come first, because initView reads mBean's account to fill the account
		// label.
		initDate();
		initView();
		
	}

	private void initDate() {
		mBean = (AccountBean) getIntent()
				.getSerializableExtra("AccountBean");
		// Fetched once per screen and kept in mBean, so every submission from this screen sends
		// the same id.
		String transaction_id = ZYActUtil.getTransactionId();
		mBean.setTransaction_id(transaction_id);
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener clickListener = new ClickListener();
		Button mBtn = (Button) findViewById(R.id.palm_account_balance_next_btn);
		mBtn.setText("确认挂失");
		mBtn.setOnClickListener(clickListener);
		findViewById(R.id.gua_shi_layout02).setVisibility(View.VISIBLE);
		mAccount = (TextView) findViewById(R.id.gua_shi_account_tv);
		mPasswordEt = (EditText) findViewById(R.id.gua_shi_password_et);
		// When the number keyboard is enabled, the field gets a popup keyboard tied to
		// gua_shi_layout02 and the button, and its text is shown masked.
		if(NumberKeyboardUtil.ISOPENKEYBOARD){
			NumberKeyboardUtil.setPopupWindow(this, mPasswordEt, R.id.gua_shi_layout02, true, mBtn);
			mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		mAccount.setText(ZYActUtil.getSplitCard(mBean.getAccount()));
	}

	/**
	 * 提交请求数据
	 */
	private void sureDoThing() {
		// Read again here rather than passed from onClick; trimming means leading or trailing
		// spaces are never submitted.
		String password = mPasswordEt.getText().toString().trim();
		InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
		// The password is transformed with the stored bank public key only when that key is not an
		// empty string. Otherwise nothing is sent.
		if(!"".equals(initMessage.getJLBANK_PUBLIC_KEY())){
			password = ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY());
		}else{
			return;
		}
				
		InputMethodManager imm = (InputMethodManager) mPasswordEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
		new GuaShiTask().doExecute(mBean.getAccount(), password, mBean.getTransaction_id());
	}

	/**
	 * 请求数据入口
	 * 
	 */
	private final class GuaShiTask extends GlbsTask<String, Void, Integer> {
		/**
		 * Created together with the task; it cannot be cancelled, so it stays up until
		 * onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
				"数据努力加载中");
		/**
		 * Raw response, kept so that onPostExecute can build the error message from it when the
		 * request fails.
		 */
		String json;

		public GuaShiTask() {
			super(B1_guaShiInputPasswordAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);// 设置不能取消
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_loseReport;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);// session id
			// Parameter order follows the doExecute call in sureDoThing: account, then encoded
			// password, then transaction id.
			paramMap.put("account", params[0]);
			paramMap.put("password", params[1]);
			paramMap.put("transaction_id", params[2]);
			// Signing happens after every field is in the map, so all of them are covered by the
			// signature.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// Any of the three parse exceptions becomes 400; if none is thrown the result is 200.
			try {
				CityJsonUtil.parseSuccessOrNot(json);
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// Reuses the incoming intent, so its extras (the AccountBean and any return-screen
				// extra) carry over to the result screen along with type 1007.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1007);
				startActivity(intent);
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_guaShiInputPasswordAct.this, jsonMessage, false);
				break;
			// Not reached, because doBackground only returns 200 or 400.
			default:
				break;
			}
		}

	}

	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.palm_account_balance_next_btn:
				String password = mPasswordEt.getText().toString().trim();
				// The prompt appears only when ActUtil.setPasswordNull returns true for the
				// entered text; otherwise nothing happens here.
				if(ActUtil.setPasswordNull(password)){
					dialog = new Pay_PromptDialog(B1_guaShiInputPasswordAct.this,
							R.style.dialog, 0, "",
							"该挂失为口头挂失，5天后自动解挂",
							new ClickListener());
					dialog.show();
				}
				break;
			case R.id.dialog_button_cancel:
				dialog.dismiss();
				break;
			case R.id.dialog_button_ok:
				// The dialog is dismissed before submitting, so the progress dialog opened by the
				// task is not stacked behind it.
				dialog.dismiss();
				sureDoThing();
				break;

			default:
				break;
			}
		}

	}
}
