/*
 * Shows the user's points, taken from the launching intent's "myPoint" string extra, under the "my
 * points" header.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.widget.TextView;

import com.ih.mallstore.R;

public class SGoods_UserPoint extends SMallAppFrameAct {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_userpoint);
		_setHeaderTitle("我的积分");
		init();
	}

	private void init() {
		TextView myPoint = (TextView) findViewById(R.id.myPoint);
		// If the extra is missing, getStringExtra returns null and the TextView shows empty text.
		myPoint.setText(getIntent().getStringExtra("myPoint"));
	}
	
}
