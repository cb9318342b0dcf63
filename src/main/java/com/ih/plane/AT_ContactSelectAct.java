/*
 * Lets the user pick one contact from the server list, or add a new one, and returns the pick to
 * the caller. onCreate reads any preselected "contact" and the "passenger" list and requests the
 * contact list. httpCallback parses the reply and posts to mHandler, which binds a new
 * ListAdapter. Tapping a row makes it the only selected bean. The add button opens
 * AT_ContactAddAct, whose result is appended to the list. The top-right button returns the pick
 * and the passenger list with result code 1.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.ContactHandler;
import com.ih.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 联系人选择
 * 
 */
public class AT_ContactSelectAct extends AT_AppFrameAct {
	private ListAdapter mAdapter;
	private ListView mListView;
	private Intent intent;
	private Bundle bundle;
	private AT_ContactBean mContactBean;
	private ArrayList<UserInfoBean> mList;

	/**
	 * The listener is created with the field, so it already exists when onCreate passes it to
	 * _setRightRight.
	 */
	private Listener listener = new Listener();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_contact_select_act);
		_setRightHomeGone();
		_setRightRight(listener);
		// The launching intent and its extras are kept; the add button later reuses both to start
		// AT_ContactAddAct. bundle is null if the screen was started without extras.
		intent = getIntent();
		bundle = intent.getExtras();
		initView();
		initData();
	}

	private void initData() {
		if (bundle != null) {
			// A contact passed in counts as the current pick, so confirm can return it even if no
			// row is tapped.
			mContactBean = bundle.getParcelable("contact");
			mList = bundle.getParcelableArrayList("passenger");
		}
	}

	private void initView() {
		mContactHandler.getList();
		mListView = (ListView) findViewById(R.id.at_contact_select_list);
		mListView.setOnItemClickListener(listener);
		findViewById(R.id.at_contact_select_btn_add).setOnClickListener(listener);
	}

	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The loop leaves one bean selected: tapping row 2 of 4 sets index 2 true and indexes
			// 0, 1 and 3 false.
			mContactBean = mContactBeanList.get(position);
			for (int i = 0; i < mContactBeanList.size(); i++) {
				if (position == i) {
					mContactBeanList.get(position).setSelected(true);
				} else {
					mContactBeanList.get(i).setSelected(false);
				}
			}
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_contact_select_btn_add:
				if (bundle == null) {
					bundle = new Bundle();
				}
				// The outgoing extras also keep any incoming "contact", along with the passenger
				// list that AT_ContactAddAct gives back.
				bundle.putParcelableArrayList("passenger", mList);
				intent.putExtras(bundle);
				intent.setClass(AT_ContactSelectAct.this, AT_ContactAddAct.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.app_right_imagebtn:
				// These locals shadow the fields, so the result goes in a new intent rather than
				// in the launching one.
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				if (mContactBean == null) {
					_setShowToast("请添加联系人！");
				} else {
					bundle.putParcelable("contact", mContactBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
					setResult(1, intent);
					finish();
				}
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1 from AT_ContactAddAct is handled. The new bean gets id, name and
		// phone but no email, and the returned passenger list replaces mList.
		switch (resultCode) {
		case 1:
			AT_ContactBean mContactBean = new AT_ContactBean();
			Bundle bundle = data.getExtras();
			mContactBean.setId(bundle.getString("id"));
			mContactBean.setUsername(bundle.getString("username"));
			mContactBean.setPhone(bundle.getString("phone"));
			mList = bundle.getParcelableArrayList("passenger");
			mContactBeanList.add(mContactBean);
			// The adapter is rebuilt rather than notified, and the new contact appears at the end
			// of the list.
			mHandler.sendEmptyMessage(0);
			break;
		default:
			break;
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			mAdapter = new ListAdapter(AT_ContactSelectAct.this,
					mContactBeanList);
			mListView.setAdapter(mAdapter);
		};
	};

	// 网络相关
	private ContactHandler mContactHandler = new ContactHandler(this, this);
	/**
	 * Starts empty so taps and add results that arrive before the first reply have a list to use.
	 */
	private ArrayList<AT_ContactBean> mContactBeanList = new ArrayList<AT_ContactBean>();

	@Override
	public void httpCallback(String tag, String result) {
		super.httpCallback(tag, result);
		String data = JsonUtil.getJSONData(result);
		try {
			JSONArray jsonArray = new JSONArray(data);
			// The list is replaced only after the array parses, so if data is not an array the
			// previous list is shown again. A missing key on an item ends the loop and keeps the
			// items before it.
			mContactBeanList = new ArrayList<AT_ContactBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				AT_ContactBean mContactBean = new AT_ContactBean();
				mContactBean.setId(jsonArray.getJSONObject(i).getString("id"));
				mContactBean.setUsername(jsonArray.getJSONObject(i).getString(
						"username"));
				mContactBean.setPhone(jsonArray.getJSONObject(i).getString(
						"phone"));
				mContactBean.setEmail(jsonArray.getJSONObject(i).getString(
						"email"));
				mContactBeanList.add(mContactBean);
			}
		} catch (JSONException e) {
		}
		mHandler.sendEmptyMessage(0);
	}

	/**
	 * Holds the same list it is given, so selection flags set in onItemClick show after
	 * notifyDataSetChanged.
	 */
	class ListAdapter extends BaseAdapter {
		private LayoutInflater mLayoutInflater;
		private ArrayList<AT_ContactBean> mList;
		private ListHolder mHolder;

		private ListAdapter(Context context, ArrayList<AT_ContactBean> list) {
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
			// The position doubles as the item id; contact ids are not used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view gets a ListHolder stored in its tag, and a recycled one gets its
			// holder back. The image is set in both branches, so a recycled row never keeps a
			// stale selection image.
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(
						R.layout.at_contact_select_item, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.at_contact_select_item_tv_name);
				mHolder.mNumTv = (TextView) convertView
						.findViewById(R.id.at_contact_select_item_tv_num);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.at_contact_select_item_cb);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			AT_ContactBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getUsername());
			mHolder.mNumTv.setText(bean.getPhone());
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
			/** 名字 */
			TextView mNameTv;
			/** 电话号码 */
			TextView mNumTv;
			/** 是否选中 */
			ImageView mIsSelectIm;
		}

	}

	/**
	 * writeToParcel and createFromParcel must use the same order: two strings, then one byte, with
	 * 1 for selected and 0 for not selected.
	 */
	public static class ListBean implements Parcelable {
		private String mName;
		private String mNum;
		private boolean isSelect;

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}

		public String getmName() {
			return mName;
		}

		public void setmName(String mName) {
			this.mName = mName;
		}

		public String getmNum() {
			return mNum;
		}

		public void setmNum(String mNum) {
			this.mNum = mNum;
		}

		public static final Parcelable.Creator<ListBean> CREATOR = new Creator<ListBean>() {

			@Override
			public ListBean[] newArray(int size) {
				return new ListBean[size];
			}

			@Override
			public ListBean createFromParcel(Parcel source) {
				ListBean bean = new ListBean();
				bean.mName = source.readString();
				bean.mNum = source.readString();
				bean.isSelect = source.readByte() == 1;
				return bean;
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(mName);
			dest.writeString(mNum);
			dest.writeByte((byte) (isSelect ? 1 : 0));

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without calling setResult, so this path returns no contact or passenger
		// list.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
