/*
 * Hides the frame header and then immediately opens H_MainAct with an empty ReqHotelListBean,
 * finishing itself so it does not stay on the back stack. Every key event is swallowed while it is
 * open.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import braviria.com.cn.bean.GetLocationListV2Bean;
import braviria.com.cn.bean.ReqHotelListBean;

/**
 * 进入应用程序首页面(酒店)
 */
public final class AppHomeAct extends HotelAppFrameAct{

	
	/**显示闪屏的时间，毫秒为单位*/
	private long mDisplayTime = 500;
	private GetLocationListV2Bean ListV2Bean = new GetLocationListV2Bean();

	public AppHomeAct() {
		super(1);
	}

	/**
	 * 进入首页
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_app_home);
		initView();

		ReqHotelListBean reqHotelListBean = new ReqHotelListBean();
		Intent intent = new Intent();
		intent.setClass(this, H_MainAct.class);
		// The receiving screen has to read the bean back under this exact key string.
		intent.putExtra("社区参数beano1",reqHotelListBean);
		startActivity(intent);
		// Finishing here means Back from H_MainAct does not return to this screen.
		this.finish();
	}

	
	private void initView() {
		_setHeaderGone();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true consumes every key, Back included, so none are dispatched further.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	private void judgeState(String json){
		
	}

	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
		}     
	};


	@Override
	public void httpCallback(String reqUrl, String result) {
	}

}
