/*
 * Splash screen with the header hidden. After 3000 ms it opens Groupon_GoodsHomeAct and finishes
 * itself. The handler reacts the same way to any message, whatever its what value.
 */
package com.sellatec.groupon.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellatec.groupon.R;

public final class AppHomeAct extends Groupon_AppFrameAct {

    private Handler mHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    startActivity(new Intent(AppHomeAct.this, Groupon_GoodsHomeAct.class));
	    finish();
	};
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	_setHeaderGone();
	setContentView(R.layout.app_home);
	requestService();
    }

    /**
     * 延时3秒后进入首页
     */
    private void requestService() {
   	mHandler.sendEmptyMessageDelayed(0, 3000);
    }

}
