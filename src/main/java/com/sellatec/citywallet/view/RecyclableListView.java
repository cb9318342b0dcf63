/*
 * Turns a list into one where an item can be long-pressed, dragged and dropped on a strip at the
 * bottom so that a listener is asked to delete it. A gesture detector runs only while no drag is
 * under way. It picks the child under a long press, hides it and starts a short scale animation,
 * whose listener advances a shared state field. dispatchDraw reads that state to paint the delete
 * strip and a dimmed copy of the item, and the copy follows the finger once a move arrives. On
 * release the item is shown again, and if the finger is inside the strip the listener gets the
 * view and its adapter position.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;

import com.sellatec.citywallet.util.LogUtil;

public final class RecyclableListView extends ListView {

    /**
     * ********************************************************************************************
     * CONSTANTS
     * ********************************************************************************************
     * */
    private static final String TAG = "DEMO";

    /**
     * 无状态
     */
    private static final int STATE_NONE = -1;

    /**
     * 即将进入动画状态，被长按条目开始执行动画，同时显示删除区
     */
    private static final int STATE_ABOUT_TO_ANIMATE = 1;

    /**
     * 动画执行状态，
     */
    private static final int STATE_ANIMATING = 2;

    /**
     * 放大动画结束，准备拖动
     */
    private static final int STATE_READY = 3;
    /**
     * 长按并拖动状态，跟随手指移动被长按的条目
     */
    private static final int STATE_TRACKING = 4;
    /**
     * dispatchDraw only logs for these two states; STATE_OVER is entered when the shrink animation
     * finishes.
     */
    private static final int STATE_FLYING = 5;
    private static final int STATE_OVER = 6;

    /**
     * ********************************************************************************************
     * MEMBER VARIABLES
     * ********************************************************************************************
     * */
    /**
     * 用户触摸滑动监听
     */
    private GestureListener mGestureListener;
    /**
     * 用户触摸事件手势识别类
     */
    private GestureDetector mGestureDetector;

    /**
     * Receives the drop-on-strip event; when it is null, a release over the strip does nothing.
     */
    private OnItemDeleteListener mItemDeleteListener;

    /**
     * 当前状态
     */
    private int mState = STATE_NONE;

    /**
     * 删除区触摸范围，长按时取列表底部删除视图所在区域，手指在此区域抬起则触发删除
     */
    private Rect mRecycleHitRect;
    /**
     * 长按条目
     */
    private View mLongPressedChild;
    /**
     * 被长按条目的触摸区
     */
    private Rect mLongPressedChildHitRect;

    /**
     * Scale-out lifts the pressed item before dragging and carries the state from ABOUT_TO_ANIMATE
     * to READY; scale-in shrinks to nothing and sets its own states.
     */
    private ScaleAnimation mScaleOutAnim, mScaleInAnim;
    /**
     * 当前触摸位置坐标
     */
    private float touchCurrX, touchCurrY;

    /**
     * 删除视图
     */
    private ImageView mRecycleView;

    /**
     * ********************************************************************************************
     * CONSTRUCTORS
     * ********************************************************************************************
     * */
    public RecyclableListView(Context context) {
        super(context);
        // Every constructor ends in init, so the detector, rectangles and animations exist before
        // any touch or layout arrives.
        init();
    }

    public RecyclableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnItemDeleteListener(final OnItemDeleteListener l) {
        mItemDeleteListener = l;
    }

    /**
     * 初始化对象，该方法应该放在构造方法里调用
     */
    private void init() {
        mGestureListener = new GestureListener();
        // Of this listener's callbacks only onLongPress changes anything; the others just log.
        mGestureDetector = new GestureDetector(mGestureListener);
        mLongPressedChildHitRect = new Rect();
        mRecycleHitRect = new Rect();

        addRecycleView();

        // Width goes to 0.99 and height to 1.3 around the item's centre within 100 ms; a 480x100
        // item ends near 475x130.
        mScaleOutAnim = new ScaleAnimation(1.0f, 0.99f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleOutAnim.setDuration(100);
        ScaleOutAnimListener l = new ScaleOutAnimListener();
        mScaleOutAnim.setAnimationListener(l);

        // Shrinks to zero around the centre in 200 ms; ScaleInAnimation adds a fixed shift on each
        // frame and installs its own listener.
        mScaleInAnim = new ScaleInAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleInAnim.setDuration(200);
    }

    /**
     * 添加回收区视图
     */
    private void addRecycleView() {
        // The strip is never added as a child, so onLayout sizes it and dispatchDraw paints it by
        // hand.
        mRecycleView = new ImageView(this.getContext());
        mRecycleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRecycleView.setImageResource(android.R.drawable.ic_menu_delete);
        // An alpha of 0x55 (85 of 255) gives a black background at about one-third opacity.
        mRecycleView.setBackgroundColor(0x55000000);
        mRecycleView.setVisibility(View.GONE);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mRecycleView.setLayoutParams(params);
    }
    /**
     * ********************************************************************************************
     *   OVERRIDES
     * ********************************************************************************************
     * */
    @Override
    public void removeAllViews() {
        // Only logs a warning; nothing is removed and the ListView implementation is not called.
        LogUtil.w(TAG, "()RecyclableListView.removeAllViews...");
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Because the strip is not a child, the list's own layout never sizes it, so it is
        // measured here on every pass at the list's full width and at most 200 px tall.
        int w = r - l;
        int h = 200;    //视图最大高度
        int wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);    //测量视图宽度测量规范
        int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);    //测量视图高度测量规范
        mRecycleView.measure(wSpec, hSpec);     //测量视图
        // Coordinates are local to the list, so in a list 800 px tall a strip measuring 96 px
        // spans 704..800; onLongPress later reads this height to build the hit rectangle.
        h = mRecycleView.getMeasuredHeight();   //获取视图高度

        //布局视图，贴在列表底部
        mRecycleView.layout(0, (b - t) - h, w, b - t);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Children are drawn first so the strip and the dragged copy sit on top of them.
        super.dispatchDraw(canvas);
        LogUtil.v(TAG, "dispatchDraw");
        final Rect recycleHitRect = this.mRecycleHitRect;
        final Rect rcChild = mLongPressedChildHitRect;
        // The strip is painted in every state but NONE, at the rectangle fixed by onLongPress
        // rather than at its own layout position.
        if (this.mState != STATE_NONE) {
            canvas.save();
            canvas.clipRect(recycleHitRect);
            canvas.translate(recycleHitRect.left, recycleHitRect.top);
            this.mRecycleView.draw(canvas);
            canvas.restore();
        }
        switch (mState) {
            case STATE_NONE:    // 无状态，只输出日志
            {
                LogUtil.i(TAG, "STATE_NONE");
                break;
            }
            // No break, so this case falls into STATE_ANIMATING and the item is drawn the same way
            // before the animation has started.
            case STATE_ABOUT_TO_ANIMATE:    //即将进入动画状态，与动画执行状态一样绘制被长按条目
            {
                LogUtil.w(TAG, "STATE_ABOUT_TO_ANIMATE");
            }
            case STATE_ANIMATING: {
                LogUtil.i(TAG, "STATE_ANIMATING");
                canvas.save();
                canvas.clipRect(rcChild);
                // drawChild uses the item's own list position and its running scale animation, and
                // clipping to its rectangle (shrunk by one pixel in onLongPress) keeps the 1.3x
                // vertical growth inside the item's slot.
                this.drawChild(canvas, this.mLongPressedChild, this.getDrawingTime());    //绘制被长按条目
                // Alpha 85 of 255 lays black at about one-third opacity over the item to mark it
                // as picked up.
                canvas.drawARGB(85, 0, 0, 0);
                canvas.restore();
                break;
            }
            // Drawn the same as ANIMATING; the only difference is that the next move turns this
            // state into TRACKING.
            case STATE_READY: {
                LogUtil.i(TAG, "STATE_READY");
                canvas.save();
                canvas.clipRect(rcChild);
                this.drawChild(canvas, this.mLongPressedChild, this.getDrawingTime());
                canvas.drawARGB(85, 0, 0, 0);
                canvas.restore();
                break;
            }
            case STATE_TRACKING: {
                LogUtil.i(TAG, "STATE_TRACKING");
                canvas.save();

                // rcChild is moved in place, so each frame shifts it by the gap between its centre
                // and the finger: (0,100)-(480,200) with the touch at (300,400) gets dx 60 and dy
                // 250, becoming (60,350)-(540,450).
                final int dx = (int) (this.touchCurrX - rcChild.exactCenterX());
                final int dy = (int) (this.touchCurrY - rcChild.exactCenterY());

                rcChild.offset(dx, dy);

                canvas.clipRect(rcChild);
                canvas.translate(rcChild.left, rcChild.top);    //将绘制原点移到条目当前位置
                // Unlike the earlier states this calls draw directly after translating, so the
                // item is painted at the finger without its list position or animation.
                this.mLongPressedChild.draw(canvas);
                canvas.drawARGB(85, 0, 0, 0);
                canvas.restore();
                break;
            }
            case STATE_FLYING: {
                LogUtil.i(TAG, "STATE_FLYING");
                break;
            }
            case STATE_OVER: {
                LogUtil.i(TAG, "STATE_OVER");
                break;
            }
            default: {
                LogUtil.i(TAG, "STATE_DEFAULT");
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        // The detector sees events only while idle, so once a long press starts a drag it gets no
        // more moves and no release; the check runs before the switch, so a DOWN arriving while an
        // earlier state is still set is not seen by it.
        if (this.mState == STATE_NONE)
            this.mGestureDetector.onTouchEvent(e);
        switch (e.getAction()) {
            /**
             * 接触
             */
            case MotionEvent.ACTION_DOWN: {
                // Each new gesture starts idle, so the ListView also receives this DOWN at the end
                // of the method.
                this.mState = STATE_NONE;
                break;
            }
            /**
             * 移动
             */
            case MotionEvent.ACTION_MOVE: {

                // The first move after the scale-out has finished starts tracking; moves during
                // ABOUT_TO_ANIMATE or ANIMATING are ignored and do not reach the ListView.
                if (this.mState == STATE_READY)
                    this.mState = STATE_TRACKING;
                if (this.mState == STATE_TRACKING) {
                    ///去取当前触摸的位置坐标
                    this.touchCurrX = e.getX();
                    this.touchCurrY = e.getY();
                    //重绘拖动中的条目
                    this.invalidate();
                }
                break;
            }
            /**
             * 离开
             */
            case MotionEvent.ACTION_UP:
            {
                // The state is read before the reset so the delete check knows whether a long
                // press happened in this gesture; resetting first lets the ListView receive this
                // release below.
                final int upState = this.mState;
                ///重置为无状态
                this.mState = STATE_NONE;
                ///获取到抬起位置
                this.touchCurrX = e.getX();
                this.touchCurrY = e.getY();

                LogUtil.v("TEST", "ACTION_UP");

                // The item was hidden in onLongPress; the reference stays set until
                // performItemClick clears it.
                if (this.mLongPressedChild != null) // 若存在被长按的条目，则进行还原
                {
                    LogUtil.v("TEST", "mLongPressedChild=" + mLongPressedChild);
                    this.mLongPressedChild.setVisibility(View.VISIBLE);
                }

                /**
                 * 如果抬起的时候是在删除区，并且设置了删除监听则触发删除
                 */
                if (upState != STATE_NONE && this.mRecycleHitRect.contains((int) this.touchCurrX,
                        (int) this.touchCurrY) && this.mItemDeleteListener != null) {
                    // Delete fires for any non-idle state, even if the finger is lifted before the
                    // animation ends; event coordinates are list-local like the strip rectangle,
                    // so a release at y 750 over a strip spanning 704..800 qualifies.
                    this.mItemDeleteListener.onItemDelete(this,
                            this.mLongPressedChild,
                            getPositionForView(this.mLongPressedChild));
                }
                break;
            }
        }
        // While a drag is under way the ListView gets no events, so it neither scrolls nor sees
        // presses; every event is still reported as consumed.
        if (this.mState == STATE_NONE)
            super.onTouchEvent(e);
        return true;
    }

    @Override
    public boolean performItemClick(final View view, final int position, final long id) {
        final boolean handled;
        // The first item click after a long press is swallowed: the reference is cleared and the
        // click is reported as handled without calling the ListView.
        if (this.mLongPressedChild != null) {
            this.mLongPressedChild = null;
            handled = true;
        } else
            handled = super.performItemClick(view, position, id);
        return handled;
    }

    /**
     * ********************************************************************************************
     * INNER CLASSES
     * ********************************************************************************************
     */
    /**
     * 用户触摸滑动监听
     */
    private final class GestureListener implements GestureDetector.OnGestureListener {

        /**
         * ********************************************************************************************
         * CONSTRUCTORS
         * ********************************************************************************************
         */
        private GestureListener() {
            //No constructor code needed.
        }

        /**
         * ********************************************************************************************
         * OVERRIDES
         * ********************************************************************************************
         */
        @Override
        public boolean onDown(MotionEvent e) {
            LogUtil.d(TAG, "()onDown...");
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            LogUtil.d(TAG, "()onShowPress...");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d(TAG, "()onSingleTapUp...");
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtil.d(TAG, "()onScroll...");
            return true;
        }

        /**
         * 遍历所有item，若有在长按范围内的，则将该item设置成长按状态
         */
        @Override
        public void onLongPress(final MotionEvent e) {
            LogUtil.d(TAG, "()onLongPress...");
            // Scans only the children currently on screen and picks the first whose hit rectangle
            // holds the press point; getHitRect overwrites the shared rectangle for each child
            // checked, and a press on no child leaves the state idle.
            final int n = RecyclableListView.this.getChildCount();
            for (int i = 0; i < n; i++) {
                final View child = RecyclableListView.this.getChildAt(i);
                child.getHitRect(RecyclableListView.this.mLongPressedChildHitRect);
                if (!mLongPressedChildHitRect.contains((int) e.getX(), (int) e.getY()))
                    continue;

                RecyclableListView.this.mState = STATE_ABOUT_TO_ANIMATE;

                // The strip rectangle is the bottom band of the list, as tall as the strip's last
                // layout: a 480x800 list with a 96 px strip gives (0,704)-(480,800).
                RecyclableListView.this.mRecycleHitRect.set(0, 0, getWidth(), getHeight());

                RecyclableListView.this.mRecycleHitRect.top = RecyclableListView.this.mRecycleHitRect.bottom
                        - RecyclableListView.this.mRecycleView.getHeight();
                // The item rectangle is shrunk by one pixel on each side and becomes the clip for
                // the dimmed copy in dispatchDraw.
                RecyclableListView.this.mLongPressedChildHitRect.inset(1, 1);

                RecyclableListView.this.mLongPressedChild = child;

                // The real item is hidden so only the copy drawn by dispatchDraw is seen; the
                // scale-out listener then advances the state.
                child.setVisibility(View.INVISIBLE);
                child.startAnimation(RecyclableListView.this.mScaleOutAnim);
                break;
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtil.d(TAG, "()onFling...");
            return false;
        }
    }

    /**
     * 放大动画监听类
     */
    private final class ScaleOutAnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // The guards leave the state alone if a release has already reset it to NONE, so a
            // late animation callback cannot restart a drag.
            if (RecyclableListView.this.mState == STATE_ABOUT_TO_ANIMATE)
                RecyclableListView.this.mState = STATE_ANIMATING;
        }

        /**
         * 放大动画执行完毕
         * 1、改变当前状态为准备状态（为后面长按拖动做准备）
         * 2、重新绘制视图
         * <p/>
         * 按下到放大动画播放完后，执行状态那块代码如下：
         * {@link GestureListener#onLongPress(MotionEvent)}
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            if (RecyclableListView.this.mState == STATE_ANIMATING)
                RecyclableListView.this.mState = STATE_READY;
            // Redraws even when the guard fails, so the list repaints after a drag that has
            // already been released.
            RecyclableListView.this.invalidate();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * 缩小动画类
     */
    private final class ScaleInAnimation extends ScaleAnimation implements Animation.AnimationListener {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The scale is computed first and the 20 px right, 100 px down shift is added after it
            // in full on every frame, not grown over time.
            super.applyTransformation(interpolatedTime, t);

            //在缩放基础上附加固定平移
            t.getMatrix().postTranslate(20, 100);
        }

        /**
         * ********************************************************************************************
         * CONSTRUCTORS
         * ********************************************************************************************
         */
        public ScaleInAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
            // The animation listens to itself, so setting another listener on it would replace
            // these state changes.
            this.setAnimationListener(this);
        }

        /**
         * ********************************************************************************************
         * OVERRIDES
         * ********************************************************************************************
         */
        @Override
        public void onAnimationStart(Animation animation) {
            LogUtil.d("TEST", "()onAnimationStart...");
            // Unlike the scale-out listener, these assignments have no guard and overwrite
            // whatever state is current.
            RecyclableListView.this.mState = STATE_ANIMATING;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            LogUtil.d("TEST", "()onAnimationEnd...");
            RecyclableListView.this.mState = STATE_OVER;
            RecyclableListView.this.invalidate();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Called on a release over the strip with the list, the dragged view and its adapter position
     * from getPositionForView.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(RecyclableListView parent, View view, int position);
    }
}
