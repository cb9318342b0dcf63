package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.citywallet.R;

/**
 * One notice in full: the title and content its caller puts in the extras "title" and "content".
 */
public class Service_ContentAct extends AT_AppFrameAct {

	public Service_ContentAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_content_act);
		// A missing extra gives null, which a TextView shows as empty.
		_setHeaderTitle("公告详情");
		((TextView) findViewById(R.id.service_content_tv_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.service_content_tv_content)).setText(getIntent().getStringExtra("content"));
	}
}
