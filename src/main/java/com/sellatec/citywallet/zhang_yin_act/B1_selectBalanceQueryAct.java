/*
 * Lists an account's balances page by page in a pull-to-refresh list and opens a detail screen for
 * the tapped row. The AccountBean from the launch intent supplies the account. Each QueryTask
 * sends pagenumber with a page size of 10 and parses the reply into InfoList in the background.
 * onPostExecute then either replaces cloneInfoList (page 1) or appends to it. The list adapter
 * always renders cloneInfoList, and a row tap stores that balance on the bean and forwards the
 * bean to B1_showBalanceQueryResultAct.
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
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public final class B1_selectBalanceQueryAct extends AppFrameAct {
	private XListView mListView;
	private AccountBean mBean;
	private Intent intent;
	/**
	 * Holds only the page from the latest successful parse; a failed parse leaves it holding the
	 * previous page.
	 */
	private ArrayList<PalmAccountBalance> InfoList = new ArrayList<PalmAccountBalance>();
	/**
	 * Rows the adapter shows: page 1 replaces this list, and later pages are appended to it.
	 */
	private ArrayList<PalmAccountBalance> cloneInfoList = new ArrayList<PalmAccountBalance>();
	/**
	 * Page number sent with the next request; refresh sets it back to 1 and load-more raises it by
	 * one.
	 */
	private int pagenumber =1;

	public B1_selectBalanceQueryAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_account_balance);
		initDate();
		initView();
	}

	private void initDate() {
		intent = this.getIntent();
		mBean = (AccountBean) intent.getSerializableExtra("AccountBean");
		String deposit_type = "";
		// The first request asks for page 1 with an empty deposit type, the same value that
		// refresh and load-more send.
		new QueryTask().doExecute(mBean.getAccount(), deposit_type);
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener listener = new ClickListener();
		mListView = (XListView) findViewById(R.id.palm_account_balance_listview);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pagenumber = 1;
				new QueryTask().doExecute(mBean.getAccount(), "");
			}

			@Override
			public void onLoadMore() {
				pagenumber = pagenumber+1;
				// The request is sent only if the previous page had rows, while pagenumber is
				// raised either way.
				if (InfoList.size() != 0) {
					new QueryTask().doExecute(mBean.getAccount(), "");
				}

			}
		});
		findViewById(R.id.layout01).setVisibility(View.VISIBLE);
		mListView.setOnItemClickListener(listener);
	}

	private final class ListAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		public ListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return cloneInfoList == null ? 0 : cloneInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return cloneInfoList == null ? null : cloneInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.b1_balance_query_listitem,
						null);
				holder = new ViewHolder();
				holder.mLeftTextView = (TextView) convertView
						.findViewById(R.id.balance_query_left_textview);
				holder.mRightTextView = (TextView) convertView
						.findViewById(R.id.balance_query_right_textview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The left text is the row's deposit type and the right text its balance passed
			// through ZYActUtil.format behind a "￥" sign.
			holder.mLeftTextView.setText(cloneInfoList.get(position).getDeposit_type());
			holder.mRightTextView.setText("￥"
							+ ZYActUtil.format(cloneInfoList.get(position).getBalance()));
			return convertView;
		}

		private final class ViewHolder {
			TextView mLeftTextView;
			TextView mRightTextView;
		}
	}

	private final class ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = getIntent();
			// Reusing the launch intent keeps the extras this screen arrived with; the AccountBean
			// extra is then replaced by mBean carrying the chosen balance.
			intent.setClass(GLOBAL_CONTEXT,
					B1_showBalanceQueryResultAct.class);
			// The tapped position is lowered by one before indexing cloneInfoList, so position 1
			// opens the first balance.
			mBean.setPb(cloneInfoList.get(position-1));
			intent.putExtra("AccountBean", mBean);
			startActivity(intent);
		}

	}

	private final class QueryTask extends GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress
				.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;

		public QueryTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			final String url = Constantparams.url_api;
			final String method = Constantparams.method_account_getAccountInfo;
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			final String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", params[0]);
			paramMap.put("deposit_type", params[1]);
			paramMap.put("pagenumber", pagenumber + "");
			paramMap.put("pagesize", "10");
			// Signing runs after every parameter is in the map and before the map is sent.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			Integer resultCode = 200;
			try {
				// Runs off the main thread; if parsing throws, InfoList is not reassigned and the
				// local code becomes 400 instead of the default 200.
				InfoList = ZYJsonUtil.parseBalanceQueryJson(json,
						B1_selectBalanceQueryAct.this);
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException e) {
				resultCode = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				resultCode = 400;
			} catch (GlbsServerReturnJsonError e) {
				resultCode = 400;
			}
			return resultCode;
		}

		/**
		 * The suppression covers the unchecked cast of the clone below.
		 */
		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Integer result) {
			// Both pull gestures are stopped, whichever one started this request.
			progressDialog.dismiss();
			mListView.stopLoadMore();
			mListView.stopRefresh();
			// An empty page turns off pull-to-load, so no further pages are requested until a
			// refresh returns rows.
			if (InfoList.size() > 0) {
				mListView.setPullLoadEnable(true);
			} else {
				mListView.setPullLoadEnable(false);
			}
			switch (result) {
			case 200:
				if (InfoList.size() > 0) {
					if (pagenumber !=1 ) {
						for (PalmAccountBalance detail : InfoList) {
							cloneInfoList.add(detail);
						}
						// Later pages get a fresh adapter over the grown list; with a full page,
						// 10 old rows plus 10 new give size 20, and setSelection(20 - 10) moves to
						// index 10, the first new row.
						ListAdapter mListAdapter = new ListAdapter(GLOBAL_CONTEXT);
						mListView.setAdapter(mListAdapter);
						mListView.setSelection(cloneInfoList.size() - 10);
					}else {
						
						// A refresh discards earlier pages by replacing the list with a shallow
						// copy of page 1.
						cloneInfoList = (ArrayList<PalmAccountBalance>) InfoList.clone();
						ListAdapter mListAdapter = new ListAdapter(GLOBAL_CONTEXT);
						mListView.setAdapter(mListAdapter);
					}
					
					mListView
							.setOnItemClickListener(new ClickListener());
				} else if (pagenumber == 1) {
					// A successful first page with no rows is shown as a request to log in again.
					TextView textView = (TextView) findViewById(R.id.palm_account_balance_list_view_tv);
					textView.setVisibility(View.VISIBLE);
					textView.setText("请重新登录!");
				}
				break;

			case 400:
				// The raw reply kept in json is parsed for its message, which is handed to the
				// error screen.
				final JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_selectBalanceQueryAct.this,
						jsonMessage, true);
			}

		}
	}
}
