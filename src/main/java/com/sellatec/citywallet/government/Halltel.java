/*
 * Shows a phone number and, when it is tapped, hands that number to whichever app handles tel:
 * links. The URI is built from the text view's current contents.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class Halltel extends SMallAppFrameAct {
	TextView phonenum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halltel_act);
		_setHeaderTitle("爱长春");
		init();
	}

	private void init() {
		phonenum = (TextView) findViewById(R.id.phonenum);
		phonenum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
				// than placing the call. The text is appended unchanged.
				Intent phoneIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("tel:" + phonenum.getText()));
				startActivity(phoneIntent);
			}
		});
	}
}
