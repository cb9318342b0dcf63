/*
 * Lets the user pick the payee's bank branch for a real-time interbank transfer, then either
 * returns to the transfer form or saves the payee on the server. The transfer request arrives as a
 * serialized intent extra and is shared by every inner class: JsonTask fills the list from the
 * server, ClickListener writes the chosen branch into the request's payee, and AddOrUpdateTask
 * adds or modifies that payee before the next screen opens. Both tasks show a non-cancelable
 * progress dialog while they run and return 200 or 400 to their own onPostExecute.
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
import com.sellatec.citywallet.bean.Branch;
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
 * 选 择 收 款 人 开 户 行
 */
public final class B2_rapidTransferBranchListAct extends AppFrameAct {

	/**
	 * Created in onCreate before any task starts, so the adapter's getView can always inflate rows
	 * with it.
	 */
	private LayoutInflater mInflater;
	private ListView listView;
	private ListAdapter mListAdapter;
	/**
	 * Read once from the intent, changed in place by the click handler and sent on to the next
	 * screen under the same extra key.
	 */
	private TransferHttpRequest transferRequest;

	public B2_rapidTransferBranchListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		// 这种模式比较简单，只需要一个listView。
		setContentView(R.layout.app_listview);
		// initData must run first because initView reads transferRequest.isFlag(); if the extra is
		// missing the field stays null and that call throws.
		initData();
		initView();
		// 从服务器获取开户行列表
		JsonTask task = new JsonTask();
		// Started after initView so listView exists when onPostExecute attaches the adapter.
		task.doExecute();
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
	}

	private void initView(){
		// The same flag later decides whether a saved payee leads back to the transfer form or to
		// the result screen.
		if(transferRequest.isFlag()==true){
			_setContentTitle("转账汇款");
		}else{
			_setContentTitle("收款人管理");
		}

		// The listener is attached before any adapter exists; rows, and so clicks, appear only
		// once JsonTask sets the adapter.
		final ClickListener l = new ClickListener();
		listView =  (ListView) findViewById(R.id.app_listview);
		listView.setOnItemClickListener(l);
	}


	/**
	 * listView item的显示内容
	 * 
	 */
	private final class ListAdapter extends BaseAdapter {

		/**
		 * The constructor replaces this empty list with the task's list, so the adapter shows that
		 * exact list object.
		 */
		private ArrayList<Branch> dataList = new ArrayList<Branch>();

		public ListAdapter(ArrayList<Branch> dataList) {
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			// Always equals dataList.size(); an empty list yields 0.
			return (dataList.size() > 0) ? dataList.size() : 0;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh = null;
			// Recycled rows keep their ViewHolder in the view tag, so findViewById runs only for
			// newly inflated rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();
				vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			Branch city = dataList.get(position);
			// 要显示的内容
			vh.mTopTextView.setText(city.getBranch_name());
			return convertView;
		}

		private final class ViewHolder {
			/** 显示内容 **/
			TextView mTopTextView;
		}
	}

	/**
	 * 列表项的点击事件处理器
	 * 
	 */
	private final class ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// mListAdapter is non-null here because the list only has rows after JsonTask set the
			// adapter.
			Branch branch = (Branch) mListAdapter.getItem(position);
			transferRequest.getInMoneyPeople().setBranch_id(branch.getBranch_id());
			transferRequest.getInMoneyPeople().setPaysno(branch.getPaysno());
			transferRequest.getInMoneyPeople().setBranch_name(branch.getBranch_name());

			// "否" skips the server save and forwards at once; any other value runs
			// AddOrUpdateTask. rbValue must be non-null or equals throws.
			if(transferRequest.getRbValue().equals("否")){
				//当从之前界面传过来的单选框点的是否时，不需要先进行添加联系人而是直接返回转账页面
				Intent intent = B2_rapidTransferBranchListAct.this.getIntent();
				// Reusing the incoming intent carries its other extras forward; only the class and
				// the request extra are replaced.
				intent.setClass(GLOBAL_CONTEXT, B2_rapidTransferForOtherrAct.class);
				ZYActUtil.addActivity(B2_rapidTransferBranchListAct.this, true);

				intent.putExtra("转账时，发往服务器的参数集", transferRequest);
				B2_rapidTransferBranchListAct.this.startActivity(intent);
			}else{
				AddOrUpdateTask task = new AddOrUpdateTask();
				task.doExecute();
			}
		}
	}

	/**
	 * 联网任务.添加或更新收款人
	 * <p>
	 */
	private final class AddOrUpdateTask extends GlbsTask<Void, Void, Integer> {
		// 从服务器返回的原文结果
		private String json;
		/**
		 * Built when the task is constructed, shown in onPreExecute and dismissed first in
		 * onPostExecute, whatever the result.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public AddOrUpdateTask() {
			super(B2_rapidTransferBranchListAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			
		}
		@Override
		protected Integer doBackground(Void... args) {
			String url = Constantparams.url_api;
			String method = null;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			//已有payee_id时修改收款人，否则添加收款人
			if(Integer.valueOf(transferRequest.getInMoneyPeople().getPayee_id())>0){
				method = Constantparams.method_account_getModifyRealTimeMoneyTransferPayeeInfo;
				paramMap.put("payee_id",transferRequest.getInMoneyPeople().getPayee_id()+"");
			}else{
				method = Constantparams.method_account_getaddRealTimeMoneyTransferPayeeInfo;
			}

			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(),"sessionid");
			paramMap.put("sessionid",sessionid);
			paramMap.put("username", transferRequest.getInMoneyPeople().getUsername());
			paramMap.put("account", transferRequest.getInMoneyPeople().getPayee_account());
			paramMap.put("phone", transferRequest.getInMoneyPeople().getPhone());
			paramMap.put("branch_id",transferRequest.getInMoneyPeople().getBranch_id()+"");
			paramMap.put("paysno_id",transferRequest.getInMoneyPeople().getBranch_id()+"");

			// sign receives the finished map, so any new parameter belongs above this call.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// Any of the three failures caught below turns into result code 400; reaching the
				// return means the server reported success.
				CityJsonUtil.parseSuccessOrNot(json);
				// The cached payee data is cleared when the flag is false or rbValue is "是", so
				// later screens fetch it again.
				if(transferRequest.isFlag()==false||transferRequest.getRbValue().equals("是")){
					SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT,"0097");    //信息修改就将缓存中数据删除好重新获取
				}
				// 200 and 400 are this task's own signals to onPostExecute.
				return 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			progressDialog.dismiss();
			switch (resultCode) {
			case 200:
				// With the flag true the updated request goes back to the transfer form; otherwise
				// the cache is cleared and the result screen opens with type 1116.
				if(transferRequest.isFlag()==true){
					GlbsToast.toastFromUiThread("添加跨行实时转账收款人成功");
					Intent intent = B2_rapidTransferBranchListAct.this.getIntent();
					intent.setClass(GLOBAL_CONTEXT, B2_rapidTransferForOtherrAct.class);
					ZYActUtil.addActivity(B2_rapidTransferBranchListAct.this, true);

					intent.putExtra("转账时，发往服务器的参数集", transferRequest);
					B2_rapidTransferBranchListAct.this.startActivity(intent);
				}else{
					Intent intent = B2_rapidTransferBranchListAct.this.getIntent();
					SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT,"0097");    //信息修改就将缓存中数据删除好重新获取
					intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
					intent.putExtra("type", 1116);
					B2_rapidTransferBranchListAct.this.startActivity(intent);
				}

				break;
			case 400:
				// The raw reply kept in json supplies the message shown on the error screen.
				JsonMessage message = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_rapidTransferBranchListAct.this, message, false);
				break;
			}
		}
	}

	
	/**
	 * 联网任务
	 * <p>
	 */
	private final class JsonTask extends GlbsTask<Void, Void, Integer> {
		// 从服务器返回的原文结果
		private String json;
		// 解析出的开户行列表
		private ArrayList<Branch> cityList;
		/**
		 * Same non-cancelable dialog lifecycle as in AddOrUpdateTask.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public JsonTask() {
			super(B2_rapidTransferBranchListAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {

			progressDialog.show();
		}
		@Override
		protected Integer doBackground(Void... args) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getRealTimeMoneyTransferPaysnoList;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			
			// Lists branches for the payee's bank_id; branch_name is always sent empty here.
			paramMap.put("bank_id",transferRequest.getInMoneyPeople().getBank_id()+"");
			paramMap.put("branch_name","");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// If parsing throws, cityList stays null, but the 400 branch never reads it.
				cityList = CityJsonUtil.parseRapidBranch(json);

				return 200;
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(Integer resultCode) {
			progressDialog.dismiss();
			switch (resultCode) {
			case 200:
				// An empty list gets no adapter, so the list has no rows to click and a notice is
				// shown instead.
				if (cityList.size() > 0) {				
					mListAdapter = new ListAdapter(cityList);
					listView.setAdapter(mListAdapter);
				} else {
					final TextView tv = (TextView) findViewById(R.id.app_list_view_tv);
					tv.setVisibility(View.VISIBLE);
					tv.setText("沒有获取到地市列表数据");
				}
				break;
			case 400:
				JsonMessage message = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_rapidTransferBranchListAct.this, message, true);
				break;
			}
		}
	}
}
