/*
 * Shows a screen listing saved payees for the current transfer, using the transfer request passed
 * in the starting Intent to choose the cache key, the adapter and the next screen. onCreate
 * inflates the layout, wires the clicks and then calls initData, which reads cached payees and
 * only starts JsonTask when the cache is empty. JsonTask signs a request with the stored session
 * id, parses the reply, stores it in the cache and then shows or hides the list. Tapping a payee,
 * or the add button, forwards the same request object to the next screen, with the payee set or
 * cleared.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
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
import com.sellatec.citywallet.bean.InMoneyPeople;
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
import java.util.List;

/**
 * 收款人列表：按转账类型（手机号、一键通、快捷汇款）显示缓存的收款人，缓存为空时从服务器获取。
 */

public final class B25_inMoneyPeopleListAct extends AppFrameAct {
	// 得到的TransferHttpRequest对象，传给子页面或者传回来的TransferHttpRequest对象
	private TransferHttpRequest transferRequest;
	/**
	 * Payee type code chosen in initData; it keys both the SharedPreferences cache and the JSON
	 * parse, so the two must stay in step.
	 */
	private String mPayeeType;

	// 路由下个页等用的
	private Class<?> mNextActivity;
	private LayoutInflater mInflater;

	// view原件
	private ListView mListView;

	// list适配器
	private BasePayeeAdapter mListAdapter;

	/**
	 * Passes a fixed mode value to AppFrameAct; its meaning lives in the superclass.
	 */
	public B25_inMoneyPeopleListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pta_income_account_list);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// initView must run before initData, because initData attaches the adapter to mListView,
		// which is only found here.
		initView();

		initData();
	}

	private void initView() {
		ClickListener l = new ClickListener();
		mListView = (ListView) findViewById(R.id.app_listview);

		_setContentTitle("收款人管理");
		_setLeftBtnListener("添    加", l);

		mListView.setOnItemClickListener(l);
	}

	/**
	 * Expects the Intent to carry a TransferHttpRequest under this key; if it is missing, the
	 * first type check fails with a null dereference.
	 */
	private void initData() {
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
		// Each transfer type decides three things together: the cache key, how rows are labelled
		// and the page a click opens. Adding a type means extending this chain and the one in
		// JsonTask.doBackground.
		if (transferRequest.isPhoneTransfer()) {
			mPayeeType = "0096";
			mListAdapter = new Payee0Adapter();
			mNextActivity = B25_phoneInputAccountDetailAct.class;

		} else if (transferRequest.isOneBankTransfer()) {
			mPayeeType = "0094";
			mListAdapter = new Payee2Adapter();
			mNextActivity = B25_bank1InputAccountDetailAct.class;

		} else if (transferRequest.isRapidTransfer()) {
			mPayeeType = "0097";
			mListAdapter = new Payee3Adapter();
			mNextActivity = B2_rapidTransferAct.class;

		} else {
			// Any request that is none of the three types stops the screen here, before any
			// adapter is set.
			throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
		}
		mListView.setAdapter(mListAdapter);

		// 取缓存数据，若有，则加载，若无，则取网络数据加载之。
		List<InMoneyPeople> cardList = SharedPreferencesUtil.getPayeeInfoList(GLOBAL_CONTEXT, mPayeeType);
		int len = cardList.size();
		// An empty cache, with zero entries, triggers a network load; any cached entry skips the
		// server completely, so new server data only shows once the cache is empty.
		if (len == 0) {
			new JsonTask().doExecute();
		} else {
			showCardList(cardList);
		}
	}

	/**
	 * Shows the list panel, hides the empty-state panel and hands the payees to the adapter.
	 */
	private void showCardList(List<InMoneyPeople> payeeList) {
		findViewById(R.id.pta_has_income_account_list).setVisibility(View.VISIBLE);
		findViewById(R.id.pta_non_income_account_list).setVisibility(View.GONE);

		mListAdapter.setData(payeeList);
	}

	private void hideCardList() {
		findViewById(R.id.pta_non_income_account_list).setVisibility(View.VISIBLE);
		findViewById(R.id.pta_has_income_account_list).setVisibility(View.GONE);
	}

	/**
	 * Holds the rows shared by the three adapters, which differ only in how getView labels a row.
	 */
	private abstract class BasePayeeAdapter extends BaseAdapter {
		final ArrayList<InMoneyPeople> dataList = new ArrayList<InMoneyPeople>();

		/**
		 * Adds to the rows already held rather than replacing them; a null list changes nothing.
		 * The screen calls it once per load, from the cache or from the task.
		 */
		public void setData(List<InMoneyPeople> payeeList) {
			if (payeeList != null) {
				dataList.addAll(payeeList);
				if (payeeList.size() > 0) {
					findViewById(R.id.pta_non_income_account_list).setVisibility(View.GONE);
				}
				notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			// Both branches give the list size, so an empty list reports 0 rows.
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	private final class Payee0Adapter extends BasePayeeAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Inflates and caches the TextView only for a new row; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();

				vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);

				vh.mTopTextView.setVisibility(View.VISIBLE);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			InMoneyPeople p = dataList.get(position);

			// Phone transfers label a row as name plus phone number, for example
			// "Li（13800000000）".
			String text = p.getUsername() + "（" + p.getPhone() + "）";
			vh.mTopTextView.setText(text);

			return convertView;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}
	}

	private final class Payee2Adapter extends BasePayeeAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();

				vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);

				vh.mTopTextView.setVisibility(View.VISIBLE);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			InMoneyPeople p = dataList.get(position);

			// Label is the name plus the payee's account, not the phone number.
			String text = p.getUsername() + "（" + p.getPayee_account() + "）";
			vh.mTopTextView.setText(text);

			return convertView;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}
	}

	private final class Payee3Adapter extends BasePayeeAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();

				vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);

				vh.mTopTextView.setVisibility(View.VISIBLE);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			InMoneyPeople p = dataList.get(position);

			String text = p.getUsername() + "（" + p.getPayee_account() + "）";
			vh.mTopTextView.setText(text);

			return convertView;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}
	}

	/**
	 * One listener serves both actions; each reuses the Intent that started this screen, so its
	 * original extras travel on to the next page.
	 */
	private final class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			InMoneyPeople in = (InMoneyPeople) parent.getItemAtPosition(position);
			// Writes the chosen payee into the shared request so the next page can prefill it.
			transferRequest.setInMoneyPeople(in);

			Intent intent = getIntent();
			intent.setClass(GLOBAL_CONTEXT, mNextActivity);
			intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B25_firstAct.class);
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			startActivity(intent);
		}

		@Override
		public void onClick(View v) {
			Intent intent = getIntent();
			// Clears any payee left from an earlier tap, so the add flow starts with no payee
			// filled in.
			transferRequest.setInMoneyPeople(null);
			intent.setClass(GLOBAL_CONTEXT, mNextActivity);
			intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B25_firstAct.class);
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			startActivity(intent);
		}
	}

	private final class JsonTask extends GlbsTask<String, Void, Integer> {
		/**
		 * Non-cancelable progress dialog shown for the whole request, so the user cannot leave
		 * mid-load.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		private List<InMoneyPeople> inMoneyPeoples;

		public JsonTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);// 禁止取消
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method;
			// Repeats the type check from initData to pick the server method that matches
			// mPayeeType.
			if (transferRequest.isPhoneTransfer()) {
				method = Constantparams.method_account_getPhonePayeeInfo;
			} else if (transferRequest.isOneBankTransfer()) {
				method = Constantparams.method_account_getInterPayeeInfo;
			} else if (transferRequest.isRapidTransfer()) {
				method = Constantparams.method_account_getRealTimeMoneyTransferPayeeInfo;
			} else {
				throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
			}

			HashMap<String, String> paramMap = new HashMap<String, String>();
			// 拿sessionid，放进map，
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// 签名并放进去
			ZYSignatureUtil.sign(method, paramMap);
			// 通讯
			json = getJsonFromServer(url, paramMap);

			try {
				// Only a successful parse reaches the cache write, so failed replies never replace
				// cached data.
				inMoneyPeoples = CityJsonUtil.parsegetPayeeInfo(json, mPayeeType);

				SharedPreferencesUtil.addPayeeInfo(GLOBAL_CONTEXT, mPayeeType, inMoneyPeoples);

				return 200;

			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError
					| GlbsServerReturnJsonError e) {
				// Any of the three listed failures maps to 400; onPostExecute treats 200 and 400
				// as the only meaningful codes.
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// A null or empty parse result shows the empty-state panel instead of an empty
				// list.
				if (inMoneyPeoples == null) {
					hideCardList();
				} else {
					int len = inMoneyPeoples.size();
					if (len == 0) {
						hideCardList();
					} else {
						showCardList(inMoneyPeoples);
					}
				}
				break;

			case 400:
				// The raw reply kept in json is turned into a message for the error screen; the
				// final true is passed on to ZYActUtil.setErrorAct.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B25_inMoneyPeopleListAct.this, jsonMessage, true);
				break;

			default:
				break;
			}
		}
	}
}
