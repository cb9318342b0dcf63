/*
 * Shows the details of one transfer record, taken from the TransferHttpRequest that
 * B2_TranQueryAct passes in the intent. getList pairs ten fixed labels with the record's fields,
 * and getSecondViews renders each pair as an inflated row followed by a 1-pixel grey divider. The
 * amount and fee values are drawn in blue.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.DetailQuery;
import com.sellatec.citywallet.bean.KeyValue;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

/**
 * @ClassName: B2_TranQueryResultAct
 */
public final class B2_TranQueryResultAct extends AppFrameAct {
	private LayoutInflater mInflater; // 布局装载器

	private TransferHttpRequest mParam;
	private DetailQuery detailQuery;

	public B2_TranQueryResultAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b2_tran_query_result);
		this._setHeaderTitle("转账交易详细");
		// initData must run first, because initView reads detailQuery, which initData sets.
		initData();
		initView();
	}

	/** 初始数据 */
	private void initData() {
		mInflater = LayoutInflater.from(this);
		// The key matches the one B2_TranQueryAct uses when it puts the parameter object with the
		// tapped record.
		mParam = (TransferHttpRequest) getIntent().getSerializableExtra(
				"转账时，发往服务器的参数集");
		detailQuery = mParam.getDetailQuery();
	}

	/** 初始化控件 */
	private void initView() {
		ArrayList<KeyValue> arrayList = getList(detailQuery);
		final LinearLayout mLl = (LinearLayout) findViewById(R.id.b2_tran_query_result_layout);
		getSecondViews(mLl, arrayList);
	}

	/** 获取数据显示到每一个条目里 */
	private void getSecondViews(LinearLayout layout, ArrayList<KeyValue> list) {
		// Existing children are cleared, so calling this again rebuilds the rows instead of adding
		// duplicates.
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View view = mInflater.inflate(R.layout.p_fee_input_password_item,
					null);
			TextView left = (TextView) view
					.findViewById(R.id.fee_input_password_item_left);

			TextView right = (TextView) view
					.findViewById(R.id.fee_input_password_item_right);

			layout.addView(view);

			// A 1-pixel-high, full-width grey divider is added after every row, including the last
			// one.
			View line = new View(getApplicationContext());
			line.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 1));
			line.setBackgroundColor(Color.parseColor("#bfbfbf"));
			layout.addView(line);
			left.setText(list.get(i).getLift());
			right.setText(list.get(i).getRight());
			if (list.get(i).isColor()) {
				right.setTextColor(Color.parseColor("#0077ad"));
			}
		}
	}

	/** 数据是固定的 */
	private ArrayList<KeyValue> getList(DetailQuery dq) {
		ArrayList<KeyValue> list = new ArrayList<KeyValue>();
		// strLeft and strRight are parallel arrays of ten entries, and index i pairs a label with
		// its value. Both money values are formatted by ZYActUtil.format and prefixed with ￥.
		String[] strLeft = { "付款账号:", "付  款  人:", "交易日期:", "转账金额:", "收款方账号:",
				"收款人姓名:", "用途:", "手  续  费:", "交易状态:", "交易类型:" };
		String payer_money = "￥" + ZYActUtil.format(dq.getPayer_money());
		String formalities = "￥" + ZYActUtil.format(dq.getFormalities());
		String[] strRight = { dq.getPayer_account(), dq.getPayer_name(),
				dq.getPayer_time(), payer_money, dq.getPayee_account(),
				dq.getPayee_name(), dq.getPayee_resume(), formalities,
				dq.getPayee_status(), dq.getPayee_describe() };
		for (int i = 0; i < strLeft.length; i++) {
			KeyValue keyValue = new KeyValue();
			keyValue.setLift(strLeft[i]);
			keyValue.setRight(strRight[i]);
			// Indices 3 and 7 are the transfer amount and the fee, the rows that getSecondViews
			// draws in blue.
			if (i == (3) || i == (7)) {
				keyValue.setColor(true);
			}
			list.add(keyValue);
		}
		return list;
	}
}
