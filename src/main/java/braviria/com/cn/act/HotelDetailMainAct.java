/*
 * Hosts the hotel detail screens as tabs. onCreate reads the GetHotelDetailBean from its own
 * intent and adds five tabs, each an Intent for a separate activity (type, intro, comments,
 * pictures, map) carrying that same bean under the same key. The first tab is selected when
 * creation ends. Key handling is overridden so that Back finishes this whole tab host rather than
 * being handled per tab.
 */
package braviria.com.cn.act;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.TabHost;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelListBean;

public class HotelDetailMainAct extends TabActivity implements
		TabHost.OnTabChangeListener {
	TabHost mTabHost;
	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean;
	private GetHotelListBean getHotelListBean;
	private String HotelId;
	private String HotelName;
	private static final int DIALOG_APP_EXIT = 0;
	private static final int MENU_LOGIN = Menu.FIRST;
	private static final int MENU_REGISTER = Menu.FIRST + 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede setContentView, since Android rejects window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab_widget);
		intent = getIntent();
		getHotelDetailBean = (GetHotelDetailBean) intent
				.getSerializableExtra("社区参数bean");

		mTabHost = getTabHost();
		// The tag and indicator text are independent of the activity the tab launches; here the
		// "map" tab opens HotelDetailTypeAct.
		TabHost.TabSpec ts = mTabHost.newTabSpec("map").setIndicator("map");
		Intent newIntent = new Intent();
		
		ts.setContent(newIntent.setClass(this, HotelDetailTypeAct.class));
		newIntent.putExtra("社区参数bean", getHotelDetailBean);
		mTabHost.addTab(ts);

		ts = mTabHost.newTabSpec("list").setIndicator("list");
		newIntent = new Intent();
		ts.setContent(newIntent.setClass(this, HotelDetailIntroAct.class));
		newIntent.putExtra("社区参数bean", getHotelDetailBean);
		mTabHost.addTab(ts);

		ts = mTabHost.newTabSpec("weibo").setIndicator("weibo");
		newIntent = new Intent();
		ts.setContent(newIntent.setClass(this, HotelDetailCommentAct.class));
		newIntent.putExtra("社区参数bean", getHotelDetailBean);
		mTabHost.addTab(ts);

		ts = mTabHost.newTabSpec("search").setIndicator("search");
		newIntent = new Intent();
		ts.setContent(newIntent.setClass(this, HotelDetailPictureAct.class));
		newIntent.putExtra("社区参数bean", getHotelDetailBean);
		mTabHost.addTab(ts);

		ts = mTabHost.newTabSpec("search").setIndicator("search");
		newIntent = new Intent();
		ts.setContent(newIntent.setClass(this, HotelMapLactionAct.class));
		newIntent.putExtra("社区参数bean", getHotelDetailBean);
		mTabHost.addTab(ts);

		// Index 0 is the first tab added, so HotelDetailTypeAct is shown on entry.
		mTabHost.setCurrentTab(0);
	}

	@Override
	public void onTabChanged(String tabId) {

	}

	/**
	 * 响应键盘事件,(返回键,菜单键等)
	 * 
	 * @param event
	 *            ,键盘事件,如(KeyEvent.KEYCODE_BACK)
	 * @return 返回键盘事件的处理结果,如果已经处理返回true,否则返回false
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		switch (event.getKeyCode()) {
		// Back is always consumed here: a press closes the activity, and the key-up is swallowed
		// so that no second event reaches the tabs.
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();// 退出
			}
			result = true;
			break;
		// Every key other than Back keeps the TabActivity behaviour, and its result is returned
		// unchanged.
		default:
			result = super.dispatchKeyEvent(event);
			break;
		}
		return result;
	}

}
