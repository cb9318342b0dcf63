/*
 * Shows the provinces a cross-bank payee can be in, fetched from the server by the payee's bank
 * id, and passes the chosen province on to the city-selection screen. onCreate reads the
 * TransferHttpRequest from the launching intent before building the view, then starts JsonTask.
 * JsonTask signs a request carrying bank_id in the background and parses the province list. Back
 * on the UI thread it either fills the adapter, shows an empty-list message, or logs the response
 * and opens the error screen. Tapping a row writes that province's id into the request's payee and
 * forwards the same intent to B25_bank2SelectCityAct.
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
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.Province;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>File：B25_bank2SelectProvinceAct.java</p>
 * <p>Title:收款人管理2</p>
 *
 */
public final class B25_bank2SelectProvinceAct extends AppFrameAct {

	private LayoutInflater mInflater;
	private ListAdapter mListAdapter;
	private TransferHttpRequest transferRequest;

	public B25_bank2SelectProvinceAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mInflater = LayoutInflater.from(B25_bank2SelectProvinceAct.this);

		setContentView(R.layout.app_listview);

		ZYActUtil.addActivity(B25_bank2SelectProvinceAct.this, false);

		// initData must run before initView, because initView dereferences transferRequest; if the
		// intent lacks the extra, transferRequest is null and initView throws.
		initData();

		initView();

		// The task starts only after the adapter is attached, so onPostExecute has a live list to
		// fill.
		new JsonTask().doExecute();
	}

	private void initData() {

		transferRequest = (TransferHttpRequest) getIntent()
				.getSerializableExtra(
						"转账时，发往服务器的参数集");

		mListAdapter = new ListAdapter();
	}

	private void initView() {
		// B25_firstAct always sets this flag to false, which gives the payee-management title
		// here; only a true flag gives the transfer title.
		if (transferRequest.isFlag()) {
			_setContentTitle("转账汇款");
		} else {
			_setContentTitle("收款人管理");
		}

		ClickListener clickListener = new ClickListener();

		ListView listView = (ListView) findViewById(R.id.app_listview);

		listView.setOnItemClickListener(clickListener);
		listView.setAdapter(mListAdapter);
	}

	/**
	 * ClickListener
	 * === 列表点击事件
	 *
	 */
	private final class ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// The incoming intent is reused, so every extra it already carries travels on to the
			// city screen along with the updated request.
			Intent intent = getIntent();

			Province province = (Province) mListAdapter.getItem(position);
			// The selection is stored on the request's payee before the request is put back into
			// the intent, so the next screen receives the province id.
			transferRequest.getInMoneyPeople().setProvince_id(
					province.getProvince_id());

			intent.putExtra("转账时，发往服务器的参数集",
					transferRequest);
			intent.setClass(GLOBAL_CONTEXT, B25_bank2SelectCityAct.class);

			startActivity(intent);
		}

	}

	private final class ListAdapter extends BaseAdapter {

		/**
		 * setData appends rather than replaces, so each call adds to the rows already shown.
		 */
		final ArrayList<Province> dataList;

		public ListAdapter() {
			dataList = new ArrayList<Province>();
		}

		public void setData(ArrayList<Province> provinceList) {
			// A null list is ignored and leaves the rows unchanged.
			if (provinceList != null) {
				dataList.addAll(provinceList);
				this.notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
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

		@Override
		public View getView(int position, View v, ViewGroup parent) {

			final ViewHolder vh;

			if (v == null) {
				v = mInflater.inflate(R.layout.b25_in_money_people_list_item,
						null);

				vh = new ViewHolder();
				vh.mTopTextView = (TextView) v
						.findViewById(R.id.app_listitem_top_tv);
				// The top text view is made visible only when a row is first inflated; recycled
				// rows keep that state.
				vh.mTopTextView.setVisibility(View.VISIBLE);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}

			Province p = dataList.get(position);
			vh.mTopTextView.setText(p.getProvince_name());

			return v;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}

	}

	/** 异步获取跨行转账省份列表 */
	private final class JsonTask extends GlbsTask<Void, Void, Integer> {

		private String json;
		private ArrayList<Province> provinces;
		/**
		 * The dialog is built when the task object is constructed, before onPreExecute shows it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
				"数据努力加载中");

		public JsonTask() {
			super(B25_bank2SelectProvinceAct.this, TASK_TYPE_HTTP_JSON);

			// Not cancelable, so the user cannot dismiss it while the request is running.
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(Void... params) {
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_getCrossBankProvinceList;

			HashMap<String, String> paramsMap = new HashMap<String, String>();
			// Concatenating with an empty string turns the bank id into text, so a bank id of 3 is
			// sent as "3".
			paramsMap.put("bank_id", transferRequest.getInMoneyPeople().getBank_id() + "");
			ZYSignatureUtil.sign(method, paramsMap);

			// The raw response is kept in a field so that the 400 branch in onPostExecute can log
			// it.
			json = getJsonFromServer(url, paramsMap);
			// provinces is assigned only when parsing succeeds, and each of the three failure
			// exceptions maps to 400; the 200 branch therefore relies on the parser's result.
			try {
				provinces = CityJsonUtil.parseProvince(json);
				return 200;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
				case 200:
					if (provinces.size() > 0) {
						mListAdapter.setData(provinces);
					} else {
						// With no provinces the list stays empty, and the layout's separate text
						// view shows the no-data message instead.
						TextView tv = (TextView) findViewById(R.id.app_list_view_tv);

						tv.setVisibility(View.VISIBLE);
						tv.setText("沒有获取到跨行实时转账省市列表数据");
					}
					break;
				case 400:
					// 请求失败：记录返回的json并转到错误页面
					JsonMessage jsonMessage = CityJsonUtil.logJson(json);
					ZYActUtil.setErrorAct(B25_bank2SelectProvinceAct.this, jsonMessage, true);
					break;
			}
		}

	}

}
