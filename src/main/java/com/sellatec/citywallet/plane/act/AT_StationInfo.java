/*
 * Presents a city picker: twenty tappable labels are placed on a panel at screen-scaled positions
 * and animated into place, and each tap copies its text into the departure or destination field. A
 * shared flag, set by the two fields' focus listeners, decides which field a tap fills, and each
 * tap records the departure text as the activity result. The top-right button validates both
 * fields and returns them before closing, while horizontal flings replay one of four entrance
 * animations at random. Built-in tables map station names to codes and levels for a prefix search,
 * and a train-code list can refill the labels.
 */
package com.sellatec.citywallet.plane.act;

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

import com.sellatec.citywallet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.plane.util.StringUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Deprecation warnings are silenced because the class calls Display.getWidth and Display.getHeight
 * and builds its GestureDetector with the constructor that takes only a listener, all of which the
 * Android SDK marks as deprecated.
 */
@SuppressWarnings("deprecation")
public class AT_StationInfo extends AT_AppFrameAct implements android.view.GestureDetector.OnGestureListener {
    
    /**
     * Parent of every label created in initView. The labels' leftMargin and topMargin are offsets
     * inside this layout, and startAnimation3 reads getLeft and getTop relative to it rather than
     * to the screen.
     */
    private RelativeLayout stationPanelLayout; 
    /**
     * Left and right columns of ten labels each. initView fills index i of both arrays in the same
     * loop from entries i and i+10 of its tables. clearListPanelContent and
     * setTrainidListPanelContent treat the two columns as one sequence: even positions go to the
     * left column and odd positions to the right, at row position divided by two.
     */
    private TextView[] tvLeft = new TextView[10];
    private TextView[] tvRight = new TextView[10];
    /**
     * Holds the last animation loaded by the resource-id overload of load_start_Animation. The
     * overload that takes an Animation object starts it without storing it here.
     */
    protected Animation animation;
    /**
     * Half the current display width in pixels, recomputed in onResume each time the activity
     * comes to the foreground.
     */
    private int listPanelWidth;
    private int clickTimes = 0;
    private int clickTimes2 = 0;
    /**
     * Duration in milliseconds used by startAnimation2 and startAnimation3. startAnimation4 and
     * startAnimation5 draw a random duration for each label instead.
     */
    private int durationTime = 1500;
	/**
	 * Destination field. It is prefilled from the launching intent's destination extra and filled
	 * by label taps while isFromEdit is false.
	 */
	private EditText mToCityEt;
	/**
	 * Only compared against 8 in onCreate. When it equals 8, the labels show train codes instead
	 * of city names.
	 */
	private int fromStation;
	/**
	 * Routing flag for label taps: true sends the tapped text to the departure field, false sends
	 * it to the destination field. It starts true, so the first tap fills departure, and each
	 * field's focus listener sets it when that field gains focus.
	 */
	private boolean isFromEdit = true;

	private int pos = 1;

    /**
     * Half the display width and height in pixels, written by startAnimation3 just before it
     * computes the labels' start offsets.
     */
    private int w;
    private int h;
    /**
     * Turns raw touch events forwarded by onTouchEvent into calls on this activity's
     * OnGestureListener methods, of which only onFling acts.
     */
    private GestureDetector detector;
    
	/**
	 * Colour resource ids built by getMatchStationList, either R.color.red or R.color.black; these
	 * are ids, not ARGB values. The list is static, so every instance of this activity shares it,
	 * and each search clears it first.
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	private ImageButton ImageBtnBack;
	private ImageButton ImageBtnBackHome;

	public List<String> stationList;
	
	private ArrayAdapter<String> adapter;
	private EditText etStation;
	/**
	 * Display captured in onResume for the width calculation there. initView and startAnimation3
	 * read their own local Display instead, because this field is still null while onCreate runs.
	 */
	private Display display;

	public AT_StationInfo() {
		super(1);
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _setRightHomeGone();
		// The listener handed to _setRightRight is a ClickListener. Its switch also recognises the
		// back and home button ids.
		_setRightRight(new ClickListener());
		// The layout must be inflated before initView runs, because initView looks up the panel
		// and both edit fields with findViewById and would get null otherwise.
		setContentView(R.layout.at_stationinfo);
		// The activity itself is the gesture listener; onTouchEvent below feeds events to this
		// detector so that onFling can switch animations.
		detector = new GestureDetector(this);
		// initView creates the twenty labels. Anything that sets label text, such as the
		// train-code branch below, must run after it, or tvLeft and tvRight still hold null.
		initView();
		RelativeLayout layout=(RelativeLayout) findViewById(R.id.searchbg);
			
		// When fromStation is 8, the city names placed by initView are replaced by train codes.
		// Positions, colours and tap handlers stay as initView set them, so a tap then delivers a
		// train code.
		if(fromStation==8){
			initTrainidListPanelContent();
		}
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change of the window, whether focus is gained or lost, so the
		// slide-in plays again each time another window covers and then uncovers this one. By this
		// point the labels exist and are attached to the panel.
		startAnimation2();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The display is read on each resume rather than once in onCreate. Example: a
		// 1080-pixel-wide display gives listPanelWidth 540. Integer division drops the half pixel
		// of an odd width, so 1081 also gives 540.
		display = getWindowManager().getDefaultDisplay();
		listPanelWidth=display.getWidth()/2;
		System.out.println("----------panelwidth="+listPanelWidth);
	}
    /**
     * Called once from onCreate after setContentView. It wires the two edit fields, then creates
     * and styles the twenty TextViews and attaches their tap handlers, so every other method that
     * touches tvLeft or tvRight depends on it having run.
     */
    private void initView() {
    	ClickListener clickListener=new ClickListener();
		stationPanelLayout= (RelativeLayout) findViewById(R.id.station_panel);
		mToCityEt = (EditText) findViewById(R.id.at_city_select_edit_to);
		// Prefills the destination from the launching intent. If the extra is absent,
		// getStringExtra returns null and the field shows empty text.
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		// Gaining focus makes the destination field active: label taps now go to it, and the two
		// fields swap their highlight and dimmed colours. Losing focus changes nothing; the
		// departure field's listener does the switching back. The listener reads etStation, which
		// is assigned below before initView returns.
		mToCityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				System.out.println("==mToCity = " + hasFocus);
				if ( hasFocus) {
					isFromEdit = false;
					mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					etStation.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		// Departure field, prefilled from the departure extra. A missing extra shows empty text,
		// as for the destination field.
		etStation = (EditText) findViewById(R.id.at_city_select_edit_from);
		etStation.setText(getIntent().getStringExtra("departure"));
		// Mirror of the destination listener: focus here routes label taps to departure and
		// highlights this field while dimming the other.
		etStation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				System.out.println("==mFromCity = " + hasFocus);
				if ( hasFocus) {
					isFromEdit = true;
					etStation.setTextColor(Color.rgb(0, 94, 167));
					mToCityEt.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		
		// A local Display shadows the field of the same name. The field is only assigned in
		// onResume, which runs after onCreate and therefore after this method.
		Display display = getWindowManager().getDefaultDisplay();
		int width=display.getWidth();
		// positions are laid out for an 800px wide screen and scaled to the actual width
		float ratio = 2.35f;
		// Float division keeps the fraction; integer width/800 would give 1 for every width from
		// 800 to 1599. Example: width 1080 gives 1.35, so label 0 gets leftMargin
		// (int)(95×2.35×1.35) = 301 and topMargin (int)(15×2.35×1.35) = 47.
		float factor=width/800f;
		int x,y,textSize;
		// The five tables are parallel, with twenty entries each. Entries 0–9 describe the
		// left-column labels and entries 10–19 the right-column labels in the same row order:
		// design-unit left and top offsets, text size, colour and text.
		int left[]={95,60,146,105,55,85,45,130,55,125,195,235,210,136,235,205,240,155,255,225};
		int top[]  ={15,60,60,108,156,204,252,252,300,348,15,60,108,156,160,204,252,300,300,348};
		// Text sizes pass straight to setTextSize, which treats them as scaled pixels. Unlike the
		// margins, they are not multiplied by ratio or factor.
		int width_px[]={23,21,18,20,23,23,21,19,20,20,23,21,21,25,22,23,22,20,21,21};
		int color[]={Color.RED,Color.RED,Color.BLACK,Color.BLACK,Color.BLACK,Color.RED,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.RED,Color.RED,Color.BLACK,Color.RED,Color.BLACK,Color.GRAY,Color.RED,Color.RED};
		String textbig[]={"海口","沈阳","合肥","哈尔滨","重庆","上海","深圳","呼和浩特","西安","贵阳","南京","石家庄","长春","北京","杭州","广州","长沙","成都","天津","南昌",};
		// One pass creates the pair tvLeft[i] and tvRight[i]. The count 10 must equal both array
		// lengths and half of every table's length, or an index goes out of bounds.
		for (int i = 0; i < 10; i++) {
			tvLeft[i] = new TextView(this);  
			// Each label gets its own LayoutParams. WRAP_CONTENT lets the text decide the size,
			// and since no alignment rules are added, only the margins position the label from the
			// panel's top-left corner.
			RelativeLayout.LayoutParams minp = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	        x=left[i];
	        y=top[i];
	        textSize=width_px[i];
	        minp.leftMargin = (int) (x*ratio*factor);
	        minp.topMargin =  (int) (y*ratio*factor);  
			stationPanelLayout.addView(tvLeft[i], minp);
			tvLeft[i].setTextColor(color[i]);
			tvLeft[i].setTextSize(textSize);
			tvLeft[i].setText(textbig[i]);
			// Ten pixels of side padding widen the tappable area and the at_city_selector
			// background drawn behind the text. The padding is raw pixels and is not scaled by
			// factor.
			tvLeft[i].setPadding(10, 0, 10, 0);
			tvLeft[i].setBackgroundResource(R.drawable.at_city_selector);
			tvRight[i] = new TextView(this);   
			RelativeLayout.LayoutParams mindp = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	        // The right-column label of row i reads entry i+10 of every table. Example: row 0
	        // takes left 195, top 15, size 23 and the text at index 10.
	        x=left[i+10];
	        y=top[i+10];
	        textSize=width_px[i+10];
	        mindp.leftMargin = (int) (x*ratio*factor);
	        mindp.topMargin =  (int) (y*ratio*factor);  
			stationPanelLayout.addView(tvRight[i], mindp);
			tvRight[i].setTextColor(color[i+10]);
			tvRight[i].setTextSize(textSize);
			tvRight[i].setText(textbig[i+10]);
			tvRight[i].setPadding(10, 0, 10, 0);
			tvRight[i].setBackgroundResource(R.drawable.at_city_selector);
		}

		// Tap handlers are attached in a second loop. j is a final copy of i because an anonymous
		// class can only capture final locals, and each handler must read its own label.
		for (int i = 0; i < tvLeft.length; i++) {
			final int j = i;
			tvLeft[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The label's text is read at tap time, so a tap delivers whatever
					// initListPanelContent or the train-code methods wrote later. Everything up to
					// and including the first '-' is dropped: 'A-B' yields 'B'. A name without '-'
					// gives index -1, and substring(0) returns it whole.
					String tvTmp = tvLeft[j].getText().toString();
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					// While departure is active, the tapped name fills that field and focus moves
					// to the destination. When requestFocus succeeds, that focus change runs the
					// destination listener, which clears isFromEdit, so the next tap fills the
					// destination. While the destination is active, a tap replaces its text and
					// focus stays put.
					if (isFromEdit) {
						etStation.setText(station);
						mToCityEt.requestFocus();
						// These colour calls repeat what the destination focus listener does. They
						// also leave the same colours in place when requestFocus returns false and
						// the listener never runs.
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
						etStation.setTextColor(Color.rgb(123, 123, 123));
					} else {
						mToCityEt.setText(station);
					}
					// Every tap, in either mode, records the current departure text under
					// setouttext with result code RESULT_OK. The extras are added to the
					// activity's own launch intent, so the caller also gets back the departure and
					// destination extras it passed in. A later setResult, such as the top-right
					// button's, replaces this result.
					Bundle bundle = new Bundle();// 创建Bundle对象
					bundle.putString("setouttext", etStation.getText().toString());// 装入数据
					setResult(RESULT_OK, getIntent().putExtras(bundle));
				}
			});

			// Same handler for the right column. It sets the departure colour before moving focus
			// instead of after, which ends with the same colours as the left-column handler.
			tvRight[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String tvTmp = tvRight[j].getText().toString();
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					if (isFromEdit) {
						etStation.setText(station);
						etStation.setTextColor(Color.rgb(123, 123, 123));
						mToCityEt.requestFocus();
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					} else {
						mToCityEt.setText(station);
					}
					Bundle bundle = new Bundle();// 创建Bundle对象
					bundle.putString("setouttext", etStation.getText().toString());// 装入数据
					setResult(RESULT_OK, getIntent().putExtras(bundle));

				}
			});
		}
		
        
    }

    /**
     * toggleSoftInput hides the keyboard if it is showing and shows it otherwise;
     * HIDE_IMPLICIT_ONLY limits the hide to a keyboard that was not explicitly requested.
     */
    public void showSoftKeys(View view) {
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

    /**
     * Closes the keyboard attached to the given view's window. Flag 0 hides it however it was
     * opened, unlike the implicit-only flag used by showSoftKeys.
     */
    public void hideSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
    
    /**
     * Loads an animation resource by id, keeps it in the animation field and starts it on the
     * label. The int argument is an animation resource id, not a duration.
     */
    private void load_start_Animation(TextView tvX,int anim){
		animation=AnimationUtils.loadAnimation(AT_StationInfo.this, anim);
		tvX.startAnimation(animation);
	}
    /**
     * Starts an already-built animation on the label. All four entrance routines use this overload
     * and build a fresh Animation or AnimationSet per label, so each label can have its own
     * offsets and duration.
     */
    private void load_start_Animation(TextView tvX,Animation anim){
		tvX.startAnimation(anim);
	}
    
    /**
     * Slides all twenty labels into place over durationTime. Each TranslateAnimation takes
     * absolute pixel offsets from the label's laid-out position to zero, so the label starts
     * displaced and ends where initView put it. Left-column labels start to the left (negative x),
     * right-column labels to the right, rows 0–4 start above and rows 5–9 below.
     */
    private void startAnimation2() {
    	// Example: tvLeft[0] starts 180 pixels left of and 180 pixels above its position and
    	// reaches it after 1500 ms. The offsets are fixed pixels, not scaled like the margins, so
    	// on wider screens the travel covers a smaller share of the screen.
    	Animation beijingAnimation = new TranslateAnimation(-180,0, -180,0);
        beijingAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[0], beijingAnimation);
        
        Animation shenyangAnimation = new TranslateAnimation(-180,0, -230,0);
        shenyangAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[1], shenyangAnimation);
        
        Animation hefeiAnimation = new TranslateAnimation(-180,0, -330,0);
        hefeiAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[2], hefeiAnimation);
        
        Animation haerbinAnimation = new TranslateAnimation(-180,0,-280,0);
        haerbinAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[3], haerbinAnimation);
        
        Animation chongqingAnimation = new TranslateAnimation(-180,0,-330,0);
        chongqingAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[4], chongqingAnimation);
        
        // Right-column rows 0–4 start 300 to 400 pixels to the right of and 230 to 380 pixels
        // above their places.
        Animation nanjingAnimation = new TranslateAnimation(350,0,-230,0);
        nanjingAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[0], nanjingAnimation);
        
        Animation shijiazhuangAnimation = new TranslateAnimation(350,0,-230,0);
        shijiazhuangAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[1], shijiazhuangAnimation);
        
        Animation changchunAnimation = new TranslateAnimation(350,0,-280,0);
        changchunAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[2], changchunAnimation);
        
        Animation beidaiheAnimation = new TranslateAnimation(400,0,-330,0);
        beidaiheAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[3], beidaiheAnimation);
        
        Animation hangzhouAnimation = new TranslateAnimation(300,0,-380,0);
        hangzhouAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[4], hangzhouAnimation);
    	
    	// Rows 5–9 start 300 to 450 pixels below their places, so the top and bottom halves
    	// converge from opposite directions at the same time.
    	Animation shanghaiAnimation = new TranslateAnimation(-180,0, 300,0);
        shanghaiAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[5], shanghaiAnimation);
        
        Animation shenzhenAnimation = new TranslateAnimation(-180,0, 350,0);
        shenzhenAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[6], shenzhenAnimation);
        
        Animation huludaoAnimation = new TranslateAnimation(-230,0, 350,0);
        huludaoAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[7], huludaoAnimation);
        
        Animation xianAnimation = new TranslateAnimation(-180,0,400,0);
        xianAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[8], xianAnimation);
        
        Animation guiyangAnimation = new TranslateAnimation(-230,0,450,0);
        guiyangAnimation.setDuration(durationTime);  
        load_start_Animation(tvLeft[9], guiyangAnimation);
        
        // Right-column rows 5–9 start 180 to 330 pixels to the right and 300 to 450 pixels below
        // their places.
        Animation guangzhouAnimation = new TranslateAnimation(200,0,300,0);
        guangzhouAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[5], guangzhouAnimation);
        
        Animation qinhuangdaoAnimation = new TranslateAnimation(180,0,350,0);
        qinhuangdaoAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[6], qinhuangdaoAnimation);
        
        Animation chengduAnimation = new TranslateAnimation(330,0,400,0);
        chengduAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[7], chengduAnimation);
        
        Animation tianjinAnimation = new TranslateAnimation(180,0,400,0);
        tianjinAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[8], tianjinAnimation);
        
        Animation nanchangAnimation = new TranslateAnimation(200,0,450,0);
        nanchangAnimation.setDuration(durationTime);  
        load_start_Animation(tvRight[9], nanchangAnimation);
    }
    
    /**
     * Makes every label appear to fly out from one common point while fading in. Each start offset
     * is that point minus the label's centre, and the translation ends at zero, so each label
     * finishes at its laid-out place.
     */
    private void startAnimation3() {
    	Display display = getWindowManager().getDefaultDisplay();
    	// w and h are half the display size in pixels. The labels' getLeft and getTop are relative
    	// to stationPanelLayout, so the common start point is (w, h−20) in panel coordinates.
    	w = display.getWidth()/2;
    	h = display.getHeight()/2;
    	// One 0-to-1 alpha animation is added to every set, so all labels fade in together over
    	// durationTime while they travel.
    	AlphaAnimation alphaAnimation=new AlphaAnimation(0.0f, 1.0f);
    	alphaAnimation.setDuration(durationTime);
    	for(int i=0;i<tvLeft.length;i++) {
    		// Example: with w = 540, a label with getLeft 301 and width 100 starts at x offset 540
    		// − 301 − 50 = 189, that is 189 pixels right of its place. The y offset subtracts a
    		// further 20. getLeft, getWidth and the related getters return 0 before layout; this
    		// runs only from a fling, after the panel has been laid out.
    		Animation newAnimation = new TranslateAnimation(w-tvLeft[i].getLeft()-tvLeft[i].getWidth()/2,0,h-tvLeft[i].getTop()-tvLeft[i].getHeight()/2-20,0);
    		newAnimation.setDuration(durationTime);
    		// AnimationSet(true) makes the set's interpolator apply to both children. The set gets
    		// no duration of its own, so the children's durationTime governs.
    		AnimationSet animationSet = new AnimationSet(true); 
    		animationSet.addAnimation(newAnimation);
            animationSet.addAnimation(alphaAnimation); 
    		load_start_Animation(tvLeft[i],animationSet);
    		
    		Animation newAnimation2 = new TranslateAnimation(w-tvRight[i].getLeft()-tvLeft[i].getWidth()/2,0,h-tvRight[i].getTop()-tvLeft[i].getHeight()/2-20,0);
    		newAnimation2.setDuration(durationTime);
    		AnimationSet animationSet2 = new AnimationSet(true); 
    		animationSet2.addAnimation(newAnimation2);
            animationSet2.addAnimation(alphaAnimation); 
    		load_start_Animation(tvRight[i],animationSet2);
    	}
    }
    
    /**
     * Grows every label from nothing to full size about its own centre. Each label gets an
     * independent random duration, so the labels pop in at different moments.
     */
    private void startAnimation4() {
    	for(int i=0;i<tvLeft.length;i++) {
    		// Scale factors go from 0 to 1 on both axes. RELATIVE_TO_SELF with 0.5 puts the pivot
    		// at the label's own centre rather than its top-left corner.
    		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    		// Math.random() lies in [0, 1), so the duration runs from 500 up to but not including
    		// 1000 ms, and the cast to long drops the fraction. Example: 0.371 gives 685.5, stored
    		// as 685.
    		scale.setDuration((long) (Math.random()*500+500));
    		// The accelerate interpolator starts slowly and speeds up, so each label reaches full
    		// size at its fastest.
    		scale.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.accelerate_interpolator));
    		load_start_Animation(tvLeft[i],scale);
    		
    		ScaleAnimation scale2 = new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    		scale2.setDuration((long) (Math.random()*500+500));
    		scale2.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.accelerate_interpolator));
    		load_start_Animation(tvRight[i],scale2);
    	}
    }
    
    /**
     * Horizontal-only counterpart of startAnimation2. Each label keeps the same x offset as there,
     * with a y offset of 0, and gets its own random duration from 500 to 999 ms instead of
     * durationTime, so rows arrive out of step.
     */
    private void startAnimation5() {
    	Animation beijingAnimation = new TranslateAnimation(-180,0, 0,0);
        beijingAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[0], beijingAnimation);
        
        Animation shenyangAnimation = new TranslateAnimation(-180,0, 0,0);
        shenyangAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[1], shenyangAnimation);
        
        Animation hefeiAnimation = new TranslateAnimation(-180,0,0,0);
        hefeiAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[2], hefeiAnimation);
        
        Animation haerbinAnimation = new TranslateAnimation(-180,0,0,0);
        haerbinAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[3], haerbinAnimation);
        
        Animation chongqingAnimation = new TranslateAnimation(-180,0,0,0);
        chongqingAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[4], chongqingAnimation);
        
        Animation nanjingAnimation = new TranslateAnimation(350,0,0,0);
        nanjingAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[0], nanjingAnimation);
        
        Animation shijiazhuangAnimation = new TranslateAnimation(350,0,0,0);
        shijiazhuangAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[1], shijiazhuangAnimation);
        
        Animation changchunAnimation = new TranslateAnimation(350,0,0,0);
        changchunAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[2], changchunAnimation);
        
        Animation beidaiheAnimation = new TranslateAnimation(400,0,0,0);
        beidaiheAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[3], beidaiheAnimation);
        
        Animation hangzhouAnimation = new TranslateAnimation(300,0,0,0);
        hangzhouAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[4], hangzhouAnimation);
    	
    	Animation shanghaiAnimation = new TranslateAnimation(-180,0, 0,0);
        shanghaiAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[5], shanghaiAnimation);
        
        Animation shenzhenAnimation = new TranslateAnimation(-180,0, 0,0);
        shenzhenAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[6], shenzhenAnimation);
        
        Animation huludaoAnimation = new TranslateAnimation(-230,0, 0,0);
        huludaoAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[7], huludaoAnimation);
        
        Animation xianAnimation = new TranslateAnimation(-180,0,0,0);
        xianAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[8], xianAnimation);
        
        Animation guiyangAnimation = new TranslateAnimation(-230,0,0,0);
        guiyangAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvLeft[9], guiyangAnimation);
        
        Animation guangzhouAnimation = new TranslateAnimation(200,0,0,0);
        guangzhouAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[5], guangzhouAnimation);
        
        Animation qinhuangdaoAnimation = new TranslateAnimation(180,0,0,0);
        qinhuangdaoAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[6], qinhuangdaoAnimation);
        
        Animation chengduAnimation = new TranslateAnimation(330,0,0,0);
        chengduAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[7], chengduAnimation);
        
        Animation tianjinAnimation = new TranslateAnimation(180,0,0,0);
        tianjinAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[8], tianjinAnimation);
        
        Animation nanchangAnimation = new TranslateAnimation(200,0,0,0);
        nanchangAnimation.setDuration((long) (Math.random()*500+500));  
        load_start_Animation(tvRight[9], nanchangAnimation);
    }
	
	/**
	 * Returns a new list of ten fixed train codes on each call, in insertion order. A caller may
	 * change it without affecting later calls.
	 */
	public List<String> getAllTrainidList(){
		List<String> stationInfo=new ArrayList<String>();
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
	 * Case-sensitive substring match over getAllTrainidList that keeps list order. Example: "T1"
	 * returns T10, T1 and T125. An empty string matches all ten, and null makes String.contains
	 * throw a NullPointerException.
	 */
	public List<String> getMatchTrainidList(String matchStr) {
		List<String> matchTrainidInfo=new ArrayList<String>();
		List<String> allTrainidInfo=getAllTrainidList();
		Iterator<String> it = allTrainidInfo.iterator();
		while (it.hasNext()) {
			String stationName = it.next();
			if (stationName.contains(matchStr))
				matchTrainidInfo.add(stationName);
		}
		return matchTrainidInfo;
	}


    /**
     * Handles the frame's back, home and top-right buttons by view id. It keeps no state of its
     * own and reads the two edit fields at click time.
     */
    private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				// app back
				case R.id.app_back_imagebtn:
					// Back closes the activity without setting a new result. The caller sees
					// whatever an earlier label tap recorded, or RESULT_CANCELED if there was
					// none.
					finish();
					break;
				// app to main home
				case R.id.app_back_home_imagebtn:
					// The home button delegates to ActUtil.showHome with this activity; this
					// activity is not finished here.
					ActUtil.showHome(AT_StationInfo.this);
					break;

				case R.id.app_right_imagebtn:

                    // Both texts are read once, up front, for the equality check. The emptiness
                    // checks go through StringUtils.isEmptyEditText on the fields themselves.
                    String str1 = etStation.getText().toString();
                    String str2 = mToCityEt.getText().toString();

                    // The checks run in a fixed order and stop at the first failure: missing
                    // departure, then missing destination, then identical names. Each failure
                    // shows a toast and leaves the activity open with the fields unchanged.
                    if(StringUtils.isEmptyEditText(etStation)){

                        _setShowToast("请选择出发城市！");

                    }else
                    if(StringUtils.isEmptyEditText(mToCityEt)){

                        _setShowToast("请选择到达城市！");

                    }else if(str1 .equals(str2)){
						_setShowToast("出发城市与到达城市相同");
						return;
					}

					else{

                        // Success path: a new Intent carrying fromCity and toCity is returned with
                        // result code 1, not RESULT_OK. It replaces any RESULT_OK result recorded
                        // by label taps, and the activity then finishes.
                        Intent intent = new Intent();
                        intent.putExtra("fromCity", etStation.getText().toString());
                        intent.putExtra("toCity", mToCityEt.getText().toString());
                        setResult(1, intent);
                        finish();
					    break;
                    }

					break;
				default:
					break;
			}
		}
	}


	/**
	 * Prefix search over station codes. It returns the names whose code in getAllStationMap starts
	 * with matchStr, in HashMap iteration order, which is neither alphabetical nor insertion
	 * order. As a side effect it rebuilds colorsInfo, adding one colour resource for each match
	 * that has a level. A null matchStr throws a NullPointerException.
	 */
	public List<String> getMatchStationList(String matchStr) {

		List<String> letterStationInfo = new ArrayList<String>();
		List<String> numberStationInfo = new ArrayList<String>();
		List<String> marksStationInfo = new ArrayList<String>();

		List<String> matchStationInfo = new ArrayList<String>();

        // Cleared before the scan so that colorsInfo reflects only this search. Because the list
        // is static, a search from another instance clears it too.
        colorsInfo.clear() ;

		// The station table is rebuilt on each call. The comparison is case-sensitive and the
		// stored codes are lowercase, so an uppercase query such as SJZ matches nothing.
		Map<String, String> stationMap = getAllStationMap();
		Set<Entry<String, String>> stationEntrys = stationMap.entrySet();
		for (Entry<String, String> entry : stationEntrys) {
			// A code is kept when it is at least as long as matchStr and its first
			// matchStr.length() characters equal matchStr; given the length test, the ternary
			// always picks matchStr.length(). Example: "sjz" matches 深井子, 十家子, 四家子, 石家庄 (code sjz)
			// and 石家庄北 (sjzb). An empty matchStr keeps every entry.
			String strValue = entry.getValue();

			// keep the stations whose value starts with matchStr
			if(strValue.length() >= matchStr.length() && null != strValue && strValue.subSequence(0, strValue.length()
                    >= matchStr.length() ? matchStr.length() : strValue.length()) .equals(matchStr)) {

                String strStationName = entry.getKey() ;

                // Levels come from getImportStationMap. In the sjz example only 石家庄 has a level,
                // level 1, so that search adds a single R.color.red to colorsInfo.
                HashMap<String,String> importMap = getImportStationMap() ;

                String strLevel = importMap.get(strStationName) ;

                // Names without a level, and levels other than "1" or "2", add no colour. As a
                // result, colorsInfo can be shorter than the returned list, and position k of
                // colorsInfo need not belong to name k.
                if(null != strLevel) {

                    if("1".equals(strLevel)) {

                        // R.color.red and R.color.black are resource ids. A consumer resolves them
                        // through a Context's resources before drawing with them.
                        colorsInfo.add(R.color.red);
                    } else if("2".equals(strLevel)) {

                        colorsInfo.add(R.color.black);
                    }
                }

                // The name is added whether or not it received a colour.
                matchStationInfo.add(strStationName) ;
			}
		}

		return matchStationInfo;
	}


	/**
	 * Replaces the twenty label texts with another set of city names, ten per column. Positions,
	 * sizes, colours and tap handlers from initView stay, and taps deliver these new names because
	 * the handlers read the text at tap time.
	 */
	public void initListPanelContent() {
		// recommend station name (list view content)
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
	 * clear list panel content
	 */
	public void clearListPanelContent() {

		// Walks twenty slots in the order the fill method uses: even i clears tvLeft[i/2] and odd
		// i clears tvRight[i/2], so slot 7 is tvRight[3]. All ten rows of both columns end up
		// empty.
		for(int i = 0; i < 20; i++) {
			if(0 == i%2) {
				tvLeft[i/2].setText("");
			} else {
				tvRight[i/2].setText("");
			}
		}
	}


	/**
	 * 始发站列表内容(推荐车次)
	 */
	public void initTrainidListPanelContent() {

		// Shows train codes in rows 0–8 of each column. Row 9 of both columns is not written, so
		// it keeps whatever text it held, such as a city name from initView.
		tvLeft[0].setText("T10");
		tvLeft[1].setText("G7");
		tvLeft[2].setText("Z107");
		tvLeft[3].setText("K335");
		tvLeft[4].setText("K2467");
		tvLeft[5].setText("D25");
		tvLeft[6].setText("T92");
		tvLeft[7].setText("K729");
		tvLeft[8].setText("T125");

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


	/**
	 * 设置（车次）列表
	 */
	public int setTrainidListPanelContent(String strKey) {

		// Clearing first means rows beyond the match count show nothing rather than text left over
		// from earlier content.
		clearListPanelContent();

		// The key is uppercased because the stored codes use uppercase letters, so "t1" finds T10,
		// T1 and T125. toUpperCase uses the default locale, and a null key throws a
		// NullPointerException here.
		List<String> strList = getMatchTrainidList(strKey.toUpperCase());

		// At most 18 results are shown, filling rows 0–8 of both columns because i/2 is at most 8;
		// row 9 is never written here. With the ten fixed codes the cap is not reached.
		int count = strList.size();
		if(count > 18) {
			count = 18;
		}

		// Results alternate between columns: result 0 goes to tvLeft[0], result 1 to tvRight[0]
		// and result 2 to tvLeft[1]. Example with key "T1": tvLeft[0] shows T10, tvRight[0] shows
		// T1 and tvLeft[1] shows T125.
		for(int i = 0; i < count; i++) {

			if(0 == i%2) {
				tvLeft[i/2].setText(strList.get(i));
			} else {
				tvRight[i/2].setText(strList.get(i));
			}
		}

		// Returns the number of results actually placed, after the cap. When nothing matched it
		// returns 0 and every label is blank.
		return count;
	}


    /**
     * 得到重点站列表
     */
    public HashMap<String,String> getImportStationMap() {

        // A new map is built on each call. Keys are station names and values are the level strings
        // "1" or "2", which getMatchStationList turns into R.color.red or R.color.black; a name
        // missing from this map gets no colour.
        HashMap<String,String> importMap = new HashMap<String, String>() ;

        // Keys must be spelled exactly as in getAllStationMap, since getMatchStationList looks up
        // names taken from that map. A name that appears only here is never looked up.
        importMap.put("北京", "1");
        importMap.put("北京西", "1");
        importMap.put("北京南", "1");
        importMap.put("北京北", "2");
        importMap.put("上海", "1");
        importMap.put("上海虹桥", "1");
        importMap.put("上海南", "1");
        importMap.put("上海西", "1");
        importMap.put("白沙", "2");
        importMap.put("重庆", "1");
        importMap.put("重庆北", "1");
        importMap.put("天津", "1");
        importMap.put("天津北", "1");
        importMap.put("天津南", "1");
        importMap.put("天津西", "1");
        importMap.put("九龙", "1");
        importMap.put("银川", "1");
        importMap.put("银川南", "1");
        importMap.put("柳州", "1");
        importMap.put("桂林", "1");
        importMap.put("北海", "2");
        importMap.put("拉萨", "1");
        importMap.put("呼和浩特", "1");
        importMap.put("呼和浩特东", "1");
        importMap.put("包头", "1");
        importMap.put("包头北", "1");
        importMap.put("包头东", "1");
        importMap.put("乌鲁木齐", "1");
        importMap.put("沈阳", "1");
        importMap.put("沈阳北", "1");
        importMap.put("沈阳东", "1");
        importMap.put("沈阳西", "1");
        importMap.put("大连", "1");
        importMap.put("旅顺", "1");
        importMap.put("抚顺", "2");
        importMap.put("本溪", "2");
        importMap.put("丹东", "1");
        importMap.put("锦州", "1");
        importMap.put("锦州南", "1");
        importMap.put("营口", "2");
        importMap.put("阜新", "2");
        importMap.put("辽阳", "2");
        importMap.put("盘锦", "2");
        importMap.put("铁岭", "2");
        importMap.put("朝阳", "2");
        importMap.put("葫芦岛", "2");
        importMap.put("葫芦岛北", "2");
        importMap.put("长春", "1");
        importMap.put("长春南", "1");
        importMap.put("吉林", "1");
        importMap.put("四平", "2");
        importMap.put("辽源", "2");
        importMap.put("白山", "2");
        importMap.put("松原", "2");
        importMap.put("白城", "2");
        importMap.put("延吉", "2");
        importMap.put("哈尔滨", "1");
        importMap.put("哈尔滨东", "1");
        importMap.put("齐齐哈尔", "1");
        importMap.put("牡丹江", "1");
        importMap.put("佳木斯", "1");
        importMap.put("大庆", "2");
        importMap.put("鸡西", "2");
        importMap.put("双鸭山", "2");
        // Entries are not grouped by level. Their order does not matter, because lookups are by
        // key only.
        importMap.put("海口", "1");
        importMap.put("石家庄", "1");
        importMap.put("承德", "2");
        importMap.put("张家口", "2");
        importMap.put("北戴河", "1");
        importMap.put("秦皇岛", "1");
        importMap.put("山海关", "1");
        importMap.put("保定", "1");
        importMap.put("郑州", "1");
        importMap.put("洛阳", "1");
        importMap.put("济南", "1");
        importMap.put("青岛", "1");
        importMap.put("太原", "1");
        importMap.put("大同", "1");
        importMap.put("汉口", "1");
        importMap.put("武昌", "1");
        importMap.put("武汉", "1");
        importMap.put("长沙", "1");
        importMap.put("长沙南", "1");
        importMap.put("南京", "1");
        importMap.put("南京南", "1");
        importMap.put("南京西", "1");
        importMap.put("杭州", "1");
        importMap.put("杭州南", "1");
        importMap.put("广州", "1");
        importMap.put("广州北", "1");
        importMap.put("广州东", "1");
        importMap.put("广州南", "1");
        importMap.put("深圳", "1");
        importMap.put("汕头", "2");
        importMap.put("成都", "1");
        importMap.put("成都东", "1");
        importMap.put("昆明", "1");
        importMap.put("丽江", "1");
        importMap.put("福州", "1");
        importMap.put("厦门", "1");
        importMap.put("合肥", "1");
        importMap.put("贵阳", "1");
        importMap.put("西安", "1");
        importMap.put("兰州", "1");
        importMap.put("伊春", "2");
        importMap.put("七台河", "2");
        importMap.put("鹤岗", "2");
        importMap.put("黑河", "2");
        importMap.put("绥化", "2");
        importMap.put("唐山", "2");
        importMap.put("唐山北", "2");
        importMap.put("沧州", "2");
        importMap.put("衡水", "2");
        importMap.put("邢台", "2");
        importMap.put("邯郸", "2");
        importMap.put("开封", "2");
        importMap.put("平顶山", "2");
        importMap.put("焦作", "2");
        importMap.put("新乡", "2");
        importMap.put("安阳", "2");
        importMap.put("许昌", "2");
        importMap.put("漯河", "2");
        importMap.put("三门峡", "2");
        importMap.put("南阳", "2");
        importMap.put("商丘", "2");
        importMap.put("信阳", "2");
        importMap.put("驻马店", "2");
        importMap.put("济源", "2");
        importMap.put("淄博", "2");
        importMap.put("枣庄", "2");
        importMap.put("东营", "2");
        importMap.put("烟台", "2");
        importMap.put("潍坊", "2");
        importMap.put("济宁", "2");
        importMap.put("泰安", "2");
        importMap.put("威海", "2");
        importMap.put("日照", "2");
        importMap.put("临沂", "2");
        importMap.put("德州", "2");
        importMap.put("阳泉", "2");
        importMap.put("晋城", "2");
        importMap.put("朔州", "2");
        importMap.put("寿阳", "2");
        importMap.put("运城", "2");
        importMap.put("忻州", "2");
        importMap.put("临汾", "2");
        importMap.put("襄阳", "2");
        importMap.put("宜昌", "2");
        importMap.put("荆门", "2");
        importMap.put("咸宁", "2");
        importMap.put("株洲", "2");
        importMap.put("岳阳", "2");
        importMap.put("常德", "2");
        importMap.put("张家界", "2");
        importMap.put("郴州", "2");
        importMap.put("郴州西", "2");
        importMap.put("无锡", "2");
        importMap.put("常州", "2");
        importMap.put("苏州", "2");
        importMap.put("南通", "2");
        importMap.put("连云港", "2");
        importMap.put("扬州", "2");
        importMap.put("镇江", "2");
        importMap.put("嘉兴", "2");
        importMap.put("绍兴", "2");
        importMap.put("宁波东", "2");
        importMap.put("台州", "2");
        importMap.put("金华", "2");
        importMap.put("衢州", "2");
        importMap.put("温州", "2");
        importMap.put("梅州", "2");
        importMap.put("东莞", "2");
        importMap.put("中山", "2");
        importMap.put("江门", "2");
        importMap.put("湛江", "2");
        importMap.put("潮州", "2");
        // Example: a search for "nc" matches 南岔, 南昌, 南充 and 南城司. Of these, only 南昌 is listed here,
        // at level 1, so it is the one that adds an R.color.red.
        importMap.put("南昌", "1");
        importMap.put("景德镇", "2");
        importMap.put("九江", "1");
        importMap.put("新余", "2");
        importMap.put("鹰潭", "2");
        importMap.put("赣州", "2");
        importMap.put("宜春", "2");
        importMap.put("乐山", "2");
        importMap.put("宜宾", "2");
        importMap.put("昭通", "2");
        importMap.put("泉州", "2");
        importMap.put("南平", "2");
        importMap.put("龙岩", "2");
        importMap.put("宁德", "2");
        importMap.put("亳州", "2");
        importMap.put("淮北", "2");
        importMap.put("宿州", "2");
        importMap.put("阜阳", "2");
        importMap.put("滁州", "2");
        importMap.put("安庆", "2");
        importMap.put("六盘水", "2");
        importMap.put("遵义", "2");
        importMap.put("安顺", "2");
        importMap.put("铜仁", "2");
        importMap.put("西安北", "2");
        importMap.put("西安南", "2");
        importMap.put("渭南", "2");
        importMap.put("延安", "2");
        importMap.put("汉中", "2");
        importMap.put("榆林", "2");
        importMap.put("安康", "2");
        importMap.put("商洛", "2");
        importMap.put("兰州东", "2");
        importMap.put("兰州西", "2");
        importMap.put("金昌", "2");
        importMap.put("白银", "2");
        importMap.put("天水", "2");
        importMap.put("武威", "2");
        importMap.put("张掖", "2");
        importMap.put("平凉", "2");
        importMap.put("酒泉", "2");
        importMap.put("嘉峪关", "2");

        // Each caller receives its own new map, so changing it affects no later lookup.
        return importMap ;
    }




	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by a child view are passed to the detector. Its return value
		// becomes this method's, so only events it reports as handled count as consumed.
		return detector.onTouchEvent(event);
	}


	@Override
	public boolean onDown(MotionEvent e) {
		// Touches are not claimed on press; only a qualifying fling reports a handled event.
		return false;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// Only the horizontal distance between the first and last events of the gesture counts;
		// velocity and vertical distance are ignored. Example: moving from x 300 to x 150 gives
		// 150 and switches the animation. Moving from 300 to 200 gives exactly 100, which is not
		// more than 100, so nothing happens and false is returned.
		if ((e1.getX() - e2.getX())  > 100) {

			switchAnimation();

			result = true;
			
		}else if (
				
				(e1.getX() - e2.getX()) < -100
				
			) {
			
			// A fling to the right by more than 100 pixels does the same as one to the left; the
			// direction does not choose the animation.
			switchAnimation();
			
			result = true;
		}
		return result;
	}

	
	/**
	 * Picks one of the four entrance animations at random on each call, with roughly equal
	 * chances. Repeated flings can replay the same one.
	 */
	private void switchAnimation() {

		// Math.random() lies in [0, 1), so rs lies in [0, 4), and the int cast truncates it to 0,
		// 1, 2 or 3. Example: 2.73 becomes 2 and runs startAnimation4.
		double rs = Math.random()*4;
		
		switch ((int)rs) {
		case 0:
			
			startAnimation2();
			
			break;
		case 1:
			
			startAnimation3();
			
			break;
		case 2:
			
			startAnimation4();
			
			break;
		case 3:
			
			startAnimation5();
			
			break;
		default:
			break;
		}
	}

	

	/**
	 * Long presses, press feedback, scrolls and single taps are ignored. The scroll and tap
	 * callbacks return false, so those gestures are not reported as handled.
	 */
	@Override
	public void onLongPress(MotionEvent e) {

	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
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
	 * 按键监听（Android监听物理按键:）
	 * 
	 * onKeyDown是在按键按下时响应.
	 * onKeyUp是在按键释放时响应.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 返回键(4)
		if(KeyEvent.KEYCODE_BACK == keyCode) {
			// Back finishes the activity without calling setResult. The caller gets the last
			// result set by a label tap, which is RESULT_OK with setouttext, or RESULT_CANCELED if
			// nothing was tapped.
			finish();
		}
		
		// Every key, back included, still reaches the superclass handler, and its return value is
		// passed on.
		return super.onKeyDown(keyCode, event);
	}


    /**
     * Builds a lookup table from station names to their short pinyin codes.
     * Later entries with the same name overwrite earlier ones.
     */
    public HashMap<String, String> getAllStationMap() {
        // Values are not unique: many names share a code, so a prefix query returns every name
        // whose code starts with it. Keys are matched as exact station names, and the whole map is
        // rebuilt on every call, including every getMatchStationList search.
        HashMap<String, String> map = new HashMap<String, String>();

        // The order of the puts has no effect on the order of search results, since HashMap
        // iteration ignores insertion order.
        map.put("安定",    "ad");
        map.put("八达岭",  "bdl");
        // 北京 (bj), 北京西 (bjx), 北京南 (bjn) and 北京北 (bjb) all match "bj", as do other names such as
        // 滨江, 白涧 and 宝鸡. The first three have level 1 and 北京北 has level 2, so their colours differ
        // in that search.
        map.put("北京",    "bj");
        map.put("北京西",  "bjx");
        map.put("北京南",  "bjn");
        map.put("北京北",  "bjb");
        map.put("昌平",    "cp");
        map.put("昌平北",  "cpb");
        map.put("大灰厂",  "dhc");
        map.put("大兴",    "dx");
        map.put("官高",    "gg");
        map.put("高各庄",  "ggz");
        map.put("孤山口",  "gsk");
        // The code hc is shared with 合川, 海城, 哈川, 潢川, 韩城 and others below, so a search for hc
        // returns all of them together.
        map.put("黄村",    "hc");
        map.put("怀柔",    "hr");
        map.put("怀柔北",  "hrb");
        map.put("康庄",    "kz");
        map.put("良各庄",  "lgz");
        map.put("庙城",    "mc");
        map.put("密云",    "my");
        map.put("南观村",  "ngc");
        map.put("南口",    "nk");
        map.put("平峪",    "py");
        map.put("清河",    "qh");
        map.put("清华园",  "qhy");
        map.put("十渡",    "sd");
        map.put("沙河",    "sh");
        map.put("三合庄",  "shz");
        map.put("三家店",  "sjd");
        map.put("石景山南","sjsn");
        map.put("上万",    "sw");
        map.put("顺义",    "sy");
        map.put("统军庄",  "tjz");
        map.put("通州西",  "tzx");
        map.put("魏善庄",  "wsz");
        map.put("雁翅",    "yc");
        map.put("沿河城",  "yhc");
        map.put("云居寺",  "yjs");
        map.put("延庆",    "yq");
        map.put("燕山",    "ys");
        map.put("珠窝",    "yw");
        map.put("张辛",    "zx");

        map.put("安亭北",  "atb");
        map.put("海湾",    "hw");
        map.put("金山北",  "jsb");
        map.put("芦潮港",  "lcg");
        map.put("南翔北",  "nxb");
        // 上海 shares the code sh with 沙河, 石湖 and 绥化. A search for sh also matches longer codes,
        // such as shhq for 上海虹桥 and shk for 沙河口.
        map.put("上海",    "sh");
        map.put("上海虹桥","shhq");
        map.put("上海南",  "shn");
        map.put("上海西",  "shx");
        map.put("松江",    "sj");
        map.put("松江南",  "sjn");

        map.put("白沙",    "bs");
        map.put("重庆",    "cq");
        map.put("重庆北",  "cqb");
        map.put("长寿",    "cs");
        map.put("涪陵",    "fl");
        map.put("赶水",    "gs");
        map.put("合川",    "hc");
        map.put("江津",    "jj");
        map.put("梁平",    "lp");
        map.put("彭水",    "ps");
        map.put("葡萄菁",  "ptj");
        map.put("綦江",    "qj");
        map.put("黔江",    "qj");
        map.put("荣昌",    "rc");
        map.put("潼南",    "tn");
        map.put("武隆",    "wl");
        map.put("万州",    "wz");
        map.put("新立镇",  "xlz");
        map.put("秀山",    "xs");
        map.put("永川",    "yc");
        map.put("酉阳",    "yy");
        map.put("朱杨溪",  "zyx");

        map.put("宝坻",    "bd");
        map.put("崔黄口",  "chk");
        map.put("曹子里",  "czl");
        map.put("大口屯",  "dkt");
        map.put("豆张庄",  "dzz");
        map.put("汉沽",    "hg");
        map.put("静海",    "jh");
        map.put("蓟县",    "jx");
        map.put("落垈",    "ld");
        map.put("芦台",    "lt");
        map.put("上仓",    "sc");
        map.put("塘沽",    "tg");
        map.put("天津",    "tj");
        map.put("天津北",  "tjb");
        map.put("天津南",  "tjn");
        map.put("天津西",  "tjx");
        map.put("武清",    "wq");
        map.put("下仓",    "xc");
        map.put("杨村",    "yc");
        map.put("杨柳青",  "ylq");

        map.put("九龙",    "jl");
        map.put("黄羊滩",  "hyt");
        map.put("灵武",    "lw");
        map.put("宣和",    "xh");
        map.put("银川",    "yc");
        map.put("银川南",  "ycn");

        map.put("白芨沟",  "bjg");
        map.put("大武口",  "dwk");
        map.put("惠农",    "hn");
        map.put("汝箕沟",  "rjg");
        map.put("石嘴山",  "szs");

        map.put("大坝",    "db");
        map.put("大磴沟",  "ddg");
        map.put("青铜峡",  "qtx");
        map.put("同心",    "tx");
        map.put("固原",    "gy");
        map.put("六盘山",  "lps");
        map.put("彭阳",    "py");
        map.put("七营",    "qy");
        map.put("三关口",  "sgk");
        map.put("沈家河",  "sjh");
        map.put("三营",    "sy");
        map.put("土桥子",  "tqz");
        map.put("黄羊湾",  "hyw");
        map.put("中宁",    "zn");
        map.put("中宁东",  "znd");
        map.put("中宁南",  "znn");
        map.put("中卫",    "zw");

        map.put("大元",    "dy");
        map.put("黎塘",    "lt");
        map.put("那罗",    "nl");
        map.put("南宁",    "nn");

        map.put("柳州",    "lz");
        map.put("鹿寨",    "lz");
        map.put("融安",    "ra");
        map.put("融水",    "rs");
        map.put("三江县",  "sjx");

        map.put("桂林",    "gl");
        map.put("桂林北",  "glb");
        map.put("江西村",  "jxc");
        map.put("全州",    "qz");
        map.put("兴安",    "xa");
        map.put("兴业",    "xy");

        map.put("岑溪",    "cx");
        map.put("梧州",    "wz");

        map.put("北海",    "bh");
        map.put("防城港",  "fcg");
        map.put("康熙岭",  "kxl");
        map.put("钦州",    "qz");
        map.put("钦州东",  "qzd");
        map.put("小董",    "xd");

        map.put("贵港",    "gg");

        map.put("北流",    "bl");
        map.put("陆川",    "lc");

        map.put("容县",    "rx");
        map.put("文地",    "wd");

        map.put("永福",    "yf");
        map.put("玉林",    "yl");

        map.put("百色",    "bs");
        map.put("平果",    "pg");
        map.put("田东",    "td");
        map.put("田林",    "tl");
        map.put("田阳",    "ty");

        map.put("贺州",    "hz");

        map.put("钟山",    "zs");

        map.put("金城江",  "jcj");
        map.put("南丹",    "nd");
        map.put("宜州",    "yz");

        map.put("来宾",    "lb");
        map.put("崇左",    "cz");

        map.put("扶绥",    "fs");
        map.put("濑湍",    "lt");
        map.put("龙伯屯",  "lbt");
        map.put("宁明",    "nm");
        map.put("凭祥",    "px");
        map.put("渠旧",    "qj");
        map.put("渠黎",    "ql");
        map.put("天西",    "tx");
        map.put("亭亮",    "tl");
        map.put("夏石",    "xs");
        map.put("安多",    "ad");
        map.put("那曲",    "nq");
        map.put("当雄",    "dx");
        map.put("拉萨",    "ls");

        map.put("察素齐",  "csq");
        // 呼和浩特 (hhht) and 呼和浩特东 (hhhtd) both match "hhh", and both have level 1 in
        // getImportStationMap.
        map.put("呼和浩特","hhht");
        map.put("呼和浩特东","hhhtd");
        map.put("民族",    "mz");
        map.put("陶卜齐",  "tbq");
        map.put("陶思浩",  "tsh");
        map.put("阿贵图",  "agt");
        map.put("八苏木",  "bsm");
        map.put("白音察干","bycg");
        map.put("宝拉格",  "blg");
        map.put("丰镇",    "fz");
        map.put("福生庄",  "fsz");
        map.put("姑家堡",  "gjb");
        map.put("红砂坝",  "hsb");
        map.put("集宁南",  "jnn");
        map.put("芦家村",  "ljc");
        map.put("马盖图",  "mgt");
        map.put("七苏木",  "qsm");
        map.put("旗下营",  "qxy");
        map.put("三道营",  "sdy");
        map.put("三营图",  "syt");
        map.put("商都",    "sd");
        map.put("土贵乌拉","tgwl");
        map.put("土牧尔台","tmet");
        map.put("乌兰哈达","wlhd");
        map.put("新安庄",  "xaz");
        map.put("卓资山",  "zzs");

        map.put("艾不盖",  "abg");
        map.put("坝梁",    "bl");
        map.put("白云鄂博","byeb");
        map.put("包头",    "bt");
        map.put("包头北",  "btb");
        map.put("包头东",  "btd");
        map.put("包头西",  "btx");
        map.put("长汉",    "ch");
        map.put("哈业胡同","hyht");
        map.put("忽吉图",  "hjt");
        map.put("昆都仑招","kdlz");
        map.put("老羊壕",  "lyh");
        map.put("刘伟壕",  "lwh");
        map.put("美岱召",  "mdz");
        map.put("萨拉齐",  "slq");
        map.put("石门村",  "smc");
        map.put("桃儿湾",  "tew");
        map.put("乌兰胡同","wlht");
        map.put("西斗铺",  "xdp");
        map.put("西小沟",  "xxg");
        map.put("乌海",    "wh");
        map.put("乌海北",  "whb");
        map.put("乌海西",  "whx");

        map.put("安庆沟",  "aqg");
        map.put("敖汉",    "ah");
        map.put("查布嘎",  "cbg");
        map.put("查干哈达","cghd");
        map.put("查干芒和","cgmh");
        map.put("赤峰",    "cf");
        map.put("赤峰东",  "cfd");
        map.put("赤峰西",  "cfx");
        map.put("大板",    "db");
        map.put("汗苏鲁",  "hsl");
        map.put("红花沟",  "hhg");
        map.put("经棚",    "jp");
        map.put("老府",    "lf");
        map.put("老哈河",  "lhh");
        map.put("莲花山",  "lhs");
        map.put("林东",    "ld");
        map.put("林西",    "lx");
        map.put("牛家营子","njyz");
        map.put("平庄",    "pz");
        map.put("平庄南",  "pzn");
        map.put("三把火",  "sbh");
        map.put("三义井",  "syj");
        map.put("山湾子",  "swz");
        map.put("上店",    "sd");
        map.put("四分地",  "sfd");
        map.put("天义",    "ty");
        map.put("小河沿",  "xhy");
        map.put("杨家营",  "yjy");
        map.put("宇宙地",  "yzd");
        map.put("元宝山",  "ybs");
        map.put("中台子",  "ztz");

        map.put("昂乃",    "an");
        map.put("敖力布告","albg");
        map.put("八仙筒",  "bxt");
        map.put("白音他拉","bytl");
        map.put("宝龙山",  "bls");
        map.put("大罕",    "dh");
        map.put("大林",    "dl");
        map.put("福巨",    "fj");
        map.put("福兴地",  "fxd");
        map.put("嘎什甸子","gsdz");
        map.put("甘旗卡",  "gqk");
        map.put("金宝屯",  "jbt");
        map.put("金家店",  "jjd");
        map.put("开鲁",    "kl");
        map.put("昆都庙",  "kdm");
        map.put("毛告吐",  "mgt");
        map.put("门达",    "md");
        map.put("木里图",  "mlt");
        map.put("奈曼",    "nm");
        map.put("欧里",    "ol");
        map.put("钱家店",  "qjd");
        map.put("舍伯吐",  "sbt");
        map.put("舍力虎",  "slh");
        map.put("双泡子",  "spz");
        map.put("太平庄",  "tpz");
        map.put("通辽",    "tl");
        map.put("通辽北",  "tlb");
        map.put("西六方",  "xlf");
        map.put("余粮堡",  "ylb");
        map.put("扎鲁特",  "zlt");
        map.put("哲里木",  "zlm");
        map.put("治安",    "za");
        map.put("珠斯花",  "zsh");

        map.put("达拉特旗","dltq");
        map.put("达拉特西","dltx");
        map.put("杭锦旗",  "hjq");
        map.put("碱柜",    "jg");

        map.put("阿里河",  "alh");
        map.put("阿龙山",  "als");
        map.put("阿乌尼",  "awn");
        map.put("巴林",    "bl");
        map.put("朝阳村",  "cyc");
        map.put("成吉思汗","cjsh");
        map.put("春亭阁",  "ctg");
        map.put("嵯岗",    "cg");
        map.put("达拉滨",  "dlb");
        map.put("大良",    "dl");
        map.put("大其拉哈","dqlh");
        map.put("大雁",    "dy");
        map.put("大扬气",  "dyq");
        map.put("大杨树",  "dys");
        map.put("大杨树东","dysd");
        map.put("得耳布尔","debe");
        map.put("甘河",    "gh");
        map.put("高台子",  "gtz");
        map.put("根河",    "gh");
        map.put("沟口",    "gk");
        map.put("古里金",  "glj");
        map.put("哈达阳",  "hdy");
        map.put("哈克",    "hk");
        map.put("哈拉沟",  "hlg");
        map.put("哈拉苏",  "hls");
        map.put("海拉尔",  "hle");
        map.put("赫尔洪得","hehd");
        map.put("红彦",    "hy");
        map.put("吉文",    "jw");
        map.put("加格达奇","jgdq");
        map.put("金林",    "jl");
        map.put("劲松",    "js");
        map.put("喀喇其",  "klq");
        map.put("克一河",  "kyh");
        map.put("库都尔",  "kde");
        map.put("喇嘛山",  "lms");
        map.put("岭北",    "lb");
        map.put("岭南",    "ln");
        map.put("陵丘",    "lq");
        map.put("胪滨",    "lb");
        map.put("满归",    "mg");
        map.put("满洲里",  "mzl");
        map.put("煤田",    "mt");
        map.put("免渡河",  "mdh");
        map.put("莫尔道嘎","medg");
        map.put("牧原",    "my");
        map.put("南木",    "nm");
        map.put("讷尔克气","nekq");
        map.put("牛耳河",  "neh");
        map.put("旗山",    "qs");
        map.put("三道桥",  "sdq");
        map.put("沙力",    "sl");
        map.put("塔尔气",  "teq");
        map.put("图里河",  "tlh");
        map.put("完工",    "wg");
        map.put("卧牛河",  "wnh");
        map.put("乌尔旗汗","weqh");
        map.put("乌固诺尔","wgne");
        map.put("乌兰丘",  "wlq");
        map.put("乌鲁布铁","wlbt");
        map.put("乌奴尔",  "wne");
        map.put("西岭口",  "xlk");
        map.put("小黑山",  "xhs");
        map.put("小扬气",  "xyq");
        map.put("新天",    "xt");
        map.put("新帐房",  "xzf");
        map.put("牙克石",  "yks");
        map.put("雅鲁",    "yl");
        map.put("岩山",    "ys");
        map.put("伊图里河","ytlh");
        map.put("原林",    "yl");
        map.put("扎赉诺尔","zlne");
        map.put("扎赉诺尔西","zlnex");
        map.put("扎兰屯",  "zlt");
        map.put("扎罗木得","zlmd");
        map.put("忠工屯",  "zgt");
        map.put("紫沟",    "zg");

        map.put("巴彦高勒",  "bygl");
        map.put("白彦花",  "byh");
        map.put("高家村",  "gjc");
        map.put("公庙子",  "gmz");
        map.put("临河",    "lh");
        map.put("明安",    "ma");
        map.put("头道桥",  "tdg");
        map.put("乌拉山",  "wls");
        map.put("乌拉特前旗",  "wltqq");
        map.put("西小召",  "xxz");
        map.put("营盘湾",  "ypw");

        map.put("阿尔山",  "aes");
        map.put("白海",    "bh");
        map.put("白狼",    "bl");
        map.put("白音胡硕","byhs");
        map.put("大石寨",  "dsz");
        map.put("德伯斯",  "dbs");
        map.put("归流河",  "glh");
        map.put("哈达",    "hd");
        map.put("哈日努拉","hrnl");
        map.put("宁家",    "nj");
        map.put("吐列毛杜","tlmd");
        map.put("乌兰浩特","wlht");

        map.put("白银哈尔","byhe");
        map.put("察干特格","cgtg");
        map.put("楚鲁图",  "clt");
        map.put("德日斯图","drst");
        map.put("二连",    "el");
        map.put("郭尔奔敖包","gebab");
        map.put("齐哈日格图","qhrgt");
        map.put("赛汗塔拉","shtl");
        map.put("赛乌苏",  "sws");
        map.put("桑根达来","sgdl");
        map.put("乌兰花",  "wlh");
        map.put("西里",    "xl");
        map.put("锡林浩特","xlht");
        map.put("锡林呼都嘎","xlhdg");
        map.put("正镶白旗","zxbq");
        map.put("朱日和",  "zrh");

        map.put("额济纳",  "ejn");
        map.put("岳家井",  "yjj");
        map.put("营盘水",  "yps");

        map.put("庆阳山",  "qys");

        map.put("柴窝堡",  "cwb");

        map.put("达坂城",  "dbc");
        map.put("三葛庄",  "sgz");
        map.put("乌拉泊",  "wlb");
        map.put("乌鲁木齐","wlmq");
        map.put("乌西",    "wx");
        map.put("盐湖",    "yh");

        map.put("克拉玛依","klmy");

        map.put("五五",    "ww");
        map.put("煤窑沟",  "myg");
        map.put("七泉湖",  "qqh");
        map.put("鄯善",    "ss");
        map.put("吐鲁番",  "tlf");
        map.put("托克逊",  "tkx");
        map.put("鱼儿沟",  "yeg");

        map.put("哈密",    "hm");
        map.put("红光",    "hg");
        map.put("红旗村",  "hqc");
        map.put("火石泉",  "hsq");
        map.put("了墩",    "ld");
        map.put("柳树泉",  "lsq");

        map.put("十三间房","ssjf");
        map.put("思甜",    "st");
        map.put("天湖",    "th");
        map.put("头堡",    "tb");

        map.put("尾亚",    "wy");
        map.put("雅子泉",  "yzq");
        map.put("烟墩",    "yd");

        map.put("石河子",  "shz");

        map.put("阿拉山口","alsk");

        map.put("博乐",    "bl");

        map.put("精河",    "jh");
        map.put("精河南",  "jhn");

        map.put("蘑菇滩",  "mgt");

        map.put("托托",    "tt");

        map.put("望布",    "wb");

        map.put("八棵树",  "bks");
        map.put("国光",    "gg");
        map.put("和静",    "hj");
        map.put("轮台",    "lt");
        map.put("焉耆",    "yq");

        map.put("阿克苏",  "aks");
        map.put("金银川",  "jyc");
        map.put("柯坪",    "kp");
        map.put("库车",    "kc");
        map.put("新和",    "xh");

        map.put("阿克陶",  "akt");
        map.put("阿图什",  "ats");

        map.put("巴楚",    "bc");

        map.put("喀什",    "ks");
        map.put("疏勒",    "sl");

        map.put("叶城",    "yc");

        map.put("英吉沙",  "yjs");
        map.put("泽普",    "zp");

        map.put("和田",    "ht");

        map.put("皮山",    "ps");

        map.put("布列开",  "blk");
        map.put("奎屯",    "kt");

        map.put("尼勒克",  "nlk");

        map.put("伊宁",    "yn");
        map.put("伊宁东",  "ynd");

        map.put("和什托洛盖",  "hstlg");

        map.put("沙湾县",  "swx");

        map.put("北屯镇",  "btz");
        map.put("福海",    "fh");

        map.put("陈相屯",  "cxt");
        map.put("大成",    "dc");
        map.put("大红旗",  "dhq");
        map.put("孤家子",  "gjz");
        map.put("皇姑屯",  "hgt");
        map.put("林盛堡",  "lsp");
        map.put("辽中",    "lz");
        map.put("民家",    "mj");
        map.put("马三家",  "msj");
        map.put("苏北",    "sb");
        map.put("苏家屯",  "sjt");
        map.put("深井子",  "sjz");
        map.put("首山",    "ss");
        // 沈阳 and its variants 沈阳北, 沈阳东 and 沈阳西 are found by the prefix ss, shared with 首山 just
        // above. 沈阳 has level 1 in getImportStationMap, so it is coloured red.
        map.put("沈阳",    "ss");
        map.put("沈阳北",  "ssb");
        map.put("沈阳东",  "ssd");
        map.put("沈阳西",  "ssx");
        map.put("吴家屯",  "wjt");
        map.put("五三",    "ws");
        map.put("新寒岭",  "xhl");
        map.put("新民",    "xm");
        map.put("兴隆店",  "xld");
        map.put("姚千户屯","yqht");
        map.put("榆树台",  "yst");

        map.put("叉车厂",  "ccc");
        map.put("长岭子",  "clz");
        map.put("城子坦",  "czt");
        map.put("大连",    "dl");
        map.put("登沙河",  "dsh");
        map.put("大郑",    "dz");
        map.put("广宁寺",  "gns");
        map.put("高阳镇",  "gyz");
        map.put("革镇堡",  "gzp");
        map.put("夹心子",  "jxz");
        map.put("金州",    "jz");
        map.put("刘家村",  "ljc");
        map.put("亮甲店",  "ljd");
        map.put("旅顺",    "ls");
        map.put("龙头",    "lt");
        map.put("明阳",    "my");
        map.put("南关岭",  "ngl");
        map.put("皮口",    "pk");
        map.put("普兰店",  "pld");
        // 南关岭 is put a second time with the same code ngl. HashMap.put replaces the value with an
        // equal one, so the map and the search results are unchanged.
        map.put("南关岭",  "ngl");
        map.put("沙河口",  "shk");
        map.put("松树",    "ss");
        map.put("三十里堡","sslp");
        map.put("瓦房店",  "wfd");
        map.put("周水子",  "zsz");

        map.put("夏家河",  "xjh");
        map.put("杏树屯",  "xst");
        map.put("许家屯",  "xjt");
        map.put("营城子",  "ycz");

        map.put("庄河",    "zh");

        map.put("鞍山",    "as");
        map.put("海城",    "hc");
        map.put("灵山",    "ls");
        map.put("牛庄",    "nz");
        map.put("台安",    "ta");

        map.put("西柳",    "xl");

        map.put("草市",    "cs");
        map.put("苍石",    "cs");
        map.put("大官屯",  "dgt");
        map.put("抚顺",    "fs");
        map.put("抚顺北",  "fsb");
        map.put("雷锋路",  "lfl");
        map.put("李石寨",  "lsz");
        map.put("南口前",  "nkq");
        map.put("南杂木",  "nzm");
        map.put("瓢儿屯",  "pet");
        map.put("清原",    "qy");
        map.put("英额门",  "yem");

        map.put("章党",    "zd");

        map.put("本溪",    "bx");

        map.put("北台",    "bt");

        map.put("草河口",  "chk");

        map.put("连山关",  "lsg");

        map.put("南芬",    "nf");
        map.put("牛心台",  "nxt");

        map.put("偏岭",    "pl");

        map.put("祁家堡",  "qjp");

        map.put("石桥子",  "sqz");
        map.put("松树台",  "sst");

        map.put("田师付",  "tsf");

        map.put("威宁",    "wn");
        map.put("温泉寺",  "wqs");
        map.put("歪头山",  "wts");
        // 温泉寺 is put again with the same code wqs, which leaves the map as it was.
        map.put("温泉寺",  "wqs");

        map.put("下马塘",  "xmt");
        map.put("小市",    "xs");

        map.put("边沟",    "bg");
        map.put("长甸",    "cd");
        map.put("长虹",    "ch");
        map.put("丹东",    "dd");

        map.put("大堡",    "db");

        map.put("凤凰城",  "fhc");
        map.put("官家",    "gj");
        map.put("灌水",    "gs");
        map.put("蛤蟆塘",  "hmt");
        map.put("鸡冠山",  "jgs");
        map.put("金坑",    "jk");
        map.put("金山湾",  "jsw");
        map.put("宽甸",    "kd");
        map.put("孔家沟",  "kjg");
        map.put("刘家河",  "ljh");
        map.put("林家台",  "ljt");
        map.put("龙爪沟",  "lzg");

        map.put("庙阳",    "my");

        map.put("石城",    "sc");

        map.put("坦甸",    "td");
        map.put("铁佛寺",  "tfs");
        map.put("佟家",    "tj");
        map.put("天桥",    "tq");
        map.put("汤山城",  "tsc");
        map.put("通远堡",  "typ");

        map.put("五龙背",  "wlb");

        map.put("一面山",  "yms");
        map.put("永甸",    "yd");

        map.put("中兴",    "zx");

        map.put("八角台",  "bjt");
        map.put("大虎山",  "dhs");

        map.put("沟帮子",  "gbz");
        map.put("高山子",  "gsz");

        map.put("何三家",  "hsj");
        map.put("金厂堡",  "jap");
        map.put("锦州",    "jz");
        map.put("锦州南",  "jzn");

        map.put("凌海",    "lh");
        map.put("励家",    "lj");

        map.put("女儿河",  "neh");
        map.put("七里河",  "qlh");

        map.put("绕阳河",  "ryh");

        map.put("桃园",    "ty");
        map.put("小东",    "xd");
        map.put("新立屯",  "xlt");
        map.put("义县",    "yx");

        map.put("周家屯",  "zjt");

        map.put("安平",    "ap");

        map.put("大石桥",  "dsq");

        map.put("盖州",    "gz");

        map.put("老边",    "lb");

        map.put("熊岳城",  "xyc");
        map.put("营口",    "yk");

        map.put("阿尔乡",  "aex");

        map.put("阿金",    "aj");

        map.put("大巴",    "db");

        map.put("阜新",    "fx");

        map.put("泡子",    "pz");

        map.put("清河门",  "qhm");

        map.put("十家子",  "sjz");

        map.put("新邱",   "xq");

        map.put("章古台",  "zgt");

        map.put("彰武",    "zw");

        map.put("灯塔",    "dt");

        map.put("寒岭",    "hl");

        map.put("辽阳",    "ly");

        map.put("张台子",  "ztz");

        map.put("渤海",    "bh");

        map.put("盘锦",    "pj");
        map.put("盘锦北",  "pjb");

        map.put("新开",    "xk");

        map.put("昌图",    "ct");

        map.put("开原",    "ky");

        map.put("任家店",  "rjd");
        map.put("三江口",  "sjk");

        map.put("铁岭",    "tl");

        map.put("北磴",    "bd");
        map.put("北票南",  "bpn");

        map.put("朝阳",    "cy");

        map.put("刀尔登",  "ded");

        map.put("东沟门",  "dgm");

        map.put("大平房",  "dpf");

        map.put("东营子",  "dyz");

        map.put("大营子",  "dyz");

        map.put("公营子",  "gyz");

        map.put("红石",    "hs");
        map.put("河汤沟",  "htg");

        map.put("侯杖子",  "hzz");

        map.put("金杖子",  "jzz");

        map.put("凌源",    "ly");
        map.put("凌源东",  "lyd");

        map.put("能家",    "nj");
        map.put("南汤",    "nt");
        map.put("南洼",    "nw");
        map.put("四道沟",  "sdg");
        map.put("沙海",    "sh");
        map.put("石脑",    "sn");
        map.put("水泉",    "sq");
        map.put("上园",    "sy");
        map.put("田家沟",  "tjg");
        map.put("魏杖子",  "wzz");
        map.put("宣家沟",  "xjg");
        map.put("叶柏寿",  "ybs");

        map.put("串子沟",  "czg");
        map.put("大徐屯",  "dxt");
        map.put("东辛庄",  "dxz");
        map.put("郭家屯",  "gjt");
        map.put("高桥镇",  "gqz");
        map.put("鸽子洞",  "gzd");
        map.put("黄甲屯",  "hjt");
        map.put("葫芦岛",  "hld");
        map.put("葫芦岛北","hldb");
        map.put("建北",    "jb");
        map.put("建昌",    "jc");
        map.put("柳树屯",  "ljt");
        map.put("刘屯",    "lt");
        map.put("南票",    "np");
        map.put("南桥",    "nq");
        map.put("四家子",  "sjz");
        map.put("绥中",    "sz");
        map.put("绥中北",  "szb");
        map.put("塔山",    "ts");
        map.put("兴城",    "xc");
        map.put("杨家店",  "yjd");
        map.put("杨树湾",  "ysw");
        map.put("杨杖子",  "yzz");
        map.put("钟杖子",  "zzz");

        map.put("长春",    "cc");
        map.put("长春南",  "ccn");
        map.put("达家沟",  "djg");
        map.put("大屯",    "dt");
        map.put("德惠",    "dh");
        map.put("哈拉海",  "hlh");
        map.put("九台",    "jt");
        map.put("开安",    "ka");
        map.put("兰家",    "lj");
        map.put("刘家店",  "ljd");
        map.put("龙嘉",    "lj");
        map.put("米沙子",  "msz");
        map.put("农安",    "na");
        map.put("土们岭",  "tml");
        map.put("沃皮",    "wp");
        map.put("五棵树",  "wks");
        map.put("小合隆",  "xhl");
        map.put("兴隆山",  "xls");
        map.put("一间堡",  "yjp");
        map.put("营城",    "yc");

        map.put("白石山",  "bss");

        map.put("大口钦",  "dkq");

        map.put("东富",    "df");

        map.put("桦皮厂",  "hpc");

        map.put("黄松甸",  "hsd");

        map.put("吉林",    "jl");
        map.put("吉舒",    "js");
        map.put("蛟河",    "jh");

        map.put("口前",    "kq");

        map.put("老爷岭",  "lyl");

        map.put("磐石",    "ps");
        map.put("平安",    "pa");

        map.put("棋盘",    "qp");

        map.put("舒兰",    "sl");

        map.put("双河镇",  "shz");

        map.put("天岗",    "tg");

        map.put("亚复",    "yf");
        map.put("烟筒山",  "yts");
        map.put("永宁",    "yn");

        map.put("左家",    "zj");

        map.put("范家屯",  "fjt");

        map.put("公主岭",  "gzl");

        map.put("郭家店",  "gjd");

        map.put("石岭",    "sl");
        map.put("四平",    "sp");

        map.put("陶家屯",  "tjt");

        map.put("郑家屯",  "zjt");

        map.put("东丰",    "df");

        map.put("辽源",    "ly");

        map.put("朝阳镇",  "cyz");
        map.put("东通化",  "dth");

        map.put("果松",    "gs");

        map.put("海龙",    "hl");
        map.put("黄柏",    "hb");

        map.put("集安",    "ja");

        map.put("老岭",    "ll");
        map.put("柳河",    "lh");

        map.put("梅河口",  "mhk");

        map.put("三源浦",  "syp");
        map.put("山城镇",  "scz");
        map.put("石湖",    "sh");
        map.put("双安屯",  "sat");
        map.put("水洞",    "sd");

        map.put("铁厂",    "tc");
        map.put("通化",    "th");

        map.put("驼腰岭",  "tyl");

        map.put("五道沟",  "wdg");

        map.put("西阳岔",  "xyc");
        map.put("谢家",    "xj");

        map.put("鸭园",    "yy");
        map.put("阳岔",    "yc");

        map.put("白山",    "bs");
        map.put("大东",    "dd");
        map.put("道清",    "dq");
        map.put("花山",    "hs");
        map.put("江源",    "jy");

        map.put("砬子河",  "czh");

        map.put("老营",    "ly");
        map.put("林子头",  "lzt");
        map.put("临江",    "lj");

        map.put("露水河",  "lsh");

        map.put("泉阳",    "qy");

        map.put("三队",    "sd");
        map.put("石人",    "sr");
        map.put("松江河",  "sjh");

        map.put("湾沟",    "wg");

        map.put("仙人桥",  "xrq");
        map.put("小山",    "xs");

        map.put("遥林",    "yl");

        map.put("咋子",    "zz");

        map.put("蔡家沟",  "cjg");
        map.put("长山屯",  "cst");

        map.put("扶余",    "fy");

        map.put("工农湖",  "gnh");
        map.put("官字井",  "gzj");

        map.put("巨宝",    "jb");

        map.put("卡伦",    "kl");

        map.put("乾安",    "qa");

        map.put("庆丰",    "qf");

        map.put("松原",    "sy");

        map.put("太平川",   "tpc");

        map.put("陶赖昭",   "tlz");

        map.put("王府",    "wf");

        map.put("安广",    "ag");

        map.put("白城",    "bc");

        map.put("大安北",  "dab");

        map.put("到保",    "db");

        map.put("海坨子",  "htz");

        map.put("黑山",    "hs");

        map.put("开通",    "kt");

        map.put("两家",    "lj");

        map.put("平台",    "pt");

        map.put("洮南",    "cn");

        map.put("镇赉",    "zb");

        map.put("安图",    "at");

        map.put("八家子",  "bjz");
        map.put("白河",    "bh");

        map.put("朝阳川",  "cyc");

        map.put("春阳",    "cy");

        map.put("大石头",  "dst");

        map.put("大兴沟",  "dxg");

        map.put("敦化",    "dh");

        map.put("和龙",   "hl");

        map.put("荒沟",    "hg");

        map.put("黄泥河",  "hnh");

        map.put("火炬沟",  "hjg");

        map.put("建设",    "js");

        map.put("龙井",    "lj");

        map.put("庙岭",    "ml");

        map.put("青沟子",  "qgz");

        map.put("天桥岭",  "tql");

        map.put("图们",    "tm");

        map.put("汪清",    "wq");

        map.put("苇子沟",  "wzg");

        map.put("延吉",    "yj");

        map.put("阿城",    "ac");

        map.put("安家",    "aj");

        map.put("白奎堡",  "bkp");

        map.put("背荫河",  "byh");

        map.put("滨江",    "bj");

        map.put("成高子",  "cgz");

        map.put("东门",    "dm");

        map.put("对青山",  "dqs");

        // 哈尔滨 (heb) and 哈尔滨东 (hebd) both match a search for heb, and both have level 1 in
        // getImportStationMap.
        map.put("哈尔滨",  "heb");

        map.put("哈尔滨东","hebd");

        map.put("呼兰",    "hl");

        map.put("开道",    "kd");

        map.put("康金井",  "kjj");

        map.put("拉林",    "ll");

        map.put("兰棱",    "ll");

        map.put("劳动屯",  "ldt");

        map.put("帽儿山",  "mes");

        map.put("庙台子",  "mtz");

        map.put("牛家",    "nj");

        map.put("平房",    "pf");

        map.put("平山",    "ps");

        map.put("双城堡",  "scp");

        map.put("山河屯",  "sht");

        map.put("沈家",    "sj");

        map.put("孙家",    "sj");

        map.put("石人城",  "src");

        map.put("尚志",    "sz");

        map.put("五常",    "wc");

        map.put("王岗",    "wg");

        map.put("苇河",    "wh");

        map.put("万乐",    "wl");

        map.put("王兆屯",  "wzt");

        map.put("香坊",    "xf");

        map.put("徐家",    "xj");

        map.put("小岭",    "xl");

        map.put("兴隆镇",  "xlz");

        map.put("新香坊",  "xxf");

        map.put("亚布力",  "ybl");

        map.put("亚布力南","ybln");

        map.put("一面坡",  "ymp");

        map.put("玉泉",    "yq");

        map.put("周家",    "zj");

        map.put("昂昂溪",  "aax");

        map.put("八方",    "bf");

        map.put("北安",    "ba");

        map.put("二道湾",  "edw");

        map.put("冯屯",    "ft");

        map.put("富拉尔基","flej");

        map.put("富裕",    "fy");

        map.put("高家",    "gj");

        map.put("高头",    "gt");

        map.put("光明",    "gm");

        map.put("哈川",    "hc");

        map.put("黑岗",    "hg");

        map.put("红旗营",  "hqy");

        map.put("虎尔虎拉","hehl");

        map.put("江桥",    "jq");

        map.put("克东",    "kd");

        map.put("克山",    "ks");

        map.put("拉哈",    "lh");

        map.put("鲁河",    "lh");

        map.put("讷河",    "nh");

        map.put("嫩江",    "nj");

        map.put("碾子山",  "nzs");

        map.put("平洋",    "py");

        map.put("齐齐哈尔","qqhe");

        map.put("三间房",  "sjf");

        map.put("汤池",    "tc");

        map.put("塔哈",    "th");

        map.put("泰来",    "tl");

        map.put("五家",    "wj");

        map.put("依安",    "ya");

        map.put("玉树屯",  "yst");

        map.put("爱河",    "ah");

        map.put("熬头",    "at");

        map.put("八面通",  "bmt");

        map.put("宝林",    "bl");

        map.put("北林",    "bl");

        map.put("柴河",    "ch");

        map.put("长汀镇",  "ctz");

        map.put("楚山",    "cs");

        map.put("大观岭",  "dgl");

        map.put("代马沟",  "dmg");

        map.put("东京城",  "djc");

        map.put("斗沟子",  "dgz");

        map.put("古城",    "gc");

        map.put("海浪",    "hl");

        map.put("海林",    "hl");

        map.put("横道河子","hdhz");

        map.put("红房子",  "hfz");

        map.put("卡路屯",  "klt");

        map.put("奎山",    "ks");

        map.put("拉古",    "lg");

        map.put("兰岗",    "lg");

        map.put("林口",    "lk");

        map.put("牡丹江",  "mdj");

        map.put("磨刀石",  "mds");

        map.put("穆棱",    "ml");

        map.put("马莲河",  "mlh");

        map.put("马桥河",  "mqh");

        map.put("宁安",    "an");

        map.put("青岭子",  "qlz");

        map.put("绥芬河",  "sfh");

        map.put("山市",    "ss");

        map.put("绥西",    "sx");

        map.put("太岭",    "tl");

        map.put("温春",    "wc");

        map.put("五林",    "wl");

        map.put("下城子张","xcz");

        map.put("伊林",    "yl");

        map.put("杨木",    "ym");

        map.put("朱家沟",  "zjg");

        map.put("治山",    "zs");

        map.put("长发屯",  "cft");

        map.put("东海",    "dh");

        map.put("东佳木斯","djms");

        map.put("富锦",    "fj");

        map.put("鹤立",    "hl");

        map.put("佳木斯",  "jms");

        map.put("建三江",  "jsj");

        map.put("莲江口",  "ljk");

        map.put("孟家岗",  "mjg");

        map.put("前进镇",  "qjz");

        map.put("申家店",  "sjd");

        map.put("双龙山",  "sls");

        map.put("四马架",  "smj");

        map.put("汤原",    "ty");

        map.put("望江",    "wj");

        map.put("香兰",    "xl");

        map.put("向阳川",  "xyc");

        map.put("八村",    "bc");

        map.put("大庆",    "dq");

        map.put("独立屯",  "dlt");

        map.put("喇嘛甸",  "lmd");

        map.put("林源",    "ly");

        map.put("泰康",    "tk");

        map.put("太阳升",  "tys");

        map.put("卧里屯",  "wlt");

        map.put("新华屯",  "xht");

        map.put("兴无",    "xw");

        map.put("新肇",    "xz");

        map.put("银浪",    "yl");

        map.put("壮志",    "zz");

        map.put("滴道",    "dd");

        map.put("黑台",    "ht");

        map.put("鸡东",    "jd");

        map.put("鸡西",    "jx");

        map.put("凯北",    "kb");

        map.put("兰岭",    "ll");

        map.put("连珠山",  "lzs");

        map.put("麻山",    "ms");

        map.put("密山",    "ms");

        map.put("密山西",  "msx");

        map.put("裴德",    "pd");

        map.put("青龙",    "ql");

        map.put("青山",    "qs");

        map.put("卫星",    "wx");

        map.put("迎春",    "yc");

        map.put("杨岗",    "yg");

        map.put("笔架山",  "bjs");

        map.put("丰乐镇",  "flz");

        map.put("双鸭山",  "sys");

        map.put("红兴隆",  "hxl");

        map.put("九营",    "jy");

        map.put("石长",    "sc");

        map.put("四方台",  "sft");

        // 双鸭山 is put again with the same code sys, so its entry keeps that value.
        map.put("双鸭山",  "sys");

        map.put("太平镇",  "tpz");

        map.put("新友谊",  "xyy");

        map.put("晨明",    "cm");

        map.put("创业村",  "cyc");

        map.put("带岭",    "dl");

        map.put("浩良河",  "hlh");

        map.put("红山",    "hs");

        map.put("红星",    "hx");

        map.put("界山",    "js");

        map.put("金山屯",  "jst");

        map.put("朗乡",    "lx");

        map.put("美溪",    "mx");

        map.put("南岔",    "nc");

        map.put("石长",    "sc");

        map.put("双丰",    "sf");

        map.put("圣浪",    "sl");

        map.put("松青",    "sq");

        map.put("神树",    "ss");

        map.put("双子河",  "szh");

        map.put("铁力",    "tl");

        map.put("苔青",    "tq");

        map.put("桃山",    "ts");

        map.put("汤旺河",  "twh");

        map.put("威岭",    "wl");

        map.put("五营",    "wy");

        map.put("王杨",    "wy");

        map.put("乌伊岭",  "wyl");

        map.put("小白",    "xb");

        map.put("新青",    "xq");

        map.put("伊春",    "yc");

        map.put("友好",    "yh");

        map.put("勃利",    "bl");

        map.put("大西",    "dx");

        map.put("东方红",  "dfh");

        map.put("佛岭",    "fl");

        map.put("七台河",  "qth");

        map.put("通天屯",  "ttt");

        map.put("倭肯",    "wk");

        map.put("杏树",    "xs");

        map.put("宝泉岭",  "bql");

        map.put("鹤北",    "hb");

        map.put("鹤岗",    "hg");

        map.put("峻德",    "jd");

        map.put("新华",    "xh");

        map.put("辰清",    "cq");

        map.put("二井",    "ej");

        map.put("二龙山屯","elst");

        map.put("福安",    "fa");

        map.put("鹤山",    "hs");

        map.put("黑河",    "hh");

        map.put("九三",    "js");

        map.put("龙镇",    "lz");

        map.put("孙吴",    "sw");

        map.put("通北",    "tb");

        map.put("五大连池沾河","wdlczh");

        map.put("万发屯",  "wft");

        map.put("新高峰",  "xgf");

        map.put("西岗子",  "xgz");

        map.put("襄河",    "xh");

        map.put("杨家",    "yj");

        map.put("赵光",    "zg");

        map.put("安达",    "ad");

        map.put("半截河",  "bjh");

        map.put("东边井",  "dbj");

        map.put("高老",    "gl");

        map.put("海伦海北","hlhb");

        map.put("姜家",    "jj");

        map.put("里木店",  "lmd");

        map.put("龙船",    "lc");

        map.put("庆安",    "aq");

        map.put("秦家",    "qj");

        map.put("全胜",    "qs");

        map.put("绥化",    "sh");

        map.put("绥棱",    "sl");

        // A one-character name with the one-letter code s. A query of exactly "s" matches it
        // together with every other code that begins with s. Any longer query, such as "sh",
        // excludes it because its code is shorter than the query.
        map.put("宋",      "s");

        map.put("石头山",  "sts");

        map.put("沙园",    "sy");

        map.put("羊草",    "yc");

        map.put("肇东",    "zd");

        map.put("张维屯",  "zwt");

        map.put("扎音河",  "zyh");

        map.put("碧水",    "bs");

        map.put("碧州",    "bz");

        map.put("翠岗",    "cg");

        map.put("大乌苏",  "dws");

        map.put("古莲",    "gl");

        map.put("宏图",    "ht");

        map.put("呼源",    "hy");

        map.put("呼中",    "hz");

        map.put("劲涛",    "jt");

        map.put("漠河",    "mh");

        map.put("聂河",    "nh");

        map.put("盘古",    "pg");

        map.put("塔尔根",  "teg");

        map.put("塔河",    "th");

        map.put("图强",    "tq");

        map.put("塔源",    "ty");

        map.put("太阳沟",  "tyg");

        map.put("瓦拉干",  "wlg");

        map.put("秀峰",    "xf");

        map.put("新林",    "xl");

        map.put("湟源",    "hy");

        map.put("西宁西",  "xnx");

        map.put("乐都",    "ld");

        map.put("平安驿",  "pay");

        map.put("刚察",    "gc");

        map.put("哈尔盖",  "heg");

        map.put("海晏",    "hy");

        map.put("查尔汗",  "ceh");

        map.put("德令哈",  "dlh");

        map.put("格尔木",  "gem");

        map.put("柯柯",    "kk");

        map.put("天峻",    "tj");

        map.put("乌兰",    "wl");

        map.put("锡铁山",  "xts");

        map.put("饮马峡",  "ymx");

        // 海口 has code hk, also shared by 哈克, 汉口, 湖口 and 黄口. 海口 and 汉口 both have level 1, so an hk
        // search adds two R.color.red entries.
        map.put("海口",    "hk");

        map.put("海口东",  "hkd");

        map.put("美兰",    "ml");

        map.put("三亚",    "sy");

        map.put("万宁",    "wn");

        map.put("亚龙湾",  "ylw");

        map.put("博鳌",    "ba");

        map.put("琼海",    "qh");

        map.put("东方",    "df");

        map.put("陵水",    "ls");

        map.put("文昌",    "wc");

        map.put("藁城",    "gc");

        map.put("高邑",    "gy");

        map.put("井南",    "jn");

        map.put("井陉",    "jx");

        map.put("晋州",    "jz");

        map.put("南峪",    "ny");

        map.put("石家庄",  "sjz");

        map.put("石家庄北","sjzb");

        map.put("辛集",    "xj");

        map.put("新乐",    "xl");

        map.put("元氏",    "ys");

        map.put("沙坨子",  "stz");

        map.put("承德",    "cd");

        map.put("承德东",  "cdd");

        map.put("朝阳地",  "cyd");

        map.put("东大坝",  "ddb");

        map.put("大杖子",  "dzz");

        map.put("广德号",  "gdh");

        map.put("虎什哈",  "hsh");

        map.put("纪家沟",  "jjg");

        map.put("隆化",    "lh");

        map.put("庙宫",    "mg");

        map.put("潘家店",  "pjd");

        map.put("平泉",    "pq");

        map.put("前苇塘",  "qwt");

        map.put("上板城",  "sbc");

        map.put("上板城南","sbcn");

        map.put("四合永",  "shy");

        map.put("沙坨子",  "stz");

        map.put("五道河",  "wdh");

        map.put("下板城",  "xbc");

        map.put("兴隆县",  "xlx");

        map.put("小寺沟",  "xsg");

        map.put("下台子",  "xtz");

        map.put("新杖子",  "xzz");

        map.put("窑上",    "ys");

        map.put("榆树沟",  "ysg");

        map.put("杨树岭",  "ysl");

        map.put("鹰手营子","ysyz");

        map.put("张三营",  "zsy");

        map.put("柴沟堡",  "cgp");

        map.put("郭磊庄",  "glz");

        map.put("官厅",    "gt");

        map.put("官厅西",  "gtx");

        map.put("旧庄窝",  "jzw");

        map.put("沙城",    "sc");

        map.put("沙岭子",  "slz");

        map.put("新保安",  "xba");

        map.put("西八里",  "xbl");

        map.put("宣化",    "xh");

        map.put("下花园",  "xhy");

        map.put("张家口",  "zjk");

        map.put("张家口南","zjkn");

        map.put("北戴河",  "bdh");

        map.put("昌黎",    "cl");

        map.put("抚宁",    "fn");

        map.put("卢龙",    "ll");

        map.put("滦平",    "lp");

        map.put("山海关",  "shg");

        map.put("滦县",    "lx");

        map.put("迁安",    "qa");

        map.put("唐山",    "ts");

        map.put("唐山北",  "tsb");

        map.put("玉田县",  "ytx");

        map.put("霸州",    "bz");

        map.put("固安",    "ga");

        map.put("廊坊",    "lf");

        map.put("廊坊北",  "lfb");

        map.put("三河县",  "shx");

        map.put("文安",    "aw");

        map.put("燕郊",    "yj");

        map.put("艾河",    "ah");

        map.put("板城",    "bc");

        map.put("保定",    "bd");

        map.put("白涧",    "bj");

        map.put("定州",    "dz");

        map.put("福山口",  "fsk");

        map.put("浮图峪",  "fty");

        map.put("高碑店",  "gbd");

        map.put("涞源",    "ly");

        map.put("南城司",  "ncs");

        map.put("奇峰塔",  "qft");

        map.put("塔崖驿",  "tyy");

        map.put("王安镇",  "waz");

        map.put("望都",    "wd");

        map.put("徐水",    "xs");

        map.put("小西庄",  "xxz");

        map.put("紫荆关",  "jzg");

        map.put("涿州",    "zz");

        map.put("泊头",    "bt");

        map.put("沧州",    "cz");

        map.put("沧州西",  "czx");

        map.put("东光",    "dg");

        map.put("河间西",  "hjx");

        map.put("青县",    "qx");

        map.put("任丘",    "rq");

        map.put("肃宁",    "sn");

        map.put("吴桥",    "wq");

        map.put("大营镇",  "dyz");

        map.put("衡水",    "hs");

        map.put("龙华",    "lh");

        map.put("前磨头",  "qmt");

        map.put("饶阳",    "ry");

        map.put("深州",    "sz");

        map.put("王瞳",    "wt");

        map.put("枣强",    "zq");

        map.put("临西",    "lx");

        map.put("南宫东",  "ngd");

        map.put("清河城",  "qhc");

        // 沙河 is put a second time with sh, the same code as before, so the key keeps code sh.
        map.put("沙河",    "sh");

        map.put("邢台",    "xt");

        map.put("磁山",    "cs");

        map.put("磁县",    "cx");

        map.put("豆庄",    "dz");

        map.put("邯郸",    "hd");

        map.put("井店",    "jd");

        map.put("康城",    "kc");

        map.put("偏店",    "pd");

        map.put("徘徊北",  "phb");

        map.put("什里店",  "sld");

        map.put("涉县",    "sx");

        map.put("武安",    "wa");

        map.put("午汲",    "wj");

        map.put("新固镇",  "xgz");

        map.put("悬钟",    "xz");

        map.put("阳邑",    "yy");

        map.put("巩义",    "gy");

        map.put("巩义南",  "gyn");

        map.put("中牟",    "zm");

        map.put("郑州",    "zz");

        map.put("开封",    "kf");

        map.put("兰考",    "lk");

        map.put("白合",    "bh");

        map.put("关林",    "gl");

        map.put("洛阳",    "ly");

        map.put("洛阳东",  "lyd");

        map.put("洛阳龙门","lylm");

        map.put("留庄",    "lz");

        map.put("汝阳",    "ry");

        map.put("王庄",    "wz");

        map.put("新安",    "xa");

        map.put("偃师",    "ys");

        map.put("鲁山",    "ls");

        map.put("平顶山",  "pds");

        map.put("平顶山西","pdsx");

        map.put("汝州",    "rz");

        map.put("待王",    "dw");

        map.put("后寨",    "hz");

        map.put("焦作",    "jz");

        map.put("焦作东",  "jzd");

        map.put("捏掌",    "nz");

        map.put("沁阳",    "qy");

        map.put("修武",    "xw");

        map.put("月山",    "ys");

        map.put("鹤壁",    "hb");

        map.put("淇县",    "qx");

        map.put("长垣",    "cy");

        map.put("封丘",    "fq");

        map.put("获嘉",    "hj");

        map.put("卫辉",    "wh");

        map.put("西平",    "xp");

        map.put("新乡",    "xx");

        map.put("延津",    "yj");

        map.put("安阳",    "ay");

        map.put("滑县南",  "hxn");

        map.put("汤阴",    "ty");

        map.put("台前",    "tq");

        map.put("长葛",    "cg");

        map.put("许昌",    "xc");

        map.put("漯河",    "lh");

        map.put("临颍",    "ly");

        map.put("灵宝",    "lb");

        map.put("灵宝西",  "lbx");

        map.put("渑池",    "mc");

        map.put("渑池南",  "mcn");

        map.put("三门峡",  "smx");

        map.put("三门峡南","smxn");

        // 三门峡西 gets smx, the same code as 三门峡 and 三门县, so a search for smx returns all three along
        // with 三门峡南 (smxn).
        map.put("三门峡西","smx");

        map.put("义马",    "ym");

        map.put("邓州",    "dz");

        map.put("内乡",    "nx");

        map.put("南阳",    "ny");

        map.put("南召",    "nz");

        map.put("桐柏",    "tb");

        map.put("唐河",    "th");

        map.put("西峡",    "xx");

        map.put("镇平",    "zp");

        map.put("民权",    "mq");

        map.put("宁陵",    "nl");

        map.put("商丘",    "sq");

        map.put("商丘南",  "sqn");

        map.put("夏邑县",  "xyx");

        map.put("虞城",    "yc");

        map.put("固始",    "gs");

        map.put("淮滨",    "hb");

        map.put("潢川",    "hc");

        map.put("罗山",    "ls");

        map.put("明港",    "mg");

        map.put("商城",    "sc");

        map.put("息县",    "xx");

        map.put("新县",    "xx");

        map.put("信阳",    "xy");

        map.put("周口",    "zk");

        map.put("确山",    "qs");

        map.put("遂平",    "sp");

        map.put("驻马店",  "zmd");

        map.put("济源",    "jy");

        map.put("莲东",    "ld");

        map.put("轵城",    "zc");

        map.put("济南",    "jn");

        map.put("济南东",  "jnd");

        map.put("济南西",  "jnx");

        map.put("章丘",    "zq");

        map.put("沧口",    "ck");

        map.put("城阳",    "cy");

        map.put("胶州",    "jz");

        map.put("胶州北",  "jzb");

        map.put("即墨蓝村","jmlc");

        map.put("莱西",    "cx");

        map.put("青岛",    "qd");

        map.put("桓台",    "ht");

        map.put("黑旺",    "hw");

        map.put("南博山",  "nbs");

        map.put("南仇",    "nq");

        map.put("淄博",    "zb");

        map.put("滕州",    "tz");

        map.put("滕州东",  "tzd");

        map.put("枣庄",    "zz");

        map.put("枣庄西",  "zzx");

        map.put("东营",    "dy");

        map.put("海阳",    "hy");

        map.put("莱阳",    "ly");

        map.put("桃村",    "tc");

        map.put("烟台",    "yt");

        map.put("昌乐",    "cl");

        map.put("高密",    "gm");

        map.put("青州",    "qz");

        map.put("潍坊",    "wf");

        map.put("诸城",    "zc");

        map.put("济宁",    "jn");

        map.put("嘉祥",    "jx");

        map.put("梁山",    "ls");

        map.put("曲阜",    "qf");

        map.put("曲阜东",  "qfd");

        map.put("泗水",    "ss");

        map.put("兖州",    "yz");

        map.put("邹城",    "zc");

        map.put("磁窑",    "cy");

        map.put("范镇",    "fz");

        map.put("泰安",    "ta");

        map.put("泰山",    "ts");

        map.put("燕家庄",  "yjz");

        map.put("乳山",    "rs");

        map.put("文登",    "wd");

        map.put("威海",    "wh");

        map.put("莒县",    "jx");

        map.put("日照",    "rz");

        map.put("五莲",    "wl");

        map.put("常庄",    "cz");

        map.put("蔺家楼",  "ljl");

        map.put("莱芜东",  "lwd");

        map.put("莱芜西",  "lwx");

        map.put("司家岭",  "sjl");

        map.put("费县",    "fx");

        map.put("莒南",    "jn");

        map.put("临沂",    "ly");

        map.put("临沂北",  "lyb");

        map.put("平邑",    "py");

        map.put("郯城",    "tc");

        map.put("沂南",    "yn");

        map.put("沂水",    "ys");

        map.put("德州",    "dz");

        map.put("德州东",  "dzd");

        map.put("平原",    "py");

        map.put("禹城",    "yc");

        map.put("晏城",    "yc");

        map.put("聊城",    "lc");

        map.put("临清",    "lq");

        map.put("阳谷",    "yg");

        map.put("博兴",    "bx");

        map.put("曹县",    "cx");

        map.put("东明县",  "dmx");

        map.put("定陶",    "dt");

        map.put("菏泽",    "hz");

        map.put("鄄城",    "jc");

        map.put("巨野",    "jy");

        map.put("算王庄",  "swz");

        map.put("郓城",    "yc");

        map.put("北营",    "by");

        map.put("高村",    "gc");

        map.put("古交",    "gj");

        map.put("清徐",    "qx");

        map.put("太原",    "ty");

        map.put("太原北",  "tyb");

        map.put("太原东",  "tyd");

        map.put("西张",    "xz");

        map.put("阳曲",    "yq");

        map.put("镇城底",  "zcd");

        map.put("大同",    "dt");

        map.put("大同东",  "dtd");

        map.put("孤山",    "gs");

        map.put("灵丘",    "lq");

        map.put("罗文皂",  "lwz");

        map.put("平旺",    "pw");

        map.put("平型关",  "pxg");

        map.put("天镇",    "tz");

        map.put("阳高",    "yg");

        map.put("永嘉堡",  "yjp");

        map.put("招柏",    "zb");

        map.put("周士庄",  "zsz");

        map.put("娘子关",  "nzg");

        map.put("岩会",    "yh");

        map.put("阳泉",    "yq");

        map.put("阳泉北",  "yqb");

        map.put("长治",    "cz");

        map.put("长治北",  "czb");

        map.put("东田良",  "dtl");

        map.put("黎城",    "lc");

        map.put("潞城",    "lc");

        map.put("沁县",    "qx");

        map.put("武乡",    "wx");

        map.put("微子镇",  "wzz");

        map.put("襄垣",    "xy");

        map.put("长子",    "cz");

        map.put("北板桥",  "bbq");

        map.put("东坡",    "dp");

        map.put("东元庆",  "dyq");

        map.put("高平",    "gp");

        map.put("晋城",    "jc");

        map.put("晋城北",  "jcb");

        map.put("孔庄",    "kz");

        map.put("闻喜",    "wx");

        map.put("西武匠",  "xwj");

        map.put("阳城",    "yc");

        map.put("岱岳",    "dy");

        map.put("怀仁",    "hr");

        map.put("金沙滩",  "jst");

        map.put("神头",    "st");

        map.put("朔州",    "sz");

        map.put("介休",    "jx");

        map.put("灵石",    "ls");

        map.put("平遥",    "py");

        map.put("祁县",    "qx");

        map.put("寿阳",    "sy");

        map.put("太谷",    "tg");

        map.put("榆次",    "yc");

        map.put("榆社",    "ys");

        map.put("张兰",    "zl");

        map.put("运城",    "yc");

        map.put("东镇",    "dz");

        map.put("风陵渡",  "fld");

        map.put("河津",    "hj");

        map.put("稷山",    "js");

        map.put("新绛",    "xj");

        // 运城 is put again with the same code yc, so the map keeps a single 运城 entry. yc is shared
        // by many names, such as 雁翅, 永川, 杨村 and 银川.
        map.put("运城",    "yc");

        map.put("永济",    "yj");

        map.put("禹门口",  "ymk");

        map.put("安塘",    "yt");

        map.put("播明",    "bm");

        map.put("豆罗",    "dl");

        map.put("代县",    "dx");

        map.put("定襄",    "dx");

        map.put("大营",    "dy");

        map.put("东淤地",  "dyd");

        map.put("东庄",    "dz");

        map.put("繁峙",    "fz");

        map.put("河边",    "hb");

        map.put("岢岚",    "kl");

        map.put("宁武",    "nw");

        map.put("平社",    "ps");

        map.put("秦家庄",  "qjz");

        map.put("神池",    "sc");

        map.put("五台山",  "wts");

        map.put("五寨",    "wz");

        map.put("轩岗",    "xg");

        map.put("下社",    "xs");

        map.put("忻州",    "xz");

        map.put("阳明堡",  "ymp");

        map.put("原平",    "yp");

        map.put("枣林",    "zl");

        map.put("洪洞",    "hd");

        map.put("侯马",    "hm");

        map.put("霍州",    "hz");

        map.put("临汾",    "lf");

        map.put("襄汾",    "xf");

        map.put("赵城",    "zc");

        map.put("白壁关",  "bbg");

        map.put("兑镇",    "dz");

        map.put("汾阳",    "fy");

        map.put("交城",    "jc");

        map.put("文水",    "js");

        map.put("孝南",    "xn");

        map.put("孝西",    "xx");

        map.put("阳泉曲",  "yqq");

        map.put("汉口",    "hk");

        map.put("武昌",    "wc");

        map.put("武汉",    "wh");

        map.put("黄石",    "hs");

        map.put("黄石东",  "hsd");

        map.put("阳新",    "yx");

        map.put("谷城",    "gc");

        map.put("襄阳",    "xy");

        map.put("宜城",    "yc");

        map.put("枣阳",    "zy");

        map.put("松滋",    "sc");

        map.put("当阳",    "dy");

        map.put("宜昌",    "yc");

        map.put("宜昌东",  "ycd");

        map.put("枝城",    "zc");

        map.put("十堰",    "sy");

        map.put("武当山",  "wds");

        map.put("安陆",    "al");

        map.put("花园",    "hy");

        map.put("孝感",    "xg");

        map.put("应城",    "yc");

        map.put("云梦",    "ym");

        map.put("荆门",    "jm");

        map.put("京山",    "js");

        map.put("钟祥",    "zx");

        map.put("鄂州",    "ez");

        map.put("华容",    "hr");

        map.put("红安",    "ha");

        map.put("红安西",  "hax");

        map.put("黄梅",    "hm");

        map.put("黄州",    "hz");

        map.put("麻城",    "mc");

        map.put("麻城北",  "mcb");

        map.put("蕲春",    "qc");

        map.put("武穴",    "wx");

        map.put("浠水",    "xs");

        map.put("赤壁",    "cb");

        map.put("赤壁北",  "cbb");

        map.put("咸宁",    "xn");

        map.put("咸宁北",  "xnb");

        map.put("广水",    "gs");

        map.put("随州",    "sz");

        map.put("巴东",    "bd");

        map.put("恩施",    "es");

        map.put("建始",    "js");

        map.put("利川",    "lc");

        map.put("天门",    "tm");

        map.put("长沙",    "cs");

        map.put("长沙南",  "csn");

        map.put("宁乡",    "nx");

        map.put("茶陵",    "cl");

        map.put("醴陵",    "ll");

        map.put("攸县",    "yx");

        map.put("株洲",    "zz");

        map.put("株洲西",  "zzx");

        map.put("湘潭",    "xt");

        map.put("湘潭东",  "xtd");

        map.put("衡山",    "hs");

        map.put("衡山西",  "hsx");

        map.put("衡阳",    "hy");

        map.put("衡阳东",  "hyd");

        map.put("耒阳",    "ly");

        map.put("耒阳西",  "lyx");

        map.put("祁东",    "qd");

        map.put("邵东",    "sd");

        map.put("邵阳",    "sy");

        map.put("路口铺",  "lkp");

        map.put("临湘",    "lx");

        map.put("汨罗",    "ll");

        map.put("汨罗东",  "lld");

        map.put("岳阳",    "yy");

        map.put("岳阳东",  "yyd");

        map.put("常德",    "cd");

        map.put("汉寿",    "hs");

        map.put("临澧",    "ll");

        map.put("澧县",    "lx");

        map.put("石门县",  "sms");

        map.put("慈利",    "cl");

        map.put("张家界",  "zjj");

        map.put("安化",    "ah");

        map.put("益阳",    "yy");

        map.put("郴州",    "cz");

        map.put("郴州西",  "czx");

        map.put("东安",    "da");
        map.put("道州",    "dz");

        map.put("江华",    "jh");

        map.put("江永",    "jy");

        map.put("零陵",    "ll");

        map.put("祁阳",    "qy");

        map.put("双牌",    "sp");

        map.put("永州",    "yz");

        map.put("辰溪",    "cx");

        map.put("低庄",    "dz");

        map.put("怀化",    "hh");

        map.put("会同",    "ht");

        map.put("靖州",    "jz");

        map.put("麻阳",    "my");

        map.put("通道",    "td");

        map.put("新晃",    "xh");

        map.put("溆浦",    "xp");

        map.put("牙屯堡",  "ytp");

        map.put("娄底",    "ld");

        map.put("冷水江东","lsjd");

        map.put("涟源",    "ly");

        map.put("新化",    "xh");

        map.put("吉首",    "js");

        map.put("猛洞河",  "mdh");

        // 南京 (nj), 南京南 (njn) and 南京西 (njx) all begin with nj, as do 宁家, 能家, 牛家, 嫩江 and 内江, so a
        // search for nj mixes them. The three 南京 entries have level 1.
        map.put("南京",    "nj");

        map.put("南京南",  "njn");

        map.put("南京西",  "njx");

        map.put("仙林",    "xl");

        map.put("中华门",  "zhm");

        map.put("惠山",    "hs");

        map.put("无锡",    "wx");

        map.put("无锡东",  "wxd");

        map.put("无锡新区","wxxq");

        map.put("崔寨",    "cz");

        map.put("刘集",    "lj");

        map.put("沛屯",    "pt");

        map.put("沛县",    "px");

        map.put("邳州",    "pz");

        map.put("新沂",    "xy");

        map.put("徐州",    "xz");

        map.put("徐州东",  "xzd");

        map.put("郑集",    "zj");

        map.put("张寨",    "zz");

        map.put("常州",    "cz");

        map.put("常州北",  "czb");

        map.put("戚墅堰",  "qsy");

        map.put("花桥",    "hq");

        map.put("昆山",    "ks");

        map.put("昆山南",  "ksn");

        map.put("苏州",    "sz");

        map.put("苏州北",  "szb");

        map.put("苏州新区","szxq");

        map.put("苏州园区","szyq");

        map.put("阳澄湖",  "ych");

        map.put("海安县",  "hax");

        map.put("南通",    "nt");

        map.put("如皋",    "rg");

        map.put("东海县",  "dhx");

        map.put("连云港",  "lyg");

        map.put("连云港东","lygd");

        map.put("淮安",    "ha");

        map.put("淮安南",  "han");

        map.put("东台",    "dt");

        map.put("阜宁",    "fn");

        map.put("建湖",    "jh");

        map.put("盐城",    "yc");

        map.put("江都",    "jd");

        map.put("扬州",    "yz");

        map.put("仪征",    "yz");

        map.put("宝华山",  "bhs");

        map.put("丹徒",    "dt");

        map.put("丹阳",    "dy");

        map.put("丹阳北",  "dyb");

        map.put("镇江",    "zj");

        map.put("镇江南",  "zjn");

        map.put("姜堰",    "jy");

        map.put("泰州",    "tz");

        map.put("沭阳",    "sy");

        map.put("杭州",    "hz");

        map.put("杭州南",  "hzn");

        map.put("余杭",    "yh");

        map.put("长兴",    "cx");

        map.put("德清",    "dq");

        map.put("海宁",    "hn");

        map.put("海宁西",  "hnx");

        map.put("嘉善",    "js");

        map.put("嘉善南",  "jsn");

        map.put("嘉兴",    "jx");

        map.put("嘉兴南",  "jxn");

        map.put("桐乡",    "tx");

        map.put("上虞",    "sy");

        map.put("绍兴",    "sx");

        map.put("诸暨",    "zj");

        map.put("奉化",    "fh");

        map.put("宁波东",  "nbd");

        map.put("宁海",    "nh");

        map.put("余姚",    "yy");

        map.put("临海",    "lh");

        map.put("三门县",  "smx");

        map.put("台州",    "tz");

        map.put("温岭",    "wl");

        map.put("金华",    "jh");

        map.put("金华西",  "jhx");

        map.put("兰溪",    "lx");

        map.put("武义",    "wy");

        map.put("义乌",    "yw");

        map.put("永康",    "yk");

        map.put("江山",    "js");

        map.put("龙游",    "ly");

        map.put("衢州",    "qz");

        map.put("鳌江",    "aj");

        map.put("苍南",    "cn");

        map.put("乐清",    "lq");

        map.put("瑞安",    "ra");

        map.put("绅坊",    "sf");

        map.put("温州",    "wz");

        map.put("温州南",  "wzn");

        map.put("雁荡山",  "yds");

        map.put("永嘉",    "yj");

        map.put("缙云",    "jy");

        map.put("丽水",    "ls");

        map.put("青田",    "qt");

        // 广州 (gz) and its variants gzb, gzd and gzn all start with gz, so typing g, then gz, then
        // gzd narrows step by step. gzd also matches 赣州东, which shares that code.
        map.put("广州",    "gz");

        map.put("广州北",  "gzb");

        map.put("广州东",  "gzd");

        map.put("广州南",  "gzn");

        map.put("坂田",    "bt");

        map.put("深圳",    "sz");

        map.put("深圳北",  "szb");

        map.put("深圳西",  "szx");

        map.put("珠海北",  "zhb");

        map.put("汕头",    "st");

        map.put("北滘",    "bj");

        map.put("佛山",    "fs");

        map.put("容桂",    "rg");

        map.put("三水",    "ss");

        map.put("顺德",    "sd");

        map.put("乐昌",    "lc");

        map.put("坪石",    "ps");

        map.put("韶关",    "sg");

        map.put("韶关东",  "sgd");

        map.put("和平",    "hp");

        map.put("河源",    "hy");

        map.put("龙川",    "lc");

        map.put("大埔",    "db");

        map.put("丰顺",    "fs");

        map.put("华城",    "hc");

        map.put("梅州",    "mz");

        map.put("兴宁",    "xn");

        map.put("惠州",    "hz");

        map.put("东莞",    "dg");

        map.put("东莞东",  "dgd");

        map.put("石龙",    "sl");

        map.put("樟木头",  "zmt");

        map.put("东升",    "ds");

        map.put("古镇",    "gz");

        map.put("南朗",    "nl");

        map.put("小榄",    "xl");

        map.put("中山",    "zs");

        map.put("中山北",  "zsb");

        map.put("江门",    "jm");

        map.put("新会",    "xh");

        map.put("春湾",    "cw");

        map.put("阳春",    "yc");

        map.put("河唇",    "hc");

        map.put("雷州",    "lz");

        map.put("廉江",    "lj");

        map.put("遂溪",    "sx");

        map.put("徐闻",    "xw");

        map.put("湛江",    "zj");

        map.put("湛江西",  "zjx");

        map.put("化州",    "hz");

        map.put("茂名",    "mm");

        map.put("茂名东",  "mmd");

        map.put("信宜",    "xy");

        map.put("肇庆",    "zq");

        map.put("清远",    "qy");

        map.put("英德",    "yd");

        map.put("源潭",    "yt");

        map.put("潮州",    "cz");

        map.put("揭阳",    "jy");

        map.put("新兴县",  "xxx");

        map.put("横岗",    "hg");

        map.put("进贤",    "jx");

        map.put("莲塘",    "lt");

        map.put("南昌",    "nc");

        map.put("向塘",    "xt");

        map.put("浮梁",    "fl");

        map.put("甘棠",    "gt");

        map.put("景德镇",  "jdz");

        map.put("乐平",    "lp");

        map.put("鲇鱼山",  "nys");

        map.put("塔前",    "tq");

        map.put("德安",    "da");

        map.put("共青城",  "gqc");

        map.put("湖口",    "hk");

        map.put("九江",    "jj");

        map.put("庐山",    "ls");

        map.put("彭泽",    "pz");

        map.put("永修",    "yx");

        map.put("芦溪",    "lx");

        map.put("萍乡",    "px");

        map.put("泉江",    "qj");

        map.put("瑞昌",    "rc");

        map.put("分宜",    "fy");

        map.put("新余",    "xy");

        map.put("贵溪",    "gx");

        map.put("画桥",    "hq");

        map.put("鹰潭",    "yt");

        map.put("硬山岭",  "ysl");

        map.put("余江",    "yj");

        map.put("定南",    "dn");

        map.put("赣县",    "gx");

        map.put("赣州",    "gz");

        map.put("赣州东",  "gzd");

        map.put("龙南",    "ln");

        map.put("瑞金",    "rj");

        map.put("西江",    "xj");

        map.put("信丰",    "xf");

        map.put("兴国",    "xg");

        map.put("于都",    "yd");

        map.put("彬江",    "bj");

        map.put("丰城",    "fc");

        map.put("丰城南",  "fcn");

        map.put("宜春",    "yc");

        map.put("张巷",    "zg");

        map.put("樟树",    "zs");

        map.put("樟树东",  "zsd");

        map.put("横峰",    "hf");

        map.put("上饶",    "sr");

        map.put("万年",    "wn");

        map.put("弋阳东",  "gyd");

        map.put("玉山",    "ys");

        map.put("八都",    "bd");

        map.put("冠朝",    "gc");

        map.put("吉安",    "ja");

        map.put("吉安南",  "jan");

        map.put("吉水",    "js");

        map.put("井冈山",  "jgs");

        map.put("醪桥",    "lq");

        map.put("泰和",    "th");

        map.put("峡江",    "xj");

        map.put("新干",    "xg");

        map.put("崇仁",    "cr");

        map.put("东乡",    "dx");

        map.put("抚州北",  "fzb");

        map.put("临川",    "lc");

        map.put("资溪",    "zx");

        map.put("陈家湾",  "cjw");

        // 成都 (cd) shares its code with 承德, 常德 and 长甸, and 成都东's code cdd equals 承德东's, so a search
        // for cdd returns both of those names.
        map.put("成都",    "cd");

        map.put("成都东",  "cdd");

        map.put("成都南",  "cdn");

        map.put("都江堰",  "djy");

        map.put("红光镇",  "hgz");

        map.put("红花塘",  "hht");

        map.put("洪安乡",  "hax");

        map.put("郫县西",  "pxx");

        map.put("青城山",  "qcs");

        map.put("双流",    "sl");

        map.put("五凤溪",  "wfx");

        map.put("犀浦",    "xp");

        map.put("大山铺",  "dsp");

        map.put("俞冲",    "yc");

        map.put("自贡",    "zg");

        map.put("花棚子",  "hpz");

        map.put("拉鲊",    "lz");

        map.put("米易",    "my");

        map.put("牛坪子",  "npz");

        map.put("攀枝花",  "pzh");

        map.put("三堆子",  "sdz");

        map.put("沙坝",    "sb");

        map.put("桐子林",  "tzl");

        map.put("新江",    "xj");

        map.put("垭口",    "yk");

        map.put("迤资",    "yz");

        map.put("石桥镇",  "sqz");

        map.put("德阳",    "dy");

        map.put("广汉",    "gh");

        map.put("罗江",    "lj");

        map.put("江油",    "jy");

        map.put("绵阳",    "my");

        map.put("朝天",    "ct");

        map.put("广元",    "gy");

        map.put("冉家河",  "rjh");

        map.put("竹园坝",  "zyb");

        map.put("大英东",  "dyd");

        map.put("遂宁",    "sn");

        map.put("登瀛崖",  "dyy");

        map.put("李市镇",  "lsz");

        map.put("隆昌",    "lc");

        map.put("内江",    "nj");

        map.put("内江南",  "njn");

        map.put("顺河场",  "shc");

        map.put("资中",    "zz");

        map.put("柏村",    "bc");

        map.put("代湾",    "dw");

        map.put("峨边",    "eb");

        map.put("峨眉山",  "ems");

        map.put("关村坝",  "gcb");

        map.put("金口河",  "jkh");

        map.put("乐山",    "ls");

        map.put("马村",    "mc");

        map.put("沙湾",    "sw");

        map.put("双福",    "sf");

        map.put("吴场",    "wc");

        map.put("燕岗",    "yg");

        map.put("杨漩",    "yx");

        map.put("南充",    "nc");

        map.put("蓬安",    "pa");

        map.put("营山",    "ys");

        map.put("敬梓场",  "jzc");

        map.put("孔滩",    "kt");

        map.put("王场",    "wc");

        map.put("一步滩",  "ybt");

        map.put("宜宾",    "yb");

        map.put("宜宾南",  "ybn");

        map.put("广安",    "ga");

        map.put("华蓥",    "hy");

        map.put("达州",    "dz");

        map.put("临巴溪",  "lbx");

        map.put("毛坝",    "mb");

        map.put("渠县",    "qx");

        map.put("三汇镇",  "shz");

        map.put("双凤驿",  "sfy");

        map.put("土溪",    "tx");

        map.put("万源",    "wy");

        map.put("宣汉",    "xh");

        map.put("长河坝",  "chb");

        map.put("眉山",    "ms");

        map.put("彭山",    "ps");

        map.put("青龙场",  "qlc");

        map.put("太和",    "th");

        map.put("谢家镇",  "xjz");

        map.put("长沙埂",  "csg");

        map.put("侯家坪",  "hjp");

        map.put("简阳",    "jy");

        map.put("临江寺",  "ljs");

        map.put("灵仙庙",  "lxm");

        map.put("庙子沟",  "mzg");

        map.put("墨池坝",  "mcb");

        map.put("养马河",  "ymh");

        map.put("资阳",    "zy");

        map.put("埃岱",    "ad");

        map.put("白果",    "bg");

        map.put("白石岩",  "bsy");

        map.put("德昌",    "dc");

        map.put("尔赛河",  "esh");

        map.put("甘洛",    "gl");

        map.put("汉源",    "hy");

        map.put("红峰",    "hf");

        map.put("黄家坝",  "hjb");

        map.put("黄联关",  "hlg");

        map.put("黄水塘",  "hst");

        map.put("经久",    "jj");

        map.put("拉白",    "lb");

        map.put("乐武",    "lw");

        map.put("乐跃",    "ly");

        map.put("礼州",    "lz");

        map.put("联合乡",  "lhx");

        map.put("凉红",    "lh");

        map.put("麻栗",    "ms");

        map.put("漫水湾",  "msw");

        map.put("冕宁",    "mn");

        map.put("冕山",    "ms");

        map.put("南尔岗",  "neg");

        map.put("尼波",    "nb");

        map.put("尼日",    "nr");

        map.put("蒲坝",    "pb");

        map.put("普雄",    "px");

        map.put("沙马拉达","smld");

        map.put("上普雄",  "spx");

        map.put("苏雄",    "sx");

        map.put("铁口",    "tk");

        map.put("铁西",    "tx");

        map.put("瓦祖",    "wz");

        map.put("西昌",    "xc");

        map.put("西昌南",  "xcn");

        map.put("喜德",    "xd");

        map.put("下普雄",  "xpx");

        map.put("心凉",    "xl");

        map.put("新铁村",  "xtc");

        map.put("永郎",    "yl");

        map.put("月华",    "yh");

        map.put("越西",    "yx");

        map.put("碧鸡关",  "bjg");

        map.put("读书铺",  "dsp");

        map.put("广南卫",  "gnw");

        map.put("金马村",  "jmc");

        map.put("昆明",    "km");

        map.put("昆明西",  "kmx");

        map.put("茂舍祖",  "msz");

        map.put("牧羊村",  "myc");

        map.put("青龙寺",  "qls");

        map.put("石林",    "sl");

        map.put("石林南",  "sln");

        map.put("温泉",    "wq");

        map.put("小哨",    "xs");

        map.put("小新街",  "xxj");

        map.put("杨林",    "yl");

        map.put("宜良北",  "ylb");

        map.put("永丰营",  "yfy");

        map.put("白沙坡",  "bsp");

        map.put("白水镇",  "bsz");

        map.put("车转湾",  "czw");

        map.put("邓家村",  "djc");

        map.put("邓家湾",  "djw");

        map.put("富源",    "fy");

        map.put("江所田",  "jst");

        map.put("陆良",    "ll");

        map.put("罗平",    "lp");

        map.put("马龙",    "lm");

        map.put("木戛",    "mj");

        map.put("平河口",  "phk");

        map.put("曲靖",    "qj");

        map.put("师宗",    "sz");

        map.put("田坝",    "tb");

        map.put("吴官田",  "wgt");

        map.put("徐屯",    "xt");

        map.put("宣威",    "xw");

        map.put("羊者窝",  "yzw");

        map.put("荷马岭",  "hml");

        map.put("水富",    "sf");

        map.put("盐津",    "yj");

        map.put("盐津北",  "yjb");

        map.put("彝良",    "yl");

        map.put("彝良南",  "yln");

        map.put("昭通",    "zt");

        map.put("昭通北",  "ztb");

        map.put("昭通南",  "ztn");

        map.put("丽江",    "lj");

        // 新安 is put again with xa, matching its earlier entry, so nothing changes. xa is also the
        // code of 兴安 and 西安, so an xa search returns all three names.
        map.put("新安",    "xa");

        map.put("长坡岭",  "cpl");

        map.put("大理",    "dl");

        map.put("弥渡",    "md");

        map.put("祥云",    "xy");

        map.put("阿南庄",  "anz");

        map.put("楚雄",    "cx");

        map.put("大德",    "dd");

        map.put("大旧庄",  "djz");

        map.put("大湾子",  "dwz");

        map.put("甸心",    "dx");

        map.put("广通",    "gt");

        map.put("黑井",    "hj");

        map.put("红江",    "hj");

        map.put("黄瓜园",  "hgy");

        map.put("龙骨甸",  "lgd");

        map.put("龙塘坝",  "ltb");

        map.put("禄丰",    "lf");

        map.put("密马龙",  "mml");

        map.put("南华",    "nh");

        map.put("勤丰营",  "qfy");

        map.put("棠海",    "th");

        map.put("小村",    "xc");

        map.put("羊臼河",  "yjh");

        map.put("一平浪",  "ypl");

        map.put("尹地",    "yd");

        map.put("元谋",    "ym");

        map.put("泽润里",  "zrl");

        map.put("福清",    "fq");

        map.put("福州",    "fz");

        map.put("福州南",  "fzn");

        map.put("连江",    "lj");

        map.put("罗源",    "ly");

        map.put("闽清",    "mq");

        map.put("高崎",    "gq");

        map.put("厦门",    "xm");

        map.put("厦门北",  "xmb");

        map.put("涵江",    "hj");

        map.put("莆田",    "pt");

        map.put("三明",    "sm");

        map.put("沙县",    "sx");

        map.put("永安",    "ya");

        map.put("安溪",    "ax");

        map.put("福德",    "fd");

        map.put("感德",    "gd");

        map.put("湖头",    "ht");

        map.put("金谷",    "jg");

        map.put("晋江",    "jj");

        map.put("南安",    "na");

        map.put("泉州",    "qz");

        map.put("泉州东",  "qzd");

        map.put("漳州东",  "zzd");

        map.put("光泽",    "gz");

        map.put("建瓯",    "jo");

        map.put("建阳",    "jy");

        map.put("来舟",    "lz");

        map.put("南平",    "np");

        map.put("南平南",  "npn");

        map.put("邵武",    "sw");

        map.put("顺昌",    "sc");

        map.put("武夷山",  "wys");

        map.put("坂尾",    "bw");

        map.put("长汀",    "ct");

        map.put("大深",    "ds");

        map.put("冠豸山",  "gzs");

        map.put("龙岩",    "ly");

        map.put("麦园",    "my");

        map.put("上杭",    "sh");

        map.put("苏坂",    "sb");

        map.put("雁石",    "ys");

        map.put("永定",    "yd");

        map.put("漳平",    "zp");

        map.put("福鼎",    "fd");

        map.put("古田",    "gt");

        map.put("宁德",    "nd");

        map.put("太姥山",  "tms");

        map.put("霞浦",    "xp");

        map.put("肥东",    "fd");

        map.put("合肥",    "hf");

        map.put("合肥西",  "hfx");

        map.put("亳州",    "bz");

        map.put("涡阳",    "wy");

        map.put("淮北",    "hb");

        map.put("青龙山",  "qls");

        map.put("砀山",    "ds");

        map.put("黄口",    "hk");

        map.put("宿州",    "sz");

        map.put("宿州东",  "szd");

        map.put("阜南",    "fn");

        map.put("阜阳",    "fy");

        map.put("三堂集",  "stj");

        map.put("颍上",    "ys");

        map.put("蚌埠",    "bb");

        map.put("蚌埠南",  "bbn");

        map.put("固镇",    "gz");

        map.put("淮南",    "hn");

        map.put("滁州",    "cz");

        map.put("滁州北",  "czb");

        map.put("定远",    "dy");

        map.put("凤阳",    "fy");

        map.put("明光",    "mg");

        map.put("全椒",    "qj");

        map.put("金寨",    "jz");

        map.put("六安",    "la");

        map.put("舒城",    "sc");

        map.put("叶集",    "yj");

        map.put("巢湖",    "ch");

        map.put("庐江",    "lj");

        map.put("芜湖",    "wh");

        map.put("马鞍山",  "mas");

        map.put("安庆",    "aq");

        map.put("安庆西",  "aqx");

        map.put("宿松",    "ss");

        map.put("太湖",    "th");

        map.put("天柱山",  "tzs");

        map.put("桐城",    "tc");

        map.put("池州",    "cz");

        map.put("铜陵",    "tl");

        map.put("广德",    "gd");

        map.put("绩溪县",  "jxx");

        map.put("宁国",    "ng");

        map.put("宣城",    "xc");

        map.put("黄山",    "hs");

        map.put("祁门",    "qm");

        map.put("歙县",    "sx");

        map.put("贵阳",    "gy");

        map.put("贵阳西",  "gyx");

        map.put("湖潮",    "hc");

        map.put("息烽",    "xf");

        map.put("柏果",    "bg");

        map.put("茨冲",    "cc");

        map.put("二道岩",  "edy");

        map.put("发耳",    "ef");

        map.put("关寨",    "gz");

        map.put("红果",    "hg");

        map.put("花家庄",  "hjz");

        map.put("化处",    "hc");

        map.put("滥坝",    "lb");

        map.put("六盘水",  "lps");

        map.put("六枝",    "lz");

        map.put("鲁番",    "lf");

        map.put("马嘎",    "mg");

        map.put("茅草坪",  "mcp");

        map.put("盘关",    "pg");

        map.put("平田",    "pt");

        map.put("沙陀",    "st");

        map.put("双水",    "ss");

        map.put("水城",    "sc");

        map.put("松河",    "sh");

        map.put("威箐",    "wq");

        map.put("小雨谷",  "xyg");

        map.put("月亮田",  "ylt");

        map.put("红花园",  "hhy");

        map.put("汇塘河",  "hth");

        map.put("九龙塘",  "jlt");

        map.put("凉风垭",  "lfy");

        map.put("凉水井",  "lsj");

        map.put("娄山关",  "lsg");

        map.put("松坝",    "sb");

        map.put("松坎",    "sk");

        map.put("绥阳",    "sy");

        map.put("太白",    "tb");

        map.put("桐梓",    "tz");

        map.put("元田坝",  "ytb");

        map.put("遵义",    "zy");

        map.put("安顺",    "as");

        map.put("高峰",    "gf");

        map.put("黄桶",    "ht");

        map.put("新平坝",  "xpb");

        map.put("打羊",    "dy");

        map.put("都匀",    "dy");

        map.put("独山",    "ds");

        map.put("福泉",    "fq");

        map.put("高坪铺",  "gpp");

        map.put("贵定",    "gd");

        map.put("贵定南",  "gdn");

        map.put("黄丝",    "hs");

        map.put("龙里",    "ll");

        map.put("麻尾",    "mw");

        map.put("星朗",    "ll");

        map.put("学庄",    "xz");

        map.put("朱石寨",  "zsz");

        map.put("安龙",    "al");

        map.put("册亨",    "ch");

        map.put("大田边",  "dtb");

        map.put("威舍",    "ws");

        map.put("兴义",    "xy");

        map.put("宝老山",  "bls");

        map.put("黄平",    "hp");

        map.put("加劳",    "jl");

        map.put("凯里",    "kl");

        map.put("老王洞",  "lwd");

        map.put("六个鸡",  "lgj");

        map.put("麻江",    "mj");

        map.put("青溪",    "qx");

        map.put("施秉",    "sb");

        map.put("水花",    "sh");

        map.put("桐木寨",  "tmz");

        map.put("羊评",    "yp");

        map.put("镇远",    "zy");

        map.put("草海",    "ch");

        map.put("乐居",    "lj");

        map.put("罗盘地",  "lpd");

        map.put("树舍",    "ss");

        map.put("孟溪",    "mx");

        map.put("铜仁",    "tr");

        map.put("玉屏",    "yp");

        // 西安 (xa), 西安北 (xab) and 西安南 (xan): 西安 has level 1 while the other two have level 2, so
        // one xa search produces both colours.
        map.put("西安",    "xa");

        map.put("西安北",  "xab");

        map.put("西安南",  "xan");

        map.put("阎良",    "yl");

        map.put("宝鸡",    "bj");

        map.put("蔡家坡",  "cjp");

        map.put("凤县",    "fx");

        map.put("凤翔",    "fx");

        map.put("凤州",    "fz");

        map.put("福临堡",  "flb");

        map.put("火烧寨",  "hsz");

        map.put("陇县",    "lx");

        map.put("娘娘庙",  "nnm");

        map.put("千阳",    "qy");

        map.put("秦岭",    "ql");

        map.put("三原",    "sy");

        map.put("武功",    "wg");

        map.put("咸阳",    "xy");

        map.put("兴平",    "xp");

        map.put("永乐店",  "yld");

        map.put("大荔",    "dl");

        map.put("韩城",    "hc");

        map.put("合阳",    "hy");

        map.put("华山",    "hs");

        map.put("华山北",  "hsb");

        map.put("坡底村",  "pdc");

        map.put("蒲城",    "pc");

        map.put("蒲城东",  "pcd");

        map.put("孙镇",    "sz");

        map.put("潼关",    "tg");

        map.put("韦庄",    "wz");

        map.put("渭南",    "wn");

        map.put("渭南北",  "wnb");

        map.put("渭南南",  "wnn");

        map.put("张桥",    "zq");

        map.put("钟家村",  "zjc");

        map.put("富县",    "fx");

        map.put("富县东",  "fxd");

        map.put("甘泉",    "gq");

        map.put("甘泉北",  "gqb");

        map.put("黄陵",    "hl");

        map.put("延安",    "ya");

        map.put("子长",    "zc");

        map.put("巴山",    "bs");

        map.put("白水江",  "bsj");

        map.put("茶镇",    "cz");

        map.put("城固",    "cg");

        map.put("高潭子",  "gtz");

        map.put("汉中",    "hz");

        map.put("横现河",  "hxh");

        map.put("巨亭",    "jt");

        map.put("乐素河",  "lsh");

        map.put("略阳",    "ly");

        map.put("马蹄湾",  "mtw");

        map.put("勉西",    "mx");

        map.put("勉县",    "mx");

        map.put("三花石",  "shs");

        map.put("西乡",    "xx");

        map.put("晏家坝",  "yjb");

        map.put("燕子砭",  "yzb");

        map.put("阳平关",  "ypg");

        map.put("定边",    "db");

        map.put("锦界",    "jj");

        map.put("靖边",    "jb");

        map.put("米脂",    "mz");

        map.put("清涧县",  "qjx");

        map.put("神木",    "sm");

        map.put("绥德",    "sd");

        map.put("吴堡",    "wb");

        map.put("榆林",    "yl");

        map.put("子洲",    "zz");

        map.put("安康",    "ak");

        // 白河 is put again with bh; the value matches the earlier put, so the entry is unchanged.
        map.put("白河",    "bh");

        map.put("大竹园",  "dzy");

        map.put("高粱铺",  "glp");

        map.put("汉阴",    "hy");

        map.put("涧池铺",  "jcp");

        map.put("麻柳",    "ml");

        map.put("毛坝关",  "mbg");

        map.put("石泉县",  "sqx");

        map.put("旬阳",    "xy");

        map.put("旬阳北",  "xyb");

        map.put("紫阳",    "zy");

        map.put("棕溪",    "zx");

        map.put("丹凤",    "df");

        map.put("商洛",    "sl");

        map.put("商南",    "sn");

        map.put("镇安",    "za");

        map.put("柞水",    "zs");

        map.put("陈官营",  "cgy");

        map.put("丰水村",  "fsc");

        map.put("甘草店",  "gcd");

        map.put("皋兰",    "gl");

        map.put("海石湾",  "hsw");

        map.put("河口南",  "hkn");

        map.put("兰州",    "lz");

        map.put("兰州东",  "lzd");

        map.put("兰州西",  "lzx");

        map.put("李家坪",  "ljp");

        map.put("龙泉寺",  "lqs");

        map.put("骆驼巷",  "ltx");

        map.put("坡底下",  "pdx");

        map.put("桑园子",  "syz");

        map.put("邵家堂",  "sjt");

        map.put("西固城",  "xgc");

        map.put("夏官营",  "xgy");

        map.put("永登",    "yd");

        map.put("朱家窑",  "zjy");

        map.put("芨岭",    "jl");

        map.put("金昌",    "jc");

        map.put("玉石",    "ys");

        map.put("白银",    "by");

        map.put("白银西",  "byx");

        map.put("长征",    "cz");

        map.put("东湾",    "dw");

        map.put("红砂岘",  "hsx");

        map.put("红岘台",  "hxt");

        map.put("景泰",    "jt");

        map.put("靖远",    "jy");

        map.put("靖远西",  "jyx");

        map.put("吴家川",  "wjc");

        map.put("兴泉堡",  "xqb");

        map.put("甘谷",    "gg");

        map.put("贺家店",  "hjd");

        map.put("洛门",    "lm");

        map.put("南河川",  "nhc");

        map.put("磐安镇",  "paz");

        map.put("清水",    "qs");

        map.put("三阳川",  "syc");

        map.put("天水",    "ts");

        map.put("渭南镇",  "wnz");

        map.put("武山",    "ws");

        map.put("新阳镇",  "xyz");

        map.put("鸳鸯镇",  "yyz");

        map.put("元龙",    "yl");

        map.put("古浪",    "gl");

        map.put("黑冲滩",  "hct");

        map.put("黄羊镇",  "hyz");

        map.put("石峡子",  "sxz");

        map.put("谭家井",  "tjj");

        map.put("天祝",    "tz");

        map.put("土门子",  "tmz");

        map.put("武威",    "ww");

        map.put("武威南",  "wwn");

        map.put("高台",    "gt");

        map.put("临泽",    "lz");

        map.put("平原堡",  "pyb");

        map.put("山丹",    "sd");

        map.put("许三湾",  "xsw");

        map.put("张掖",    "zy");

        map.put("安口窑",  "aky");

        map.put("崇信",    "cx");

        map.put("平凉",    "pl");

        map.put("平凉南",  "pln");

        map.put("大泉",    "dq");

        map.put("低窝铺",  "dwp");

        map.put("敦煌",    "dh");

        map.put("瓜州",    "gz");

        map.put("酒泉",    "jq");

        map.put("柳园",    "ly");

        map.put("玉门镇",  "ymz");

        map.put("定西",    "dx");

        map.put("陇西",    "lx");

        map.put("徽县",    "hx");

        map.put("李家河",  "ljh");

        map.put("两当",    "ld");

        map.put("长城",    "cc");

        // 嘉峪关 has level 2 in getImportStationMap, so a search for jyg finds it with R.color.black.
        map.put("嘉峪关",  "jyg");

        map.put("绿化",    "lh");

        return map;
    }
}
