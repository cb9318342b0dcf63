/*
 * Shows the recent transactions of one account in an expandable list. The activity reads an
 * AccountBean from its launching intent and runs DetailTask, which shows a blocking progress
 * dialog, builds and signs a request from the stored session id and the account, and parses the
 * reply into palmAccountDetails. Back on the UI thread, a non-empty list gets an ExAdapter, an
 * empty one shows a "no recent transactions" text, and a failure passes the raw reply to the
 * shared error screen. The adapter reads the same palmAccountDetails field that the task filled,
 * so it is only created after parsing succeeds.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 获取最近某账户交易数据的详细信息界面
 */
public final class B1_showTransactionDetailAct extends AppFrameAct {
	private ExpandableListView expandableListView;
	/**
	 * Filled by DetailTask in the background and read by ExAdapter; it stays null until a parse
	 * succeeds.
	 */
	private ArrayList<PalmAccountDetail> palmAccountDetails;
	private AccountBean mBean;
	
	public B1_showTransactionDetailAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_account_detail);
		initView();
		// initView must run first because the task's result handler uses expandableListView.
		initDate();
	}

	private void initView() {
		_setContentTitle("账户管理");
		expandableListView = (ExpandableListView)findViewById(R.id.palm_account_detail_listitem);
	}
			
	private void initDate() {
		// The launching intent must carry an AccountBean under this key, since its account is
		// dereferenced immediately.
		mBean = (AccountBean)getIntent().getSerializableExtra("AccountBean");
		new DetailTask().doExecute(mBean.getAccount());
	}
	
	/**
	 * Returns 200 on a parsed reply and 400 on any of the three request or parse exceptions; these
	 * are local result codes rather than HTTP statuses.
	 */
	private final class DetailTask extends GlbsTask<String, Void, Integer> {
		private String json;
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		
		public DetailTask() {
			super(B1_showTransactionDetailAct.this, TASK_TYPE_HTTP_JSON);
			// Not cancelable, so the user stays on the spinner until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String methodName = Constantparams.method_account_getLastTransations;
			
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData( getApplicationContext(), "sessionid");
			paramsMap.put("sessionid", sessionid);
			paramsMap.put("account", params[0]);
			// Signing runs after both parameters are in the map and before the request is sent.
			ZYSignatureUtil.sign(methodName, paramsMap);
			json = getJsonFromServer(url, paramsMap);
			try {
				// This assignment runs on the background thread; onPostExecute reads the field
				// only after this method has returned.
				palmAccountDetails = CityJsonUtil.parseLastTransationsJson(json);
				return 200; 
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			// Only the two codes that doBackground produces are handled.
			switch (result) {
			case 200:
				if (palmAccountDetails.size() > 0) {
					ExAdapter exAdapter = new ExAdapter(B1_showTransactionDetailAct.this);
					expandableListView.setAdapter(exAdapter);
					// Null removes the default expand arrow and the row dividers, so the custom
					// layouts draw both.
					expandableListView.setGroupIndicator(null);
					expandableListView.setDivider(null);
				} else {
					TextView textView = (TextView)findViewById(R.id.palm_account_detail_view_tv);
					textView.setVisibility(View.VISIBLE);
					textView.setText("最近没有交易结果");
				}
				break;
			case 400:
				// The same json text that failed to parse is logged again to build the message for
				// the error screen.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_showTransactionDetailAct.this, jsonMessage, true);
				break;
			}
		}
	}
	
	/**
	 * Maps each transaction to one group row (date, signed amount, balance) with exactly one child
	 * row (amount, balance, summary).
	 */
	private class ExAdapter extends BaseExpandableListAdapter {
		private final LayoutInflater inflater;

		public ExAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		
		/**
		 * Shared by both row types: group rows fill fields 01 to 03, child rows fill 02 to 04, and
		 * each holder is stored as the tag of its inflated view.
		 */
		private final class ViewHolder {
			TextView mTextView01;
			TextView mTextView02;
			TextView mTextView03;
			TextView mTextView04;
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Each group has a single child, so the child is the group's own transaction and
			// childPosition is ignored.
			return palmAccountDetails.get(groupPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view already holds its ViewHolder in its tag, so inflating and looking up
			// views happen only for new rows.
			if (convertView == null) {
				convertView = inflater.inflate( R.layout.palm_account_detail_listitem_child, null);
				holder = new ViewHolder();
				holder.mTextView02 = (TextView)convertView.findViewById(R.id.palm_account_detail_listitem_child02);
				holder.mTextView03 = (TextView)convertView.findViewById(R.id.palm_account_detail_listitem_child03);
				holder.mTextView04 = (TextView)convertView.findViewById(R.id.palm_account_detail_listitem_child04);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The debit/credit flag is compared case-insensitively; for example, flag "d" with
			// money "25.00" gives "交易金额： ￥-25.00", while any other flag leaves the amount
			// unsigned.
			if ("D".equals(palmAccountDetails.get(groupPosition).getDc_flag().toUpperCase())) {
				holder.mTextView02.setText("交易金额： ￥-" + palmAccountDetails.get(groupPosition).getMoney());
			} else {
				holder.mTextView02.setText("交易金额： ￥" + palmAccountDetails.get(groupPosition).getMoney());
			}
			holder.mTextView03.setText("余额：  ￥" + palmAccountDetails.get(groupPosition).getBalance());
			holder.mTextView04.setText("摘要：  " + palmAccountDetails.get(groupPosition).getResume());
			
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Fixed at one child, the detail row for the group's transaction.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return palmAccountDetails.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return (palmAccountDetails.size() > 0) ? palmAccountDetails.size() : 0;
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are positions, which stay stable because the list is never changed after the
			// adapter is set.
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate( R.layout.palm_account_detail_listitem, null);
				holder = new ViewHolder();
				holder.mTextView01 = (TextView)convertView.findViewById(R.id.palm_account_balance_tv01);
				holder.mTextView02 = (TextView)convertView.findViewById(R.id.palm_account_balance_tv02);
				holder.mTextView03 = (TextView)convertView.findViewById(R.id.palm_account_balance_tv03);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTextView01.setText(palmAccountDetails.get(groupPosition).getTransaction_date());
			// Uses the same debit rule as the child row, so both rows of a transaction show the
			// same sign.
			if ("D".equals(palmAccountDetails.get(groupPosition).getDc_flag().toUpperCase())) {
				holder.mTextView02.setText("￥-" + palmAccountDetails.get(groupPosition).getMoney());
			} else {
				holder.mTextView02.setText("￥" + palmAccountDetails.get(groupPosition).getMoney());
			}
			holder.mTextView03.setText("￥" + palmAccountDetails.get(groupPosition).getBalance());
			
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}
}
