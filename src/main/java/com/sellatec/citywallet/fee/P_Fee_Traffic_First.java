/*
 * Collects a traffic violation query and sends it through P_PayHandler, then opens the result
 * screen. Spinner one picks the query kind, and the entered text is sent as a plate number, a
 * driving licence number or a decision document number. For plates only, spinner two picks the
 * plate type. The reply comes back in httpCallback, which stores the parsed data in the shared
 * bean. The two list queries then open P_Fee_Traffic_History, and the decision number query opens
 * P_Fee_Traffic_Detail.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.util.ZYActUtil;

/*
 * 违章查询 
 */
public class P_Fee_Traffic_First extends AT_AppFrameAct  {

	/**
	 * Built with this activity, whose httpCallback receives the replies.
	 */
	private P_PayHandler mPayHandler;
	private Button mButton;
	private EditText mEditText;
	/**
	 * The order must match the queryType values: 0 plate, 1 licence, 2 decision number.
	 */
	private String mTypes[] = new String[] { "车牌号", "驾驶证号", "处罚决定书编号" };
	private Spinner mSpinner1;
	private Spinner mSpinner2;
	private ArrayAdapter<String> adapter1;
	private ArrayAdapter<String> adapter2;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	/**
	 * Set from spinner one's position and starts at 0, which matches the spinner's first entry.
	 */
	private int queryType = 0;
	/**
	 * Container of the plate type spinner; it is shown only for plate queries.
	 */
	private LinearLayout type2;
	/**
	 * Plate type labels; selection indexes this array, and the chosen label is turned into a card
	 * type by ZYActUtil.getPapers.
	 */
	private String mTypes2[] = new String[] { "大型汽车", "小型汽车", "使馆汽车", "领馆汽车",
			"境外汽车", "外籍汽车", "普通摩托车", "轻便摩托车", "使馆摩托车", "领馆摩托车", "境外摩托车",
			"外籍摩托车", "低速车", "拖拉机", "挂车", "教练汽车", "教练摩托车", "试验汽车", "试验摩托车",
			"临时入境汽车", "临时入境摩托车", "临时行驶车", "警用汽车", "警用摩托", "原农机号牌",
			"香港入出境车", "澳门入出境车", "武警号牌", "军队号牌", "无号牌", "假号牌", "挪用号牌", "其他号牌" };
	private int selection = 0;

	public P_Fee_Traffic_First() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_traffic);
		mPayHandler = new P_PayHandler(this, this);
		payRequiredFeeBean = (P_PayRequiredFeeBean) getIntent()
				.getSerializableExtra("社区参数bean");
		initView();
	}


	private void initView() {
		// One listener serves the button and both spinners; onItemSelected tells the spinners
		// apart by view id.
		ClickListener l = new ClickListener();
		mButton = (Button) findViewById(R.id.p_pay_traffic_query_next);
		mEditText = (EditText) findViewById(R.id.p_pay_traffic_query_et);
		mSpinner1 = (Spinner) findViewById(R.id.p_pay_traffic_query_spinner1);
		mSpinner2 = (Spinner) findViewById(R.id.p_pay_traffic_query_spinner2);
		mSpinner1.setOnItemSelectedListener(l);

		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner1.setAdapter(adapter1);

		type2 = (LinearLayout) findViewById(R.id.type2);
		adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner2.setAdapter(adapter2);
		mSpinner2.setOnItemSelectedListener(l);
		mButton.setOnClickListener(l);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private class ClickListener implements View.OnClickListener,
			AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			
			String id_no =mEditText.getText().toString().trim();

			// An empty entry gets a toast naming the field that matches the current queryType, and
			// no request is sent.
			if (StringUtils.isEmptyEditText(mEditText))
			{
				if (queryType == 0) {
					_setShowToast("请输入正确的车牌号");
				} else if (1 == queryType) {
					_setShowToast("请输入正确的驾驶证号");
				} else if (2 == queryType) {
					_setShowToast("请输入正确的处罚决定书编号");
				}

			} else {

				// The card type is computed for every query, but only cardquery uses it. For
				// example, with selection 1 the label "小型汽车" is converted and sent with the plate
				// text.
				String cardType = ZYActUtil.getPapers(P_Fee_Traffic_First.this, mTypes2[selection], "bill_payment_traffic", false);
				if (queryType == 0) {
					
					mPayHandler.cardquery(cardType, id_no);

				} else if (1 == queryType) {

					mPayHandler.driverquery(id_no);

				} else if (2 == queryType) {

					mPayHandler.queryjc(id_no);

				}

			}

		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			// Spinner one changes the hint and the plate type row visibility; any other spinner
			// only records the plate type index.
			if (parent.getId() == R.id.p_pay_traffic_query_spinner1) {
				if (position == 0) {

					type2.setVisibility(View.VISIBLE);
					mEditText.setHint("请输入车牌号");

				} else if (1 == position) {
					type2.setVisibility(View.GONE);
					mEditText.setHint("请输入驾驶证号");

				} else if (2 == position) {
					type2.setVisibility(View.GONE);
					mEditText.setHint("请输入处罚决定书编号");
				}

				// Valid because mTypes order equals the queryType codes.
				queryType = position;

			} else {

				selection = position;
			}

		}

		/**
		 * Leaves the previous queryType and selection unchanged.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	@Override
	public void httpCallback(final String reqUrl, final String data) {
		// The incoming intent is reused, so its extras go forward with the updated bean.
		Intent intent = getIntent();
		// Plate and licence replies are parsed the same way, but each with its own record-count
		// key, and both lead to the history list. A decision number reply is one record and leads
		// straight to the detail screen.
		if (Constantparams.method_cardquery.equals(reqUrl)) {

			Traffic_InfoBean info = CityJsonUtil.getTrafficInfo(data, "JCC006_RecNum");
			intent.setClass(P_Fee_Traffic_First.this,P_Fee_Traffic_History.class);
			payRequiredFeeBean.setTraffic_InfoBean(info);
		} else if (Constantparams.method_driverquery.equals(reqUrl)) {

			Traffic_InfoBean info = CityJsonUtil.getTrafficInfo(data, "JCC005_RecNum");
			intent.setClass(P_Fee_Traffic_First.this,P_Fee_Traffic_History.class);
			payRequiredFeeBean.setTraffic_InfoBean(info);
		} else if (Constantparams.method_queryjc.equals(reqUrl)) {

			Traffic_ItemBean detail = CityJsonUtil.getTrafficDetail(data);
			intent.setClass(P_Fee_Traffic_First.this, P_Fee_Traffic_Detail.class);
			payRequiredFeeBean.setTrafficFee(detail);
		}

		// This runs for every callback; when reqUrl matches none of the three methods, the intent
		// keeps the class it already had.
		intent.putExtra("社区参数bean", payRequiredFeeBean);
		startActivity(intent);

	}

}
