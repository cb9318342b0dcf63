/*
 * Lets the user pick exactly the number of guests the caller asks for, and hands that list back as
 * the activity result. initData fills mUserInfoBeanList from JSON and from the "passenger" extra.
 * initView binds it to ListAdapter, which shares that same list object. Taps on list rows flip
 * each bean's selected flag. The add button opens Hotel_UserAddAct, and any name it returns joins
 * the list already selected. The confirm button gathers the selected beans and checks their count
 * against userNeedNum. httpCallback rebuilds the list from a response and posts to mHandler, which
 * drops already-chosen names and rebinds the adapter.
 */
package braviria.com.cn.act;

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
import android.widget.Toast;

import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.util.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 入住人选则界面(可以选择和添加)
 */
public class Hotel_UserSelectAct extends HotelAppFrameAct {
	private ListView mListView;
	private ListAdapter mAdapter;
	private UserInfoBean mUserInfoBean;
	private Button mAddPassemgerBtn;
	private ArrayList<UserInfoBean> mUserInfoBeanList = new ArrayList<UserInfoBean>();
	/**
	 * Starts as the caller's "passenger" extra; on confirm it is replaced by the beans currently
	 * selected and returned.
	 */
	private ArrayList<UserInfoBean> mUserInfoSelecteList;//已经选择的入住人列表
	private Listener listener = new Listener();
	/**
	 * Overwritten in initData by the "userNeedNum" extra; Bundle.getInt yields 0 when that key is
	 * absent.
	 */
	private int userNeedNum = 1;
	
	/**
	 * Created on the thread that builds the activity, so handleMessage runs there and may touch
	 * the ListView after httpCallback.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			/**
			 * 从列表中去除已选定的入住人
			 */
			if (mUserInfoBeanList != null && mUserInfoSelecteList != null) {
				// Matching is by name only, so every list entry whose name equals any selected
				// name is dropped, duplicates included.
				for (UserInfoBean selectBean : mUserInfoSelecteList) {
					Iterator<UserInfoBean> it = mUserInfoBeanList.iterator();//获取"管理界面列表"的迭代对象
					while(it.hasNext()) {//遍历管理列表,检测是否存在 选定列表中成员
						UserInfoBean manageBean = it.next();
						if (selectBean.getName().equals(manageBean.getName())) {
							// Removal goes through the iterator; calling remove on the list inside
							// this loop would throw ConcurrentModificationException.
							it.remove();
						}
					}
				}
			}
			
			// httpCallback swapped in a new list object, and the old adapter still points at the
			// old one, so a new adapter must be bound.
			mAdapter = new ListAdapter(Hotel_UserSelectAct.this, mUserInfoBeanList);
			mListView.setAdapter(mAdapter);
		}
	};
	
	public Hotel_UserSelectAct() {
		super(1);
	}

	private BaseHandler mBaseHandler = new BaseHandler(this, this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_user_select);
		initData();
		initView();
	}
	
	
	private UserInfoBean user;
	private void initData() {
		Intent intent = getIntent();
		String result = "";
		String data = JsonUtil.getJSONData(result);
		// getExtras() must be non-null here; a missing "passenger" key leaves the field null,
		// which the check further down allows for.
		mUserInfoSelecteList = intent.getExtras().getParcelableArrayList("passenger");
		userNeedNum = intent.getExtras().getInt("userNeedNum");
		try {
			// If the data does not parse, the catch keeps the field's initial empty list and the
			// caller's passengers are not appended either.
			JSONArray jsonArray = new JSONArray(data);
			mUserInfoBeanList = new ArrayList<UserInfoBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				UserInfoBean mUserInfoBean = new UserInfoBean();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				mUserInfoBean.setName(jsonObject.getString("name"));
				mUserInfoBeanList.add(mUserInfoBean);
			}
			// Previously chosen passengers are appended after the parsed ones so they show up
			// again in the list.
			if (mUserInfoSelecteList != null) {
				for (int i = 0; i < mUserInfoSelecteList.size(); i++) {
					mUserInfoBeanList.add(mUserInfoSelecteList.get(i));
				}
			}
		}catch(JSONException e) {
			
		}
	}
	
	private void initView() {
		_setTitle("选择入住人");
		findViewById(R.id.app_right_imagebtn).setVisibility(View.VISIBLE);
		findViewById(R.id.app_right_imagebtn).setOnClickListener(listener);
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		// The adapter wraps this same list object, so later adds and flag flips need only
		// notifyDataSetChanged.
		mAdapter = new ListAdapter(this, mUserInfoBeanList);
		mListView = (ListView) findViewById(R.id.at_selectperson_list);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
		mAddPassemgerBtn = (Button) findViewById(R.id.at_selectperson_btn_add);
		mAddPassemgerBtn.setOnClickListener(listener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Result of Hotel_UserAddAct; with result code 1 the returned "name" becomes a bean that
		// is pre-selected, so it counts toward the next confirm.
		case SEND_SMS_REQUEST:
			if (resultCode == 1) {
				String userName = data.getExtras().getString("name");
				UserInfoBean bean = new UserInfoBean();
				bean.setName(userName);
				bean.setSelected(true);
				mUserInfoBeanList.add(bean);
				mAdapter.notifyDataSetChanged();
			}else if (resultCode == 1) {
				Bundle bundle = data.getExtras();	
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	final static int SEND_SMS_REQUEST = 0;// 添加
	
	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Row positions index straight into mUserInfoBeanList because the bound adapter wraps
			// that same list.
			UserInfoBean bean = mUserInfoBeanList.get(position);
			if (bean.isSelected()) {
				bean.setSelected(false);
			}else {
				bean.setSelected(true);
			}
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			int viewId = v.getId();
			if (viewId == R.id.at_selectperson_btn_add) {
				intent.setClass(Hotel_UserSelectAct.this, Hotel_UserAddAct.class);
				startActivityForResult(intent, SEND_SMS_REQUEST);
			} else if (viewId == R.id.app_right_imagebtn) {
				// The selected list is rebuilt from the entries currently selected, so each
				// passenger is counted once per confirm.
				mUserInfoSelecteList = new ArrayList<UserInfoBean>();
				for (UserInfoBean bean : mUserInfoBeanList) {
					if (bean.isSelected()) {
						mUserInfoSelecteList.add(bean);
					}
				}
				
				/**
				 * 检测 选择的个数是否符合要求
				 */
				if(userNeedNum > mUserInfoSelecteList.size()) {
					Toast.makeText(Hotel_UserSelectAct.this, "选择入住人数不足，还需"+(userNeedNum - mUserInfoSelecteList.size())+"个入住人！", Toast.LENGTH_LONG).show();
					return;
				}else if(userNeedNum < mUserInfoSelecteList.size()) {
					Toast.makeText(Hotel_UserSelectAct.this, "选择入住人数过多，请去掉"+(mUserInfoSelecteList.size() - userNeedNum)+"个入住人！", Toast.LENGTH_LONG).show();
					return;
				}
				
				// The chosen beans go back under "passenger" with result code 1, the same key and
				// code this activity reads from its own caller's intent.
				bundle.putParcelableArrayList("passenger", mUserInfoSelecteList);
				intent.putExtras(bundle);
				setResult(1, intent);
				finish();
			}
		}
	}

	/**
	 * Shows each bean's name with an image that marks whether it is selected.
	 */
	class ListAdapter extends BaseAdapter {

		private ArrayList<UserInfoBean> mUserInfoBeanList;
		private LayoutInflater mLayoutInflater;

		private ListAdapter(Context context, ArrayList<UserInfoBean> list) {
			this.mUserInfoBeanList = list;
			this.mLayoutInflater = (LayoutInflater) context.getSystemService(
				    Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mUserInfoBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			return mUserInfoBeanList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, since beans carry no id of their own.
			return position;
		}

		/**
		 * Reused by every getView call; it only ever holds the holder of the row being bound.
		 */
		private ListHolder mHolder;

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated and looked up once, then recycled views give back their holder
			// through the tag.
			if (convertView == null) {
				convertView = mLayoutInflater
						.inflate(R.layout.at_passenger_select_item, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.at_selectperson_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.at_selectperson_item_cb);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			final UserInfoBean poll = mUserInfoBeanList.get(position);
			mHolder.mNameTv.setText(poll.getName());
			if (poll.isSelected()) {
				mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_arrow);
			}else {
				mHolder.mIsSelectIm.setImageResource(R.drawable.h_selectperson_iv_frame);
			}
			return convertView;
		}
	}
	

	@Override
	public void httpCallback(String reqUrl, String result) {
		// The list is rebuilt from scratch; if parsing fails partway, the entries read so far stay
		// and the handler is still signalled.
		String data = JsonUtil.getJSONData(result);
		try {
			JSONArray jsonArray = new JSONArray(data);
			mUserInfoBeanList = new ArrayList<UserInfoBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				mUserInfoBean = new UserInfoBean();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				mUserInfoBean.setName(jsonObject.getString("name"));
				mUserInfoBeanList.add(mUserInfoBean);
			}
		}catch(JSONException e) {
			
		}
		// The rebind is left to mHandler so list filtering and adapter swapping happen in
		// handleMessage.
		mHandler.sendEmptyMessage(0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch(keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	    	// The key is still passed on to super afterwards.
	    	finish(); 	
	      break;
	    }
	    return super.onKeyDown(keyCode, event);
	}

}
