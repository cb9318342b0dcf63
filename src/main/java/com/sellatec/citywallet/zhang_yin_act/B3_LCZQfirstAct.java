/*
 * Offers the two 零存整取 transfer types as a list whose entries both open B3_selectOutAccountAct.
 * Just before launching, onStartActivity attaches a new PalmAccountBalance labelled with the
 * tapped name.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellatec.citywallet.bean.PalmAccountBalance;

/**
 * @描述 零存整取交易类型选择
 */
public final class B3_LCZQfirstAct extends AppListAct {
	//标题
	private static final String mTitle = "零存整取";
	//交易类型名字
	private static final String[] name = new String[]{"活期转零存整取", "零存整取转活期"};
	//跳转
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] mActivityArr = new Class[]{B3_selectOutAccountAct.class,B3_selectOutAccountAct.class};
	
	public B3_LCZQfirstAct() {
		super(null, mActivityArr, mTitle, true,name);
	}
	
	@Override
	protected void onStartActivity(int position, Intent intent) {
		PalmAccountBalance bean = new PalmAccountBalance();
		// position indexes name, so name and mActivityArr must keep the same length and order.
		bean.setTransfar(name[position]);
		intent.putExtra("PalmAccountBalance", bean);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setContentTitle(mTitle);
	}
}
