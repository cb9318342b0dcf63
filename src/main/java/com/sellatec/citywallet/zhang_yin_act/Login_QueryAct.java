/*
 * Lists the transfer records saved in shared preferences before login and lets the user ask the
 * server for the status of one of them. initData loads the records into a ListAdapter, whose
 * constructor also stores them in the activity's requests field, so the adapter and the click
 * listener read the same list. onResume attaches the adapter to the list view that initView sets
 * up. Tapping a row starts StatusTask with that row's transaction id, and the returned status
 * description, or the server's error message, is shown on the error screen. Finishing the activity
 * deletes the stored records and goes home.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登陆前,状态查询
 */
public final class Login_QueryAct extends AppFrameAct{

	private ListView listView;
	private ListAdapter mListAdapter;
	private LayoutInflater mInflater;
	/**
	 * Shared by the adapter and the click listener and replaced by the ListAdapter constructor, so
	 * a row position points to the same record in both.
	 */
	private List<TransferHttpRequest> requests = new ArrayList<TransferHttpRequest>();
	private String transaction_id;
	private TransferHttpRequest request;

	public Login_QueryAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		setContentView(R.layout.app_listview);
		initData();
		initView();
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, after onCreate has built mListAdapter in
		// initData, so the list view always has an adapter here.
		listView.setAdapter(mListAdapter);
	}

	private void initData(){
		List<TransferHttpRequest> list = SharedPreferencesUtil.getTransferHttpRequest(getApplicationContext());
		mListAdapter = new ListAdapter(list);
	}

	private void initView(){
		ClickListener l = new ClickListener();
		listView = (ListView)findViewById(R.id.app_listview);
		TextView textView = (TextView)findViewById(R.id.app_list_view_tv);
		textView.setVisibility(View.VISIBLE);
		textView.setText("请查看以下交易是否正常.");
		listView.setOnItemClickListener(l);
		ImageButton apphome = (ImageButton)findViewById(R.id.app_back_home_imagebtn);
		apphome.setOnClickListener(l);
		ImageButton appback = (ImageButton)findViewById(R.id.app_back_imagebtn);
		appback.setOnClickListener(l);
	 }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the stored records when the activity is finished (not when it is recreated, as on
		// rotation), so the list is shown once per saved batch. Opens the home screen afterward.
		if (isFinishing()) {
			SharedPreferencesUtil.delString(getApplicationContext(), "requests");
			ActUtil.showHome(Login_QueryAct.this);
		}
	}
	
	private final class ListAdapter extends BaseAdapter{

		
		public ListAdapter(List<TransferHttpRequest> list) {
			// Overwrites the outer field and keeps no copy, so getCount, getView and onItemClick
			// all index the list passed in here.
			requests = list;
		}

		@Override
		public int getCount() {
			// An empty list gives 0, the same value size() would return.
			return requests.size() > 0?requests.size():0;
		}

		@Override
		public Object getItem(int position) { return requests.get(position); }

		@Override
		public long getItemId(int position) { return position; }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Only new rows are inflated and get their TextView cached in a ViewHolder tag;
			// recycled rows reuse the cached view and only get new text.
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();
				vh.mTopTextView = (TextView)(convertView.findViewById(R.id.app_listitem_top_tv));
				vh.mTopTextView.setVisibility(View.VISIBLE);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder)convertView.getTag();
			}
			TransferHttpRequest request = requests.get(position);
			vh.mTopTextView.setText("交易号为:"+request.getTransaction_id()+" 于:"+request.getTime()+" 通过:"+request.getMode()+" 金额为:"+request.getMoney());
			return convertView;
		}
		
		private final class ViewHolder {
	        //顶部一个TextView
	        TextView mTopTextView;
	    }
	}
	
	
	private final class ClickListener implements AdapterView.OnItemClickListener , android.view.View.OnClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Keeps the chosen record in the activity's fields and passes just its transaction id
			// to the task, where it arrives as params[0].
			transaction_id = requests.get(position).getTransaction_id();
			request = requests.get(position);
			new StatusTask().execute(transaction_id);
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.app_back_imagebtn:
			case R.id.app_back_home_imagebtn:
				// onDestroy clears the records and opens the home screen once the activity finishes.
		        finish();
				break;
			}
		}
	}
	
	
	private final class StatusTask extends GlbsTask<String , Void , Integer>{
		 private String json;
		 private String stats;
		 private String status_description;
		 
		 /**
		  * Built together with the task object, shown in onPreExecute and dismissed in
		  * onPostExecute; it is not cancelable, so the user waits for the query to finish.
		  */
		 private Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,"数据努力加载中");

	 	 public StatusTask() {
	 		super(Login_QueryAct.this , TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}
	 	 
	 	protected void onPreExecute() {
	 		   if(progressDialog !=null) progressDialog.show();
	 	}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getStatusByTransactionId;
			
			HashMap<String,String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(Login_QueryAct.this.getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("transaction_id", params[0]);
						
			// Called after both parameters are in the map, so the map is complete when it is
			// signed for this method.
			ZYSignatureUtil.sign(method, paramMap);
			json = super.getJsonFromServer(url, paramMap);
			
			// The result is 200 when both fields parse and 400 when any of the three exceptions is
			// caught; onPostExecute switches on just these two values.
			int i;
			try {
				stats = CityJsonUtil.parseString(json, "status");
				status_description = CityJsonUtil.parseString(json, "status_description");
				i = 200;
			} catch (GlbsHttpRequestFailureException e) { i = 400; } 
			  catch (GlbsServerReturnCodeFaitureError e) { i = 400; } 
			  catch (GlbsServerReturnJsonError e) { i = 400; }
			
			return i;
		}
		
		
		@Override
		protected void onPostExecute(Integer result) {
			if(progressDialog!=null)progressDialog.dismiss();
			switch(result){
			case 200:
				JsonMessage message = new JsonMessage();
				message.setCode("交易状态");
				message.setMessage(status_description);
				// On success the status description is shown under the fixed code label "交易状态".
				ZYActUtil.setErrorAct(Login_QueryAct.this , message , false);
				break;
			case 400:
				// On failure CityJsonUtil.logJson builds the error message from the raw json
				// returned by getJsonFromServer.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(Login_QueryAct.this, jsonMessage, false);
				break;
			}
		}
		
	}
}
