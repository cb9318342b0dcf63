package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellatec.citywallet.R;

/**
 * 预约: the two things that can be booked (yacht, golf); each opens Reserve_DiatalAct with its
 * pictures (reserve_selectButton 0: yacht, 1: golf).
 */
public class Reserve_MainAct extends AT_AppFrameAct {

	public Reserve_MainAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_main_act);
		_setHeaderTitle("预约");
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Reserve_MainAct.this, Reserve_DiatalAct.class);
				// Any id other than layout01 counts as golf (1), so a third button would open golf
				// too.
				intent.putExtra("reserve_selectButton", v.getId() == R.id.reserve_main_layout01 ? 0 : 1);
				startActivity(intent);
			}
		};
		findViewById(R.id.reserve_main_layout01).setOnClickListener(listener);
		findViewById(R.id.reserve_main_layout02).setOnClickListener(listener);
	}
}
