/*
 * Lists the payees a transfer can be sent to and forwards the chosen one to the amount-entry
 * screen for the current kind of transfer. initData reads the TransferHttpRequest from the
 * launching Intent and uses it to pick the payee type code, the next activity and the adapter that
 * draws the rows. Own-account transfers list stored card numbers; the other kinds list payees
 * cached in shared preferences, and when that cache is empty JsonTask fetches them from the server
 * and fills the cache. initData runs on every resume and new Intent, each time with a fresh
 * adapter. Row clicks and the add button both reuse this activity's own Intent, putting the
 * updated request back into it before starting the next screen.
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
import com.sellatec.citywallet.act.core.GlbsToast;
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
 * <P><B>Acticity名称：</B>转账 汇款
 */
public final class B2_inMoneyPeopleListAct extends AppFrameAct {
	private ListView mListView;
	/**
	 * Screen started on a row click, assigned in initData according to the transfer kind.
	 */
	private Class<?> mNextActivity;
	/**
	 * Payee type code, used both as the shared-preferences cache key and when parsing the server
	 * reply; the own-account branch does not assign it.
	 */
	private String mPayeeType;

	/**
	 * Replaced by a new adapter on each initData call, so rows are not appended onto those of an
	 * earlier load.
	 */
	private BasePayeeAdapter mListAdapter;

	public B2_inMoneyPeopleListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pta_income_account_list);
		// Kept for the adapters' getView, which only runs after onCreate has set it.
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		initView();
	}

	private LayoutInflater mInflater;

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list follows the current Intent and the current
		// shared-preferences cache.
		initData();
	}
	/**保存 传入的 转账参数*/
	private TransferHttpRequest transferRequest ;
	/**
	 * One ClickListener serves both the left "add" button and the list rows.
	 */
	private void initView() {
		ClickListener l = new ClickListener();
		_setLeftBtnListener("添    加", l);
		_setContentTitle("转账汇款");

		mListView = (ListView) findViewById(R.id.app_listview);
		mListView.setOnItemClickListener(l);

	}

	private void initData() {
		// The extra must be present, because every branch below calls methods on it.
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");

		// Exactly one branch applies; an Intent that matches none of the four kinds makes initData
		// throw.
		if(transferRequest.isPhoneTransfer()){
			mPayeeType = "0096";
			mNextActivity = B2_inputMoneyforPhoneAct.class;
			mListAdapter = new Payee0Adapter();
			mListView.setAdapter(mListAdapter);

		}else if(transferRequest.isMyselfTransfer()){
			// The add button is hidden for own-account transfers, which also keeps onClick away
			// from its throwing else branch, since that branch has no own-account case.
			_setLeftBtnGone();
			mNextActivity = B2_inputMoneyforOwnAct.class;
			mListAdapter = new Payee1Adapter();
			mListView.setAdapter(mListAdapter);

			// Passing null adds nothing to the base list but still reveals the list container and
			// sets the prompt; Payee1Adapter has already loaded the card numbers itself.
			showCardList(null);

			List<String> idCardList = SharedPreferencesUtil.getCardList(GLOBAL_CONTEXT);
			// When the stored card list holds exactly one entry, the prompt is hidden and a "no
			// other linked accounts" message is shown instead.
			if(idCardList.size() == 1){
				TextView textView = (TextView) findViewById(R.id.app_list_view_tv);
				View view = findViewById(R.id.pta_income_account_list_text);
				view.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
				textView.setText("您还没有关联其他帐户");
			}
			// Own-account rows come only from local storage, so neither the payee cache nor the
			// server is consulted.
			return;
		}else if(transferRequest.isOneBankTransfer()){
			mPayeeType = "0094";
			mNextActivity = B2_inputMoneyforMySelfAct.class;
			mListAdapter = new Payee2Adapter();
			mListView.setAdapter(mListAdapter);

		}else if (transferRequest.isRapidTransfer()){
			mPayeeType = "0097";
			mNextActivity = B2_rapidTransferForOtherrAct.class;
			mListAdapter = new Payee3Adapter();
			mListView.setAdapter(mListAdapter);

		}else{
			throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
		}

		// Codes per branch: 0096 for phone, 0094 for same-bank and 0097 for rapid transfers.
		List<InMoneyPeople> payeeList = SharedPreferencesUtil.getPayeeInfoList(GLOBAL_CONTEXT, mPayeeType);

		int len = payeeList.size();
		// An empty cache triggers a server fetch; JsonTask stores a parsed result, so later
		// resumes can read it from the cache.
		if(len == 0 ){
			new JsonTask().doExecute();
		}else{
			showCardList(payeeList);
		}

	}

	/*接收新的 Intent 后重新加载数据*/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Rebuilds the adapter and list by running initData again.
		initData();
	}

	/**
	 * Reveals the list container, sets the selection prompt and appends payeeList to the adapter;
	 * a null list appends nothing.
	 */
	private void showCardList(List<InMoneyPeople> payeeList) {
		View view = findViewById(R.id.pta_has_income_account_list);
		view.setVisibility(View.VISIBLE);
		TextView tv = (TextView) findViewById(R.id.pta_income_account_list_text);
		tv.setText("请选择您要转入交易的账号");
		mListAdapter.setData(payeeList);
	}

	/**
	 * Shows the empty-state view; setData hides the same view again once a non-empty list arrives.
	 */
	private void hideCardList() {
		View view = findViewById(R.id.pta_non_income_account_list);
		view.setVisibility(View.VISIBLE);
	}
	/*所有的点击事件*/
	private final class ClickListener implements View.OnClickListener , AdapterView.OnItemClickListener{

		/**
		 * Handles the "add" button. It clears any payee chosen earlier from the shared request and
		 * routes to the detail-entry screen for phone, same-bank or rapid transfers. It also adds
		 * this class as the screen to come back to once that flow is confirmed.
		 */
		@Override
		public void onClick(View v) {

			//生成 意图
			Intent intent = getIntent();
			//赋值对象
			transferRequest.setInMoneyPeople(null);
			//添加 服务器的参数对象
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);

			//意图的转向处理
			if(transferRequest.isPhoneTransfer()){
				//手机转账
				intent.setClass(GLOBAL_CONTEXT, B25_phoneInputAccountDetailAct.class);
			}else if (transferRequest.isOneBankTransfer()){
				//同行联网转账
				intent.setClass(GLOBAL_CONTEXT, B25_bank1InputAccountDetailAct.class);
			}else if (transferRequest.isRapidTransfer()){
				//实时到账
				intent.setClass(GLOBAL_CONTEXT, B2_rapidTransferAct.class);
			}else {
				throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
			}
			//添加返回至本界面
			intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", B2_inMoneyPeopleListAct.class);
			//activity 的跳转
			startActivity(intent);
		}

		/**
		 * A row whose account equals the payer account, compared ignoring case, only raises a
		 * toast and stays here. For example, payer "AB12" and row "ab12" count as the same
		 * account. Otherwise the payee's account, record, phone and name are written into the
		 * request and mNextActivity is started.
		 */
		@Override
		public void onItemClick( AdapterView<?> parent, View view, int position, long id) {

			// 接受意图
			Intent intent = getIntent();
			// 转向意图
			intent.setClass(GLOBAL_CONTEXT, mNextActivity);

			// For own-account lists this is a new InMoneyPeople built by Payee1Adapter from the
			// card number with type 0094.
			InMoneyPeople moneyPeople = mListAdapter.getItem(position);

			// Read back from the Intent rather than from the transferRequest field.
			TransferHttpRequest params = (TransferHttpRequest)intent.getSerializableExtra("转账时，发往服务器的参数集");
			String card_out = params.getPayer_account();
			String card_in = moneyPeople.getPayee_account();
			if(card_in.equalsIgnoreCase(card_out)){
				GlbsToast.toastFromUiThread("您选择的付款帐户与收款帐户不可相同");
			}else{
				//每个条目中附带的参数添加 到 intent 准备启动下一个界面
				params.setPayee_account(card_in);
				params.setInMoneyPeople(moneyPeople);
				params.setPayee_phone(moneyPeople.getPhone());
				params.setPayee_username(moneyPeople.getUsername());
				//添加 服务器的参数对象
				intent.putExtra("转账时，发往服务器的参数集", params);
				startActivity(intent);

			}
		}

	}

	/**
	 * <p><b>业务逻辑：</b>与服务器进行通信，获得json，请求本界面所要的数据</p>
	 */
	private final class JsonTask extends GlbsTask<String, Void, Integer> {

		/**
		 * Cannot be cancelled, so it stays up until onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
		private String json;
		private List<InMoneyPeople> inMoneyPeoples;

		public JsonTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		/**
		 * Chooses the server method for the transfer kind, signs a map that carries the stored
		 * session id, then fetches and parses the JSON with mPayeeType and caches the result. It
		 * returns 200 on success, and 400 when one of the three app errors is thrown. json is kept
		 * either way for onPostExecute.
		 */
		@Override
		protected Integer doBackground(final String... params) {

			String url = Constantparams.url_api;

			String method;

			if (transferRequest.isPhoneTransfer()){
				//手机转账
				method = Constantparams.method_account_getPhonePayeeInfo;

			}else if (transferRequest.isOneBankTransfer()){
				//同行联网转账
				method = Constantparams.method_account_getInterPayeeInfo;

			}else if (transferRequest.isRapidTransfer()){
				//实时到账
				method = Constantparams.method_account_getRealTimeMoneyTransferPayeeInfo;

			}else{
				// Own-account transfers never reach this task, because initData returns before the
				// fetch.
				throw new IllegalArgumentException("Intent中<转帐汇款类型>参数非法！");
			}


			HashMap<String, String> paramMap = new HashMap<String, String>();

			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			int what;
			try {
				inMoneyPeoples = CityJsonUtil.parsegetPayeeInfo(json, mPayeeType);
                SharedPreferencesUtil.addPayeeInfo(GLOBAL_CONTEXT, mPayeeType, inMoneyPeoples);
				what = 200;
			} catch (GlbsHttpRequestFailureException e) {
				what = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				what = 400;
			} catch (GlbsServerReturnJsonError e) {
				what = 400;
			}
			return what;
		}

		/**
		 * The dialog is dismissed first in every case. On 200, a null or empty list shows the
		 * empty-state view and anything else shows the rows; on 400, the raw reply is logged and
		 * ZYActUtil opens the error screen.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();

			switch (result) {
			case 200:
				if (inMoneyPeoples == null) {
					hideCardList();
				}else{
					int len = inMoneyPeoples.size();
					if (len == 0) {
						hideCardList();
					}else {
						showCardList(inMoneyPeoples);
					}
				}
				break;
			case 400:
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_inMoneyPeopleListAct.this, jsonMessage, true);
				break;
			default:
				break;
			}

		}
	}

	/**初始 化 基本适配器 ， 持有一个List数据 */
	private abstract class  BasePayeeAdapter extends BaseAdapter {
		/**
		 * setData only appends to this list and nothing clears it; each new adapter starts empty.
		 */
		final ArrayList<InMoneyPeople> dataList = new ArrayList<InMoneyPeople>();
		/**
		 * 填充 完整有效的集合
		 * @param payeeList
		 */
		public void setData(List<InMoneyPeople> payeeList) {
			// A null list is ignored entirely, without notifying the view.
			if(payeeList != null){
				dataList.addAll(payeeList);
				if(payeeList.size() > 0){
					// Hides the empty-state view once at least one payee exists; an empty list
					// leaves it as it is.
					findViewById(R.id.pta_non_income_account_list).setVisibility(View.GONE);
				}
				notifyDataSetChanged();
			}
		}
		@Override
		public int getCount() {
			// Always equals dataList.size().
			return dataList.size() > 0 ? dataList.size() : 0;
		}
		@Override
		public InMoneyPeople getItem(int position) {
			return dataList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/**封装 手机转账汇款 model列表*/
	private final class Payee0Adapter extends BasePayeeAdapter {
		/**
		 * Stored as the row's tag, so recycled rows skip findViewById.
		 */
		private final class ViewHolder {
			TextView mTopTextView;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v == null) {
				v = mInflater.inflate(R.layout.app_listitem01, null);
				vh = new ViewHolder();
				vh.mTopTextView =(TextView) v.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh = (ViewHolder) v.getTag();
			}

			InMoneyPeople p = dataList.get(position);
			// For example, username "A" and phone "13800000000" give "A（13800000000）".
			String text = p.getUsername()+"（"+p.getPhone()+"）";
			vh.mTopTextView.setText(text);
			return v;
		}

	}

	/**封装我的 自己 转账汇款 model列表*/
	private final class Payee1Adapter extends  BasePayeeAdapter {
		/**
		 * Field initializers run after super() and before this body, so the card list is already
		 * loaded here; remove(Object) drops only the first entry equal to the payer account.
		 */
		public Payee1Adapter() {
			super();
			//删除付款帐号
			dataList.remove(transferRequest.getPayer_account());
		}

		/**
		 * This list of card-number strings hides the inherited dataList, so the base setData does
		 * not affect these rows.
		 */
		final List<String> dataList = SharedPreferencesUtil.getCardList(GLOBAL_CONTEXT);
		@Override
		public int getCount() {
			// A first entry of "___no_data___" counts as having no cards and gives zero rows.
			int len = (dataList.size() > 0 && !dataList.get(0).equals("___no_data___") ? dataList.size() : 0);
			return len;
		}

		@Override
		public InMoneyPeople getItem(int position) {
			// Built anew on each call, holding type 0094 and the selected card number as payee
			// account.
			InMoneyPeople in = new InMoneyPeople("0094");
			in.setPayee_account(dataList.get(position));
			return in;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {

			ViewHolder vh;
			if (v == null) {
				v = mInflater.inflate(R.layout.app_listitem01, null);
				vh = new ViewHolder();
				vh.mTopTextView =(TextView) v.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh = (ViewHolder) v.getTag();
			}

			String account = dataList.get(position);
			vh.mTopTextView.setText(account);

			return v;
		}
	}
	/**封装我的 同行转账汇款 model列表*/
	private final class  Payee2Adapter extends BasePayeeAdapter {
		private final class ViewHolder {
			TextView mTopTextView;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v == null) {
				v = mInflater.inflate(R.layout.app_listitem01, null);
				vh = new ViewHolder();
				vh.mTopTextView =(TextView) v.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh = (ViewHolder) v.getTag();
			}

			InMoneyPeople p = dataList.get(position);
			// Rows show name and account, for example "B（6222）".
			String text = p.getUsername()+"（"+p.getPayee_account()+"）";

			vh.mTopTextView.setText(text);

			return v;
		}

	}
	/**封装 实时到账  model列表*/
	private final class Payee3Adapter extends BasePayeeAdapter {

		private final class ViewHolder {
			TextView mTopTextView;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v == null) {
				v = mInflater.inflate(R.layout.app_listitem01, null);
				vh = new ViewHolder();
				vh.mTopTextView =(TextView) v.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh = (ViewHolder) v.getTag();
			}

			InMoneyPeople p = dataList.get(position);
			// Same format as Payee2Adapter: username followed by the payee account in full-width
			// brackets.
			String text = p.getUsername()+"（"+p.getPayee_account()+"）";

			vh.mTopTextView.setText(text);

			return v;
		}
	}
}
