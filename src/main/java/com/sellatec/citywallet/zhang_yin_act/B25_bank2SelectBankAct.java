/*
 * Lists the banks that support real-time cross-bank transfers, fetched from the server when the
 * page opens. It stores the chosen bank in the transfer request's payee and moves on to province
 * selection. BankListTask fills ListAdapter after the request finishes, so the list stays empty
 * until then. An empty result shows a message in place of the list, and a failure opens the error
 * page.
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
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 显示所有跨行实时转帐银行的列表。<br>
 * 由【转帐汇款】,【添加收款人】中接力
 * */
public final class B25_bank2SelectBankAct extends AppFrameAct {
	private LayoutInflater mInflater;
	/** 转账时，发往服务器的参数集 */
	private TransferHttpRequest transferRequest;
	/** 展示银行列表数据 */
	private ListAdapter mListAdapter;

	public B25_bank2SelectBankAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		setContentView(R.layout.app_listview);
		initData();
		initView();

		// The task starts after initView has attached the empty adapter, and rows appear only when
		// onPostExecute calls setData.
		new BankListTask().doExecute();
	}


	@Override
	protected void onResume() {
		super.onResume();
		ZYActUtil.addActivity(this, false);
	}
	private void initData() {
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra(
				"转账时，发往服务器的参数集");
		// The adapter is created here, before initView binds it to the ListView.
		mListAdapter = new ListAdapter();
	}

	private void initView() {
		if (transferRequest.isFlag()) {
			_setContentTitle("转账汇款");
		} else {
			_setContentTitle("收款人管理");
		}
		final ClickListener l = new ClickListener();
		final ListView listView = (ListView) findViewById(R.id.app_listview);
		listView.setOnItemClickListener(l);
		listView.setAdapter(mListAdapter);
	}

	private final class ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position,
				final long id) {
			final Intent intent = getIntent();
			// The position indexes straight into dataList, the same index getItemId returns. The
			// payee is assumed to exist because the previous page put it in the request.
			final Bank bank = (Bank) mListAdapter.getItem(position);
			/* 转账时，当前页面的参数为要转入的银行 */
			transferRequest.getInMoneyPeople().setBank_id(bank.getBank_id());
			transferRequest.getInMoneyPeople().setBank_name(bank.getBank_name());
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			intent.setClass(GLOBAL_CONTEXT, B25_bank2SelectProvinceAct.class);
			startActivity(intent);
		}
	}

	private final class ListAdapter extends BaseAdapter {
		final ArrayList<Bank> dataList;

		public ListAdapter() {
			dataList = new ArrayList<Bank>();
		}

		/**
		 * 收到服务器返回的银行列表数据，并将其设置到Adapter中
		 * */
		public void setData(final ArrayList<Bank> bankList) {
			// A null list is ignored. addAll appends, so a second call would add the same banks
			// again, but each task calls it only once.
			if (bankList != null) {
				dataList.addAll(bankList);
				notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			// This always equals the size, since a list size is never negative.
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(final int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, final ViewGroup parent) {
			final ViewHolder vh;
			// Recycled rows reuse the ViewHolder kept in their tag, so inflating and looking up
			// the view happen once per row view.
			if (view == null) {
				/* 指定银行布局 */
				view = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();
				vh.mLeftTextView = (TextView) view.findViewById(R.id.app_listitem_top_tv);
				vh.mLeftTextView.setVisibility(View.VISIBLE);
				view.setTag(vh);
			} else {
				vh = (ViewHolder) view.getTag();
			}

			final Bank bank = dataList.get(position);
			/* 将每个数据输出 */
			vh.mLeftTextView.setText(bank.getBank_name());
			return view;
		}

		private final class ViewHolder {
			TextView mLeftTextView;
		}
	}

	/**
	 * 获得支持跨行实时转帐的银行列表task
	 * */
	private final class BankListTask extends GlbsTask<Void, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		private ArrayList<Bank> banks;

		public BankListTask() {
			super(B25_bank2SelectBankAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {

			progressDialog.show();

		}

		@Override
		protected Integer doBackground(final Void... params) {
			int state = 200;
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_getCrossBankList;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			// Only the method name is signed, and no session id is added.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// banks is set only on success; on 400 it stays null, but that branch never reads
				// it.
				banks = CityJsonUtil.parseGetBankList(json);
			} catch (final GlbsHttpRequestFailureException e) {
				state = 400;
			} catch (final GlbsServerReturnCodeFaitureError e) {
				state = 400;
			} catch (final GlbsServerReturnJsonError e) {
				state = 400;
			}
			return state;
		}

		@Override
		protected void onPostExecute(final Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// An empty list shows the message view instead of rows, and the adapter is left
				// empty.
				if (banks.size() > 0) {
					mListAdapter.setData(banks);
				} else {
					final TextView textView = (TextView) findViewById(R.id.app_list_view_tv);
					textView.setVisibility(View.VISIBLE);
					textView.setText("沒有获取到跨行实时转账银行列表数据");
				}
				break;
			case 400:
				final JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				// The raw response is passed to the error page through the parsed JsonMessage.
				ZYActUtil.setErrorAct(B25_bank2SelectBankAct.this, jsonMessage, true);
				break;
			default:
				break;
			}
		}
	}

}
