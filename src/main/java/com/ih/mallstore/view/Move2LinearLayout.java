/*
 * A vertically draggable LinearLayout that rests scrolled by 0 or by maxHeight and reports taps
 * and drags to a TapCallBack. onInterceptTouchEvent watches each gesture and takes it over once
 * vertical movement dominates. onTouchEvent then scrolls by each finger delta and, on release,
 * starts a Scroller animation to a rest point chosen by overshoot and last drag direction.
 * computeScroll applies the animation frames. currY holds the negated scroll offset, and both
 * paths keep it in step.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.sellatec.citywallet.util.ImageUtil;

//滑动layout
public class Move2LinearLayout extends LinearLayout {
	private   LayoutParams rlp ;
	public  boolean menuShown =true ;
	private int currY = 0 ;
	private boolean upAndDown = false ;
	private Context context ;	
	private  int maxHeight=0;
	
	
	/**
	 * This constructor leaves maxHeight at 0 and cb null, so no callbacks are made.
	 */
	public Move2LinearLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context ;
		scroller = new Scroller(context,AnimationUtils.loadInterpolator(
				context,android.R.anim.accelerate_decelerate_interpolator)) ;
	}
	public Move2LinearLayout(Context context ,TapCallBack cb) {
		super(context);
		this.context = context ;
		scroller = new Scroller(context,AnimationUtils.loadInterpolator(
				context,android.R.anim.accelerate_decelerate_interpolator)) ;
		// maxHeight takes the value ImageUtil.dip2px returns for 200 and sets how far the layout
		// can rest scrolled up.
		maxHeight=ImageUtil.dip2px(context, 200);
		this.cb=cb;
	}


	
	private Scroller scroller ; 
	
	@Override 
	public void computeScroll() {
		super.computeScroll();
		//先判断mScroller滚动是否完成
		if(scroller.computeScrollOffset()){ 
			//这里调用View的scrollTo()完成实际的滚动
			scrollTo(0, -scroller.getCurrY());
			//必须调用该方法，否则不一定能看到滚动效果
			postInvalidate();
			// currY stays the negative of scrollY, matching the scrollTo argument above.
			currY =scroller.getCurrY();		
		} 
	}
	
	float lastX;
	float lastY;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = true ;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:			
			break ;
		case MotionEvent.ACTION_MOVE:
			if(cb!=null) cb.onMove();
			// dy is positive when the finger moves up. scrollBy then shifts the content up, and
			// currY drops by the same amount.
			dy= (int) (lastY-event.getY());
			scrollBy(0, dy);
			invalidate();
			currY -= dy;
			lastY = event.getY() ; 
			break ;
		case MotionEvent.ACTION_UP:	
			// Scrolled up past the rest point: ease back to -maxHeight in 400 ms. The scroller
			// starts at currY and moves by -maxHeight-currY; currY -500 with maxHeight 400 moves
			// +100.
			if(currY<-maxHeight){
				scroller.startScroll(0, currY, 0, -maxHeight-currY,400);
				invalidate();
			}
			else if(currY>0){
				// Pulled below 0: ease back to 0 in 400 ms.
				scroller.startScroll(0, currY, 0, -currY,400);
				invalidate();
				
			}
			else if(dy<0){				
				// Between the two rest points, the last move decides. A downward finger (dy < 0)
				// snaps to 0; otherwise the layout snaps to -maxHeight, both in 200 ms. With
				// maxHeight 400, currY -150 after an upward move goes to -400.
				scroller.startScroll(0, currY, 0, -currY,200);
				invalidate();
			}
			else{
				scroller.startScroll(0, currY, 0, -maxHeight-currY,200);
				invalidate();
			}
			// Cleared so the next gesture must again show vertical movement before it is taken
			// over.
			upAndDown = false ;					
			break ;			
		}
		return flag ;
	}
	
	int dy =0 ; 
	TapCallBack cb;
	public interface TapCallBack{
		void onTap();
		void onMove();
	}
	long tapStartTime=0;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		
		switch (ev.getAction()) {		
		case MotionEvent.ACTION_DOWN:
			tapStartTime = System.currentTimeMillis();
			lastY = ev.getY();
			lastX = ev.getX();
			break ;
		case MotionEvent.ACTION_MOVE:
			// This local dy shadows the field, so the checks here don't change the release
			// decision in onTouchEvent.
			int dy= (int) (lastY-ev.getY());
			int dx= (int) (lastX-ev.getX());
			// Vertical movement must exceed horizontal by more than 3 px. lastY then moves here,
			// so onTouchEvent's first delta starts from this point. Returning true sends the rest
			// of the gesture to onTouchEvent.
			if(Math.abs(dy)>Math.abs(dx)+3){
				upAndDown =true;
				lastY = ev.getY() ; 
			}			
			break ;
		case MotionEvent.ACTION_UP:
			int fdy= (int)(lastY-ev.getY());
			int fdx= (int)(lastX-ev.getX());
			// This branch runs only while the gesture has not been taken over. A release within 15
			// px of the last recorded point on both axes counts as a tap.
			if(Math.abs(fdy)<15&& Math.abs(fdx)<15){
				if(cb!=null) cb.onTap();
			}
			break;
		
		}
		return upAndDown ;
	}
	
	
}
