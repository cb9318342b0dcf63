/*
 * Takes the payment amount for one fee item. It reads the COCAccount sent by COCAccountAct, shows
 * the fee name and current balance, checks the entered amount, then forwards the same intent to
 * COCPasswordAct with the amount stored on the account object. QueryTask is a balance query that
 * takes the account and deposit type as its two string parameters and fills InfoList.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.COCAccount;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

//社区卡缴费 -- 金额
public class COCMoneyAct extends AppFrameAct{

	/**
	 * Filled by QueryTask on success; onPostExecute does nothing further with it.
	 */
	private ArrayList<PalmAccountBalance> InfoList = new ArrayList<PalmAccountBalance>();
	private Button btn_nxt;
	private Intent intent;
	private COCAccount cOCAccount;
	private EditText money_et;
	private TextView money_tv,type_tv;
	private String mMoney;

	public COCMoneyAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coc_money);
		
		// getData must come first because initView reads cOCAccount. A missing "COCAccount" extra
		// leaves it null and fails at getFees_name.
		getData();
		initView();
	}
	private  void getData() {
		intent = getIntent();
		cOCAccount=(COCAccount) intent.getSerializableExtra("COCAccount");
	}
	private void initView() {
		ClickListener l =new ClickListener();
		money_tv =(TextView) findViewById(R.id.coc_money_tv);
		type_tv =(TextView) findViewById(R.id.coc_money_type_tv);
		type_tv.setText(cOCAccount.getFees_name());
		// Formats the fee item's balance with ZYActUtil.format and shows it after a "￥" sign.
		String balance = ZYActUtil.format(cOCAccount.getBalance()); 
		money_tv.setText("￥"+balance);
		
		money_et =(EditText) findViewById(R.id.coc_money_ok_et);
		btn_nxt=(Button) findViewById(R.id.coc_money_btn);
		btn_nxt.setOnClickListener(l);
	}
	
	private class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			mMoney = money_et.getText().toString().trim();
			// Goes on only when setNumLength returns false; the string is the prompt passed to it.
			if (!ActUtil.setNumLength(mMoney,"请输入有效金额")) {

				// The launching intent is reused, so earlier extras carry over. putExtra then
				// replaces "COCAccount" with the copy that now holds the amount and the
				// transaction id set upstream.
				intent.setClass(COCMoneyAct.this, COCPasswordAct.class);
				cOCAccount.setMoney(mMoney);
				intent.putExtra("COCAccount", cOCAccount);
				startActivity(intent);
			}
		}
		
	}

	
	private final class QueryTask extends GlbsTask<String, Void, Integer> {
		private String json;// 服务器返回的json
		final Dialog progressDialog;

		public QueryTask() {
			super(COCMoneyAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		};

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;

			// 参数
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// params[0] is the account and params[1] the deposit type. Starting the task with
			// fewer than two arguments throws ArrayIndexOutOfBoundsException.
			paramMap.put("account", params[0]);
			paramMap.put("deposit_type", params[1]);

			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);
			// Starts at 200, so only the catch clauses change it.
			int resultInfo = 200;
			try {
				InfoList = ZYJsonUtil.parseBalanceQueryJson(json,
						COCMoneyAct.this);

			} catch (GlbsHttpRequestFailureException e) {
				resultInfo = 400;

			} catch (GlbsServerReturnCodeFaitureError e) {
				resultInfo = 400;

			} catch (GlbsServerReturnJsonError e) {
				resultInfo = 400;

			}

			return resultInfo;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				
				break;
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(COCMoneyAct.this, jsonMessage, true);
				break;
			default:
				break;
			}
		}
	}
}
