/*
 * Shows a themed wait dialog whose image cycles through frame drawables. onCreate inflates the
 * layout, then initView schedules a Timer task every 120 ms. Views cannot be touched from the
 * Timer thread, so each tick posts to a Handler that sets the next frame on the thread that built
 * the dialog. imagePosition is the shared frame index. onStop and cancel both cancel the Timer so
 * no further frames are posted.
 */
package com.ih.plane.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.plane.R;
import com.sellatec.citywallet.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CustomProgressDialog extends Dialog {

    private Animation mAntiClockwiseAnim;

    private ImageView mImage;
    private TextView mText;
    private CharSequence mInfo;
    private boolean isFirst = true;
    private TimerTask mTimerTask;
    
    private int[] animaImgs = {
			R.drawable.wait_1,R.drawable.wait_3,R.drawable.wait_5,R.drawable.wait_7,R.drawable.wait_9,
			R.drawable.wait_1,R.drawable.wait_13,R.drawable.wait_15,R.drawable.wait_17,R.drawable.wait_19,R.drawable.wait_21,
		R.drawable.wait_23,R.drawable.wait_25,R.drawable.wait_27,R.drawable.wait_29,R.drawable.wait_31,R.drawable.wait_33};
    
    /**
     * This Handler is bound to the Looper of the thread that constructs the dialog, so construct
     * the dialog on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {
		
		@Override
		public void run() {
			mImage.setImageResource(animaImgs[imagePosition]);
		    imagePosition++;
		    if(imagePosition==34){
			   imagePosition=0;
			  }
		    startAnime();
		}
	};
    

    /**
     * The Timer runs on a daemon thread, which does not keep the process alive on its own.
     */
    private Timer mTimer = new Timer(true);
	private int imagePosition = 0;
	
    /**
     * Dialog Init with Resource Style
     * 
     * @param context
     * @param info
     */
    public CustomProgressDialog(Context context, CharSequence info) {
        super(context, R.style.dialog);// style
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.at_dialog01);

        initView();
    }

    private void initView() {
    	
    	mImage=(ImageView)findViewById(R.id.animeImg);
    	mTimerTask = new TimerTask() {  
    		  
            @Override  
            public void run() {  
                handler.post(new Runnable() {  
                    public void run() {  
                    	mImage.setImageResource(animaImgs[imagePosition]);
                		imagePosition++;
                		// Wraps after index 16 so the frames loop through the 17-entry array.
                		if(imagePosition==17){
                			imagePosition=0;
                		}
                    }  
                });  
            }  
        };  
    	// The first frame appears at once, then one per 120 ms, so one pass over 17 frames takes
    	// about 2.04 seconds.
    	mTimer.scheduleAtFixedRate(mTimerTask, 0, 120); 
    	
    }
    
    private void startAnime(){
    	handler.postDelayed(run, 30);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	LogUtil.i("test", "dialog stop!!");
    	mTimer.cancel();
    }
    
    public void cancel(){
    	super.cancel();
    	LogUtil.i("test", "dialog cancel!!");
    	// Timer.cancel may run here and again in onStop; the second call has no effect.
    	mTimer.cancel();
    }
}
