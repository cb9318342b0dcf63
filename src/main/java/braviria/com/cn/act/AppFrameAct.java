/*
 * Gives each screen a shared frame: a header bar with a title and back and home buttons above a
 * content area that the screen's own layout is inflated into. onCreate installs the frame and
 * wires both header buttons to one listener. The overridden setContentView then drops a subclass
 * layout into that content area, so subclasses must call super.onCreate before setContentView. The
 * underscore helpers show the title or hide parts of the header. Two static helpers turn a
 * yyyy-MM-dd string into a Date or a weekday name.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.act.core.GlbsActivity;
import braviria.com.cn.http.HttpCallback;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.PromptUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * 该类是所有主界面的UI框架类 ，两头UI 一个按钮，中间是内容，是一个公用，所有的 主界面要继承
 * 该类   setContentView 方法 是重点
 * RelativeLayout  返回 按钮等控件不要修改
 */
public abstract class AppFrameAct extends GlbsActivity implements HttpCallback {
	public static  AppFrameAct GLOBAL_CONTEXT;
	/**
	 * Set to true by each helper that hides a header button.
	 */
	private boolean flag=false;
	/**
	 * 是否显示购物车
	 */
	private boolean showCart = false;
	private static Timer timer;
	private ClickListener listener;
	private boolean cartEmpty = true;

	public AppFrameAct(int suggestTaskCount) {
		// The int is narrowed to a byte, so only values from -128 to 127 pass through unchanged.
		super((byte) suggestTaskCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added, so this has to come
		// before the frame layout is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除应用程序标题
		// Calls the superclass version to bypass this class's override, which would look for the
		// content area before the frame that holds it exists.
		super.setContentView(R.layout.app_frame);

		// 设置关于监听
		listener = new ClickListener();

		// 设置导航按钮的监听
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		// Both header buttons share one listener, which tells them apart by view id.
		findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
	}

	/**
	 * 设置标题的值，并显示标题控件
	 * 
	 * @param titleStr
	 */
	protected void _setTitle(String titleStr) {
		TextView tv_title = (TextView) findViewById(R.id.app_header_title_tv);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText(titleStr);
	}

	/**
	 * 隐藏左边的返回按钮和右边的返回首页按钮
	 */
	protected void _setLeftandRightBackGone() {
		ImageButton btn_left = (ImageButton) findViewById(R.id.app_back_imagebtn);
		btn_left.setVisibility(View.GONE);
		ImageButton btn_right = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn_right.setVisibility(View.GONE);
		flag=true;
	}
	
	/**
	 * 隐藏左边的返回按钮
	 */
	protected void _setLeftBackGone() {
		ImageButton btn_left = (ImageButton) findViewById(R.id.app_back_imagebtn);
		btn_left.setVisibility(View.GONE);
		flag=true;
	}

	/**
	 * 隐藏右边的返回首页按钮
	 */
	protected void _setRightHomeGone() {
		ImageButton btn_right = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn_right.setVisibility(View.GONE);
		flag=true;
	}
	
	/**
	 * 隐藏整个标题栏布局
	 * 
	 * @return 标题栏布局
	 */
	protected View _setHeaderGone() {
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.app_heder_layout);
		rl.setVisibility(View.GONE);
		// The layout is returned so a caller can work with the hidden header directly.
		return rl;
	}
	
	/**
	 * 显示提示信息
	 * 
	 * @param message
	 */
	protected void _setShowToast(String message) {
		
		PromptUtil.showToast(AppFrameAct.this, message);
	}

	/**
	 * 设置View，把内容布局放入框架的内容区域
	 * 
	 * @param layoutResID
	 */
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, the root's layout attributes from XML are ignored, so the params
		// built below decide its size instead.
		View contentView = inflater.inflate(layoutResID, null);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		// FILL_PARENT is -1 and sits here in the index slot; index -1 appends the view, so each
		// call adds another layout on top of any added before.
		frameLayout.addView(contentView, FrameLayout.LayoutParams.FILL_PARENT,
				layoutParams);

		
	}

	
	

	private final class ClickListener implements View.OnClickListener {

		protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_home_imagebtn://回到首页
				ActUtil.showHome(AppFrameAct.this);

				break;
			case R.id.app_back_imagebtn:// 后退
				// Closes only this screen, which returns to whatever activity lies under it on the
				// back stack.
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 得到某个日期是星期几
	 * 
	 * @param sdate
	 * @return
	 */
	public static String getWeek(String sdate) {
		// 再转换为时间
		Date date = strToDate(sdate);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// "EEEE" formats the full weekday name in the default locale; if sdate cannot be parsed,
		// date is null and setTime throws.
		return new SimpleDateFormat("EEEE").format(c.getTime());
	}

	/**
	 * 将字符串转为时间
	 * 
	 * @param strDate
	 * @return
	 */
	public static Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// This overload returns null on failure instead of throwing, reads from index 0 and
		// ignores any text after the date; the default lenient parsing lets an out-of-range field
		// roll over, so month 13 becomes January of the next year.
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}
}
