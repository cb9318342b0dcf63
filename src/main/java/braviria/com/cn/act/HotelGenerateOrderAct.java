/*
 * Runs only the base class's onCreate, with no layout of its own, and ignores every HTTP callback.
 */
package braviria.com.cn.act;

import android.os.Bundle;

/**
 * 生成酒店订单页面
 */public class HotelGenerateOrderAct extends HotelAppFrameAct  {

	public HotelGenerateOrderAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}

	
}
