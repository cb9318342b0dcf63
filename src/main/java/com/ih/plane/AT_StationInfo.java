package com.ih.plane;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Station picker screen: twenty city labels are placed over the station panel and fly into place,
 * and a tap fills either the departure or the destination field, depending on which one last had
 * focus.
 */
public class AT_StationInfo extends AT_AppFrameAct implements GestureDetector.OnGestureListener{
	
	/**
	 * Static, so it is shared by every instance of this screen and survives while the process
	 * lives.
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	
	private EditText etStation, mToCityEt;
	private TextView[] tvLeft = new TextView[10];
	private TextView[] tvRight = new TextView[10];
	private RelativeLayout stationPanelLayout;
	/**
	 * true while the departure field is the target for taps; it starts that way, so the first tap
	 * fills the departure.
	 */
	private boolean isFromEdit = true;
	private int pos = 1;
	private ImageButton ImageBtnBack, 
						ImageBtnBackHome;
	private RelativeLayout trainidPanelLayout;
	private ArrayAdapter<String> adapter;
	public List<String> stationList;
	private Display display;
	private int listPanelWidth;
	private int w;
	private int h;

	protected Animation animation;
	private int clickTimes = 0, clickTimes2 = 0;
	private int durationTime = 1500;
	private GestureDetector detector;
	private int fromStation;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(new ClickListener());
		setContentView(R.layout.at_stationinfo);
		detector = new GestureDetector(this);
		
	    initView();
	    RelativeLayout searchbg = (RelativeLayout)findViewById(R.id.searchbg);
		// The train-number panel is built only when fromStation is 8.
		if(fromStation == 8){
			initTrainidListPanelContent();	
		}
		
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus change, not only the first one. The fly-in replays whenever the
		// window gains or loses focus, for example after a dialog or the keyboard closes.
		startAnimation2();
		
	}
	

	@Override
	protected void onResume() {	
		super.onResume();
		display = getWindowManager().getDefaultDisplay();
		// Half of the current display width, recomputed on every resume so that a rotation is
		// picked up.
		listPanelWidth = display.getWidth()/2;
		System.out.println("----------panelwidth=" + listPanelWidth);
	}
	


	private void initView() {

		new ClickListener();
		
	    //目标站
	    stationPanelLayout = (RelativeLayout) findViewById(R.id.station_panel);
		mToCityEt = (EditText)findViewById(R.id.at_city_select_edit_to);
		// The fields are pre-filled from the "destination" and "departure" intent extras. A
		// missing extra gives null, which setText shows as empty.
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		mToCityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Only gaining focus changes state. Losing focus leaves isFromEdit and the colors as
			// they were.
			public void onFocusChange(View v, boolean hasFocus) {
				System.out.println("==mToCity = "+hasFocus);
				if(hasFocus)
				{
					isFromEdit = false;
					mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					etStation.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		
		etStation = (EditText)findViewById(R.id.at_city_select_edit_from);
		etStation.setText(getIntent().getStringExtra("departure"));
		etStation.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				System.out.println("==mFromCity = "+hasFocus);
				if(hasFocus)
				{
					isFromEdit = true;
					etStation.setTextColor(Color.rgb(0, 94, 167));
					mToCityEt.setTextColor(Color.rgb(123, 123, 123));
				}
				
			
				
			}
		});
		
		 Display display = getWindowManager().getDefaultDisplay()
			; 
	     int width = display.getWidth(); 
	     // Scale factor against an 800 px wide design. For example, 1080 px gives 1.35.
	     float rate = width/(float)800;
	     
		// These five arrays are parallel, and each must hold exactly 20 entries. Entries 0-9 go to
		// tvLeft[i] and entries 10-19 go to tvRight[i]. A shorter array throws
		// ArrayIndexOutOfBoundsException in the loop below.
		int[] left = { 95, 60, 146, 105, 55, 85, 45, 130, 55, 125, 195, 235, 210  ,136 ,235, 205, 240, 155, 255  ,225};
		int[] top =  { 15, 60, 60,  108, 156,204 ,252,  252,300, 348, 15,  60,  108,156  ,160,204,252,  300,    300,348 };
		int[] size = {23, 21, 18,  20,   23, 23,  21,   19,  20,  20 , 23 , 21,  21,25 ,   22,23,  22,  20,   21,  21};
		int[] color = {Color.RED, Color.RED, Color.BLACK, Color.BLACK, Color.BLACK, Color.RED, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.RED, Color.RED, Color.BLACK, Color.RED, Color.BLACK, Color.GRAY, Color.RED, Color.RED};
		String[] text = {"海口","沈阳", "合肥", "哈尔滨", "重庆", 
				"上海", "深圳", "呼和浩特", "西安", "贵阳", 
				"南京", "石家庄", "长春", "北京", "杭州", 
				"广州", "长沙", "成都", "天津", "南昌"};
		
		for (int i = 0; i < 10; i++) {
			tvLeft[i] = new TextView(this);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Positions are in an 800-wide design space, scaled by 2.35 and then by the screen
            // width over 800. For example, on a 480 px screen rate is 0.6, so left 95 becomes
            // (int)(95*2.35*0.6) = 133 px.
            params.leftMargin = (int)(left[i]*2.35f*rate);
            params.topMargin = (int)(top[i]*2.35f*rate);
            
			stationPanelLayout.addView(tvLeft[i], params);
			tvLeft[i].setTextColor(color[i]);
			tvLeft[i].setTextSize(size[i]);
			tvLeft[i].setText(text[i]);
			// The horizontal padding widens the selector background's touch area around the text.
			tvLeft[i].setPadding(10, 0, 10, 0);
			tvLeft[i].setBackgroundResource(R.drawable.at_city_selector);
			
			tvRight[i] = new TextView(this);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = (int)(left[i + 10]*2.35f*rate);
            params1.topMargin = (int)(top[i + 10]*2.35f*rate);
			stationPanelLayout.addView(tvRight[i], params1);
			tvRight[i].setTextColor(color[i + 10]);
			tvRight[i].setTextSize(size[i + 10]);
			tvRight[i].setText(text[i + 10]);
			tvRight[i].setPadding(10, 0, 10, 0);
			tvRight[i].setBackgroundResource(R.drawable.at_city_selector);
		}
		
		for (int index=0; index<10; index++) {
			
			// The listeners need a final copy of the loop index. Each listener keeps its own label
			// index.
			final int i = index;	
			
			tvLeft[i].setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					String tvTmp = tvLeft[i].getText().toString();
					// indexOf gives -1 when there is no '-', so the substring starts at 0. For
					// "a-b-c" it gives "b-c".
					int index = tvTmp.indexOf("-");
					
					// station name is the text after the first '-', or the whole text
					String station = tvTmp.substring(index+1);	
					
					if(isFromEdit)
					{
						etStation.setText(station);
						// Moving focus to the destination field fires its focus listener, which
						// sets isFromEdit to false. The next tap then fills the destination
						// instead of overwriting the departure.
						mToCityEt.requestFocus();
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
						etStation.setTextColor(Color.rgb(123, 123, 123));
					}else{
						mToCityEt.setText(station);
					}
					Bundle bundle = new Bundle();
					bundle.putString("setouttext", etStation.getText().toString());
					// Only the departure text is returned, under "setouttext". It is written into
					// the launching intent's extras, so each tap replaces the previous result.
					setResult(RESULT_OK,getIntent().putExtras(bundle));
				}
			});
			
			tvRight[i].setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					String tvTmp = tvRight[i].getText().toString();
					int index = tvTmp.indexOf("-");
					
					String station = tvTmp.substring(index+1);	
					
					if(isFromEdit)
					{
						etStation.setText(station);
						etStation.setTextColor(Color.rgb(123, 123, 123));
						mToCityEt.requestFocus();
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
						
					}else{
						mToCityEt.setText(station);
					}
					Bundle bundle = new Bundle();					
					bundle.putString("setouttext", etStation.getText().toString());
					setResult(RESULT_OK,getIntent().putExtras(bundle));
				}
			});

		}	
		}						
			
	public void showSoftKeys(View view)//弹出软键盘
	{
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput hides the keyboard if it is showing and shows it otherwise.
			// HIDE_IMPLICIT_ONLY limits the hide to a keyboard that was not explicitly requested.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	public void hideSoftKeys(View view)//隐藏软键盘
	{
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard attached to this view's window; flag 0 sets no conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	private void load_start_Animation(TextView tv, int id) {

		// 加载动画资源文件
		animation = (Animation) AnimationUtils.loadAnimation(this, id);
		tv.startAnimation(animation);

	}
	
	private void load_start_Animation(TextView tv, Animation animation) {
		tv.startAnimation(animation);
	}
	
	private void startAnimation2() {
		
		// TranslateAnimation deltas are absolute pixels, not scaled by rate. Each label starts at
		// (fromX, fromY) relative to its final spot and ends at 0, 0, its laid-out position.
		// Left-column labels come from the left; right-column labels come from the right.
		TranslateAnimation beijingAnimation = new TranslateAnimation(-180, 0, -180, 0);
		beijingAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[0], beijingAnimation);
		
		TranslateAnimation shenyangAnimation = new TranslateAnimation(-180, 0, -230, 0);
		shenyangAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[1], shenyangAnimation);
		
		TranslateAnimation hefeiAnimation = new TranslateAnimation(-180, 0, -330, 0);
		hefeiAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[2], hefeiAnimation);
		
		TranslateAnimation haerbinAnimation = new TranslateAnimation(-180, 0, -280, 0);
		haerbinAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[3], haerbinAnimation);
		
		TranslateAnimation chongqingAnimation = new TranslateAnimation(-180, 0, -330, 0);
		chongqingAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[4], chongqingAnimation);
		
		
		TranslateAnimation nanjingAnimation = new TranslateAnimation(350	, 0, -230, 0);
		nanjingAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[0], nanjingAnimation);
		
		TranslateAnimation shijiazhuangAnimation = new TranslateAnimation(350, 0, -230, 0);
		shijiazhuangAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[1], shijiazhuangAnimation);
		
		TranslateAnimation changchunAnimation = new TranslateAnimation(350, 0, -280, 0);
		changchunAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[2], changchunAnimation);
		
		TranslateAnimation beidaiheAnimation = new TranslateAnimation(400, 0, -330, 0);
		beidaiheAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[3], beidaiheAnimation);
		
		TranslateAnimation hangzhouAnimation = new TranslateAnimation(300, 0, -380, 0);
		hangzhouAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[4], hangzhouAnimation);
		
		
		TranslateAnimation shanghaiAnimation = new TranslateAnimation(-180, 0, 300, 0);
		shanghaiAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[5], shanghaiAnimation);
		
		
		TranslateAnimation shenzhenAnimation = new TranslateAnimation(-180, 0, 350, 0);
		shenzhenAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[6], shenzhenAnimation);
		
		TranslateAnimation huludaoAnimation = new TranslateAnimation(-230, 0, 350, 0);
		huludaoAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[7], huludaoAnimation);
		
		TranslateAnimation xianAnimation = new TranslateAnimation(-180, 0, 400, 0);
		xianAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[8], xianAnimation);
		
		TranslateAnimation guiyangAnimation = new TranslateAnimation(-230, 0, 450, 0);
		guiyangAnimation.setDuration(durationTime);
		load_start_Animation(tvLeft[9], guiyangAnimation);
		
		
		TranslateAnimation guangzhouAnimation = new TranslateAnimation(200, 0, 300, 0);
		guangzhouAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[5], guangzhouAnimation);
		
		TranslateAnimation qinhuangdaoAnimation = new TranslateAnimation(180, 0, 350, 0);
		qinhuangdaoAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[6], qinhuangdaoAnimation);
		
		TranslateAnimation chengduAnimation = new TranslateAnimation(330, 0, 400, 0);
		chengduAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[7], chengduAnimation);
		
		TranslateAnimation tianjinAnimation = new TranslateAnimation(180, 0, 400, 0);
		tianjinAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[8], tianjinAnimation);
		
		TranslateAnimation nanchangAnimation = new TranslateAnimation(200, 0, 450, 0);
		nanchangAnimation.setDuration(durationTime);
		load_start_Animation(tvRight[9], nanchangAnimation);		
		
		
	}
	
	private void startAnimation3() {
		
		Display display = getWindowManager().getDefaultDisplay(); 
		w = display.getWidth()/2; 
		h = display.getHeight()/2; 
		
		// A single alpha instance is shared by every AnimationSet in the loop. All labels fade in
		// on the same 1500 ms timing.
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(durationTime);
		
		for (int i = 0; i < tvLeft.length; i++) {
			
			
			// Each label starts offset so that its center sits at half the display size, 20 px
			// higher, and it slides back to its laid-out place. This uses getLeft, getTop and the
			// view sizes, so it needs layout to have run. Before layout those are 0 and the start
			// is simply (w, h - 20).
			Animation newAnimation = new TranslateAnimation(w - tvLeft[i].getLeft() - tvLeft[i].getWidth()/2, 0, h - tvLeft[i].getTop() - tvLeft[i].getHeight()/2 - 20, 0);
			newAnimation.setDuration(durationTime);
			// true makes the translate and the alpha in the set share the set's interpolator.
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(newAnimation);
			animationSet.addAnimation(alpha);
			load_start_Animation(tvLeft[i], animationSet);
			
			Animation newAnimation2 = new TranslateAnimation(w - tvRight[i].getLeft() - tvRight[i].getWidth()/2, 0, h - tvRight[i].getTop() - tvRight[i].getHeight()/2 - 20, 0);
			newAnimation2.setDuration(durationTime);
			AnimationSet animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(newAnimation2);
			animationSet2.addAnimation(alpha);
			load_start_Animation(tvRight[i], animationSet2);
		}
		
		
	}
	
	private void startAnimation4() {
		for (int i = 0; i < tvLeft.length; i++) {
			// Scales from nothing to full size around the label's own center.
			ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			// Each label gets a random duration in [500, 1000) ms, so the labels settle at
			// different moments.
			scale.setDuration((long) (Math.random()*500 + 500));
			scale.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator ));
			load_start_Animation(tvLeft[i], scale);
			
			ScaleAnimation scale2 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scale2.setDuration((long) (Math.random()*500 + 500));
			scale2.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator ));
			load_start_Animation(tvRight[i], scale2);
		}
	}
	
	private void startAnimation5() {
		
		// This variant only moves the labels horizontally; the Y delta is 0 at both ends.
		TranslateAnimation beijingAnimation = new TranslateAnimation(-180, 0, 0, 0);
		beijingAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[0], beijingAnimation);
		
		TranslateAnimation shenyangAnimation = new TranslateAnimation(-180, 0, 0, 0);
		shenyangAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[1], shenyangAnimation);
		
		TranslateAnimation hefeiAnimation = new TranslateAnimation(-180, 0, 0, 0);
		hefeiAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[2], hefeiAnimation);
		
		TranslateAnimation haerbinAnimation = new TranslateAnimation(-180, 0, 0, 0);
		haerbinAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[3], haerbinAnimation);
		
		TranslateAnimation chongqingAnimation = new TranslateAnimation(-180, 0, 0, 0);
		chongqingAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[4], chongqingAnimation);
		
		
		TranslateAnimation nanjingAnimation = new TranslateAnimation(350	, 0, 0, 0);
		nanjingAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[0], nanjingAnimation);
		
		TranslateAnimation shijiazhuangAnimation = new TranslateAnimation(350, 0, 0, 0);
		shijiazhuangAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[1], shijiazhuangAnimation);
		
		TranslateAnimation changchunAnimation = new TranslateAnimation(350, 0, 0, 0);
		changchunAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[2], changchunAnimation);
		
		TranslateAnimation beidaiheAnimation = new TranslateAnimation(400, 0, 0, 0);
		beidaiheAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[3], beidaiheAnimation);
		
		TranslateAnimation hangzhouAnimation = new TranslateAnimation(300, 0, 0, 0);
		hangzhouAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[4], hangzhouAnimation);
		
		
		
		TranslateAnimation shanghaiAnimation = new TranslateAnimation(-180, 0, 0, 0);
		shanghaiAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[5], shanghaiAnimation);
		
		TranslateAnimation shenzhenAnimation = new TranslateAnimation(-180, 0, 0, 0);
		shenzhenAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[6], shenzhenAnimation);
		
		TranslateAnimation huludaoAnimation = new TranslateAnimation(-230, 0, 0, 0);
		huludaoAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[7], huludaoAnimation);
		
		TranslateAnimation xianAnimation = new TranslateAnimation(-180, 0, 0, 0);
		xianAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[8], xianAnimation);
				
		TranslateAnimation guiyangAnimation = new TranslateAnimation(-230, 0, 0, 0);
		guiyangAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvLeft[9], guiyangAnimation);		
		
		
		TranslateAnimation guangzhouAnimation = new TranslateAnimation(200, 0, 0, 0);
		guangzhouAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[5], guangzhouAnimation);
		
		TranslateAnimation qinhuangdaoAnimation = new TranslateAnimation(180, 0, 0, 0);
		qinhuangdaoAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[6], qinhuangdaoAnimation);
		
		TranslateAnimation chengduAnimation = new TranslateAnimation(330, 0, 0, 0);
		chengduAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[7], chengduAnimation);
		
		TranslateAnimation tianjinAnimation = new TranslateAnimation(180, 0, 0, 0);
		tianjinAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[8], tianjinAnimation);
		
		TranslateAnimation nanchangAnimation = new TranslateAnimation(200, 0, 0, 0);
		nanchangAnimation.setDuration((long) (Math.random()*500 + 500));
		load_start_Animation(tvRight[9], nanchangAnimation);		
		
		
	}

	
	/**
	 * Returns a new list on each call, in this fixed order, so callers may modify it.
	 */
	public List<String> getAllTrainidList(){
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
	 * The result keeps the order of getAllTrainidList.
	 */
	public List<String> getMatchTrainidList(String matchStr){
		List<String> matchTrainidInfo = new ArrayList<String>();
		List<String> allTrainidInfo = getAllTrainidList();
		for (String stationName : allTrainidInfo) {
			// The match is a case-sensitive substring test. An empty matchStr matches every entry,
			// and a null one throws NullPointerException.
			if(stationName.contains(matchStr)){
				matchTrainidInfo.add(stationName);
			}
		}
		return matchTrainidInfo;
	}
}
