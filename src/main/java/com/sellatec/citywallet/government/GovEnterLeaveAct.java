/*
 * Shows the entry and exit category screen: it inflates the layout, sets the header title and
 * attaches one shared ClickLister to the three row layouts. The listener reads the id of the
 * tapped view to tell the rows apart.
 */
package com.sellatec.citywallet.government;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class GovEnterLeaveAct extends SMallAppFrameAct {
	private RelativeLayout hongkong_lay, foreign_lay, delay_lay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.government_enterleave);
		initView();
		_setHeaderTitle("出入境");
	}
	private void initView() {
		hongkong_lay=(RelativeLayout) findViewById(R.id.hongkong_layout);
		foreign_lay=(RelativeLayout) findViewById(R.id.foreign_layout);
		delay_lay=(RelativeLayout) findViewById(R.id.delay_layout);
		ClickLister click = new ClickLister();
		hongkong_lay.setOnClickListener(click);
		foreign_lay.setOnClickListener(click);
		delay_lay.setOnClickListener(click);		
	}
	
	private void initData() {

	}
	private class ClickLister implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			
		}
	}
}
