/*
 * Shows, read-only, each row of the validity result passed in the intent's bean: payer name, pay
 * date, end date, formatted amount and a status icon. P_FeeYBao_CityFirstAct opens this screen
 * when its is_member is "0". getData pulls the list out of the bean before initView binds the
 * adapter, which reads mLists for every row. No clicks or network calls happen here.
 */
package com.sellatec.citywallet.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoRow;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;

public final class P_FeeYB_Query extends AppFrameAct {
	private ListView mListView;
	private Intent intent;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private ArrayList<YBaoRow> mLists;

	public P_FeeYB_Query() {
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
		// Requires the bean to carry a validity result; mLists is whatever list that result holds.
		mLists=payRequiredFeeBean.getBaoValidtime().getList();
	}

	private void initView() {
		// Shares its layout with the other list screens, but restyles it here with its own
		// background and divider.
		findViewById(R.id.p_pay_yb_city_layout).setBackgroundResource(R.drawable.b1_zui_jin_jiao_yi_bg_2x);
		mListView = (ListView) findViewById(R.id.p_pay_yb_city_listview);
		mListView.setDivider(getResources().getDrawable(R.drawable.notice_line));
		mListView.setAdapter(new ListAdapter(this));
	}

	private final class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		private final class ViewHolder {
			TextView mName;
			TextView mStart;
			TextView mEnd;
			TextView mMoney;
			TextView mStatu;
			ImageView img;
		}

		@Override
		public int getCount() {
			// Yields the list size, so an empty list shows no rows.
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
			// Without a recycled row, one is inflated and its six views are cached in a ViewHolder
			// tag; recycled rows reuse that tag instead of calling findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.p_pay_yb_query_item_act, null);
				mViewHolder = new ViewHolder();
				mViewHolder.mName = (TextView) convertView
						.findViewById(R.id.p_pay_yb_query_name);
				mViewHolder.mStart = (TextView) convertView
						.findViewById(R.id.p_pay_yb_query_start);
				mViewHolder.mEnd = (TextView) convertView
						.findViewById(R.id.p_pay_yb_query_end);
				mViewHolder.mMoney = (TextView) convertView
						.findViewById(R.id.p_pay_yb_query_money);
				mViewHolder.mStatu = (TextView) convertView
						.findViewById(R.id.p_pay_yb_query_statu);
				mViewHolder.img=(ImageView) convertView
						.findViewById(R.id.p_pay_yb_query_image);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			mViewHolder.mName.setText(ActUtil.setName(mLists.get(position).getPayer_name()));
			mViewHolder.mStart.setText(mLists.get(position).getPay_date());
			mViewHolder.mEnd.setText(mLists.get(position).getEnd_date());
			// The raw amount is formatted by ZYActUtil.format, and the currency sign is prefixed
			// afterwards.
			String money = ZYActUtil.format(mLists.get(position).getTran_amt());
			mViewHolder.mMoney.setText("￥" + money);
			// The status text is the same fixed label on every row, whatever getStatus returns;
			// only the icon below varies.
			mViewHolder.mStatu.setText("欠缴");
			// With the constant first in equals, a null status falls to the else branch and gets
			// the second icon instead of throwing.
			if("参保缴费".equals(mLists.get(position).getStatus()))
			{
				mViewHolder.img.setBackgroundResource(R.drawable.yb_tb_can_bao_jiaofei);
			}
			else {
				mViewHolder.img.setBackgroundResource(R.drawable.yb_tb_ting_bao_qianfei);
			}
			return convertView;
		}
	}
}
