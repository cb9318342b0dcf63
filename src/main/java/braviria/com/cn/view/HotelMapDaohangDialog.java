/*
 * Bottom-sheet dialog with three route-mode buttons, a cancel button, and start and end text
 * fields. onCreate inflates the layout and attaches one shared click handler to every button.
 * popup slides the selector panel up into place from 600 pixels below. Any button slides the panel
 * down by its own height and cancels the dialog when that slide ends. The three mode buttons also
 * pass their view id to the registered listener, so setListener must be called before one of them
 * is tapped.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import braviria.com.cn.act.R;

public class HotelMapDaohangDialog extends Dialog {

	Context context = null;
	LayoutInflater factory;
	MapSelectorListener l;
	String seekBarString;
	LinearLayout selectorlayout;

	private Button btn_gongjiao, btn_buxing;
	private Button btn_jiache;
	private Button btn_cancel;
	private EditText et_startNode, et_endNode;

	public HotelMapDaohangDialog(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
	}

	public interface MapSelectorListener {
		void finishwork(int selectindex);
	}

	public void setListener(MapSelectorListener l) {
		this.l = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_map_daohang_dialog);
		initView();
	}

	private void initView() {

		ClickListener l = new ClickListener();
		selectorlayout = (LinearLayout) findViewById(R.id.hotel_map_daohang_selectorlayout);

		btn_gongjiao = (Button) findViewById(R.id.gongjiao_btn);
		btn_buxing = (Button) findViewById(R.id.buxing_btn);
		btn_jiache = (Button) findViewById(R.id.jiache_btn);
		btn_cancel = (Button) findViewById(R.id.map_selector_cancel);

		et_startNode = (EditText) findViewById(R.id.startNode_et);
		et_endNode = (EditText) findViewById(R.id.endNode_et);

		btn_cancel.setOnClickListener(l);
		btn_gongjiao.setOnClickListener(l);
		btn_buxing.setOnClickListener(l);
		btn_jiache.setOnClickListener(l);

	}

	/**
	 * Writes into the end field, so it needs onCreate to have run (the dialog shown first); before
	 * that et_endNode is still null.
	 */
	public void getHotelName(String name) {
		et_endNode.setText(name);
	}

	public void popup() {
		startAnimation(600, 0, true);
	}

	/**
	 * starth and endh are Y offsets in pixels from the panel's laid-out position. With isOpen
	 * false, the end callback cancels the dialog, so closing waits for the 300 ms slide to finish.
	 */
	public void startAnimation(float starth, float endh,
			final boolean isOpen) {
		// Dropping any running slide first lets a close tapped mid-open replace it instead of
		// competing with it.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isOpen) {
					cancel();
				}
			}

		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	private class ClickListener implements android.view.View.OnClickListener {

		public void onClick(View v) {
			// Reading the height at click time gives the exact distance to push the panel off its
			// own area, e.g. a 400 px panel slides from 0 to 400.
			int viewheight = selectorlayout.getHeight(); // 得到框的高

			int viewId = v.getId();
			if (viewId == R.id.gongjiao_btn) {
				startAnimation(0, viewheight, false);
				l.finishwork(v.getId());

			} else if (viewId == R.id.buxing_btn) {
				startAnimation(0, viewheight, false);
				l.finishwork(v.getId());

			} else if (viewId == R.id.jiache_btn) {
				startAnimation(0, viewheight, false);
				l.finishwork(v.getId());

			} else if (viewId == R.id.map_selector_cancel) {
				// Cancel only closes; the listener is not told.
				startAnimation(0, viewheight, false);
			}
		}
	}

}
