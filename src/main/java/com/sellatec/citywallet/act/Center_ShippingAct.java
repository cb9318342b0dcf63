/*
 * Lists saved shipping addresses and lets the user add one through AT_ShippingAddAct.
 * ShippingHandler issues list and delete requests and reports back to httpCallback. For a list
 * reply, httpCallback parses the data into mShippingBeanList and posts to mHandler to build a new
 * adapter; for a delete reply, it drops the deleted address from the list in place. The list is
 * requested again on every onResume, so an address added on the next screen shows up on return.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.adapter.Center_ShippingAdapter;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.http.ShippingHandler;
import com.sellatec.citywallet.plane.act.AT_ShippingAddAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Describe: 常用地址维护
 * 
 */
public class Center_ShippingAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "常用地址维护";
	private Center_ShippingAdapter mAdapter;
	private ListView mListView;
	private ArrayList<AT_ShippingBean> mShippingBeanList;
	/**
	 * Each message builds a fresh adapter over the current mShippingBeanList, passing the shared
	 * ShippingHandler along.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter = new Center_ShippingAdapter(Center_ShippingAct.this,
					mShippingBeanList, mShippingHandler);
			mListView.setAdapter(mAdapter);
		};
	};
	private ShippingHandler mShippingHandler = new ShippingHandler(this,this);
	private Listener mListener = new Listener();

	public Center_ShippingAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.center_shipping_act);
		
		initView();
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		mShippingHandler.getList();
		mListView = (ListView) findViewById(R.id.center_shipping_lv);
	}

	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_add_imagebtn:
				ActUtil.forwardAct(Center_ShippingAct.this,
						AT_ShippingAddAct.class);
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mShippingHandler.getList();
	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_getShippingList.equals(reqUrl)) {
			String data = CityJsonUtil.getJSONData(result);
			mShippingBeanList = new ArrayList<AT_ShippingBean>();
			AT_ShippingBean mShippingBean;
			try {
				JSONArray jsonArray = new JSONArray(data);
				// Each array element must carry id, username, zipcode and address. A missing key
				// throws JSONException, which ends the loop and keeps the beans parsed so far.
				for (int i = 0; i < jsonArray.length(); i++) {
					mShippingBean = new AT_ShippingBean();
					mShippingBean.setId(jsonArray.getJSONObject(i).getString(
							"id"));
					mShippingBean.setUsername(jsonArray.getJSONObject(i)
							.getString("username"));
					mShippingBean.setZipcode(jsonArray.getJSONObject(i)
							.getString("zipcode"));
					mShippingBean.setAddress(jsonArray.getJSONObject(i)
							.getString("address"));
					mShippingBeanList.add(mShippingBean);
				}
			} catch (JSONException e) {
			}
			// Sent even after a parse error, so the list then shows whatever was parsed, possibly
			// nothing.
			mHandler.sendEmptyMessage(0);
		}else if(Constantparams.method_delShipping.equals(reqUrl)){
			// Removes every bean whose id equals the adapter's getShippingId, then refreshes the
			// existing adapter without rebuilding it.
			Iterator<AT_ShippingBean> it = mShippingBeanList.iterator();
			while(it.hasNext()){
				AT_ShippingBean mShippingBean = it.next();
				if(mShippingBean.getId().equals(mAdapter.getShippingId())){
					it.remove();
				}
			}
			mAdapter.notifyDataSetChanged();
		}else{
			// Any other request URL triggers a reload of the whole list.
			mShippingHandler.getList();
		}
	}
}
