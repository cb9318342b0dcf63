/*
 * Shows a countdown from a number of seconds passed in the intent, and opens the login screen when
 * it runs out or when the user taps the next button. getDate starts the first Countdown and saves
 * its length and start time in shared preferences. The Receiver cancels the countdown when the
 * screen turns off or system dialogs are closed, and the next onResume rebuilds it from the saved
 * values, so time spent away still counts. onDestroy unregisters the receiver, cancels the timer
 * and removes the saved start time.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.LogUtil;

/**
 *	开屏的时候从本页面计时
 */
public final class OpenLockAct extends AppFrameAct {
    private Countdown mCountdown;
    private Button mButton;
    private TextView mTextView;
    /**
     * Countdown length in seconds, taken as the absolute value of the intent extra.
     */
    private Long showTime;
    private Receiver receiver;
    private final static String SCREEN_OFF_ACTION="android.intent.action.SCREEN_OFF";

    public OpenLockAct() {
        super(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_lock);
        initView();
        // Runs after initView, so mTextView exists before the first tick writes to it.
        getDate();
    }

    @SuppressWarnings("deprecation")
	private void initView(){
        ClickListener l = new ClickListener();
        _setLeftBackGone();//隐藏左按键
        mButton = (Button)findViewById(R.id.open_lock_button_next);
        mTextView = (TextView)findViewById(R.id.open_lock_time);
        findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
        findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
        mButton.setOnClickListener(l);
    }

    private void getDate(){
        String remaining_time = getIntent().getStringExtra("remaining_time");
        LogUtil.i("TestDemo", "remaining_time--->"+remaining_time);
        // Without a non-empty remaining_time no timer starts here, and onResume falls back to the
        // stored showTime and whenTime. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        if(remaining_time != null && !remaining_time.equals("".trim())){
            showTime = Math.abs(Long.valueOf(remaining_time));//传入的秒数,取绝对值
            SharedPreferencesUtil.saveLongSharedPreference(this, "showTime", showTime);
            //开始计时的时间点, 锁屏解锁时可用
            SharedPreferencesUtil.saveLongSharedPreference(this, "whenTime", System.currentTimeMillis());
            // Ticks once a second; for example remaining_time "-90" gives showTime 90 and a 90000
            // ms timer.
            mCountdown = new Countdown(showTime * 1000, 1000);
            mCountdown.start();
        }
    }

    private final class Countdown extends CountDownTimer{
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole minutes left plus one, using integer division: 125000 ms gives 125000/60
            // = 2083, then /1000 = 2, then +1 = 3, and anything under 60000 ms shows 1.
            mTextView.setText(new StringBuilder(String.valueOf((millisUntilFinished / 60) / 1000 + 1)).toString());
        }
        
        @Override
        public void onFinish() {
        	Intent intent = new Intent(OpenLockAct.this , AppLoginAct.class);
        	startActivity(intent);
        	if(mCountdown != null)mCountdown.cancel();
        	finish();
        }
        
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// 始终按失去焦点传给父类
    	super.onWindowFocusChanged(false);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Registers once per instance, because receiver stays set until onDestroy; the same
    	// receiver handles both the close-system-dialogs and the screen-off broadcasts.
    	if(receiver == null){
    		receiver = new Receiver();        	
    		IntentFilter receiverDevicefilter = new IntentFilter();  
    		receiverDevicefilter.addAction(SCREEN_OFF_ACTION);  
    		registerReceiver(receiver,new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));  //按下Home键
            registerReceiver(receiver, receiverDevicefilter);//锁屏
            LogUtil.i("DemoTest", "onResume is start....");
    	}
    	
    	LogUtil.i("TestDemo", "mcCountdown--->"+mCountdown);
    	// Null when the Receiver has cancelled the timer or getDate started none, and then the
    	// time left is worked out again from the saved values. Example: showTime 300 and whenTime
    	// 120000 ms ago give time 120000 and currTime 300000 - 120000 = 180000, so a 180 s timer
    	// starts.
    	if(mCountdown == null){
    		// With no saved values both default to 0, so currTime is negative and the login screen
    		// is shown.
    		Long showTime = SharedPreferencesUtil.getLongSharedPreference(getApplicationContext(), "showTime", 0L);
        	Long whenTime = SharedPreferencesUtil.getLongSharedPreference(getApplicationContext(), "whenTime", 0L);
        	Long time = System.currentTimeMillis() - whenTime;
        	Long currTime = showTime * 1000 - time;
        	LogUtil.i("TestDemo", "showTime--->"+showTime);
        	LogUtil.i("TestDemo", "whenTime--->"+whenTime);
        	LogUtil.i("TestDemo", "time--->"+time);
        	LogUtil.i("TestDemo", "currTime--->"+currTime);
        	if(currTime > 0){
        		mCountdown = new Countdown(currTime, 1000);
        		mCountdown.start();
        	} else {
        		Intent intent = new Intent(this , AppLoginAct.class);
            	startActivity(intent);
            	finish();
        	}
    	}
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=receiver){  
            unregisterReceiver(receiver);  
        }
        if(mCountdown != null){
            mCountdown.cancel();
            mCountdown = null;
        }
        // Only the start time is removed here; showTime stays saved.
        SharedPreferencesUtil.delString(OpenLockAct.this, "whenTime");
        LogUtil.i("DemoTest", "onDestroy unregisterReceiver is start....");
    }
    private final class Receiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
        	// Setting the field to null makes the next onResume rebuild the timer from the saved
        	// start time instead of keeping the stopped one.
        	if(mCountdown!=null){
        		mCountdown.cancel();
        		mCountdown = null;
        	}
        }
    }
    
    private final class ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.open_lock_button_next:
                	Intent intent = new Intent(OpenLockAct.this , AppLoginAct.class);
                	startActivity(intent);
                	finish();
                    break;
            }
        }
    }
}
