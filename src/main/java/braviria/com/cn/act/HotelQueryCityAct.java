/*
 * Shows a city picker: twenty TextView labels in two columns of ten, placed at fixed positions
 * scaled to the screen width, under a search field that filters them. Each text change either
 * restores a default list or calls setListPanelContent, which gets matches from
 * getMatchStationList and deals them across the two columns. getMatchStationList compares the
 * typed text against the short codes in getAllStationMap and picks a colour for each hit from
 * getImportStationMap. It leaves those colours, in the same order, in the shared static colorsInfo
 * list for setListPanelContent to read. When fromStation is 8, a hard-coded train-number list
 * takes the place of the station map. Tapping any label writes its text into the ReqHotelListBean
 * from the launching intent, sends it back to HotelFristAct with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes, while focus changes, horizontal flings and every text change replay one of four label
 * animations.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braviria.com.cn.R;
import braviria.com.cn.bean.ReqHotelListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * City selection screen: a search field and two columns of city labels.
 * Choosing a city returns to the hotel search with the city set.
 */
public class HotelQueryCityAct extends HotelAppFrameAct implements GestureDetector.OnGestureListener {
	/**
	 * Display used only by onResume to work out listPanelWidth; initView and startAnimation3 each
	 * read their own local Display instead of this field, so changing it affects nothing else.
	 */
	private Display display;
	/**
	 * Half of the default display's width in pixels, recomputed on every resume so it follows
	 * rotation; for example, a screen 480 px wide gives 240.
	 */
	private int listPanelWidth;

	public List<String> stationList;

	/**
	 * Selects the list mode: the value 8 makes onCreate and the text watcher use train numbers,
	 * and any other value, including the int default 0, uses the station map and city defaults.
	 */
	private int fromStation;

	/**
	 * Colour resource ids for the latest station search, cleared and refilled by
	 * getMatchStationList in the same order as the names it returns. setListPanelContent reads
	 * entry n for name n, so the two lists must be filled together. Because the list is static, it
	 * is shared by every instance of this activity, and each search replaces what the previous one
	 * left.
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();

	/**
	 * Container that initView adds all twenty labels to, each positioned only by its left and top
	 * margins, so the labels sit relative to this layout's top-left corner.
	 */
	private RelativeLayout stationPanelLayout;
	private RelativeLayout trainidPanelLayout;

	/**
	 * Left column of labels, paired by index with tvRight. Match lists are dealt so that even
	 * positions n go to tvLeft[n/2] and odd positions to tvRight[(n-1)/2]. With ten slots per
	 * column, a page holds at most twenty entries.
	 */
	private TextView[] tvLeft = new TextView[10];
	private TextView[] tvRight = new TextView[10];

	private ImageButton ImageBtnBack;
	private ImageButton ImageBtnBackHome;

	/**
	 * Holds the animation most recently loaded from a resource id by the int overload of
	 * load_start_Animation; the overload that takes an Animation object does not change this
	 * field.
	 */
	protected Animation animation;

	private Button btnSearch;

	/**
	 * Built in onCreate and fed from onTouchEvent; it calls back into this activity's
	 * OnGestureListener methods, and of those only onFling acts.
	 */
	private GestureDetector detector;

	private int clickTimes = 0;
	private int clickTimes2 = 0;

	/**
	 * Duration in milliseconds used by startAnimation2 and startAnimation3; startAnimation4 and
	 * startAnimation5 draw a random 500 to 999 ms per label instead.
	 */
	private int durationTime = 1500;

	/**
	 * Search field whose text drives filtering through the TextWatcher added in initView; the tap
	 * handlers also write the chosen name here and read it back into the bean.
	 */
	private EditText etStation;

	private ArrayAdapter<String> adapter;

	/**
	 * The intent that started this activity. The tap handlers reuse it rather than building a new
	 * one: they change its target class and put the bean back, so any other extras it already
	 * carries go along to HotelFristAct.
	 */
	private Intent intent;
	/**
	 * Search request taken from the launching intent; the tap handlers set its city fields and
	 * send it back under the same extra key. The launching intent must carry this extra, because a
	 * null bean makes the first tap fail at setCityName.
	 */
	private ReqHotelListBean reqBean;

	/**
	 * Dispatches on the clicked view's id; its one case, the search button, performs no action.
	 */
	private class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.station_search_btn:
				break;
			}
		}
	}

	/**
	 * Passes 1 to the HotelAppFrameAct constructor; this is the class's only constructor, so every
	 * instance is built with that value.
	 */
	public HotelQueryCityAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before initView and the searchbg lookup, because findViewById
		// returns null until the layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_city);
		intent=getIntent();
		// The cast throws ClassCastException if the extra holds a different Serializable type. The
		// tap handlers put the bean back under this same key.
		reqBean=(ReqHotelListBean)intent.getSerializableExtra("社区参数beano1");
		// The single-argument constructor reports gestures to this activity, but touches reach the
		// detector only through onTouchEvent below.
		detector = new GestureDetector(this);
		// Creates the twenty labels with their starting city names, sizes and colours, and
		// attaches the text watcher and tap listeners; no filtering runs until the field's text
		// changes.
		initView();
		RelativeLayout searchbg=(RelativeLayout)findViewById(R.id.searchbg);
		// An alpha of 255 with RGB 0, 154, 205 gives an opaque blue background on the searchbg
		// layout, set in code and so overriding any background the layout file gives it.
		searchbg.setBackgroundColor(Color.argb(255, 0, 154, 205));

		// In train mode this replaces the texts of slots 0 to 8 in each column with train numbers;
		// slot 9 of each column keeps the city name that initView gave it.
		if (fromStation == 8)
			initTrainidListPanelContent();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Android calls this both when the window gains focus and when it loses it, so the fly-in
		// replays after a dialog closes and also as the activity goes into the background. Views
		// are already laid out by the time this callback runs.
		startAnimation2();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-read on every resume instead of once in onCreate, so the width stays correct after a
		// rotation or a return from another screen.
		display = this.getWindowManager().getDefaultDisplay();
		listPanelWidth = display.getWidth() / 2;
		// Debug output of the computed half-width to standard output.
		System.out.println("----------panelwidth=" + listPanelWidth);
	}

	/**
	 * Builds the search field listener and the twenty positioned labels, each with a tap listener
	 * that ends this activity. It must run after setContentView, and before any code that touches
	 * tvLeft or tvRight, because those arrays hold null until this loop fills them.
	 */
	private void initView() {
		ClickListener clickListener = new ClickListener();
		_setRightHomeGone();
		stationPanelLayout = (RelativeLayout) findViewById(R.id.station_panel);
		btnSearch = (Button) findViewById(R.id.station_search_btn);
		etStation = (EditText) findViewById(R.id.station_search_text);
		// Only onTextChanged acts. It runs for every edit, including the setText calls in the tap
		// handlers, so picking a label also refilters the panel once before the activity finishes.
		etStation.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Logs each change, with its start, removed and added counts, to standard output.
				System.out.println("----onTextChanged: s=" + s + "; start=" + start + "; before=" + before
						+ "; count=" + count);
				// An empty field restores the default list for the current mode, which means
				// deleting the last character brings the starting names back instead of leaving
				// the panel blank.
				if (etStation.getText().length() == 0) {
					if (fromStation == 8)
						initTrainidListPanelContent();
					else
						initListPanelContent();
					// After the labels are refilled, switchAnimation plays one of four entry
					// animations, chosen at random, over all twenty labels.
					switchAnimation();
				} else {
					// The key is read from the field rather than from the s parameter; inside
					// onTextChanged both hold the same new text.
					String strKey = etStation.getText().toString();
					// Train numbers match anywhere in the string and ignore case, because
					// setTrainidListPanelContent uppercases the key. For example, t1 becomes T1
					// and matches T10, T1 and T125.
					if (fromStation == 8)
						setTrainidListPanelContent(strKey);
					else
						setListPanelContent(strKey);
					switchAnimation();
				}
			}

			public void afterTextChanged(Editable s) {

			}
		});

		Display display = this.getWindowManager().getDefaultDisplay();
		// Pixel width of the default display; this local Display shadows the field of the same
		// name.
		int w = display.getWidth();
		// label positions are laid out for an 800 px wide screen
		float dd = w / 800f;

		// The left, top, size, color and text arrays are parallel, with twenty entries each:
		// entries 0 to 9 describe tvLeft[0..9] and entries 10 to 19 describe tvRight[0..9].
		int[] left = new int[] { 95, 60, 146, 105, 55, 85, 45, 130, 55, 125, 195, 235, 210, 136, 235, 205, 240, 155,
				255, 225 };
		int[] top = new int[] { 15, 60, 60, 108, 156, 204, 252, 252, 300, 348, 15, 60, 108, 156, 160, 204, 252, 300,
				300, 348 };
		// setTextSize with a bare number uses scaled pixels (sp), so these sizes follow the user's
		// font setting but are not multiplied by dd as the positions are.
		int[] size = new int[] { 23, 21, 18, 20, 23, 23, 21, 19, 20, 20, 23, 21, 21, 25, 22, 23, 22, 20, 21, 21 };
		// ARGB values: 0xffff0000 is opaque red, 0xff000000 opaque black and 0xff888888 opaque
		// grey.
		int[] color = new int[] { 0xffff0000, 0xffff0000, 0xff000000, 0xff000000, 0xff000000, 0xffff0000, 0xff000000,
				0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffff0000, 0xffff0000, 0xff000000,
				0xffff0000, 0xff000000, 0xff888888, 0xffff0000, 0xffff0000 };
		// Starting names shown until the field's text first changes; clearing the field later
		// shows the different set from initListPanelContent, not these.
		String[] text = new String[] {"海口", "沈阳", "合肥", "哈尔滨", "重庆", "上海", "深圳", "呼和浩特", "西安", "贵阳", "南京",
				"石家庄", "长春", "北京", "杭州", "广州", "长沙", "成都", "天津", "南昌" };

		// Each pass creates one left label from entry i and one right label from entry i + 10, so
		// after ten passes both columns are full and every array entry has been used exactly once.
		for (int i = 0; i < 10; i++) {
			// A final copy of the loop index, which the anonymous listeners below need in order to
			// capture it; they look up the label by this index when clicked.
			final int i1 = i;
			tvLeft[i] = new TextView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Design coordinates are multiplied by 2.35 and then by the width scale, and the cast
			// truncates the result. On a 480 px screen, dd is 0.6, so left 95 becomes 95 × 2.35 ×
			// 0.6 = 133.95, giving 133 px, and top 15 becomes 21 px.
			params.leftMargin = (int) (left[i] * 2.35f * dd);
			params.topMargin = (int) (top[i] * 2.35f * dd);
			// The label is added with its margins before text and colour are set; with no
			// alignment rules, RelativeLayout places it by margins alone.
			stationPanelLayout.addView(tvLeft[i], params);
			tvLeft[i].setTextColor(color[i]);
			tvLeft[i].setTextSize(size[i]);
			tvLeft[i].setText(text[i]);

			tvRight[i] = new TextView(this);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params1.leftMargin = (int) (left[i + 10] * 2.35f * dd);
			params1.topMargin = (int) (top[i + 10] * 2.35f * dd);
			stationPanelLayout.addView(tvRight[i], params1);
			tvRight[i].setTextColor(color[i + 10]);
			tvRight[i].setTextSize(size[i + 10]);
			tvRight[i].setText(text[i + 10]);

			// The label's text is read when it is clicked, not when the listener is created, so a
			// tap picks whatever search result or default currently fills that slot.
			tvLeft[i].setOnClickListener(new OnClickListener() {
				private String tvTmp;
				@Override
				public void onClick(View arg0) {

					tvTmp = tvLeft[i1].getText().toString();
					// Everything after the first hyphen is kept. indexOf returns -1 when there is
					// none, so substring(0) keeps the whole text: 北京 stays 北京, while A-北京 would
					// give 北京.
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					// Writing the field triggers the TextWatcher, which refilters the panel with
					// this name and starts an animation just before the activity goes away.
					etStation.setText(station);
					
					
					// The launching intent is retargeted at HotelFristAct. With
					// FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, every
					// activity above it, this one included, is removed and the intent goes to it.
					intent.setClass(HotelQueryCityAct.this, HotelFristAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					// The name goes into the bean read back from the field, which now holds the
					// picked text. The three flags are always set to this fixed combination for a
					// city pick.
					reqBean.setCityName(etStation.getText().toString());
					reqBean.setCity(true);
					reqBean.setArea(false);
					reqBean.setBookAgain(false);
					// The changed bean is put back under the key it was read from, replacing the
					// earlier value of that extra.
					intent.putExtra("社区参数beano1", reqBean);
					startActivity(intent);
					// Finishes explicitly, so this picker is gone even when HotelFristAct was not
					// in the task for the clear-top flag to act on.
					finish();
				}
			});
			// Right-column twin of the left listener: it reads tvRight[i1] and then follows the
			// same steps into HotelFristAct.
			tvRight[i].setOnClickListener(new OnClickListener() {
				private String tvTmp;
				@Override
				public void onClick(View arg0) {
					// Same hyphen rule as the left column: the text after the first hyphen is
					// kept, or the whole text when there is no hyphen.
					tvTmp = tvRight[i1].getText().toString();
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					etStation.setText(station);
					etStation.setText(station);
					// Same retargeting and clear-top start as the left-column handler, with the
					// bean updated the same way below.
					intent.setClass(HotelQueryCityAct.this, HotelFristAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					reqBean.setCityName(etStation.getText().toString());
					reqBean.setCity(true);
					reqBean.setArea(false);
					reqBean.setBookAgain(false);
					intent.putExtra("社区参数beano1", reqBean);
					startActivity(intent);
					finish();
				}
			});
		}

	};

	/**
	 * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is already
	 * shown can hide it instead. The view is used only to reach a Context for the system service.
	 */
	public void showSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);// 显示
	}

	public void hideSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Needs a view attached to this window, since its window token selects which input session
		// to close; a flag of 0 hides the keyboard whether it was shown implicitly or explicitly.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
	}

	/**
	 * Loads an XML animation resource by id, keeps it in the animation field and starts it on the
	 * label at once.
	 */
	private void load_start_Animation(TextView tv, int id) {
		animation = AnimationUtils.loadAnimation(this, id);
		tv.startAnimation(animation);
	}

	/**
	 * The parameter shadows the animation field, so this overload only starts the given animation
	 * and leaves the field unchanged.
	 */
	private void load_start_Animation(TextView tv, Animation animation) {

		tv.startAnimation(animation);
	}

	private void startAnimation2() {
		// each label slides in from its own offset
		Animation beijingAnimation = new TranslateAnimation(-180, 0, -180, 0);
		beijingAnimation.setDuration(durationTime);
		// View animations change only how a label is drawn; its layout position and touch area
		// stay at the final spot, so taps during the slide land where the label will end up.
		load_start_Animation(tvLeft[0], beijingAnimation);

		Animation shenyangAnimation = new TranslateAnimation(-180, 0, -230, 0);
		shenyangAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[1], shenyangAnimation);

		Animation hefeiAnimation = new TranslateAnimation(-180, 0, -330, 0);
		hefeiAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[2], hefeiAnimation);

		Animation haerbinAnimation = new TranslateAnimation(-180, 0, -280, 0);
		haerbinAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[3], haerbinAnimation);

		Animation chongqingAnimation = new TranslateAnimation(-180, 0, -330, 0);
		chongqingAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[4], chongqingAnimation);

		// Right-column labels 0 to 4 start to the right of their place (positive x) and above it,
		// mirroring the left column's start from the left.
		Animation nanjingAnimation = new TranslateAnimation(350, 0, -230, 0);
		nanjingAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[0], nanjingAnimation);

		Animation shijiazhuangAnimation = new TranslateAnimation(350, 0, -230, 0);
		shijiazhuangAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[1], shijiazhuangAnimation);

		Animation changchunAnimation = new TranslateAnimation(350, 0, -280, 0);
		changchunAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[2], changchunAnimation);

		Animation beidaiheAnimation = new TranslateAnimation(400, 0, -330, 0);
		beidaiheAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[3], beidaiheAnimation);

		Animation hangzhouAnimation = new TranslateAnimation(300, 0, -380, 0);
		hangzhouAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[4], hangzhouAnimation);

		// From slot 5 on, the vertical delta is positive, so the lower half of each column rises
		// from below while the upper half drops from above.
		Animation shanghaiAnimation = new TranslateAnimation(-180, 0, 300, 0);
		shanghaiAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[5], shanghaiAnimation);

		Animation shenzhenAnimation = new TranslateAnimation(-180, 0, 350, 0);
		shenzhenAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[6], shenzhenAnimation);

		Animation huludaoAnimation = new TranslateAnimation(-230, 0, 350, 0);
		huludaoAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[7], huludaoAnimation);

		Animation xianAnimation = new TranslateAnimation(-180, 0, 400, 0);
		xianAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[8], xianAnimation);

		Animation guiyangAnimation = new TranslateAnimation(-230, 0, 450, 0);
		guiyangAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[9], guiyangAnimation);

		// Lower right labels start right of and below their places, completing the four-way
		// spread: upper left, upper right, lower left, lower right.
		Animation guangzhouAnimation = new TranslateAnimation(200, 0, 300, 0);
		guangzhouAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[5], guangzhouAnimation);

		Animation qinhuangdaoAnimation = new TranslateAnimation(180, 0, 350, 0);
		qinhuangdaoAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[6], qinhuangdaoAnimation);

		Animation chengduAnimation = new TranslateAnimation(330, 0, 400, 0);
		chengduAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[7], chengduAnimation);

		Animation tianjinAnimation = new TranslateAnimation(180, 0, 400, 0);
		tianjinAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[8], tianjinAnimation);

		Animation nanchangAnimation = new TranslateAnimation(200, 0, 450, 0);
		nanchangAnimation.setDuration(durationTime);
		// All twenty animations start in the same frame and share durationTime, so the labels land
		// together.
		load_start_Animation(tvRight[9], nanchangAnimation);
	}

	/**
	 * Half the screen width and height in pixels, written by startAnimation3 and read only there.
	 */
	private int w;
	private int h;

	/**
	 * Sends every label out from the screen centre while it fades in. The start offset moves the
	 * label's centre to the screen centre, less 20 px vertically. For example, on a 480 × 800
	 * screen, w = 240 and h = 400, so a label at left 133, top 21, 60 × 30 px starts at dx = 240 −
	 * 133 − 30 = 77 and dy = 400 − 21 − 15 − 20 = 364.
	 */
	private void startAnimation3() {
		Display display = this.getWindowManager().getDefaultDisplay();
		w = display.getWidth() / 2;
		h = display.getHeight() / 2;

		// One AlphaAnimation instance goes into all twenty sets, so every label fades from
		// transparent to opaque over the same durationTime.
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		alpha.setDuration(durationTime);

		for (int i = 0; i < tvLeft.length; i++) {
			// getLeft, getTop and the size come from the last layout pass, so this is meaningful
			// only after the labels have been laid out; before that they read 0. The offsets are
			// computed in the parent layout's coordinates, compared with half of the whole
			// display.
			Animation newAnimation = new TranslateAnimation(w - tvLeft[i].getLeft() - (tvLeft[i].getWidth() / 2), 0, h
					- tvLeft[i].getTop() - (tvLeft[i].getHeight() / 2) - 20, 0);
			newAnimation.setDuration(durationTime);

			// With true, the set's interpolator is shared by its children, so the slide and the
			// fade advance in step.
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(newAnimation);// 加入位移动画
			animationSet.addAnimation(alpha);// 加入透明度动画
			load_start_Animation(tvLeft[i], animationSet);

			// The centring term here takes its width and height from tvLeft[i], the left label of
			// the same row, while the position comes from tvRight[i].
			Animation newAnimation2 = new TranslateAnimation(w - tvRight[i].getLeft() - (tvLeft[i].getWidth() / 2), 0,
					h - tvRight[i].getTop() - (tvLeft[i].getHeight() / 2) - 20, 0);
			newAnimation2.setDuration(durationTime);

			AnimationSet animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(newAnimation2);// 加入位移动画
			animationSet2.addAnimation(alpha);// 加入透明度动画
			load_start_Animation(tvRight[i], animationSet2);

		}
	}

	/**
	 * Each label grows from zero size about its own centre, because RELATIVE_TO_SELF 0.5 puts the
	 * pivot at half the label's width and height.
	 */
	private void startAnimation4() {// 缩放
		for (int i = 0; i < tvLeft.length; i++) {

			ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			// Math.random() is in [0, 1), so the duration falls between 500 and 999 ms after the
			// cast; every label gets its own draw and the labels finish at staggered times.
			scale.setDuration((long) (Math.random() * 500 + 500));

			// The accelerate interpolator makes growth start slowly and speed up toward full size.
			scale.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
			load_start_Animation(tvLeft[i], scale);

			ScaleAnimation scale2 = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			// The right label gets an independent random duration, so the two labels of a row
			// usually finish at different times.
			scale2.setDuration((long) (Math.random() * 500 + 500));

			scale2.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
			load_start_Animation(tvRight[i], scale2);
		}
	}

	private int pos = 1;

    /**
     * Horizontal-only version of startAnimation2: the same x offsets per slot, with the vertical
     * delta always 0 and a random 500 to 999 ms duration for each label.
     */
    private void startAnimation5() {
        Animation beijingAnimation = new TranslateAnimation(-180, 0, 0, 0);
        beijingAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[0], beijingAnimation);

        Animation shenyangAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shenyangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[1], shenyangAnimation);

        Animation hefeiAnimation = new TranslateAnimation(-180, 0, 0, 0);
        hefeiAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[2], hefeiAnimation);

        Animation haerbinAnimation = new TranslateAnimation(-180, 0, 0, 0);
        haerbinAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[3], haerbinAnimation);

        Animation chongqingAnimation = new TranslateAnimation(-180, 0, 0, 0);
        chongqingAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[4], chongqingAnimation);

        // Right-column labels slide in from the right by 350 px, so that column moves in the
        // opposite direction to the left one.
        Animation nanjingAnimation = new TranslateAnimation(350, 0, 0, 0);
        nanjingAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[0], nanjingAnimation);

        Animation shijiazhuangAnimation = new TranslateAnimation(350, 0, 0, 0);
        shijiazhuangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[1], shijiazhuangAnimation);

        Animation changchunAnimation = new TranslateAnimation(350, 0, 0, 0);
        changchunAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[2], changchunAnimation);

        Animation beidaiheAnimation = new TranslateAnimation(400, 0, 0, 0);
        beidaiheAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[3], beidaiheAnimation);

        Animation hangzhouAnimation = new TranslateAnimation(300, 0, 0, 0);
        hangzhouAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[4], hangzhouAnimation);

        // The lower left labels come from the left like the upper ones; only the distance differs,
        // 180 or 230 px.
        Animation shanghaiAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shanghaiAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[5], shanghaiAnimation);

        Animation shenzhenAnimation = new TranslateAnimation(-180, 0, 0, 0);
        shenzhenAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[6], shenzhenAnimation);

        Animation huludaoAnimation = new TranslateAnimation(-230, 0, 0, 0);
        huludaoAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[7], huludaoAnimation);

        Animation xianAnimation = new TranslateAnimation(-180, 0, 0, 0);
        xianAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[8], xianAnimation);

        Animation guiyangAnimation = new TranslateAnimation(-230, 0, 0, 0);
        guiyangAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvLeft[9], guiyangAnimation);

        Animation guangzhouAnimation = new TranslateAnimation(200, 0, 0, 0);
        guangzhouAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[5], guangzhouAnimation);

        Animation qinhuangdaoAnimation = new TranslateAnimation(180, 0, 0, 0);
        qinhuangdaoAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[6], qinhuangdaoAnimation);

        Animation chengduAnimation = new TranslateAnimation(330, 0, 0, 0);
        chengduAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[7], chengduAnimation);

        Animation tianjinAnimation = new TranslateAnimation(180, 0, 0, 0);
        tianjinAnimation.setDuration((long) (Math.random() * 500 + 500));
        load_start_Animation(tvRight[8], tianjinAnimation);

        Animation nanchangAnimation = new TranslateAnimation(200, 0, 0, 0);
        nanchangAnimation.setDuration((long) (Math.random() * 500 + 500));
        // No label depends on another finishing, so the random durations give a ragged arrival.
        load_start_Animation(tvRight[9], nanchangAnimation);
    }

    /**
     * Returns a new list of the ten searchable train numbers on every call, in fixed order;
     * callers may change it without affecting later calls.
     */
    public List<String> getAllTrainidList() {
        List<String> stationInfo = new ArrayList<String>();
        stationInfo.add("T10");
        stationInfo.add("T1");
        stationInfo.add("K775");
        stationInfo.add("G9");
        stationInfo.add("D25");
        stationInfo.add("D7");
        stationInfo.add("G105");
        stationInfo.add("K776");
        stationInfo.add("T125");
        stationInfo.add("T23");
        return stationInfo;
    }

    /**
     * Keeps every train number that contains matchStr anywhere, comparing case-sensitively and in
     * list order. For example, 7 matches K775, D7 and K776, and an empty string matches all ten,
     * since contains of an empty string is true.
     */
    public List<String> getMatchTrainidList(String matchStr) {
        List<String> matchTrainidInfo = new ArrayList<String>();
        List<String> allTrainidInfo = getAllTrainidList();
        Iterator<String> it = allTrainidInfo.iterator();
        String stationName;
        while (it.hasNext()) {
            stationName = it.next();
            // contains is case-sensitive, so the caller uppercases the key first; the stored
            // numbers are all uppercase.
            if (stationName.contains(matchStr))
                matchTrainidInfo.add(stationName);
        }
        return matchTrainidInfo;
    }

	// Builds a map from station names to their short codes.
	public HashMap<String, String> getAllStationMap() {
		HashMap<String, String> stationMap = new HashMap<String, String>();

		// The codes are lowercase letters, for example 安定 → ad; search input is compared with them
		// as typed, so only lowercase queries can match.
		stationMap.put("安定", "ad");
		stationMap.put("八达岭", "bdl");
		// Several stations begin with 北京, and their codes share the prefix bj: the query b or bj
		// lists all four along with other bj codes such as 滨江 and 宝鸡, while bjx narrows to codes
		// beginning bjx.
		stationMap.put("北京", "bj");
		stationMap.put("北京西", "bjx");
		stationMap.put("北京南", "bjn");
		stationMap.put("北京北", "bjb");
		stationMap.put("昌平", "cp");
		stationMap.put("昌平北", "cpb");
		stationMap.put("大灰厂", "dhc");
		stationMap.put("大兴", "dx");
		stationMap.put("官高", "gg");
		stationMap.put("高各庄", "ggz");
		stationMap.put("孤山口", "gsk");
		stationMap.put("黄村", "hc");
		stationMap.put("怀柔", "hr");
		stationMap.put("怀柔北", "hrb");
		stationMap.put("康庄", "kz");
		stationMap.put("良各庄", "lgz");
		stationMap.put("庙城", "mc");
		stationMap.put("密云", "my");
		stationMap.put("南观村", "ngc");
		stationMap.put("南口", "nk");
		stationMap.put("平峪", "py");
		stationMap.put("清河", "qh");
		stationMap.put("清华园", "qhy");
		stationMap.put("十渡", "sd");
		// 沙河 shares the code sh with 上海 further down, so the query sh lists both; 沙河 is also put a
		// second time later with the same code, which leaves a single entry.
		stationMap.put("沙河", "sh");
		stationMap.put("三合庄", "shz");
		stationMap.put("三家店", "sjd");
		stationMap.put("石景山南", "sjsn");
		stationMap.put("上万", "sw");
		stationMap.put("顺义", "sy");
		stationMap.put("统军庄", "tjz");
		stationMap.put("通州西", "tzx");
		stationMap.put("魏善庄", "wsz");
		stationMap.put("雁翅", "yc");
		stationMap.put("沿河城", "yhc");
		stationMap.put("云居寺", "yjs");
		stationMap.put("延庆", "yq");
		stationMap.put("燕山", "ys");
		stationMap.put("珠窝", "yw");
		stationMap.put("张辛", "zx");

		stationMap.put("安亭北", "atb");
		stationMap.put("海湾", "hw");
		stationMap.put("金山北", "jsb");
		stationMap.put("芦潮港", "lcg");
		stationMap.put("南翔北", "nxb");
		// 上海 is found by sh, together with every other station whose code starts with sh; the
		// query shh narrows to 上海虹桥 (shhq).
		stationMap.put("上海", "sh");
		stationMap.put("上海虹桥", "shhq");
		stationMap.put("上海南", "shn");
		stationMap.put("上海西", "shx");
		stationMap.put("松江", "sj");
		stationMap.put("松江南", "sjn");
		stationMap.put("白沙", "bs");
		stationMap.put("重庆", "cq");
		stationMap.put("重庆北", "cqb");
		stationMap.put("长寿", "cs");
		stationMap.put("涪陵", "fl");
		stationMap.put("赶水", "gs");
		stationMap.put("合川", "hc");
		stationMap.put("江津", "jj");
		stationMap.put("梁平", "lp");
		stationMap.put("彭水", "ps");
		stationMap.put("葡萄菁", "ptj");
		stationMap.put("綦江", "qj");
		// 綦江 and 黔江 are separate keys with the same code qj, so any query that matches one also
		// matches the other.
		stationMap.put("黔江", "qj");
		stationMap.put("荣昌", "rc");
		stationMap.put("潼南", "tn");
		stationMap.put("武隆", "wl");
		stationMap.put("万州", "wz");
		stationMap.put("新立镇", "xlz");
		stationMap.put("秀山", "xs");
		stationMap.put("永川", "yc");
		stationMap.put("酉阳", "yy");
		stationMap.put("朱杨溪", "zyx");
		stationMap.put("宝坻", "bd");
		stationMap.put("崔黄口", "chk");
		stationMap.put("曹子里", "czl");
		stationMap.put("大口屯", "dkt");
		stationMap.put("豆张庄", "dzz");
		stationMap.put("汉沽", "hg");
		stationMap.put("静海", "jh");
		stationMap.put("蓟县", "jx");
		stationMap.put("落垡", "ld");
		stationMap.put("芦台", "lt");
		stationMap.put("上仓", "sc");
		stationMap.put("塘沽", "tg");
		stationMap.put("天津", "tj");
		stationMap.put("天津北", "tjb");
		stationMap.put("天津南", "tjn");
		stationMap.put("天津西", "tjx");
		stationMap.put("武清", "wq");
		stationMap.put("下仓", "xc");
		stationMap.put("杨村", "yc");
		stationMap.put("杨柳青", "ylq");

		stationMap.put("九龙", "jl");
		stationMap.put("黄羊滩", "hyt");
		stationMap.put("灵武", "lw");
		stationMap.put("宣和", "xh");
		stationMap.put("银川", "yc");
		stationMap.put("银川南", "ycn");
		stationMap.put("白芨沟", "bjg");
		stationMap.put("大武口", "dwk");
		stationMap.put("惠农", "hn");
		stationMap.put("汝箕沟", "rjg");
		stationMap.put("石嘴山", "szs");

		stationMap.put("大坝", "db");
		stationMap.put("大磴沟", "ddg");
		stationMap.put("青铜峡", "qtx");
		stationMap.put("同心", "tx");
		stationMap.put("固原", "gy");
		stationMap.put("六盘山", "lps");
		stationMap.put("彭阳", "py");

		stationMap.put("七营", "qy");
		stationMap.put("三关口", "sgk");
		stationMap.put("沈家河", "sjh");
		stationMap.put("三营", "sy");
		stationMap.put("土桥子", "tqz");
		stationMap.put("黄羊湾", "hyw");
		stationMap.put("中宁", "zn");
		stationMap.put("中宁东", "znd");
		stationMap.put("中宁南", "znn");
		stationMap.put("中卫", "zw");
		stationMap.put("大元", "dy");
		stationMap.put("黎塘", "lt");
		stationMap.put("那罗", "nl");
		stationMap.put("南宁", "nn");
		stationMap.put("柳州", "lz");
		stationMap.put("鹿寨", "lz");
		stationMap.put("融安", "ra");
		stationMap.put("融水", "rs");
		stationMap.put("三江县", "sjx");
		stationMap.put("桂林", "gl");
		stationMap.put("桂林北", "glb");
		stationMap.put("江西村", "jxc");
		stationMap.put("全州", "qz");
		stationMap.put("兴安", "xa");
		stationMap.put("兴业", "xy");
		stationMap.put("岑溪", "cx");
		stationMap.put("梧州", "wz");
		stationMap.put("北海", "bh");
		stationMap.put("防城港", "fcg");
		stationMap.put("康熙岭", "kxl");
		stationMap.put("钦州", "qz");
		stationMap.put("钦州东", "qzd");
		stationMap.put("小董", "xd");
		stationMap.put("贵港", "gg");
		stationMap.put("北流", "bl");
		stationMap.put("陆川", "lc");
		stationMap.put("容县", "rx");
		stationMap.put("文地", "wd");
		stationMap.put("永福", "yf");
		stationMap.put("玉林", "yl");
		stationMap.put("百色", "bs");
		stationMap.put("平果", "pg");
		stationMap.put("田东", "td");
		stationMap.put("田林", "tl");
		stationMap.put("田阳", "ty");
		stationMap.put("贺州", "hz");
		stationMap.put("钟山", "zs");
		stationMap.put("金城江", "jcj");
		stationMap.put("南丹", "nd");
		stationMap.put("宜州", "yz");
		stationMap.put("来宾", "lb");
		stationMap.put("崇左", "cz");
		stationMap.put("扶绥", "fs");
		stationMap.put("濑湍", "lt");
		stationMap.put("龙伯屯", "lbt");
		stationMap.put("宁明", "nm");
		stationMap.put("凭祥", "px");
		stationMap.put("渠旧", "qj");
		stationMap.put("渠黎", "ql");
		stationMap.put("天西", "tx");
		stationMap.put("亭亮", "tl");
		stationMap.put("夏石", "xs");
		stationMap.put("安多", "ad");
		stationMap.put("那曲", "nq");
		stationMap.put("当雄", "dx");
		stationMap.put("拉萨", "ls");
		stationMap.put("察素齐", "csq");

		// Keys can be long names with long codes; 呼和浩特 needs the prefix hhht, or a shorter prefix
		// such as hh, which also brings in other hh codes.
		stationMap.put("呼和浩特", "hhht");
		stationMap.put("呼和浩特东", "hhhtd");
		stationMap.put("民族", "mz");
		stationMap.put("陶卜齐", "tbq");
		stationMap.put("陶思浩", "tsh");
		stationMap.put("阿贵图", "agt");
		stationMap.put("八苏木", "bsm");
		stationMap.put("白音察干", "bycg");
		stationMap.put("宝拉格", "blg");
		stationMap.put("丰镇", "fz");
		stationMap.put("福生庄", "fsz");
		stationMap.put("姑家堡", "gjb");
		stationMap.put("红砂坝", "hsb");
		stationMap.put("集宁南", "jnn");
		stationMap.put("芦家村", "ljc");
		stationMap.put("马盖图", "mgt");
		stationMap.put("七苏木", "qsm");
		stationMap.put("旗下营", "qxy");
		stationMap.put("三道营", "sdy");
		stationMap.put("三营图", "syt");
		stationMap.put("商都", "sd");
		stationMap.put("土贵乌拉", "tgwl");
		stationMap.put("土牧尔台", "tmet");
		stationMap.put("乌兰哈达", "wlhd");
		stationMap.put("新安庄", "xaz");
		stationMap.put("卓资山", "zzs");

		stationMap.put("艾不盖", "abg");
		stationMap.put("坝梁", "bl");
		stationMap.put("白云鄂博", "byeb");
		stationMap.put("包头", "bt");
		stationMap.put("包头北", "btb");
		stationMap.put("包头东", "btd");
		stationMap.put("包头西", "btx");
		stationMap.put("长汉", "ch");
		stationMap.put("哈业胡同", "hyht");
		stationMap.put("忽吉图", "hjt");
		stationMap.put("昆都仑招", "kdlz");
		stationMap.put("老羊壕", "lyh");
		stationMap.put("刘伟壕", "lwh");
		stationMap.put("美岱召", "mdz");
		stationMap.put("萨拉齐", "slq");
		stationMap.put("石门村", "smc");
		stationMap.put("桃儿湾", "tew");
		stationMap.put("乌兰胡同", "wlht");
		stationMap.put("西斗铺", "xdp");
		stationMap.put("西小沟", "xxg");
		stationMap.put("乌海", "wh");
		stationMap.put("乌海北", "whb");
		stationMap.put("乌海西", "whx");
		stationMap.put("安庆沟", "aqg");
		stationMap.put("敖汉", "ah");
		stationMap.put("查布嘎", "cbg");
		stationMap.put("查干哈达", "cghd");
		stationMap.put("查干芒和", "cgmh");
		stationMap.put("赤峰", "cf");
		stationMap.put("赤峰东", "cfd");
		stationMap.put("赤峰西", "cfx");
		stationMap.put("大板", "db");
		stationMap.put("汗苏鲁", "hsl");
		stationMap.put("红花沟", "hhg");
		stationMap.put("经棚", "jp");
		stationMap.put("老府", "lf");
		stationMap.put("老哈河", "lhh");
		stationMap.put("莲花山", "lhs");
		stationMap.put("林东", "ld");
		stationMap.put("林西", "lx");
		stationMap.put("牛家营子", "njyz");
		stationMap.put("平庄", "pz");
		stationMap.put("平庄南", "pzn");
		stationMap.put("三把火", "sbh");
		stationMap.put("三义井", "syj");
		stationMap.put("山湾子", "swz");
		stationMap.put("上店", "sd");
		stationMap.put("四分地", "sfd");
		stationMap.put("天义", "ty");
		stationMap.put("小河沿", "xhy");
		stationMap.put("杨家营", "yjy");
		stationMap.put("宇宙地", "yzd");
		stationMap.put("元宝山", "ybs");
		stationMap.put("中台子", "ztz");

		stationMap.put("昂乃", "an");
		stationMap.put("敖力布告", "albg");
		stationMap.put("八仙筒", "bxt");
		stationMap.put("白音他拉", "bytl");
		stationMap.put("宝龙山", "bls");
		stationMap.put("大罕", "dh");
		stationMap.put("大林", "dl");
		stationMap.put("福巨", "fj");
		stationMap.put("福兴地", "fxd");
		stationMap.put("嘎什甸子", "gsdz");
		stationMap.put("甘旗卡", "gqk");
		stationMap.put("金宝屯", "jbt");
		stationMap.put("金家店", "jjd");
		stationMap.put("开鲁", "kl");
		stationMap.put("昆都庙", "kdm");
		stationMap.put("毛告吐", "mgt");
		stationMap.put("门达", "md");
		stationMap.put("木里图", "mlt");
		stationMap.put("奈曼", "nm");
		stationMap.put("欧里", "ol");
		stationMap.put("钱家店", "qjd");
		stationMap.put("舍伯吐", "sbt");
		stationMap.put("舍力虎", "slh");
		stationMap.put("双泡子", "spz");
		stationMap.put("太平庄", "tpz");
		stationMap.put("通辽", "tl");
		stationMap.put("通辽北", "tlb");
		stationMap.put("西六方", "xlf");
		stationMap.put("余粮堡", "ylb");
		stationMap.put("扎鲁特", "zlt");
		stationMap.put("哲里木", "zlm");
		stationMap.put("治安", "za");
		stationMap.put("珠斯花", "zsh");

		stationMap.put("达拉特旗", "dltq");
		stationMap.put("达拉特西", "dltx");
		stationMap.put("杭锦旗", "hjq");
		stationMap.put("碱柜", "jg");
		stationMap.put("阿里河", "alh");
		stationMap.put("阿龙山", "als");
		stationMap.put("阿乌尼", "awn");
		stationMap.put("巴林", "bl");
		stationMap.put("朝阳村", "cyc");
		stationMap.put("成吉思汗", "cjsh");
		stationMap.put("春亭阁", "ctg");
		stationMap.put("嵯岗", "cg");
		stationMap.put("达拉滨", "dlb");
		stationMap.put("大良", "dl");
		stationMap.put("大其拉哈", "dqlh");
		stationMap.put("大雁", "dy");
		stationMap.put("大扬气", "dyq");
		stationMap.put("大杨树", "dys");
		stationMap.put("大杨树东", "dysd");
		stationMap.put("得耳布尔", "debe");
		stationMap.put("甘河", "gh");
		stationMap.put("高台子", "gtz");
		stationMap.put("根河", "gh");
		stationMap.put("沟口", "gk");
		stationMap.put("古里金", "glj");
		stationMap.put("哈达阳", "hdy");
		stationMap.put("哈克", "hk");
		stationMap.put("哈拉沟", "hlg");
		stationMap.put("哈拉苏", "hls");
		stationMap.put("海拉尔", "hle");
		stationMap.put("赫尔洪得", "hehd");
		stationMap.put("红彦", "hy");
		stationMap.put("吉文", "jw");
		stationMap.put("加格达奇", "jgdq");
		stationMap.put("金林", "jl");
		stationMap.put("劲松", "js");
		stationMap.put("喀喇其", "klq");
		stationMap.put("克一河", "kyh");
		stationMap.put("库都尔", "kde");
		stationMap.put("喇嘛山", "lms");
		stationMap.put("岭北", "lb");
		stationMap.put("岭南", "ln");
		stationMap.put("陵丘", "lq");
		stationMap.put("胪滨", "lb");
		stationMap.put("满归", "mg");
		stationMap.put("满洲里", "mzl");
		stationMap.put("煤田", "mt");
		stationMap.put("免渡河", "mdh");
		stationMap.put("莫尔道嘎", "medg");
		stationMap.put("牧原", "my");
		stationMap.put("南木", "nm");
		stationMap.put("讷尔克气", "nekq");
		stationMap.put("牛耳河", "neh");
		stationMap.put("旗山", "qs");
		stationMap.put("三道桥", "sdq");
		stationMap.put("沙力", "sl");
		stationMap.put("塔尔气", "teq");
		stationMap.put("图里河", "tlh");
		stationMap.put("完工", "wg");
		stationMap.put("卧牛河", "wnh");
		stationMap.put("乌尔旗汗", "weqh");
		stationMap.put("乌固诺尔", "wgne");
		stationMap.put("乌兰丘", "wlq");
		stationMap.put("乌鲁布铁", "wlbt");
		stationMap.put("乌奴尔", "wne");
		stationMap.put("西岭口", "xlk");
		stationMap.put("小黑山", "xhs");
		stationMap.put("小扬气", "xyq");
		stationMap.put("新天", "xt");
		stationMap.put("新帐房", "xzf");
		stationMap.put("牙克石", "yks");
		stationMap.put("雅鲁", "yl");
		stationMap.put("岩山", "ys");
		stationMap.put("伊图里河", "ytlh");
		stationMap.put("原林", "yl");
		stationMap.put("扎赉诺尔", "zlne");
		stationMap.put("扎赉诺尔西", "zlnex");
		stationMap.put("扎兰屯", "zlt");
		stationMap.put("扎罗木得", "zlmd");
		stationMap.put("忠工屯", "zgt");
		stationMap.put("紫沟", "zg");

		stationMap.put("巴彦高勒", "bygl");
		stationMap.put("白彦花", "byh");
		stationMap.put("高家村", "gjc");
		stationMap.put("公庙子", "gmz");
		stationMap.put("临河", "lh");
		stationMap.put("明安", "ma");
		stationMap.put("头道桥", "tdg");
		stationMap.put("乌拉山", "wls");
		stationMap.put("乌拉特前旗", "wltqq");
		stationMap.put("西小召", "xxz");
		stationMap.put("营盘湾", "ypw");

		stationMap.put("阿尔山", "aes");
		stationMap.put("白海", "bh");
		stationMap.put("白狼", "bl");
		stationMap.put("白音胡硕", "byhs");
		stationMap.put("大石寨", "dsz");
		stationMap.put("德伯斯", "dbs");
		stationMap.put("归流河", "glh");
		stationMap.put("哈达", "hd");
		stationMap.put("哈日努拉", "hrnl");
		stationMap.put("宁家", "nj");
		stationMap.put("吐列毛杜", "tlmd");
		stationMap.put("乌兰浩特", "wlht");

		stationMap.put("白银哈尔", "byhe");
		stationMap.put("察干特格", "cgtg");
		stationMap.put("楚鲁图", "clt");
		stationMap.put("德日斯图", "drst");
		stationMap.put("二连", "el");
		stationMap.put("郭尔奔敖包", "gebab");
		stationMap.put("齐哈日格图", "qhrgt");
		stationMap.put("赛汗塔拉", "shtl");
		stationMap.put("赛乌苏", "sws");
		stationMap.put("桑根达来", "sgdl");
		stationMap.put("乌兰花", "wlh");
		stationMap.put("西里", "xl");
		stationMap.put("锡林浩特", "xlht");
		stationMap.put("锡林呼都嘎", "xlhdg");
		stationMap.put("正镶白旗", "zxbq");
		stationMap.put("朱日和", "zrh");
		stationMap.put("额济纳", "ejn");
		stationMap.put("岳家井", "yjj");
		stationMap.put("营盘水", "yps");
		stationMap.put("庆阳山", "qys");
		stationMap.put("柴窝堡", "cwb");
		stationMap.put("达坂城", "dbc");
		stationMap.put("三葛庄", "sgz");
		stationMap.put("乌拉泊", "wlb");
		stationMap.put("乌鲁木齐", "wlmq");
		stationMap.put("乌西", "wx");
		stationMap.put("盐湖", "yh");
		stationMap.put("克拉玛依", "klmy");
		stationMap.put("五五", "ww");
		stationMap.put("煤窑沟", "myg");
		stationMap.put("七泉湖", "qqh");
		stationMap.put("鄯善", "ss");
		stationMap.put("吐鲁番", "tlf");
		stationMap.put("托克逊", "tkx");
		stationMap.put("鱼儿沟", "yeg");
		stationMap.put("哈密", "hm");
		stationMap.put("红光", "hg");
		stationMap.put("红旗村", "hqc");
		stationMap.put("火石泉", "hsq");
		stationMap.put("了墩", "ld");
		stationMap.put("柳树泉", "lsq");
		stationMap.put("十三间房", "ssjf");
		stationMap.put("思甜", "st");
		stationMap.put("天湖", "th");
		stationMap.put("头堡", "tb");
		stationMap.put("尾亚", "wy");
		stationMap.put("雅子泉", "yzq");
		stationMap.put("烟墩", "yd");
		stationMap.put("石河子", "shz");

		stationMap.put("阿拉山口", "alsk");
		stationMap.put("博乐", "bl");
		stationMap.put("精河", "jh");
		stationMap.put("精河南", "jhn");
		stationMap.put("蘑菇滩", "mgt");
		stationMap.put("托托", "tt");
		stationMap.put("望布", "wb");
		stationMap.put("八棵树", "bks");
		stationMap.put("国光", "gg");
		stationMap.put("和静", "hj");
		stationMap.put("轮台", "lt");
		stationMap.put("焉耆", "yq");
		stationMap.put("阿克苏", "aks");
		stationMap.put("金银川", "jyc");
		stationMap.put("柯坪", "kp");
		stationMap.put("库车", "kc");
		stationMap.put("新和", "xh");
		stationMap.put("阿克陶", "akt");
		stationMap.put("阿图什", "ats");
		stationMap.put("巴楚", "bc");
		stationMap.put("喀什", "ks");
		stationMap.put("疏勒", "sl");
		stationMap.put("叶城", "yc");
		stationMap.put("英吉沙", "yjs");
		stationMap.put("泽普", "zp");
		stationMap.put("和田", "ht");
		stationMap.put("皮山", "ps");
		stationMap.put("布列开", "blk");
		stationMap.put("奎屯", "kt");
		stationMap.put("尼勒克", "nlk");
		stationMap.put("伊宁", "yn");
		stationMap.put("伊宁东", "ynd");
		stationMap.put("和什托洛盖", "hstlg");
		stationMap.put("沙湾县", "swx");
		stationMap.put("北屯镇", "btz");
		stationMap.put("福海", "fh");
		stationMap.put("陈相屯", "cxt");
		stationMap.put("大成", "dc");
		stationMap.put("大红旗", "dhq");
		stationMap.put("孤家子", "gjz");
		stationMap.put("皇姑屯", "hgt");
		stationMap.put("林盛堡", "lsp");
		stationMap.put("辽中", "lz");
		stationMap.put("民家", "mj");
		stationMap.put("马三家", "msj");
		stationMap.put("苏北", "sb");
		stationMap.put("苏家屯", "sjt");
		stationMap.put("深井子", "sjz");
		stationMap.put("首山", "ss");
		// 沈阳 is stored under ss, the same code as 首山 and 松树, so the query ss lists it alongside
		// them.
		stationMap.put("沈阳", "ss");
		stationMap.put("沈阳北", "ssb");
		stationMap.put("沈阳东", "ssd");
		stationMap.put("沈阳西", "ssx");
		stationMap.put("吴家屯", "wjt");
		stationMap.put("五三", "ws");
		stationMap.put("新寒岭", "xhl");
		stationMap.put("新民", "xm");
		stationMap.put("兴隆店", "xld");
		stationMap.put("姚千户屯", "yqht");
		stationMap.put("榆树台", "yst");
		stationMap.put("叉车厂", "ccc");
		stationMap.put("长岭子", "clz");
		stationMap.put("城子坦", "czt");
		stationMap.put("大连", "dl");
		stationMap.put("登沙河", "dsh");
		stationMap.put("大郑", "dz");
		stationMap.put("广宁寺", "gns");
		stationMap.put("高阳镇", "gyz");
		stationMap.put("革镇堡", "gzp");
		stationMap.put("夹心子", "jxz");
		stationMap.put("金州", "jz");
		stationMap.put("刘家村", "ljc");
		stationMap.put("亮甲店", "ljd");
		stationMap.put("旅顺", "ls");
		stationMap.put("龙头", "lt");
		stationMap.put("明阳", "my");
		stationMap.put("南关岭", "ngl");
		stationMap.put("皮口", "pk");
		stationMap.put("普兰店", "pld");
		// 南关岭 is put a second time with the same value; HashMap.put replaces the existing entry,
		// so the map still holds one 南关岭.
		stationMap.put("南关岭", "ngl");
		stationMap.put("沙河口", "shk");
		stationMap.put("松树", "ss");
		stationMap.put("三十里堡", "sslp");
		stationMap.put("瓦房店", "wfd");
		stationMap.put("周水子", "zsz");
		stationMap.put("夏家河", "xjh");
		stationMap.put("杏树屯", "xst");
		stationMap.put("许家屯", "xjt");
		stationMap.put("营城子", "ycz");
		stationMap.put("庄河", "zh");
		stationMap.put("鞍山", "as");
		stationMap.put("海城", "hc");
		stationMap.put("灵山", "ls");
		stationMap.put("牛庄", "nz");
		stationMap.put("台安", "ta");
		stationMap.put("西柳", "xl");
		stationMap.put("草市", "cs");
		stationMap.put("苍石", "cs");
		stationMap.put("大官屯", "dgt");
		stationMap.put("抚顺", "fs");
		stationMap.put("抚顺北", "fsb");
		stationMap.put("雷锋路", "lfl");
		stationMap.put("李石寨", "lsz");
		stationMap.put("南口前", "nkq");
		stationMap.put("南杂木", "nzm");
		stationMap.put("瓢儿屯", "pet");
		stationMap.put("清原", "qy");
		stationMap.put("英额门", "yem");
		stationMap.put("章党", "zd");
		stationMap.put("本溪", "bx");
		stationMap.put("北台", "bt");
		stationMap.put("草河口", "chk");
		stationMap.put("连山关", "lsg");
		stationMap.put("南芬", "nf");
		stationMap.put("牛心台", "nxt");
		stationMap.put("偏岭", "pl");
		stationMap.put("祁家堡", "qjp");
		stationMap.put("石桥子", "sqz");
		stationMap.put("松树台", "sst");
		stationMap.put("田师付", "tsf");
		stationMap.put("威宁", "wn");
		stationMap.put("温泉寺", "wqs");
		stationMap.put("歪头山", "wts");
		stationMap.put("温泉寺", "wqs");
		stationMap.put("下马塘", "xmt");
		stationMap.put("小市", "xs");

		stationMap.put("边沟", "bg");
		stationMap.put("长甸", "cd");
		stationMap.put("长虹", "ch");
		stationMap.put("丹东", "dd");
		stationMap.put("大堡", "db");
		stationMap.put("凤凰城", "fhc");
		stationMap.put("官家", "gj");
		stationMap.put("灌水", "gs");
		stationMap.put("蛤蟆塘", "hmt");
		stationMap.put("鸡冠山", "jgs");
		stationMap.put("金坑", "jk");
		stationMap.put("金山湾", "jsw");
		stationMap.put("宽甸", "kd");
		stationMap.put("孔家沟", "kjg");
		stationMap.put("刘家河", "ljh");
		stationMap.put("林家台", "ljt");
		stationMap.put("龙爪沟", "lzg");
		stationMap.put("庙阳", "my");
		stationMap.put("石城", "sc");
		stationMap.put("坦甸", "td");
		stationMap.put("铁佛寺", "tfs");
		stationMap.put("佟家", "tj");
		stationMap.put("天桥", "tq");
		stationMap.put("汤山城", "tsc");
		stationMap.put("通远堡", "typ");
		stationMap.put("五龙背", "wlb");
		stationMap.put("一面山", "yms");
		stationMap.put("永甸", "yd");
		stationMap.put("中兴", "zx");
		stationMap.put("八角台", "bjt");
		stationMap.put("大虎山", "dhs");
		stationMap.put("沟帮子", "gbz");
		stationMap.put("高山子", "gsz");
		stationMap.put("何三家", "hsj");
		stationMap.put("金厂堡", "jap");
		stationMap.put("锦州", "jz");
		stationMap.put("锦州南", "jzn");
		stationMap.put("凌海", "lh");
		stationMap.put("励家", "lj");
		stationMap.put("女儿河", "neh");
		stationMap.put("七里河", "qlh");
		stationMap.put("绕阳河", "ryh");
		stationMap.put("桃园", "ty");
		stationMap.put("小东", "xd");
		stationMap.put("新立屯", "xlt");
		stationMap.put("义县", "yx");
		stationMap.put("周家屯", "zjt");
		stationMap.put("安平", "ap");
		stationMap.put("大石桥", "dsq");
		stationMap.put("盖州", "gz");
		stationMap.put("老边", "lb");
		stationMap.put("熊岳城", "xyc");
		stationMap.put("营口", "yk");
		stationMap.put("阿尔乡", "aex");
		stationMap.put("阿金", "aj");
		stationMap.put("大巴", "db");
		stationMap.put("阜新", "fx");
		stationMap.put("泡子", "pz");
		stationMap.put("清河门", "qhm");
		stationMap.put("十家子", "sjz");
		stationMap.put("新邱", "xq");
		stationMap.put("章古台", "zgt");
		stationMap.put("彰武", "zw");
		stationMap.put("灯塔", "dt");
		stationMap.put("寒岭", "hl");
		stationMap.put("辽阳", "ly");
		stationMap.put("张台子", "ztz");
		stationMap.put("渤海", "bh");
		stationMap.put("盘锦", "pj");
		stationMap.put("盘锦北", "pjb");
		stationMap.put("新开", "xk");
		stationMap.put("昌图", "ct");
		stationMap.put("开原", "ky");
		stationMap.put("任家店", "rjd");
		stationMap.put("三江口", "sjk");
		stationMap.put("铁岭", "tl");
		stationMap.put("北磴", "bd");
		stationMap.put("北票南", "bpn");
		stationMap.put("朝阳", "cy");
		stationMap.put("刀尔登", "ded");
		stationMap.put("东沟门", "dgm");
		stationMap.put("大平房", "dpf");
		stationMap.put("东营子", "dyz");
		stationMap.put("大营子", "dyz");
		stationMap.put("公营子", "gyz");
		stationMap.put("红石", "hs");
		stationMap.put("河汤沟", "htg");
		stationMap.put("侯杖子", "hzz");
		stationMap.put("金杖子", "jzz");
		stationMap.put("凌源", "ly");
		stationMap.put("凌源东", "lyd");
		stationMap.put("能家", "nj");
		stationMap.put("南汤", "nt");
		stationMap.put("南洼", "nw");
		stationMap.put("四道沟", "sdg");
		stationMap.put("沙海", "sh");
		stationMap.put("石脑", "sn");
		stationMap.put("水泉", "sq");
		stationMap.put("上园", "sy");
		stationMap.put("田家沟", "tjg");
		stationMap.put("魏杖子", "wzz");
		stationMap.put("宣家沟", "xjg");
		stationMap.put("叶柏寿", "ybs");
		stationMap.put("串子沟", "czg");
		stationMap.put("大徐屯", "dxt");
		stationMap.put("东辛庄", "dxz");
		stationMap.put("郭家屯", "gjt");
		stationMap.put("高桥镇", "gqz");
		stationMap.put("鸽子洞", "gzd");
		stationMap.put("黄甲屯", "hjt");
		stationMap.put("葫芦岛", "hld");
		stationMap.put("葫芦岛北", "hldb");
		stationMap.put("建北", "jb");
		stationMap.put("建昌", "jc");
		stationMap.put("柳树屯", "ljt");
		stationMap.put("刘屯", "lt");
		stationMap.put("南票", "np");
		stationMap.put("南桥", "nq");
		stationMap.put("四家子", "sjz");
		stationMap.put("绥中", "sz");
		stationMap.put("绥中北", "szb");
		stationMap.put("塔山", "ts");
		stationMap.put("兴城", "xc");
		stationMap.put("杨家店", "yjd");
		stationMap.put("杨树湾", "ysw");
		stationMap.put("杨杖子", "yzz");
		stationMap.put("钟杖子", "zzz");

		stationMap.put("长春", "cc");
		stationMap.put("长春南", "ccn");
		stationMap.put("达家沟", "djg");
		stationMap.put("大屯", "dt");
		stationMap.put("德惠", "dh");
		stationMap.put("哈拉海", "hlh");
		stationMap.put("九台", "jt");
		stationMap.put("开安", "ka");
		stationMap.put("兰家", "lj");
		stationMap.put("刘家店", "ljd");
		stationMap.put("龙嘉", "lj");
		stationMap.put("米沙子", "msz");
		stationMap.put("农安", "na");
		stationMap.put("土们岭", "tml");
		stationMap.put("沃皮", "wp");
		stationMap.put("五棵树", "wks");
		stationMap.put("小合隆", "xhl");
		stationMap.put("兴隆山", "xls");
		stationMap.put("一间堡", "yjp");
		stationMap.put("营城", "yc");

		stationMap.put("白石山", "bss");
		stationMap.put("大口钦", "dkq");
		stationMap.put("东富", "df");
		stationMap.put("桦皮厂", "hpc");
		stationMap.put("黄松甸", "hsd");
		stationMap.put("吉林", "jl");
		stationMap.put("吉舒", "js");
		stationMap.put("蛟河", "jh");
		stationMap.put("口前", "kq");
		stationMap.put("老爷岭", "lyl");
		stationMap.put("磐石", "ps");
		stationMap.put("平安", "pa");
		stationMap.put("棋盘", "qp");
		stationMap.put("舒兰", "sl");
		stationMap.put("双河镇", "shz");
		stationMap.put("天岗", "tg");
		stationMap.put("亚复", "yf");
		stationMap.put("烟筒山", "yts");
		stationMap.put("永宁", "yn");
		stationMap.put("左家", "zj");
		stationMap.put("范家屯", "fjt");
		stationMap.put("公主岭", "gzl");
		stationMap.put("郭家店", "gjd");
		stationMap.put("石岭", "sl");
		stationMap.put("四平", "sp");
		stationMap.put("陶家屯", "tjt");
		stationMap.put("郑家屯", "zjt");
		stationMap.put("东丰", "df");
		stationMap.put("辽源", "ly");
		stationMap.put("朝阳镇", "cyz");
		stationMap.put("东通化", "dth");
		stationMap.put("果松", "gs");
		stationMap.put("海龙", "hl");
		stationMap.put("黄柏", "hb");
		stationMap.put("集安", "ja");
		stationMap.put("老岭", "ll");
		stationMap.put("柳河", "lh");
		stationMap.put("梅河口", "mhk");
		stationMap.put("三源浦", "syp");
		stationMap.put("山城镇", "scz");
		stationMap.put("石湖", "sh");
		stationMap.put("双安屯", "sat");
		stationMap.put("水洞", "sd");
		stationMap.put("铁厂", "tc");
		stationMap.put("通化", "th");
		stationMap.put("驼腰岭", "tyl");
		stationMap.put("五道沟", "wdg");
		stationMap.put("西阳岔", "xyc");
		stationMap.put("谢家", "xj");
		stationMap.put("鸭园", "yy");
		stationMap.put("阳岔", "yc");

		stationMap.put("白山", "bs");
		stationMap.put("大东", "dd");
		stationMap.put("道清", "dq");
		stationMap.put("花山", "hs");
		stationMap.put("江源", "jy");
		stationMap.put("砬子河", "czh");
		stationMap.put("老营", "ly");
		stationMap.put("林子头", "lzt");
		stationMap.put("临江", "lj");
		stationMap.put("露水河", "lsh");
		stationMap.put("泉阳", "qy");
		stationMap.put("三队", "sd");
		stationMap.put("石人", "sr");
		stationMap.put("松江河", "sjh");
		stationMap.put("湾沟", "wg");
		stationMap.put("仙人桥", "xrq");
		stationMap.put("小山", "xs");
		stationMap.put("遥林", "yl");
		stationMap.put("咋子", "zz");

		stationMap.put("蔡家沟", "cjg");
		stationMap.put("长山屯", "cst");
		stationMap.put("扶余", "fy");
		stationMap.put("工农湖", "gnh");
		stationMap.put("官字井", "gzj");
		stationMap.put("巨宝", "jb");
		stationMap.put("卡伦", "kl");
		stationMap.put("乾安", "qa");
		stationMap.put("庆丰", "qf");
		stationMap.put("松原", "sy");
		stationMap.put("太平川", "tpc");
		stationMap.put("陶赖昭", "tlz");
		stationMap.put("王府", "wf");
		stationMap.put("安广", "ag");
		stationMap.put("白城", "bc");
		stationMap.put("大安北", "dab");
		stationMap.put("到保", "db");
		stationMap.put("海坨子", "htz");
		stationMap.put("黑山", "hs");
		stationMap.put("开通", "kt");
		stationMap.put("两家", "lj");
		stationMap.put("平台", "pt");

		stationMap.put("洮南", "cn");
		stationMap.put("镇赉", "zb");
		stationMap.put("安图", "at");
		stationMap.put("八家子", "bjz");
		stationMap.put("白河", "bh");
		stationMap.put("朝阳川", "cyc");
		stationMap.put("春阳", "cy");
		stationMap.put("大石头", "dst");
		stationMap.put("大兴沟", "dxg");
		stationMap.put("敦化", "dh");
		stationMap.put("和龙", "hl");
		stationMap.put("荒沟", "hg");
		stationMap.put("黄泥河", "hnh");
		stationMap.put("火炬沟", "hjg");
		stationMap.put("建设", "js");
		stationMap.put("龙井", "lj");
		stationMap.put("庙岭", "ml");
		stationMap.put("青沟子", "qgz");
		stationMap.put("天桥岭", "tql");
		stationMap.put("图们", "tm");
		stationMap.put("汪清", "wq");
		stationMap.put("苇子沟", "wzg");
		stationMap.put("延吉", "yj");

		stationMap.put("阿城", "ac");
		stationMap.put("安家", "aj");
		stationMap.put("白奎堡", "bkp");
		stationMap.put("背荫河", "byh");
		stationMap.put("滨江", "bj");
		stationMap.put("成高子", "cgz");
		stationMap.put("东门", "dm");
		stationMap.put("对青山", "dqs");
		// 哈尔滨 is stored as heb and 哈尔滨东 as hebd, so he finds both and hebd finds only the second.
		stationMap.put("哈尔滨", "heb");
		stationMap.put("哈尔滨东", "hebd");
		stationMap.put("呼兰", "hl");
		stationMap.put("开道", "kd");
		stationMap.put("康金井", "kjj");
		stationMap.put("拉林", "ll");
		stationMap.put("兰棱", "ll");
		stationMap.put("劳动屯", "ldt");
		stationMap.put("帽儿山", "mes");
		stationMap.put("庙台子", "mtz");
		stationMap.put("牛家", "nj");
		stationMap.put("平房", "pf");
		stationMap.put("平山", "ps");
		stationMap.put("双城堡", "scp");
		stationMap.put("山河屯", "sht");
		stationMap.put("沈家", "sj");
		stationMap.put("孙家", "sj");
		stationMap.put("石人城", "src");
		stationMap.put("尚志", "sz");
		stationMap.put("五常", "wc");
		stationMap.put("王岗", "wg");
		stationMap.put("苇河", "wh");
		stationMap.put("万乐", "wl");
		stationMap.put("王兆屯", "wzt");
		stationMap.put("香坊", "xf");
		stationMap.put("徐家", "xj");
		stationMap.put("小岭", "xl");
		stationMap.put("兴隆镇", "xlz");
		stationMap.put("新香坊", "xxf");
		stationMap.put("亚布力", "ybl");
		stationMap.put("亚布力南", "ybln");
		stationMap.put("一面坡", "ymp");
		stationMap.put("玉泉", "yq");
		stationMap.put("周家", "zj");

		stationMap.put("昂昂溪", "aax");
		stationMap.put("八方", "bf");
		stationMap.put("北安", "ba");
		stationMap.put("二道湾", "edw");
		stationMap.put("冯屯", "ft");
		stationMap.put("富拉尔基", "flej");
		stationMap.put("富裕", "fy");
		stationMap.put("高家", "gj");
		stationMap.put("高头", "gt");
		stationMap.put("光明", "gm");
		stationMap.put("哈川", "hc");
		stationMap.put("黑岗", "hg");
		stationMap.put("红旗营", "hqy");
		stationMap.put("虎尔虎拉", "hehl");
		stationMap.put("江桥", "jq");
		stationMap.put("克东", "kd");
		stationMap.put("克山", "ks");
		stationMap.put("拉哈", "lh");
		stationMap.put("鲁河", "lh");
		stationMap.put("讷河", "nh");
		stationMap.put("嫩江", "nj");
		stationMap.put("碾子山", "nzs");
		stationMap.put("平洋", "py");
		stationMap.put("齐齐哈尔", "qqhe");
		stationMap.put("三间房", "sjf");
		stationMap.put("汤池", "tc");
		stationMap.put("塔哈", "th");
		stationMap.put("泰来", "tl");
		stationMap.put("五家", "wj");
		stationMap.put("依安", "ya");
		stationMap.put("玉树屯", "yst");

		stationMap.put("爱河", "ah");
		stationMap.put("熬头", "at");
		stationMap.put("八面通", "bmt");
		stationMap.put("宝林", "bl");
		stationMap.put("北林", "bl");
		stationMap.put("柴河", "ch");
		stationMap.put("长汀镇", "ctz");
		stationMap.put("楚山", "cs");
		stationMap.put("大观岭", "dgl");
		stationMap.put("代马沟", "dmg");
		stationMap.put("东京城", "djc");
		stationMap.put("斗沟子", "dgz");
		stationMap.put("古城", "gc");
		stationMap.put("海浪", "hl");
		stationMap.put("海林", "hl");
		stationMap.put("横道河子", "hdhz");
		stationMap.put("红房子", "hfz");
		stationMap.put("卡路屯", "klt");
		stationMap.put("奎山", "ks");
		stationMap.put("拉古", "lg");
		stationMap.put("兰岗", "lg");
		stationMap.put("林口", "lk");
		stationMap.put("牡丹江", "mdj");
		stationMap.put("磨刀石", "mds");
		stationMap.put("穆棱", "ml");
		stationMap.put("马莲河", "mlh");
		stationMap.put("马桥河", "mqh");
		stationMap.put("宁安", "an");
		stationMap.put("青岭子", "qlz");
		stationMap.put("绥芬河", "sfh");
		stationMap.put("山市", "ss");
		stationMap.put("绥西", "sx");
		stationMap.put("太岭", "tl");
		stationMap.put("温春", "wc");
		stationMap.put("五林", "wl");
		stationMap.put("下城子张", "xcz");
		stationMap.put("伊林", "yl");
		stationMap.put("杨木", "ym");
		stationMap.put("朱家沟", "zjg");
		stationMap.put("治山", "zs");

		stationMap.put("长发屯", "cft");
		stationMap.put("东海", "dh");
		stationMap.put("东佳木斯", "djms");
		stationMap.put("富锦", "fj");
		stationMap.put("鹤立", "hl");
		stationMap.put("佳木斯", "jms");
		stationMap.put("建三江", "jsj");
		stationMap.put("莲江口", "ljk");
		stationMap.put("孟家岗", "mjg");
		stationMap.put("前进镇", "qjz");
		stationMap.put("申家店", "sjd");
		stationMap.put("双龙山", "sls");
		stationMap.put("四马架", "smj");
		stationMap.put("汤原", "ty");
		stationMap.put("望江", "wj");
		stationMap.put("香兰", "xl");
		stationMap.put("向阳川", "xyc");
		stationMap.put("八村", "bc");
		stationMap.put("大庆", "dq");
		stationMap.put("独立屯", "dlt");
		stationMap.put("喇嘛甸", "lmd");
		stationMap.put("林源", "ly");
		stationMap.put("泰康", "tk");
		stationMap.put("太阳升", "tys");
		stationMap.put("卧里屯", "wlt");
		stationMap.put("新华屯", "xht");
		stationMap.put("兴无", "xw");
		stationMap.put("新肇", "xz");
		stationMap.put("银浪", "yl");
		stationMap.put("壮志", "zz");

		stationMap.put("滴道", "dd");
		stationMap.put("黑台", "ht");
		stationMap.put("鸡东", "jd");
		stationMap.put("鸡西", "jx");
		stationMap.put("凯北", "kb");
		stationMap.put("兰岭", "ll");
		stationMap.put("连珠山", "lzs");
		stationMap.put("麻山", "ms");
		stationMap.put("密山", "ms");
		stationMap.put("密山西", "msx");
		stationMap.put("裴德", "pd");
		stationMap.put("青龙", "ql");
		stationMap.put("青山", "qs");
		stationMap.put("卫星", "wx");
		stationMap.put("迎春", "yc");
		stationMap.put("杨岗", "yg");

		stationMap.put("笔架山", "bjs");
		stationMap.put("丰乐镇", "flz");
		stationMap.put("双鸭山", "sys");
		stationMap.put("红兴隆", "hxl");
		stationMap.put("九营", "jy");
		stationMap.put("石长", "sc");
		stationMap.put("四方台", "sft");
		stationMap.put("双鸭山", "sys");
		stationMap.put("太平镇", "tpz");
		stationMap.put("新友谊", "xyy");
		stationMap.put("晨明", "cm");
		stationMap.put("创业村", "cyc");
		stationMap.put("带岭", "dl");
		stationMap.put("浩良河", "hlh");
		stationMap.put("红山", "hs");
		stationMap.put("红星", "hx");
		stationMap.put("界山", "js");
		stationMap.put("金山屯", "jst");
		stationMap.put("朗乡", "lx");
		stationMap.put("美溪", "mx");
		stationMap.put("南岔", "nc");
		stationMap.put("石长", "sc");
		stationMap.put("双丰", "sf");
		stationMap.put("圣浪", "sl");
		stationMap.put("松青", "sq");
		stationMap.put("神树", "ss");
		stationMap.put("双子河", "szh");
		stationMap.put("铁力", "tl");
		stationMap.put("苔青", "tq");
		stationMap.put("桃山", "ts");
		stationMap.put("汤旺河", "twh");
		stationMap.put("威岭", "wl");
		stationMap.put("五营", "wy");
		stationMap.put("王杨", "wy");
		stationMap.put("乌伊岭", "wyl");
		stationMap.put("小白", "xb");
		stationMap.put("新青", "xq");
		stationMap.put("伊春", "yc");
		stationMap.put("友好", "yh");

		stationMap.put("勃利", "bl");
		stationMap.put("大西", "dx");
		stationMap.put("东方红", "dfh");
		stationMap.put("佛岭", "fl");
		stationMap.put("七台河", "qth");
		stationMap.put("通天屯", "ttt");
		stationMap.put("倭肯", "wk");
		stationMap.put("杏树", "xs");
		stationMap.put("宝泉岭", "bql");
		stationMap.put("鹤北", "hb");
		stationMap.put("鹤岗", "hg");
		stationMap.put("峻德", "jd");
		stationMap.put("新华", "xh");
		stationMap.put("辰清", "cq");
		stationMap.put("二井", "ej");
		stationMap.put("二龙山屯", "elst");
		stationMap.put("福安", "fa");
		stationMap.put("鹤山", "hs");
		stationMap.put("黑河", "hh");
		stationMap.put("九三", "js");
		stationMap.put("龙镇", "lz");
		stationMap.put("孙吴", "sw");
		stationMap.put("通北", "tb");
		stationMap.put("五大连池沾河", "wdlczh");
		stationMap.put("万发屯", "wft");
		stationMap.put("新高峰", "xgf");
		stationMap.put("西岗子", "xgz");
		stationMap.put("襄河", "xh");
		stationMap.put("杨家", "yj");
		stationMap.put("赵光", "zg");
		stationMap.put("安达", "ad");
		stationMap.put("半截河", "bjh");
		stationMap.put("东边井", "dbj");
		stationMap.put("高老", "gl");
		stationMap.put("海伦海北", "hlhb");
		stationMap.put("姜家", "jj");
		stationMap.put("里木店", "lmd");
		stationMap.put("龙船", "lc");
		stationMap.put("庆安", "aq");
		stationMap.put("秦家", "qj");
		stationMap.put("全胜", "qs");
		stationMap.put("绥化", "sh");
		stationMap.put("绥棱", "sl");
		// A one-letter code: s is also a prefix of every other code starting with s, so the query
		// s lists this station with all of them, and any longer query starting with s leaves it
		// out.
		stationMap.put("宋", "s");
		stationMap.put("石头山", "sts");
		stationMap.put("沙园", "sy");
		stationMap.put("羊草", "yc");
		stationMap.put("肇东", "zd");
		stationMap.put("张维屯", "zwt");
		stationMap.put("扎音河", "zyh");
		stationMap.put("碧水", "bs");
		stationMap.put("碧州", "bz");
		stationMap.put("翠岗", "cg");
		stationMap.put("大乌苏", "dws");
		stationMap.put("古莲", "gl");
		stationMap.put("宏图", "ht");
		stationMap.put("呼源", "hy");
		stationMap.put("呼中", "hz");
		stationMap.put("劲涛", "jt");
		stationMap.put("漠河", "mh");
		stationMap.put("聂河", "nh");
		stationMap.put("盘古", "pg");
		stationMap.put("塔尔根", "teg");
		stationMap.put("塔河", "th");
		stationMap.put("图强", "tq");
		stationMap.put("塔源", "ty");
		stationMap.put("太阳沟", "tyg");
		stationMap.put("瓦拉干", "wlg");
		stationMap.put("秀峰", "xf");
		stationMap.put("新林", "xl");
		stationMap.put("湟源", "hy");
		stationMap.put("西宁西", "xnx");
		stationMap.put("乐都", "ld");
		stationMap.put("平安驿", "pay");
		stationMap.put("刚察", "gc");
		stationMap.put("哈尔盖", "heg");
		stationMap.put("海晏", "hy");
		stationMap.put("查尔汗", "ceh");
		stationMap.put("德令哈", "dlh");
		stationMap.put("格尔木", "gem");
		stationMap.put("柯柯", "kk");
		stationMap.put("天峻", "tj");
		stationMap.put("乌兰", "wl");
		stationMap.put("锡铁山", "xts");
		stationMap.put("饮马峡", "ymx");
		stationMap.put("海口", "hk");
		stationMap.put("海口东", "hkd");
		stationMap.put("美兰", "ml");
		stationMap.put("三亚", "sy");
		stationMap.put("万宁", "wn");
		stationMap.put("亚龙湾", "ylw");
		stationMap.put("博鳌", "ba");
		stationMap.put("琼海", "qh");
		stationMap.put("东方", "df");
		stationMap.put("陵水", "ls");
		stationMap.put("文昌", "wc");
		stationMap.put("藁城", "gc");
		stationMap.put("高邑", "gy");
		stationMap.put("井南", "jn");
		stationMap.put("井陉", "jx");
		stationMap.put("晋州", "jz");
		stationMap.put("南峪", "ny");
		stationMap.put("石家庄", "sjz");
		stationMap.put("石家庄北", "sjzb");
		stationMap.put("辛集", "xj");
		stationMap.put("新乐", "xl");
		stationMap.put("元氏", "ys");
		stationMap.put("沙坨子", "stz");
		stationMap.put("承德", "cd");
		stationMap.put("承德东", "cdd");
		stationMap.put("朝阳地", "cyd");
		stationMap.put("东大坝", "ddb");
		stationMap.put("大杖子", "dzz");
		stationMap.put("广德号", "gdh");
		stationMap.put("虎什哈", "hsh");
		stationMap.put("纪家沟", "jjg");
		stationMap.put("隆化", "lh");
		stationMap.put("庙宫", "mg");
		stationMap.put("潘家店", "pjd");
		stationMap.put("平泉", "pq");
		stationMap.put("前苇塘", "qwt");
		stationMap.put("上板城", "sbc");
		stationMap.put("上板城南", "sbcn");
		stationMap.put("四合永", "shy");
		stationMap.put("沙坨子", "stz");
		stationMap.put("五道河", "wdh");
		stationMap.put("下板城", "xbc");
		stationMap.put("兴隆县", "xlx");
		stationMap.put("小寺沟", "xsg");
		stationMap.put("下台子", "xtz");
		stationMap.put("新杖子", "xzz");
		stationMap.put("窑上", "ys");
		stationMap.put("榆树沟", "ysg");
		stationMap.put("杨树岭", "ysl");
		stationMap.put("鹰手营子", "ysyz");
		stationMap.put("张三营", "zsy");
		stationMap.put("柴沟堡", "cgp");
		stationMap.put("郭磊庄", "glz");
		stationMap.put("官厅", "gt");
		stationMap.put("官厅西", "gtx");
		stationMap.put("旧庄窝", "jzw");
		stationMap.put("沙城", "sc");
		stationMap.put("沙岭子", "slz");
		stationMap.put("新保安", "xba");
		stationMap.put("西八里", "xbl");
		stationMap.put("宣化", "xh");
		stationMap.put("下花园", "xhy");
		stationMap.put("张家口", "zjk");
		stationMap.put("张家口南", "zjkn");
		stationMap.put("北戴河", "bdh");
		stationMap.put("昌黎", "cl");
		stationMap.put("抚宁", "fn");
		stationMap.put("卢龙", "ll");
		stationMap.put("滦平", "lp");
		stationMap.put("山海关", "shg");
		stationMap.put("滦县", "lx");
		stationMap.put("迁安", "qa");
		stationMap.put("唐山", "ts");
		stationMap.put("唐山北", "tsb");
		stationMap.put("玉田县", "ytx");
		stationMap.put("霸州", "bz");
		stationMap.put("固安", "ga");
		stationMap.put("廊坊", "lf");
		stationMap.put("廊坊北", "lfb");
		stationMap.put("三河县", "shx");
		stationMap.put("文安", "aw");
		stationMap.put("燕郊", "yj");
		stationMap.put("艾河", "ah");
		stationMap.put("板城", "bc");
		stationMap.put("保定", "bd");
		stationMap.put("白涧", "bj");
		stationMap.put("定州", "dz");
		stationMap.put("福山口", "fsk");
		stationMap.put("浮图峪", "fty");
		stationMap.put("高碑店", "gbd");
		stationMap.put("涞源", "ly");
		stationMap.put("南城司", "ncs");
		stationMap.put("奇峰塔", "qft");
		stationMap.put("塔崖驿", "tyy");
		stationMap.put("王安镇", "waz");
		stationMap.put("望都", "wd");
		stationMap.put("徐水", "xs");
		stationMap.put("小西庄", "xxz");
		stationMap.put("紫荆关", "jzg");
		stationMap.put("涿州", "zz");
		stationMap.put("泊头", "bt");
		stationMap.put("沧州", "cz");
		stationMap.put("沧州西", "czx");
		stationMap.put("东光", "dg");
		stationMap.put("河间西", "hjx");
		stationMap.put("青县", "qx");
		stationMap.put("任丘", "rq");
		stationMap.put("肃宁", "sn");
		stationMap.put("吴桥", "wq");
		stationMap.put("大营镇", "dyz");
		stationMap.put("衡水", "hs");
		stationMap.put("龙华", "lh");
		stationMap.put("前磨头", "qmt");
		stationMap.put("饶阳", "ry");
		stationMap.put("深州", "sz");
		stationMap.put("王瞳", "wt");
		stationMap.put("枣强", "zq");
		stationMap.put("临西", "lx");
		stationMap.put("南宫东", "ngd");
		stationMap.put("清河城", "qhc");
		stationMap.put("沙河", "sh");
		stationMap.put("邢台", "xt");
		stationMap.put("磁山", "cs");
		stationMap.put("磁县", "cx");
		stationMap.put("豆庄", "dz");
		stationMap.put("邯郸", "hd");
		stationMap.put("井店", "jd");
		stationMap.put("康城", "kc");
		stationMap.put("偏店", "pd");
		stationMap.put("徘徊北", "phb");
		stationMap.put("什里店", "sld");
		stationMap.put("涉县", "sx");
		stationMap.put("武安", "wa");
		stationMap.put("午汲", "wj");
		stationMap.put("新固镇", "xgz");
		stationMap.put("悬钟", "xz");
		stationMap.put("阳邑", "yy");
		stationMap.put("巩义", "gy");
		stationMap.put("巩义南", "gyn");
		stationMap.put("中牟", "zm");
		stationMap.put("郑州", "zz");
		stationMap.put("开封", "kf");
		stationMap.put("兰考", "lk");
		stationMap.put("白合", "bh");
		stationMap.put("关林", "gl");
		stationMap.put("洛阳", "ly");
		stationMap.put("洛阳东", "lyd");
		stationMap.put("洛阳龙门", "lylm");
		stationMap.put("留庄", "lz");
		stationMap.put("汝阳", "ry");
		stationMap.put("王庄", "wz");
		stationMap.put("新安", "xa");
		stationMap.put("偃师", "ys");
		stationMap.put("鲁山", "ls");
		stationMap.put("平顶山", "pds");
		stationMap.put("平顶山西", "pdsx");
		stationMap.put("汝州", "rz");
		stationMap.put("待王", "dw");
		stationMap.put("后寨", "hz");
		stationMap.put("焦作", "jz");
		stationMap.put("焦作东", "jzd");
		stationMap.put("捏掌", "nz");
		stationMap.put("沁阳", "qy");
		stationMap.put("修武", "xw");
		stationMap.put("月山", "ys");
		stationMap.put("鹤壁", "hb");
		stationMap.put("淇县", "qx");
		stationMap.put("长垣", "cy");
		stationMap.put("封丘", "fq");
		stationMap.put("获嘉", "hj");
		stationMap.put("卫辉", "wh");
		stationMap.put("西平", "xp");
		stationMap.put("新乡", "xx");
		stationMap.put("延津", "yj");
		stationMap.put("安阳", "ay");
		stationMap.put("滑县南", "hxn");
		stationMap.put("汤阴", "ty");
		stationMap.put("台前", "tq");
		stationMap.put("长葛", "cg");
		stationMap.put("许昌", "xc");
		stationMap.put("漯河", "lh");
		stationMap.put("临颍", "ly");
		stationMap.put("灵宝", "lb");
		stationMap.put("灵宝西", "lbx");
		stationMap.put("渑池", "mc");
		stationMap.put("渑池南", "mcn");
		stationMap.put("三门峡", "smx");
		stationMap.put("三门峡南", "smxn");
		stationMap.put("三门峡西", "smx");
		stationMap.put("义马", "ym");
		stationMap.put("邓州", "dz");
		stationMap.put("内乡", "nx");
		stationMap.put("南阳", "ny");
		stationMap.put("南召", "nz");
		stationMap.put("桐柏", "tb");
		stationMap.put("唐河", "th");
		stationMap.put("西峡", "xx");
		stationMap.put("镇平", "zp");
		stationMap.put("民权", "mq");
		stationMap.put("宁陵", "nl");
		stationMap.put("商丘", "sq");
		stationMap.put("商丘南", "sqn");
		stationMap.put("夏邑县", "xyx");
		stationMap.put("虞城", "yc");
		stationMap.put("固始", "gs");
		stationMap.put("淮滨", "hb");
		stationMap.put("潢川", "hc");
		stationMap.put("罗山", "ls");
		stationMap.put("明港", "mg");
		stationMap.put("商城", "sc");
		stationMap.put("息县", "xx");
		stationMap.put("新县", "xx");
		stationMap.put("信阳", "xy");
		stationMap.put("周口", "zk");
		stationMap.put("确山", "qs");
		stationMap.put("遂平", "sp");
		stationMap.put("驻马店", "zmd");
		stationMap.put("济源", "jy");
		stationMap.put("莲东", "ld");
		stationMap.put("轵城", "zc");
		stationMap.put("济南", "jn");
		stationMap.put("济南东", "jnd");
		stationMap.put("济南西", "jnx");
		stationMap.put("章丘", "zq");
		stationMap.put("沧口", "ck");
		stationMap.put("城阳", "cy");
		stationMap.put("胶州", "jz");
		stationMap.put("胶州北", "jzb");
		stationMap.put("即墨蓝村", "jmlc");
		stationMap.put("莱西", "cx");
		stationMap.put("青岛", "qd");
		stationMap.put("桓台", "ht");
		stationMap.put("黑旺", "hw");
		stationMap.put("南博山", "nbs");
		stationMap.put("南仇", "nq");
		stationMap.put("淄博", "zb");
		stationMap.put("滕州", "tz");
		stationMap.put("滕州东", "tzd");
		stationMap.put("枣庄", "zz");
		stationMap.put("枣庄西", "zzx");
		stationMap.put("东营", "dy");
		stationMap.put("海阳", "hy");
		stationMap.put("莱阳", "ly");
		stationMap.put("桃村", "tc");
		stationMap.put("烟台", "yt");
		stationMap.put("昌乐", "cl");
		stationMap.put("高密", "gm");
		stationMap.put("青州", "qz");
		stationMap.put("潍坊", "wf");
		stationMap.put("诸城", "zc");
		stationMap.put("济宁", "jn");
		stationMap.put("嘉祥", "jx");
		stationMap.put("梁山", "ls");
		stationMap.put("曲阜", "qf");
		stationMap.put("曲阜东", "qfd");
		stationMap.put("泗水", "ss");
		stationMap.put("兖州", "yz");
		stationMap.put("邹城", "zc");
		stationMap.put("磁窑", "cy");
		stationMap.put("范镇", "fz");
		stationMap.put("泰安", "ta");
		stationMap.put("泰山", "ts");
		stationMap.put("燕家庄", "yjz");
		stationMap.put("乳山", "rs");
		stationMap.put("文登", "wd");
		stationMap.put("威海", "wh");
		stationMap.put("莒县", "jx");
		stationMap.put("日照", "rz");
		stationMap.put("五莲", "wl");
		stationMap.put("常庄", "cz");
		stationMap.put("蔺家楼", "ljl");
		stationMap.put("莱芜东", "lwd");
		stationMap.put("莱芜西", "lwx");
		stationMap.put("司家岭", "sjl");
		stationMap.put("费县", "fx");
		stationMap.put("莒南", "jn");
		stationMap.put("临沂", "ly");
		stationMap.put("临沂北", "lyb");
		stationMap.put("平邑", "py");
		stationMap.put("郯城", "tc");
		stationMap.put("沂南", "yn");
		stationMap.put("沂水", "ys");
		stationMap.put("德州", "dz");
		stationMap.put("德州东", "dzd");
		stationMap.put("平原", "py");
		stationMap.put("禹城", "yc");
		stationMap.put("晏城", "yc");
		stationMap.put("聊城", "lc");
		stationMap.put("临清", "lq");
		stationMap.put("阳谷", "yg");
		stationMap.put("博兴", "bx");
		stationMap.put("曹县", "cx");
		stationMap.put("东明县", "dmx");
		stationMap.put("定陶", "dt");
		stationMap.put("菏泽", "hz");
		stationMap.put("鄄城", "jc");
		stationMap.put("巨野", "jy");
		stationMap.put("算王庄", "swz");
		stationMap.put("郓城", "yc");
		stationMap.put("北营", "by");
		stationMap.put("高村", "gc");
		stationMap.put("古交", "gj");
		stationMap.put("清徐", "qx");
		stationMap.put("太原", "ty");
		stationMap.put("太原北", "tyb");
		stationMap.put("太原东", "tyd");
		stationMap.put("西张", "xz");
		stationMap.put("阳曲", "yq");
		stationMap.put("镇城底", "zcd");
		stationMap.put("大同", "dt");
		stationMap.put("大同东", "dtd");
		stationMap.put("孤山", "gs");
		stationMap.put("灵丘", "lq");
		stationMap.put("罗文皂", "lwz");
		stationMap.put("平旺", "pw");
		stationMap.put("平型关", "pxg");
		stationMap.put("天镇", "tz");
		stationMap.put("阳高", "yg");
		stationMap.put("永嘉堡", "yjp");
		stationMap.put("招柏", "zb");
		stationMap.put("周士庄", "zsz");
		stationMap.put("娘子关", "nzg");
		stationMap.put("岩会", "yh");
		stationMap.put("阳泉", "yq");
		stationMap.put("阳泉北", "yqb");
		stationMap.put("长治", "cz");
		stationMap.put("长治北", "czb");
		stationMap.put("东田良", "dtl");
		stationMap.put("黎城", "lc");
		stationMap.put("潞城", "lc");
		stationMap.put("沁县", "qx");
		stationMap.put("武乡", "wx");
		stationMap.put("微子镇", "wzz");
		stationMap.put("襄垣", "xy");
		stationMap.put("长子", "cz");
		stationMap.put("北板桥", "bbq");
		stationMap.put("东坡", "dp");
		stationMap.put("东元庆", "dyq");
		stationMap.put("高平", "gp");
		stationMap.put("晋城", "jc");
		stationMap.put("晋城北", "jcb");
		stationMap.put("孔庄", "kz");
		stationMap.put("闻喜", "wx");
		stationMap.put("西武匠", "xwj");
		stationMap.put("阳城", "yc");
		stationMap.put("岱岳", "dy");
		stationMap.put("怀仁", "hr");
		stationMap.put("金沙滩", "jst");
		stationMap.put("神头", "st");
		stationMap.put("朔州", "sz");
		stationMap.put("介休", "jx");
		stationMap.put("灵石", "ls");
		stationMap.put("平遥", "py");
		stationMap.put("祁县", "qx");
		stationMap.put("寿阳", "sy");
		stationMap.put("太谷", "tg");
		stationMap.put("榆次", "yc");
		stationMap.put("榆社", "ys");
		stationMap.put("张兰", "zl");
		stationMap.put("运城", "yc");
		stationMap.put("东镇", "dz");
		stationMap.put("风陵渡", "fld");
		stationMap.put("河津", "hj");
		stationMap.put("稷山", "js");
		stationMap.put("新绛", "xj");
		// 运城 appears twice with the same code; the second put overwrites the first and the map
		// keeps a single entry.
		stationMap.put("运城", "yc");
		stationMap.put("永济", "yj");
		stationMap.put("禹门口", "ymk");
		stationMap.put("安塘", "yt");
		stationMap.put("播明", "bm");
		stationMap.put("豆罗", "dl");
		stationMap.put("代县", "dx");
		stationMap.put("定襄", "dx");
		stationMap.put("大营", "dy");
		stationMap.put("东淤地", "dyd");
		stationMap.put("东庄", "dz");
		stationMap.put("繁峙", "fz");
		stationMap.put("河边", "hb");
		stationMap.put("岢岚", "kl");
		stationMap.put("宁武", "nw");
		stationMap.put("平社", "ps");
		stationMap.put("秦家庄", "qjz");
		stationMap.put("神池", "sc");
		stationMap.put("五台山", "wts");
		stationMap.put("五寨", "wz");
		stationMap.put("轩岗", "xg");
		stationMap.put("下社", "xs");
		stationMap.put("忻州", "xz");
		stationMap.put("阳明堡", "ymp");
		stationMap.put("原平", "yp");
		stationMap.put("枣林", "zl");
		stationMap.put("洪洞", "hd");
		stationMap.put("侯马", "hm");
		stationMap.put("霍州", "hz");
		stationMap.put("临汾", "lf");
		stationMap.put("襄汾", "xf");
		stationMap.put("赵城", "zc");
		stationMap.put("白壁关", "bbg");
		stationMap.put("兑镇", "dz");
		stationMap.put("汾阳", "fy");
		stationMap.put("交城", "jc");
		stationMap.put("文水", "js");
		stationMap.put("孝南", "xn");
		stationMap.put("孝西", "xx");
		stationMap.put("阳泉曲", "yqq");
		stationMap.put("汉口", "hk");
		stationMap.put("武昌", "wc");
		stationMap.put("武汉", "wh");
		stationMap.put("黄石", "hs");
		stationMap.put("黄石东", "hsd");
		stationMap.put("阳新", "yx");
		stationMap.put("谷城", "gc");
		stationMap.put("襄阳", "xy");
		stationMap.put("宜城", "yc");
		stationMap.put("枣阳", "zy");
		stationMap.put("松滋", "sc");
		stationMap.put("当阳", "dy");
		stationMap.put("宜昌", "yc");
		stationMap.put("宜昌东", "ycd");
		stationMap.put("枝城", "zc");
		stationMap.put("十堰", "sy");
		stationMap.put("武当山", "wds");
		stationMap.put("安陆", "al");
		stationMap.put("花园", "hy");
		stationMap.put("孝感", "xg");
		stationMap.put("应城", "yc");
		stationMap.put("云梦", "ym");
		stationMap.put("荆门", "jm");
		stationMap.put("京山", "js");
		stationMap.put("钟祥", "zx");
		stationMap.put("鄂州", "ez");
		stationMap.put("华容", "hr");
		stationMap.put("红安", "ha");
		stationMap.put("红安西", "hax");
		stationMap.put("黄梅", "hm");
		stationMap.put("黄州", "hz");
		stationMap.put("麻城", "mc");
		stationMap.put("麻城北", "mcb");
		stationMap.put("蕲春", "qc");
		stationMap.put("武穴", "wx");
		stationMap.put("浠水", "xs");
		stationMap.put("赤壁", "cb");
		stationMap.put("赤壁北", "cbb");
		stationMap.put("咸宁", "xn");
		stationMap.put("咸宁北", "xnb");
		stationMap.put("广水", "gs");
		stationMap.put("随州", "sz");
		stationMap.put("巴东", "bd");
		stationMap.put("恩施", "es");
		stationMap.put("建始", "js");
		stationMap.put("利川", "lc");
		stationMap.put("天门", "tm");
		stationMap.put("长沙", "cs");
		stationMap.put("长沙南", "csn");
		stationMap.put("宁乡", "nx");
		stationMap.put("茶陵", "cl");
		stationMap.put("醴陵", "ll");
		stationMap.put("攸县", "yx");
		stationMap.put("株洲", "zz");
		stationMap.put("株洲西", "zzx");
		stationMap.put("湘潭", "xt");
		stationMap.put("湘潭东", "xtd");
		stationMap.put("衡山", "hs");
		stationMap.put("衡山西", "hsx");
		stationMap.put("衡阳", "hy");
		stationMap.put("衡阳东", "hyd");
		stationMap.put("耒阳", "ly");
		stationMap.put("耒阳西", "lyx");
		stationMap.put("祁东", "qd");
		stationMap.put("邵东", "sd");
		stationMap.put("邵阳", "sy");
		stationMap.put("路口铺", "lkp");
		stationMap.put("临湘", "lx");
		stationMap.put("汨罗", "ll");
		stationMap.put("汨罗东", "lld");
		stationMap.put("岳阳", "yy");
		stationMap.put("岳阳东", "yyd");
		stationMap.put("常德", "cd");
		stationMap.put("汉寿", "hs");
		stationMap.put("临澧", "ll");
		stationMap.put("澧县", "lx");
		stationMap.put("石门县", "sms");
		stationMap.put("慈利", "cl");
		stationMap.put("张家界", "zjj");
		stationMap.put("安化", "ah");
		stationMap.put("益阳", "yy");
		stationMap.put("郴州", "cz");
		stationMap.put("郴州西", "czx");
		stationMap.put("东安", "da");
		stationMap.put("道州", "dz");
		stationMap.put("江华", "jh");
		stationMap.put("江永", "jy");
		stationMap.put("零陵", "ll");
		stationMap.put("祁阳", "qy");
		stationMap.put("双牌", "sp");
		stationMap.put("永州", "yz");
		stationMap.put("辰溪", "cx");
		stationMap.put("低庄", "dz");
		stationMap.put("怀化", "hh");
		stationMap.put("会同", "ht");
		stationMap.put("靖州", "jz");
		stationMap.put("麻阳", "my");
		stationMap.put("通道", "td");
		stationMap.put("新晃", "xh");
		stationMap.put("溆浦", "xp");
		stationMap.put("牙屯堡", "ytp");
		stationMap.put("娄底", "ld");
		stationMap.put("冷水江东", "lsjd");
		stationMap.put("涟源", "ly");
		stationMap.put("新化", "xh");
		stationMap.put("吉首", "js");
		stationMap.put("猛洞河", "mdh");
		// 南京, 南京南 and 南京西 share the prefix nj, so nj lists all three along with other nj codes
		// such as 内江.
		stationMap.put("南京", "nj");
		stationMap.put("南京南", "njn");
		stationMap.put("南京西", "njx");
		stationMap.put("仙林", "xl");
		stationMap.put("中华门", "zhm");
		stationMap.put("惠山", "hs");
		stationMap.put("无锡", "wx");
		stationMap.put("无锡东", "wxd");
		stationMap.put("无锡新区", "wxxq");
		stationMap.put("崔寨", "cz");
		stationMap.put("刘集", "lj");
		stationMap.put("沛屯", "pt");
		stationMap.put("沛县", "px");
		stationMap.put("邳州", "pz");
		stationMap.put("新沂", "xy");
		stationMap.put("徐州", "xz");
		stationMap.put("徐州东", "xzd");
		stationMap.put("郑集", "zj");
		stationMap.put("张寨", "zz");
		stationMap.put("常州", "cz");
		stationMap.put("常州北", "czb");
		stationMap.put("戚墅堰", "qsy");
		stationMap.put("花桥", "hq");
		stationMap.put("昆山", "ks");
		stationMap.put("昆山南", "ksn");
		stationMap.put("苏州", "sz");
		stationMap.put("苏州北", "szb");
		stationMap.put("苏州新区", "szxq");
		stationMap.put("苏州园区", "szyq");
		stationMap.put("阳澄湖", "ych");
		stationMap.put("海安县", "hax");
		stationMap.put("南通", "nt");
		stationMap.put("如皋", "rg");
		stationMap.put("东海县", "dhx");
		stationMap.put("连云港", "lyg");
		stationMap.put("连云港东", "lygd");
		stationMap.put("淮安", "ha");
		stationMap.put("淮安南", "han");
		stationMap.put("东台", "dt");
		stationMap.put("阜宁", "fn");
		stationMap.put("建湖", "jh");
		stationMap.put("盐城", "yc");
		stationMap.put("江都", "jd");
		stationMap.put("扬州", "yz");
		stationMap.put("仪征", "yz");
		stationMap.put("宝华山", "bhs");
		stationMap.put("丹徒", "dt");
		stationMap.put("丹阳", "dy");
		stationMap.put("丹阳北", "dyb");
		stationMap.put("镇江", "zj");
		stationMap.put("镇江南", "zjn");
		stationMap.put("姜堰", "jy");
		stationMap.put("泰州", "tz");
		stationMap.put("沭阳", "sy");
		stationMap.put("杭州", "hz");
		stationMap.put("杭州南", "hzn");
		stationMap.put("余杭", "yh");
		stationMap.put("长兴", "cx");
		stationMap.put("德清", "dq");
		stationMap.put("海宁", "hn");
		stationMap.put("海宁西", "hnx");
		stationMap.put("嘉善", "js");
		stationMap.put("嘉善南", "jsn");
		stationMap.put("嘉兴", "jx");
		stationMap.put("嘉兴南", "jxn");
		stationMap.put("桐乡", "tx");
		stationMap.put("上虞", "sy");
		stationMap.put("绍兴", "sx");
		stationMap.put("诸暨", "zj");
		stationMap.put("奉化", "fh");
		stationMap.put("宁波东", "nbd");
		stationMap.put("宁海", "nh");
		stationMap.put("余姚", "yy");
		stationMap.put("临海", "lh");
		stationMap.put("三门县", "smx");
		stationMap.put("台州", "tz");
		stationMap.put("温岭", "wl");
		stationMap.put("金华", "jh");
		stationMap.put("金华西", "jhx");
		stationMap.put("兰溪", "lx");
		stationMap.put("武义", "wy");
		stationMap.put("义乌", "yw");
		stationMap.put("永康", "yk");
		stationMap.put("江山", "js");
		stationMap.put("龙游", "ly");
		stationMap.put("衢州", "qz");
		stationMap.put("鳌江", "aj");
		stationMap.put("苍南", "cn");
		stationMap.put("乐清", "lq");
		stationMap.put("瑞安", "ra");
		stationMap.put("绅坊", "sf");
		stationMap.put("温州", "wz");
		stationMap.put("温州南", "wzn");
		stationMap.put("雁荡山", "yds");
		stationMap.put("永嘉", "yj");
		stationMap.put("缙云", "jy");
		stationMap.put("丽水", "ls");
		stationMap.put("青田", "qt");
		stationMap.put("广州", "gz");
		stationMap.put("广州北", "gzb");
		stationMap.put("广州东", "gzd");
		stationMap.put("广州南", "gzn");
		stationMap.put("坂田", "bt");
		stationMap.put("深圳", "sz");
		stationMap.put("深圳北", "szb");
		stationMap.put("深圳西", "szx");
		stationMap.put("珠海北", "zhb");
		stationMap.put("汕头", "st");
		stationMap.put("北滘", "bj");
		stationMap.put("佛山", "fs");
		stationMap.put("容桂", "rg");
		stationMap.put("三水", "ss");
		stationMap.put("顺德", "sd");
		stationMap.put("乐昌", "lc");
		stationMap.put("坪石", "ps");
		stationMap.put("韶关", "sg");
		stationMap.put("韶关东", "sgd");
		stationMap.put("和平", "hp");
		stationMap.put("河源", "hy");
		stationMap.put("龙川", "lc");
		stationMap.put("大埔", "db");
		stationMap.put("丰顺", "fs");
		stationMap.put("华城", "hc");
		stationMap.put("梅州", "mz");
		stationMap.put("兴宁", "xn");
		stationMap.put("惠州", "hz");
		stationMap.put("东莞", "dg");
		stationMap.put("东莞东", "dgd");
		stationMap.put("石龙", "sl");
		stationMap.put("樟木头", "zmt");
		stationMap.put("东升", "ds");
		stationMap.put("古镇", "gz");
		stationMap.put("南朗", "nl");
		stationMap.put("小榄", "xl");
		stationMap.put("中山", "zs");
		stationMap.put("中山北", "zsb");
		stationMap.put("江门", "jm");
		stationMap.put("新会", "xh");
		stationMap.put("春湾", "cw");
		stationMap.put("阳春", "yc");
		stationMap.put("河唇", "hc");
		stationMap.put("雷州", "lz");
		stationMap.put("廉江", "lj");
		stationMap.put("遂溪", "sx");
		stationMap.put("徐闻", "xw");
		stationMap.put("湛江", "zj");
		stationMap.put("湛江西", "zjx");
		stationMap.put("化州", "hz");
		stationMap.put("茂名", "mm");
		stationMap.put("茂名东", "mmd");
		stationMap.put("信宜", "xy");
		stationMap.put("肇庆", "zq");
		stationMap.put("清远", "qy");
		stationMap.put("英德", "yd");
		stationMap.put("源潭", "yt");
		stationMap.put("潮州", "cz");
		stationMap.put("揭阳", "jy");
		stationMap.put("新兴县", "xxx");
		stationMap.put("横岗", "hg");
		stationMap.put("进贤", "jx");
		stationMap.put("莲塘", "lt");
		stationMap.put("南昌", "nc");
		stationMap.put("向塘", "xt");
		stationMap.put("浮梁", "fl");
		stationMap.put("甘棠", "gt");
		stationMap.put("景德镇", "jdz");
		stationMap.put("乐平", "lp");
		stationMap.put("鲇鱼山", "nys");
		stationMap.put("塔前", "tq");
		stationMap.put("德安", "da");
		stationMap.put("共青城", "gqc");
		stationMap.put("湖口", "hk");
		stationMap.put("九江", "jj");
		stationMap.put("庐山", "ls");
		stationMap.put("彭泽", "pz");
		stationMap.put("永修", "yx");
		stationMap.put("芦溪", "lx");
		stationMap.put("萍乡", "px");
		stationMap.put("泉江", "qj");
		stationMap.put("瑞昌", "rc");
		stationMap.put("分宜", "fy");
		stationMap.put("新余", "xy");
		stationMap.put("贵溪", "gx");
		stationMap.put("画桥", "hq");
		stationMap.put("鹰潭", "yt");
		stationMap.put("硬石岭", "ysl");
		stationMap.put("余江", "yj");
		stationMap.put("定南", "dn");
		stationMap.put("赣县", "gx");
		stationMap.put("赣州", "gz");
		stationMap.put("赣州东", "gzd");
		stationMap.put("龙南", "ln");
		stationMap.put("瑞金", "rj");
		stationMap.put("西江", "xj");
		stationMap.put("信丰", "xf");
		stationMap.put("兴国", "xg");
		stationMap.put("于都", "yd");
		stationMap.put("彬江", "bj");
		stationMap.put("丰城", "fc");
		stationMap.put("丰城南", "fcn");
		stationMap.put("宜春", "yc");
		stationMap.put("张巷", "zg");
		stationMap.put("樟树", "zs");
		stationMap.put("樟树东", "zsd");
		stationMap.put("横峰", "hf");
		stationMap.put("上饶", "sr");
		stationMap.put("万年", "wn");
		stationMap.put("弋阳东", "gyd");
		stationMap.put("玉山", "ys");
		stationMap.put("八都", "bd");
		stationMap.put("冠朝", "gc");
		stationMap.put("吉安", "ja");
		stationMap.put("吉安南", "jan");
		stationMap.put("吉水", "js");
		stationMap.put("井冈山", "jgs");
		stationMap.put("醪桥", "lq");
		stationMap.put("泰和", "th");
		stationMap.put("峡江", "xj");
		stationMap.put("新干", "xg");
		stationMap.put("崇仁", "cr");
		stationMap.put("东乡", "dx");
		stationMap.put("抚州北", "fzb");
		stationMap.put("临川", "lc");
		stationMap.put("资溪", "zx");
		stationMap.put("陈家湾", "cjw");
		stationMap.put("成都", "cd");
		stationMap.put("成都东", "cdd");
		stationMap.put("成都南", "cdn");
		stationMap.put("都江堰", "djy");
		stationMap.put("红光镇", "hgz");
		stationMap.put("红花塘", "hht");
		stationMap.put("洪安乡", "hax");
		stationMap.put("郫县西", "pxx");
		stationMap.put("青城山", "qcs");
		stationMap.put("双流", "sl");
		stationMap.put("五凤溪", "wfx");
		stationMap.put("犀浦", "xp");
		stationMap.put("大山铺", "dsp");
		stationMap.put("俞冲", "yc");
		stationMap.put("自贡", "zg");
		stationMap.put("花棚子", "hpz");
		stationMap.put("拉鲊", "lz");
		stationMap.put("米易", "my");
		stationMap.put("牛坪子", "npz");
		stationMap.put("攀枝花", "pzh");
		stationMap.put("三堆子", "sdz");
		stationMap.put("沙坝", "sb");
		stationMap.put("桐子林", "tzl");
		stationMap.put("新江", "xj");
		stationMap.put("垭口", "yk");
		stationMap.put("迤资", "yz");
		stationMap.put("石桥镇", "sqz");
		stationMap.put("德阳", "dy");
		stationMap.put("广汉", "gh");
		stationMap.put("罗江", "lj");
		stationMap.put("江油", "jy");
		stationMap.put("绵阳", "my");
		stationMap.put("朝天", "ct");
		stationMap.put("广元", "gy");
		stationMap.put("冉家河", "rjh");
		stationMap.put("竹园坝", "zyb");
		stationMap.put("大英东", "dyd");
		stationMap.put("遂宁", "sn");
		stationMap.put("登瀛崖", "dyy");
		stationMap.put("李市镇", "lsz");
		stationMap.put("隆昌", "lc");
		stationMap.put("内江", "nj");
		stationMap.put("内江南", "njn");
		stationMap.put("顺河场", "shc");
		stationMap.put("资中", "zz");
		stationMap.put("柏村", "bc");
		stationMap.put("代湾", "dw");
		stationMap.put("峨边", "eb");
		stationMap.put("峨眉山", "ems");
		stationMap.put("关村坝", "gcb");
		stationMap.put("金口河", "jkh");
		stationMap.put("乐山", "ls");
		stationMap.put("马村", "mc");
		stationMap.put("沙湾", "sw");
		stationMap.put("双福", "sf");
		stationMap.put("吴场", "wc");
		stationMap.put("燕岗", "yg");
		stationMap.put("杨漩", "yx");
		stationMap.put("南充", "nc");
		stationMap.put("蓬安", "pa");
		stationMap.put("营山", "ys");
		stationMap.put("敬梓场", "jzc");
		stationMap.put("孔滩", "kt");
		stationMap.put("王场", "wc");
		stationMap.put("一步滩", "ybt");
		stationMap.put("宜宾", "yb");
		stationMap.put("宜宾南", "ybn");
		stationMap.put("广安", "ga");
		stationMap.put("华蓥", "hy");
		stationMap.put("达州", "dz");
		stationMap.put("临巴溪", "lbx");
		stationMap.put("毛坝", "mb");
		stationMap.put("渠县", "qx");
		stationMap.put("三汇镇", "shz");
		stationMap.put("双凤驿", "sfy");
		stationMap.put("土溪", "tx");
		stationMap.put("万源", "wy");
		stationMap.put("宣汉", "xh");
		stationMap.put("长河坝", "chb");
		stationMap.put("眉山", "ms");
		stationMap.put("彭山", "ps");
		stationMap.put("青龙场", "qlc");
		stationMap.put("太和", "th");
		stationMap.put("谢家镇", "xjz");
		stationMap.put("长沙埂", "csg");
		stationMap.put("侯家坪", "hjp");
		stationMap.put("简阳", "jy");
		stationMap.put("临江寺", "ljs");
		stationMap.put("灵仙庙", "lxm");
		stationMap.put("庙子沟", "mzg");
		stationMap.put("墨池坝", "mcb");
		stationMap.put("养马河", "ymh");
		stationMap.put("资阳", "zy");
		stationMap.put("埃岱", "ad");
		stationMap.put("白果", "bg");
		stationMap.put("白石岩", "bsy");
		stationMap.put("德昌", "dc");
		stationMap.put("尔赛河", "esh");
		stationMap.put("甘洛", "gl");
		stationMap.put("汉源", "hy");
		stationMap.put("红峰", "hf");
		stationMap.put("黄家坝", "hjb");
		stationMap.put("黄联关", "hlg");
		stationMap.put("黄水塘", "hst");
		stationMap.put("经久", "jj");
		stationMap.put("拉白", "lb");
		stationMap.put("乐武", "lw");
		stationMap.put("乐跃", "ly");
		stationMap.put("礼州", "lz");
		stationMap.put("联合乡", "lhx");
		stationMap.put("凉红", "lh");
		stationMap.put("麻栗", "ms");
		stationMap.put("漫水湾", "msw");
		stationMap.put("冕宁", "mn");
		stationMap.put("冕山", "ms");
		stationMap.put("南尔岗", "neg");
		stationMap.put("尼波", "nb");
		stationMap.put("尼日", "nr");
		stationMap.put("蒲坝", "pb");
		stationMap.put("普雄", "px");
		stationMap.put("沙马拉达", "smld");
		stationMap.put("上普雄", "spx");
		stationMap.put("苏雄", "sx");
		stationMap.put("铁口", "tk");
		stationMap.put("铁西", "tx");
		stationMap.put("瓦祖", "wz");
		stationMap.put("西昌", "xc");
		stationMap.put("西昌南", "xcn");
		stationMap.put("喜德", "xd");
		stationMap.put("下普雄", "xpx");
		stationMap.put("心凉", "xl");
		stationMap.put("新铁村", "xtc");
		stationMap.put("永郎", "yl");
		stationMap.put("月华", "yh");
		stationMap.put("越西", "yx");
		stationMap.put("碧鸡关", "bjg");
		stationMap.put("读书铺", "dsp");
		stationMap.put("广南卫", "gnw");
		stationMap.put("金马村", "jmc");
		stationMap.put("昆明", "km");
		stationMap.put("昆明西", "kmx");
		stationMap.put("茂舍祖", "msz");
		stationMap.put("牧羊村", "myc");
		stationMap.put("青龙寺", "qls");
		stationMap.put("石林", "sl");
		stationMap.put("石林南", "sln");
		stationMap.put("温泉", "wq");
		stationMap.put("小哨", "xs");
		stationMap.put("小新街", "xxj");
		stationMap.put("杨林", "yl");
		stationMap.put("宜良北", "ylb");
		stationMap.put("永丰营", "yfy");
		stationMap.put("白沙坡", "bsp");
		stationMap.put("白水镇", "bsz");
		stationMap.put("车转湾", "czw");
		stationMap.put("邓家村", "djc");
		stationMap.put("邓家湾", "djw");
		stationMap.put("富源", "fy");
		stationMap.put("江所田", "jst");
		stationMap.put("陆良", "ll");
		stationMap.put("罗平", "lp");
		stationMap.put("马龙", "lm");
		stationMap.put("木戛", "mj");
		stationMap.put("平河口", "phk");
		stationMap.put("曲靖", "qj");
		stationMap.put("师宗", "sz");
		stationMap.put("田坝", "tb");
		stationMap.put("吴官田", "wgt");
		stationMap.put("徐屯", "xt");
		stationMap.put("宣威", "xw");
		stationMap.put("羊者窝", "yzw");
		stationMap.put("荷马岭", "hml");
		stationMap.put("水富", "sf");
		stationMap.put("盐津", "yj");
		stationMap.put("盐津北", "yjb");
		stationMap.put("彝良", "yl");
		stationMap.put("彝良南", "yln");
		stationMap.put("昭通", "zt");
		stationMap.put("昭通北", "ztb");
		stationMap.put("昭通南", "ztn");
		stationMap.put("丽江", "lj");
		stationMap.put("新安", "xa");
		stationMap.put("长坡岭", "cpl");
		stationMap.put("大理", "dl");
		stationMap.put("弥渡", "md");
		stationMap.put("祥云", "xy");
		stationMap.put("阿南庄", "anz");
		stationMap.put("楚雄", "cx");
		stationMap.put("大德", "dd");
		stationMap.put("大旧庄", "djz");
		stationMap.put("大湾子", "dwz");
		stationMap.put("甸心", "dx");
		stationMap.put("广通", "gt");
		stationMap.put("黑井", "hj");
		stationMap.put("红江", "hj");
		stationMap.put("黄瓜园", "hgy");
		stationMap.put("龙骨甸", "lgd");
		stationMap.put("龙塘坝", "ltb");
		stationMap.put("禄丰", "lf");
		stationMap.put("密马龙", "mml");
		stationMap.put("南华", "nh");
		stationMap.put("勤丰营", "qfy");
		stationMap.put("棠海", "th");
		stationMap.put("小村", "xc");
		stationMap.put("羊臼河", "yjh");
		stationMap.put("一平浪", "ypl");
		stationMap.put("尹地", "yd");
		stationMap.put("元谋", "ym");
		stationMap.put("泽润里", "zrl");
		stationMap.put("福清", "fq");
		stationMap.put("福州", "fz");
		stationMap.put("福州南", "fzn");
		stationMap.put("连江", "lj");
		stationMap.put("罗源", "ly");
		stationMap.put("闽清", "mq");
		stationMap.put("高崎", "gq");
		stationMap.put("厦门", "xm");
		stationMap.put("厦门北", "xmb");
		stationMap.put("涵江", "hj");
		stationMap.put("莆田", "pt");
		stationMap.put("三明", "sm");
		stationMap.put("沙县", "sx");
		stationMap.put("永安", "ya");
		stationMap.put("安溪", "ax");
		stationMap.put("福德", "fd");
		stationMap.put("感德", "gd");
		stationMap.put("湖头", "ht");
		stationMap.put("金谷", "jg");
		stationMap.put("晋江", "jj");
		stationMap.put("南安", "na");
		stationMap.put("泉州", "qz");
		stationMap.put("泉州东", "qzd");
		stationMap.put("漳州东", "zzd");
		stationMap.put("光泽", "gz");
		stationMap.put("建瓯", "jo");
		stationMap.put("建阳", "jy");
		stationMap.put("来舟", "lz");
		stationMap.put("南平", "np");
		stationMap.put("南平南", "npn");
		stationMap.put("邵武", "sw");
		stationMap.put("顺昌", "sc");
		stationMap.put("武夷山", "wys");
		stationMap.put("坂尾", "bw");
		stationMap.put("长汀", "ct");
		stationMap.put("大深", "ds");
		stationMap.put("冠豸山", "gzs");
		stationMap.put("龙岩", "ly");
		stationMap.put("麦园", "my");
		stationMap.put("上杭", "sh");
		stationMap.put("苏坂", "sb");
		stationMap.put("雁石", "ys");
		stationMap.put("永定", "yd");
		stationMap.put("漳平", "zp");
		stationMap.put("福鼎", "fd");
		stationMap.put("古田", "gt");
		stationMap.put("宁德", "nd");
		stationMap.put("太姥山", "tms");
		stationMap.put("霞浦", "xp");
		stationMap.put("肥东", "fd");
		stationMap.put("合肥", "hf");
		stationMap.put("合肥西", "hfx");
		stationMap.put("亳州", "bz");
		stationMap.put("涡阳", "wy");
		stationMap.put("淮北", "hb");
		stationMap.put("青龙山", "qls");
		stationMap.put("砀山", "ds");
		stationMap.put("黄口", "hk");
		stationMap.put("宿州", "sz");
		stationMap.put("宿州东", "szd");
		stationMap.put("阜南", "fn");
		stationMap.put("阜阳", "fy");
		stationMap.put("三堂集", "stj");
		stationMap.put("颍上", "ys");
		stationMap.put("蚌埠", "bb");
		stationMap.put("蚌埠南", "bbn");
		stationMap.put("固镇", "gz");
		stationMap.put("淮南", "hn");
		stationMap.put("滁州", "cz");
		stationMap.put("滁州北", "czb");
		stationMap.put("定远", "dy");
		stationMap.put("凤阳", "fy");
		stationMap.put("明光", "mg");
		stationMap.put("全椒", "qj");
		stationMap.put("金寨", "jz");
		stationMap.put("六安", "la");
		stationMap.put("舒城", "sc");
		stationMap.put("叶集", "yj");
		stationMap.put("巢湖", "ch");
		stationMap.put("庐江", "lj");
		stationMap.put("芜湖", "wh");
		stationMap.put("马鞍山", "mas");
		stationMap.put("安庆", "aq");
		stationMap.put("安庆西", "aqx");
		stationMap.put("宿松", "ss");
		stationMap.put("太湖", "th");
		stationMap.put("天柱山", "tzs");
		stationMap.put("桐城", "tc");
		stationMap.put("池州", "cz");
		stationMap.put("铜陵", "tl");
		stationMap.put("广德", "gd");
		stationMap.put("绩溪县", "jxx");
		stationMap.put("宁国", "ng");
		stationMap.put("宣城", "xc");
		stationMap.put("黄山", "hs");
		stationMap.put("祁门", "qm");
		stationMap.put("歙县", "sx");
		stationMap.put("贵阳", "gy");
		stationMap.put("贵阳西", "gyx");
		stationMap.put("湖潮", "hc");
		stationMap.put("息烽", "xf");
		stationMap.put("柏果", "bg");
		stationMap.put("茨冲", "cc");
		stationMap.put("二道岩", "edy");
		stationMap.put("发耳", "ef");
		stationMap.put("关寨", "gz");
		stationMap.put("红果", "hg");
		stationMap.put("花家庄", "hjz");
		stationMap.put("化处", "hc");
		stationMap.put("滥坝", "lb");
		stationMap.put("六盘水", "lps");
		stationMap.put("六枝", "lz");
		stationMap.put("鲁番", "lf");
		stationMap.put("马嘎", "mg");
		stationMap.put("茅草坪", "mcp");
		stationMap.put("盘关", "pg");
		stationMap.put("平田", "pt");
		stationMap.put("沙陀", "st");
		stationMap.put("双水", "ss");
		stationMap.put("水城", "sc");
		stationMap.put("松河", "sh");
		stationMap.put("威箐", "wq");
		stationMap.put("小雨谷", "xyg");
		stationMap.put("月亮田", "ylt");
		stationMap.put("红花园", "hhy");
		stationMap.put("汇塘河", "hth");
		stationMap.put("九龙塘", "jlt");
		stationMap.put("凉风垭", "lfy");
		stationMap.put("凉水井", "lsj");
		stationMap.put("娄山关", "lsg");
		stationMap.put("松坝", "sb");
		stationMap.put("松坎", "sk");
		stationMap.put("绥阳", "sy");
		stationMap.put("太白", "tb");
		stationMap.put("桐梓", "tz");
		stationMap.put("元田坝", "ytb");
		stationMap.put("遵义", "zy");
		stationMap.put("安顺", "as");
		stationMap.put("高峰", "gf");
		stationMap.put("黄桶", "ht");
		stationMap.put("新平坝", "xpb");
		stationMap.put("打羊", "dy");
		stationMap.put("都匀", "dy");
		stationMap.put("独山", "ds");
		stationMap.put("福泉", "fq");
		stationMap.put("高坪铺", "gpp");
		stationMap.put("贵定", "gd");
		stationMap.put("贵定南", "gdn");
		stationMap.put("黄丝", "hs");
		stationMap.put("龙里", "ll");
		stationMap.put("麻尾", "mw");
		stationMap.put("星朗", "ll");
		stationMap.put("学庄", "xz");
		stationMap.put("朱石寨", "zsz");
		stationMap.put("安龙", "al");
		stationMap.put("册亨", "ch");
		stationMap.put("大田边", "dtb");
		stationMap.put("威舍", "ws");
		stationMap.put("兴义", "xy");
		stationMap.put("宝老山", "bls");
		stationMap.put("黄平", "hp");
		stationMap.put("加劳", "jl");
		stationMap.put("凯里", "kl");
		stationMap.put("老王洞", "lwd");
		stationMap.put("六个鸡", "lgj");
		stationMap.put("麻江", "mj");
		stationMap.put("青溪", "qx");
		stationMap.put("施秉", "sb");
		stationMap.put("水花", "sh");
		stationMap.put("桐木寨", "tmz");
		stationMap.put("羊评", "yp");
		stationMap.put("镇远", "zy");
		stationMap.put("草海", "ch");
		stationMap.put("乐居", "lj");
		stationMap.put("罗盘地", "lpd");
		stationMap.put("树舍", "ss");
		stationMap.put("孟溪", "mx");
		stationMap.put("铜仁", "tr");
		stationMap.put("玉屏", "yp");
		stationMap.put("西安", "xa");
		stationMap.put("西安北", "xab");
		stationMap.put("西安南", "xan");
		stationMap.put("阎良", "yl");
		stationMap.put("宝鸡", "bj");
		stationMap.put("蔡家坡", "cjp");
		stationMap.put("凤县", "fx");
		stationMap.put("凤翔", "fx");
		stationMap.put("凤州", "fz");
		stationMap.put("福临堡", "flb");
		stationMap.put("火烧寨", "hsz");
		stationMap.put("陇县", "lx");
		stationMap.put("娘娘庙", "nnm");
		stationMap.put("千阳", "qy");
		stationMap.put("秦岭", "ql");
		stationMap.put("三原", "sy");
		stationMap.put("武功", "wg");
		stationMap.put("咸阳", "xy");
		stationMap.put("兴平", "xp");
		stationMap.put("永乐店", "yld");
		stationMap.put("大荔", "dl");
		stationMap.put("韩城", "hc");
		stationMap.put("合阳", "hy");
		stationMap.put("华山", "hs");
		stationMap.put("华山北", "hsb");
		stationMap.put("坡底村", "pdc");
		stationMap.put("蒲城", "pc");
		stationMap.put("蒲城东", "pcd");
		stationMap.put("孙镇", "sz");
		stationMap.put("潼关", "tg");
		stationMap.put("韦庄", "wz");
		stationMap.put("渭南", "wn");
		stationMap.put("渭南北", "wnb");
		stationMap.put("渭南南", "wnn");
		stationMap.put("张桥", "zq");
		stationMap.put("钟家村", "zjc");
		stationMap.put("富县", "fx");
		stationMap.put("富县东", "fxd");
		stationMap.put("甘泉", "gq");
		stationMap.put("甘泉北", "gqb");
		stationMap.put("黄陵", "hl");
		stationMap.put("延安", "ya");
		stationMap.put("子长", "zc");
		stationMap.put("巴山", "bs");
		stationMap.put("白水江", "bsj");
		stationMap.put("茶镇", "cz");
		stationMap.put("城固", "cg");
		stationMap.put("高潭子", "gtz");
		stationMap.put("汉中", "hz");
		stationMap.put("横现河", "hxh");
		stationMap.put("巨亭", "jt");
		stationMap.put("乐素河", "lsh");
		stationMap.put("略阳", "ly");
		stationMap.put("马蹄湾", "mtw");
		stationMap.put("勉西", "mx");
		stationMap.put("勉县", "mx");
		stationMap.put("三花石", "shs");
		stationMap.put("西乡", "xx");
		stationMap.put("晏家坝", "yjb");
		stationMap.put("燕子砭", "yzb");
		stationMap.put("阳平关", "ypg");
		stationMap.put("定边", "db");
		stationMap.put("锦界", "jj");
		stationMap.put("靖边", "jb");
		stationMap.put("米脂", "mz");
		stationMap.put("清涧县", "qjx");
		stationMap.put("神木", "sm");
		stationMap.put("绥德", "sd");
		stationMap.put("吴堡", "wb");
		stationMap.put("榆林", "yl");
		stationMap.put("子洲", "zz");
		stationMap.put("安康", "ak");
		stationMap.put("白河", "bh");
		stationMap.put("大竹园", "dzy");
		stationMap.put("高粱铺", "glp");
		stationMap.put("汉阴", "hy");
		stationMap.put("涧池铺", "jcp");
		stationMap.put("麻柳", "ml");
		stationMap.put("毛坝关", "mbg");
		stationMap.put("石泉县", "sqx");
		stationMap.put("旬阳", "xy");
		stationMap.put("旬阳北", "xyb");
		stationMap.put("紫阳", "zy");
		stationMap.put("棕溪", "zx");
		stationMap.put("丹凤", "df");
		stationMap.put("商洛", "sl");
		stationMap.put("商南", "sn");
		stationMap.put("镇安", "za");
		stationMap.put("柞水", "zs");
		stationMap.put("陈官营", "cgy");
		stationMap.put("丰水村", "fsc");
		stationMap.put("甘草店", "gcd");
		stationMap.put("皋兰", "gl");
		stationMap.put("海石湾", "hsw");
		stationMap.put("河口南", "hkn");
		stationMap.put("兰州", "lz");
		stationMap.put("兰州东", "lzd");
		stationMap.put("兰州西", "lzx");
		stationMap.put("李家坪", "ljp");
		stationMap.put("龙泉寺", "lqs");
		stationMap.put("骆驼巷", "ltx");
		stationMap.put("坡底下", "pdx");
		stationMap.put("桑园子", "syz");
		stationMap.put("邵家堂", "sjt");
		stationMap.put("西固城", "xgc");
		stationMap.put("夏官营", "xgy");
		stationMap.put("永登", "yd");
		stationMap.put("朱家窑", "zjy");
		stationMap.put("芨岭", "jl");
		stationMap.put("金昌", "jc");
		stationMap.put("玉石", "ys");
		stationMap.put("白银", "by");
		stationMap.put("白银西", "byx");
		stationMap.put("长征", "cz");
		stationMap.put("东湾", "dw");
		stationMap.put("红砂岘", "hsx");
		stationMap.put("红岘台", "hxt");
		stationMap.put("景泰", "jt");
		stationMap.put("靖远", "jy");
		stationMap.put("靖远西", "jyx");
		stationMap.put("吴家川", "wjc");
		stationMap.put("兴泉堡", "xqb");
		stationMap.put("甘谷", "gg");
		stationMap.put("贺家店", "hjd");
		stationMap.put("洛门", "lm");
		stationMap.put("南河川", "nhc");
		stationMap.put("磐安镇", "paz");
		stationMap.put("清水", "qs");
		stationMap.put("三阳川", "syc");
		stationMap.put("天水", "ts");
		stationMap.put("渭南镇", "wnz");
		stationMap.put("武山", "ws");
		stationMap.put("新阳镇", "xyz");
		stationMap.put("鸳鸯镇", "yyz");
		stationMap.put("元龙", "yl");
		stationMap.put("古浪", "gl");
		stationMap.put("黑冲滩", "hct");
		stationMap.put("黄羊镇", "hyz");
		stationMap.put("石峡子", "sxz");
		stationMap.put("谭家井", "tjj");
		stationMap.put("天祝", "tz");
		stationMap.put("土门子", "tmz");
		stationMap.put("武威", "ww");
		stationMap.put("武威南", "wwn");
		stationMap.put("高台", "gt");
		stationMap.put("临泽", "lz");
		stationMap.put("平原堡", "pyb");
		stationMap.put("山丹", "sd");
		stationMap.put("许三湾", "xsw");
		stationMap.put("张掖", "zy");
		stationMap.put("安口窑", "aky");
		stationMap.put("崇信", "cx");
		stationMap.put("平凉", "pl");
		stationMap.put("平凉南", "pln");
		stationMap.put("大泉", "dq");
		stationMap.put("低窝铺", "dwp");
		stationMap.put("敦煌", "dh");
		stationMap.put("瓜州", "gz");
		stationMap.put("酒泉", "jq");
		stationMap.put("柳园", "ly");
		stationMap.put("玉门镇", "ymz");
		stationMap.put("定西", "dx");
		stationMap.put("陇西", "lx");
		stationMap.put("徽县", "hx");
		stationMap.put("李家河", "ljh");
		stationMap.put("两当", "ld");
		stationMap.put("长城", "cc");
		stationMap.put("嘉峪关", "jyg");
		stationMap.put("绿化", "lh");
		// The caller gets a new, fully filled map; nothing keeps a reference to it, so edits to
		// the returned map do not persist.
		return stationMap;
	}

	@Override
	public void httpCallback(String req_url, String httpPostResult) {
		
	}  
	
    /**
     * Returns the names of all stations whose code starts with matchStr and records one colour per
     * name in colorsInfo. The order follows HashMap iteration, so it is not the insertion order
     * above. An empty matchStr would match every station, but the text watcher passes only
     * non-empty text.
     */
    public List<String> getMatchStationList(String matchStr){
    	
    	List<String> matchStationList = new ArrayList<String>();
    	List<String> matchStationInfo = new ArrayList<String>();
    	List<String> matchFullStation = new ArrayList<String>();
    	List<List<String>> matchList = new ArrayList<List<String>>();
    	// Cleared first so that index n in colorsInfo lines up with index n in the list this call
    	// returns.
    	colorsInfo.clear();
    	
    	HashMap<String, String> all_station_map = getAllStationMap();
    	Set<Entry<String, String>> set = all_station_map.entrySet();
    	Iterator<Entry<String, String>> it = set.iterator();
        while(it.hasNext()){
	       	Map.Entry<String, String> entry = it.next();
	       	String strTemp = entry.getValue();
	       	// The length check comes before subSequence, so a query longer than a code skips that
	       	// entry instead of throwing StringIndexOutOfBoundsException; for example, bjxx is
	       	// skipped against bjx.
	       	if(strTemp.length() >= matchStr.length()){
	       		// Prefix test: the first matchStr.length() characters of the code must equal the
	       		// query exactly, so bj matches bjx but jx does not match bjx.
	       		if(strTemp != null && strTemp.subSequence(0, matchStr.length()).equals(matchStr)){
	       			String strStationName = entry.getKey();
	       			HashMap<String, String> import_station_map = getImportStationMap();
	       			// The level is looked up by station name, not by code, in a map that is
	       			// rebuilt for each match.
	       			String strLevel = import_station_map.get(strStationName);
	       			// A station missing from the importance map is shown grey.
	       			if(strLevel == null){
	       				colorsInfo.add(R.color.normal_gray);
	       			}else{
	       			   // Level 1 shows red and level 2 black. getImportStationMap holds only the
	       			   // values 1 and 2, so every match adds exactly one colour and colorsInfo
	       			   // stays aligned with the returned names.
	       			   if("1".equals(strLevel)){
	       				  colorsInfo.add(R.color.red);
	       			   }else if("2".equals(strLevel)){
	       				  colorsInfo.add(R.color.black);
	       			   }
	       			}
	       			matchStationInfo.add(strStationName);
	       		}
	       	}
       }
    	
    	// Only the names are returned; the colours travel separately through the static colorsInfo
    	// list.
    	return matchStationInfo;
    }
      	
    /**
     * Restores the default city names when the search field becomes empty. It sets text only, so
     * each label keeps whatever colour it last had.
     */
    public void initListPanelContent() {    	
    	//左侧首个城市
    	tvLeft[0].setText("北京");
    	tvLeft[1].setText("上海");
    	tvLeft[2].setText("南京");
    	tvLeft[3].setText("成都");
    	tvLeft[4].setText("武汉");
    	tvLeft[5].setText("杭州");
    	tvLeft[6].setText("秦皇岛");
    	tvLeft[7].setText("三亚");
    	tvLeft[8].setText("长春");
    	tvLeft[9].setText("合肥");
    	
    	//右侧首个城市
    	tvRight[0].setText("加格达奇");
    	tvRight[1].setText("哈尔滨");
    	tvRight[2].setText("齐齐哈尔");
    	tvRight[3].setText("天津");
    	tvRight[4].setText("拉萨");
    	tvRight[5].setText("南宁");
    	tvRight[6].setText("昆明");
    	tvRight[7].setText("呼和浩特");
    	tvRight[8].setText("南昌");
    	tvRight[9].setText("郑州");

    }
    
    
    /**
     * Blanks all twenty labels and leaves their colours alone. The even counter n = 0, 2, …, 18
     * gives left indexes 0 to 9, and the odd counter m = 1, 3, …, 19 gives right indexes (m − 1)/2
     * = 0 to 9.
     */
    public void clearListPanelContent() {
    	for(int n =0;n<20;n=n+2){
    		int left = n/2;
    		tvLeft[left].setText("");
    	}
    	for(int m =1;m<20;m=m+2){
    		int right = (m-1)/2;
    		tvRight[right].setText("");
    	}
    }
    
    /**
     * 
     * @param strKey
     * @return 匹配到的总数
     */
    public int setListPanelContent(String strKey) {
    	// Clearing first means slots beyond the match count show empty instead of leftovers from
    	// the previous search.
    	clearListPanelContent();
    	List<String> strList = getMatchStationList(strKey);
    	int count = strList.size();
    	// With 35 matches, only the first 20 in iteration order are shown, and the method returns
    	// 20, not 35.
    	if(count > 20) {
    		count = 20;
    	}
    	//最大支持20条匹配
    	for(int n =0;n<count;n++){
    		// Matches fill the rows from left to right: n = 0 goes to tvLeft[0], n = 1 to
    		// tvRight[0], n = 2 to tvLeft[1], and so on down the rows.
    		if(n%2==0) {
    			int numLeft = n/2;
    			tvLeft[numLeft].setText(strList.get(n));
    			// colorsInfo holds resource ids, not colour values, so getColor resolves each one;
    			// entry n belongs to name n.
    			tvLeft[numLeft].setTextColor(getResources().getColor(colorsInfo.get(n)));
    		}else {
    			int numRight = (n-1)/2;
    			tvRight[numRight].setText(strList.get(n));
    			tvRight[numRight].setTextColor(getResources().getColor(colorsInfo.get(n)));
    		}
    	}
    	// Returns the number of labels filled, at most 20; the text watcher does not use this
    	// value.
    	return count;
    }
    
    
    /**
     * Train-mode defaults for the empty field: nine numbers per column go into slots 0 to 8, and
     * slot 9 of each column is left as it was.
     */
    public void initTrainidListPanelContent() {
    	//左侧首个车次
    	tvLeft[0].setText("T10");
    	tvLeft[1].setText("G7");
    	tvLeft[2].setText("Z107");
    	tvLeft[3].setText("K335");
    	tvLeft[4].setText("K2467");
    	tvLeft[5].setText("D25");
    	tvLeft[6].setText("T92");
    	tvLeft[7].setText("K729");
    	tvLeft[8].setText("T125");
 
    	
    	//右侧首个车次
    	tvRight[0].setText("G89");
    	tvRight[1].setText("Z223");
    	tvRight[2].setText("T1025");
    	tvRight[3].setText("G5623");
    	tvRight[4].setText("G9821");
    	tvRight[5].setText("T8712");
    	tvRight[6].setText("Z23");
    	tvRight[7].setText("T1241");
    	tvRight[8].setText("G9873");

    }
    
  
    public int setTrainidListPanelContent(String strKey) {
    	// Blanks all twenty labels first, so in train mode slot 9 of each column stays empty after
    	// a search.
    	clearListPanelContent();
    	
    	// The key is uppercased to match the stored numbers, so typing d2 finds D25.
    	List<String> strList = getMatchTrainidList(strKey.toUpperCase());
    	int count = strList.size();
    	// Capped at 18, nine per column, so the dealing below only ever fills slots 0 to 8.
    	if(count > 18) {
    		count = 18;
    	}
    	// Same alternating deal as the station list, but without colours, so each label keeps its
    	// current colour.
    	for(int n =0;n<count;n++){
    		if(n%2==0) {
    			int numLeft = n/2;
    			tvLeft[numLeft].setText(strList.get(n));
    		}else {
    			int numRight = (n-1)/2;
    			tvRight[numRight].setText(strList.get(n));
    		}
    	}
        
    	return count;
    }
    
    /**
     * Maps station names to a display level, where 1 shows red and 2 shows black in search
     * results; names not in this map show grey. A new map is built on every call.
     */
    public HashMap<String,String> getImportStationMap(){
    	HashMap<String,String> map = new HashMap<String,String>();
        map.put("北京", "1");
        map.put("北京西", "1");
        map.put("北京南", "1");
        map.put("北京北", "2");
        map.put("上海", "1");
        map.put("上海虹桥", "1");
        map.put("上海南", "1");
        map.put("上海西", "1");
        map.put("白沙", "2");
        map.put("重庆", "1");
        map.put("重庆北", "1");
        map.put("天津", "1");
        map.put("天津北", "1");
        map.put("天津南", "1");
        map.put("天津西", "1");
        map.put("九龙", "1");
        map.put("银川", "1");
        map.put("银川南", "1");
        map.put("柳州", "1");
        map.put("桂林", "1");
        map.put("北海", "2");
        map.put("拉萨", "1");
        map.put("呼和浩特", "1");
        map.put("呼和浩特东", "1");
        map.put("包头", "1");
        map.put("包头北", "1");
        map.put("包头东", "1");
        map.put("乌鲁木齐", "1");
        map.put("沈阳", "1");
        map.put("沈阳北", "1");
        map.put("沈阳东", "1");
        map.put("沈阳西", "1");
        map.put("大连", "1");
        map.put("旅顺", "1");
        map.put("抚顺", "2");
        map.put("本溪", "2");
        map.put("丹东", "1");
        map.put("锦州", "1");
        map.put("锦州南", "1");
        map.put("营口", "2");
        map.put("阜新", "2");
        map.put("辽阳", "2");
        map.put("盘锦", "2");
        map.put("铁岭", "2");
        map.put("朝阳", "2");
        map.put("葫芦岛", "2");
        map.put("葫芦岛北", "2");
        map.put("长春", "1");
        map.put("长春南", "1");
        map.put("吉林", "1");
        map.put("四平", "2");
        map.put("辽源", "2");
        map.put("白山", "2");
        map.put("松原", "2");
        map.put("白城", "2");
        map.put("延吉", "2");
        map.put("哈尔滨", "1");
        map.put("哈尔滨东", "1");
        map.put("齐齐哈尔", "1");
        map.put("牡丹江", "1");
        map.put("佳木斯", "1");
        map.put("大庆", "2");
        map.put("鸡西", "2");
        map.put("双鸭山", "2");
        map.put("海口", "1");
        map.put("石家庄", "1");
        map.put("承德", "2");
        map.put("张家口", "2");
        map.put("北戴河", "1");
        map.put("秦皇岛", "1");
        map.put("山海关", "1");
        map.put("保定", "1");
        map.put("郑州", "1");
        map.put("洛阳", "1");
        map.put("济南", "1");
        map.put("青岛", "1");
        map.put("太原", "1");
        map.put("大同", "1");
        map.put("汉口", "1");
        map.put("武昌", "1");
        map.put("武汉", "1");
        map.put("长沙", "1");
        map.put("长沙南", "1");
        map.put("南京", "1");
        map.put("南京南", "1");
        map.put("南京西", "1");
        map.put("杭州", "1");
        map.put("杭州南", "1");
        map.put("广州", "1");
        map.put("广州北", "1");
        map.put("广州东", "1");
        map.put("广州南", "1");
        map.put("深圳", "1");
        map.put("汕头", "2");
        map.put("成都", "1");
        map.put("成都东", "1");
        map.put("昆明", "1");
        map.put("丽江", "1");
        map.put("福州", "1");
        map.put("厦门", "1");
        map.put("合肥", "1");
        map.put("贵阳", "1");
        map.put("西安", "1");
        map.put("兰州", "1");
        map.put("伊春", "2");
        map.put("七台河", "2");
        map.put("鹤岗", "2");
        map.put("黑河", "2");
        map.put("绥化", "2");
        map.put("唐山", "2");
        map.put("唐山北", "2");
        map.put("沧州", "2");
        map.put("衡水", "2");
        map.put("邢台", "2");
        map.put("邯郸", "2");
        map.put("开封", "2");
        map.put("平顶山", "2");
        map.put("焦作", "2");
        map.put("新乡", "2");
        map.put("安阳", "2");
        map.put("许昌", "2");
        map.put("漯河", "2");
        map.put("三门峡", "2");
        map.put("南阳", "2");
        map.put("商丘", "2");
        map.put("信阳", "2");
        map.put("驻马店", "2");
        map.put("济源", "2");
        map.put("淄博", "2");
        map.put("枣庄", "2");
        map.put("东营", "2");
        map.put("烟台", "2");
        map.put("潍坊", "2");
        map.put("济宁", "2");
        map.put("泰安", "2");
        map.put("威海", "2");
        map.put("日照", "2");
        map.put("临沂", "2");
        map.put("德州", "2");
        map.put("阳泉", "2");
        map.put("晋城", "2");
        map.put("朔州", "2");
        map.put("寿阳", "2");
        map.put("运城", "2");
        map.put("忻州", "2");
        map.put("临汾", "2");
        map.put("襄阳", "2");
        map.put("宜昌", "2");
        map.put("荆门", "2");
        map.put("咸宁", "2");
        map.put("株洲", "2");
        map.put("岳阳", "2");
        map.put("常德", "2");
        map.put("张家界", "2");
        map.put("郴州", "2");
        map.put("郴州西", "2");
        map.put("无锡", "2");
        map.put("常州", "2");
        map.put("苏州", "2");
        map.put("南通", "2");
        map.put("连云港", "2");
        map.put("扬州", "2");
        map.put("镇江", "2");
        map.put("嘉兴", "2");
        map.put("绍兴", "2");
        map.put("宁波东", "2");
        map.put("台州", "2");
        map.put("金华", "2");
        map.put("衢州", "2");
        map.put("温州", "2");
        map.put("梅州", "2");
        map.put("东莞", "2");
        map.put("中山", "2");
        map.put("江门", "2");
        map.put("湛江", "2");
        map.put("潮州", "2");
        map.put("南昌", "1");
        map.put("景德镇", "2");
        map.put("九江", "1");
        map.put("新余", "2");
        map.put("鹰潭", "2");
        map.put("赣州", "2");
        map.put("宜春", "2");
        map.put("乐山", "2");
        map.put("宜宾", "2");
        map.put("昭通", "2");
        map.put("泉州", "2");
        map.put("南平", "2");
        map.put("龙岩", "2");
        map.put("宁德", "2");
        map.put("亳州", "2");
        map.put("淮北", "2");
        map.put("宿州", "2");
        map.put("阜阳", "2");
        map.put("滁州", "2");
        map.put("安庆", "2");
        map.put("六盘水", "2");
        map.put("遵义", "2");
        map.put("安顺", "2");
        map.put("铜仁", "2");
        map.put("西安北", "2");
        map.put("西安南", "2");
        map.put("渭南", "2");
        map.put("延安", "2");
        map.put("汉中", "2");
        map.put("榆林", "2");
        map.put("安康", "2");
        map.put("商洛", "2");
        map.put("兰州东", "2");
        map.put("兰州西", "2");
        map.put("金昌", "2");
        map.put("白银", "2");
        map.put("天水", "2");
        map.put("武威", "2");
        map.put("张掖", "2");
        map.put("平凉", "2");
        map.put("酒泉", "2");
        map.put("嘉峪关", "2");
        return map;
    	
    }



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Only touches that reach the activity, and are not consumed by a child view, get here;
		// the detector's result becomes this method's result.
		return detector.onTouchEvent(event);
		
	}



	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false reports a bare press as unhandled.
		return false;
	}



	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2,
		float arg3) {
	   // Only the horizontal distance between the fling's first and last points counts; velocity
	   // and vertical travel are ignored. For example, going from x 400 to x 250 gives 150, more
	   // than 100, so a leftward fling replays an animation.
	   if ((e1.getX() - e2.getX()) > 100) {
		  switchAnimation();
		  return true;
		} else if ((e1.getX() - e2.getX()) < -100) {
	      switchAnimation();
		  return true;
		}
		// Flings of 100 px or less either way are reported as unhandled.
		return false;
	} 



	@Override
	public void onLongPress(MotionEvent e) {
		
	}



	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float arg2,
			float arg3) {
		// Scrolls are reported as unhandled, so a drag animates only if it ends as a fling.
		return false;
	}



	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	/**
	 * 切换动画
	 */
	private void switchAnimation() {
		// Math.random() * 4 is in [0, 4), so the cast gives 0, 1, 2 or 3 with equal chance; the
		// default branch below is never reached.
		int n = (int) (Math.random()*4);
		
		switch (n) {
		case 0:
			// Slide from fixed offsets above and below, all taking durationTime.
			startAnimation2();  
			break;
		case 1:
			// Spread out from the screen centre while fading in, using each label's current layout
			// position.
			startAnimation3();
			break;
		case 2:
			// Grow from zero about each label's centre over random durations.
			startAnimation4();
			break;
		case 3:
			// Horizontal-only slide with random durations.
			startAnimation5();
			break;
		default:
			break;
		}
		
	}

}
