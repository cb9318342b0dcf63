/*
 * Offers the user two next steps after a bank transfer: the left button returns to the home screen
 * B2_firstAct, and the right button opens B2_TranQueryAct to look up the transfer. Both buttons
 * reuse the incoming intent, and the right one carries along the TransferHttpRequest that was read
 * from it under the same extra key. StatusTask is a separate path: it fills the outer
 * progressDialog and sends a signed status request for one transaction id. On success it toasts
 * the server's description and goes home; otherwise it shows the error screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/**
 * <pre>
 * 1、显示提示信息，是否需要查询本次交易
 * 2、点击了“查询按钮”，跳转至查询界面
 * 3、点击了“返回主页按钮”
 * </pre>
 * */

public class QueryResultForBankAct extends AppFrameAct{
	
	private Button mLeftBtn;// 返回首页 or 不查询交易结果
	private Button mRightBtn;// 查询交易或者确定
	/**
	 * Shared with StatusTask, whose constructor assigns it, so it stays null until a task is
	 * built.
	 */
	private Dialog progressDialog;
	
	/**
	 * Read once in getData and forwarded untouched; it is null if the intent carried no such
	 * extra.
	 */
	private TransferHttpRequest mParam;// 传往服务器的数据
	
	public QueryResultForBankAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_result_for_bank_act);
		initView();
		// Runs after initView, but nothing in initView reads mParam, so the order only matters for
		// the click handlers.
		getData();
	}
	
	private void initView(){
		_setContentTitle("操作提示");
		
		BtnOnclick mClickListener=new BtnOnclick();
		// 隐藏“返回按钮”和“返回首页按钮”
		findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
		// With both header back buttons hidden, the two buttons below are the screen's only way
		// forward.
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		
		mLeftBtn=(Button)findViewById(R.id.query_result_for_bank_act_left_bnt);
		mRightBtn=(Button)findViewById(R.id.query_result_for_bank_act_right_bnt);
		
		mRightBtn.setOnClickListener(mClickListener);
		mLeftBtn.setOnClickListener(mClickListener);
	}
	
	private void getData(){
		Intent itn=getIntent();
		mParam=(TransferHttpRequest) itn.getSerializableExtra("转账时，发往服务器的参数集");
	}
	
	private final class BtnOnclick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.query_result_for_bank_act_left_bnt:
				// 返回首页

				Intent itn=getIntent();
				// Retargeting the received intent keeps its extras. FLAG_ACTIVITY_CLEAR_TOP makes
				// Android finish any activities above an existing B2_firstAct instead of stacking
				// a new copy.
				itn.setClass(QueryResultForBankAct.this, B2_firstAct.class);
				itn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(itn);
				break;
			case R.id.query_result_for_bank_act_right_bnt:
				// 查询交易
				Intent itn1=getIntent();
				itn1.setClass(GLOBAL_CONTEXT, B2_TranQueryAct.class);
				// Overwrites the same key on the reused intent with the value read at startup.
				itn1.putExtra("转账时，发往服务器的参数集", mParam);
				startActivity(itn1);
				break;
			}
		}
	}
	
	/**
	 * 查询转账交易状态
	 */
	private final class StatusTask extends GlbsTask<String, Void, Integer>{
		
		private String json;// 服务端返回的json串
		private String stats;// 交易状态
		private String status_description;// 交易状态或错误描述

		public StatusTask() {
			super(QueryResultForBankAct.this, TASK_TYPE_HTTP_JSON);
			// Creating the dialog here, before execution, is what lets onPreExecute show it.
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			// Not cancelable, so the user cannot close it while the request is still running.
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog!=null) {
				progressDialog.show();
			}
		}

		@Override
		protected Integer doBackground(String... params) {
			
			String url= Constantparams.url_api;
			String method=Constantparams.method_account_getStatusByTransactionId;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid=SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			
			paramMap.put("sessionid", sessionid);
			// params[0] is the transaction id the caller passes to the task.
			paramMap.put("transaction_id", params[0]);
			
			ZYSignatureUtil.sign(method, paramMap);// 进行Sign签名控制并添加到paramMap中
			
			// getJsonFromServer can fail, and that failure appears as one of the exceptions the
			// parsing below throws.
			json=getJsonFromServer(url, paramMap);
			
			try {
				
				stats=CityJsonUtil.parseString(json, "status");
				status_description=CityJsonUtil.parseString(json, "status_description");
				// 200 and 400 are local result codes for onPostExecute, not HTTP statuses. Any of
				// the three caught exceptions falls through to 400 and leaves stats and
				// status_description unset.
				return 200;
				
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {}
			return 400;
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (progressDialog != null) {progressDialog.dismiss();}
			
			switch (result) {
			case 200:
				// The description field is shown, while stats is parsed but not read here.
				GlbsToast.toastFromNonUiThread(status_description);
				// 返回首页

				Intent itn=getIntent();
				itn.setClass(QueryResultForBankAct.this, B2_firstAct.class);
				itn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(itn);
				
				
				break;
			case 400:
				// On failure the raw reply is turned into a JsonMessage, and the false flag marks
				// the error screen as a failure.
				JsonMessage jsonMessage=CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(QueryResultForBankAct.this, jsonMessage, false);
				break;
			}
		}
	}
	
}
