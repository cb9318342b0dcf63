/*
 * Shows the details of one balance as label and value rows, with a single confirm button that
 * closes the screen. The balance comes from the pb field of the AccountBean in the launch intent,
 * which the list screen sets before starting this one. initData fills a key/value adapter once,
 * before initView attaches it to the list, so no rows are added after display. Deposit type id
 * "01" gets an available balance row, while other types get term, due date and rollover rows when
 * a period is present; both end with the formatted interest rate.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

public final class B1_showBalanceQueryResultAct extends AppFrameAct {

	private AccountBean mBean;
	private LayoutInflater mInflater;
	private ListAdapter mAdapter;
	private PalmAccountBalance mPb;

	public B1_showBalanceQueryResultAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pta_operation_result);
		// getView inflates rows through this inflater, so it is set before initData and initView
		// run.
		mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initData();
		initView();
	}

	private void initData() {
		mBean = (AccountBean) this.getIntent().getSerializableExtra(
				"AccountBean");
		// The adapter must exist before refreshAdapter adds rows to it.
		mAdapter = new ListAdapter();
		refreshAdapter();
	}

	private void refreshAdapter() {
		mPb = mBean.getPb();
		String money = mPb.getInterest_rate();
		if (!"".equals(money)) {           
			if (money.contains(".")) {   
                String[] rate = money.split("\\.");   
                String str = rate[1];   
                if (str.length() > 2) {   
                    str = str.substring(0, 2);   
                    money = String.valueOf(rate[0]) + "."   
                            + str;   
                }   
                double cmoney =Double.valueOf(money);
                ZYActUtil.twoDecimal(cmoney);
            }   
		}
		
		// Both branches begin with the same six rows; only type "01" adds the available balance.
		if (mPb.getDeposit_type_id().equals("01")) {
			mAdapter.addData("子账户序号",
					String.valueOf(mPb.getSub_account()) );
			mAdapter.addData("币种", String.valueOf(mPb.getCurrency()));
			mAdapter.addData("子账户类型", mPb.getDeposit_type());
			mAdapter.addData("钞汇标志", ZYActUtil.getPapers(getApplicationContext(), mPb.getCash_remit(), "cach_remit", true));
			mAdapter.addData("当前余额",
					String.valueOf(ZYActUtil.format(mPb.getBalance())));
			mAdapter.addData("开户日期", String.valueOf(mPb.getOpen_date()));
			mAdapter.addData("可用余额",
					String.valueOf(ZYActUtil.format(mPb.getAvailable_balance())));
			mAdapter.addData("利率", changeField(mPb));
		} else {
			mAdapter.addData("子账户序号",
					String.valueOf(mPb.getSub_account()) );
			mAdapter.addData("币种", String.valueOf(mPb.getCurrency()));
			mAdapter.addData("子账户类型", mPb.getDeposit_type());
			mAdapter.addData("钞汇标志", ZYActUtil.getPapers(getApplicationContext(), mPb.getCash_remit(), "cach_remit", true));
			mAdapter.addData("当前余额",
					String.valueOf(ZYActUtil.format(mPb.getBalance())));
			mAdapter.addData("开户日期", String.valueOf(mPb.getOpen_date()));
			// "".trim() is the empty string, so the term rows appear only when the period has
			// text.
			if (!mPb.getPeriod().equals("".trim())) {
				mAdapter.addData("存期", String.valueOf(mPb.getPeriod()));
			    mAdapter.addData("到期日期 ", String.valueOf(mPb.getDue_date()));
			    mAdapter.addData("到期转存", changeRede(mPb));
			}

			mAdapter.addData("利率", changeField(mPb));
		}
	}

	/**
	 * Formats the rate as a percent string: empty gives "", "3" gives "3.00%", "3.5" gives
	 * "3.500%", "3.25" gives "3.250%", and "3.12345" is cut, not rounded, to "3.123%".
	 */
	private String changeField(PalmAccountBalance mPb) {
    	StringBuilder number= new StringBuilder();
    	if ("".equals(mPb.getInterest_rate())){
    		number = number.append("");
    	} else if (mPb.getInterest_rate().contains(".")) {
    		String[] list = mPb.getInterest_rate().split("\\.");
    		String num = list[1];
    		// Three or more decimals keep only the first three digits, while shorter fractions are
    		// padded with zeros to three.
    		if (num.length() >= 3) {
    			number =number.append(list[0] + "." + num.substring(0, 3) + "%");
    			LogUtil.i("DemoTest", "interest_rate----->" + number);
    		} else if (num.length() == 2) {
    			number = number.append(mPb.getInterest_rate() + "0%");
    		} else if (num.length()==1) {
    			number = number.append(mPb.getInterest_rate()+"00%");
    		}
    	}else {
    		number = number.append(mPb.getInterest_rate() + ".00%");
		}
    	return number.toString();
    }
	/**
	 * Redeposit "1" shows 是 (yes); any other value shows 否 (no).
	 */
	private String changeRede(PalmAccountBalance mPb) {
		StringBuilder red=new StringBuilder();
		if (mPb.getRedeposit().equals("1")) {
			red=red.append("是");
		} else {
			red=red.append("否");
		}
		return red.toString();
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener listener = new ClickListener();
		_setLeftBtnListener("确     定", listener);
		ListView listView = (ListView) findViewById(R.id.app_listview);
		// The transfer_failure_succeess view of the shared result layout is hidden, leaving only
		// the field list.
		findViewById(R.id.transfer_failure_succeess).setVisibility(View.GONE);

		listView.setAdapter(mAdapter);
	}

	private final class ListAdapter extends BaseAdapter {
		final ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();

		public void addData(String k, String v) {
			dataList.add(new KeyValue(k, v));
		}

		@Override
		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			// Rows reuse convertView when it is given, but both TextViews are looked up again on
			// every call.
			if (convertView == null) {
				v = mInflater.inflate(R.layout.app_listitem04, null);
			} else {
				v = convertView;
			}
			KeyValue value = dataList.get(position);
			TextView key = (TextView) v.findViewById(R.id.key);
			key.setText(value.k);
			TextView value2 = (TextView) v.findViewById(R.id.value);
			value2.setText(value.v);
			return v;
		}

		private final class KeyValue {
			String k;
			String v;

			public KeyValue(final String key, final String value) {
				k = key;
				v = value;
			}
		}
	}

	private final class ClickListener implements
			android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Confirm just closes this screen, returning to the previous one.
			finish();
		}
	}
}
