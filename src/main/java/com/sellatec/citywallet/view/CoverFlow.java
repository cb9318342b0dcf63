/*
 * A horizontal pager that lays its children side by side, each the full size of the view, and
 * scrolls between them. While a finger is down, the gesture detector drags the content with
 * scrollBy. On release, startAnimation picks the next, previous or same page from the total drag
 * and starts the Scroller, whose steps computeScroll applies frame by frame. Touches are refused
 * while that settle runs, and mCurrChildIndex holds the page the getters report.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public final class CoverFlow extends ViewGroup {
        
        private final Scroller mScroller;

        private float initTouchX;

        private int mLayoutWidth;

        /**
         * Gap in pixels between pages. It counts both in layout and in the scroll target, so the
         * two stay aligned.
         */
        private int mChildMargin = 0;
        
        private int mCurrChildIndex = 0;
        
        /**
         * Settle time in ms for a move of one full page width; shorter moves take proportionally
         * less.
         */
        private float mScrollDuration = 800f;
        
        private boolean flag = false;
        
        public CoverFlow(Context context,AttributeSet attribute) {
        	super(context, attribute);
            mScroller = new Scroller(context);
            MyGestureListener gestureListener = new MyGestureListener();
            mGestureDetector = new GestureDetector(gestureListener);
            mGestureDetector.setIsLongpressEnabled(false);
        }

        private final GestureDetector mGestureDetector;
        
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // Width must be exact because each page is laid out at this view's full width; the
            // height is forced to EXACTLY as well.
            if (widthMode != MeasureSpec.EXACTLY) {
                throw new IllegalStateException("FlatLayout can only be used in EXACTLY mode.");
            }

            int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            final int W = r - l;
            final int H = b - t;
            final int specW = MeasureSpec.makeMeasureSpec(W, MeasureSpec.EXACTLY);
            final int specH = MeasureSpec.makeMeasureSpec(H, MeasureSpec.EXACTLY);
            mLayoutWidth = W;
            int curL = 0;
            int gap = mChildMargin;
            int childCount = getChildCount();
            
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.measure(specW, specH);
                // curL starts at 0 because children are placed in this view's own coordinates, so
                // the pages line up with the scroll targets.
                child.layout(curL, 0, curL + W, H);
                // Page i starts at i * (W + gap), the same value startAnimation scrolls to.
                curL += W + gap;
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            final long drawingTime = getDrawingTime();
            for (int i = 0, count = getChildCount(); i < count; i++) {
                drawChild(canvas, getChildAt(i), drawingTime);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            boolean result = true;
            // While the Scroller is still settling, events are rejected. Returning false for a
            // down event also means the rest of that gesture is not delivered here.
            if (!mScroller.isFinished())
                result = false;
            else {
                
                // The up event goes straight to startAnimation and never reaches the detector, so
                // flings have no effect. Drag direction is measured from the x stored in onDown.
                if (MotionEvent.ACTION_UP == e.getAction()) {
                    float direction = e.getX() - initTouchX;
                    startAnimation(direction);
                } else
                    result = mGestureDetector.onTouchEvent(e);
            }
            return result;
        }
        
        @Override
        public void computeScroll() {
            /*
             * 要求view 重绘 computeScroll()会被调用
             */
            if (mScroller.computeScrollOffset()) {
            	// Y moves by one pixel and back on alternate frames, so scrollTo always sees a
            	// change and redraws. That keeps computeScroll being called until the Scroller
            	// finishes.
            	int next = 0;
            	if(flag) {
            		next = getScrollY() + 1;
            	} else {
            		next = getScrollY() - 1;
            	}
                scrollTo(mScroller.getCurrX(), next);
                flag = !flag;
            }
        }

        private final class MyGestureListener implements GestureDetector.OnGestureListener {
            @Override
            public boolean onDown(MotionEvent e) {
                initTouchX = e.getX();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is positive when the finger moves left, so the content follows the finger.
                scrollBy((int) dx, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Empty
            }     
            @Override
            public void onShowPress(MotionEvent e) {
                // Empty
            }  
        }
        
        private void startAnimation(float direction) {
            // 判断方向
            if(Math.abs(direction)>20){
                if (direction < 0)
                    mCurrChildIndex++; // 负，向做滑动，则显示它的右边的view
                else if(direction>0)
                    mCurrChildIndex--;
            }
            // Clamped to valid pages; with no children the index ends at -1.
            if (mCurrChildIndex < 0)
                mCurrChildIndex = 0;
            if (mCurrChildIndex >= getChildCount())
                mCurrChildIndex = getChildCount() - 1;

            int currScrollX = getScrollX();
            int willScrollX = mCurrChildIndex * (mLayoutWidth + mChildMargin);
            int deltaScrollX = willScrollX - currScrollX;
            
            // 设置弹回用时
            int scrollDuration = (int) (mScrollDuration * Math.abs(deltaScrollX) / mLayoutWidth);
            mScroller.startScroll(currScrollX, 0, deltaScrollX, 0, scrollDuration);
            invalidate();
        }

        public void setChildMargin(int childMargin) {
            // Negative margins become 0; the new value is used from the next layout pass.
            if (childMargin < 0) {
                mChildMargin = 0;
            }
            else
                mChildMargin = childMargin;
        }
        
        public int getSelectedViewIndex() {
            return mCurrChildIndex;
        }
        
        /**
         * getChildAt gives null when the index is out of range, for example when there are no
         * children.
         */
        public View getSelectedView() {
            View view = null;
            try {
                view = getChildAt(mCurrChildIndex);
            } catch (Exception e) {
            }
            return view;
        }
    }
