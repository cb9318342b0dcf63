/*
 * Provides a pop-up picker embedded in a layout: a RelativeLayout that inflates a hidden panel
 * with a title, a list and cancel and confirm buttons. The constructors add the panel in the GONE
 * state. setData binds the title, the adapter and the button handlers, so it must run before the
 * panel is used. DialogPopup makes the panel visible and slides it into place. Either button
 * slides the panel down by its own height and hides it when the slide ends, and confirm also calls
 * SelectorListener.finishwork.
 */
package braviria.com.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braviria.com.cn.act.R;

/**
 * 封装一个弹出式选择框
 * 
 */

public class SelectorView extends RelativeLayout {

	public interface SelectorListener {
		public void finishwork();
	}

	Context context;
	LayoutInflater factory;// 动态加载界面
	Button btn_cancel;
	Button btn_confirm;
	ListView list;
	TextView tv_title;

	View view;

	SelectorListener l;

	public SelectorView(Context context) {
		super(context);
		this.context = context;
		setContentView();
	}

	public SelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setContentView();
	}

	public void setListener(SelectorListener s) {
		this.l = s;
	}

	/**
	 * 加载布局
	 */
	public void setContentView() {

		setGravity(12);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		factory = LayoutInflater.from(context);
		view = factory.inflate(R.layout.plane_selector, null);
		// The panel starts GONE, so it takes no space in the layout until DialogPopup shows it.
		view.setVisibility(View.GONE);

		this.addView(view, lp);
	}

	public void setData(String title, BaseAdapter adapter) {

		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				int viewheight = view.getHeight();
				int id = v.getId();
				// Both buttons slide the panel down by its full height; confirm also notifies l,
				// so setListener must be called first.
				if (id == R.id.selector_cancel) {
					startAnimation(0, viewheight);

				} else if (id == R.id.selector_confirm) {
					startAnimation(0, viewheight);
					l.finishwork();
				}
			}
		};

		btn_cancel = (Button) view.findViewById(R.id.selector_cancel);
		btn_cancel.setOnClickListener(listener);
		btn_confirm = (Button) view.findViewById(R.id.selector_confirm);
		btn_confirm.setOnClickListener(listener);

		tv_title = (TextView) view.findViewById(R.id.selector_title);
		tv_title.setText(title);

		list = (ListView) view.findViewById(R.id.selector_list);
		list.setAdapter(adapter);

	}

	/**
	 * Slides the panel from one panel height above its resting place down to it; for a height of
	 * 400 the y offset runs from -400 to 0.
	 */
	public void DialogPopup() {
		int viewheight = view.getHeight();
		view.setVisibility(View.VISIBLE);
		startAnimation(-viewheight, 0);
	}

	/*
	 * 开始动画
	 */
	public void startAnimation(float starth, float endh) {

		view.clearAnimation(); // 清除之前的动画
		// The arguments go to the X-from, X-to, Y-from, Y-to slots of TranslateAnimation, so
		// the panel slides vertically from starth to endh.
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		// The duration comes from the platform's medium animation time resource, not from a fixed
		// number.
		trans.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
		// Only slides that end at a positive offset (the closing ones) hide the panel when they
		// finish. DialogPopup passes 0, so the panel stays visible.
		if (endh > 0) {
			trans.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					view.setVisibility(View.GONE);
				}
			});
		}
		view.setAnimation(trans);
		trans.start();
	}
}
