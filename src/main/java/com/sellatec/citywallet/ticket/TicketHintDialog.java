/*
 * Shows a dialog pinned to the top of the screen that slides down, fetches booking hints from the
 * server, and pages through their pictures with matching titles and texts. onCreate inflates the
 * layout, runs setView to bind views and start the slide-in, then fetches and parses the hints on
 * a worker thread. The parsed data is then posted back to the Handler to fill the gallery and page
 * dots. cancel slides the panel back up and removes the window itself once the animation ends.
 */
package com.sellatec.citywallet.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SignatureUtil;
import com.sellatec.citywallet.view.ScrollPoints;

import java.util.HashMap;

import org.apache.http.client.methods.HttpPost;

public class TicketHintDialog extends Dialog {
	private EsayMovingGallery gallery;
	private RelativeLayout layout;
	private HintBean hintdata;
	private TextView txt;
	private ScrollPoints points;
	private TextView hinttitle;

	/**
	 * The slide distance in pixels: 300 dp converted for this screen, used by both the slide-in
	 * and the slide-out.
	 */
	int dis = 0;
	private Window window = null;
	private String code = "";

	/**
	 * Created when the dialog is constructed, so it posts to that thread's Looper, the thread
	 * allowed to touch the views.
	 */
	Handler handler = new Handler();
	Activity context;

	public TicketHintDialog(Activity context, String code) {
		super(context, R.style.map_dialog);
		this.context = context;
		dis = ImageUtil.dip2px(context, 300.0F);
		this.code = code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_hint_dialog);
		setView();
		window = getWindow();
		// Turning off the window animation leaves the TranslateAnimation on the inner layout as
		// the only visible motion.
		window.setWindowAnimations(0);
		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.TOP;
		wl.width = ConstantUtil.SCREEN_WIDTH;
		setCanceledOnTouchOutside(true);
		// The request runs off the main thread because Android does not allow network calls on the
		// main thread.
		new Thread() {
			@Override
			public void run() {
				HashMap<String, String> param = new HashMap<String, String>();
				// An empty code is left out of the request, so the server receives only the signed
				// base parameters.
				if (!code.equals("")) {
					param.put("code", code);
				}
				SignatureUtil.sign(Constantparams.url_api,
						Constantparams.method_getBookingTip, param);
				HttpPost mHttpRequest = new HttpPost();
				String json = GlbsNet.doPost(mHttpRequest,
						Constantparams.url_api, param);
				hintdata = TicketJsonUtil.getHintByJson(json);
				LogUtil.i("test", json);

				// The views are updated through the Handler because they may only be changed on
				// the thread that created them.
				handler.post(new Runnable() {
					public void run() {
						points.initPoints(context, hintdata.pics.size(), 0);
						gallery.setAdapter(new GalleryOnePicAdapter(context,
								hintdata.getPics(), gallery));
						// The selected position indexes the text and title lists directly, so they
						// must line up one-to-one with the pictures.
						gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
									public void onItemSelected(
											AdapterView<?> parent, View view,
											int position, long id) {
										txt.setText(hintdata.getTxts()
												.get(position));
										hinttitle.setText(hintdata.getTitles()
												.get(position));
										points.changeSelectedPoint(position);
									}

									public void onNothingSelected(
											AdapterView<?> parent) {
									}
								});
						// With fewer than two pictures there is nothing to page through, so the
						// dots are hidden.
						if (hintdata.pics.size() < 2) {
							points.setVisibility(View.GONE);
						}
					}
				});

			}
		}.start();
	}

	/**
	 * Must run after setContentView, because it looks up views in the inflated layout and starts
	 * the 600 ms slide-in from -dis to 0.
	 */
	public void setView() {
		RelativeLayout clicklayout = (RelativeLayout) findViewById(R.id.clicklayout);
		clicklayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap calls the overridden cancel below, so the panel slides out instead of
				// being dismissed at once.
				cancel();
			}
		});
		gallery = (EsayMovingGallery) findViewById(R.id.hintPics);
		layout = (RelativeLayout) findViewById(R.id.animelayout);
		TranslateAnimation trans = new TranslateAnimation(0, 0, -dis, 0);
		trans.setDuration(600);
		trans.setInterpolator(context, android.R.anim.decelerate_interpolator);
		layout.startAnimation(trans);
		txt = (TextView) findViewById(R.id.hinttxt);
		hinttitle = (TextView) findViewById(R.id.hinttitle);
		points = (ScrollPoints) findViewById(R.id.points);
	}

	public void show() {
		// Skips showing when the owning Activity is finishing, because a dialog cannot be attached
		// to a window that is going away.
		if (!context.isFinishing())
			super.show();
	}

	public void cancel() {
		// Mirrors the slide-in, moving the panel from 0 up to -dis.
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -dis);
		trans.setDuration(600);
		trans.setInterpolator(context, android.R.anim.decelerate_interpolator);
		layout.startAnimation(trans);
		trans.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// When the slide-out ends, the dialog's decor view is removed straight from the
			// WindowManager rather than through the normal dismissal.
			public void onAnimationEnd(Animation animation) {
				View view = window.getDecorView();
				WindowManager wm = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				wm.removeView(view);
				window.closeAllPanels();
			}
		});
	}

}
