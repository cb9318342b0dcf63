/*
 * Shows the three 增利账户 operations as a list built by AppListAct, pairing each label in name with
 * the activity at the same index in mActivityArr, and attaches a PalmAccountBalance to the intent
 * before the chosen screen starts.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellatec.citywallet.bean.PalmAccountBalance;

/**
 * 增利账户功能列表界面
 */
public final class B3_ZLZFfirstAct extends AppListAct {

	private static final String mTitle = "增利账户";
	private static final String[] name = new String[] { "活期转增利账户", "增利账户部分支取", "增利账户续存" };

	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] mActivityArr = new Class[] { B3_ZLZFHttpAct.class,
			B3_selectOutAccountAct.class, B3_selectOutAccountAct.class };

	public B3_ZLZFfirstAct() {
		super(null, mActivityArr, mTitle, true, name);
	}

	@Override
	protected void onStartActivity(int position, Intent intent) {

		PalmAccountBalance balance = new PalmAccountBalance();
		balance.setTransfar(name[position]);

		// Indexes 1 and 2 open the same B3_selectOutAccountAct, so the XUCUN flag set for index 2
		// (增利账户续存) is what tells that screen which operation it serves.
		if (2 == position) {
			balance.setXUCUN(true);
		}

		intent.putExtra("PalmAccountBalance", balance);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setContentTitle(mTitle);
	}

}
