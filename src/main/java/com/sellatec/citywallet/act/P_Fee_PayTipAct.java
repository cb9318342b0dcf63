/*
 * Shows a fixed tip layout under the title 温馨提示; it does nothing beyond inflating the layout and
 * setting the header.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

/**
 * 生活缴费里"即将开通"的费项 (上排图标) 的提示页: 该业务尚未开通.
 */
public class P_Fee_PayTipAct extends AppFrameAct {

	public P_Fee_PayTipAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_pay_tip);
		_setHeaderTitle("温馨提示");
	}
}
