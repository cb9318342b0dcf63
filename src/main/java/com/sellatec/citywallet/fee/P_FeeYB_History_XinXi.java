/*
 * Lists the rows of the validity result carried in the intent's bean, showing payer name and id
 * number for each. Tapping a row asks the pay handler for that row user number's bill, using the
 * bean's bill type. When the reply reaches httpCallback, the parsed bill is stored on the same
 * bean, and the incoming intent is reused to open P_FeeYB_HistoryQuery. getData must run before
 * initView, because the adapter and the click listener both read mLists and payRequiredFeeBean.
 */
package com.sellatec.citywallet.fee;

import android.content.Context;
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
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoMedical;
import com.sellatec.citywallet.bean.YBaoRow;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;

import java.util.ArrayList;

public final class P_FeeYB_History_XinXi extends AT_AppFrameAct {
	private ListView mListView;
	private P_PayHandler mPayHandler;
	private Intent intent;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private ArrayList<YBaoRow> mLists;

	public P_FeeYB_History_XinXi() {
		super(1);
		// Built in the constructor so the handler already exists before any row click can issue a
		// query.
		mPayHandler = new P_PayHandler(P_FeeYB_History_XinXi.this, this);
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
		// The bean must already hold a validity result from the previous screen, so the rows shown
		// are exactly the list stored there.
		mLists=payRequiredFeeBean.getBaoValidtime().getList();
	}

	private void initView() {
		ClickListener l=new ClickListener();
		mListView = (ListView) findViewById(R.id.p_pay_yb_city_listview);
		mListView.setAdapter(new ListAdapter(this));
		mListView.setOnItemClickListener(l);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			// If parsing throws any of the three exceptions, the method ends without opening a
			// screen. On success the bill joins the bean, so the next screen reads both the row
			// list and the bill from one extra.
			YBaoMedical yBaoMedical=CityJsonUtil.queryMedicalInsuranceBill(result);
			payRequiredFeeBean.setBaoMedical(yBaoMedical);
			// Reusing the incoming intent keeps its other extras; only the target class and the
			// bean extra change.
			intent.setClass(this, P_FeeYB_HistoryQuery.class);
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		} catch (GlbsHttpRequestFailureException | 
				GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
		}
		
	}

	private final class ClickListener implements
	AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes mLists directly, which matches the row that getView drew from
			// mLists.get(position). The constant id from getItemId plays no part.
			String user_no=mLists.get(position).getUser_no();
			mPayHandler.queryMedicalInsuranceBill(user_no, payRequiredFeeBean.getBill_type());
		}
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
			// Every row reports id 0, so rows are looked up by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder;
			// A null convertView means no recycled row is available. One is inflated, and its two
			// TextViews are cached in a ViewHolder tag so that later recycled rows skip
			// findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.p_pay_yb_history_listview_item_xinxi, null);
				mViewHolder = new ViewHolder();
				mViewHolder.mTop = (TextView) convertView
						.findViewById(R.id.p_pay_yb_history_item_name);
				mViewHolder.mButton = (TextView) convertView
						.findViewById(R.id.p_pay_yb_history_item_number);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			// The name goes through ActUtil.setName before display, while the id number is shown
			// as stored.
			mViewHolder.mTop.setText(ActUtil.setName(mLists.get(position).getPayer_name()));
			mViewHolder.mButton.setText(mLists.get(position).getId_no());
			return convertView;
		}
	}
}
