/*
 * Shows the list of banks that accept rapid transfers and records the user's choice in the
 * transfer request. onCreate reads the TransferHttpRequest from the intent, sets up an empty
 * adapter, and starts BankListTask, which fetches the bank list from the server. If the list is
 * empty, a text view says so; a failed call opens the error screen. Picking a bank writes its id
 * and name into the request's in-money party and forwards the request to
 * B2_rapidTransferBranchListAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.Bank;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 此类为快速汇款时的，选择银行的页面
 * 
 * 
 */
public final class B2_rapidBankListAct extends AppFrameAct {
	private TransferHttpRequest transferRequest;
	private LayoutInflater mInflater;
	private ListAdapter mListAdapter;

	public B2_rapidBankListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		setContentView(R.layout.app_listview);
		initData();
		initView();
		new BankListTask().doExecute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the activity returns to the foreground, it re-registers itself through
		// ZYActUtil.addActivity.
		ZYActUtil.addActivity(B2_rapidBankListAct.this, false);
	}

	private void initData() {
		this.transferRequest = (TransferHttpRequest) this.getIntent()
				.getSerializableExtra("转账时，发往服务器的参数集");
		// The adapter is created here, before initView calls setAdapter, and stays empty until
		// BankListTask delivers data.
		mListAdapter = new ListAdapter();
	}

	private void initView() {
		// The same screen serves two flows, and the request's flag decides which title is shown.
		if(transferRequest.isFlag()){
			_setContentTitle("转账汇款");
		}else{
			_setContentTitle("收款人管理");
		}

		ClickListener l = new ClickListener();
		ListView lvJsonList = (ListView) findViewById(R.id.app_listview);
		lvJsonList.setOnItemClickListener(l);
		lvJsonList.setAdapter(mListAdapter);

	}

	private final class ClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The incoming intent is reused, so its other extras go on to the branch list together
			// with the updated request.
			Intent intent = getIntent();
			Bank bank = (Bank) mListAdapter.getItem(position);
			transferRequest.getInMoneyPeople().setBank_id(bank.getBank_id());
			transferRequest.getInMoneyPeople().setBank_name(bank.getBank_name());
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			intent.setClass(GLOBAL_CONTEXT,
					B2_rapidTransferBranchListAct.class);
			startActivity(intent);
		}
	}

	private final class ListAdapter extends BaseAdapter {
		final ArrayList<Bank> dataList = new ArrayList<Bank>();

		public void setData(ArrayList<Bank> bankList) {
			// Null input is ignored; otherwise the banks are appended to the existing entries, not
			// swapped in, and the list is redrawn.
			if (bankList != null) {
				dataList.addAll(bankList);
				notifyDataSetChanged();
			}
		}

		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// 根据数据构建一个View，当一个View被滑出视野范围时，这个View会被缓存起来，当新View将要被显示时，这个旧View会作为
		// 这个convertView参数传入，只需要将数据更新，不需要重新获取一个新View,稍稍提高了性能
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh = null;
			// The ViewHolder is kept in the view's tag, so a recycled row skips findViewById and
			// only has its bank name rebound.
			if (v == null) {
				v = mInflater.inflate(R.layout.b25_in_money_people_list_item,
						null);
				vh = new ViewHolder();
				vh.mLeftTextView = (TextView) v
						.findViewById(R.id.app_listitem_top_tv);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			Bank bank = dataList.get(position);
			vh.mLeftTextView.setText(bank.getBank_name());
			return v;
		}

		private final class ViewHolder {
			TextView mLeftTextView;
		}
	}

	private final class BankListTask extends
			GlbsTask<Void, Void, Integer> {
		/**
		 * The dialog is built when the task is constructed and is made non-cancelable, so the user
		 * waits until onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress
				.getProgressDialog(GLOBAL_CONTEXT,
						"数据努力加载中");
		private ArrayList<Bank> banks;
		private String json;

		public BankListTask() {
			super(B2_rapidBankListAct.this,
					TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(Void... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getRealTimeMoneyTransferBankList;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getSessionid(
					getApplicationContext());
			// String concatenation always puts a non-null String in the map; a null session id is
			// sent as the text "null".
			paramMap.put("sessionid", "" + sessionid);
			ZYSignatureUtil.sign(method, paramMap);
			// The raw JSON is kept in a field so that, on failure, onPostExecute can still parse
			// the server's message from it.
			json = getJsonFromServer(url, paramMap);

			int code;
			// Any of the three caught failures gives 400, so onPostExecute only ever sees 200 or
			// 400.
			try {
				banks = CityJsonUtil.parseGetRapidBankList(json);
				code = 200;
			} catch (GlbsHttpRequestFailureException e) {
				code = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				code = 400;
			} catch (GlbsServerReturnJsonError e) {
				code = 400;
			}
			return code;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();

			switch (result) {
			case 200:
				// A successful call with zero banks shows the preset empty-list text in
				// app_list_view_tv instead of filling the adapter.
				if (banks.size() > 0) {
					mListAdapter.setData(banks);
				} else {
					TextView tv = (TextView) findViewById(R.id.app_list_view_tv);
					tv.setVisibility(View.VISIBLE);
					tv.setText("沒有获取到跨行实时转账银行列表数据");
				}

				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				// The error screen is opened with true here, while the balance query in the
				// payer-selection screen passes false.
				ZYActUtil.setErrorAct(B2_rapidBankListAct.this, jsonMessage,
						true);
				break;
			default:
				break;
			}

		}

	}

}
