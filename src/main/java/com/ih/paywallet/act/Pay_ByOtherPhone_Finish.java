/*
 * Shows the result after a pay request, with the message from the "Name" extra and an optional
 * title.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.sellatec.citywallet.util.ActUtil;

public class Pay_ByOtherPhone_Finish extends WalletAppFrameAct{
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tc_result_act);
		initView();
		_setLeftBackGone();
		if(getIntent().hasExtra("title")){
			_setHeaderTitle(getIntent().getStringExtra("title"));
		}else {
			_setHeaderTitle("找人代付");
		}
		
	}
	
	
	private void initView(){
		
		TextView hintTxt = (TextView) findViewById(R.id.hintTxt);
		hintTxt.setText(getIntent().getStringExtra("Name"));
		
		findViewById(R.id.goOnBtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Leaves the flow by going to the home screen; the back button is hidden.
				ActUtil.showHome(Pay_ByOtherPhone_Finish.this);
				
			}
		});
		
	}
	
}
