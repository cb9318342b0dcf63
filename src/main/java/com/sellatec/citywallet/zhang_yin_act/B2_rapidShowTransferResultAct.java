/*
 * Shows a finished transfer as a list of label and value rows, built from the request and fee
 * objects passed in the launching Intent's extras. onCreate sets up the inflater and layout, then
 * initData fills the inner adapter before initView attaches it to the list, so the rows exist
 * before the list first asks for them. The left button returns to one of two start screens, chosen
 * by the request's flag. The next button forwards the request to the query screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

/**
 * 展示转账结果
 */
public class B2_rapidShowTransferResultAct extends AppFrameAct {
	private LayoutInflater mInflater;
	private ListAdapter mListAdapter;
	/** 转账时，发往服务器的参数集 */
	private TransferHttpRequest mParam;
	/** 手续费 */
	private CBTransferfee cbTransferfee;

	public B2_rapidShowTransferResultAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflater must be set before the list is shown, because getView uses it to create new
		// rows.
		this.mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.b2_show_transfer_result);
		initData();
		initView();
	}

	private void initData() {
		// The extras are read with the same Chinese keys the sending screen uses. If either one is
		// missing, refreshAdapter throws when it dereferences mParam or cbTransferfee.
		this.mParam = (TransferHttpRequest) getIntent().getSerializableExtra("转账时，发往服务器的参数集");
		this.cbTransferfee = (CBTransferfee) getIntent().getSerializableExtra("手续费");
		mListAdapter = new ListAdapter();
		refreshAdapter();
	}

	private void refreshAdapter() {
		ListAdapter adapter = this.mListAdapter;
		// String.valueOf turns a null field into the text "null" instead of throwing. The fee and
		// currency rows below pass their values through unchanged.
		adapter.addData("手机银行流水号", new StringBuilder(String.valueOf(this.mParam.getTransaction_id())).toString());
		adapter.addData("付款账户", new StringBuilder(String.valueOf(ZYActUtil.getSplitCard(this.mParam.getPayer_account()))).toString());
		adapter.addData("转账金额", new StringBuilder(String.valueOf(this.mParam.getMoney())).toString());
		adapter.addData("手续费", this.cbTransferfee.getPoundage());
		adapter.addData("币种", this.mParam.getPb().getCurrency());
		adapter.addData("收款账户", new StringBuilder(String.valueOf(ZYActUtil.getSplitCard(this.mParam.getInMoneyPeople().getPayee_account()))).toString());
		adapter.addData("收款人户名", new StringBuilder(String.valueOf(this.mParam.getInMoneyPeople().getUsername())).toString());
		adapter.addData("收款人账户开户行", new StringBuilder(String.valueOf(this.mParam.getInMoneyPeople().getBranch_name())).toString());
		adapter.addData("交易日期", new StringBuilder(String.valueOf(this.mParam.getResponse().getTransaction_date())).toString());
		// The result row is fixed text and is not read from the response.
		adapter.addData("交易结果", "交易成功");
		
	}

	private final class ListAdapter extends BaseAdapter {
		final ArrayList<KeyValue> dataList = new ArrayList();

		public ListAdapter() {
		}

		public void addData(String key, String value) {
			this.dataList.add(new KeyValue(key, value));
		}

		public int getCount() {
			if (this.dataList.size() > 0) {
				return this.dataList.size();
			}
			return 0;
		}

		public Object getItem(int position) {
			return this.dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			KeyValue kv = dataList.get(position);
			// A recycled row is reused when the list supplies one, and a new row is inflated only
			// when convertView is null. Both text views are set on every call, so a reused row
			// never keeps the previous pair.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.app_listitem04, null);
			}
			TextView txt = (TextView) convertView.findViewById(R.id.key);
			txt.setText(kv.key);
			TextView txt1 = (TextView) convertView.findViewById(R.id.value);
			txt1.setText(kv.value);
			return convertView;
		}

		private final class KeyValue {
			String key = "";
			String value = "";

			public KeyValue(String k, String v) {
				this.key = k;
				this.value = v;
			}

		}
	}

	private void initView() {
		_setContentTitle("转账汇款");
		_setLeftBackGone();
		
		ClickListener l = new ClickListener();
		_setLeftBtnListener("返    回", l);
		

		ListView listView = (ListView) findViewById(R.id.app_listview);
		listView.setAdapter(mListAdapter);

		findViewById(R.id.b2_show_transfer_result_next_btn)
		// 下一步
		.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reusing the incoming Intent carries all of its original extras, including the
				// fee, to the query screen along with mParam.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B2_TranQueryAct.class);
				intent.putExtra("转账时，发往服务器的参数集", mParam);
				startActivity(intent);
			}
		});
	}

	private final class ClickListener implements View.OnClickListener {
		private ClickListener() {
		}

		public void onClick(View v) {
			// A true flag leads to B2_firstAct, otherwise to B25_firstAct. FLAG_ACTIVITY_CLEAR_TOP
			// removes the activities above that screen if it is already in the task.
			if(mParam.isFlag()){
				Intent intent = new Intent(GLOBAL_CONTEXT, B2_firstAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else{
				Intent intent = new Intent(GLOBAL_CONTEXT, B25_firstAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

}
