/*
 * Shows the about page inside the mall frame activity with a header title, and closes it when the
 * commit button is tapped.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class AboutMe extends SMallAppFrameAct {
	private Button ok_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setHeaderTitle("关于我们");
		setContentView(R.layout.about_me);
		ok_btn=(Button)findViewById(R.id.commitBtn);
		ok_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			} 
		});
	}
}
