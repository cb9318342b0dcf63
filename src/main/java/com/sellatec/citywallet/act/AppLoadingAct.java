package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;

import com.sellatec.citywallet.R;

/**
 * Screen of a module that isn't open yet (points, conduct, the hospitals without their own app, the
 * old home tiles): tells the user it is being built; the button goes back.
 */
public class AppLoadingAct extends AT_AppFrameAct {

	public AppLoadingAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_loading_act);
		_setHeaderTitle("敬请期待");
		findViewById(R.id.app_loading_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes only this screen, so the screen that opened it shows again.
				finish();
			}
		});
	}
}
