/*
 * Shows a rotating payment QR code and keeps the screen awake and at full brightness while the
 * code is visible. onCreateView builds the first code with setCode, then starts a one-second
 * timer. Each tick advances a 30-step progress bar, and the code is rebuilt each time the bar
 * fills. setCode derives a key from stored values, getOTPString turns that key into a time-based
 * code, and setQrcode draws the combined text as an image. The wake lock and brightness are taken
 * in onResume and given back in onPause, so those two methods must stay paired.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

public class MyWallet_QRCodeFragment extends Fragment {

	private ProgressBar progress;
	private Handler handler=new Handler();
	private Timer timer=new Timer();
	private TimerTask task;
	private ImageView ewm;
	private TextView logtxt;
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Listener listener = new Listener();
	/**
	 * Ticks per refresh cycle, also used as the progress bar maximum, so the bar fills once for
	 * each regenerated code.
	 */
	private int MaxTime = 30 ;
	private int currentTime = 0 ;
	
	private Activity PowerAct ;
	private PowerManager powerManager = null; 
	private PowerManager.WakeLock wakeLock = null;
	
	/**
	 * Window brightness saved in onResume and written back in onPause.
	 */
	Float older = 0f ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
		if (act != null) {
			mCallBack = act.getCallBack();
		}
		View view = inflater.inflate(R.layout.my_wallet_qrcode, container, false);
		progress= (ProgressBar)view.findViewById(R.id.my_wallet_qrcode_seekbar);
		progress.setMax(MaxTime);
		ewm = (ImageView)view.findViewById(R.id.my_wallet_qrcode_image);
		logtxt = (TextView)view.findViewById(R.id.logtxt);
		//保持屏幕常亮
		PowerAct = getActivity().getParent();
		
		// getParent is non-null when this activity is embedded in a parent activity; the wake lock
		// and brightness then go to the parent's window, otherwise to the hosting activity's own
		// window.
		if(PowerAct == null)
		{
			PowerAct = getActivity();
		}
		powerManager = (PowerManager)PowerAct.getSystemService(Context.POWER_SERVICE);   
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		
		setCode();
		startTimer();
		
		return view;
	}
	
	@Override 
	public void onResume()
	{
		super.onResume();
		
		wakeLock.acquire();
		
		WindowManager.LayoutParams lp = PowerAct.getWindow().getAttributes();		
		
		older = lp.screenBrightness ;
		
		//最大亮度
		float max = 255;
		// 255 / 255 gives 1.0, the top of the 0 to 1 range that screenBrightness takes.
		float f = max / 255;
		lp.screenBrightness = f;
		PowerAct.getWindow().setAttributes(lp);
	}    
	
	@Override 
	public void onPause()
	{
		super.onPause();
		WindowManager.LayoutParams lp = PowerAct.getWindow().getAttributes();		
		lp.screenBrightness =  older;
		PowerAct.getWindow().setAttributes(lp);
		wakeLock.release();
	}

	//生成二维码
	private void setCode() {
		String appkey = SharedPreferencesUtil.getString(getActivity(), "app_key") ;
		// The key input joins totp_key, deviceid and sessionid_wallet in that order; changing the
		// order or any of the values changes every code produced.
		String tmp = SharedPreferencesUtil.getString(getActivity(), "totp_key") +  SharedPreferencesUtil.getString(getActivity(), "deviceid") + SharedPreferencesUtil.getString(getActivity(), "sessionid_wallet");
		String Key = ActUtil.digesPSW(tmp);

		String totp = getOTPString(Key);

		// Because totp + appkey is already a String, '#' is appended as a character; for example,
		// code 123456, app key k and user code u give 123456k#u.
		String qrcodestr = totp + appkey + '#'+ SharedPreferencesUtil.getString(getActivity(), "usercode") ;
		
		setQrcode(qrcodestr);
	}

	/**
	 * 获取生成数字码
	 */
	private String getOTPString(String mKey) {

		String pass = "";
		// The key string's bytes are read as a two's-complement big-endian integer and printed in
		// base 16, so leading zero digits are dropped.
		String key = new BigInteger(mKey.getBytes()).toString(16);

		// Using the counter
		// - 8 bytes are required to store Epoch as HEX
		long T0 = 0;
		long X = 30;
		long testTime = System.currentTimeMillis() / 1000;

		System.out.println("time: " + testTime);
		try {
			// Counts whole 30-second steps since the epoch; at 95 seconds T is 3, which the loop
			// below pads to 0000000000000003.
			long T = (testTime - T0) / X;
			String steps = Long.toHexString(T).toUpperCase();
			while (steps.length() < 16) {
				steps = "0" + steps;
			}

			pass = TOTP.generateTOTP(key, steps, "6", "HmacSHA1");

		} catch (final Exception e) {
			System.out.println("Error : " + e);
			// Any failure while building the code ends here: the rethrown exception is caught at
			// once, so the method returns the fallback text instead of digits, and that text goes
			// into the QR code.
			try {
				Exception ex = new Exception(
						"No such Algorithm exception." + e.getMessage());
				throw ex;

			} catch (final Exception ee) {
				pass = "暂时无法获取二维码";
			}
		}

		return pass;
	}

	//计时器
	private void startTimer(){
		
		task=new TimerTask() {
			@Override
			public void run() {
				// Timer ticks run on a background thread, so the view updates are posted to the
				// main-thread handler.
				handler.post(new Runnable() {
					@Override
					public void run() {
						currentTime++;
						progress.setProgress(currentTime);
						
						// On the 30th tick the count restarts and a fresh code is generated.
						if (MaxTime == currentTime) {
							currentTime = 0;
							setCode();
						} 	
					}		
				});			
			}	
		};		
		timer.scheduleAtFixedRate(task, 0, 1000);	
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Only the task is cancelled, not the Timer; a later onCreateView on this instance
		// schedules a new task on the same Timer.
		if (task != null) {
			stopTimer();
		}
	}
	
	private void stopTimer() {
		task.cancel();
	}

	class Listener implements AdapterView.OnItemSelectedListener, android.view.View.OnClickListener
	{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		
		@Override
		public void onClick(View v) {
			mCallBack.onBFragmentNext();
		}
		
	}
	
	private void setQrcode(String str){
		
		try {
				// On a WriterException the stack trace is printed and the image view is left
				// unchanged.
				ewm.setImageBitmap(ImageUtil.Create2DCode(getActivity(),str));
			} catch (WriterException e) {
		    	e.printStackTrace();
		}
	}
	
}
