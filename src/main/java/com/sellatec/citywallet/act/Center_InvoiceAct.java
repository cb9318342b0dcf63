/*
 * Lists the user's saved invoice titles and lets them open a form to add one. getTitle is
 * requested in initView and again in every onResume, so the list reloads after returning from the
 * add screen. httpCallback parses the reply into beans and posts to mHandler, which builds the
 * adapter. The adapter's refresh callback repeats getTitle. A delete reply removes the matching
 * bean locally and notifies the existing adapter.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.adapter.Center_InvoiceAdapter;
import com.sellatec.citywallet.bean.Center_InvoiceBean;
import com.sellatec.citywallet.http.PayTheBillHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class Center_InvoiceAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "常用发票抬头维护";
	private ListView mListView;
	private Center_InvoiceAdapter mAdapter;
	private ArrayList<Center_InvoiceBean> mInvoiceBeans;
	/**
	 * This handler is created during construction, so its messages are handled on the thread that
	 * built the activity. A new adapter is built on each fetch, with a callback that requests the
	 * titles again.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter = new Center_InvoiceAdapter(Center_InvoiceAct.this,
					mInvoiceBeans, mShippingHandler,
					new Center_InvoiceAdapter.InvoiceCallback() {

						@Override
						public void OnRefresh() {
							mShippingHandler.getTitle();

						}
					});
			mListView.setAdapter(mAdapter);
		}
	};
	private PayTheBillHandler mShippingHandler = new PayTheBillHandler(this,
			this);

	private Listener mListener = new Listener();

	public Center_InvoiceAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_invoice_act);
		initView();
		_setRightHomeGone();
		_setRightAdd(mListener);
	}

	private void initView() {
		// The request is sent before mListView is looked up. This relies on the reply arriving
		// later, through mHandler, once the view exists.
		mShippingHandler.getTitle();
		mListView = (ListView) findViewById(R.id.center_shipping_lv);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mShippingHandler.getTitle();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_getTitle.equals(reqUrl)) {
			String data = CityJsonUtil.getJSONData(result);
			// A fresh list is built on each fetch. A JSONException stops the loop, keeping the
			// beans parsed so far, and the adapter is still rebuilt from them below.
			mInvoiceBeans = new ArrayList<Center_InvoiceBean>();
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(data);
				for (int i = 0; i < jsonArray.length(); i++) {
					Center_InvoiceBean mInvoiceBean = new Center_InvoiceBean();
					mInvoiceBean.setId(jsonArray.getJSONObject(i).getString(
							"id"));
					mInvoiceBean.setInvoiceName(jsonArray.getJSONObject(i)
							.getString("content"));
					mInvoiceBeans.add(mInvoiceBean);
				}

			} catch (JSONException e) {
			}

			// Adapter creation is handed to mHandler instead of being done inline in this
			// callback.
			mHandler.sendEmptyMessage(0);
		} else if (Constantparams.method_delShipping.equals(reqUrl)) {
			// Removes every bean whose id equals the adapter's getShippingId. This needs mAdapter
			// and mInvoiceBeans to have been set by an earlier getTitle reply.
			Iterator<Center_InvoiceBean> it = mInvoiceBeans.iterator();
			while (it.hasNext()) {
				Center_InvoiceBean mShippingBean = it.next();
				if (mShippingBean.getId().equals(mAdapter.getShippingId())) {
					it.remove();
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the add button is handled; any other view id falls through with no effect.
			switch (v.getId()) {
			case R.id.app_add_imagebtn:
				ActUtil.forwardAct(Center_InvoiceAct.this,
						Center_InvoiceAddAct.class);
				break;
			default:
				break;
			}
		}
	}
}
