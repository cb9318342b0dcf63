/*
 * Lets the user pick one or more saved passengers for a booking and passes them on to the flight
 * purchase screen. initData takes the order bean and insurance list from the launching intent;
 * onResume requests the passenger list, and httpCallback parses it and binds it to the ListView
 * through ListAdapter. Taps toggle each bean's selected flag, and the title bar's right button
 * forwards the selected beans with the order and insurance data to AT_BuyAirlineInfoAct.
 */
package com.sellatec.citywallet.plane.act;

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
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.PassengerHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 乘机人选择
 */
public class AT_PassengerSelectAct extends AT_AppFrameAct {
	private AT_ReqOrderBean mReqOrderBean;
	private ArrayList<UserInfoBean> mPassengerSelecteList;
	private ArrayList<AT_InsureBean> mInsureList;
	private Intent intent;
	private ListView mListView;
	private ListAdapter mAdapter;
	private Button mAddPassemgerBtn;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter = new ListAdapter(AT_PassengerSelectAct.this,
					mPassengerManageList);
			mListView.setAdapter(mAdapter);
		}
	};
	private PassengerHandler mPassengerHandler = new PassengerHandler(this,
			this);

	public AT_PassengerSelectAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(listener);
		setContentView(R.layout.at_passenger_select_act);
		initData();

	}

	/**
	 * Reads extras under the same keys that are used again when starting AT_BuyAirlineInfoAct.
	 */
	private void initData() {
		intent = getIntent();
		mReqOrderBean = (AT_ReqOrderBean)intent
				.getSerializableExtra("社区参数bean");
		mPassengerSelecteList = getIntent().getExtras().getParcelableArrayList(
				"passenger");
		mInsureList = getIntent().getExtras()
				.getParcelableArrayList("mInsure");
		mAddPassemgerBtn=(Button)findViewById(R.id.at_selectperson_btn_add);
		// The add button shares the activity's Listener, whose onClick opens the add-passenger
		// screen.
		mAddPassemgerBtn.setOnClickListener(listener);
	
	}

	/**
	 * Builds a fresh adapter over the current list and attaches the shared listener for taps; runs
	 * after every successful parse.
	 */
	private void initView() {
		mAdapter = new ListAdapter(this, mPassengerManageList);
		mListView = (ListView) findViewById(R.id.at_selectperson_list);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume picks up passengers added on the add screen, but the new bean
		// objects replace the old ones, so selections made before leaving are not kept.
		mPassengerHandler.getList();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Every callback is parsed as a passenger list whatever reqUrl is; a JSON error leaves the
		// previous list and adapter in place.
		String data = JsonUtil.getJSONData(result);
		try {
			JSONArray jsonArray = new JSONArray(data);
			ArrayList<UserInfoBean> list = new ArrayList<UserInfoBean>();
			for (int i = 0; i < jsonArray.length(); i++) {
				UserInfoBean mPassengerManageBean = new UserInfoBean();
				mPassengerManageBean
						.setId(jsonArray.getJSONObject(i).getString("id"));
				mPassengerManageBean.setUsername(jsonArray.getJSONObject(i)
						.getString("username"));
				// The raw document-type code is stored here, not a display label.
				mPassengerManageBean.setPaperstype(jsonArray.getJSONObject(i)
						.getString("orderidtype"));
				mPassengerManageBean.setPapersid(jsonArray.getJSONObject(i)
						.getString("orderid"));
				mPassengerManageBean.setPhone(jsonArray.getJSONObject(i)
						.getString("phone"));
				mPassengerManageBean.setEmail(jsonArray.getJSONObject(i)
						.getString("email"));
				// Insurance starts as false for every freshly parsed passenger.
				mPassengerManageBean.setBuyInsure(false);
				list.add(mPassengerManageBean);
			}
			// The list is swapped only after the whole array parsed, so a partial parse never
			// reaches the screen.
			mPassengerManageList = list;
			initView();
		} catch (JSONException e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still passes the key on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	class ListAdapter extends BaseAdapter {
		private ArrayList<UserInfoBean> mList;
		private LayoutInflater mLayoutInflater;

		private ListAdapter(Context context, ArrayList<UserInfoBean> user) {
			mList = user;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are recycled: a new view gets a holder built and tagged, a recycled one reuses
			// its tagged holder.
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
			UserInfoBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getUsername());
			mHolder.mNumTv.setText(bean.getPapersid());
			// The check image follows the bean's selected flag, which onItemClick toggles.
			if(bean.isSelected()){
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_arrow);
			}else{
				mHolder.mIsSelectIm.setImageResource(R.drawable.at_selectperson_iv_frame);
			}

			return convertView;
		}

		/**
		 * Shared by all getView calls and reassigned in each, so it only holds the row being
		 * bound.
		 */
		private ListHolder mHolder;

		class ListHolder {
			TextView mNameTv;
			TextView mNumTv;
			ImageView mIsSelectIm;
		}
	}

	/**
	 * Starts empty and is replaced by httpCallback; item positions match adapter positions because
	 * the adapter wraps this same list.
	 */
	private ArrayList<UserInfoBean> mPassengerManageList = new ArrayList<UserInfoBean>();

	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Toggles selection on the tapped passenger, then refreshes so getView redraws its
			// check image.
			UserInfoBean bean = mPassengerManageList
					.get(position);

			if (bean.isSelected()) {
				bean.setSelected(false);
			} else {
				bean.setSelected(true);
			}

			mAdapter.notifyDataSetChanged();

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_right_imagebtn:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				// Collects selected beans in list order; with none selected a toast is shown and
				// the break skips navigation.
				ArrayList<UserInfoBean> mList = new ArrayList<UserInfoBean>();
				for (UserInfoBean bean : mPassengerManageList) {
					if(bean.isSelected()){
						mList.add(bean);
					}
				}
				if(mList.size()==0){
					
					_setShowToast("请添加乘机人！");
					break;
				}
				// Same keys that initData reads.
				bundle.putParcelableArrayList("passenger", mList);
				bundle.putParcelableArrayList("mInsure", mInsureList);

				intent.putExtra("社区参数bean", mReqOrderBean);
				intent.putExtras(bundle);
				intent.setClass(AT_PassengerSelectAct.this,AT_BuyAirlineInfoAct.class);

				startActivity(intent);
				break;
			case R.id.at_selectperson_btn_add:
				ActUtil.forwardAct(AT_PassengerSelectAct.this,AT_PassengerAddAct.class);
				break;
			}
		}

	}

	/**
	 * One Listener serves the right title button, the add button and list item taps; it exists
	 * before onCreate uses it.
	 */
	private Listener listener = new Listener();
}
