/*
 * Collects an optional search keyword and forwards it, with the city id received from the
 * launching screen, to a results screen chosen by the integer type extra. onCreate reads the
 * extras before building the view because initView uses mType to pick the hint text. The Next
 * button then replaces city_name with the typed keyword and starts either the ATM list or the
 * outlet list.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.TextWatcherListener;

public final class F2_bankEditAct extends AppFrameAct {
	private TextView mTitleTv;
	private EditText mEditText;
	private String city_id, city_name;
	private int mType;

	public F2_bankEditAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_bank_query);
		getUpdata();
		initView();
	}

	private void getUpdata() {
		Intent intent = this.getIntent();
		// -1 is the fallback when no type is passed; it matches neither 5121 nor 5112, so Next
		// then starts nothing.
		mType = intent.getIntExtra("type", -1);
		city_id = intent.getStringExtra("city_id");
		city_name = intent.getStringExtra("city_name");
	}

	private void initView() {
		ClickLiener listener = new ClickLiener();
		mTitleTv = (TextView) findViewById(R.id.server_bank_query_title);
		mEditText = (EditText) findViewById(R.id.server_bank_query_et);
		mEditText.addTextChangedListener(new TextWatcherListener(
				getApplicationContext()));
		_setContentTitle("网点商户");
		findViewById(R.id.server_bank_query_next_btn).setOnClickListener(
				listener);

		// Only the outlet type gets the longer hint telling the user the keyword may be left
		// blank.
		if (mType == 5112) {
			mTitleTv.setText("输入机构名称或营业地址关键字可快速检索网点的分布，您也可以不输入，直接点击下一步");
		}
	}

	private final class ClickLiener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 下一步
			case R.id.server_bank_query_next_btn:
				// The incoming city_name is always discarded here: blank or whitespace-only input
				// becomes the empty string, and "  abc " is sent as "abc".
				String et = mEditText.getText().toString().trim();
				if (et.length() > 0) {
					city_name = et;
				} else {
					city_name = "";
				}
				// ATM 分布
				if (mType == 5121) {
					Intent intent = new Intent(F2_bankEditAct.this,
							F2_bankListAct.class);
					intent.putExtra("city_id", city_id);
					intent.putExtra("city_name", city_name);
					startActivity(intent);
				}
				// 网点分布
				if (mType == 5112) {
					Intent intent = new Intent(F2_bankEditAct.this,
							F2_netBankListAct.class);
					intent.putExtra("city_id", city_id);
					intent.putExtra("city_name", city_name);
					startActivity(intent);
				}

				break;
			default:
				break;
			}
		}
	}
}
