/*
 * Lets the user pick passengers from a list and hands the picked ones back to the calling screen.
 * onCreate reads the caller's "passenger" list and calls mTrainHandler.getPassenger().
 * httpCallback parses the JSON response into mList, marks beans whose username matches the
 * caller's list, appends unmatched caller entries, then wires the views and posts to mHandler,
 * which rebinds the adapter. Taps toggle a bean's selected flag. The add button opens
 * Train_PassengerAddAct, whose result bean is appended to mList. The right-hand title button
 * returns every selected bean under "passenger" with result code 2.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Train_PassengerBean;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public class Train_PassengerSelectAct extends AT_AppFrameAct {

	private ListView mListView;
	private ListAdapter mAdapter;
	private Listener listener = new Listener();
	private Bundle bundle;
	private Intent intent;

	/**
	 * Ignores the message's contents and builds a new adapter over whatever mList currently refers
	 * to. This matters because httpCallback replaces mList with a new list, so
	 * notifyDataSetChanged on an old adapter would not show it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			mAdapter = new ListAdapter(Train_PassengerSelectAct.this, mList);
			mListView.setAdapter(mAdapter);
		};
	};

	private TrainHandler mTrainHandler = new TrainHandler(GLOBAL_CONTEXT, this);
	private ArrayList<Train_PassengerBean> mList = new ArrayList<Train_PassengerBean>();
	private Button mAddPassemgerBtn;
	private ArrayList<Train_PassengerBean> mPassengerList;

	public Train_PassengerSelectAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(listener);
		setContentView(R.layout.train_passenger_select_act);
		initData();
	}

	private void initData() {
		// Throws if the starting intent has no extras bundle. A bundle without the "passenger" key
		// leaves mPassengerList null, which httpCallback and onClick both allow for.
		mPassengerList = getIntent().getExtras().getParcelableArrayList(
				"passenger");
		mTrainHandler.getPassenger();
	}

	/**
	 * Runs only from httpCallback, so the list and the add button get their listeners only after a
	 * response has been handled.
	 */
	private void initView() {
		mListView = (ListView) findViewById(R.id.train_selectperson_list);
		mListView.setOnItemClickListener(listener);
		mAddPassemgerBtn = (Button) findViewById(R.id.train_selectperson_btn_add);
		mAddPassemgerBtn.setOnClickListener(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled. Its extras are copied field by field into a new bean,
		// appended to mList, and the list is redrawn through mHandler.
		switch (resultCode) {
		case 1:
			Train_PassengerBean mBean = new Train_PassengerBean();
			Bundle bundle = data.getExtras();
			mBean.setId(bundle.getString("id"));
			mBean.setOrderidtype(bundle.getString("orderidtype"));
			mBean.setUsername(bundle.getString("username"));
			mBean.setOrderid(bundle.getString("orderid"));
			mBean.setPhone(bundle.getString("phone"));
			mBean.setEmail(bundle.getString("email"));
			mList.add(mBean);
			mHandler.sendEmptyMessage(0);
			break;
		default:
			break;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		String data = JsonUtil.getJSONData(result);
		// Replacing the list before the try means that if new JSONArray(data) throws, the screen
		// shows an empty list rather than older entries.
		mList = new ArrayList<Train_PassengerBean>();
		try {
			JSONArray jsonArray = new JSONArray(data);
			mList = new ArrayList<Train_PassengerBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				Train_PassengerBean mmPassengerBean = new Train_PassengerBean();
				mmPassengerBean.setId(jsonArray.getJSONObject(i).getString("id"));
				mmPassengerBean.setUsername(jsonArray.getJSONObject(i).getString(
						"username"));
				mmPassengerBean.setOrderidtype(jsonArray.getJSONObject(i)
						.getString("orderidtype"));
				mmPassengerBean.setOrderid(jsonArray.getJSONObject(i).getString(
						"orderid"));
				mmPassengerBean.setPhone(jsonArray.getJSONObject(i).getString(
						"phone"));
				mmPassengerBean.setEmail(jsonArray.getJSONObject(i).getString(
						"email"));
				mList.add(mmPassengerBean);
			}
			// mark already chosen passengers as selected, append those not returned by the server
			if (mPassengerList != null) {
				for (int j = 0; j < mPassengerList.size(); j++) {
					boolean hasInfo = false;				
					Iterator<Train_PassengerBean> iterator = mList
							.iterator();
					while (iterator.hasNext()) {
						Train_PassengerBean mBean = iterator
								.next();
						// Every server entry sharing the caller's username is marked, so duplicate
						// names all become selected. A caller entry with no match is appended
						// once, after the server entries. For example, server [A, B] and caller
						// [B, C] give [A, B(selected), C].
						if (mBean.getUsername().equals(
								mPassengerList.get(j).getUsername())) {
							hasInfo = true;
							mBean.setSelected(true);
						}
					}
					if (!hasInfo) {
						mList.add(mPassengerList.get(j));
					}
				}
			
			}
		} catch (JSONException e) {
		}
		// Placed after the try/catch, so the views are wired and the list refreshed even when
		// parsing failed part way. In that case mList keeps the beans added before the exception.
		initView();
		mHandler.sendEmptyMessage(0);
	}

	class ListAdapter extends BaseAdapter {
		private ArrayList<Train_PassengerBean> mList;
		private LayoutInflater mLayoutInflater;
		private ListHolder mHolder;

		private ListAdapter(Context context, ArrayList<Train_PassengerBean> list) {
			mList = list;
			mLayoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(
						R.layout.at_passenger_select_item, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.at_selectperson_item_tv_name);
				mHolder.mNumTv = (TextView) convertView
						.findViewById(R.id.at_selectperson_item_tv_num);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.at_selectperson_item_cb);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			Train_PassengerBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getUsername());
			mHolder.mNumTv.setText(bean.getOrderid());
			if (bean.isSelected()) {

				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_selectperson_iv_arrow);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_selectperson_iv_frame);
			}

			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			TextView mNumTv;
			ImageView mIsSelectIm;
		}

	}

	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Indexes the outer activity's mList, which the adapter also shares until httpCallback
			// or the handler replace it. The flag is toggled on the bean itself, so onClick later
			// sees the choice.
			Train_PassengerBean bean = mList.get(position);
			if (bean.isSelected()) {
				bean.setSelected(false);
			} else {
				bean.setSelected(true);
			}
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.train_selectperson_btn_add:
				intent.setClass(Train_PassengerSelectAct.this, Train_PassengerAddAct.class);
				// The result of this request comes back through onActivityResult, which acts on
				// result code 1.
				startActivityForResult(intent, 0);
				break;
			case R.id.app_right_imagebtn:
				Bundle bundle = new Bundle();
				// mPassengerList is the list received from the caller and is refilled in place; if
				// the caller sent no list a new one is made here.
				if (mPassengerList == null) {
					mPassengerList = new ArrayList<Train_PassengerBean>();
				}
				mPassengerList.clear();
				// Selected beans are returned in mList order: server entries first, then
				// caller-only entries, then beans added through the add screen.
				for(Train_PassengerBean bean:mList){
					if(bean.isSelected()){
						mPassengerList.add(bean);
					}
				}
				bundle.putParcelableArrayList("passenger", mPassengerList);
				intent.putExtras(bundle);
				// finish() follows at once, so the caller receives the "passenger" list with
				// result code 2.
				setResult(2, intent);
				finish();
				break;
			default:
				break;
			}
		}

	}
}
