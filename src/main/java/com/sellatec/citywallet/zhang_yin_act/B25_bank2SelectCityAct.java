/*
 * Loads the cities for the payee's bank and province, and lists their names. The transfer request
 * from the intent is shared state: JsonTask reads its payee's bank and province ids, and a tap
 * writes the chosen city_id into the same payee. The tap then forwards the request to
 * B25_bank2InputBranchnameAct through the reused intent. A failed load opens the error screen, and
 * an empty list shows a placeholder message.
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
import com.sellatec.citywallet.bean.City;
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
 * 其他银行       选择城市
 */
public final class B25_bank2SelectCityAct extends AppFrameAct {

    private ListAdapter mListAdapter;
    private LayoutInflater mInflater;
    /**
     * Must be present in the intent, since initView and JsonTask dereference it without a check.
     */
    private TransferHttpRequest transferRequest;
 
    public B25_bank2SelectCityAct() {
        super(1);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        setContentView(R.layout.app_listview);
        // initData runs first so that initView can read transferRequest and attach the adapter
        // before JsonTask fills it.
        initData();
        initView();
        ZYActUtil.addActivity(this, false);
        new JsonTask().doExecute();
    }

    private void initData() {
        transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
        mListAdapter = new ListAdapter();
    }
    
    private void initView() {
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
    
    private final class JsonTask extends GlbsTask<Void, Void, Integer>{
        private String json;
    	
    	private ArrayList<City> cityList;
    	final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
    	public JsonTask() {
		    super(B25_bank2SelectCityAct.this, TASK_TYPE_HTTP_JSON);
		    progressDialog.setCancelable(false);
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		progressDialog.show();
    	}
    		
    	@Override
    	protected Integer doBackground(Void... ignore) {
    		final String url = Constantparams.url_api;
    		final String methodName = Constantparams.method_account_getCrossBankCityList;
    		
    		HashMap<String, String> map = new HashMap<String, String>();//参数集合
    		// Both ids come from the payee chosen on earlier screens and are sent as strings.
    		map.put("bank_id", transferRequest.getInMoneyPeople().getBank_id()+"");
    		map.put("province_id", transferRequest.getInMoneyPeople().getProvince_id()+"");
    	   
    		ZYSignatureUtil.sign(methodName, map);
    		json = getJsonFromServer(url, map);
    		
    		try {
    			// Any transport, return-code or JSON failure becomes 400 and leaves cityList null.
    			// It is only read when the result is 200.
    			cityList = CityJsonUtil.parsegetCityList(json);   			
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
    		switch(issuccess){
    		case 400:
    		    JsonMessage jsonMessage = CityJsonUtil.logJson(json);
    		    ZYActUtil.setErrorAct(B25_bank2SelectCityAct.this, jsonMessage, true);
    		    break;
    		case 200:
	    		// An empty result leaves the adapter empty and shows the placeholder text view
	    		// instead.
	    		if(cityList.size()>0){
	    			mListAdapter.setData(cityList);
	    		}else{
	    			TextView tv = (TextView) findViewById(R.id.app_list_view_tv);
	    			tv.setVisibility(View.VISIBLE);
	    			tv.setText("沒有获取到地市列表数据");
	    		}
	    		break;
    		}
    	}
    }

    private final class ClickListener implements AdapterView.OnItemClickListener {
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reusing the incoming intent keeps earlier extras. Putting the request back stores
            // the object with the new city_id under the key the next screen reads.
            Intent mIntent = getIntent();
            City city = (City)mListAdapter.getItem(position);
            transferRequest.getInMoneyPeople().setCity_id(city.getCity_id());
            mIntent.putExtra("转账时，发往服务器的参数集", transferRequest);
            mIntent.setClass(GLOBAL_CONTEXT, B25_bank2InputBranchnameAct.class);
            startActivity(mIntent);
        }
    }
    
    private final class ListAdapter extends BaseAdapter{
        final ArrayList<City> dataList = new ArrayList<City>();
        
        /**
         * Appends to dataList and refreshes the list. A null list is ignored.
         */
        public void setData(ArrayList<City> list){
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
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered. The holder tag then lets
            // later bindings skip findViewById.
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
                vh = new ViewHolder();
                vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);
                vh.mTopTextView.setVisibility(View.VISIBLE);             
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            
            City city = dataList.get(position);
            vh.mTopTextView.setText(city.getCity_name());
            
            return convertView;
        }
        
        private final class ViewHolder {
            TextView mTopTextView;
        }
    }
}
