/*
 * Shows the top government-services menu with five category rows. One ClickLister instance is
 * attached to every row and dispatches on the tapped view's id. Each branch starts
 * GovCommonListAct with that category's type code and the header title it should show, using the
 * key constants GovCommonListAct defines.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class GovernmentAct extends SMallAppFrameAct {
	private RelativeLayout enterLeave, job, traffic, socil_secruity, house;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.government_main);
		initView();
		_setHeaderTitle("爱长春");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items and skips super; returning true still lets the empty options menu be
		// shown.
		return true;
	}

	private void initView() {
		enterLeave = (RelativeLayout) findViewById(R.id.enter_leave_layout);
		job = (RelativeLayout) findViewById(R.id.job_layout);
		traffic = (RelativeLayout) findViewById(R.id.traffic_layout);
		socil_secruity = (RelativeLayout) findViewById(R.id.social_security_layout);
		house = (RelativeLayout) findViewById(R.id.house_layout);
		// A single listener is enough because onClick tells the rows apart by view id.
		ClickLister click = new ClickLister();
		enterLeave.setOnClickListener(click);
		job.setOnClickListener(click);
		traffic.setOnClickListener(click);
		socil_secruity.setOnClickListener(click);
		house.setOnClickListener(click);
	}
	
	private void initData() {

	}
	private class ClickLister implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			// Each branch pairs a category constant with its title; GovCommonListAct uses the code
			// to pick a string array and shows the title as its header. A click from any other
			// view matches no branch and starts nothing.
			if(id==R.id.enter_leave_layout){
				Intent intent = new Intent();
				intent.putExtra(GovCommonListAct.TYPENAME, GovCommonListAct.TYPE_ENTER_LEAVE);
				intent.putExtra(GovCommonListAct.TYPETITLE, "出入境");
				intent.setClass(GovernmentAct.this, GovCommonListAct.class);
				GovernmentAct.this.startActivity(intent);
			}else if(id==R.id.job_layout){
				Intent intent = new Intent();
				intent.putExtra(GovCommonListAct.TYPENAME, GovCommonListAct.TYPE_JOB);
				intent.putExtra(GovCommonListAct.TYPETITLE, "就业");
				intent.setClass(GovernmentAct.this, GovCommonListAct.class);
				GovernmentAct.this.startActivity(intent);
			}else if(id==R.id.traffic_layout){
				Intent intent = new Intent();
				intent.putExtra(GovCommonListAct.TYPENAME, GovCommonListAct.TYPE_TRAFFIC);
				intent.putExtra(GovCommonListAct.TYPETITLE, "交通");
				intent.setClass(GovernmentAct.this, GovCommonListAct.class);
				GovernmentAct.this.startActivity(intent);
			}else if(id==R.id.social_security_layout){
				Intent intent = new Intent();
				intent.putExtra(GovCommonListAct.TYPENAME, GovCommonListAct.TYPE_SOCIAL);
				intent.putExtra(GovCommonListAct.TYPETITLE, "社会保障");
				intent.setClass(GovernmentAct.this, GovCommonListAct.class);
				GovernmentAct.this.startActivity(intent);
			}else if(id==R.id.house_layout){
				Intent intent = new Intent();
				intent.putExtra(GovCommonListAct.TYPENAME, GovCommonListAct.TYPE_HOUSE);
				intent.putExtra(GovCommonListAct.TYPETITLE, "住房");
				intent.setClass(GovernmentAct.this, GovCommonListAct.class);
				GovernmentAct.this.startActivity(intent);
			}
			
		}
	}
}
