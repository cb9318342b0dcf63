/*
 * Shows one text page: the string resource id arrives in the "type" extra and the header title in
 * "title". initView runs before initData because initData writes the resolved text into
 * content_tv, which initView looks up.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class GovCommonTextAct extends SMallAppFrameAct {
	private TextView title_tv, content_tv;
	private int myResId = 0;
	private String myTitle = "";
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goverment_house);
		Intent intent = getIntent();
		myResId = intent.getIntExtra("type", 0);
		myTitle = intent.getStringExtra("title");
		initView();
		initData();
		_setHeaderTitle(myTitle);
	}

	private void initView() {
		title_tv = (TextView) findViewById(R.id.house_title);
		content_tv = (TextView) findViewById(R.id.house_content);
	}
	private void initData(){
		String content = getResources().getString(myResId);
		content_tv.setText(content);
	}
}
