/*
 * A form that sends one new invoice title. The button checks the field is not empty, showing a
 * toast if it is, and otherwise calls addTitle with the raw text. Any reply closes the screen, and
 * the listing screen then reloads its titles in onResume.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.PayTheBillHandler;
import com.sellatec.citywallet.util.StringUtils;

public class Center_InvoiceAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "登陆";
	private EditText mAddrEt;
	private PayTheBillHandler mShippingHandler = new PayTheBillHandler(this,
			this);

	public Center_InvoiceAddAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_invoice_add_act);
		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mAddrEt = (EditText) findViewById(R.id.at_shipping_add_et_username_value);
		findViewById(R.id.at_shipping_add_btn_add).setOnClickListener(listener);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Finishes on any reply, whatever its URL or result.
		finish();
	}

	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_shipping_add_btn_add: {
				if (StringUtils.isEmptyEditText(mAddrEt)) {
					_setShowToast("请输入发票抬头");
				} else {
					mShippingHandler.addTitle(mAddrEt.getText().toString());
				}

				break;
			}
			default:
				break;
			}
		}
	}
}
