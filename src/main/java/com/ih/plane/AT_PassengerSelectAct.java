/*
 * Lets the user pick one or more saved passengers for an order and forwards them to
 * AT_BuyAirlineInfoAct. initData reads the order bean and the insurance list from the Intent.
 * onResume requests the passenger list, and httpCallback parses the reply into fresh beans,
 * replaces mPassengerManageList and rebinds the ListView. Tapping a row toggles that bean's
 * selected flag. The header confirm button gathers the selected beans and sends them on, together
 * with the order bean and insurance list, under the keys they arrived with.
 */
package com.ih.plane;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.PassengerHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择乘机人页，可以多选，至少选择一人。
 */
public class AT_PassengerSelectAct extends AT_AppFrameAct {
	private Button mAddPassemgerBtn;
	private ListView mListView;
	private ListAdapter mAdapter;
	private ArrayList<UserInfoBean> mPassengerSelecteList;// 已经选择的乘机人
	private ArrayList<UserInfoBean> mPassengerManageList;
	private Listener listener = new Listener();
	private AT_ReqOrderBean mReqOrderBean;
	private Intent intent;
	private ArrayList<AT_InsureBean> mInsureList;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			mAdapter = new ListAdapter(AT_PassengerSelectAct.this,
					mPassengerManageList);
			mListView.setAdapter(mAdapter);
		};
	};
	private PassengerHandler mPassengerHandler = new PassengerHandler(this,
			this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(listener);
		setContentView(R.layout.at_passenger_select_act);
		// Starts empty so the confirm handler finds no selection before the first reply arrives.
		mPassengerManageList = new ArrayList<UserInfoBean>();
		initData();
	}

	private void initData() {
		intent = getIntent();
		// The extras keys read here are the same ones the confirm handler writes when it moves on.
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		mPassengerSelecteList = getIntent().getExtras()
				.getParcelableArrayList("passenger");
		mInsureList = getIntent().getExtras().getParcelableArrayList(
				"mInsure");
		// 获取添加按钮
		mAddPassemgerBtn = (Button) findViewById(R.id.at_selectperson_btn_add);
		// 对按钮添加事件监听
		mAddPassemgerBtn.setOnClickListener(listener);
	}

	private void initView() {
		// 和数据适配器关联
		mAdapter = new ListAdapter(this, mPassengerManageList);
		// 获得listview的实例
		mListView = (ListView) findViewById(R.id.at_selectperson_list);
		// 列表适配器绑定到列表视图
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);// 点击监听
	}

	protected void onResume() {
		super.onResume();
		// Fetching on every resume makes passengers added through AT_PassengerAddAct appear on
		// return.
		mPassengerHandler.getList();
	}

	/**
	 * Every reply is parsed as the passenger list, whatever its reqUrl. Here paperstype keeps the
	 * raw server code, with no conversion to a display name.
	 */
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		String data = JsonUtil.getJSONData(result);
		try {
			JSONArray jsonArray = new JSONArray(data);
			ArrayList<UserInfoBean> list = new ArrayList<UserInfoBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				UserInfoBean mPassengerManageBean = new UserInfoBean();
				mPassengerManageBean.setId(jsonArray.getJSONObject(i)
						.getString("id"));
				mPassengerManageBean.setUsername(jsonArray.getJSONObject(i)
						.getString("username"));
				mPassengerManageBean.setPaperstype(jsonArray.getJSONObject(i)
						.getString("orderidtype"));
				mPassengerManageBean.setPapersid(jsonArray.getJSONObject(i)
						.getString("orderid"));
				mPassengerManageBean.setPhone(jsonArray.getJSONObject(i)
						.getString("phone"));
				mPassengerManageBean.setEmail(jsonArray.getJSONObject(i)
						.getString("email"));
				mPassengerManageBean.setBuyInsure(false);
				list.add(mPassengerManageBean);
			}
			// Assigned only after every element parses, so a JSONException keeps the previous list
			// and adapter.
			mPassengerManageList = list;
			// The adapter keeps the list object it was given, so a new list needs a new adapter;
			// initView builds one on each reply.
			initView();
		} catch (JSONException e) {

		}
	}

	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 把当前项的属性修改
			UserInfoBean bean = mPassengerManageList.get(position);
			if (bean.isSelected())
				bean.setSelected(false);
			else
				bean.setSelected(true);
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_selectperson_btn_add) {
				ActUtil.forwardAct(AT_PassengerSelectAct.this,
						AT_PassengerAddAct.class);
			} else if (id == R.id.app_right_imagebtn) {

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
				// Keeps the list order of the selected beans.
				for (UserInfoBean bean : mPassengerManageList) {
					if (bean.isSelected())
						mList.add(bean);
				}
				// With nothing selected only a toast is shown and the screen stays open.
				if (mList.size() == 0)
					AT_PassengerSelectAct.this._setShowToast("请添加乘机人！");
				else {
					bundle.putParcelableArrayList("passenger", mList);
					bundle.putParcelableArrayList("mInsure", mInsureList);
					intent.putExtra("社区参数bean", mReqOrderBean);
					intent.putExtras(bundle);
					intent.setClass(AT_PassengerSelectAct.this,
							AT_BuyAirlineInfoAct.class);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * ListView的适配器
	 * **/
	class ListAdapter extends BaseAdapter {
		private ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
		private LayoutInflater mLayoutInflater;

		/**
		 * Holds the caller's list, not a copy, so changes to the beans show up after
		 * notifyDataSetChanged.
		 */
		private ListAdapter(Context context, ArrayList<UserInfoBean> list) {
			this.mList = list;
			mLayoutInflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ListHolder mHolder;
			// Rows are reused through the ListHolder tag; findViewById runs only when a row is
			// first inflated.
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(
						R.layout.at_passenger_select_item_new, null);
				mHolder = new ListHolder();

				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.at_selectperson_item_tv_name);
				mHolder.mNumTv = (TextView) convertView
						.findViewById(R.id.at_selectperson_item_tv_num_new);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.at_selectperson_item_cb);
				// 设置标记
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}
			UserInfoBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getUsername());
			mHolder.mNumTv.setText(bean.getPapersid());
			// Both branches set an image because a reused row would otherwise keep the previous
			// bean's image.
			if (bean.isSelected())
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_selectperson_iv_arrow);
			else
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.at_selectperson_iv_frame);
			return convertView;
		}

		/**
		 * 列表项视图持有者
		 */
		class ListHolder {
			TextView mNameTv, mNumTv;
			LinearLayout card_no_line;
			ImageView mIsSelectIm;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键时关闭页面
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish is called and the key is still passed to super.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
