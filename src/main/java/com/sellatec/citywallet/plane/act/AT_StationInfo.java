package com.sellatec.citywallet.plane.act;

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

@SuppressWarnings("deprecation")
public class AT_StationInfo extends AT_AppFrameAct implements android.view.GestureDetector.OnGestureListener {
    
    private RelativeLayout stationPanelLayout; 
    private TextView[] tvLeft = new TextView[10];
    private TextView[] tvRight = new TextView[10];
    protected Animation animation;
    private int listPanelWidth;
    private int clickTimes = 0;
    private int clickTimes2 = 0;
    private int durationTime = 1500;
	private EditText mToCityEt;
	private int fromStation;
	private boolean isFromEdit = true;

	private int pos = 1;

    private int w;
    private int h;
    private GestureDetector detector;
    
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	private ImageButton ImageBtnBack;
	private ImageButton ImageBtnBackHome;

	public List<String> stationList;
	
	private ArrayAdapter<String> adapter;
	private EditText etStation;
	private Display display;

	public AT_StationInfo() {
		// The value passed to the frame superclass is given as it stands; its meaning lives in
		// AT_AppFrameAct.
		super(1);
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _setRightHomeGone();
		_setRightRight(new ClickListener());
		setContentView(R.layout.at_stationinfo);
		detector = new GestureDetector(this);
		initView();
		RelativeLayout layout=(RelativeLayout) findViewById(R.id.searchbg);
			
		// fromStation is never assigned in this class, so it keeps its default of 0 and this
		// branch is not taken.
		if(fromStation==8){
			initTrainidListPanelContent();
		}
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus change, including when focus is lost, so the entry animation
		// can replay each time the window regains focus.
		startAnimation2();
	}
	@Override
	protected void onResume() {
		super.onResume();
		display = getWindowManager().getDefaultDisplay();
		// The width is read again on every resume, so listPanelWidth follows display changes such
		// as rotation. Half the screen width is used.
		listPanelWidth=display.getWidth()/2;
		System.out.println("----------panelwidth="+listPanelWidth);
	}
    private void initView() {
    	ClickListener clickListener=new ClickListener();
		stationPanelLayout= (RelativeLayout) findViewById(R.id.station_panel);
		mToCityEt = (EditText) findViewById(R.id.at_city_select_edit_to);
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		// A focused field is shown in blue and the other in grey. isFromEdit records which field
		// receives the next station tap.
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
		etStation = (EditText) findViewById(R.id.at_city_select_edit_from);
		etStation.setText(getIntent().getStringExtra("departure"));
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
		
		Display display = getWindowManager().getDefaultDisplay();
		int width=display.getWidth();
		// positions are laid out for an 800px wide screen and scaled to the actual width
		float ratio = 2.35f;
		float factor=width/800f;
		int x,y,textSize;
		// Each of these four tables has 20 entries. Index i (0-9) feeds tvLeft[i], and index i+10
		// feeds tvRight[i], so all four must stay the same length and in the same order.
		int left[]={95,60,146,105,55,85,45,130,55,125,195,235,210,136,235,205,240,155,255,225};
		int top[]  ={15,60,60,108,156,204,252,252,300,348,15,60,108,156,160,204,252,300,300,348};
		int width_px[]={23,21,18,20,23,23,21,19,20,20,23,21,21,25,22,23,22,20,21,21};
		int color[]={Color.RED,Color.RED,Color.BLACK,Color.BLACK,Color.BLACK,Color.RED,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK,Color.RED,Color.RED,Color.BLACK,Color.RED,Color.BLACK,Color.GRAY,Color.RED,Color.RED};
		String textbig[]={"海口","沈阳","合肥","哈尔滨","重庆","上海","深圳","呼和浩特","西安","贵阳","南京","石家庄","长春","北京","杭州","广州","长沙","成都","天津","南昌",};
		// The loop bound of 10 must match the sizes of tvLeft and tvRight. The click wiring below
		// iterates over tvLeft.length and indexes tvRight with the same value.
		for (int i = 0; i < 10; i++) {
			tvLeft[i] = new TextView(this);  
			RelativeLayout.LayoutParams minp = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	        x=left[i];
	        y=top[i];
	        textSize=width_px[i];
	        // Margins are the design coordinate times 2.35, scaled by width/800. On a 480px wide
	        // screen, left=95 gives (int)(95*2.35*0.6) = 133px.
	        minp.leftMargin = (int) (x*ratio*factor);
	        minp.topMargin =  (int) (y*ratio*factor);  
			stationPanelLayout.addView(tvLeft[i], minp);
			tvLeft[i].setTextColor(color[i]);
			tvLeft[i].setTextSize(textSize);
			tvLeft[i].setText(textbig[i]);
			tvLeft[i].setPadding(10, 0, 10, 0);
			tvLeft[i].setBackgroundResource(R.drawable.at_city_selector);
			tvRight[i] = new TextView(this);   
			RelativeLayout.LayoutParams mindp = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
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

		// j is copied into a final local so that each listener keeps its own index.
		for (int i = 0; i < tvLeft.length; i++) {
			final int j = i;
			tvLeft[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String tvTmp = tvLeft[j].getText().toString();
					// When there is no "-", indexOf returns -1 and substring(0) keeps the whole
					// label. With a "-", only the part after the first "-" is used as the station.
					int index = tvTmp.indexOf("-");
					String station = tvTmp.substring(index + 1);
					// In the from field, a tap fills it and then moves focus to the to field. That
					// focus change sets isFromEdit to false, so the next tap fills the
					// destination.
					if (isFromEdit) {
						etStation.setText(station);
						mToCityEt.requestFocus();
						mToCityEt.setTextColor(Color.rgb(0, 94, 167));
						etStation.setTextColor(Color.rgb(123, 123, 123));
					} else {
						mToCityEt.setText(station);
					}
					Bundle bundle = new Bundle();// 创建Bundle对象
					bundle.putString("setouttext", etStation.getText().toString());// 装入数据
					// The result carries only the departure text under "setouttext". It is
					// attached to the launching intent, so the "departure" and "destination"
					// extras go back with it.
					setResult(RESULT_OK, getIntent().putExtras(bundle));
				}
			});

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
     * The flags 0 and 1 ask toggleSoftInput to show the keyboard implicitly with no hide flags, so
     * repeated calls alternate between showing and hiding it.
     */
    public void showSoftKeys(View view) {
		((InputMethodManager) view.getContext().getSystemService("input_method")).toggleSoftInput(0, 1);
	}

    public void hideSoftKeys(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
    
    /**
     * This overload also stores the loaded animation in the animation field, which the other
     * overload does not do.
     */
    private void load_start_Animation(TextView tvX,int anim){
		animation=AnimationUtils.loadAnimation(AT_StationInfo.this, anim);
		tvX.startAnimation(animation);
	}
    private void load_start_Animation(TextView tvX,Animation anim){
		tvX.startAnimation(anim);
	}
    
    /**
     * Every label slides from its own start offset back to its laid-out position over durationTime
     * ms. Labels are matched to views by index, so reordering textbig changes which label each
     * offset moves.
     */
    private void startAnimation2() {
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
     * Every label flies in from the screen centre while fading in. The start offset is the centre
     * minus the view's own centre, with 20px more upward. This needs layout to be done first,
     * because getLeft and getWidth are 0 before layout.
     */
    private void startAnimation3() {
    	Display display = getWindowManager().getDefaultDisplay();
    	w = display.getWidth()/2;
    	h = display.getHeight()/2;
    	AlphaAnimation alphaAnimation=new AlphaAnimation(0.0f, 1.0f);
    	alphaAnimation.setDuration(durationTime);
    	for(int i=0;i<tvLeft.length;i++) {
    		// The x offset is w - left - width/2. A view at left=100 and width=80 on a 720px
    		// screen (w=360) starts 220px to the right.
    		Animation newAnimation = new TranslateAnimation(w-tvLeft[i].getLeft()-tvLeft[i].getWidth()/2,0,h-tvLeft[i].getTop()-tvLeft[i].getHeight()/2-20,0);
    		newAnimation.setDuration(durationTime);
    		AnimationSet animationSet = new AnimationSet(true); 
    		animationSet.addAnimation(newAnimation);
            // The same AlphaAnimation instance is added to every set, so all the sets share one
            // timing object.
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
    
    private void startAnimation4() {
    	for(int i=0;i<tvLeft.length;i++) {
    		// Each label grows from nothing about its own centre. The random duration is between
    		// 500 and 1000 ms, so the labels do not finish together.
    		ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    		scale.setDuration((long) (Math.random()*500+500));
    		scale.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.accelerate_interpolator));
    		load_start_Animation(tvLeft[i],scale);
    		
    		ScaleAnimation scale2 = new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
    		scale2.setDuration((long) (Math.random()*500+500));
    		scale2.setInterpolator(AnimationUtils.loadInterpolator(this,android.R.anim.accelerate_interpolator));
    		load_start_Animation(tvRight[i],scale2);
    	}
    }
    
    /**
     * This is a horizontal-only slide-in, since every y delta is 0, with a random 500-1000 ms
     * duration for each label.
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
	 * This is a fixed sample list of train numbers, and a new list is built on every call.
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
	 * Matching is a case-sensitive substring test, in the order of getAllTrainidList, and
	 * duplicates are kept. An empty matchStr matches every entry, and a null matchStr throws from
	 * contains.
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

}
