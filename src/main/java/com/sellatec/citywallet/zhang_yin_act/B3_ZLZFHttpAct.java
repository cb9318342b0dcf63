/*
 * Shows the process explanation text from the zlzf_http string with the home button hidden. Its
 * confirm button forwards the same intent, extras included, to B3_selectOutAccountAct.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;

/**
 * 流程说明界面
 * */
public final class B3_ZLZFHttpAct extends AppFrameAct {
	private Button sureBtn;
	private TextView mTv;
	
	public B3_ZLZFHttpAct() {
		super(1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b3_hq_zlzf_http);
		initView();
	}
	
	private void initView(){
		ClickLister   l =  new ClickLister();
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		sureBtn = (Button) findViewById(R.id.other_register_server_button_next);
		mTv = (TextView)findViewById(R.id.other_register_server_tv);
		sureBtn.setOnClickListener(l);
		mTv.setText(getResources().getString(R.string.zlzf_http));
	}
	
	private class  ClickLister  implements  View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.other_register_server_button_next: //确定
				// Reusing getIntent() passes every extra this screen received on to the next one.
				Intent  intent  =getIntent();
				intent.setClass(B3_ZLZFHttpAct.this, B3_selectOutAccountAct.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	 }
}
