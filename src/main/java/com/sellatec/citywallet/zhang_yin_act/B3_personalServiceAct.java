/*
 * Offers a three-item service menu. name and mActivityArr are parallel by index, and
 * onStartActivity tags each launch with a new PalmAccountBalance whose transfar is the tapped
 * name. The two transfer entries open the same account picker, which branches on that text.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellatec.citywallet.bean.PalmAccountBalance;

public final class B3_personalServiceAct extends AppListAct {
	private static final String mTitle = "理财服务";

	/**
	 * Order and length must match mActivityArr; index pairs a label with its target.
	 */
	private static final String name[] = { "活期转定期", "定期转活期", "增利账户"};

	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity> mActivityArr[] = (Class<? extends Activity>[]) new Class<?>[] {
			B3_selectOutAccountAct.class, // 活期转定期
			B3_selectOutAccountAct.class, // 定期转活期
			B3_ZLZFfirstAct.class // 增利账户
			};

	public B3_personalServiceAct() {
		super(null, mActivityArr, mTitle, true, name);
	}

	@Override
	protected void onStartActivity(int index, Intent it) {
		PalmAccountBalance palmAccountBalance = new PalmAccountBalance();
		palmAccountBalance.setTransfar(name[index]);

		it.putExtra("PalmAccountBalance", palmAccountBalance);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this._setContentTitle(mTitle);
	}
}
