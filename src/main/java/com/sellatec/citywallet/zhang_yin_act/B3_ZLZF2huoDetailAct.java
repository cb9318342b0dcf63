/*
 * Loads the sub-accounts of the account passed in the starting intent, lists them, and opens a
 * follow-on screen for the row the user taps. onCreate reads the extra into balance, then sets up
 * the views, then starts JsonTask, which sends a signed account query and fills cardInfos. When
 * rows arrive, the adapter and ClickListener are attached. A tap stores index; when isXUCUN is
 * true, QueryJsonTask first fetches the available balance and then calls toAct, otherwise toAct
 * runs at once. balance, cardInfos, index, available and progressDialog are shared across these
 * steps.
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
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * @描述 子账户详细信息
 * 
 * */
public final class B3_ZLZF2huoDetailAct extends AppFrameAct {
	private ListView mListView;
	/**
	 * Holds the rows from JsonTask; the parsed list replaces it whole, and toAct reads the row at
	 * index from it.
	 */
	private ArrayList<PalmAccountBalance> cardInfos = new ArrayList<PalmAccountBalance>();
	/**
	 * Shared by both tasks: each task's constructor puts a new dialog here, and onPostExecute
	 * dismisses whatever dialog the field holds at that moment.
	 */
	private Dialog progressDialog;
	private PalmAccountBalance balance;
	/**
	 * Position of the tapped row, set by ClickListener before either toAct or QueryJsonTask runs.
	 */
	private int index;
	/**
	 * Set only by QueryJsonTask from its first row; toAct copies whatever this holds into balance.
	 */
	private String available;
	private TextView showTv;
	private int pagenumber = 1;//第几页
	
	public B3_ZLZF2huoDetailAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b3_ding2huo_out_account_detail);
		// Must run before initView, which reads balance for the title and the hint; the starting
		// intent must carry a PalmAccountBalance extra, or balance is null there.
		initData();//获取上一页传过来的数据
		initView();
		(new JsonTask()).doExecute();
	}
	
	private void initData(){
		balance = (PalmAccountBalance)getIntent().getSerializableExtra("PalmAccountBalance");
	}
	
	private void initView(){
		_setContentTitle(balance.getTransfar());
		mListView = (ListView) findViewById(R.id.b3_ding2huo_out_account_detail_list);	
		showTv=(TextView) findViewById(R.id.b3_ding2huo_out_account_show_view_tv);
		// The hint is replaced with p_zlzf_show only when isXUCUN is false; otherwise the layout's
		// own text stays.
		if(!balance.isXUCUN()){
			showTv.setText(getResources().getString(R.string.p_zlzf_show));
		}
	}
	
	/**
	 * Copies the chosen row's sub-account fields onto the shared balance object, so the next
	 * screen gets the parent account data plus the selected sub-account in one extra.
	 */
	private void toAct(){
		PalmAccountBalance bl = cardInfos.get(index);
		balance.setSub_account(bl.getSub_account());
		balance.setCurrency(bl.getCurrency());
		balance.setBalance(bl.getBalance());
		balance.setDeposit_type(bl.getDeposit_type());
		balance.setDeposit_type_id(bl.getDeposit_type_id());
		balance.setOpen_date(bl.getOpen_date());
		balance.setPeriod(bl.getPeriod());
		balance.setDue_date(bl.getDue_date());
		balance.setRedeposit(bl.getRedeposit());
		balance.setInterest_rate(bl.getInterest_rate());
		balance.setAvailable_balance(available);
		// Reusing the starting intent carries its existing extras on to the next screen; the
		// PalmAccountBalance extra is then overwritten with the updated object.
		Intent intent = getIntent();
		if(balance.isXUCUN()){
			intent.setClass(GLOBAL_CONTEXT, B3_ZLZF2XCPSWAct.class);
		}else{
			intent.setClass(GLOBAL_CONTEXT, B3_ZLZF2huoPSWAct.class);
			// setAll(true) is applied only on this branch, before the object is put into the
			// intent.
			balance.setAll(true);
		}
		intent.putExtra("PalmAccountBalance", balance);
		startActivity(intent);
	}
	
	/**
	 * Fetches one page of sub-accounts for balance's account number and returns 200 on success or
	 * 400 on any of the three caught errors.
	 */
	private final class JsonTask extends GlbsTask<String, Void, Integer> {
    	private String json;
    	public JsonTask() {
			super(B3_ZLZF2huoDetailAct.this, TASK_TYPE_HTTP_JSON);	
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,"数据努力加载中");
			progressDialog.setCancelable(false);
		}
    	
    	@Override
		protected void onPreExecute() {
    		progressDialog.show();
    	}
    	
		@Override
		protected Integer doBackground(String... params) {
			/**请求API返回json字符串*/
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			//调用SharedPreferencesUtil工具类获取保存在本地的数据
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(),"sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number()+"");
			// The deposit type and paging values are sent as fixed strings; pagenumber is sent as
			// text, starting at 1.
			paramMap.put("deposit_type", "11-12");
			paramMap.put("pagenumber",pagenumber+"");
			paramMap.put("pagesize", "10");
			ZYSignatureUtil.sign(method, paramMap);
			// getJsonFromServer is called after sign, so the signature is computed over the
			// finished parameter map.
			json = getJsonFromServer(url,paramMap);
			try {
				// On a caught error, cardInfos keeps its previous list; json is still kept so the
				// 400 branch can log it and open the error screen.
				cardInfos = ZYJsonUtil.parseBalanceQueryJson(json,B3_ZLZF2huoDetailAct.this);
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// The dialog is dismissed before either branch, so it closes on success, on an empty
			// result and on error.
			progressDialog.dismiss();
			switch(result) {
			case 200:
				int resultSize = cardInfos.size();
				// An empty result attaches no adapter and no click listener, so nothing can be
				// tapped; a message is shown instead.
				if (resultSize > 0) {
					mListView.setAdapter(new CardInfoTTDAdapter(cardInfos));
					mListView.setOnItemClickListener(new ClickListener());
				} else {
					TextView textView = (TextView) findViewById(R.id.b3_ding2huo_out_account_detail_view_tv);
					textView.setVisibility(View.VISIBLE);
					textView.setText("没有获取到账户详情");
				}
				break;
			case 400:
				JsonMessage  jsonMess = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ZLZF2huoDetailAct.this, jsonMess,false);
				break;
			}
		}
		
	}
	
	
	/**
	 * Same signed account query as JsonTask, but with deposit type "01" and no paging, used on the
	 * isXUCUN path to get the available balance before toAct.
	 */
	private final class QueryJsonTask extends GlbsTask<String, Void, Integer> {
    	private String json;
    	List<PalmAccountBalance> cardInfoList;
    	public QueryJsonTask() {
			super(B3_ZLZF2huoDetailAct.this, TASK_TYPE_HTTP_JSON);	
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,"数据努力加载中");
			progressDialog.setCancelable(false);
		}
    	
    	@Override
		protected void onPreExecute() {
    		progressDialog.show();
    	}
    	
		@Override
		protected Integer doBackground(String... params) {
			/**请求API返回json字符串*/
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			//调用SharedPreferencesUtil工具类获取保存在本地的数据
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(),"sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number()+"");
			paramMap.put("deposit_type", "01");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url,paramMap);
			try {
				// The result goes to a local field instead of cardInfos, so the list on screen and
				// the row at index stay unchanged.
				cardInfoList = ZYJsonUtil.parseBalanceQueryJson(json,B3_ZLZF2huoDetailAct.this);
			} catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch(result) {
			case 200:
				int resultSize = cardInfoList.size();
				// With an empty result, available is not set and toAct is not called, so the user
				// stays on this screen after the dialog closes.
				if (resultSize > 0) {//只取第一条记录
					available = cardInfoList.get(0).getAvailable_balance();
					toAct();
				}
				break;
			case 400:
				JsonMessage  jsonMess = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ZLZF2huoDetailAct.this, jsonMess,false);
				break;
			}
		}
		
	}
	
	
	/**
	 * 内层账户listview点击事件
	 */
	private final class ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// index must be stored before either branch, because toAct reads it directly or after
			// QueryJsonTask finishes.
			index = position;
			if(balance.isXUCUN()){
				new QueryJsonTask().execute();
			}else{
				toAct();//点击那个条目就跳转到相应的activity
			}
		}
	}
	
	
	 /**
     * listView的adpater
     * @ClassName: CardInfoTTDAdapter 
     */
	private final class CardInfoTTDAdapter extends BaseAdapter {

		/**
		 * Holds the same list object passed in, which is cardInfos at the time the adapter was
		 * built.
		 */
		private List<PalmAccountBalance> mItemsInfo;

		public CardInfoTTDAdapter(List<PalmAccountBalance> items) {
			mItemsInfo = items; 
		}
		
		@Override
		public int getCount() {
			// size() is never negative, so this returns the list size, and 0 for an empty list.
			return (mItemsInfo.size() > 0 ? mItemsInfo.size() : 0 );
		}

		@Override
		public Object getItem(int position) {
			return mItemsInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows reuse the TextViews cached in their tag; new rows are inflated and
			// their holder is stored as the tag, so findViewById runs only once per row view.
			ViewRef viewRef = null;
			if (convertView != null) {
				viewRef = (ViewRef)convertView.getTag();
			} else {
				viewRef = new ViewRef();
				convertView = LayoutInflater.from(B3_ZLZF2huoDetailAct.this).inflate(R.layout.palm_card_inner_account_item_ttd, null);
				viewRef.mInfoText01 = (TextView) convertView.findViewById(R.id.cardinfo_text01);
				viewRef.mInfoText02 = (TextView) convertView.findViewById(R.id.cardinfo_text02);
				viewRef.mInfoText03 = (TextView) convertView.findViewById(R.id.cardinfo_text03);
				viewRef.mInfoText04 = (TextView) convertView.findViewById(R.id.cardinfo_text04);
				convertView.setTag(viewRef);
			}
			viewRef.mInfoText01.setText(mItemsInfo.get(position).getSub_account());
			// The balance is passed through ZYActUtil.format before display, while the other three
			// fields are shown as received.
			viewRef.mInfoText02.setText(ZYActUtil.format(mItemsInfo.get(position).getBalance()));
			viewRef.mInfoText03.setText(mItemsInfo.get(position).getDeposit_type());
			viewRef.mInfoText04.setText(mItemsInfo.get(position).getPeriod());
			return convertView;
		}
		
		private final class ViewRef {
			private TextView mInfoText01;
			private TextView mInfoText02;
			private TextView mInfoText03;
			private TextView mInfoText04;
			private TextView mInfoText05;
		}
		
	}
	
}
