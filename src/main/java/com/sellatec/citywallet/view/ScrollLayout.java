/*
 * Hosts one child, measured at the layout's width and up to 2048 px tall, and scrolls it
 * vertically with the finger's movement while still letting the child handle taps. Inflation
 * stores the first child, and layout, drawing and scrolling use only that child. Touch dispatch
 * decides per gesture whether the child keeps getting events, and cancels the child once the
 * finger moves past the touch slop.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public final class ScrollLayout extends ViewGroup {

    /**
     * ********************************************************************************************
     * MEMBER VARIABLES
     * ********************************************************************************************
     * */
    private boolean childHandledDown;
    /**
     * Y of the previous event, used for each move's scroll step; downTouchY keeps the press point
     * for the slop check.
     */
    private float lastTouchY;
    private float downTouchY;
    private View mView;

    /**
     * ********************************************************************************************
     * CONSTRUCTORS
     * ********************************************************************************************
     * */
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ********************************************************************************************
     *   OVERRIDES
     * ********************************************************************************************
     * */
    @Override
    protected void onFinishInflate() {
        // mView is dereferenced without a check in onLayout and dispatchDraw, so the layout needs
        // at least one child from XML.
        this.mView = this.getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes whatever the spec mode, and does not measure the child here;
        // that happens in onLayout.
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        this.setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int measuredWidth = r - l;
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        // AT_MOST 2048 lets the child grow taller than this layout, which is what gives scrollBy
        // something to reveal.
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(2048, MeasureSpec.AT_MOST);

        this.mView.measure(widthMeasureSpec, heightMeasureSpec);

        final int measuredHeight = this.mView.getMeasuredHeight();
        this.mView.layout(0, 0, measuredWidth, measuredHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the first child is drawn, under the current scroll offset.
        this.drawChild(canvas, this.mView, this.getDrawingTime());
    }

    /**
     * All events are consumed here. Down and up reach children only if a child took the down;
     * moves never reach them, and a drag past the touch slop sends them a cancel instead of the up.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {

        final float currTouchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 思路：如果按下时子视图已处理过事件，则抬起时也将事件分发给子视图，否则不分发
                this.childHandledDown = super.dispatchTouchEvent(ev);
                this.downTouchY = currTouchY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (this.childHandledDown)
                    super.dispatchTouchEvent(ev);
                break;
            }
            // The scroll step uses the previous event rather than the down point: a finger moving
            // from y 500 to 470 gives scrollBy(0, 30), which moves the content up with the finger.
            case MotionEvent.ACTION_MOVE: {
                if (this.childHandledDown && Math.abs(currTouchY - this.downTouchY)
                        > ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) {
                    final MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    this.childHandledDown = false;
                }
                // 随手指移动距离滚动内容
                this.scrollBy(0, (int) (this.lastTouchY - currTouchY));
                break;
            }
        }
        // Updated for every action, DOWN included, so the first move is measured from where the
        // finger landed.
        this.lastTouchY = currTouchY;
        return true;
    }
}
