/*
 * A GridView that can be pulled down past its top row. A gesture detector watches each touch. When
 * the grid sits at its first row and the finger drags downward, onScroll shifts the whole view by
 * half the drag. dispatchTouchEvent feeds every event to the detector and keeps the outBound flag
 * that marks this bounce mode. On release or cancel it animates the view back before normal
 * GridView handling runs. An UpListener hears upAction on a normal upward drag and downAction when
 * a bounce ends.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

import com.sellatec.citywallet.util.LogUtil;

public class BouncyGridView extends GridView {
    private Context context;
    public BouncyGridView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LogUtil.d(TAG,"IN 2");
    }

    public BouncyGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        LogUtil.d(TAG, "IN 1");
    }

    public BouncyGridView(Context context) {
        super(context);
        this.context = context;
        LogUtil.d(TAG,"IN 3");
    }
    /**
     * Finger travel in raw screen pixels since the bounce began; negative while the finger is
     * below firstOut.
     */
    private int distance;

    /**
     * True while a bounce is in progress; set from the detector's result in dispatchTouchEvent and
     * read by onScroll.
     */
    private boolean outBound = false;
    /**
     * Raw Y where the bounce started; it is re-recorded on every scroll step until bounce mode
     * begins, then held.
     */
    private int firstOut;

    private static final String TAG = "test";
    private UpListener listener;

    GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.OnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2,
                        float distanceX, float distanceY) {

                    boolean flag = false;
                    int first = getFirstVisiblePosition();
                    int last = getLastVisiblePosition();
                    int total = getCount();
                    // Once bouncing, if the grid has reached neither end of its data, the offset
                    // is reset to zero instead of following the finger.
                    if(outBound&&first!=0&&last!=(total-1)){
                        //don't allow scroll
                        BouncyGridView.this.scrollTo(0, 0);
                    }else{
                        View v=getChildAt(first);
                        if(!outBound){
                            firstOut=(int) e2.getRawY();
                        }
                        // Bounce mode starts only at position 0, with that child's top at exactly
                        // 8 and the finger moving down (negative distanceY). It then continues for
                        // as long as outBound stays set.
                        if(v!=null&&(outBound||(first==0&&v.getTop()==8&&distanceY<0))){
                            //enter bounce mode
                                
                                distance=(firstOut-(int)e2.getRawY());
                                LogUtil.d(TAG, "ENTER onscroll: "+distance);
                                flag=true;
                                // Half the finger travel is applied: firstOut 500 and a current
                                // raw Y of 560 give distance -60 and a scroll of -30, pushing the
                                // content 30 px down.
                                BouncyGridView.this.scrollTo(0, distance/2);
                        }else{
                            //do normal scroll
                            if(distanceY>10){
                                if(listener!=null){
                                    listener.upAction();
                                }
                            }
                        }
                    }
                    
                    // Returning true makes the detector report the event as handled, which
                    // dispatchTouchEvent turns into outBound = true.
                    return flag;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2,
                        float velocityX, float velocityY) {

                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {

                    return false;
                }
            });

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int act = ev.getAction();
        if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            // downAction fires once per bounce, when the finger lifts or the gesture is cancelled.
            if (outBound) {
                // 重置outbound属性
                outBound = false;
                if(listener!=null){
                    listener.downAction();
                }
            }
        }
        // Of the callbacks above only onScroll can return true. So outBound stays set only while
        // scroll events keep landing in bounce mode, and any other event clears it.
        if (!gestureDetector.onTouchEvent(ev)) {

            // 不符合gestureDetector风格
            outBound = false;

        } else {
            outBound = true;
        }

        if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            Rect rect = new Rect();
            getLocalVisibleRect(rect);

            // Runs when the gesture ends, snapping the scroll back to zero while animating from the
            // visible rect's offset, which makes the released grid slide back over 800 ms.
            TranslateAnimation am = new TranslateAnimation(0, 0, -rect.top, 0);
            am.setDuration(800);
            this.startAnimation(am);
            this.scrollTo(0, 0);
        }
        // Every event still reaches the GridView, so normal scrolling and item clicks keep working
        // alongside the bounce.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * upAction fires on a normal drag step that moves the finger up by more than 10 px, and
     * downAction fires when a bounce is released.
     */
    public interface UpListener{
        void upAction();
        void downAction();
    }
    
    public void setOnUpListener(UpListener listener){
        this.listener=listener;
    }
}
