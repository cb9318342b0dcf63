/*
 * Lists the payer name and id number for each row of the validity result the previous screen
 * stored in the bean, with no click handling. P_FeeYBao_CityFirstAct opens it when its is_member
 * is "1". getData must run before initView, because the adapter reads mLists while laying out
 * rows.
 */
package com.sellatec.citywallet.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoRow;
import com.sellatec.citywallet.util.ActUtil;

import java.util.ArrayList;

public class P_FeeYBao_CityXinXiAct extends AT_AppFrameAct {
	private ListView mListView;
	private Intent intent;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private ArrayList<YBaoRow> mLists;

	public P_FeeYBao_CityXinXiAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_yb_city_listview_xinxi);
		getData();
		initView();
	}

	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
		// The bean must carry a validity result; its list is shown as is.
		mLists=payRequiredFeeBean.getBaoValidtime().getList();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.p_pay_yb_city_listview);
		mListView.setAdapter(new ListAdapter(this));
	}

	private final class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		private final class ViewHolder {
			TextView mTop;
			TextView mButton;
		}

		@Override
		public int getCount() {
			// Yields the list size, so an empty list gives zero rows.
			return mLists.size() > 0 ? mLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mLists != null ? mLists.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; nothing here reads ids.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder;
			// Without a recycled row, one is inflated and its two TextViews are cached in a
			// ViewHolder tag so that reuse skips findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.p_pay_yb_city_listview_item_xinxi, null);
				mViewHolder = new ViewHolder();
				mViewHolder.mTop = (TextView) convertView
						.findViewById(R.id.p_pay_yb_city_item_name);
				mViewHolder.mButton = (TextView) convertView
						.findViewById(R.id.p_pay_yb_city_item_number);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			// The name passes through ActUtil.setName before display, while the id number is shown
			// as stored.
			mViewHolder.mTop.setText(ActUtil.setName(mLists.get(position)
					.getPayer_name()));
			mViewHolder.mButton.setText(mLists.get(position).getId_no());
			return convertView;
		}
	}
}
