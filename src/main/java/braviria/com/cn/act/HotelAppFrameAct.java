/*
 * Serves as the abstract base activity for hotel screens: it installs a shared frame with a header
 * bar and back and home buttons, and routes each subclass layout into the frame's content area.
 * Subclasses must call super.onCreate before setContentView, because the override looks up the
 * content FrameLayout that onCreate has just inflated. The protected underscore helpers then
 * adjust the header by hiding buttons, setting the title or swapping the background. Two static
 * helpers turn a yyyy-MM-dd string into a Date and into a weekday name.
 */
package braviria.com.cn.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import com.sellatec.citywallet.act.core.GlbsActivity;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.PromptUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

@SuppressLint("Instantiatable")
public abstract class HotelAppFrameAct extends GlbsActivity implements HttpCallback {
	
	@SuppressLint("Instantiatable")
	public static HotelAppFrameAct GLOBAL_CONTEXT = null;
	private RelativeLayout head_bg;;
	private ClickListener listener;
	/** 值判断是否存在返回按钮 */
	private boolean flag=false;
	/** 判断是否显示购物车 ，默认 false */
	private boolean showCart=false;
	/** 判断购物车是否为空 */
	private boolean cartEmpty=true;
	
	private static Timer timer;
	
	/**
	 * The count is narrowed to a byte for GlbsActivity, so values outside -128 to 127 wrap; for
	 * example 200 becomes -56.
	 */
	public HotelAppFrameAct(int suggestTaskCount) {
		super((byte) suggestTaskCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting no title has to happen before any content view is set, and the base
		// setContentView is called directly so the frame layout is not itself routed into
		// app_frame_content, which does not exist yet.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.hotel_app_frame);
		listener = new ClickListener();
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
		
		head_bg = (RelativeLayout) findViewById(R.id.app_heder_layout);
	}

	/**
	 * Reads the default_header preference as a drawable id; a missing or non-numeric value, or a
	 * header not yet looked up, throws and is swallowed, leaving the background unchanged.
	 */
	protected void _setContentTitle(String title) {
		try {
			int res = Integer.parseInt(SharedPreferencesUtil.getString(this, "default_header"));
			head_bg.setBackgroundResource(res);
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("deprecation")
	protected void _setTitle(String titleStr) {
		TextView tv_title = (TextView) findViewById(R.id.app_header_title_tv);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText(titleStr);
		// head_bg is only assigned in onCreate, so this guards calls made before it.
		if (head_bg != null) {
			head_bg.setBackgroundResource(R.drawable.hotel_app_title_bar);
		}
	}

	protected void _setLeftandRightBackGone() {
		ImageButton btn_left = (ImageButton) this.findViewById(R.id.app_back_imagebtn);
		btn_left.setVisibility(View.GONE);
		ImageButton btn_right = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn_right.setVisibility(View.GONE);
		flag=true;
	}
	protected void _setLeftBackGone() {
		ImageButton btn_left = (ImageButton) this.findViewById(R.id.app_back_imagebtn);
		btn_left.setVisibility(View.GONE);
		flag=true;
		
	}
	
	protected void _setRightHomeGone() {

		ImageButton btn_right = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn_right.setVisibility(View.GONE);
		flag=true;
	}
	
	/**
	 * Hides the whole header bar and hands back that layout.
	 */
	protected View _setHeaderGone(){
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.app_heder_layout);
		
		rl.setVisibility(View.GONE);
		
		return rl;
	}
	
	protected void _showSearchBtn(){
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		findViewById(R.id.city_search_imagebtn).setVisibility(View.VISIBLE);
	}

	protected void _setShowToast(String message) {
		PromptUtil.showToast(this, message);
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(layoutResID, null);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		// Index -1 appends the inflated view after any children already in the frame, filling it
		// in both directions; each call adds another view rather than replacing the last one.
		frameLayout.addView(content, -1, layoutParams);
	}

	private final class ClickListener implements OnClickListener {

		protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_home_imagebtn:
				ActUtil.showHome(HotelAppFrameAct.this);
				break;
			case R.id.app_back_imagebtn:
				finish();
				break;
			}
		}
	}

	/**
	 * Gives the full weekday name in the default locale, after parsing the text through strToDate.
	 */
	public static String getWeek(String sdate) {
		// 再转换为时间
		Date date = HotelAppFrameAct.strToDate(sdate);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return new SimpleDateFormat("EEEE").format(c.getTime());
	}

	public static Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// start with a date, and it ignores any text after the date.
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	
	
}
