/*
 * Takes the branch name the user types, stores it in the payee inside the transfer request, and
 * forwards the request to branch selection when the "下一步" button is pressed. The title depends on
 * the request's flag, as on the other payee pages.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.TextWatcherListener;

public final class B25_bank2InputBranchnameAct extends AppFrameAct {
	/** 输入的支行名称 */
	private EditText mBranchNameEt;
	/** 当转账时，发往服务器的参数集 */
	private TransferHttpRequest transferRequest;

	public B25_bank2InputBranchnameAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pta_payee_manage_other_search);
		ActUtil.addActivity(this, false);
		initDate();
		initView();
	}

	private void initDate() {
		transferRequest = (TransferHttpRequest) getIntent().getSerializableExtra(
				"转账时，发往服务器的参数集");
	}

	private void initView() {
		final ClickListener l = new ClickListener();
		// The only click handler is attached to the left title button, so onClick has no need to
		// check which view was tapped.
		_setLeftBtnListener("下一步", l);
		if (transferRequest.isFlag()) {
			_setContentTitle("转账汇款");
		} else {
			_setContentTitle("收款人管理");
		}
		mBranchNameEt = (EditText) findViewById(R.id.bank_search_et);
		/* 支行名称的输入监听 */
		mBranchNameEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
	}

	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			final Intent intent = getIntent();
			final String branch_name = mBranchNameEt.getText().toString();
			// The name is stored exactly as typed, including an empty string, because nothing
			// checks it before the page is opened. It also assumes the request already holds a
			// payee.
			transferRequest.getInMoneyPeople().setBranch_name(branch_name);
			// The starting intent is reused, and its request extra is replaced with the updated
			// copy.
			intent.putExtra("转账时，发往服务器的参数集", transferRequest);
			intent.setClass(GLOBAL_CONTEXT, B25_bank2SelectBranchAct.class);
			startActivity(intent);
		}
	}

}
