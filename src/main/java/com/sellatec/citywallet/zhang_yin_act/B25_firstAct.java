/*
 * Shows a fixed three-row menu of payee types and, on a tap, opens the payee list with a new
 * TransferHttpRequest for the chosen type. The click handler turns the row position into a request
 * type and clears the request's flag. It then sets the payer username from shared preferences and
 * passes both the request and this class, as the screen to return to.
 */
package com.sellatec.citywallet.zhang_yin_act;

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
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

/**
 * <p>File：B25_firstAct.java</p> <p>Title: 收款人管理</p>
 *
 */
public final class B25_firstAct extends AppFrameAct {

	private LayoutInflater mInflater;
	private ListAdapter mListAdapter;
	/**
	 * Row order matters, because the click handler derives the request type from the row index
	 * alone.
	 */
	public static final String[] mString01 = { "手机号码收款人信息",
			"本行收款人信息", "跨行实时转账收款人信息" };

	public B25_firstAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_listview);

		mInflater = LayoutInflater.from(this);

		initData();

		initView();
	}

	private void initData() {
		mListAdapter = new ListAdapter();
	}

	private void initView() {
		_setContentTitle("收款人管理");
		ClickListener clickListener = new ClickListener();

		ListView listView = (ListView) findViewById(R.id.app_listview);

		listView.setOnItemClickListener(clickListener);
		listView.setAdapter(mListAdapter);
	}

	private final class ClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			// 列表位置换算成请求类型
			if (position > 0) {
				// Rows 0, 1 and 2 become types 0, 2 and 3; type 1 is never produced from this
				// menu.
				position++;
			}

			TransferHttpRequest transferRequest = new TransferHttpRequest(position);
			Intent intent = new Intent();

			intent.setClass(GLOBAL_CONTEXT, B25_inMoneyPeopleListAct.class);

			// A false flag makes later screens, such as province selection, show the
			// payee-management title instead of the transfer title.
			transferRequest.setFlag(false);
			// The payer is whoever is stored under the "username" preference key at tap time.
			transferRequest.setPayer_username(SharedPreferencesUtil.getString(
					getApplicationContext(),
					"username"));

			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			// The class object itself is sent, naming this menu as the screen to come back to
			// after the flow finishes.
			intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面",
					B25_firstAct.class);

			startActivity(intent);

		}

	}

	private final class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mString01.length;
		}

		@Override
		public Object getItem(int position) {
			// Items are never looked up; the click handler works from the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final ViewHolder vh;

			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.b25_in_money_people_list_item, null);

				vh = new ViewHolder();
				vh.mTopTextView = (TextView) convertView.findViewById(
						R.id.app_listitem_top_tv);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// Each row's text comes straight from mString01 at the same index.
			vh.mTopTextView.setText(mString01[position]);

			return convertView;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}

	}
}
