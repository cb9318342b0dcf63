/*
 * Shows the service agreement screen by setting the hint layout and the header title.
 */
package com.ih.mallstore.act;

import android.os.Bundle;

import com.ih.mallstore.R;

public class SC_HintAct extends SMallAppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_center_hint);
		initView();
	}

	private void initView(){
		
		_setHeaderTitle("服务协议");
	}
}
