/*
 * Lists the bank branches that match the payee's bank, city and typed branch name, and lets the
 * user pick one. The transfer request read from the intent is shared by every step: BranchTask
 * reads it to query branches, ClickListener copies the chosen branch into its payee, and
 * AddOrUpdateTask sends that payee to the server. After a tap, an rbValue of "否" goes straight to
 * B2_inputMoneyforOtherAct. Any other value saves the payee first, using modify when payee_id is
 * positive and add otherwise. The next screen depends on isFlag: transfer entry or the success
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
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.Branch;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 其他银行      选择支行
 */
public final class B25_bank2SelectBranchAct extends AppFrameAct {
    
    /**
     * Created in initData, attached to the list in initView, filled by BranchTask and read back by
     * ClickListener on each tap.
     */
    private ListAdapter mListAdapter;
    private LayoutInflater mInflater;
    /**
     * The payee inside this request is both the query source for BranchTask and the target that
     * ClickListener writes the chosen branch into.
     */
    private TransferHttpRequest transferRequest;

    public B25_bank2SelectBranchAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	mInflater = LayoutInflater.from(this);
    	setContentView(R.layout.app_listview);
        // initData must run before initView, because initView reads transferRequest and attaches
        // mListAdapter. The task starts last so its result fills an adapter that is already on the
        // list.
        initData();
        initView();
        new BranchTask().doExecute();
    }
    
    private void initData() {
        // The key must match the one the earlier screens used. Without the extra this is null and
        // initView fails on isFlag.
        transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
        mListAdapter = new ListAdapter();
    }
    
    private void initView() {
    	// isFlag true means the transfer flow. False means the payee management flow, per the
    	// comment below.
    	if(transferRequest.isFlag()){
    		_setContentTitle("转账汇款");
    	}else{//过来的是添加的流程
    	    _setContentTitle("收款人管理");
    	}
        AdapterView.OnItemClickListener listener = new ClickListener();
        ListView mListView = (ListView) findViewById(R.id.app_listview);
        mListView.setOnItemClickListener(listener);
        mListView.setAdapter(mListAdapter);
    }
    

    private final class BranchTask extends GlbsTask<Void, Void, Integer>{
    	
    	private ArrayList<Branch> branchs;
        private String json;
    	/**
    	 * Built when the task object is created and made non-cancelable, so the user cannot
    	 * dismiss it while the request runs.
    	 */
    	final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
    	public BranchTask() {
    		super(B25_bank2SelectBranchAct.this, TASK_TYPE_HTTP_JSON);
    		progressDialog.setCancelable(false);
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		progressDialog.show();
    	}
    		
    	@Override
    	protected Integer doBackground(Void... ignore) {
    		final String url = Constantparams.url_api;
    		final String methodName = Constantparams.method_account_getCrossBranchList;
    		
    		HashMap<String, String> map = new HashMap<String, String>();//参数集合
    		// Concatenating with "" turns the id into its string form, for example 12 becomes
    		// "12".
    		map.put("bank_id", transferRequest.getInMoneyPeople().getBank_id()+"");
    		map.put("city_id", transferRequest.getInMoneyPeople().getCity_id()+"");
    		map.put("branch_name", transferRequest.getInMoneyPeople().getBranch_name());
    	    
    		ZYSignatureUtil.sign(methodName, map);
    	    // The raw response is kept in the field so onPostExecute can log it on failure.
    	    json = getJsonFromServer(url, map);
            LogUtil.i("DemoTest", "json--->"+json);
    		try {
    			// All three failure types map to 400, and branchs stays null then. It is only read
    			// in the 200 case.
    			branchs = CityJsonUtil.parseBranch(json);   			
    		} catch (GlbsServerReturnCodeFaitureError e) {
    			return 400;
    		} catch (GlbsHttpRequestFailureException e) {
    			return 400;
    		} catch (GlbsServerReturnJsonError e) {
    			return 400;
    		}
    		return 200;
    	}
    	
    	@Override
    	protected void onPostExecute(Integer issuccess) {
    		progressDialog.dismiss();
    		// The 400 case opens the error screen using the message parsed from the last response.
    		// The 200 case shows either the branches or the placeholder text.
    		switch(issuccess){
    		case 400:
    		    JsonMessage jsonMessage = CityJsonUtil.logJson(json);
    		    ZYActUtil.setErrorAct(B25_bank2SelectBranchAct.this, jsonMessage, true);
    		    break;
    		case 200:
    			// With an empty result the adapter is left empty and the hidden placeholder view
    			// is shown with a message instead.
    			if(branchs.size()>0){
    				mListAdapter.setData(branchs);
    			}else{
    				TextView tv = (TextView) findViewById(R.id.app_list_view_tv);
    				tv.setVisibility(View.VISIBLE);
    				tv.setText("暂无相关信息");
    			}
    			
    			break;
    		}
    	}
    }
    
    
    /**
     * Runs only from ClickListener when rbValue is not "否". It saves the payee, whose branch
     * fields were just set, before moving on.
     */
    private final class AddOrUpdateTask extends GlbsTask<Void, Void, Integer> {
        private String json;
        final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
        public AddOrUpdateTask() {
        	super(B25_bank2SelectBranchAct.this, TASK_TYPE_HTTP_JSON);
        	progressDialog.setCancelable(false);
        }
        
        @Override
        protected void onPreExecute() {
        	progressDialog.show();
        }

        @Override
        protected Integer doBackground(Void... values) {
            final String url = Constantparams.url_api;
            String methodName;
            // A positive payee_id selects the modify method and adds payee_id to the parameters.
            // Zero or below selects add; for example, 0 creates a new payee.
            HashMap<String, String> paramsMap = new HashMap<String, String>();// 参数集合
            //判断是添加还是，修改，修改，则用修改接口
			if(Integer.valueOf(transferRequest.getInMoneyPeople().getPayee_id()) > 0){
                paramsMap.put("payee_id", transferRequest.getInMoneyPeople().getPayee_id()+"");
                methodName = Constantparams.method_account_modifyCrossBankPayeeInfo;
            }else{
                methodName = Constantparams.method_account_addCrossBankPayeeInfo;
            }
            
            final String sessionid = SharedPreferencesUtil.getSessionid(getApplicationContext());
			paramsMap.put("sessionid", sessionid);
			paramsMap.put("username", transferRequest.getInMoneyPeople().getUsername());
			paramsMap.put("account", transferRequest.getInMoneyPeople().getPayee_account());
			paramsMap.put("phone", transferRequest.getInMoneyPeople().getPhone());
			paramsMap.put("city_id", transferRequest.getInMoneyPeople().getCity_id()+"");
			paramsMap.put("bank_id", transferRequest.getInMoneyPeople().getBank_id()+"");
			// These branch values come from the item tapped in ClickListener just before this task
			// started.
			paramsMap.put("branch_id", transferRequest.getInMoneyPeople().getBranch_id()+"");
			
            ZYSignatureUtil.sign(methodName, paramsMap);//签名
            json= getJsonFromServer(url, paramsMap);
            try {
				// parseSuccessOrNot throws on any failure, so the next lines only run after a
				// successful save.
				CityJsonUtil.parseSuccessOrNot(json);
				// The stored payee info is deleted in every case except the transfer flow with
				// rbValue other than "是".
				if(transferRequest.isFlag()&&!transferRequest.getRbValue().equals("是")){
		        }else{
		            SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT, "0095");       		
		        }
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
            return 200;
        }

        @Override
        protected void onPostExecute(Integer isSuccess) {

    		progressDialog.dismiss();
        	switch(isSuccess){
            case 400:
                JsonMessage jsonMessage = CityJsonUtil.logJson(json);
                ZYActUtil.setErrorAct(B25_bank2SelectBranchAct.this, jsonMessage, false);
                break;
            case 200:
                 // Transfer flow: the same intent is reused with its class changed, so earlier
                 // extras travel on together with the updated request.
                 if(transferRequest.isFlag()){
                     GlbsToast.toastFromUiThread("添加快速收款人成功");
                     Intent mIntent = getIntent();
                     mIntent.setClass(GLOBAL_CONTEXT, B2_inputMoneyforOtherAct.class);
                     ZYActUtil.addActivity(B25_bank2SelectBranchAct.this, true);
                     mIntent.putExtra("转账时，发往服务器的参数集", transferRequest);
                     startActivity(mIntent);
                 }else{//用来跳转到结果页面
                        Intent mIntent = getIntent();
                        // Management flow: the stored payee info is cleared and the result screen
                        // opens with type 1006.
                        SharedPreferencesUtil.delPayeeInfo(GLOBAL_CONTEXT, "0095");
                        mIntent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
                        mIntent.putExtra("type", 1006);
                        startActivity(mIntent);
                 }
            	break;
            }
        }
    }
    
    private final class ClickListener implements AdapterView.OnItemClickListener {
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The chosen branch's id, paysno and name go into the shared payee, where B2 or
            // AddOrUpdateTask reads them next.
            Branch branch = (Branch)mListAdapter.getItem(position);
            transferRequest.getInMoneyPeople().setBranch_id(branch.getBranch_id());
            transferRequest.getInMoneyPeople().setPaysno(branch.getPaysno());
            transferRequest.getInMoneyPeople().setBranch_name(branch.getBranch_name());
//          跳转到单笔信息页面
            if(transferRequest.getRbValue().equals("否")){
            	 // The "否" branch skips saving the payee and forwards the updated request straight
            	 // to the amount screen.
            	 Intent mIntent = getIntent();
     		     mIntent.setClass(GLOBAL_CONTEXT, B2_inputMoneyforOtherAct.class);
     			 ZYActUtil.addActivity(B25_bank2SelectBranchAct.this, true);
                 mIntent.putExtra("转账时，发往服务器的参数集", transferRequest);
                 startActivity(mIntent);
            }else{
            	new AddOrUpdateTask().doExecute();
            }
        }
    }
    
    private final class ListAdapter extends BaseAdapter{
        
        /**
         * setData appends to this list rather than replacing it. BranchTask calls it once per
         * load.
         */
        final ArrayList<Branch> dataList = new ArrayList<Branch>();
        
        public void setData(ArrayList<Branch> list){
            if (list != null) {
                dataList.addAll(list);
                notifyDataSetChanged();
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
            // The row position doubles as the id, because branches are only looked up by position.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated and its holder tagged only when no recycled view is offered.
            // Recycled rows reuse the tagged holder and only get new text.
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
                vh = new ViewHolder();
                vh.mLeftTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);
                vh.mLeftTextView.setVisibility(View.VISIBLE);               
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            
            Branch branch = dataList.get(position);
            vh.mLeftTextView.setText(branch.getBranch_name());
            
            return convertView;
        }
        
        private final class ViewHolder {
            TextView mLeftTextView;
        }
    }
}
