/*
 * Shows the terms-of-service text in a panel that toggles between a summary and the full text. The
 * summary keeps the first 249 characters; tapping the layout switches views, and the parity of a
 * click counter picks the state along with its icon and label. The confirm button forwards the
 * incoming Intent, with its extras, to Other_RegisterOneAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;

/***
 * 服务条款界面*/
public class Other_RegisterServerAct extends AT_AppFrameAct {

	private  Button sureBtn;
	private  ImageView mOpenimg;
	private  TextView mOpenTv;
	private   TextView mTv;
	private LinearLayout mLayout;
	/**
	 * An odd count means the summary is showing, so the next tap expands; it starts at 1 because
	 * the screen opens on the summary.
	 */
	private int count=1;//计数

	public Other_RegisterServerAct() {
		super(1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_server);
		initView();
	}

	private void initView(){
		ClickLister l = new ClickLister();
		this.findViewById(R.id.app_back_home_imagebtn).setVisibility(
				View.GONE);
		
		sureBtn=(Button) findViewById(R.id.other_register_server_button_next);
		mOpenimg=(ImageView) findViewById(R.id.other_register_server_button_img);
		mOpenTv=(TextView) findViewById(R.id.other_register_server_button_open);
		mTv=(TextView) findViewById(R.id.other_register_server_tv);
		mLayout=(LinearLayout) findViewById(R.id.other_register_server_layout);
		sureBtn.setOnClickListener(l);
		mLayout.setOnClickListener(l);
		
		mTv.setText(setSummar(getResources().getString(R.string.register_server)));
	}
	
	/**
	 * 获取摘要*/
	private String setSummar(String summary) {
		// Returns an empty string for an empty input, otherwise the text with nine trailing
		// spaces.
		String sum = "";
		if (summary != "") {
			// For example, 300 characters become the first 249 plus "......" and the spaces; 100
			// characters stay whole.
			if (summary.length() > 249) {
				sum = summary.substring(0, 249) + "......"+"         ";
			} else {
				sum = summary+"         ";
			}
		}
		return sum;
	}
	
	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.other_register_server_button_next:
				// The incoming intent is reused so any extras, such as a ResRegisterBean, reach
				// Other_RegisterOneAct.
				Intent intent=getIntent();
				intent.setClass(Other_RegisterServerAct.this, Other_RegisterOneAct.class);
				startActivity(intent);
			break;
			case R.id.other_register_server_layout:
				// count 1 expands and shows "关闭"; count 2 collapses back to the summary and shows
				// "展开"; the increment below alternates them.
				if (count% 2 ==1) {
					mOpenimg.setBackgroundDrawable(Other_RegisterServerAct.this.getResources().getDrawable(R.drawable.books_xy_down));
					String server=getResources().getString(R.string.register_server)+"       \u3000";
					mTv.setText(server);
					mOpenTv.setText("关闭");
				} else {
					mOpenimg.setBackgroundDrawable(Other_RegisterServerAct.this.getResources().getDrawable(R.drawable.books_xy_up));
					mTv.setText(setSummar(getResources().getString(R.string.register_server)));
					mOpenTv.setText("展开");
				}
				count++;
				break;
			}
		}
		
	}
}
