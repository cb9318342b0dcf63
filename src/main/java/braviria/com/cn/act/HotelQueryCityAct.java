package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.GestureDetector;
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
import java.util.List;

/**
 * City selection screen: a search field and two columns of city labels.
 * Choosing a city returns to the hotel search with the city set.
 */
public class HotelQueryCityAct extends HotelAppFrameAct implements GestureDetector.OnGestureListener {
	private Display display;
	private int listPanelWidth;

	public List<String> stationList;

	private int fromStation;

	public static List<Integer> colorsInfo = new ArrayList<Integer>();

	private RelativeLayout stationPanelLayout;
	private RelativeLayout trainidPanelLayout;

	private TextView[] tvLeft = new TextView[10];
	private TextView[] tvRight = new TextView[10];

	private ImageButton ImageBtnBack;
	private ImageButton ImageBtnBackHome;

	protected Animation animation;

	private Button btnSearch;

	private GestureDetector detector;

	private int clickTimes = 0;
	private int clickTimes2 = 0;

	private int durationTime = 1500;

	private EditText etStation;

	private ArrayAdapter<String> adapter;

	private Intent intent;
	private ReqHotelListBean reqBean;

	private class ClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.station_search_btn:
				break;
			}
		}
	}

	public HotelQueryCityAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_city);
		intent=getIntent();
		// The bean is required. The label click handlers call its setters without a null check.
		reqBean=(ReqHotelListBean)intent.getSerializableExtra("社区参数beano1");
		detector = new GestureDetector(this);
		initView();
		RelativeLayout searchbg=(RelativeLayout)findViewById(R.id.searchbg);
		searchbg.setBackgroundColor(Color.argb(255, 0, 154, 205));

		if (fromStation == 8)
			initTrainidListPanelContent();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus change, including focus loss, so the slide-in replays after a
		// dialog or another window comes and goes.
		startAnimation2();
	}

	@Override
	protected void onResume() {
		super.onResume();

		display = this.getWindowManager().getDefaultDisplay();
		// Each of the two columns gets half the screen width. It is read again on every resume
		// because the width can change between resumes, for example after rotation.
		listPanelWidth = display.getWidth() / 2;
		System.out.println("----------panelwidth=" + listPanelWidth);
	}

	private void initView() {
		ClickListener clickListener = new ClickListener();
		_setRightHomeGone();
		stationPanelLayout = (RelativeLayout) findViewById(R.id.station_panel);
		btnSearch = (Button) findViewById(R.id.station_search_btn);
		etStation = (EditText) findViewById(R.id.station_search_text);
		etStation.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				System.out.println("----onTextChanged: s=" + s + "; start=" + start + "; before=" + before
						+ "; count=" + count);
				// An empty field restores the default panel content, while any text filters by it.
				// Either way the labels animate again through switchAnimation.
				if (etStation.getText().length() == 0) {
					if (fromStation == 8)
						initTrainidListPanelContent();
					else
						initListPanelContent();
					switchAnimation();
				} else {
					String strKey = etStation.getText().toString();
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
		int w = display.getWidth();
		// label positions are laid out for an 800 px wide screen
		float dd = w / 800f;

		// These five arrays are read in parallel. Entry i places left label i and entry i + 10
		// places right label i, so each array needs at least 20 entries in that order.
		int[] left = new int[] { 95, 60, 146, 105, 55, 85, 45, 130, 55, 125, 195, 235, 210, 136, 235, 205, 240, 155,
				255, 225 };
		int[] top = new int[] { 15, 60, 60, 108, 156, 204, 252, 252, 300, 348, 15, 60, 108, 156, 160, 204, 252, 300,
				300, 348 };
		int[] size = new int[] { 23, 21, 18, 20, 23, 23, 21, 19, 20, 20, 23, 21, 21, 25, 22, 23, 22, 20, 21, 21 };
		int[] color = new int[] { 0xffff0000, 0xffff0000, 0xff000000, 0xff000000, 0xff000000, 0xffff0000, 0xff000000,
				0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffff0000, 0xffff0000, 0xff000000,
				0xffff0000, 0xff000000, 0xff888888, 0xffff0000, 0xffff0000 };
		String[] text = new String[] {"海口", "沈阳", "合肥", "哈尔滨", "重庆", "上海", "深圳", "呼和浩特", "西安", "贵阳", "南京",
				"石家庄", "长春", "北京", "杭州", "广州", "长沙", "成都", "天津", "南昌" };

		for (int i = 0; i < 10; i++) {
			// A final copy of the index so each click handler reads its own label.
			final int i1 = i;
			tvLeft[i] = new TextView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Positions scale in two steps: design units times 2.35, then by screen width over
			// 800. On a 480 px screen dd is 0.6, so left 95 becomes (int)(95 * 2.35 * 0.6) = 133
			// px.
			params.leftMargin = (int) (left[i] * 2.35f * dd);
			params.topMargin = (int) (top[i] * 2.35f * dd);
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

			tvLeft[i].setOnClickListener(new OnClickListener() {
				private String tvTmp;
				@Override
				public void onClick(View arg0) {

					tvTmp = tvLeft[i1].getText().toString();
					// indexOf returns -1 when there is no dash, so substring(0) keeps the whole
					// label. For "a-b" only the text after the first dash is kept.
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					etStation.setText(station);
					
					
					// The incoming intent object is reused, so every extra it already carries goes
					// back with it. CLEAR_TOP brings an existing HotelFristAct forward and clears
					// the screens above it instead of stacking a new one.
					intent.setClass(HotelQueryCityAct.this, HotelFristAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					// The city name is read back from the field, not the label, so it matches the
					// text shown. The setText call above also fires onTextChanged, which refreshes
					// the panel before the screen closes.
					reqBean.setCityName(etStation.getText().toString());
					reqBean.setCity(true);
					reqBean.setArea(false);
					reqBean.setBookAgain(false);
					// Use the same key the bean was read from in onCreate, so the caller finds the
					// updated bean.
					intent.putExtra("社区参数beano1", reqBean);
					startActivity(intent);
					finish();
				}
			});
			tvRight[i].setOnClickListener(new OnClickListener() {
				private String tvTmp;
				@Override
				public void onClick(View arg0) {
					tvTmp = tvRight[i1].getText().toString();
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					etStation.setText(station);
					etStation.setText(station);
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

	public void showSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard: it shows it when hidden and hides it when shown, rather than
		// always showing it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);// 显示
	}

	public void hideSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs a window token, so the view passed in must be attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
	}

	private void load_start_Animation(TextView tv, int id) {
		animation = AnimationUtils.loadAnimation(this, id);
		tv.startAnimation(animation);
	}

	/**
	 * The caller builds the animation, and its duration and interpolator are left as given. The
	 * overload above loads one from a resource and keeps it in the field.
	 */
	private void load_start_Animation(TextView tv, Animation animation) {

		tv.startAnimation(animation);
	}

	/**
	 * Offsets are raw pixels, not scaled by screen width. The left column comes in from the left
	 * (negative x), the right column from the right. Labels 0 to 4 drop from above and labels 5 to
	 * 9 rise from below.
	 */
	private void startAnimation2() {
		// each label slides in from its own offset
		Animation beijingAnimation = new TranslateAnimation(-180, 0, -180, 0);
		beijingAnimation.setDuration(durationTime);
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
		load_start_Animation(tvRight[9], nanchangAnimation);
	}

	private int w;
	private int h;

	private void startAnimation3() {
		Display display = this.getWindowManager().getDefaultDisplay();
		w = display.getWidth() / 2;
		h = display.getHeight() / 2;

		// One alpha animation is shared by all twenty animation sets, so every label fades in on
		// the same 0 to 1 curve.
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		alpha.setDuration(durationTime);

		for (int i = 0; i < tvLeft.length; i++) {
			// Each label starts with its centre 20 px above the screen centre and moves back to
			// its laid-out place. getLeft and getTop are only meaningful after layout, so call
			// this once the views have been measured.
			Animation newAnimation = new TranslateAnimation(w - tvLeft[i].getLeft() - (tvLeft[i].getWidth() / 2), 0, h
					- tvLeft[i].getTop() - (tvLeft[i].getHeight() / 2) - 20, 0);
			newAnimation.setDuration(durationTime);

			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(newAnimation);// 加入位移动画
			animationSet.addAnimation(alpha);// 加入透明度动画
			load_start_Animation(tvLeft[i], animationSet);

			// The right label's offset uses the left label's width and height for centring, so the
			// two columns can end up centred differently.
			Animation newAnimation2 = new TranslateAnimation(w - tvRight[i].getLeft() - (tvLeft[i].getWidth() / 2), 0,
					h - tvRight[i].getTop() - (tvLeft[i].getHeight() / 2) - 20, 0);
			newAnimation2.setDuration(durationTime);

			AnimationSet animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(newAnimation2);// 加入位移动画
			animationSet2.addAnimation(alpha);// 加入透明度动画
			load_start_Animation(tvRight[i], animationSet2);

		}
	}

	private void startAnimation4() {// 缩放
		for (int i = 0; i < tvLeft.length; i++) {

			// Scaling pivots on the label's own centre, so each label grows outward from its
			// middle instead of from its top-left corner.
			ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			// Each label gets its own random duration from 500 to 999 ms, so the labels grow in at
			// staggered speeds.
			scale.setDuration((long) (Math.random() * 500 + 500));

			scale.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
			load_start_Animation(tvLeft[i], scale);

			ScaleAnimation scale2 = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			scale2.setDuration((long) (Math.random() * 500 + 500));

			scale2.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
			load_start_Animation(tvRight[i], scale2);
		}
	}

	private int pos = 1;


}
