/*
 * Presents a two-entry menu whose entries both open F2_bankAtmAct and differ only by the type
 * extra added in onStartActivity: 5121 for the ATM entry and 5112 for the outlet entry, the same
 * codes the edit screen uses to choose its results list.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class F2_bankQueryAct extends AppListAct {
	private static final String mTitle = "网点商户";
	private static final String[] mBankQuerys = { "ATM分布", "网点分布" };
	private static final Class<? extends Activity>[] mActivityArr = new Class[] {
			F2_bankAtmAct.class, F2_bankAtmAct.class };

	public F2_bankQueryAct() {
		super(null, F2_bankQueryAct.mActivityArr, mTitle, true, mBankQuerys);
	}

	@Override
	protected void onStartActivity(int index, Intent intent) {
		switch (index) {
		case 0:
			intent.putExtra("type", 5121);
			break;

		case 1:
			intent.putExtra("type", 5112);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setContentTitle(mTitle);
	}
}
