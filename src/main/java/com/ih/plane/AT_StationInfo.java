/*
 * Runs a city-picking screen. initView builds twenty tappable labels on a panel, in two columns of
 * ten, placed and sized from fixed tables scaled by the screen width. A tap copies the label's
 * text into the departure or destination field, whichever last gained focus, and also sets
 * RESULT_OK with the departure text. ClickListener checks both fields when the right image button
 * is pressed and returns them with result code 1, while horizontal flings reach onFling through a
 * GestureDetector and replay one of four random entrance animations on the same labels. Helper
 * methods refill those labels with train numbers filtered by a key, and search a built-in
 * name-to-code station map by code prefix, leaving a color resource id per coloured match in the
 * static colorsInfo.
 */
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
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.plane.util.StringUtils;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The activity acts as its own OnGestureListener, so the detector created in onCreate calls back
 * into the gesture methods near the end of this class. Only onFling does anything; every other
 * callback does nothing or reports the event as not handled. Helpers called without a receiver,
 * such as _setShowToast and _setRightRight, are not defined in this class and come from
 * AT_AppFrameAct.
 */
public class AT_StationInfo extends AT_AppFrameAct implements GestureDetector.OnGestureListener{
	
	/**
	 * Static, so it outlives any one instance and is shared by all of them. getMatchStationList
	 * clears it at the start of each search and then appends a color resource id, R.color.red or
	 * R.color.black rather than a resolved color value, for each match that has a level in
	 * getImportStationMap. A reader has to use it right after that call, because the next search
	 * from any instance resets it.
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	
	/**
	 * Departure field (etStation) and destination field (mToCityEt). Both start from the launching
	 * intent's "departure" and "destination" extras, both are overwritten by label taps, and
	 * ClickListener reads both when the search button is pressed.
	 */
	private EditText etStation, mToCityEt;
	/**
	 * Left column labels, created in initView. tvLeft[i] and tvRight[i] are handled as a pair by
	 * every fill and clear loop, which place even positions of a flat list on the left and odd
	 * ones on the right. The elements stay null until initView runs, so any method that touches
	 * them, the animations included, needs onCreate to have finished initView first.
	 */
	private TextView[] tvLeft = new TextView[10];
	/**
	 * Right column labels; tvRight[i] takes entry i + 10 of each position, size, color and text
	 * table in initView.
	 */
	private TextView[] tvRight = new TextView[10];
	/**
	 * Parent of all twenty labels. Their margins are measured from its top-left corner, and the
	 * getLeft and getTop values that startAnimation3 reads are also relative to this panel, not to
	 * the screen.
	 */
	private RelativeLayout stationPanelLayout;
	/**
	 * Which field the next label tap fills: true for the departure field, false for the
	 * destination. It starts true and is changed only by the two focus listeners, so it follows
	 * whichever field last gained focus; losing focus never changes it.
	 */
	private boolean isFromEdit = true;
	private int pos = 1;
	private ImageButton ImageBtnBack, 
						ImageBtnBackHome;
	private RelativeLayout trainidPanelLayout;
	private ArrayAdapter<String> adapter;
	public List<String> stationList;
	private Display display;
	/**
	 * Half the display width in pixels, recomputed in onResume; a display 720 px wide gives 360.
	 */
	private int listPanelWidth;
	/**
	 * Half the display width and height, written only by startAnimation3 each time it runs and
	 * used there as the point the labels fly out from.
	 */
	private int w;
	private int h;

	/**
	 * Holds the last animation loaded from a resource by the int overload of load_start_Animation;
	 * the overload that takes an Animation object leaves this field unchanged.
	 */
	protected Animation animation;
	private int clickTimes = 0, clickTimes2 = 0;
	/**
	 * Fixed 1500 ms length for the corner slide in startAnimation2 and the slide-plus-fade in
	 * startAnimation3; startAnimation4 and startAnimation5 pick random lengths per label instead.
	 */
	private int durationTime = 1500;
	/**
	 * Created in onCreate with this activity as its listener; onTouchEvent forwards each touch the
	 * activity receives to it, and it calls back onFling and the other gesture methods.
	 */
	private GestureDetector detector;
	/**
	 * Compared with 8 in onCreate; with that value the labels are given train numbers in place of
	 * the city names initView sets.
	 */
	private int fromStation;
	
	
	/**
	 * Builds the screen in a fixed order: the base frame's right-side setup receives a
	 * ClickListener, then the layout is inflated, then the gesture detector is created, then
	 * initView finds the views and creates the labels. The train-number texts replace the city
	 * texts only when fromStation equals 8, and only after initView has created the labels they
	 * are written into.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(new ClickListener());
		// setContentView has to come before initView, because initView looks up the fields and the
		// panel by id in this layout; with no layout set those lookups return null and the first
		// setText call would throw.
		setContentView(R.layout.at_stationinfo);
		// The single-argument GestureDetector constructor takes this activity as the listener for
		// every gesture callback, so no separate listener object exists.
		detector = new GestureDetector(this);
		
	    initView();
	    RelativeLayout searchbg = (RelativeLayout)findViewById(R.id.searchbg);
		// Runs after initView, so it rewrites the texts of labels that already exist; the click
		// listeners read the text at tap time, so a tap then copies a train number into the field.
		if(fromStation == 8){
			initTrainidListPanelContent();	
		}
		
	}
	
	
	/**
	 * Replays the corner slide on every focus change, both when the window gains focus and when it
	 * loses it, since hasFocus is not checked. The first gain comes after the labels are laid out,
	 * so they are on screen when they start moving.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		startAnimation2();
		
	}
	

	/**
	 * Recomputes the half width on every resume, so a display whose size changed while the
	 * activity was paused, for example after rotation, is picked up here; a width of 480 px gives
	 * listPanelWidth 240.
	 */
	@Override
	protected void onResume() {	
		super.onResume();
		display = getWindowManager().getDefaultDisplay();
		listPanelWidth = display.getWidth()/2;
		System.out.println("----------panelwidth=" + listPanelWidth);
	}
	


	/**
	 * Wires both input fields and builds the twenty city labels. It must run after setContentView.
	 * The labels are all created in a first loop and given click listeners in a second, so each
	 * listener finds both arrays already filled.
	 */
	private void initView() {

		new ClickListener();
		
	    //目标站
	    stationPanelLayout = (RelativeLayout) findViewById(R.id.station_panel);
		// The destination field starts with the "destination" extra of the launching intent; when
		// the extra is missing, getStringExtra returns null, and TextView.setText treats null as
		// an empty text.
		mToCityEt = (EditText)findViewById(R.id.at_city_select_edit_to);
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		// Gaining focus makes the destination field the target of label taps and swaps the text
		// colors, so the active field shows in the blue rgb(0, 94, 167) and the other in gray
		// rgb(123, 123, 123). Losing focus does nothing, so the target changes only when the other
		// field gains focus.
		mToCityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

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
		
		// The departure field starts with the "departure" extra; because isFromEdit starts true,
		// the first label tap fills this field unless the user has focused the destination field
		// first.
		etStation = (EditText)findViewById(R.id.at_city_select_edit_from);
		etStation.setText(getIntent().getStringExtra("departure"));
		// Mirror of the destination listener: gaining focus makes this field the tap target and
		// the blue one, and grays the destination field.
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
		
		 // A second, local Display lookup used only for scaling; 800 px is the reference width the
		 // position tables were written for.
		 Display display = getWindowManager().getDefaultDisplay()
			; 
	     int width = display.getWidth(); 
	     // The float cast keeps the fraction: a 480 px wide screen gives rate = 480 / 800.0 = 0.6,
	     // whereas integer division 480 / 800 would give 0 and put every label in the panel's
	     // top-left corner.
	     float rate = width/(float)800;
	     
		// Five parallel tables of twenty entries each: entry i describes tvLeft[i] and entry i +
		// 10 describes tvRight[i]. left and top are in reference units that the loop scales, size
		// is taken as it stands, and color and text are applied unchanged. Moving or adding a
		// label needs the same index changed in all five tables, or labels get mismatched
		// positions, sizes or colors.
		int[] left = { 95, 60, 146, 105, 55, 85, 45, 130, 55, 125, 195, 235, 210  ,136 ,235, 205, 240, 155, 255  ,225};
		int[] top =  { 15, 60, 60,  108, 156,204 ,252,  252,300, 348, 15,  60,  108,156  ,160,204,252,  300,    300,348 };
		// setTextSize(float) reads these values as scaled pixels (sp), so they follow the user's
		// font-size setting and are not multiplied by rate like the margins.
		int[] size = {23, 21, 18,  20,   23, 23,  21,   19,  20,  20 , 23 , 21,  21,25 ,   22,23,  22,  20,   21,  21};
		int[] color = {Color.RED, Color.RED, Color.BLACK, Color.BLACK, Color.BLACK, Color.RED, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.RED, Color.RED, Color.BLACK, Color.RED, Color.BLACK, Color.GRAY, Color.RED, Color.RED};
		// The first ten names go to tvLeft[0] to tvLeft[9] and the last ten to tvRight[0] to
		// tvRight[9]; tvLeft[0] gets the first name and tvRight[0] the eleventh.
		String[] text = {"海口","沈阳", "合肥", "哈尔滨", "重庆", 
				"上海", "深圳", "呼和浩特", "西安", "贵阳", 
				"南京", "石家庄", "长春", "北京", "杭州", 
				"广州", "长沙", "成都", "天津", "南昌"};
		
		// Creates the labels in pairs. Each margin is the table value times 2.35 times rate,
		// truncated to int: with rate 0.6, tvLeft[0] gets leftMargin (int)(95 * 2.35 * 0.6) =
		// (int)133.95 = 133 and topMargin (int)(15 * 2.35 * 0.6) = (int)21.15 = 21.
		for (int i = 0; i < 10; i++) {
			tvLeft[i] = new TextView(this);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int)(left[i]*2.35f*rate);
            params.topMargin = (int)(top[i]*2.35f*rate);
            
			stationPanelLayout.addView(tvLeft[i], params);
			tvLeft[i].setTextColor(color[i]);
			tvLeft[i].setTextSize(size[i]);
			tvLeft[i].setText(text[i]);
			// Ten pixels of padding on the left and right widen each label, and with it the touch
			// area and the at_city_selector background, beyond the bare text.
			tvLeft[i].setPadding(10, 0, 10, 0);
			tvLeft[i].setBackgroundResource(R.drawable.at_city_selector);
			
			tvRight[i] = new TextView(this);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The right column reads the second half of each table: tvRight[0] uses left[10] = 195
            // and top[10] = 15, which at rate 0.6 give margins (int)274.95 = 274 and 21.
            params1.leftMargin = (int)(left[i + 10]*2.35f*rate);
            params1.topMargin = (int)(top[i + 10]*2.35f*rate);
			stationPanelLayout.addView(tvRight[i], params1);
			tvRight[i].setTextColor(color[i + 10]);
			tvRight[i].setTextSize(size[i + 10]);
			tvRight[i].setText(text[i + 10]);
			tvRight[i].setPadding(10, 0, 10, 0);
			tvRight[i].setBackgroundResource(R.drawable.at_city_selector);
		}
		
		// index is copied into the final local i because an anonymous class can only capture final
		// locals. Each listener reads its own label's text when tapped, not when created, so texts
		// written later by initListPanelContent or setTrainidListPanelContent are what a tap
		// copies into a field.
		for (int index=0; index<10; index++) {
			
			final int i = index;	
			
			tvLeft[i].setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					String tvTmp = tvLeft[i].getText().toString();
					int index = tvTmp.indexOf("-");
					
					// station name is the text after the first '-', or the whole text
					String station = tvTmp.substring(index+1);	
					
					// When the departure field is the target, the text goes there and focus moves
					// to the destination field; the destination's focus listener then sets
					// isFromEdit to false, so the next tap fills the destination. From then on,
					// further taps keep replacing the destination until the user focuses the
					// departure field again.
					if(isFromEdit)
					{
						etStation.setText(station);
						mToCityEt.requestFocus();
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
						etStation.setTextColor(Color.rgb(123, 123, 123));
					}else{
						mToCityEt.setText(station);
					}
					// After every tap the result is set to RESULT_OK with the current departure
					// text under "setouttext", added to the launching intent itself. A later
					// setResult, such as the one in ClickListener, replaces it, and pressing back
					// delivers whichever result was set last.
					Bundle bundle = new Bundle();
					bundle.putString("setouttext", etStation.getText().toString());
					setResult(RESULT_OK,getIntent().putExtras(bundle));
				}
			});
			
			// Same behavior as the left column. Here the departure field is grayed before focus
			// moves, and the destination's focus listener applies the same two colors again, so
			// the end state matches a tap on the left column.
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
			
	/**
	 * toggleSoftInput flips the keyboard: it shows it when hidden and, when shown, hides it only
	 * if it was shown implicitly, which is what HIDE_IMPLICIT_ONLY requests. The view serves only
	 * to reach the input method service, so any view of this activity will do.
	 */
	public void showSoftKeys(View view)//弹出软键盘
	{
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	/**
	 * Hides the keyboard for the window the given view belongs to, so the view has to be attached
	 * to a window; the window token is what identifies which window's keyboard to close.
	 */
	public void hideSoftKeys(View view)//隐藏软键盘
	{
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	/**
	 * Loads the animation resource anew on every call and starts it at once;
	 * AnimationUtils.loadAnimation throws Resources.NotFoundException when the id does not name an
	 * animation resource.
	 */
	private void load_start_Animation(TextView tv, int id) {

		// 加载动画资源文件
		animation = AnimationUtils.loadAnimation(this, id);
		tv.startAnimation(animation);

	}
	
	/**
	 * Starts a caller-built animation. startAnimation replaces any animation already running on
	 * the label, so a fling during a running sequence restarts each label from the new animation's
	 * start offsets.
	 */
	private void load_start_Animation(TextView tv, Animation animation) {
		tv.startAnimation(animation);
	}
	
	/**
	 * Slides each of the twenty labels into place. TranslateAnimation(fromX, toX, fromY, toY)
	 * takes pixel offsets from the view's laid-out position, so each label starts displaced and
	 * ends at 0, 0, where its margins put it. Each animation is bound to a label by array index;
	 * the local variable names do not follow the texts set in initView.
	 */
	private void startAnimation2() {
		
		// tvLeft[0] to tvLeft[4] start to the left of and above their places, with negative x and
		// y; tvLeft[0] begins 180 px left and 180 px up, tvLeft[2] 180 px left and 330 px up.
		TranslateAnimation beijingAnimation = new TranslateAnimation(-180, 0, -180, 0);
		// All twenty slides use durationTime and start in the same call, so they end together
		// after 1500 ms. The offsets are raw pixels, not multiplied by rate like the margins, so
		// on a wider screen the labels start relatively closer to their places.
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
		
		
		// tvRight[0] to tvRight[4] come from the upper right, with positive x and negative y;
		// tvRight[3] starts farthest out sideways, 400 px right and 330 px up.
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
		
		
		// The lower rows come from below: tvLeft[5] to tvLeft[9] with negative x and positive y,
		// and, further down, tvRight[5] to tvRight[9] with positive x and positive y, so the four
		// groups converge from the four corners.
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
		
		
		// tvRight[5] starts 200 px right and 300 px down; among the right-hand lower labels
		// tvRight[7] starts farthest right, 330 px.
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
	
	/**
	 * Makes every label fly out from near the middle of the panel and fade in at the same time.
	 * Each label's start offset puts its centre at (w, h - 20) in stationPanelLayout's
	 * coordinates, because getLeft and getTop are relative to the parent. The method reads
	 * laid-out positions and sizes, so its offsets only make sense after layout; before it, every
	 * position and size reads 0.
	 */
	private void startAnimation3() {
		
		// Uses the display size, not the panel size, so the start point is the middle of the
		// screen expressed in panel coordinates; it matches the panel's middle only when the panel
		// fills the screen from its top-left corner.
		Display display = getWindowManager().getDefaultDisplay(); 
		w = display.getWidth()/2; 
		h = display.getHeight()/2; 
		
		// Fades from fully transparent (0) to opaque (1) over durationTime; this one object is
		// added to all twenty sets below.
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(durationTime);
		
		for (int i = 0; i < tvLeft.length; i++) {
			
			
			// For w = 240, a label with left 133 and width 80 starts at x offset 240 - 133 - 40 =
			// 67; for h = 400, top 21 and height 40, the y offset is 400 - 21 - 20 - 20 = 339, and
			// both shrink to 0 over 1500 ms.
			Animation newAnimation = new TranslateAnimation(w - tvLeft[i].getLeft() - tvLeft[i].getWidth()/2, 0, h - tvLeft[i].getTop() - tvLeft[i].getHeight()/2 - 20, 0);
			newAnimation.setDuration(durationTime);
			// AnimationSet(true) makes its children share the set's interpolator, and the set runs
			// the slide and the fade together on one label.
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(newAnimation);
			animationSet.addAnimation(alpha);
			load_start_Animation(tvLeft[i], animationSet);
			
			// Same start-point calculation for the right-hand label of the pair, using its own
			// position and size.
			Animation newAnimation2 = new TranslateAnimation(w - tvRight[i].getLeft() - tvRight[i].getWidth()/2, 0, h - tvRight[i].getTop() - tvRight[i].getHeight()/2 - 20, 0);
			newAnimation2.setDuration(durationTime);
			AnimationSet animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(newAnimation2);
			animationSet2.addAnimation(alpha);
			load_start_Animation(tvRight[i], animationSet2);
		}
		
		
	}
	
	/**
	 * Grows each label from nothing to full size around its own centre, using pivots at 0.5 of its
	 * width and height relative to itself.
	 */
	private void startAnimation4() {
		for (int i = 0; i < tvLeft.length; i++) {
			ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			// (long)(Math.random() * 500 + 500) lies between 500 and 999 ms, because Math.random()
			// is at least 0 and below 1 and the cast truncates; a random value of 0.73 gives 865
			// ms. Each label draws its own length, so they finish at different times.
			scale.setDuration((long) (Math.random()*500 + 500));
			// The accelerate interpolator starts the growth slowly and speeds it up toward full
			// size.
			scale.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator ));
			load_start_Animation(tvLeft[i], scale);
			
			ScaleAnimation scale2 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scale2.setDuration((long) (Math.random()*500 + 500));
			scale2.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator ));
			load_start_Animation(tvRight[i], scale2);
		}
	}
	
	/**
	 * Horizontal-only version of the corner slide: each label keeps its row and slides in
	 * sideways, left-column labels from the left with negative x and right-column labels from the
	 * right with positive x, each with its own random length of 500 to 999 ms.
	 */
	private void startAnimation5() {
		
		// With fromY and toY both 0 there is no vertical movement; tvLeft[0] starts 180 px left of
		// its place.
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
		
		
		// tvRight[0] to tvRight[2] start 350 px to the right; the larger right-hand offsets carry
		// those labels in from beyond the panel's right side.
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
		
		// tvLeft[7] and tvLeft[9] start 230 px out rather than 180, so they travel farther in the
		// same random range of time and therefore move faster.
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
	 * Returns a new list of ten fixed train numbers on each call, in a fixed order that search
	 * results keep; a caller may change the list without affecting later calls.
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
	 * Keeps the numbers that contain matchStr anywhere, compared case-sensitively, in list order.
	 * "77" returns K775 and K776; "t1" returns nothing, because the numbers use capital letters,
	 * which is why setTrainidListPanelContent upper-cases its key first. A null matchStr throws
	 * NullPointerException from contains.
	 */
	public List<String> getMatchTrainidList(String matchStr){
		List<String> matchTrainidInfo = new ArrayList<String>();
		List<String> allTrainidInfo = getAllTrainidList();
		for (String stationName : allTrainidInfo) {
			if(stationName.contains(matchStr)){
				matchTrainidInfo.add(stationName);
			}
		}
		return matchTrainidInfo;
	}


	
	// 获取匹配车站列表
		public List<String> getMatchStationList(String matchStr) {
			// Finds stations whose code starts with matchStr: it walks every entry of
			// getAllStationMap, compares the code's first matchStr.length() characters with
			// matchStr, and collects the station names. Matching is case-sensitive and the codes
			// are lowercase, so "BJ" finds nothing while "bj" finds codes bj, bjx, bjn, bjb and
			// every other code beginning with bj. The result follows HashMap iteration order,
			// which is not sorted. A null matchStr throws NullPointerException at
			// matchStr.length().
			List<String> keyList = new ArrayList<String>();
			List<String> levelList = new ArrayList<String>();
			List<String> nameList = new ArrayList<String>();
			List<String> matchStationInfo = new ArrayList<String>();
			// Reset before the loop, so colors from an earlier search never mix with this one;
			// because the list is static, a search run from another instance resets it as well.
			colorsInfo.clear();

			// The map is built afresh by getAllStationMap, and the loop walks all its entries with
			// no early exit, so every matching code is found.
			Iterator<Map.Entry<String, String>> entries = getAllStationMap().entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, String> entry = entries.next();
				String strValue = entry.getValue();
				// The length test comes first so subSequence never reads past the end of a code
				// shorter than the key; for code "sh" and key "shx" the test fails at once. When
				// it passes, String.subSequence returns a String of the code's first n characters,
				// so "bjx" cut to 2 gives "bj" and equals compares text.
				if (strValue.length() >= matchStr.length() && strValue != null
						&& strValue.subSequence(0, matchStr.length())
								.equals(matchStr)) {

					String strKey = entry.getKey();
					// The level is looked up by station name, the key of the all-station map, so
					// an entry in getImportStationMap affects colors only if its name is written
					// exactly like a key there.
					String strLevel = getImportStationMap()
							.get(strKey);
					// 如果是重点站 加颜色
					if (strLevel != null) {
						// Level "1" adds the red resource id and level "2" the black one; a name
						// absent from the level map, or with any other level, adds no color.
						if ("1".equals(strLevel)) {
							colorsInfo.add(R.color.red);
						} else if ("2".equals(strLevel)) {
							colorsInfo.add(R.color.black);
						}
					}
					// The name, not the code, is collected; codes are not unique, so one typed
					// code can return several names.
					matchStationInfo.add(strKey);
				}
			}
			return matchStationInfo;
		}

		
		
		/**
		 * 初始化展开式列表内容
		 */
		public void initListPanelContent() {
			// Overwrites all twenty labels with a fixed set of city names, replacing the texts
			// initView gave them. Positions, colors and sizes stay as initView set them, and the
			// click listeners read the text at tap time, so taps then copy these names.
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
		 * 置空展开式列表内容
		 */
		public void clearListPanelContent() {

			// Walks j from 0 to 19 and maps even j to tvLeft[j / 2] and odd j to tvRight[j / 2],
			// the same interleaving setTrainidListPanelContent uses to fill; j = 7 clears
			// tvRight[3]. All twenty labels end up with empty text.
			for (int j = 0; j < 20; j++) {
				if (j % 2 == 0) {
					tvLeft[j / 2].setText("");
				} else {
					tvRight[j / 2].setText("");
				}
			}
		}


		/**
		 * 初始化展开式drawer列表内容
		 */
		public void initTrainidListPanelContent() {
			// Fills nine labels per column with fixed train numbers; tvLeft[9] and tvRight[9] are
			// not set here and keep whatever text they had before.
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


		// 按车次关键字填充列表，最多18条，返回填充条数
		public int setTrainidListPanelContent(final String strKey) {
			// Clearing first matters: with fewer matches than labels, any label not filled below
			// would still show its earlier text. The key is upper-cased before matching because
			// the numbers are stored with capital letters; a null key throws NullPointerException
			// at toUpperCase.
			clearListPanelContent();

			int count = 0;
			List<String> strList = getMatchTrainidList(strKey.toUpperCase());
			count = strList.size();
			// At most 18 results are placed, which reaches j = 17 and so tvLeft[8] and tvRight[8];
			// tvLeft[9] and tvRight[9] stay empty after the clear. getAllTrainidList holds ten
			// numbers, so its results are always fewer than the cap.
			if (strList.size() > 18) {
				count = 18;
			}
			// Key "t1" becomes "T1" and matches T10, T1 and T125 in list order: j = 0 puts T10 in
			// tvLeft[0], j = 1 puts T1 in tvRight[0], j = 2 puts T125 in tvLeft[1], and the method
			// returns 3.
			for (int j = 0; j < count; j++) {
				if (j % 2 == 0) {
					tvLeft[j / 2].setText(strList.get(j));
				} else {
					tvRight[j / 2].setText(strList.get(j));
				}
			}
			return count;
		}

		
		/**
		 * 重点站及其等级
		 */
		public HashMap<String, String> getImportStationMap() {
			// Builds a new map from station name to level on every call; getMatchStationList reads
			// the level to pick red or black. Keys have to be written exactly like the keys of
			// getAllStationMap to take effect, and a second put under the same name would replace
			// the first level.
			HashMap<String, String> importStationMap = new HashMap<String, String>();
			// Every level in this table is the string "1" or "2", the two values
			// getMatchStationList has a branch for; any other string would leave the station
			// without a color.
			importStationMap.put("北京", "1");
			importStationMap.put("北京西", "1");
			importStationMap.put("北京南", "1");
			importStationMap.put("北京北", "2");
			importStationMap.put("上海", "1");
			importStationMap.put("上海虹桥", "1");
			importStationMap.put("上海南", "1");
			importStationMap.put("上海西", "1");
			importStationMap.put("白沙", "2");
			importStationMap.put("重庆", "1");
			importStationMap.put("重庆北", "1");
			importStationMap.put("天津", "1");
			importStationMap.put("天津北", "1");
			importStationMap.put("天津南", "1");
			importStationMap.put("天津西", "1");
			importStationMap.put("九龙", "1");
			importStationMap.put("银川", "1");
			importStationMap.put("银川南", "1");
			importStationMap.put("柳州", "1");
			importStationMap.put("桂林", "1");
			importStationMap.put("北海", "2");
			importStationMap.put("拉萨", "1");
			importStationMap.put("呼和浩特", "1");
			importStationMap.put("呼和浩特东", "1");
			importStationMap.put("包头", "1");
			importStationMap.put("包头北", "1");
			importStationMap.put("包头东", "1");
			importStationMap.put("乌鲁木齐", "1");
			importStationMap.put("沈阳", "1");
			importStationMap.put("沈阳北", "1");
			importStationMap.put("沈阳东", "1");
			importStationMap.put("沈阳西", "1");
			importStationMap.put("大连", "1");
			importStationMap.put("旅顺", "1");
			importStationMap.put("抚顺", "2");
			importStationMap.put("本溪", "2");
			importStationMap.put("丹东", "1");
			importStationMap.put("锦州", "1");
			importStationMap.put("锦州南", "1");
			importStationMap.put("营口", "2");
			importStationMap.put("阜新", "2");
			importStationMap.put("辽阳", "2");
			importStationMap.put("盘锦", "2");
			importStationMap.put("铁岭", "2");
			importStationMap.put("朝阳", "2");
			importStationMap.put("葫芦岛", "2");
			importStationMap.put("葫芦岛北", "2");
			importStationMap.put("长春", "1");
			importStationMap.put("长春南", "1");
			importStationMap.put("吉林", "1");
			importStationMap.put("四平", "2");
			importStationMap.put("辽源", "2");
			importStationMap.put("白山", "2");
			importStationMap.put("松原", "2");
			importStationMap.put("白城", "2");
			importStationMap.put("延吉", "2");
			importStationMap.put("哈尔滨", "1");
			importStationMap.put("哈尔滨东", "1");
			importStationMap.put("齐齐哈尔", "1");
			importStationMap.put("牡丹江", "1");
			importStationMap.put("佳木斯", "1");
			importStationMap.put("大庆", "2");
			importStationMap.put("鸡西", "2");
			importStationMap.put("双鸭山", "2");
			importStationMap.put("海口", "1");
			importStationMap.put("石家庄", "1");
			importStationMap.put("承德", "2");
			importStationMap.put("张家口", "2");
			importStationMap.put("北戴河", "1");
			importStationMap.put("秦皇岛", "1");
			importStationMap.put("山海关", "1");
			importStationMap.put("保定", "1");
			importStationMap.put("郑州", "1");
			importStationMap.put("洛阳", "1");
			importStationMap.put("济南", "1");
			importStationMap.put("青岛", "1");
			importStationMap.put("太原", "1");
			importStationMap.put("大同", "1");
			importStationMap.put("汉口", "1");
			importStationMap.put("武昌", "1");
			importStationMap.put("武汉", "1");
			importStationMap.put("长沙", "1");
			importStationMap.put("长沙南", "1");
			importStationMap.put("南京", "1");
			importStationMap.put("南京南", "1");
			importStationMap.put("南京西", "1");
			importStationMap.put("杭州", "1");
			importStationMap.put("杭州南", "1");
			importStationMap.put("广州", "1");
			importStationMap.put("广州北", "1");
			importStationMap.put("广州东", "1");
			importStationMap.put("广州南", "1");
			importStationMap.put("深圳", "1");
			importStationMap.put("汕头", "2");
			importStationMap.put("成都", "1");
			importStationMap.put("成都东", "1");
			importStationMap.put("昆明", "1");
			importStationMap.put("丽江", "1");
			importStationMap.put("福州", "1");
			importStationMap.put("厦门", "1");
			importStationMap.put("合肥", "1");
			importStationMap.put("贵阳", "1");
			importStationMap.put("西安", "1");
			importStationMap.put("兰州", "1");
			importStationMap.put("伊春", "2");
			importStationMap.put("七台河", "2");
			importStationMap.put("鹤岗", "2");
			importStationMap.put("黑河", "2");
			importStationMap.put("绥化", "2");
			importStationMap.put("唐山", "2");
			importStationMap.put("唐山北", "2");
			importStationMap.put("沧州", "2");
			importStationMap.put("衡水", "2");
			importStationMap.put("邢台", "2");
			importStationMap.put("邯郸", "2");
			importStationMap.put("开封", "2");
			importStationMap.put("平顶山", "2");
			importStationMap.put("焦作", "2");
			importStationMap.put("新乡", "2");
			importStationMap.put("安阳", "2");
			importStationMap.put("许昌", "2");
			importStationMap.put("漯河", "2");
			importStationMap.put("三门峡", "2");
			importStationMap.put("南阳", "2");
			importStationMap.put("商丘", "2");
			importStationMap.put("信阳", "2");
			importStationMap.put("驻马店", "2");
			importStationMap.put("济源", "2");
			importStationMap.put("淄博", "2");
			importStationMap.put("枣庄", "2");
			importStationMap.put("东营", "2");
			importStationMap.put("烟台", "2");
			importStationMap.put("潍坊", "2");
			importStationMap.put("济宁", "2");
			importStationMap.put("泰安", "2");
			importStationMap.put("威海", "2");
			importStationMap.put("日照", "2");
			importStationMap.put("临沂", "2");
			importStationMap.put("德州", "2");
			importStationMap.put("阳泉", "2");
			importStationMap.put("晋城", "2");
			importStationMap.put("朔州", "2");
			importStationMap.put("寿阳", "2");
			importStationMap.put("运城", "2");
			importStationMap.put("忻州", "2");
			importStationMap.put("临汾", "2");
			importStationMap.put("襄阳", "2");
			importStationMap.put("宜昌", "2");
			importStationMap.put("荆门", "2");
			importStationMap.put("咸宁", "2");
			importStationMap.put("株洲", "2");
			importStationMap.put("岳阳", "2");
			importStationMap.put("常德", "2");
			importStationMap.put("张家界", "2");
			importStationMap.put("郴州", "2");
			importStationMap.put("郴州西", "2");
			importStationMap.put("无锡", "2");
			importStationMap.put("常州", "2");
			importStationMap.put("苏州", "2");
			importStationMap.put("南通", "2");
			importStationMap.put("连云港", "2");
			importStationMap.put("扬州", "2");
			importStationMap.put("镇江", "2");
			importStationMap.put("嘉兴", "2");
			importStationMap.put("绍兴", "2");
			importStationMap.put("宁波东", "2");
			importStationMap.put("台州", "2");
			importStationMap.put("金华", "2");
			importStationMap.put("衢州", "2");
			importStationMap.put("温州", "2");
			importStationMap.put("梅州", "2");
			importStationMap.put("东莞", "2");
			importStationMap.put("中山", "2");
			importStationMap.put("江门", "2");
			importStationMap.put("湛江", "2");
			importStationMap.put("潮州", "2");
			importStationMap.put("南昌", "1");
			importStationMap.put("景德镇", "2");
			importStationMap.put("九江", "1");
			importStationMap.put("新余", "2");
			importStationMap.put("鹰潭", "2");
			importStationMap.put("赣州", "2");
			importStationMap.put("宜春", "2");
			importStationMap.put("乐山", "2");
			importStationMap.put("宜宾", "2");
			importStationMap.put("昭通", "2");
			importStationMap.put("泉州", "2");
			importStationMap.put("南平", "2");
			importStationMap.put("龙岩", "2");
			importStationMap.put("宁德", "2");
			importStationMap.put("亳州", "2");
			importStationMap.put("淮北", "2");
			importStationMap.put("宿州", "2");
			importStationMap.put("阜阳", "2");
			importStationMap.put("滁州", "2");
			importStationMap.put("安庆", "2");
			importStationMap.put("六盘水", "2");
			importStationMap.put("遵义", "2");
			importStationMap.put("安顺", "2");
			importStationMap.put("铜仁", "2");
			importStationMap.put("西安北", "2");
			importStationMap.put("西安南", "2");
			importStationMap.put("渭南", "2");
			importStationMap.put("延安", "2");
			importStationMap.put("汉中", "2");
			importStationMap.put("榆林", "2");
			importStationMap.put("安康", "2");
			importStationMap.put("商洛", "2");
			importStationMap.put("兰州东", "2");
			importStationMap.put("兰州西", "2");
			importStationMap.put("金昌", "2");
			importStationMap.put("白银", "2");
			importStationMap.put("天水", "2");
			importStationMap.put("武威", "2");
			importStationMap.put("张掖", "2");
			importStationMap.put("平凉", "2");
			importStationMap.put("酒泉", "2");
			importStationMap.put("嘉峪关", "2");
			// Callers each get their own map, so a change made to the returned map does not carry
			// over to later calls.
			return importStationMap;
		}

		
	/**
	 * Hands every touch that reaches the activity to detector and returns its verdict; touches
	 * consumed by a child view, such as a tapped label, normally never reach this method.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}


	/**
	 * Returning false here does not stop the fling from being detected; the later move and up
	 * events still go to the detector through onTouchEvent.
	 */
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}


	/**
	 * Looks only at the horizontal distance between the down event e1 and the last event e2,
	 * ignoring velocity and vertical travel. A move of more than 100 px either way triggers
	 * switchAnimation: 300 to 150 gives 300 - 150 = 150 > 100, 150 to 300 gives -150 < -100, while
	 * a 60 px swipe returns false.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1.getX() - e2.getX() > 100) {
			switchAnimation();
			return true;
		} else if (e1.getX() - e2.getX() < -100) {
			switchAnimation();
			return true;
		} else
			return false;
	}


	/**
	 * 切换动画
	 */
	private void switchAnimation() {
		// (int)(Math.random() * 4) is 0, 1, 2 or 3 with equal chance, since Math.random() lies in
		// [0, 1); each value starts one of the four animation methods, so the same animation can
		// come up on two flings in a row.
		int random = (int) (Math.random() * 4);
		switch (random) {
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
		}
	}


	/**
	 * The remaining gesture callbacks exist because OnGestureListener requires them; they do
	 * nothing and, where a boolean is expected, report the event as not handled.
	 */
	@Override
	public void onLongPress(MotionEvent arg0) {
	}


	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent arg0) {
	}


	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	
	// 响应用户手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity without setting a new result, so the caller receives whatever
		// setResult was last called with, for example RESULT_OK from the last label tap. The key
		// is still passed to super.onKeyDown afterwards.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * 监听类
	 * 
	 */
	private class ClickListener implements View.OnClickListener {
		/**
		 * Dispatches on the clicked view's id: the right image button runs the search check,
		 * app_back_imagebtn finishes the activity, app_back_home_imagebtn calls ActUtil.showHome,
		 * and any other id does nothing.
		 */
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.app_right_imagebtn) {// 查询
				String fromCity = etStation.getText().toString();
				String toCity = mToCityEt.getText().toString();
				// Checks run in order and stop at the first failure, each showing its own toast:
				// departure empty, destination empty, then both equal. equals compares the exact
				// text, so two names differing only by a trailing space pass as different.
				if (StringUtils.isEmptyEditText(etStation)) {
					_setShowToast("请选择出发城市！");
				} else if (StringUtils.isEmptyEditText(mToCityEt)) {
					_setShowToast("请选择到达城市！");
				} else if (fromCity.equals(toCity)) {
					_setShowToast("出发城市与到达城市相同");
				} else {
					// On success the result code is 1, the value of Activity.RESULT_FIRST_USER and
					// not RESULT_OK (-1), so the caller can tell a confirmed search from a label
					// tap. The cities travel as "fromCity" and "toCity" extras on a new intent
					// rather than on the launching one.
					Intent intent = new Intent();
					intent.putExtra("fromCity", etStation.getText().toString());
					intent.putExtra("toCity", mToCityEt.getText().toString());
					setResult(1,intent);
					AT_StationInfo.this.finish();
				}
			} else if (vId == R.id.app_back_imagebtn) {// 返回
				finish();
			} else if (vId == R.id.app_back_home_imagebtn) {// 返回首页
				ActUtil.showHome(AT_StationInfo.this);
			}

		}
	}

	// Station name -> pinyin initials used as the station code.
	public HashMap<String,String> getAllStationMap(){
		// Builds the whole table anew on each call: station name as key, lowercase letter code as
		// value. Values are not unique, so a code stored for several names returns all of them in
		// a prefix search. HashMap keeps one value per key, so a name put twice keeps the value of
		// its last put.
		HashMap<String,String> newMap = new HashMap<String, String>();
		// Unicode escapes in Java source stand for the characters themselves, so each key here
		// equals the same name written out directly, as the names in getImportStationMap are.
		newMap.put("\u5b89\u5b9a","ad");newMap.put("\u516b\u8fbe\u5cad","bdl");newMap.put("\u5317\u4eac","bj");newMap.put("\u5317\u4eac\u897f","bjx");newMap.put("\u5317\u4eac\u5357","bjn");
		newMap.put("\u5317\u4eac\u5317","bjb");newMap.put("\u660c\u5e73","cp");newMap.put("\u660c\u5e73\u5317","cpb");newMap.put("\u5927\u7070\u5382","dhc");newMap.put("\u5927\u5174","dx");
		newMap.put("\u5b98\u9ad8","gg");newMap.put("\u9ad8\u5404\u5e84","ggz");newMap.put("\u5b64\u5c71\u53e3","gsk");newMap.put("\u9ec4\u6751","hc");
		newMap.put("\u6000\u67d4","hr");newMap.put("\u6000\u67d4\u5317","hrb");newMap.put("\u5eb7\u5e84","kz");newMap.put("\u826f\u5404\u5e84","lgz");
		newMap.put("\u5e99\u57ce","mc");newMap.put("\u5bc6\u4e91","my");newMap.put("\u5357\u89c2\u6751","ngc");newMap.put("\u5357\u53e3","nk");
		newMap.put("\u5e73\u5cea","py");newMap.put("\u6e05\u6cb3","qh");newMap.put("\u6e05\u534e\u56ed","qhy");newMap.put("\u5341\u6e21","sd");
		newMap.put("\u6c99\u6cb3","sh");newMap.put("\u4e09\u5408\u5e84","shz");newMap.put("\u4e09\u5bb6\u5e97","sjd");newMap.put("\u77f3\u666f\u5c71\u5357","sjsn");
		newMap.put("\u4e0a\u4e07","sw");newMap.put("\u987a\u4e49","sy");newMap.put("\u7edf\u519b\u5e84","tjz");newMap.put("\u901a\u5dde\u897f","tzx");
		newMap.put("\u9b4f\u5584\u5e84","wsz");newMap.put("\u96c1\u7fc5","yc");newMap.put("\u6cbf\u6cb3\u57ce","yhc");newMap.put("\u4e91\u5c45\u5bfa","yjs");
		newMap.put("\u5ef6\u5e86","yq");newMap.put("\u71d5\u5c71","ys");newMap.put("\u73e0\u7a9d","yw");newMap.put("\u5f20\u8f9b","zx");
		newMap.put("\u5b89\u4ead\u5317", "atb");newMap.put("\u6d77\u6e7e", "hw");newMap.put("\u91d1\u5c71\u5317", "jsb");newMap.put("\u82a6\u6f6e\u6e2f", "lcg");
		// The code sh is also stored for a different name earlier in this map, and many other
		// codes begin with sh, so typing sh returns all of those names in one search.
		newMap.put("\u5357\u7fd4\u5317", "nxb");newMap.put("\u4e0a\u6d77", "sh");newMap.put("\u4e0a\u6d77\u8679\u6865", "shhq");newMap.put("\u4e0a\u6d77\u5357", "shn");
		newMap.put("\u4e0a\u6d77\u897f", "shx");newMap.put("\u677e\u6c5f", "sj");newMap.put("\u677e\u6c5f\u5357", "sjn");newMap.put("\u767d\u6c99", "bs");
		newMap.put("\u91cd\u5e86", "cq");newMap.put("\u91cd\u5e86\u5317", "cqb");newMap.put("\u957f\u5bff", "cs");newMap.put("\u6daa\u9675", "fl");
		newMap.put("\u8d76\u6c34", "gs");newMap.put("\u5408\u5ddd", "hc");newMap.put("\u6c5f\u6d25", "jj");newMap.put("\u6881\u5e73", "lp");
		// Two different names on this line share the code qj, so a search for qj can never return
		// one without the other.
		newMap.put("\u5f6d\u6c34", "ps");newMap.put("\u8461\u8404\u83c1", "ptj");newMap.put("\u7da6\u6c5f", "qj");newMap.put("\u9ed4\u6c5f", "qj");newMap.put("\u8363\u660c", "rc");
		newMap.put("\u6f7c\u5357", "tn");newMap.put("\u6b66\u9686", "wl");newMap.put("\u4e07\u5dde", "wz");newMap.put("\u65b0\u7acb\u9547", "xlz");
		newMap.put("\u79c0\u5c71", "xs");newMap.put("\u6c38\u5ddd", "yc");newMap.put("\u9149\u9633", "yy");newMap.put("\u6731\u6768\u6eaa", "zyx");
		newMap.put("\u5b9d\u577b", "bd");newMap.put("\u5d14\u9ec4\u53e3", "chk");newMap.put("\u66f9\u5b50\u91cc", "czl");newMap.put("\u5927\u53e3\u5c6f", "dkt");
		newMap.put("\u8c46\u5f20\u5e84", "dzz");newMap.put("\u6c49\u6cbd", "hg");newMap.put("\u9759\u6d77", "jh");newMap.put("\u84df\u53bf", "jx");
		newMap.put("\u843d\u5788", "ld");newMap.put("\u82a6\u53f0", "lt");newMap.put("\u4e0a\u4ed3", "sc");newMap.put("\u5858\u6cbd", "tg");
		newMap.put("\u5929\u6d25", "tj");newMap.put("\u5929\u6d25\u5317", "tjb");newMap.put("\u5929\u6d25\u5357", "tjn");newMap.put("\u5929\u6d25\u897f", "tjx");
		newMap.put("\u6b66\u6e05", "wq");newMap.put("\u4e0b\u4ed3", "xc");newMap.put("\u6768\u6751", "yc");newMap.put("\u6768\u67f3\u9752", "ylq");
		newMap.put("\u4e5d\u9f99", "jl");newMap.put("\u9ec4\u7f8a\u6ee9", "hyt");newMap.put("\u7075\u6b66", "lw");newMap.put("\u5ba3\u548c", "xh");
		// The code yc is stored here for yet another name; it appears for several names in this
		// map, and a search for yc or y returns every one of them.
		newMap.put("\u94f6\u5ddd", "yc");newMap.put("\u94f6\u5ddd\u5357", "ycn");newMap.put("\u767d\u82a8\u6c9f", "bjg");newMap.put("\u5927\u6b66\u53e3", "dwk");
		newMap.put("\u60e0\u519c", "hn");newMap.put("\u6c5d\u7b95\u6c9f", "rjg");newMap.put("\u77f3\u5634\u5c71", "szs");newMap.put("\u5927\u575d", "db");
		newMap.put("\u5927\u78f4\u6c9f", "ddg");newMap.put("\u9752\u94dc\u5ce1", "qtx");newMap.put("\u540c\u5fc3", "tx");newMap.put("\u56fa\u539f", "gy");
		newMap.put("\u516d\u76d8\u5c71", "lps");newMap.put("\u5f6d\u9633", "py");newMap.put("\u4e03\u8425", "qy");newMap.put("\u4e09\u5173\u53e3", "sgk");
		newMap.put("\u6c88\u5bb6\u6cb3", "sjh");newMap.put("\u4e09\u8425", "sy");newMap.put("\u571f\u6865\u5b50", "tqz");newMap.put("\u9ec4\u7f8a\u6e7e", "hyw");
		newMap.put("\u4e2d\u5b81", "zn");newMap.put("\u4e2d\u5b81\u4e1c", "znd");newMap.put("\u4e2d\u5b81\u5357", "znn");newMap.put("\u4e2d\u536b", "zw");
		newMap.put("\u5927\u5143", "dy");newMap.put("\u9ece\u5858", "lt");newMap.put("\u90a3\u7f57", "nl");newMap.put("\u5357\u5b81", "nn");
		// Two different names on this line both get lz, so a search for lz returns both of them
		// together.
		newMap.put("\u67f3\u5dde", "lz");newMap.put("\u9e7f\u5be8", "lz");newMap.put("\u878d\u5b89", "ra");newMap.put("\u878d\u6c34", "rs");newMap.put("\u4e09\u6c5f\u53bf", "sjx");
		newMap.put("\u6842\u6797", "gl");newMap.put("\u6842\u6797\u5317", "glb");newMap.put("\u6c5f\u897f\u6751", "jxc");newMap.put("\u5168\u5dde", "qz");
		newMap.put("\u5174\u5b89", "xa");newMap.put("\u5174\u4e1a", "xy");newMap.put("\u5c91\u6eaa", "cx");newMap.put("\u68a7\u5dde", "wz");
		newMap.put("\u5317\u6d77", "bh");newMap.put("\u9632\u57ce\u6e2f", "fcg");newMap.put("\u5eb7\u7199\u5cad", "kxl");newMap.put("\u94a6\u5dde", "qz");
		newMap.put("\u94a6\u5dde\u4e1c", "qzd");newMap.put("\u5c0f\u8463", "xd");newMap.put("\u8d35\u6e2f", "gg");
		newMap.put("\u5317\u6d41", "bl");newMap.put("\u9646\u5ddd", "lc");newMap.put("\u5bb9\u53bf", "rx");newMap.put("\u6587\u5730", "wd");
		newMap.put("\u6c38\u798f", "yf");newMap.put("\u7389\u6797", "yl");newMap.put("\u767e\u8272", "bs");newMap.put("\u5e73\u679c", "pg");newMap.put("\u7530\u4e1c", "td");
		newMap.put("\u7530\u6797", "tl");newMap.put("\u7530\u9633", "ty");newMap.put("\u8d3a\u5dde", "hz");newMap.put("\u949f\u5c71", "zs");
		newMap.put("\u91d1\u57ce\u6c5f", "jcj");newMap.put("\u5357\u4e39", "nd");newMap.put("\u5b9c\u5dde", "yz");newMap.put("\u6765\u5bbe", "lb");
		newMap.put("\u5d07\u5de6", "cz");newMap.put("\u6276\u7ee5", "fs");newMap.put("\u6fd1\u6e4d", "lt");newMap.put("\u9f99\u4f2f\u5c6f", "lbt");
		newMap.put("\u5b81\u660e", "nm");newMap.put("\u51ed\u7965", "px");newMap.put("\u6e20\u65e7", "qj");newMap.put("\u6e20\u9ece", "ql");newMap.put("\u5929\u897f", "tx");
		newMap.put("\u4ead\u4eae", "tl");newMap.put("\u590f\u77f3", "xs");newMap.put("\u5b89\u591a", "ad");newMap.put("\u90a3\u66f2", "nq");newMap.put("\u5f53\u96c4", "dx");
		// Longer codes narrow a search letter by letter: typing hhht matches both codes on this
		// line, hhht and hhhtd, while hhhtd matches only the second.
		newMap.put("\u62c9\u8428", "ls");newMap.put("\u5bdf\u7d20\u9f50", "csq");newMap.put("\u547c\u548c\u6d69\u7279", "hhht");newMap.put("\u547c\u548c\u6d69\u7279\u4e1c", "hhhtd");
		newMap.put("\u6c11\u65cf", "mz");newMap.put("\u9676\u535c\u9f50", "tbq");newMap.put("\u9676\u601d\u6d69", "tsh");newMap.put("\u963f\u8d35\u56fe", "agt");
		newMap.put("\u516b\u82cf\u6728", "bsm");newMap.put("\u767d\u97f3\u5bdf\u5e72", "bycg");newMap.put("\u5b9d\u62c9\u683c", "blg");newMap.put("\u4e30\u9547", "fz");
		newMap.put("\u798f\u751f\u5e84", "fsz");newMap.put("\u59d1\u5bb6\u5821", "gjb");newMap.put("\u7ea2\u7802\u575d", "hsb");newMap.put("\u96c6\u5b81\u5357", "jnn");
		newMap.put("\u82a6\u5bb6\u6751", "ljc");newMap.put("\u9a6c\u76d6\u56fe", "mgt");newMap.put("\u4e03\u82cf\u6728", "qsm");newMap.put("\u65d7\u4e0b\u8425", "qxy");
		newMap.put("\u4e09\u9053\u8425", "sdy");newMap.put("\u4e09\u8425\u56fe", "syt");newMap.put("\u5546\u90fd", "sd");newMap.put("\u571f\u8d35\u4e4c\u62c9", "tgwl");
		newMap.put("\u571f\u7267\u5c14\u53f0", "tmet");newMap.put("\u4e4c\u5170\u54c8\u8fbe", "wlhd");newMap.put("\u65b0\u5b89\u5e84", "xaz");newMap.put("\u5353\u8d44\u5c71", "zzs");
		newMap.put("\u827e\u4e0d\u76d6", "abg");newMap.put("\u575d\u6881", "bl");newMap.put("\u767d\u4e91\u9102\u535a", "byeb");newMap.put("\u5305\u5934", "bt");
		newMap.put("\u5305\u5934\u5317", "btb");newMap.put("\u5305\u5934\u4e1c", "btd");newMap.put("\u5305\u5934\u897f", "btx");newMap.put("\u957f\u6c49", "ch");
		newMap.put("\u54c8\u4e1a\u80e1\u540c", "hyht");newMap.put("\u5ffd\u5409\u56fe", "hjt");newMap.put("\u6606\u90fd\u4ed1\u62db", "kdlz");newMap.put("\u8001\u7f8a\u58d5", "lyh");
		newMap.put("\u5218\u4f1f\u58d5", "lwh");newMap.put("\u7f8e\u5cb1\u53ec", "mdz");newMap.put("\u8428\u62c9\u9f50", "slq");newMap.put("\u77f3\u95e8\u6751", "smc");
		newMap.put("\u6843\u513f\u6e7e", "tew");newMap.put("\u4e4c\u5170\u80e1\u540c", "wlht");newMap.put("\u897f\u6597\u94fa", "xdp");newMap.put("\u897f\u5c0f\u6c9f", "xxg");
		newMap.put("\u4e4c\u6d77", "wh");newMap.put("\u4e4c\u6d77\u5317", "whb");newMap.put("\u4e4c\u6d77\u897f", "whx");newMap.put("\u5b89\u5e86\u6c9f", "aqg");
		newMap.put("\u6556\u6c49", "ah");newMap.put("\u67e5\u5e03\u560e", "cbg");newMap.put("\u67e5\u5e72\u54c8\u8fbe", "cghd");newMap.put("\u67e5\u5e72\u8292\u548c", "cgmh");
		newMap.put("\u8d64\u5cf0", "cf");newMap.put("\u8d64\u5cf0\u4e1c", "cfd");newMap.put("\u8d64\u5cf0\u897f", "cfx");newMap.put("\u5927\u677f", "db");
		newMap.put("\u6c57\u82cf\u9c81", "hsl");newMap.put("\u7ea2\u82b1\u6c9f", "hhg");newMap.put("\u7ecf\u68da", "jp");newMap.put("\u8001\u5e9c", "lf");
		newMap.put("\u8001\u54c8\u6cb3", "lhh");newMap.put("\u83b2\u82b1\u5c71", "lhs");newMap.put("\u6797\u4e1c", "ld");newMap.put("\u6797\u897f", "lx");
		newMap.put("\u725b\u5bb6\u8425\u5b50", "njyz");newMap.put("\u5e73\u5e84", "pz");newMap.put("\u5e73\u5e84\u5357", "pzn");newMap.put("\u4e09\u628a\u706b", "sbh");
		newMap.put("\u4e09\u4e49\u4e95", "syj");newMap.put("\u5c71\u6e7e\u5b50", "swz");newMap.put("\u4e0a\u5e97", "sd");newMap.put("\u56db\u5206\u5730", "sfd");
		newMap.put("\u5929\u4e49", "ty");newMap.put("\u5c0f\u6cb3\u6cbf", "xhy");newMap.put("\u6768\u5bb6\u8425", "yjy");newMap.put("\u5b87\u5b99\u5730", "yzd");
		newMap.put("\u5143\u5b9d\u5c71", "ybs");newMap.put("\u4e2d\u53f0\u5b50", "ztz");newMap.put("\u6602\u4e43", "an");newMap.put("\u6556\u529b\u5e03\u544a", "albg");
		newMap.put("\u516b\u4ed9\u7b52", "bxt");newMap.put("\u767d\u97f3\u4ed6\u62c9", "bytl");newMap.put("\u5b9d\u9f99\u5c71", "bls");newMap.put("\u5927\u7f55", "dh");
		newMap.put("\u5927\u6797", "dl");newMap.put("\u798f\u5de8", "fj");newMap.put("\u798f\u5174\u5730", "fxd");newMap.put("\u560e\u4ec0\u7538\u5b50", "gsdz");
		newMap.put("\u7518\u65d7\u5361", "gqk");newMap.put("\u91d1\u5b9d\u5c6f", "jbt");newMap.put("\u91d1\u5bb6\u5e97", "jjd");newMap.put("\u5f00\u9c81", "kl");
		newMap.put("\u6606\u90fd\u5e99", "kdm");newMap.put("\u6bdb\u544a\u5410", "mgt");newMap.put("\u95e8\u8fbe", "md");newMap.put("\u6728\u91cc\u56fe", "mlt");
		newMap.put("\u5948\u66fc", "nm");newMap.put("\u6b27\u91cc", "ol");newMap.put("\u94b1\u5bb6\u5e97", "qjd");newMap.put("\u820d\u4f2f\u5410", "sbt");
		newMap.put("\u820d\u529b\u864e", "slh");newMap.put("\u53cc\u6ce1\u5b50", "spz");newMap.put("\u592a\u5e73\u5e84", "tpz");newMap.put("\u901a\u8fbd", "tl");
		newMap.put("\u901a\u8fbd\u5317", "tlb");newMap.put("\u897f\u516d\u65b9", "xlf");newMap.put("\u4f59\u7cae\u5821", "ylb");newMap.put("\u624e\u9c81\u7279", "zlt");
		newMap.put("\u54f2\u91cc\u6728", "zlm");newMap.put("\u6cbb\u5b89", "za");newMap.put("\u73e0\u65af\u82b1", "zsh");newMap.put("\u8fbe\u62c9\u7279\u65d7", "dltq");
		newMap.put("\u8fbe\u62c9\u7279\u897f", "dltx");newMap.put("\u676d\u9526\u65d7", "hjq");newMap.put("\u78b1\u67dc", "jg");newMap.put("\u963f\u91cc\u6cb3", "alh");
		newMap.put("\u963f\u9f99\u5c71", "als");newMap.put("\u963f\u4e4c\u5c3c", "awn");newMap.put("\u5df4\u6797", "bl");newMap.put("\u671d\u9633\u6751", "cyc");
		newMap.put("\u6210\u5409\u601d\u6c57", "cjsh");newMap.put("\u6625\u4ead\u9601", "ctg");newMap.put("\u5d6f\u5c97", "cg");newMap.put("\u8fbe\u62c9\u6ee8", "dlb");
		newMap.put("\u5927\u826f", "dl");newMap.put("\u5927\u5176\u62c9\u54c8", "dqlh");newMap.put("\u5927\u96c1", "dy");newMap.put("\u5927\u626c\u6c14", "dyq");
		newMap.put("\u5927\u6768\u6811", "dys");newMap.put("\u5927\u6768\u6811\u4e1c", "dysd");newMap.put("\u5f97\u8033\u5e03\u5c14", "debe");
		newMap.put("\u7518\u6cb3", "gh");newMap.put("\u9ad8\u53f0\u5b50", "gtz");newMap.put("\u6839\u6cb3", "gh");newMap.put("\u6c9f\u53e3", "gk");
		newMap.put("\u53e4\u91cc\u91d1", "glj");newMap.put("\u54c8\u8fbe\u9633", "hdy");newMap.put("\u54c8\u514b", "hk");newMap.put("\u54c8\u62c9\u6c9f", "hlg");
		newMap.put("\u54c8\u62c9\u82cf", "hls");newMap.put("\u6d77\u62c9\u5c14", "hle");newMap.put("\u8d6b\u5c14\u6d2a\u5f97", "hehd");newMap.put("\u7ea2\u5f66", "hy");
		newMap.put("\u5409\u6587", "jw");newMap.put("\u52a0\u683c\u8fbe\u5947", "jgdq");newMap.put("\u91d1\u6797", "jl");newMap.put("\u52b2\u677e", "js");
		newMap.put("\u5580\u5587\u5176", "klq");newMap.put("\u514b\u4e00\u6cb3", "kyh");newMap.put("\u5e93\u90fd\u5c14", "kde");newMap.put("\u5587\u561b\u5c71", "lms");
		newMap.put("\u5cad\u5317", "lb");newMap.put("\u5cad\u5357", "ln");newMap.put("\u9675\u4e18", "lq");newMap.put("\u80ea\u6ee8", "lb");
		newMap.put("\u6ee1\u5f52", "mg");newMap.put("\u6ee1\u6d32\u91cc", "mzl");newMap.put("\u7164\u7530", "mt");newMap.put("\u514d\u6e21\u6cb3", "mdh");
		newMap.put("\u83ab\u5c14\u9053\u560e", "medg");newMap.put("\u7267\u539f", "my");newMap.put("\u5357\u6728", "nm");newMap.put("\u8bb7\u5c14\u514b\u6c14", "nekq");
		newMap.put("\u725b\u8033\u6cb3", "neh");newMap.put("\u65d7\u5c71", "qs");newMap.put("\u4e09\u9053\u6865", "sdq");newMap.put("\u6c99\u529b", "sl");
		newMap.put("\u5854\u5c14\u6c14", "teq");newMap.put("\u56fe\u91cc\u6cb3", "tlh");newMap.put("\u5b8c\u5de5", "wg");newMap.put("\u5367\u725b\u6cb3", "wnh");
		newMap.put("\u4e4c\u5c14\u65d7\u6c57", "weqh");newMap.put("\u4e4c\u56fa\u8bfa\u5c14", "wgne");newMap.put("\u4e4c\u5170\u4e18", "wlq");newMap.put("\u4e4c\u9c81\u5e03\u94c1", "wlbt");
		newMap.put("\u4e4c\u5974\u5c14", "wne");newMap.put("\u897f\u5cad\u53e3", "xlk");newMap.put("\u5c0f\u9ed1\u5c71", "xhs");newMap.put("\u5c0f\u626c\u6c14", "xyq");
		newMap.put("\u65b0\u5929", "xt");newMap.put("\u65b0\u5e10\u623f", "xzf");newMap.put("\u7259\u514b\u77f3", "yks");newMap.put("\u96c5\u9c81", "yl");
		newMap.put("\u5ca9\u5c71", "ys");newMap.put("\u4f0a\u56fe\u91cc\u6cb3", "ytlh");newMap.put("\u539f\u6797", "yl");newMap.put("\u624e\u8d49\u8bfa\u5c14", "zlne");
		newMap.put("\u624e\u8d49\u8bfa\u5c14\u897f", "zlnex");newMap.put("\u624e\u5170\u5c6f", "zlt");newMap.put("\u624e\u7f57\u6728\u5f97", "zlmd");newMap.put("\u5fe0\u5de5\u5c6f", "zgt");
		newMap.put("\u7d2b\u6c9f", "zg");newMap.put("\u5df4\u5f66\u9ad8\u52d2", "bygl");newMap.put("\u767d\u5f66\u82b1", "byh");newMap.put("\u9ad8\u5bb6\u6751", "gjc");
		newMap.put("\u516c\u5e99\u5b50", "gmz");newMap.put("\u4e34\u6cb3", "lh");newMap.put("\u660e\u5b89", "ma");newMap.put("\u5934\u9053\u6865", "tdg");
		newMap.put("\u4e4c\u62c9\u5c71", "wls");newMap.put("\u4e4c\u62c9\u7279\u524d\u65d7", "wltqq");newMap.put("\u897f\u5c0f\u53ec", "xxz");newMap.put("\u8425\u76d8\u6e7e", "ypw");
		newMap.put("\u963f\u5c14\u5c71", "aes");newMap.put("\u767d\u6d77", "bh");newMap.put("\u767d\u72fc", "bl");newMap.put("\u767d\u97f3\u80e1\u7855", "byhs");
		newMap.put("\u5927\u77f3\u5be8", "dsz");newMap.put("\u5fb7\u4f2f\u65af", "dbs");newMap.put("\u5f52\u6d41\u6cb3", "glh");newMap.put("\u54c8\u8fbe", "hd");
		newMap.put("\u54c8\u65e5\u52aa\u62c9", "hrnl");newMap.put("\u5b81\u5bb6", "nj");newMap.put("\u5410\u5217\u6bdb\u675c", "tlmd");newMap.put("\u4e4c\u5170\u6d69\u7279", "wlht");
		newMap.put("\u767d\u94f6\u54c8\u5c14", "byhe");newMap.put("\u5bdf\u5e72\u7279\u683c", "cgtg");newMap.put("\u695a\u9c81\u56fe", "clt");newMap.put("\u5fb7\u65e5\u65af\u56fe", "drst");
		newMap.put("\u4e8c\u8fde", "el");newMap.put("\u90ed\u5c14\u5954\u6556\u5305", "gebab");newMap.put("\u9f50\u54c8\u65e5\u683c\u56fe", "qhrgt");newMap.put("\u8d5b\u6c57\u5854\u62c9", "shtl");
		newMap.put("\u8d5b\u4e4c\u82cf", "sws");newMap.put("\u6851\u6839\u8fbe\u6765", "sgdl");newMap.put("\u4e4c\u5170\u82b1", "wlh");newMap.put("\u897f\u91cc", "xl");
		newMap.put("\u9521\u6797\u6d69\u7279", "xlht");newMap.put("\u9521\u6797\u547c\u90fd\u560e", "xlhdg");newMap.put("\u6b63\u9576\u767d\u65d7", "zxbq");newMap.put("\u6731\u65e5\u548c", "zrh");
		newMap.put("\u989d\u6d4e\u7eb3", "ejn");newMap.put("\u5cb3\u5bb6\u4e95", "yjj");newMap.put("\u8425\u76d8\u6c34", "yps");newMap.put("\u5e86\u9633\u5c71", "qys");
		newMap.put("\u67f4\u7a9d\u5821", "cwb");newMap.put("\u8fbe\u5742\u57ce", "dbc");newMap.put("\u4e09\u845b\u5e84", "sgz");newMap.put("\u4e4c\u62c9\u6cca", "wlb");
		newMap.put("\u4e4c\u9c81\u6728\u9f50", "wlmq");newMap.put("\u4e4c\u897f", "wx");newMap.put("\u76d0\u6e56", "yh");newMap.put("\u514b\u62c9\u739b\u4f9d", "klmy");
		newMap.put("\u4e94\u4e94", "ww");newMap.put("\u7164\u7a91\u6c9f", "myg");newMap.put("\u4e03\u6cc9\u6e56", "qqh");newMap.put("\u912f\u5584", "ss");
		newMap.put("\u5410\u9c81\u756a", "tlf");newMap.put("\u6258\u514b\u900a", "tkx");newMap.put("\u9c7c\u513f\u6c9f", "yeg");newMap.put("\u54c8\u5bc6", "hm");
		newMap.put("\u7ea2\u5149", "hg");newMap.put("\u7ea2\u65d7\u6751", "hqc");newMap.put("\u706b\u77f3\u6cc9", "hsq");newMap.put("\u4e86\u58a9", "ld");
		newMap.put("\u67f3\u6811\u6cc9", "lsq");newMap.put("\u5341\u4e09\u95f4\u623f", "ssjf");newMap.put("\u601d\u751c", "st");newMap.put("\u5929\u6e56", "th");
		newMap.put("\u5934\u5821", "tb");newMap.put("\u5c3e\u4e9a", "wy");newMap.put("\u96c5\u5b50\u6cc9", "yzq");newMap.put("\u70df\u58a9", "yd");
		newMap.put("\u77f3\u6cb3\u5b50", "shz");newMap.put("\u963f\u62c9\u5c71\u53e3", "alsk");newMap.put("\u535a\u4e50", "bl");newMap.put("\u7cbe\u6cb3", "jh");
		newMap.put("\u7cbe\u6cb3\u5357", "jhn");newMap.put("\u8611\u83c7\u6ee9", "mgt");newMap.put("\u6258\u6258", "tt");newMap.put("\u671b\u5e03", "wb");
		newMap.put("\u516b\u68f5\u6811", "bks");newMap.put("\u56fd\u5149", "gg");newMap.put("\u548c\u9759", "hj");newMap.put("\u8f6e\u53f0", "lt");
		newMap.put("\u7109\u8006", "yq");newMap.put("\u963f\u514b\u82cf", "aks");newMap.put("\u91d1\u94f6\u5ddd", "jyc");newMap.put("\u67ef\u576a", "kp");
		newMap.put("\u5e93\u8f66", "kc");newMap.put("\u65b0\u548c", "xh");newMap.put("\u963f\u514b\u9676", "akt");newMap.put("\u963f\u56fe\u4ec0", "ats");
		newMap.put("\u5df4\u695a", "bc");newMap.put("\u5580\u4ec0", "ks");newMap.put("\u758f\u52d2", "sl");newMap.put("\u53f6\u57ce", "yc");
		newMap.put("\u82f1\u5409\u6c99", "yjs");newMap.put("\u6cfd\u666e", "zp");newMap.put("\u548c\u7530", "ht");newMap.put("\u76ae\u5c71", "ps");
		newMap.put("\u5e03\u5217\u5f00", "blk");newMap.put("\u594e\u5c6f", "kt");newMap.put("\u5c3c\u52d2\u514b", "nlk");newMap.put("\u4f0a\u5b81", "yn");
		newMap.put("\u4f0a\u5b81\u4e1c", "ynd");newMap.put("\u548c\u4ec0\u6258\u6d1b\u76d6", "hstlg");newMap.put("\u6c99\u6e7e\u53bf", "swx");newMap.put("\u5317\u5c6f\u9547", "btz");
		newMap.put("\u798f\u6d77", "fh");newMap.put("\u9648\u76f8\u5c6f", "cxt");newMap.put("\u5927\u6210", "dc");newMap.put("\u5927\u7ea2\u65d7", "dhq");
		newMap.put("\u5b64\u5bb6\u5b50", "gjz");newMap.put("\u7687\u59d1\u5c6f", "hgt");newMap.put("\u6797\u76db\u5821", "lsp");newMap.put("\u8fbd\u4e2d", "lz");
		newMap.put("\u6c11\u5bb6", "mj");newMap.put("\u9a6c\u4e09\u5bb6", "msj");newMap.put("\u82cf\u5317", "sb");newMap.put("\u82cf\u5bb6\u5c6f", "sjt");
		newMap.put("\u6df1\u4e95\u5b50", "sjz");newMap.put("\u9996\u5c71", "ss");newMap.put("\u6c88\u9633", "ss");newMap.put("\u6c88\u9633\u5317", "ssb");
		newMap.put("\u6c88\u9633\u4e1c", "ssd");newMap.put("\u6c88\u9633\u897f", "ssx");newMap.put("\u5434\u5bb6\u5c6f", "wjt");newMap.put("\u4e94\u4e09", "ws");
		newMap.put("\u65b0\u5bd2\u5cad", "xhl");newMap.put("\u65b0\u6c11", "xm");newMap.put("\u5174\u9686\u5e97", "xld");newMap.put("\u59da\u5343\u6237\u5c6f", "yqht");
		newMap.put("\u6986\u6811\u53f0", "yst");newMap.put("\u53c9\u8f66\u5382", "ccc");newMap.put("\u957f\u5cad\u5b50", "clz");newMap.put("\u57ce\u5b50\u5766", "czt");
		newMap.put("\u5927\u8fde", "dl");newMap.put("\u767b\u6c99\u6cb3", "dsh");newMap.put("\u5927\u90d1", "dz");newMap.put("\u5e7f\u5b81\u5bfa", "gns");
		newMap.put("\u9ad8\u9633\u9547", "gyz");newMap.put("\u9769\u9547\u5821", "gzp");newMap.put("\u5939\u5fc3\u5b50", "jxz");newMap.put("\u91d1\u5dde", "jz");
		newMap.put("\u5218\u5bb6\u6751", "ljc");newMap.put("\u4eae\u7532\u5e97", "ljd");newMap.put("\u65c5\u987a", "ls");newMap.put("\u9f99\u5934", "lt");
		newMap.put("\u660e\u9633", "my");newMap.put("\u5357\u5173\u5cad", "ngl");newMap.put("\u76ae\u53e3", "pk");newMap.put("\u666e\u5170\u5e97", "pld");
		// Its first key was already put just above with the same code ngl, so this put leaves the
		// map as it was.
		newMap.put("\u5357\u5173\u5cad", "ngl");newMap.put("\u6c99\u6cb3\u53e3", "shk");newMap.put("\u677e\u6811", "ss");newMap.put("\u4e09\u5341\u91cc\u5821", "sslp");
		newMap.put("\u74e6\u623f\u5e97", "wfd");newMap.put("\u5468\u6c34\u5b50", "zsz");newMap.put("\u590f\u5bb6\u6cb3", "xjh");newMap.put("\u674f\u6811\u5c6f", "xst");
		newMap.put("\u8bb8\u5bb6\u5c6f", "xjt");newMap.put("\u8425\u57ce\u5b50", "ycz");newMap.put("\u5e84\u6cb3", "zh");newMap.put("\u978d\u5c71", "as");
		newMap.put("\u6d77\u57ce", "hc");newMap.put("\u7075\u5c71", "ls");newMap.put("\u725b\u5e84", "nz");newMap.put("\u53f0\u5b89", "ta");newMap.put("\u897f\u67f3", "xl");
		newMap.put("\u8349\u5e02", "cs");newMap.put("\u82cd\u77f3", "cs");newMap.put("\u5927\u5b98\u5c6f", "dgt");newMap.put("\u629a\u987a", "fs");
		newMap.put("\u629a\u987a\u5317", "fsb");newMap.put("\u96f7\u950b\u8def", "lfl");newMap.put("\u674e\u77f3\u5be8", "lsz");newMap.put("\u5357\u53e3\u524d", "nkq");
		newMap.put("\u5357\u6742\u6728", "nzm");newMap.put("\u74e2\u513f\u5c6f", "pet");newMap.put("\u6e05\u539f", "qy");newMap.put("\u82f1\u989d\u95e8", "yem");newMap.put("\u7ae0\u515a", "zd");
		newMap.put("\u672c\u6eaa", "bx");newMap.put("\u5317\u53f0", "bt");newMap.put("\u8349\u6cb3\u53e3", "chk");newMap.put("\u8fde\u5c71\u5173", "lsg");
		newMap.put("\u5357\u82ac", "nf");newMap.put("\u725b\u5fc3\u53f0", "nxt");newMap.put("\u504f\u5cad", "pl");newMap.put("\u7941\u5bb6\u5821", "qjp");
		newMap.put("\u77f3\u6865\u5b50", "sqz");newMap.put("\u677e\u6811\u53f0", "sst");newMap.put("\u7530\u5e08\u4ed8", "tsf");newMap.put("\u5a01\u5b81", "wn");
		// The same key with the same code wqs is put twice on this line; the second put changes
		// nothing.
		newMap.put("\u6e29\u6cc9\u5bfa", "wqs");newMap.put("\u6b6a\u5934\u5c71", "wts");newMap.put("\u6e29\u6cc9\u5bfa", "wqs");newMap.put("\u4e0b\u9a6c\u5858", "xmt");
		newMap.put("\u5c0f\u5e02", "xs");newMap.put("\u8fb9\u6c9f", "bg");newMap.put("\u957f\u7538", "cd");newMap.put("\u957f\u8679", "ch");
		newMap.put("\u4e39\u4e1c", "dd");newMap.put("\u5927\u5821", "db");newMap.put("\u51e4\u51f0\u57ce", "fhc");newMap.put("\u5b98\u5bb6", "gj");
		newMap.put("\u704c\u6c34", "gs");newMap.put("\u86e4\u87c6\u5858", "hmt");newMap.put("\u9e21\u51a0\u5c71", "jgs");newMap.put("\u91d1\u5751", "jk");
		newMap.put("\u91d1\u5c71\u6e7e", "jsw");newMap.put("\u5bbd\u7538", "kd");newMap.put("\u5b54\u5bb6\u6c9f", "kjg");newMap.put("\u5218\u5bb6\u6cb3", "ljh");
		newMap.put("\u6797\u5bb6\u53f0", "ljt");newMap.put("\u9f99\u722a\u6c9f", "lzg");newMap.put("\u5e99\u9633", "my");newMap.put("\u77f3\u57ce", "sc");
		newMap.put("\u5766\u7538", "td");newMap.put("\u94c1\u4f5b\u5bfa", "tfs");newMap.put("\u4f5f\u5bb6", "tj");newMap.put("\u5929\u6865", "tq");
		newMap.put("\u6c64\u5c71\u57ce", "tsc");newMap.put("\u901a\u8fdc\u5821", "typ");newMap.put("\u4e94\u9f99\u80cc", "wlb");newMap.put("\u4e00\u9762\u5c71", "yms");
		newMap.put("\u6c38\u7538", "yd");newMap.put("\u4e2d\u5174", "zx");newMap.put("\u516b\u89d2\u53f0", "bjt");newMap.put("\u5927\u864e\u5c71", "dhs");
		newMap.put("\u6c9f\u5e2e\u5b50", "gbz");newMap.put("\u9ad8\u5c71\u5b50", "gsz");newMap.put("\u4f55\u4e09\u5bb6", "hsj");newMap.put("\u91d1\u5382\u5821", "jap");
		newMap.put("\u9526\u5dde", "jz");newMap.put("\u9526\u5dde\u5357", "jzn");newMap.put("\u51cc\u6d77", "lh");newMap.put("\u52b1\u5bb6", "lj");
		newMap.put("\u5973\u513f\u6cb3", "neh");newMap.put("\u4e03\u91cc\u6cb3", "qlh");newMap.put("\u7ed5\u9633\u6cb3", "ryh");newMap.put("\u6843\u56ed", "ty");
		newMap.put("\u5c0f\u4e1c", "xd");newMap.put("\u65b0\u7acb\u5c6f", "xlt");newMap.put("\u4e49\u53bf", "yx");newMap.put("\u5468\u5bb6\u5c6f", "zjt");
		newMap.put("\u5b89\u5e73", "ap");newMap.put("\u5927\u77f3\u6865", "dsq");newMap.put("\u76d6\u5dde", "gz");newMap.put("\u8001\u8fb9", "lb");
		newMap.put("\u718a\u5cb3\u57ce", "xyc");newMap.put("\u8425\u53e3", "yk");newMap.put("\u963f\u5c14\u4e61", "aex");newMap.put("\u963f\u91d1", "aj");
		newMap.put("\u5927\u5df4", "db");newMap.put("\u961c\u65b0", "fx");newMap.put("\u6ce1\u5b50", "pz");newMap.put("\u6e05\u6cb3\u95e8", "qhm");
		newMap.put("\u5341\u5bb6\u5b50", "sjz");newMap.put("\u65b0\u90b1", "xq");newMap.put("\u7ae0\u53e4\u53f0", "zgt");newMap.put("\u5f70\u6b66", "zw");
		newMap.put("\u706f\u5854", "dt");newMap.put("\u5bd2\u5cad", "hl");newMap.put("\u8fbd\u9633", "ly");newMap.put("\u5f20\u53f0\u5b50", "ztz");
		newMap.put("\u6e24\u6d77", "bh");newMap.put("\u76d8\u9526", "pj");newMap.put("\u76d8\u9526\u5317", "pjb");newMap.put("\u65b0\u5f00", "xk");
		newMap.put("\u660c\u56fe", "ct");newMap.put("\u5f00\u539f", "ky");newMap.put("\u4efb\u5bb6\u5e97", "rjd");newMap.put("\u4e09\u6c5f\u53e3", "sjk");
		newMap.put("\u94c1\u5cad", "tl");newMap.put("\u5317\u78f4", "bd");newMap.put("\u5317\u7968\u5357", "bpn");newMap.put("\u671d\u9633", "cy");
		newMap.put("\u5200\u5c14\u767b", "ded");newMap.put("\u4e1c\u6c9f\u95e8", "dgm");newMap.put("\u5927\u5e73\u623f", "dpf");newMap.put("\u4e1c\u8425\u5b50", "dyz");
		newMap.put("\u5927\u8425\u5b50", "dyz");newMap.put("\u516c\u8425\u5b50", "gyz");newMap.put("\u7ea2\u77f3", "hs");newMap.put("\u6cb3\u6c64\u6c9f", "htg");
		newMap.put("\u4faf\u6756\u5b50", "hzz");newMap.put("\u91d1\u6756\u5b50", "jzz");newMap.put("\u51cc\u6e90", "ly");newMap.put("\u51cc\u6e90\u4e1c", "lyd");
		newMap.put("\u80fd\u5bb6", "nj");newMap.put("\u5357\u6c64", "nt");newMap.put("\u5357\u6d3c", "nw");newMap.put("\u56db\u9053\u6c9f", "sdg");
		newMap.put("\u6c99\u6d77", "sh");newMap.put("\u77f3\u8111", "sn");newMap.put("\u6c34\u6cc9", "sq");newMap.put("\u4e0a\u56ed", "sy");
		newMap.put("\u7530\u5bb6\u6c9f", "tjg");newMap.put("\u9b4f\u6756\u5b50", "wzz");newMap.put("\u5ba3\u5bb6\u6c9f", "xjg");newMap.put("\u53f6\u67cf\u5bff", "ybs");
		newMap.put("\u4e32\u5b50\u6c9f", "czg");newMap.put("\u5927\u5f90\u5c6f", "dxt");newMap.put("\u4e1c\u8f9b\u5e84", "dxz");newMap.put("\u90ed\u5bb6\u5c6f", "gjt");
		newMap.put("\u9ad8\u6865\u9547", "gqz");newMap.put("\u9e3d\u5b50\u6d1e", "gzd");newMap.put("\u9ec4\u7532\u5c6f", "hjt");newMap.put("\u846b\u82a6\u5c9b", "hld");
		newMap.put("\u846b\u82a6\u5c9b\u5317", "hldb");newMap.put("\u5efa\u5317", "jb");newMap.put("\u5efa\u660c", "jc");newMap.put("\u67f3\u6811\u5c6f", "ljt");
		newMap.put("\u5218\u5c6f", "lt");newMap.put("\u5357\u7968", "np");newMap.put("\u5357\u6865", "nq");newMap.put("\u56db\u5bb6\u5b50", "sjz");
		newMap.put("\u7ee5\u4e2d", "sz");newMap.put("\u7ee5\u4e2d\u5317", "szb");newMap.put("\u5854\u5c71", "ts");newMap.put("\u5174\u57ce", "xc");
		newMap.put("\u6768\u5bb6\u5e97", "yjd");newMap.put("\u6768\u6811\u6e7e", "ysw");newMap.put("\u6768\u6756\u5b50", "yzz");newMap.put("\u949f\u6756\u5b50", "zzz");
		newMap.put("\u957f\u6625", "cc");newMap.put("\u957f\u6625\u5357", "ccn");newMap.put("\u8fbe\u5bb6\u6c9f", "djg");newMap.put("\u5927\u5c6f", "dt");
		newMap.put("\u5fb7\u60e0", "dh");newMap.put("\u54c8\u62c9\u6d77", "hlh");newMap.put("\u4e5d\u53f0", "jt");newMap.put("\u5f00\u5b89", "ka");
		newMap.put("\u5170\u5bb6", "lj");newMap.put("\u5218\u5bb6\u5e97", "ljd");newMap.put("\u9f99\u5609", "lj");newMap.put("\u7c73\u6c99\u5b50", "msz");
		newMap.put("\u519c\u5b89", "na");newMap.put("\u571f\u4eec\u5cad", "tml");newMap.put("\u6c83\u76ae", "wp");newMap.put("\u4e94\u68f5\u6811", "wks");
		newMap.put("\u5c0f\u5408\u9686", "xhl");newMap.put("\u5174\u9686\u5c71", "xls");newMap.put("\u4e00\u95f4\u5821", "yjp");newMap.put("\u8425\u57ce", "yc");
		newMap.put("\u767d\u77f3\u5c71", "bss");newMap.put("\u5927\u53e3\u94a6", "dkq");newMap.put("\u4e1c\u5bcc", "df");newMap.put("\u6866\u76ae\u5382", "hpc");
		newMap.put("\u9ec4\u677e\u7538", "hsd");newMap.put("\u5409\u6797", "jl");newMap.put("\u5409\u8212", "js");newMap.put("\u86df\u6cb3", "jh");
		newMap.put("\u53e3\u524d", "kq");newMap.put("\u8001\u7237\u5cad", "lyl");newMap.put("\u78d0\u77f3", "ps");newMap.put("\u5e73\u5b89", "pa");
		newMap.put("\u68cb\u76d8", "qp");newMap.put("\u8212\u5170", "sl");newMap.put("\u53cc\u6cb3\u9547", "shz");newMap.put("\u5929\u5c97", "tg");
		newMap.put("\u4e9a\u590d", "yf");newMap.put("\u70df\u7b52\u5c71", "yts");newMap.put("\u6c38\u5b81", "yn");newMap.put("\u5de6\u5bb6", "zj");
		newMap.put("\u8303\u5bb6\u5c6f", "fjt");newMap.put("\u516c\u4e3b\u5cad", "gzl");newMap.put("\u90ed\u5bb6\u5e97", "gjd");newMap.put("\u77f3\u5cad", "sl");
		newMap.put("\u56db\u5e73", "sp");newMap.put("\u9676\u5bb6\u5c6f", "tjt");newMap.put("\u90d1\u5bb6\u5c6f", "zjt");newMap.put("\u4e1c\u4e30", "df");
		newMap.put("\u8fbd\u6e90", "ly");newMap.put("\u671d\u9633\u9547", "cyz");newMap.put("\u4e1c\u901a\u5316", "dth");newMap.put("\u679c\u677e", "gs");
		newMap.put("\u6d77\u9f99", "hl");newMap.put("\u9ec4\u67cf", "hb");newMap.put("\u96c6\u5b89", "ja");newMap.put("\u8001\u5cad", "ll");
		newMap.put("\u67f3\u6cb3", "lh");newMap.put("\u6885\u6cb3\u53e3", "mhk");newMap.put("\u4e09\u6e90\u6d66", "syp");newMap.put("\u5c71\u57ce\u9547", "scz");
		newMap.put("\u77f3\u6e56", "sh");newMap.put("\u53cc\u5b89\u5c6f", "sat");newMap.put("\u6c34\u6d1e", "sd");newMap.put("\u94c1\u5382", "tc");
		newMap.put("\u901a\u5316", "th");newMap.put("\u9a7c\u8170\u5cad", "tyl");newMap.put("\u4e94\u9053\u6c9f", "wdg");newMap.put("\u897f\u9633\u5c94", "xyc");
		newMap.put("\u8c22\u5bb6", "xj");newMap.put("\u9e2d\u56ed", "yy");newMap.put("\u9633\u5c94", "yc");newMap.put("\u767d\u5c71", "bs");
		newMap.put("\u5927\u4e1c", "dd");newMap.put("\u9053\u6e05", "dq");newMap.put("\u82b1\u5c71", "hs");newMap.put("\u6c5f\u6e90", "jy");
		newMap.put("\u782c\u5b50\u6cb3", "czh");newMap.put("\u8001\u8425", "ly");newMap.put("\u6797\u5b50\u5934", "lzt");newMap.put("\u4e34\u6c5f", "lj");
		newMap.put("\u9732\u6c34\u6cb3", "lsh");newMap.put("\u6cc9\u9633", "qy");newMap.put("\u4e09\u961f", "sd");newMap.put("\u77f3\u4eba", "sr");
		newMap.put("\u677e\u6c5f\u6cb3", "sjh");newMap.put("\u6e7e\u6c9f", "wg");newMap.put("\u4ed9\u4eba\u6865", "xrq");newMap.put("\u5c0f\u5c71", "xs");
		newMap.put("\u9065\u6797", "yl");newMap.put("\u548b\u5b50", "zz");newMap.put("\u8521\u5bb6\u6c9f", "cjg");newMap.put("\u957f\u5c71\u5c6f", "cst");
		newMap.put("\u6276\u4f59", "fy");newMap.put("\u5de5\u519c\u6e56", "gnh");newMap.put("\u5b98\u5b57\u4e95", "gzj");newMap.put("\u5de8\u5b9d", "jb");
		newMap.put("\u5361\u4f26", "kl");newMap.put("\u4e7e\u5b89", "qa");newMap.put("\u5e86\u4e30", "qf");newMap.put("\u677e\u539f", "sy");
		newMap.put("\u592a\u5e73\u5ddd", "tpc");newMap.put("\u9676\u8d56\u662d", "tlz");newMap.put("\u738b\u5e9c", "wf");newMap.put("\u5b89\u5e7f", "ag");
		newMap.put("\u767d\u57ce", "bc");newMap.put("\u5927\u5b89\u5317", "dab");newMap.put("\u5230\u4fdd", "db");newMap.put("\u6d77\u5768\u5b50", "htz");
		newMap.put("\u9ed1\u5c71", "hs");newMap.put("\u5f00\u901a", "kt");newMap.put("\u4e24\u5bb6", "lj");newMap.put("\u5e73\u53f0", "pt");
		newMap.put("\u6d2e\u5357", "cn");newMap.put("\u9547\u8d49", "zb");newMap.put("\u5b89\u56fe", "at");newMap.put("\u516b\u5bb6\u5b50", "bjz");
		newMap.put("\u767d\u6cb3", "bh");newMap.put("\u671d\u9633\u5ddd", "cyc");newMap.put("\u6625\u9633", "cy");newMap.put("\u5927\u77f3\u5934", "dst");
		newMap.put("\u5927\u5174\u6c9f", "dxg");newMap.put("\u6566\u5316", "dh");newMap.put("\u548c\u9f99", "hl");newMap.put("\u8352\u6c9f", "hg");
		newMap.put("\u9ec4\u6ce5\u6cb3", "hnh");newMap.put("\u706b\u70ac\u6c9f", "hjg");newMap.put("\u5efa\u8bbe", "js");newMap.put("\u9f99\u4e95", "lj");
		newMap.put("\u5e99\u5cad", "ml");newMap.put("\u9752\u6c9f\u5b50", "qgz");newMap.put("\u5929\u6865\u5cad", "tql");newMap.put("\u56fe\u4eec", "tm");
		newMap.put("\u6c6a\u6e05", "wq");newMap.put("\u82c7\u5b50\u6c9f", "wzg");newMap.put("\u5ef6\u5409", "yj");newMap.put("\u963f\u57ce", "ac");
		newMap.put("\u5b89\u5bb6", "aj");newMap.put("\u767d\u594e\u5821", "bkp");newMap.put("\u80cc\u836b\u6cb3", "byh");newMap.put("\u6ee8\u6c5f", "bj");
		newMap.put("\u6210\u9ad8\u5b50", "cgz");newMap.put("\u4e1c\u95e8", "dm");newMap.put("\u5bf9\u9752\u5c71", "dqs");newMap.put("\u54c8\u5c14\u6ee8", "heb");
		newMap.put("\u54c8\u5c14\u6ee8\u4e1c", "hebd");newMap.put("\u547c\u5170", "hl");newMap.put("\u5f00\u9053", "kd");newMap.put("\u5eb7\u91d1\u4e95", "kjj");
		newMap.put("\u62c9\u6797", "ll");newMap.put("\u5170\u68f1", "ll");newMap.put("\u52b3\u52a8\u5c6f", "ldt");newMap.put("\u5e3d\u513f\u5c71", "mes");
		newMap.put("\u5e99\u53f0\u5b50", "mtz");newMap.put("\u725b\u5bb6", "nj");newMap.put("\u5e73\u623f", "pf");newMap.put("\u5e73\u5c71", "ps");
		newMap.put("\u53cc\u57ce\u5821", "scp");newMap.put("\u5c71\u6cb3\u5c6f", "sht");newMap.put("\u6c88\u5bb6", "sj");newMap.put("\u5b59\u5bb6", "sj");
		newMap.put("\u77f3\u4eba\u57ce", "src");newMap.put("\u5c1a\u5fd7", "sz");newMap.put("\u4e94\u5e38", "wc");newMap.put("\u738b\u5c97", "wg");
		newMap.put("\u82c7\u6cb3", "wh");newMap.put("\u4e07\u4e50", "wl");newMap.put("\u738b\u5146\u5c6f", "wzt");newMap.put("\u9999\u574a", "xf");
		newMap.put("\u5f90\u5bb6", "xj");newMap.put("\u5c0f\u5cad", "xl");newMap.put("\u5174\u9686\u9547", "xlz");newMap.put("\u65b0\u9999\u574a", "xxf");
		newMap.put("\u4e9a\u5e03\u529b", "ybl");newMap.put("\u4e9a\u5e03\u529b\u5357", "ybln");newMap.put("\u4e00\u9762\u5761", "ymp");newMap.put("\u7389\u6cc9", "yq");
		newMap.put("\u5468\u5bb6", "zj");newMap.put("\u6602\u6602\u6eaa", "aax");newMap.put("\u516b\u65b9", "bf");newMap.put("\u5317\u5b89", "ba");
		newMap.put("\u4e8c\u9053\u6e7e", "edw");newMap.put("\u51af\u5c6f", "ft");newMap.put("\u5bcc\u62c9\u5c14\u57fa", "flej");newMap.put("\u5bcc\u88d5", "fy");
		newMap.put("\u9ad8\u5bb6", "gj");newMap.put("\u9ad8\u5934", "gt");newMap.put("\u5149\u660e", "gm");newMap.put("\u54c8\u5ddd", "hc");
		newMap.put("\u9ed1\u5c97", "hg");newMap.put("\u7ea2\u65d7\u8425", "hqy");newMap.put("\u864e\u5c14\u864e\u62c9", "hehl");newMap.put("\u6c5f\u6865", "jq");
		newMap.put("\u514b\u4e1c", "kd");newMap.put("\u514b\u5c71", "ks");newMap.put("\u62c9\u54c8", "lh");newMap.put("\u9c81\u6cb3", "lh");
		newMap.put("\u8bb7\u6cb3", "nh");newMap.put("\u5ae9\u6c5f", "nj");newMap.put("\u78be\u5b50\u5c71", "nzs");newMap.put("\u5e73\u6d0b", "py");
		newMap.put("\u9f50\u9f50\u54c8\u5c14", "qqhe");newMap.put("\u4e09\u95f4\u623f", "sjf");newMap.put("\u6c64\u6c60", "tc");newMap.put("\u5854\u54c8", "th");
		newMap.put("\u6cf0\u6765", "tl");newMap.put("\u4e94\u5bb6", "wj");newMap.put("\u4f9d\u5b89", "ya");newMap.put("\u7389\u6811\u5c6f", "yst");
		newMap.put("\u7231\u6cb3", "ah");newMap.put("\u71ac\u5934", "at");newMap.put("\u516b\u9762\u901a", "bmt");newMap.put("\u5b9d\u6797", "bl");
		newMap.put("\u5317\u6797", "bl");newMap.put("\u67f4\u6cb3", "ch");newMap.put("\u957f\u6c40\u9547", "ctz");newMap.put("\u695a\u5c71", "cs");
		newMap.put("\u5927\u89c2\u5cad", "dgl");newMap.put("\u4ee3\u9a6c\u6c9f", "dmg");newMap.put("\u4e1c\u4eac\u57ce", "djc");newMap.put("\u6597\u6c9f\u5b50", "dgz");
		newMap.put("\u53e4\u57ce", "gc");newMap.put("\u6d77\u6d6a", "hl");newMap.put("\u6d77\u6797", "hl");newMap.put("\u6a2a\u9053\u6cb3\u5b50", "hdhz");
		newMap.put("\u7ea2\u623f\u5b50", "hfz");newMap.put("\u5361\u8def\u5c6f", "klt");newMap.put("\u594e\u5c71", "ks");newMap.put("\u62c9\u53e4", "lg");
		newMap.put("\u5170\u5c97", "lg");newMap.put("\u6797\u53e3", "lk");newMap.put("\u7261\u4e39\u6c5f", "mdj");newMap.put("\u78e8\u5200\u77f3", "mds");
		newMap.put("\u7a46\u68f1", "ml");newMap.put("\u9a6c\u83b2\u6cb3", "mlh");newMap.put("\u9a6c\u6865\u6cb3", "mqh");newMap.put("\u5b81\u5b89", "an");
		newMap.put("\u9752\u5cad\u5b50", "qlz");newMap.put("\u7ee5\u82ac\u6cb3", "sfh");newMap.put("\u5c71\u5e02", "ss");newMap.put("\u7ee5\u897f", "sx");
		newMap.put("\u592a\u5cad", "tl");newMap.put("\u6e29\u6625", "wc");newMap.put("\u4e94\u6797", "wl");newMap.put("\u4e0b\u57ce\u5b50\u5f20", "xcz");
		newMap.put("\u4f0a\u6797", "yl");newMap.put("\u6768\u6728", "ym");newMap.put("\u6731\u5bb6\u6c9f", "zjg");newMap.put("\u6cbb\u5c71", "zs");
		newMap.put("\u957f\u53d1\u5c6f", "cft");newMap.put("\u4e1c\u6d77", "dh");newMap.put("\u4e1c\u4f73\u6728\u65af", "djms");newMap.put("\u5bcc\u9526", "fj");
		newMap.put("\u9e64\u7acb", "hl");newMap.put("\u4f73\u6728\u65af", "jms");newMap.put("\u5efa\u4e09\u6c5f", "jsj");newMap.put("\u83b2\u6c5f\u53e3", "ljk");
		newMap.put("\u5b5f\u5bb6\u5c97", "mjg");newMap.put("\u524d\u8fdb\u9547", "qjz");newMap.put("\u7533\u5bb6\u5e97", "sjd");newMap.put("\u53cc\u9f99\u5c71", "sls");
		newMap.put("\u56db\u9a6c\u67b6", "smj");newMap.put("\u6c64\u539f", "ty");newMap.put("\u671b\u6c5f", "wj");newMap.put("\u9999\u5170", "xl");
		newMap.put("\u5411\u9633\u5ddd", "xyc");newMap.put("\u516b\u6751", "bc");newMap.put("\u5927\u5e86", "dq");newMap.put("\u72ec\u7acb\u5c6f", "dlt");
		newMap.put("\u5587\u561b\u7538", "lmd");newMap.put("\u6797\u6e90", "ly");newMap.put("\u6cf0\u5eb7", "tk");newMap.put("\u592a\u9633\u5347", "tys");
		newMap.put("\u5367\u91cc\u5c6f", "wlt");newMap.put("\u65b0\u534e\u5c6f", "xht");newMap.put("\u5174\u65e0", "xw");newMap.put("\u65b0\u8087", "xz");
		newMap.put("\u94f6\u6d6a", "yl");newMap.put("\u58ee\u5fd7", "zz");newMap.put("\u6ef4\u9053", "dd");newMap.put("\u9ed1\u53f0", "ht");
		newMap.put("\u9e21\u4e1c", "jd");newMap.put("\u9e21\u897f", "jx");newMap.put("\u51ef\u5317", "kb");newMap.put("\u5170\u5cad", "ll");
		newMap.put("\u8fde\u73e0\u5c71", "lzs");newMap.put("\u9ebb\u5c71", "ms");newMap.put("\u5bc6\u5c71", "ms");newMap.put("\u5bc6\u5c71\u897f", "msx");
		newMap.put("\u88f4\u5fb7", "pd");newMap.put("\u9752\u9f99", "ql");newMap.put("\u9752\u5c71", "qs");newMap.put("\u536b\u661f", "wx");
		newMap.put("\u8fce\u6625", "yc");newMap.put("\u6768\u5c97", "yg");newMap.put("\u7b14\u67b6\u5c71", "bjs");newMap.put("\u4e30\u4e50\u9547", "flz");
		newMap.put("\u53cc\u9e2d\u5c71", "sys");newMap.put("\u7ea2\u5174\u9686", "hxl");newMap.put("\u4e5d\u8425", "jy");newMap.put("\u77f3\u957f", "sc");
		// Its second put repeats a key from the line above with the same code sys, so the map
		// keeps one entry for it.
		newMap.put("\u56db\u65b9\u53f0", "sft");newMap.put("\u53cc\u9e2d\u5c71", "sys");newMap.put("\u592a\u5e73\u9547", "tpz");newMap.put("\u65b0\u53cb\u8c0a", "xyy");
		newMap.put("\u6668\u660e", "cm");newMap.put("\u521b\u4e1a\u6751", "cyc");newMap.put("\u5e26\u5cad", "dl");newMap.put("\u6d69\u826f\u6cb3", "hlh");
		newMap.put("\u7ea2\u5c71", "hs");newMap.put("\u7ea2\u661f", "hx");newMap.put("\u754c\u5c71", "js");newMap.put("\u91d1\u5c71\u5c6f", "jst");
		// The key with code sc at the end of this line was already put a few lines above with the
		// same code, so this put changes nothing.
		newMap.put("\u6717\u4e61", "lx");newMap.put("\u7f8e\u6eaa", "mx");newMap.put("\u5357\u5c94", "nc");newMap.put("\u77f3\u957f", "sc");
		newMap.put("\u53cc\u4e30", "sf");newMap.put("\u5723\u6d6a", "sl");newMap.put("\u677e\u9752", "sq");newMap.put("\u795e\u6811", "ss");
		newMap.put("\u53cc\u5b50\u6cb3", "szh");newMap.put("\u94c1\u529b", "tl");newMap.put("\u82d4\u9752", "tq");newMap.put("\u6843\u5c71", "ts");
		newMap.put("\u6c64\u65fa\u6cb3", "twh");newMap.put("\u5a01\u5cad", "wl");newMap.put("\u4e94\u8425", "wy");newMap.put("\u738b\u6768", "wy");
		newMap.put("\u4e4c\u4f0a\u5cad", "wyl");newMap.put("\u5c0f\u767d", "xb");newMap.put("\u65b0\u9752", "xq");newMap.put("\u4f0a\u6625", "yc");
		newMap.put("\u53cb\u597d", "yh");newMap.put("\u52c3\u5229", "bl");newMap.put("\u5927\u897f", "dx");newMap.put("\u4e1c\u65b9\u7ea2", "dfh");
		newMap.put("\u4f5b\u5cad", "fl");newMap.put("\u4e03\u53f0\u6cb3", "qth");newMap.put("\u901a\u5929\u5c6f", "ttt");newMap.put("\u502d\u80af", "wk");
		newMap.put("\u674f\u6811", "xs");newMap.put("\u5b9d\u6cc9\u5cad", "bql");newMap.put("\u9e64\u5317", "hb");newMap.put("\u9e64\u5c97", "hg");
		newMap.put("\u5cfb\u5fb7", "jd");newMap.put("\u65b0\u534e", "xh");newMap.put("\u8fb0\u6e05", "cq");newMap.put("\u4e8c\u4e95", "ej");
		newMap.put("\u4e8c\u9f99\u5c71\u5c6f", "elst");newMap.put("\u798f\u5b89", "fa");newMap.put("\u9e64\u5c71", "hs");newMap.put("\u9ed1\u6cb3", "hh");
		newMap.put("\u4e5d\u4e09", "js");newMap.put("\u9f99\u9547", "lz");newMap.put("\u5b59\u5434", "sw");newMap.put("\u901a\u5317", "tb");
		// The code wdlczh is six letters; a search has to type them from the first letter, so wdl
		// matches it and dlczh does not, because only the start of each code is compared.
		newMap.put("\u4e94\u5927\u8fde\u6c60\u6cbe\u6cb3", "wdlczh");newMap.put("\u4e07\u53d1\u5c6f", "wft");newMap.put("\u65b0\u9ad8\u5cf0", "xgf");newMap.put("\u897f\u5c97\u5b50", "xgz");
		newMap.put("\u8944\u6cb3", "xh");newMap.put("\u6768\u5bb6", "yj");newMap.put("\u8d75\u5149", "zg");newMap.put("\u5b89\u8fbe", "ad");
		newMap.put("\u534a\u622a\u6cb3", "bjh");newMap.put("\u4e1c\u8fb9\u4e95", "dbj");newMap.put("\u9ad8\u8001", "gl");newMap.put("\u6d77\u4f26\u6d77\u5317", "hlhb");
		newMap.put("\u59dc\u5bb6", "jj");newMap.put("\u91cc\u6728\u5e97", "lmd");newMap.put("\u9f99\u8239", "lc");newMap.put("\u5e86\u5b89", "aq");
		newMap.put("\u79e6\u5bb6", "qj");newMap.put("\u5168\u80dc", "qs");newMap.put("\u7ee5\u5316", "sh");newMap.put("\u7ee5\u68f1", "sl");
		// A code can be a single letter, as s here: a key longer than one letter fails the length
		// test in getMatchStationList before any comparison, so only a search for exactly s finds
		// this name, and that search also returns every code starting with s.
		newMap.put("\u5b8b", "s");newMap.put("\u77f3\u5934\u5c71", "sts");newMap.put("\u6c99\u56ed", "sy");newMap.put("\u7f8a\u8349", "yc");
		newMap.put("\u8087\u4e1c", "zd");newMap.put("\u5f20\u7ef4\u5c6f", "zwt");newMap.put("\u624e\u97f3\u6cb3", "zyh");newMap.put("\u78a7\u6c34", "bs");
		newMap.put("\u78a7\u5dde", "bz");newMap.put("\u7fe0\u5c97", "cg");newMap.put("\u5927\u4e4c\u82cf", "dws");newMap.put("\u53e4\u83b2", "gl");
		newMap.put("\u5b8f\u56fe", "ht");newMap.put("\u547c\u6e90", "hy");newMap.put("\u547c\u4e2d", "hz");newMap.put("\u52b2\u6d9b", "jt");
		newMap.put("\u6f20\u6cb3", "mh");newMap.put("\u8042\u6cb3", "nh");newMap.put("\u76d8\u53e4", "pg");newMap.put("\u5854\u5c14\u6839", "teg");
		newMap.put("\u5854\u6cb3", "th");newMap.put("\u56fe\u5f3a", "tq");newMap.put("\u5854\u6e90", "ty");newMap.put("\u592a\u9633\u6c9f", "tyg");
		newMap.put("\u74e6\u62c9\u5e72", "wlg");newMap.put("\u79c0\u5cf0", "xf");newMap.put("\u65b0\u6797", "xl");newMap.put("\u6e5f\u6e90", "hy");
		newMap.put("\u897f\u5b81\u897f", "xnx");newMap.put("\u4e50\u90fd", "ld");newMap.put("\u5e73\u5b89\u9a7f", "pay");newMap.put("\u521a\u5bdf", "gc");
		newMap.put("\u54c8\u5c14\u76d6", "heg");newMap.put("\u6d77\u664f", "hy");newMap.put("\u67e5\u5c14\u6c57", "ceh");newMap.put("\u5fb7\u4ee4\u54c8", "dlh");
		newMap.put("\u683c\u5c14\u6728", "gem");newMap.put("\u67ef\u67ef", "kk");newMap.put("\u5929\u5cfb", "tj");newMap.put("\u4e4c\u5170", "wl");
		newMap.put("\u9521\u94c1\u5c71", "xts");newMap.put("\u996e\u9a6c\u5ce1", "ymx");newMap.put("\u6d77\u53e3", "hk");newMap.put("\u6d77\u53e3\u4e1c", "hkd");
		newMap.put("\u7f8e\u5170", "ml");newMap.put("\u4e09\u4e9a", "sy");newMap.put("\u4e07\u5b81", "wn");newMap.put("\u4e9a\u9f99\u6e7e", "ylw");
		newMap.put("\u535a\u9ccc", "ba");newMap.put("\u743c\u6d77", "qh");newMap.put("\u4e1c\u65b9", "df");newMap.put("\u9675\u6c34", "ls");
		newMap.put("\u6587\u660c", "wc");newMap.put("\u85c1\u57ce", "gc");newMap.put("\u9ad8\u9091", "gy");newMap.put("\u4e95\u5357", "jn");
		newMap.put("\u4e95\u9649", "jx");newMap.put("\u664b\u5dde", "jz");newMap.put("\u5357\u5cea", "ny");newMap.put("\u77f3\u5bb6\u5e84", "sjz");
		newMap.put("\u77f3\u5bb6\u5e84\u5317", "sjzb");newMap.put("\u8f9b\u96c6", "xj");newMap.put("\u65b0\u4e50", "xl");newMap.put("\u5143\u6c0f", "ys");
		newMap.put("\u6c99\u5768\u5b50", "stz");newMap.put("\u627f\u5fb7", "cd");newMap.put("\u627f\u5fb7\u4e1c", "cdd");newMap.put("\u671d\u9633\u5730", "cyd");
		newMap.put("\u4e1c\u5927\u575d", "ddb");newMap.put("\u5927\u6756\u5b50", "dzz");newMap.put("\u5e7f\u5fb7\u53f7", "gdh");newMap.put("\u864e\u4ec0\u54c8", "hsh");
		newMap.put("\u7eaa\u5bb6\u6c9f", "jjg");newMap.put("\u9686\u5316", "lh");newMap.put("\u5e99\u5bab", "mg");newMap.put("\u6f58\u5bb6\u5e97", "pjd");
		newMap.put("\u5e73\u6cc9", "pq");newMap.put("\u524d\u82c7\u5858", "qwt");newMap.put("\u4e0a\u677f\u57ce", "sbc");newMap.put("\u4e0a\u677f\u57ce\u5357", "sbcn");
		// Its second key repeats one put four lines above with the same code stz, so the map keeps
		// a single entry.
		newMap.put("\u56db\u5408\u6c38", "shy");newMap.put("\u6c99\u5768\u5b50", "stz");newMap.put("\u4e94\u9053\u6cb3", "wdh");newMap.put("\u4e0b\u677f\u57ce", "xbc");
		newMap.put("\u5174\u9686\u53bf", "xlx");newMap.put("\u5c0f\u5bfa\u6c9f", "xsg");newMap.put("\u4e0b\u53f0\u5b50", "xtz");newMap.put("\u65b0\u6756\u5b50", "xzz");
		newMap.put("\u7a91\u4e0a", "ys");newMap.put("\u6986\u6811\u6c9f", "ysg");newMap.put("\u6768\u6811\u5cad", "ysl");newMap.put("\u9e70\u624b\u8425\u5b50", "ysyz");
		newMap.put("\u5f20\u4e09\u8425", "zsy");newMap.put("\u67f4\u6c9f\u5821", "cgp");newMap.put("\u90ed\u78ca\u5e84", "glz");newMap.put("\u5b98\u5385", "gt");
		newMap.put("\u5b98\u5385\u897f", "gtx");newMap.put("\u65e7\u5e84\u7a9d", "jzw");newMap.put("\u6c99\u57ce", "sc");newMap.put("\u6c99\u5cad\u5b50", "slz");
		newMap.put("\u65b0\u4fdd\u5b89", "xba");newMap.put("\u897f\u516b\u91cc", "xbl");newMap.put("\u5ba3\u5316", "xh");newMap.put("\u4e0b\u82b1\u56ed", "xhy");
		newMap.put("\u5f20\u5bb6\u53e3", "zjk");newMap.put("\u5f20\u5bb6\u53e3\u5357", "zjkn");newMap.put("\u5317\u6234\u6cb3", "bdh");newMap.put("\u660c\u9ece", "cl");
		newMap.put("\u629a\u5b81", "fn");newMap.put("\u5362\u9f99", "ll");newMap.put("\u6ee6\u5e73", "lp");newMap.put("\u5c71\u6d77\u5173", "shg");
		newMap.put("\u6ee6\u53bf", "lx");newMap.put("\u8fc1\u5b89", "qa");newMap.put("\u5510\u5c71", "ts");newMap.put("\u5510\u5c71\u5317", "tsb");
		newMap.put("\u7389\u7530\u53bf", "ytx");newMap.put("\u9738\u5dde", "bz");newMap.put("\u56fa\u5b89", "ga");newMap.put("\u5eca\u574a", "lf");
		newMap.put("\u5eca\u574a\u5317", "lfb");newMap.put("\u4e09\u6cb3\u53bf", "shx");newMap.put("\u6587\u5b89", "aw");newMap.put("\u71d5\u90ca", "yj");
		newMap.put("\u827e\u6cb3", "ah");newMap.put("\u677f\u57ce", "bc");newMap.put("\u4fdd\u5b9a", "bd");newMap.put("\u767d\u6da7", "bj");
		newMap.put("\u5b9a\u5dde", "dz");newMap.put("\u798f\u5c71\u53e3", "fsk");newMap.put("\u6d6e\u56fe\u5cea", "fty");newMap.put("\u9ad8\u7891\u5e97", "gbd");
		newMap.put("\u6d9e\u6e90", "ly");newMap.put("\u5357\u57ce\u53f8", "ncs");newMap.put("\u5947\u5cf0\u5854", "qft");newMap.put("\u5854\u5d16\u9a7f", "tyy");
		newMap.put("\u738b\u5b89\u9547", "waz");newMap.put("\u671b\u90fd", "wd");newMap.put("\u5f90\u6c34", "xs");newMap.put("\u5c0f\u897f\u5e84", "xxz");
		newMap.put("\u7d2b\u8346\u5173", "jzg");newMap.put("\u6dbf\u5dde", "zz");newMap.put("\u6cca\u5934", "bt");newMap.put("\u6ca7\u5dde", "cz");
		newMap.put("\u6ca7\u5dde\u897f", "czx");newMap.put("\u4e1c\u5149", "dg");newMap.put("\u6cb3\u95f4\u897f", "hjx");newMap.put("\u9752\u53bf", "qx");
		newMap.put("\u4efb\u4e18", "rq");newMap.put("\u8083\u5b81", "sn");newMap.put("\u5434\u6865", "wq");newMap.put("\u5927\u8425\u9547", "dyz");
		newMap.put("\u8861\u6c34", "hs");newMap.put("\u9f99\u534e", "lh");newMap.put("\u524d\u78e8\u5934", "qmt");newMap.put("\u9976\u9633", "ry");
		newMap.put("\u6df1\u5dde", "sz");newMap.put("\u738b\u77b3", "wt");newMap.put("\u67a3\u5f3a", "zq");newMap.put("\u4e34\u897f", "lx");
		// The key with code sh in the middle of this line was put near the start of the map with
		// the same code, so this put changes nothing.
		newMap.put("\u5357\u5bab\u4e1c", "ngd");newMap.put("\u6e05\u6cb3\u57ce", "qhc");newMap.put("\u6c99\u6cb3", "sh");newMap.put("\u90a2\u53f0", "xt");
		newMap.put("\u78c1\u5c71", "cs");newMap.put("\u78c1\u53bf", "cx");newMap.put("\u8c46\u5e84", "dz");newMap.put("\u90af\u90f8", "hd");
		newMap.put("\u4e95\u5e97", "jd");newMap.put("\u5eb7\u57ce", "kc");newMap.put("\u504f\u5e97", "pd");newMap.put("\u5f98\u5f8a\u5317", "phb");
		newMap.put("\u4ec0\u91cc\u5e97", "sld");newMap.put("\u6d89\u53bf", "sx");newMap.put("\u6b66\u5b89", "wa");newMap.put("\u5348\u6c72", "wj");
		newMap.put("\u65b0\u56fa\u9547", "xgz");newMap.put("\u60ac\u949f", "xz");newMap.put("\u9633\u9091", "yy");newMap.put("\u5de9\u4e49", "gy");
		newMap.put("\u5de9\u4e49\u5357", "gyn");newMap.put("\u4e2d\u725f", "zm");newMap.put("\u90d1\u5dde", "zz");newMap.put("\u5f00\u5c01", "kf");
		newMap.put("\u5170\u8003", "lk");newMap.put("\u767d\u5408", "bh");newMap.put("\u5173\u6797", "gl");newMap.put("\u6d1b\u9633", "ly");
		newMap.put("\u6d1b\u9633\u4e1c", "lyd");newMap.put("\u6d1b\u9633\u9f99\u95e8", "lylm");newMap.put("\u7559\u5e84", "lz");newMap.put("\u6c5d\u9633", "ry");
		newMap.put("\u738b\u5e84", "wz");newMap.put("\u65b0\u5b89", "xa");newMap.put("\u5043\u5e08", "ys");newMap.put("\u9c81\u5c71", "ls");
		newMap.put("\u5e73\u9876\u5c71", "pds");newMap.put("\u5e73\u9876\u5c71\u897f", "pdsx");newMap.put("\u6c5d\u5dde", "rz");newMap.put("\u5f85\u738b", "dw");
		newMap.put("\u540e\u5be8", "hz");newMap.put("\u7126\u4f5c", "jz");newMap.put("\u7126\u4f5c\u4e1c", "jzd");newMap.put("\u634f\u638c", "nz");
		newMap.put("\u6c81\u9633", "qy");newMap.put("\u4fee\u6b66", "xw");newMap.put("\u6708\u5c71", "ys");newMap.put("\u9e64\u58c1", "hb");
		newMap.put("\u6dc7\u53bf", "qx");newMap.put("\u957f\u57a3", "cy");newMap.put("\u5c01\u4e18", "fq");newMap.put("\u83b7\u5609", "hj");
		newMap.put("\u536b\u8f89", "wh");newMap.put("\u897f\u5e73", "xp");newMap.put("\u65b0\u4e61", "xx");newMap.put("\u5ef6\u6d25", "yj");
		newMap.put("\u5b89\u9633", "ay");newMap.put("\u6ed1\u53bf\u5357", "hxn");newMap.put("\u6c64\u9634", "ty");newMap.put("\u53f0\u524d", "tq");
		newMap.put("\u957f\u845b", "cg");newMap.put("\u8bb8\u660c", "xc");newMap.put("\u6f2f\u6cb3", "lh");newMap.put("\u4e34\u988d", "ly");
		newMap.put("\u7075\u5b9d", "lb");newMap.put("\u7075\u5b9d\u897f", "lbx");newMap.put("\u6e11\u6c60", "mc");newMap.put("\u6e11\u6c60\u5357", "mcn");
		// Two different names here share the code smx, and another name further down gets smx too,
		// so a search for smx returns all three.
		newMap.put("\u4e09\u95e8\u5ce1", "smx");newMap.put("\u4e09\u95e8\u5ce1\u5357", "smxn");newMap.put("\u4e09\u95e8\u5ce1\u897f", "smx");newMap.put("\u4e49\u9a6c", "ym");
		newMap.put("\u9093\u5dde", "dz");newMap.put("\u5185\u4e61", "nx");newMap.put("\u5357\u9633", "ny");newMap.put("\u5357\u53ec", "nz");
		newMap.put("\u6850\u67cf", "tb");newMap.put("\u5510\u6cb3", "th");newMap.put("\u897f\u5ce1", "xx");newMap.put("\u9547\u5e73", "zp");
		newMap.put("\u6c11\u6743", "mq");newMap.put("\u5b81\u9675", "nl");newMap.put("\u5546\u4e18", "sq");newMap.put("\u5546\u4e18\u5357", "sqn");
		newMap.put("\u590f\u9091\u53bf", "xyx");newMap.put("\u865e\u57ce", "yc");newMap.put("\u56fa\u59cb", "gs");newMap.put("\u6dee\u6ee8", "hb");
		newMap.put("\u6f62\u5ddd", "hc");newMap.put("\u7f57\u5c71", "ls");newMap.put("\u660e\u6e2f", "mg");newMap.put("\u5546\u57ce", "sc");
		newMap.put("\u606f\u53bf", "xx");newMap.put("\u65b0\u53bf", "xx");newMap.put("\u4fe1\u9633", "xy");newMap.put("\u5468\u53e3", "zk");
		newMap.put("\u786e\u5c71", "qs");newMap.put("\u9042\u5e73", "sp");newMap.put("\u9a7b\u9a6c\u5e97", "zmd");newMap.put("\u6d4e\u6e90", "jy");
		newMap.put("\u83b2\u4e1c", "ld");newMap.put("\u8f75\u57ce", "zc");newMap.put("\u6d4e\u5357", "jn");newMap.put("\u6d4e\u5357\u4e1c", "jnd");
		newMap.put("\u6d4e\u5357\u897f", "jnx");newMap.put("\u7ae0\u4e18", "zq");newMap.put("\u6ca7\u53e3", "ck");newMap.put("\u57ce\u9633", "cy");
		newMap.put("\u80f6\u5dde", "jz");newMap.put("\u80f6\u5dde\u5317", "jzb");newMap.put("\u5373\u58a8\u84dd\u6751", "jmlc");newMap.put("\u83b1\u897f", "cx");
		newMap.put("\u9752\u5c9b", "qd");newMap.put("\u6853\u53f0", "ht");newMap.put("\u9ed1\u65fa", "hw");newMap.put("\u5357\u535a\u5c71", "nbs");
		newMap.put("\u5357\u4ec7", "nq");newMap.put("\u6dc4\u535a", "zb");newMap.put("\u6ed5\u5dde", "tz");newMap.put("\u6ed5\u5dde\u4e1c", "tzd");
		newMap.put("\u67a3\u5e84", "zz");newMap.put("\u67a3\u5e84\u897f", "zzx");newMap.put("\u4e1c\u8425", "dy");newMap.put("\u6d77\u9633", "hy");
		newMap.put("\u83b1\u9633", "ly");newMap.put("\u6843\u6751", "tc");newMap.put("\u70df\u53f0", "yt");newMap.put("\u660c\u4e50", "cl");
		newMap.put("\u9ad8\u5bc6", "gm");newMap.put("\u9752\u5dde", "qz");newMap.put("\u6f4d\u574a", "wf");newMap.put("\u8bf8\u57ce", "zc");
		newMap.put("\u6d4e\u5b81", "jn");newMap.put("\u5609\u7965", "jx");newMap.put("\u6881\u5c71", "ls");newMap.put("\u66f2\u961c", "qf");
		newMap.put("\u66f2\u961c\u4e1c", "qfd");newMap.put("\u6cd7\u6c34", "ss");newMap.put("\u5156\u5dde", "yz");newMap.put("\u90b9\u57ce", "zc");
		newMap.put("\u78c1\u7a91", "cy");newMap.put("\u8303\u9547", "fz");newMap.put("\u6cf0\u5b89", "ta");newMap.put("\u6cf0\u5c71", "ts");
		newMap.put("\u71d5\u5bb6\u5e84", "yjz");newMap.put("\u4e73\u5c71", "rs");newMap.put("\u6587\u767b", "wd");newMap.put("\u5a01\u6d77", "wh");
		newMap.put("\u8392\u53bf", "jx");newMap.put("\u65e5\u7167", "rz");newMap.put("\u4e94\u83b2", "wl");newMap.put("\u5e38\u5e84", "cz");
		newMap.put("\u853a\u5bb6\u697c", "ljl");newMap.put("\u83b1\u829c\u4e1c", "lwd");newMap.put("\u83b1\u829c\u897f", "lwx");newMap.put("\u53f8\u5bb6\u5cad", "sjl");
		newMap.put("\u8d39\u53bf", "fx");newMap.put("\u8392\u5357", "jn");newMap.put("\u4e34\u6c82", "ly");newMap.put("\u4e34\u6c82\u5317", "lyb");
		newMap.put("\u5e73\u9091", "py");newMap.put("\u90ef\u57ce", "tc");newMap.put("\u6c82\u5357", "yn");newMap.put("\u6c82\u6c34", "ys");
		newMap.put("\u5fb7\u5dde", "dz");newMap.put("\u5fb7\u5dde\u4e1c", "dzd");newMap.put("\u5e73\u539f", "py");newMap.put("\u79b9\u57ce", "yc");
		newMap.put("\u664f\u57ce", "yc");newMap.put("\u804a\u57ce", "lc");newMap.put("\u4e34\u6e05", "lq");newMap.put("\u9633\u8c37", "yg");
		newMap.put("\u535a\u5174", "bx");newMap.put("\u66f9\u53bf", "cx");newMap.put("\u4e1c\u660e\u53bf", "dmx");newMap.put("\u5b9a\u9676", "dt");
		newMap.put("\u83cf\u6cfd", "hz");newMap.put("\u9104\u57ce", "jc");newMap.put("\u5de8\u91ce", "jy");newMap.put("\u7b97\u738b\u5e84", "swz");
		newMap.put("\u90d3\u57ce", "yc");newMap.put("\u5317\u8425", "by");newMap.put("\u9ad8\u6751", "gc");newMap.put("\u53e4\u4ea4", "gj");
		newMap.put("\u6e05\u5f90", "qx");newMap.put("\u592a\u539f", "ty");newMap.put("\u592a\u539f\u5317", "tyb");newMap.put("\u592a\u539f\u4e1c", "tyd");
		newMap.put("\u897f\u5f20", "xz");newMap.put("\u9633\u66f2", "yq");newMap.put("\u9547\u57ce\u5e95", "zcd");newMap.put("\u5927\u540c", "dt");
		newMap.put("\u5927\u540c\u4e1c", "dtd");newMap.put("\u5b64\u5c71", "gs");newMap.put("\u7075\u4e18", "lq");newMap.put("\u7f57\u6587\u7682", "lwz");
		newMap.put("\u5e73\u65fa", "pw");newMap.put("\u5e73\u578b\u5173", "pxg");newMap.put("\u5929\u9547", "tz");newMap.put("\u9633\u9ad8", "yg");
		newMap.put("\u6c38\u5609\u5821", "yjp");newMap.put("\u62db\u67cf", "zb");newMap.put("\u5468\u58eb\u5e84", "zsz");newMap.put("\u5a18\u5b50\u5173", "nzg");
		newMap.put("\u5ca9\u4f1a", "yh");newMap.put("\u9633\u6cc9", "yq");newMap.put("\u9633\u6cc9\u5317", "yqb");newMap.put("\u957f\u6cbb", "cz");
		newMap.put("\u957f\u6cbb\u5317", "czb");newMap.put("\u4e1c\u7530\u826f", "dtl");newMap.put("\u9ece\u57ce", "lc");newMap.put("\u6f5e\u57ce", "lc");
		newMap.put("\u6c81\u53bf", "qx");newMap.put("\u6b66\u4e61", "wx");newMap.put("\u5fae\u5b50\u9547", "wzz");newMap.put("\u8944\u57a3", "xy");
		newMap.put("\u957f\u5b50", "cz");newMap.put("\u5317\u677f\u6865", "bbq");newMap.put("\u4e1c\u5761", "dp");newMap.put("\u4e1c\u5143\u5e86", "dyq");
		newMap.put("\u9ad8\u5e73", "gp");newMap.put("\u664b\u57ce", "jc");newMap.put("\u664b\u57ce\u5317", "jcb");newMap.put("\u5b54\u5e84", "kz");
		newMap.put("\u95fb\u559c", "wx");newMap.put("\u897f\u6b66\u5320", "xwj");newMap.put("\u9633\u57ce", "yc");newMap.put("\u5cb1\u5cb3", "dy");
		newMap.put("\u6000\u4ec1", "hr");newMap.put("\u91d1\u6c99\u6ee9", "jst");newMap.put("\u795e\u5934", "st");newMap.put("\u6714\u5dde", "sz");
		newMap.put("\u4ecb\u4f11", "jx");newMap.put("\u7075\u77f3", "ls");newMap.put("\u5e73\u9065", "py");newMap.put("\u7941\u53bf", "qx");
		newMap.put("\u5bff\u9633", "sy");newMap.put("\u592a\u8c37", "tg");newMap.put("\u6986\u6b21", "yc");newMap.put("\u6986\u793e", "ys");
		newMap.put("\u5f20\u5170", "zl");newMap.put("\u8fd0\u57ce", "yc");newMap.put("\u4e1c\u9547", "dz");newMap.put("\u98ce\u9675\u6e21", "fld");
		// Its last put repeats the key of the line above with the same code yc, leaving the map
		// unchanged.
		newMap.put("\u6cb3\u6d25", "hj");newMap.put("\u7a37\u5c71", "js");newMap.put("\u65b0\u7edb", "xj");newMap.put("\u8fd0\u57ce", "yc");
		newMap.put("\u6c38\u6d4e", "yj");newMap.put("\u79b9\u95e8\u53e3", "ymk");newMap.put("\u5b89\u5858", "yt");newMap.put("\u64ad\u660e", "bm");
		newMap.put("\u8c46\u7f57", "dl");newMap.put("\u4ee3\u53bf", "dx");newMap.put("\u5b9a\u8944", "dx");newMap.put("\u5927\u8425", "dy");
		newMap.put("\u4e1c\u6de4\u5730", "dyd");newMap.put("\u4e1c\u5e84", "dz");newMap.put("\u7e41\u5cd9", "fz");newMap.put("\u6cb3\u8fb9", "hb");
		newMap.put("\u5ca2\u5c9a", "kl");newMap.put("\u5b81\u6b66", "nw");newMap.put("\u5e73\u793e", "ps");newMap.put("\u79e6\u5bb6\u5e84", "qjz");
		newMap.put("\u795e\u6c60", "sc");newMap.put("\u4e94\u53f0\u5c71", "wts");newMap.put("\u4e94\u5be8", "wz");newMap.put("\u8f69\u5c97", "xg");
		newMap.put("\u4e0b\u793e", "xs");newMap.put("\u5ffb\u5dde", "xz");newMap.put("\u9633\u660e\u5821", "ymp");newMap.put("\u539f\u5e73", "yp");
		newMap.put("\u67a3\u6797", "zl");newMap.put("\u6d2a\u6d1e", "hd");newMap.put("\u4faf\u9a6c", "hm");newMap.put("\u970d\u5dde", "hz");
		newMap.put("\u4e34\u6c7e", "lf");newMap.put("\u8944\u6c7e", "xf");newMap.put("\u8d75\u57ce", "zc");newMap.put("\u767d\u58c1\u5173", "bbg");
		newMap.put("\u5151\u9547", "dz");newMap.put("\u6c7e\u9633", "fy");newMap.put("\u4ea4\u57ce", "jc");newMap.put("\u6587\u6c34", "js");
		newMap.put("\u5b5d\u5357", "xn");newMap.put("\u5b5d\u897f", "xx");newMap.put("\u9633\u6cc9\u66f2", "yqq");newMap.put("\u6c49\u53e3", "hk");
		newMap.put("\u6b66\u660c", "wc");newMap.put("\u6b66\u6c49", "wh");newMap.put("\u9ec4\u77f3", "hs");newMap.put("\u9ec4\u77f3\u4e1c", "hsd");
		newMap.put("\u9633\u65b0", "yx");newMap.put("\u8c37\u57ce", "gc");newMap.put("\u8944\u9633", "xy");newMap.put("\u5b9c\u57ce", "yc");
		newMap.put("\u67a3\u9633", "zy");newMap.put("\u677e\u6ecb", "sc");newMap.put("\u5f53\u9633", "dy");newMap.put("\u5b9c\u660c", "yc");
		newMap.put("\u5b9c\u660c\u4e1c", "ycd");newMap.put("\u679d\u57ce", "zc");newMap.put("\u5341\u5830", "sy");newMap.put("\u6b66\u5f53\u5c71", "wds");
		newMap.put("\u5b89\u9646", "al");newMap.put("\u82b1\u56ed", "hy");newMap.put("\u5b5d\u611f", "xg");newMap.put("\u5e94\u57ce", "yc");
		newMap.put("\u4e91\u68a6", "ym");newMap.put("\u8346\u95e8", "jm");newMap.put("\u4eac\u5c71", "js");newMap.put("\u949f\u7965", "zx");
		newMap.put("\u9102\u5dde", "ez");newMap.put("\u534e\u5bb9", "hr");newMap.put("\u7ea2\u5b89", "ha");newMap.put("\u7ea2\u5b89\u897f", "hax");
		newMap.put("\u9ec4\u6885", "hm");newMap.put("\u9ec4\u5dde", "hz");newMap.put("\u9ebb\u57ce", "mc");newMap.put("\u9ebb\u57ce\u5317", "mcb");
		newMap.put("\u8572\u6625", "qc");newMap.put("\u6b66\u7a74", "wx");newMap.put("\u6d60\u6c34", "xs");newMap.put("\u8d64\u58c1", "cb");
		newMap.put("\u8d64\u58c1\u5317", "cbb");newMap.put("\u54b8\u5b81", "xn");newMap.put("\u54b8\u5b81\u5317", "xnb");newMap.put("\u5e7f\u6c34", "gs");
		newMap.put("\u968f\u5dde", "sz");newMap.put("\u5df4\u4e1c", "bd");newMap.put("\u6069\u65bd", "es");newMap.put("\u5efa\u59cb", "js");
		newMap.put("\u5229\u5ddd", "lc");newMap.put("\u5929\u95e8", "tm");newMap.put("\u957f\u6c99", "cs");newMap.put("\u957f\u6c99\u5357", "csn");
		newMap.put("\u5b81\u4e61", "nx");newMap.put("\u8336\u9675", "cl");newMap.put("\u91b4\u9675", "ll");newMap.put("\u6538\u53bf", "yx");
		newMap.put("\u682a\u6d32", "zz");newMap.put("\u682a\u6d32\u897f", "zzx");newMap.put("\u6e58\u6f6d", "xt");newMap.put("\u6e58\u6f6d\u4e1c", "xtd");
		newMap.put("\u8861\u5c71", "hs");newMap.put("\u8861\u5c71\u897f", "hsx");newMap.put("\u8861\u9633", "hy");newMap.put("\u8861\u9633\u4e1c", "hyd");
		newMap.put("\u8012\u9633", "ly");newMap.put("\u8012\u9633\u897f", "lyx");newMap.put("\u7941\u4e1c", "qd");newMap.put("\u90b5\u4e1c", "sd");
		newMap.put("\u90b5\u9633", "sy");newMap.put("\u8def\u53e3\u94fa", "lkp");newMap.put("\u4e34\u6e58", "lx");newMap.put("\u6c68\u7f57", "ll");
		newMap.put("\u6c68\u7f57\u4e1c", "lld");newMap.put("\u5cb3\u9633", "yy");newMap.put("\u5cb3\u9633\u4e1c", "yyd");newMap.put("\u5e38\u5fb7", "cd");
		newMap.put("\u6c49\u5bff", "hs");newMap.put("\u4e34\u6fa7", "ll");newMap.put("\u6fa7\u53bf", "lx");newMap.put("\u77f3\u95e8\u53bf", "sms");
		newMap.put("\u6148\u5229", "cl");newMap.put("\u5f20\u5bb6\u754c", "zjj");newMap.put("\u5b89\u5316", "ah");newMap.put("\u76ca\u9633", "yy");
		newMap.put("\u90f4\u5dde", "cz");newMap.put("\u90f4\u5dde\u897f", "czx");newMap.put("\u4e1c\u5b89", "da");newMap.put("\u9053\u5dde", "dz");
		newMap.put("\u6c5f\u534e", "jh");newMap.put("\u6c5f\u6c38", "jy");newMap.put("\u96f6\u9675", "ll");newMap.put("\u7941\u9633", "qy");
		newMap.put("\u53cc\u724c", "sp");newMap.put("\u6c38\u5dde", "yz");newMap.put("\u8fb0\u6eaa", "cx");newMap.put("\u4f4e\u5e84", "dz");
		newMap.put("\u6000\u5316", "hh");newMap.put("\u4f1a\u540c", "ht");newMap.put("\u9756\u5dde", "jz");newMap.put("\u9ebb\u9633", "my");
		newMap.put("\u901a\u9053", "td");newMap.put("\u65b0\u6643", "xh");newMap.put("\u6e86\u6d66", "xp");newMap.put("\u7259\u5c6f\u5821", "ytp");
		newMap.put("\u5a04\u5e95", "ld");newMap.put("\u51b7\u6c34\u6c5f\u4e1c", "lsjd");newMap.put("\u6d9f\u6e90", "ly");newMap.put("\u65b0\u5316", "xh");
		newMap.put("\u5409\u9996", "js");newMap.put("\u731b\u6d1e\u6cb3", "mdh");newMap.put("\u5357\u4eac", "nj");newMap.put("\u5357\u4eac\u5357", "njn");
		newMap.put("\u5357\u4eac\u897f", "njx");newMap.put("\u4ed9\u6797", "xl");newMap.put("\u4e2d\u534e\u95e8", "zhm");newMap.put("\u60e0\u5c71", "hs");
		newMap.put("\u65e0\u9521", "wx");newMap.put("\u65e0\u9521\u4e1c", "wxd");newMap.put("\u65e0\u9521\u65b0\u533a", "wxxq");newMap.put("\u5d14\u5be8", "cz");
		newMap.put("\u5218\u96c6", "lj");newMap.put("\u6c9b\u5c6f", "pt");newMap.put("\u6c9b\u53bf", "px");newMap.put("\u90b3\u5dde", "pz");
		newMap.put("\u65b0\u6c82", "xy");newMap.put("\u5f90\u5dde", "xz");newMap.put("\u5f90\u5dde\u4e1c", "xzd");newMap.put("\u90d1\u96c6", "zj");
		newMap.put("\u5f20\u5be8", "zz");newMap.put("\u5e38\u5dde", "cz");newMap.put("\u5e38\u5dde\u5317", "czb");newMap.put("\u621a\u5885\u5830", "qsy");
		newMap.put("\u82b1\u6865", "hq");newMap.put("\u6606\u5c71", "ks");newMap.put("\u6606\u5c71\u5357", "ksn");newMap.put("\u82cf\u5dde", "sz");
		newMap.put("\u82cf\u5dde\u5317", "szb");newMap.put("\u82cf\u5dde\u65b0\u533a", "szxq");newMap.put("\u82cf\u5dde\u56ed\u533a", "szyq");newMap.put("\u9633\u6f84\u6e56", "ych");
		newMap.put("\u6d77\u5b89\u53bf", "hax");newMap.put("\u5357\u901a", "nt");newMap.put("\u5982\u768b", "rg");newMap.put("\u4e1c\u6d77\u53bf", "dhx");
		newMap.put("\u8fde\u4e91\u6e2f", "lyg");newMap.put("\u8fde\u4e91\u6e2f\u4e1c", "lygd");newMap.put("\u6dee\u5b89", "ha");newMap.put("\u6dee\u5b89\u5357", "han");
		newMap.put("\u4e1c\u53f0", "dt");newMap.put("\u961c\u5b81", "fn");newMap.put("\u5efa\u6e56", "jh");newMap.put("\u76d0\u57ce", "yc");
		newMap.put("\u6c5f\u90fd", "jd");newMap.put("\u626c\u5dde", "yz");newMap.put("\u4eea\u5f81", "yz");newMap.put("\u5b9d\u534e\u5c71", "bhs");
		newMap.put("\u4e39\u5f92", "dt");newMap.put("\u4e39\u9633", "dy");newMap.put("\u4e39\u9633\u5317", "dyb");newMap.put("\u9547\u6c5f", "zj");
		newMap.put("\u9547\u6c5f\u5357", "zjn");newMap.put("\u59dc\u5830", "jy");newMap.put("\u6cf0\u5dde", "tz");newMap.put("\u6cad\u9633", "sy");
		newMap.put("\u676d\u5dde", "hz");newMap.put("\u676d\u5dde\u5357", "hzn");newMap.put("\u4f59\u676d", "yh");newMap.put("\u957f\u5174", "cx");
		newMap.put("\u5fb7\u6e05", "dq");newMap.put("\u6d77\u5b81", "hn");newMap.put("\u6d77\u5b81\u897f", "hnx");newMap.put("\u5609\u5584", "js");
		newMap.put("\u5609\u5584\u5357", "jsn");newMap.put("\u5609\u5174", "jx");newMap.put("\u5609\u5174\u5357", "jxn");newMap.put("\u6850\u4e61", "tx");
		newMap.put("\u4e0a\u865e", "sy");newMap.put("\u7ecd\u5174", "sx");newMap.put("\u8bf8\u66a8", "zj");newMap.put("\u5949\u5316", "fh");
		newMap.put("\u5b81\u6ce2\u4e1c", "nbd");newMap.put("\u5b81\u6d77", "nh");newMap.put("\u4f59\u59da", "yy");newMap.put("\u4e34\u6d77", "lh");
		// The first key here also gets smx, the code given to two other names earlier, so all
		// three come back together in a search for smx.
		newMap.put("\u4e09\u95e8\u53bf", "smx");newMap.put("\u53f0\u5dde", "tz");newMap.put("\u6e29\u5cad", "wl");newMap.put("\u91d1\u534e", "jh");
		newMap.put("\u91d1\u534e\u897f", "jhx");newMap.put("\u5170\u6eaa", "lx");newMap.put("\u6b66\u4e49", "wy");newMap.put("\u4e49\u4e4c", "yw");
		newMap.put("\u6c38\u5eb7", "yk");newMap.put("\u6c5f\u5c71", "js");newMap.put("\u9f99\u6e38", "ly");newMap.put("\u8862\u5dde", "qz");
		newMap.put("\u9ccc\u6c5f", "aj");newMap.put("\u82cd\u5357", "cn");newMap.put("\u4e50\u6e05", "lq");newMap.put("\u745e\u5b89", "ra");
		newMap.put("\u7ec5\u574a", "sf");newMap.put("\u6e29\u5dde", "wz");newMap.put("\u6e29\u5dde\u5357", "wzn");newMap.put("\u96c1\u8361\u5c71", "yds");
		newMap.put("\u6c38\u5609", "yj");newMap.put("\u7f19\u4e91", "jy");newMap.put("\u4e3d\u6c34", "ls");newMap.put("\u9752\u7530", "qt");
		newMap.put("\u5e7f\u5dde", "gz");newMap.put("\u5e7f\u5dde\u5317", "gzb");newMap.put("\u5e7f\u5dde\u4e1c", "gzd");newMap.put("\u5e7f\u5dde\u5357", "gzn");
		newMap.put("\u5742\u7530", "bt");newMap.put("\u6df1\u5733", "sz");newMap.put("\u6df1\u5733\u5317", "szb");newMap.put("\u6df1\u5733\u897f", "szx");
		newMap.put("\u73e0\u6d77\u5317", "zhb");newMap.put("\u6c55\u5934", "st");newMap.put("\u5317\u6ed8", "bj");newMap.put("\u4f5b\u5c71", "fs");
		newMap.put("\u5bb9\u6842", "rg");newMap.put("\u4e09\u6c34", "ss");newMap.put("\u987a\u5fb7", "sd");newMap.put("\u4e50\u660c", "lc");
		newMap.put("\u576a\u77f3", "ps");newMap.put("\u97f6\u5173", "sg");newMap.put("\u97f6\u5173\u4e1c", "sgd");newMap.put("\u548c\u5e73", "hp");
		newMap.put("\u6cb3\u6e90", "hy");newMap.put("\u9f99\u5ddd", "lc");newMap.put("\u5927\u57d4", "db");newMap.put("\u4e30\u987a", "fs");
		newMap.put("\u534e\u57ce", "hc");newMap.put("\u6885\u5dde", "mz");newMap.put("\u5174\u5b81", "xn");newMap.put("\u60e0\u5dde", "hz");
		newMap.put("\u4e1c\u839e", "dg");newMap.put("\u4e1c\u839e\u4e1c", "dgd");newMap.put("\u77f3\u9f99", "sl");newMap.put("\u6a1f\u6728\u5934", "zmt");
		newMap.put("\u4e1c\u5347", "ds");newMap.put("\u53e4\u9547", "gz");newMap.put("\u5357\u6717", "nl");newMap.put("\u5c0f\u6984", "xl");
		newMap.put("\u4e2d\u5c71", "zs");newMap.put("\u4e2d\u5c71\u5317", "zsb");newMap.put("\u6c5f\u95e8", "jm");newMap.put("\u65b0\u4f1a", "xh");
		newMap.put("\u6625\u6e7e", "cw");newMap.put("\u9633\u6625", "yc");newMap.put("\u6cb3\u5507", "hc");newMap.put("\u96f7\u5dde", "lz");
		newMap.put("\u5ec9\u6c5f", "lj");newMap.put("\u9042\u6eaa", "sx");newMap.put("\u5f90\u95fb", "xw");newMap.put("\u6e5b\u6c5f", "zj");
		newMap.put("\u6e5b\u6c5f\u897f", "zjx");newMap.put("\u5316\u5dde", "hz");newMap.put("\u8302\u540d", "mm");newMap.put("\u8302\u540d\u4e1c", "mmd");
		newMap.put("\u4fe1\u5b9c", "xy");newMap.put("\u8087\u5e86", "zq");newMap.put("\u6e05\u8fdc", "qy");newMap.put("\u82f1\u5fb7", "yd");
		newMap.put("\u6e90\u6f6d", "yt");newMap.put("\u6f6e\u5dde", "cz");newMap.put("\u63ed\u9633", "jy");newMap.put("\u65b0\u5174\u53bf", "xxx");
		newMap.put("\u6a2a\u5c97", "hg");newMap.put("\u8fdb\u8d24", "jx");newMap.put("\u83b2\u5858", "lt");newMap.put("\u5357\u660c", "nc");
		newMap.put("\u5411\u5858", "xt");newMap.put("\u6d6e\u6881", "fl");newMap.put("\u7518\u68e0", "gt");newMap.put("\u666f\u5fb7\u9547", "jdz");
		newMap.put("\u4e50\u5e73", "lp");newMap.put("\u9c87\u9c7c\u5c71", "nys");newMap.put("\u5854\u524d", "tq");newMap.put("\u5fb7\u5b89", "da");
		newMap.put("\u5171\u9752\u57ce", "gqc");newMap.put("\u6e56\u53e3", "hk");newMap.put("\u4e5d\u6c5f", "jj");newMap.put("\u5e90\u5c71", "ls");
		newMap.put("\u5f6d\u6cfd", "pz");newMap.put("\u6c38\u4fee", "yx");newMap.put("\u82a6\u6eaa", "lx");newMap.put("\u840d\u4e61", "px");
		newMap.put("\u6cc9\u6c5f", "qj");newMap.put("\u745e\u660c", "rc");newMap.put("\u5206\u5b9c", "fy");newMap.put("\u65b0\u4f59", "xy");
		newMap.put("\u8d35\u6eaa", "gx");newMap.put("\u753b\u6865", "hq");newMap.put("\u9e70\u6f6d", "yt");newMap.put("\u786c\u77f3\u5cad", "ysl");
		newMap.put("\u4f59\u6c5f", "yj");newMap.put("\u5b9a\u5357", "dn");newMap.put("\u8d63\u53bf", "gx");newMap.put("\u8d63\u5dde", "gz");
		newMap.put("\u8d63\u5dde\u4e1c", "gzd");newMap.put("\u9f99\u5357", "ln");newMap.put("\u745e\u91d1", "rj");newMap.put("\u897f\u6c5f", "xj");
		newMap.put("\u4fe1\u4e30", "xf");newMap.put("\u5174\u56fd", "xg");newMap.put("\u4e8e\u90fd", "yd");newMap.put("\u5f6c\u6c5f", "bj");
		newMap.put("\u4e30\u57ce", "fc");newMap.put("\u4e30\u57ce\u5357", "fcn");newMap.put("\u5b9c\u6625", "yc");newMap.put("\u5f20\u5df7", "zg");
		newMap.put("\u6a1f\u6811", "zs");newMap.put("\u6a1f\u6811\u4e1c", "zsd");newMap.put("\u6a2a\u5cf0", "hf");newMap.put("\u4e0a\u9976", "sr");
		newMap.put("\u4e07\u5e74", "wn");newMap.put("\u5f0b\u9633\u4e1c", "gyd");newMap.put("\u7389\u5c71", "ys");newMap.put("\u516b\u90fd", "bd");
		newMap.put("\u51a0\u671d", "gc");newMap.put("\u5409\u5b89", "ja");newMap.put("\u5409\u5b89\u5357", "jan");newMap.put("\u5409\u6c34", "js");
		newMap.put("\u4e95\u5188\u5c71", "jgs");newMap.put("\u91aa\u6865", "lq");newMap.put("\u6cf0\u548c", "th");newMap.put("\u5ce1\u6c5f", "xj");
		newMap.put("\u65b0\u5e72", "xg");newMap.put("\u5d07\u4ec1", "cr");newMap.put("\u4e1c\u4e61", "dx");newMap.put("\u629a\u5dde\u5317", "fzb");
		newMap.put("\u4e34\u5ddd", "lc");newMap.put("\u8d44\u6eaa", "zx");newMap.put("\u9648\u5bb6\u6e7e", "cjw");newMap.put("\u6210\u90fd", "cd");
		newMap.put("\u6210\u90fd\u4e1c", "cdd");newMap.put("\u6210\u90fd\u5357", "cdn");newMap.put("\u90fd\u6c5f\u5830", "djy");newMap.put("\u7ea2\u5149\u9547", "hgz");
		newMap.put("\u7ea2\u82b1\u5858", "hht");newMap.put("\u6d2a\u5b89\u4e61", "hax");newMap.put("\u90eb\u53bf\u897f", "pxx");newMap.put("\u9752\u57ce\u5c71", "qcs");
		newMap.put("\u53cc\u6d41", "sl");newMap.put("\u4e94\u51e4\u6eaa", "wfx");newMap.put("\u7280\u6d66", "xp");newMap.put("\u5927\u5c71\u94fa", "dsp");
		newMap.put("\u4fde\u51b2", "yc");newMap.put("\u81ea\u8d21", "zg");newMap.put("\u82b1\u68da\u5b50", "hpz");newMap.put("\u62c9\u9c8a", "lz");
		newMap.put("\u7c73\u6613", "my");newMap.put("\u725b\u576a\u5b50", "npz");newMap.put("\u6500\u679d\u82b1", "pzh");newMap.put("\u4e09\u5806\u5b50", "sdz");
		newMap.put("\u6c99\u575d", "sb");newMap.put("\u6850\u5b50\u6797", "tzl");newMap.put("\u65b0\u6c5f", "xj");newMap.put("\u57ad\u53e3", "yk");
		newMap.put("\u8fe4\u8d44", "yz");newMap.put("\u77f3\u6865\u9547", "sqz");newMap.put("\u5fb7\u9633", "dy");newMap.put("\u5e7f\u6c49", "gh");
		newMap.put("\u7f57\u6c5f", "lj");newMap.put("\u6c5f\u6cb9", "jy");newMap.put("\u7ef5\u9633", "my");newMap.put("\u671d\u5929", "ct");
		newMap.put("\u5e7f\u5143", "gy");newMap.put("\u5189\u5bb6\u6cb3", "rjh");newMap.put("\u7af9\u56ed\u575d", "zyb");newMap.put("\u5927\u82f1\u4e1c", "dyd");
		newMap.put("\u9042\u5b81", "sn");newMap.put("\u767b\u701b\u5d16", "dyy");newMap.put("\u674e\u5e02\u9547", "lsz");newMap.put("\u9686\u660c", "lc");
		newMap.put("\u5185\u6c5f", "nj");newMap.put("\u5185\u6c5f\u5357", "njn");newMap.put("\u987a\u6cb3\u573a", "shc");newMap.put("\u8d44\u4e2d", "zz");
		newMap.put("\u67cf\u6751", "bc");newMap.put("\u4ee3\u6e7e", "dw");newMap.put("\u5ce8\u8fb9", "eb");newMap.put("\u5ce8\u7709\u5c71", "ems");
		newMap.put("\u5173\u6751\u575d", "gcb");newMap.put("\u91d1\u53e3\u6cb3", "jkh");newMap.put("\u4e50\u5c71", "ls");newMap.put("\u9a6c\u6751", "mc");
		newMap.put("\u6c99\u6e7e", "sw");newMap.put("\u53cc\u798f", "sf");newMap.put("\u5434\u573a", "wc");newMap.put("\u71d5\u5c97", "yg");
		newMap.put("\u6768\u6f29", "yx");newMap.put("\u5357\u5145", "nc");newMap.put("\u84ec\u5b89", "pa");newMap.put("\u8425\u5c71", "ys");
		newMap.put("\u656c\u6893\u573a", "jzc");newMap.put("\u5b54\u6ee9", "kt");newMap.put("\u738b\u573a", "wc");newMap.put("\u4e00\u6b65\u6ee9", "ybt");
		newMap.put("\u5b9c\u5bbe", "yb");newMap.put("\u5b9c\u5bbe\u5357", "ybn");newMap.put("\u5e7f\u5b89", "ga");newMap.put("\u534e\u84e5", "hy");
		newMap.put("\u8fbe\u5dde", "dz");newMap.put("\u4e34\u5df4\u6eaa", "lbx");newMap.put("\u6bdb\u575d", "mb");newMap.put("\u6e20\u53bf", "qx");
		newMap.put("\u4e09\u6c47\u9547", "shz");newMap.put("\u53cc\u51e4\u9a7f", "sfy");newMap.put("\u571f\u6eaa", "tx");newMap.put("\u4e07\u6e90", "wy");
		newMap.put("\u5ba3\u6c49", "xh");newMap.put("\u957f\u6cb3\u575d", "chb");newMap.put("\u7709\u5c71", "ms");newMap.put("\u5f6d\u5c71", "ps");
		newMap.put("\u9752\u9f99\u573a", "qlc");newMap.put("\u592a\u548c", "th");newMap.put("\u8c22\u5bb6\u9547", "xjz");newMap.put("\u957f\u6c99\u57c2", "csg");
		newMap.put("\u4faf\u5bb6\u576a", "hjp");newMap.put("\u7b80\u9633", "jy");newMap.put("\u4e34\u6c5f\u5bfa", "ljs");newMap.put("\u7075\u4ed9\u5e99", "lxm");
		newMap.put("\u5e99\u5b50\u6c9f", "mzg");newMap.put("\u58a8\u6c60\u575d", "mcb");newMap.put("\u517b\u9a6c\u6cb3", "ymh");newMap.put("\u8d44\u9633", "zy");
		newMap.put("\u57c3\u5cb1", "ad");newMap.put("\u767d\u679c", "bg");newMap.put("\u767d\u77f3\u5ca9", "bsy");newMap.put("\u5fb7\u660c", "dc");
		newMap.put("\u5c14\u8d5b\u6cb3", "esh");newMap.put("\u7518\u6d1b", "gl");newMap.put("\u6c49\u6e90", "hy");newMap.put("\u7ea2\u5cf0", "hf");
		newMap.put("\u9ec4\u5bb6\u575d", "hjb");newMap.put("\u9ec4\u8054\u5173", "hlg");newMap.put("\u9ec4\u6c34\u5858", "hst");newMap.put("\u7ecf\u4e45", "jj");
		newMap.put("\u62c9\u767d", "lb");newMap.put("\u4e50\u6b66", "lw");newMap.put("\u4e50\u8dc3", "ly");newMap.put("\u793c\u5dde", "lz");
		newMap.put("\u8054\u5408\u4e61", "lhx");newMap.put("\u51c9\u7ea2", "lh");newMap.put("\u9ebb\u6817", "ms");newMap.put("\u6f2b\u6c34\u6e7e", "msw");
		newMap.put("\u5195\u5b81", "mn");newMap.put("\u5195\u5c71", "ms");newMap.put("\u5357\u5c14\u5c97", "neg");newMap.put("\u5c3c\u6ce2", "nb");
		newMap.put("\u5c3c\u65e5", "nr");newMap.put("\u84b2\u575d", "pb");newMap.put("\u666e\u96c4", "px");newMap.put("\u6c99\u9a6c\u62c9\u8fbe", "smld");
		newMap.put("\u4e0a\u666e\u96c4", "spx");newMap.put("\u82cf\u96c4", "sx");newMap.put("\u94c1\u53e3", "tk");newMap.put("\u94c1\u897f", "tx");
		newMap.put("\u74e6\u7956", "wz");newMap.put("\u897f\u660c", "xc");newMap.put("\u897f\u660c\u5357", "xcn");newMap.put("\u559c\u5fb7", "xd");
		newMap.put("\u4e0b\u666e\u96c4", "xpx");newMap.put("\u5fc3\u51c9", "xl");newMap.put("\u65b0\u94c1\u6751", "xtc");newMap.put("\u6c38\u90ce", "yl");
		newMap.put("\u6708\u534e", "yh");newMap.put("\u8d8a\u897f", "yx");newMap.put("\u78a7\u9e21\u5173", "bjg");newMap.put("\u8bfb\u4e66\u94fa", "dsp");
		newMap.put("\u5e7f\u5357\u536b", "gnw");newMap.put("\u91d1\u9a6c\u6751", "jmc");newMap.put("\u6606\u660e", "km");newMap.put("\u6606\u660e\u897f", "kmx");
		newMap.put("\u8302\u820d\u7956", "msz");newMap.put("\u7267\u7f8a\u6751", "myc");newMap.put("\u9752\u9f99\u5bfa", "qls");newMap.put("\u77f3\u6797", "sl");
		newMap.put("\u77f3\u6797\u5357", "sln");newMap.put("\u6e29\u6cc9", "wq");newMap.put("\u5c0f\u54e8", "xs");newMap.put("\u5c0f\u65b0\u8857", "xxj");
		newMap.put("\u6768\u6797", "yl");newMap.put("\u5b9c\u826f\u5317", "ylb");newMap.put("\u6c38\u4e30\u8425", "yfy");newMap.put("\u767d\u6c99\u5761", "bsp");
		newMap.put("\u767d\u6c34\u9547", "bsz");newMap.put("\u8f66\u8f6c\u6e7e", "czw");newMap.put("\u9093\u5bb6\u6751", "djc");newMap.put("\u9093\u5bb6\u6e7e", "djw");
		newMap.put("\u5bcc\u6e90", "fy");newMap.put("\u6c5f\u6240\u7530", "jst");newMap.put("\u9646\u826f", "ll");newMap.put("\u7f57\u5e73", "lp");
		newMap.put("\u9a6c\u9f99", "lm");newMap.put("\u6728\u621b", "mj");newMap.put("\u5e73\u6cb3\u53e3", "phk");newMap.put("\u66f2\u9756", "qj");
		newMap.put("\u5e08\u5b97", "sz");newMap.put("\u7530\u575d", "tb");newMap.put("\u5434\u5b98\u7530", "wgt");newMap.put("\u5f90\u5c6f", "xt");
		newMap.put("\u5ba3\u5a01", "xw");newMap.put("\u7f8a\u8005\u7a9d", "yzw");newMap.put("\u8377\u9a6c\u5cad", "hml");newMap.put("\u6c34\u5bcc", "sf");
		newMap.put("\u76d0\u6d25", "yj");newMap.put("\u76d0\u6d25\u5317", "yjb");newMap.put("\u5f5d\u826f", "yl");newMap.put("\u5f5d\u826f\u5357", "yln");
		newMap.put("\u662d\u901a", "zt");newMap.put("\u662d\u901a\u5317", "ztb");newMap.put("\u662d\u901a\u5357", "ztn");newMap.put("\u4e3d\u6c5f", "lj");
		// The first key on this line was put earlier in the map with the same code xa, so this put
		// does not change the map.
		newMap.put("\u65b0\u5b89", "xa");newMap.put("\u957f\u5761\u5cad", "cpl");newMap.put("\u5927\u7406", "dl");newMap.put("\u5f25\u6e21", "md");
		newMap.put("\u7965\u4e91", "xy");newMap.put("\u963f\u5357\u5e84", "anz");newMap.put("\u695a\u96c4", "cx");newMap.put("\u5927\u5fb7", "dd");
		newMap.put("\u5927\u65e7\u5e84", "djz");newMap.put("\u5927\u6e7e\u5b50", "dwz");newMap.put("\u7538\u5fc3", "dx");newMap.put("\u5e7f\u901a", "gt");
		newMap.put("\u9ed1\u4e95", "hj");newMap.put("\u7ea2\u6c5f", "hj");newMap.put("\u9ec4\u74dc\u56ed", "hgy");newMap.put("\u9f99\u9aa8\u7538", "lgd");
		newMap.put("\u9f99\u5858\u575d", "ltb");newMap.put("\u7984\u4e30", "lf");newMap.put("\u5bc6\u9a6c\u9f99", "mml");newMap.put("\u5357\u534e", "nh");
		newMap.put("\u52e4\u4e30\u8425", "qfy");newMap.put("\u68e0\u6d77", "th");newMap.put("\u5c0f\u6751", "xc");newMap.put("\u7f8a\u81fc\u6cb3", "yjh");
		newMap.put("\u4e00\u5e73\u6d6a", "ypl");newMap.put("\u5c39\u5730", "yd");newMap.put("\u5143\u8c0b", "ym");newMap.put("\u6cfd\u6da6\u91cc", "zrl");
		newMap.put("\u798f\u6e05", "fq");newMap.put("\u798f\u5dde", "fz");newMap.put("\u798f\u5dde\u5357", "fzn");newMap.put("\u8fde\u6c5f", "lj");
		newMap.put("\u7f57\u6e90", "ly");newMap.put("\u95fd\u6e05", "mq");newMap.put("\u9ad8\u5d0e", "gq");newMap.put("\u53a6\u95e8", "xm");
		newMap.put("\u53a6\u95e8\u5317", "xmb");newMap.put("\u6db5\u6c5f", "hj");newMap.put("\u8386\u7530", "pt");newMap.put("\u4e09\u660e", "sm");
		newMap.put("\u6c99\u53bf", "sx");newMap.put("\u6c38\u5b89", "ya");newMap.put("\u5b89\u6eaa", "ax");newMap.put("\u798f\u5fb7", "fd");
		newMap.put("\u611f\u5fb7", "gd");newMap.put("\u6e56\u5934", "ht");newMap.put("\u91d1\u8c37", "jg");newMap.put("\u664b\u6c5f", "jj");
		newMap.put("\u5357\u5b89", "na");newMap.put("\u6cc9\u5dde", "qz");newMap.put("\u6cc9\u5dde\u4e1c", "qzd");newMap.put("\u6f33\u5dde\u4e1c", "zzd");
		newMap.put("\u5149\u6cfd", "gz");newMap.put("\u5efa\u74ef", "jo");newMap.put("\u5efa\u9633", "jy");newMap.put("\u6765\u821f", "lz");
		newMap.put("\u5357\u5e73", "np");newMap.put("\u5357\u5e73\u5357", "npn");newMap.put("\u90b5\u6b66", "sw");newMap.put("\u987a\u660c", "sc");
		newMap.put("\u6b66\u5937\u5c71", "wys");newMap.put("\u5742\u5c3e", "bw");newMap.put("\u957f\u6c40", "ct");newMap.put("\u5927\u6df1", "ds");
		newMap.put("\u51a0\u8c78\u5c71", "gzs");newMap.put("\u9f99\u5ca9", "ly");newMap.put("\u9ea6\u56ed", "my");newMap.put("\u4e0a\u676d", "sh");
		newMap.put("\u82cf\u5742", "sb");newMap.put("\u96c1\u77f3", "ys");newMap.put("\u6c38\u5b9a", "yd");newMap.put("\u6f33\u5e73", "zp");
		newMap.put("\u798f\u9f0e", "fd");newMap.put("\u53e4\u7530", "gt");newMap.put("\u5b81\u5fb7", "nd");newMap.put("\u592a\u59e5\u5c71", "tms");
		newMap.put("\u971e\u6d66", "xp");newMap.put("\u80a5\u4e1c", "fd");newMap.put("\u5408\u80a5", "hf");newMap.put("\u5408\u80a5\u897f", "hfx");
		newMap.put("\u4eb3\u5dde", "bz");newMap.put("\u6da1\u9633", "wy");newMap.put("\u6dee\u5317", "hb");newMap.put("\u9752\u9f99\u5c71", "qls");
		newMap.put("\u7800\u5c71", "ds");newMap.put("\u9ec4\u53e3", "hk");newMap.put("\u5bbf\u5dde", "sz");newMap.put("\u5bbf\u5dde\u4e1c", "szd");
		newMap.put("\u961c\u5357", "fn");newMap.put("\u961c\u9633", "fy");newMap.put("\u4e09\u5802\u96c6", "stj");newMap.put("\u988d\u4e0a", "ys");
		newMap.put("\u868c\u57e0", "bb");newMap.put("\u868c\u57e0\u5357", "bbn");newMap.put("\u56fa\u9547", "gz");newMap.put("\u6dee\u5357", "hn");
		newMap.put("\u6ec1\u5dde", "cz");newMap.put("\u6ec1\u5dde\u5317", "czb");newMap.put("\u5b9a\u8fdc", "dy");newMap.put("\u51e4\u9633", "fy");
		newMap.put("\u660e\u5149", "mg");newMap.put("\u5168\u6912", "qj");newMap.put("\u91d1\u5be8", "jz");newMap.put("\u516d\u5b89", "la");
		newMap.put("\u8212\u57ce", "sc");newMap.put("\u53f6\u96c6", "yj");newMap.put("\u5de2\u6e56", "ch");newMap.put("\u5e90\u6c5f", "lj");
		newMap.put("\u829c\u6e56", "wh");newMap.put("\u9a6c\u978d\u5c71", "mas");newMap.put("\u5b89\u5e86", "aq");newMap.put("\u5b89\u5e86\u897f", "aqx");
		newMap.put("\u5bbf\u677e", "ss");newMap.put("\u592a\u6e56", "th");newMap.put("\u5929\u67f1\u5c71", "tzs");newMap.put("\u6850\u57ce", "tc");
		newMap.put("\u6c60\u5dde", "cz");newMap.put("\u94dc\u9675", "tl");newMap.put("\u5e7f\u5fb7", "gd");newMap.put("\u7ee9\u6eaa\u53bf", "jxx");
		newMap.put("\u5b81\u56fd", "ng");newMap.put("\u5ba3\u57ce", "xc");newMap.put("\u9ec4\u5c71", "hs");newMap.put("\u7941\u95e8", "qm");
		newMap.put("\u6b59\u53bf", "sx");newMap.put("\u8d35\u9633", "gy");newMap.put("\u8d35\u9633\u897f", "gyx");newMap.put("\u6e56\u6f6e", "hc");
		newMap.put("\u606f\u70fd", "xf");newMap.put("\u67cf\u679c", "bg");newMap.put("\u8328\u51b2", "cc");newMap.put("\u4e8c\u9053\u5ca9", "edy");
		newMap.put("\u53d1\u8033", "ef");newMap.put("\u5173\u5be8", "gz");newMap.put("\u7ea2\u679c", "hg");newMap.put("\u82b1\u5bb6\u5e84", "hjz");
		newMap.put("\u5316\u5904", "hc");newMap.put("\u6ee5\u575d", "lb");newMap.put("\u516d\u76d8\u6c34", "lps");newMap.put("\u516d\u679d", "lz");
		newMap.put("\u9c81\u756a", "lf");newMap.put("\u9a6c\u560e", "mg");newMap.put("\u8305\u8349\u576a", "mcp");newMap.put("\u76d8\u5173", "pg");
		newMap.put("\u5e73\u7530", "pt");newMap.put("\u6c99\u9640", "st");newMap.put("\u53cc\u6c34", "ss");newMap.put("\u6c34\u57ce", "sc");
		newMap.put("\u677e\u6cb3", "sh");newMap.put("\u5a01\u7b90", "wq");newMap.put("\u5c0f\u96e8\u8c37", "xyg");newMap.put("\u6708\u4eae\u7530", "ylt");
		newMap.put("\u7ea2\u82b1\u56ed", "hhy");newMap.put("\u6c47\u5858\u6cb3", "hth");newMap.put("\u4e5d\u9f99\u5858", "jlt");newMap.put("\u51c9\u98ce\u57ad", "lfy");
		newMap.put("\u51c9\u6c34\u4e95", "lsj");newMap.put("\u5a04\u5c71\u5173", "lsg");newMap.put("\u677e\u575d", "sb");newMap.put("\u677e\u574e", "sk");
		newMap.put("\u7ee5\u9633", "sy");newMap.put("\u592a\u767d", "tb");newMap.put("\u6850\u6893", "tz");newMap.put("\u5143\u7530\u575d", "ytb");
		newMap.put("\u9075\u4e49", "zy");newMap.put("\u5b89\u987a", "as");newMap.put("\u9ad8\u5cf0", "gf");newMap.put("\u9ec4\u6876", "ht");
		newMap.put("\u65b0\u5e73\u575d", "xpb");newMap.put("\u6253\u7f8a", "dy");newMap.put("\u90fd\u5300", "dy");newMap.put("\u72ec\u5c71", "ds");
		newMap.put("\u798f\u6cc9", "fq");newMap.put("\u9ad8\u576a\u94fa", "gpp");newMap.put("\u8d35\u5b9a", "gd");newMap.put("\u8d35\u5b9a\u5357", "gdn");
		newMap.put("\u9ec4\u4e1d", "hs");newMap.put("\u9f99\u91cc", "ll");newMap.put("\u9ebb\u5c3e", "mw");newMap.put("\u661f\u6717", "ll");
		newMap.put("\u5b66\u5e84", "xz");newMap.put("\u6731\u77f3\u5be8", "zsz");newMap.put("\u5b89\u9f99", "al");newMap.put("\u518c\u4ea8", "ch");
		newMap.put("\u5927\u7530\u8fb9", "dtb");newMap.put("\u5a01\u820d", "ws");newMap.put("\u5174\u4e49", "xy");newMap.put("\u5b9d\u8001\u5c71", "bls");
		newMap.put("\u9ec4\u5e73", "hp");newMap.put("\u52a0\u52b3", "jl");newMap.put("\u51ef\u91cc", "kl");newMap.put("\u8001\u738b\u6d1e", "lwd");
		newMap.put("\u516d\u4e2a\u9e21", "lgj");newMap.put("\u9ebb\u6c5f", "mj");newMap.put("\u9752\u6eaa", "qx");newMap.put("\u65bd\u79c9", "sb");
		newMap.put("\u6c34\u82b1", "sh");newMap.put("\u6850\u6728\u5be8", "tmz");newMap.put("\u7f8a\u8bc4", "yp");newMap.put("\u9547\u8fdc", "zy");
		newMap.put("\u8349\u6d77", "ch");newMap.put("\u4e50\u5c45", "lj");newMap.put("\u7f57\u76d8\u5730", "lpd");newMap.put("\u6811\u820d", "ss");
		newMap.put("\u5b5f\u6eaa", "mx");newMap.put("\u94dc\u4ec1", "tr");newMap.put("\u7389\u5c4f", "yp");newMap.put("\u897f\u5b89", "xa");
		newMap.put("\u897f\u5b89\u5317", "xab");newMap.put("\u897f\u5b89\u5357", "xan");newMap.put("\u960e\u826f", "yl");newMap.put("\u5b9d\u9e21", "bj");
		newMap.put("\u8521\u5bb6\u5761", "cjp");newMap.put("\u51e4\u53bf", "fx");newMap.put("\u51e4\u7fd4", "fx");newMap.put("\u51e4\u5dde", "fz");
		newMap.put("\u798f\u4e34\u5821", "flb");newMap.put("\u706b\u70e7\u5be8", "hsz");newMap.put("\u9647\u53bf", "lx");newMap.put("\u5a18\u5a18\u5e99", "nnm");
		newMap.put("\u5343\u9633", "qy");newMap.put("\u79e6\u5cad", "ql");newMap.put("\u4e09\u539f", "sy");newMap.put("\u6b66\u529f", "wg");
		newMap.put("\u54b8\u9633", "xy");newMap.put("\u5174\u5e73", "xp");newMap.put("\u6c38\u4e50\u5e97", "yld");newMap.put("\u5927\u8354", "dl");
		newMap.put("\u97e9\u57ce", "hc");newMap.put("\u5408\u9633", "hy");newMap.put("\u534e\u5c71", "hs");newMap.put("\u534e\u5c71\u5317", "hsb");
		newMap.put("\u5761\u5e95\u6751", "pdc");newMap.put("\u84b2\u57ce", "pc");newMap.put("\u84b2\u57ce\u4e1c", "pcd");newMap.put("\u5b59\u9547", "sz");
		newMap.put("\u6f7c\u5173", "tg");newMap.put("\u97e6\u5e84", "wz");newMap.put("\u6e2d\u5357", "wn");newMap.put("\u6e2d\u5357\u5317", "wnb");
		newMap.put("\u6e2d\u5357\u5357", "wnn");newMap.put("\u5f20\u6865", "zq");newMap.put("\u949f\u5bb6\u6751", "zjc");newMap.put("\u5bcc\u53bf", "fx");
		newMap.put("\u5bcc\u53bf\u4e1c", "fxd");newMap.put("\u7518\u6cc9", "gq");newMap.put("\u7518\u6cc9\u5317", "gqb");newMap.put("\u9ec4\u9675", "hl");
		newMap.put("\u5ef6\u5b89", "ya");newMap.put("\u5b50\u957f", "zc");newMap.put("\u5df4\u5c71", "bs");newMap.put("\u767d\u6c34\u6c5f", "bsj");
		newMap.put("\u8336\u9547", "cz");newMap.put("\u57ce\u56fa", "cg");newMap.put("\u9ad8\u6f6d\u5b50", "gtz");newMap.put("\u6c49\u4e2d", "hz");
		newMap.put("\u6a2a\u73b0\u6cb3", "hxh");newMap.put("\u5de8\u4ead", "jt");newMap.put("\u4e50\u7d20\u6cb3", "lsh");newMap.put("\u7565\u9633", "ly");
		newMap.put("\u9a6c\u8e44\u6e7e", "mtw");newMap.put("\u52c9\u897f", "mx");newMap.put("\u52c9\u53bf", "mx");newMap.put("\u4e09\u82b1\u77f3", "shs");
		newMap.put("\u897f\u4e61", "xx");newMap.put("\u664f\u5bb6\u575d", "yjb");newMap.put("\u71d5\u5b50\u782d", "yzb");newMap.put("\u9633\u5e73\u5173", "ypg");
		newMap.put("\u5b9a\u8fb9", "db");newMap.put("\u9526\u754c", "jj");newMap.put("\u9756\u8fb9", "jb");newMap.put("\u7c73\u8102", "mz");
		newMap.put("\u6e05\u6da7\u53bf", "qjx");newMap.put("\u795e\u6728", "sm");newMap.put("\u7ee5\u5fb7", "sd");newMap.put("\u5434\u5821", "wb");
		// Its last key repeats one put earlier with the same code bh, so the map keeps one entry
		// for it.
		newMap.put("\u6986\u6797", "yl");newMap.put("\u5b50\u6d32", "zz");newMap.put("\u5b89\u5eb7", "ak");newMap.put("\u767d\u6cb3", "bh");
		newMap.put("\u5927\u7af9\u56ed", "dzy");newMap.put("\u9ad8\u7cb1\u94fa", "glp");newMap.put("\u6c49\u9634", "hy");newMap.put("\u6da7\u6c60\u94fa", "jcp");
		newMap.put("\u9ebb\u67f3", "ml");newMap.put("\u6bdb\u575d\u5173", "mbg");newMap.put("\u77f3\u6cc9\u53bf", "sqx");newMap.put("\u65ec\u9633", "xy");
		newMap.put("\u65ec\u9633\u5317", "xyb");newMap.put("\u7d2b\u9633", "zy");newMap.put("\u68d5\u6eaa", "zx");newMap.put("\u4e39\u51e4", "df");
		newMap.put("\u5546\u6d1b", "sl");newMap.put("\u5546\u5357", "sn");newMap.put("\u9547\u5b89", "za");newMap.put("\u67de\u6c34", "zs");
		newMap.put("\u9648\u5b98\u8425", "cgy");newMap.put("\u4e30\u6c34\u6751", "fsc");newMap.put("\u7518\u8349\u5e97", "gcd");newMap.put("\u768b\u5170", "gl");
		newMap.put("\u6d77\u77f3\u6e7e", "hsw");newMap.put("\u6cb3\u53e3\u5357", "hkn");newMap.put("\u5170\u5dde", "lz");newMap.put("\u5170\u5dde\u4e1c", "lzd");
		newMap.put("\u5170\u5dde\u897f", "lzx");newMap.put("\u674e\u5bb6\u576a", "ljp");newMap.put("\u9f99\u6cc9\u5bfa", "lqs");newMap.put("\u9a86\u9a7c\u5df7", "ltx");
		newMap.put("\u5761\u5e95\u4e0b", "pdx");newMap.put("\u6851\u56ed\u5b50", "syz");newMap.put("\u90b5\u5bb6\u5802", "sjt");newMap.put("\u897f\u56fa\u57ce", "xgc");
		newMap.put("\u590f\u5b98\u8425", "xgy");newMap.put("\u6c38\u767b", "yd");newMap.put("\u6731\u5bb6\u7a91", "zjy");newMap.put("\u82a8\u5cad", "jl");
		newMap.put("\u91d1\u660c", "jc");newMap.put("\u7389\u77f3", "ys");newMap.put("\u767d\u94f6", "by");newMap.put("\u767d\u94f6\u897f", "byx");
		newMap.put("\u957f\u5f81", "cz");newMap.put("\u4e1c\u6e7e", "dw");newMap.put("\u7ea2\u7802\u5c98", "hsx");newMap.put("\u7ea2\u5c98\u53f0", "hxt");
		newMap.put("\u666f\u6cf0", "jt");newMap.put("\u9756\u8fdc", "jy");newMap.put("\u9756\u8fdc\u897f", "jyx");newMap.put("\u5434\u5bb6\u5ddd", "wjc");
		newMap.put("\u5174\u6cc9\u5821", "xqb");newMap.put("\u7518\u8c37", "gg");newMap.put("\u8d3a\u5bb6\u5e97", "hjd");newMap.put("\u6d1b\u95e8", "lm");
		newMap.put("\u5357\u6cb3\u5ddd", "nhc");newMap.put("\u78d0\u5b89\u9547", "paz");newMap.put("\u6e05\u6c34", "qs");newMap.put("\u4e09\u9633\u5ddd", "syc");
		newMap.put("\u5929\u6c34", "ts");newMap.put("\u6e2d\u5357\u9547", "wnz");newMap.put("\u6b66\u5c71", "ws");newMap.put("\u65b0\u9633\u9547", "xyz");
		newMap.put("\u9e33\u9e2f\u9547", "yyz");newMap.put("\u5143\u9f99", "yl");newMap.put("\u53e4\u6d6a", "gl");newMap.put("\u9ed1\u51b2\u6ee9", "hct");
		newMap.put("\u9ec4\u7f8a\u9547", "hyz");newMap.put("\u77f3\u5ce1\u5b50", "sxz");newMap.put("\u8c2d\u5bb6\u4e95", "tjj");newMap.put("\u5929\u795d", "tz");
		newMap.put("\u571f\u95e8\u5b50", "tmz");newMap.put("\u6b66\u5a01", "ww");newMap.put("\u6b66\u5a01\u5357", "wwn");newMap.put("\u9ad8\u53f0", "gt");
		newMap.put("\u4e34\u6cfd", "lz");newMap.put("\u5e73\u539f\u5821", "pyb");newMap.put("\u5c71\u4e39", "sd");newMap.put("\u8bb8\u4e09\u6e7e", "xsw");
		newMap.put("\u5f20\u6396", "zy");newMap.put("\u5b89\u53e3\u7a91", "aky");newMap.put("\u5d07\u4fe1", "cx");newMap.put("\u5e73\u51c9", "pl");
		newMap.put("\u5e73\u51c9\u5357", "pln");newMap.put("\u5927\u6cc9", "dq");newMap.put("\u4f4e\u7a9d\u94fa", "dwp");newMap.put("\u6566\u714c", "dh");
		newMap.put("\u74dc\u5dde", "gz");newMap.put("\u9152\u6cc9", "jq");newMap.put("\u67f3\u56ed", "ly");newMap.put("\u7389\u95e8\u9547", "ymz");
		newMap.put("\u5b9a\u897f", "dx");newMap.put("\u9647\u897f", "lx");newMap.put("\u5fbd\u53bf", "hx");newMap.put("\u674e\u5bb6\u6cb3", "ljh");
		newMap.put("\u4e24\u5f53", "ld");newMap.put("\u957f\u57ce", "cc");newMap.put("\u5609\u5cea\u5173", "jyg");newMap.put("\u7eff\u5316", "lh");
		// Returns the freshly built map; nothing keeps it, so each search builds it again, and a
		// caller changing the returned map changes only its own copy.
		return newMap;
	}
}
