/*
 * Builds four ChildView cards from the paired drawable and label arrays once a CallBack is set,
 * then drives them by touch. Horizontal drags move the last card, and BackToMove passes the shift
 * down to earlier cards. A short tap opens the card under the finger, and a left swipe opens the
 * last card when it sits near the left edge. Opening a card saves every card's x in viewdis,
 * slides the cards apart and has the CallBack fill that card's container. While a card is open,
 * the next touch restores the saved positions and removes that content. setCallBack must run
 * before any touch, since touch handling indexes viewlist.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class ImageLayout extends RelativeLayout {
	/**
	 * initView pairs nums and txt by index for four cards, so both arrays need at least four
	 * entries.
	 */
	private int[] nums = {R.drawable.w4,R.drawable.w3,R.drawable.w2,
			R.drawable.w1};
	private String[] txt = {"信用卡","借记卡","信用账户","小额支付"};
	// 触碰过程
	private float lastX = 0;
	/**
	 * A second finger switches to ZOOM, and ACTION_MOVE only drags in DRAG, so a two-finger
	 * gesture stops moving the cards.
	 */
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	private int mode = NONE;

	private float dis = 0;
	public LinkedList<ChildView> viewlist = new LinkedList<>();
	/**
	 * Filled by onClick with each card's x by index; returnNormal reads it back, so it must be
	 * filled before a card is closed.
	 */
	private ArrayList<Float> viewdis = new ArrayList<Float>();

	private VelocityTracker mVelocityTracker = null;
	private Context mContext;
	private float downpoint = 0;
	/**
	 * While false, onInterceptTouchEvent keeps every touch from the cards; while true, any touch
	 * closes the open card.
	 */
	public boolean isShown = false;
	/**
	 * -1 means no card is open, and returnNormal then skips removeActivity.
	 */
	public int openedpage = -1;

	private static boolean isAutoOpen = false;
	private int autoOpen = 0;
	private float oldDist;

	public ChildView.FinishCallBack cb = new ChildView.FinishCallBack() {

		@Override
		public void onFinish() {
			for (int i = 0; i < viewlist.size(); i++) {
				viewlist.get(i).getback();
			}
		}

		@Override
		public void onMove(float dis, int position) {
			BackToMove(dis, position);

		}

		public void onClick(int position) {
			isShown = true;
			viewdis.clear();
			for(int m=0;m<viewlist.size();m++)
			{
				LogUtil.i("test", "begin <"+m+"> dis: " + (viewlist.get(m).x));
				viewdis.add(viewlist.get(m).x);
				// Cards up to and including the opened one get a leftward offset of minus their x
				// minus a quarter screen; on a 1080-wide screen a card at x=100 gets -370. Later
				// cards get the screen width minus x.
				if(m<=position)
				{
					//移走
					viewlist.get(m).postTranslateDur2(-viewlist.get(m).x-ConstantUtil.SCREEN_WIDTH/4,500);
				}
				else
				{
					//移走
					viewlist.get(m).postTranslateDur2(ConstantUtil.SCREEN_WIDTH-viewlist.get(m).x,500);
				}
			}
		}

		public void returnNormal() {
			InputMethodManager im = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(openedpage!=-1)
				call.removeActivity(viewlist.get(openedpage).container,openedpage);
			openedpage = -1;
			for(int m=0;m<viewlist.size();m++)
			{
				//移走
				viewlist.get(m).postTranslateDur3(viewdis.get(m)-viewlist.get(m).x,250);
			}

		}

		public void finishshow() {
			isShown = false;

		}

		public void firstMoveFinish()
		{
			autoOpen++;
			//自动拉开信用账户
			if(autoOpen==4&&!isAutoOpen)
			{
				openedpage = 2;
				onClick(2);
				call.setActivity(viewlist.get(2).container,2);
				isAutoOpen = true;
			}
		}
	};
	CallBack call = null;

	public interface CallBack{
		void setActivity(ViewGroup container,int index);
		void removeActivity(ViewGroup container,int index);
	}

	public void setCallBack(CallBack call){
		this.call = call;
		initView();
	}

	public ImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		call = null;
		mContext = context;
	}

	public ImageLayout(Context c) {
		super(c);
		call = null;
		init(c);
	}

	private void init(Context c) {
		mContext = c;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtil.i("test", "!!!!!");
		// Returning false here means the rest of this gesture is not delivered to this view.
		if (isShown) {
			cb.returnNormal();
			return false;
		}
		if (mVelocityTracker == null)
		{
			mVelocityTracker = VelocityTracker.obtain();
		}

		mVelocityTracker.addMovement(event);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downpoint = event.getX();
			lastX = event.getX();
			mode = DRAG;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			if (oldDist > 10f) {
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_UP:
			// lastX holds the latest MOVE position, so travel under 10 px from the down point is
			// treated as a tap at lastX.
			if (Math.abs(downpoint - lastX) < 10) {
				// 位移很小，视为点击
				showdetail(lastX);
				break;
			}

			// 结束事件，计算速度
			{
				final VelocityTracker velocityTracker = mVelocityTracker;
				velocityTracker.computeCurrentVelocity(1000);
				final int velocity = (int) (velocityTracker.getXVelocity());
				// A leftward travel of more than 15 px, with the last card's x strictly between
				// minus and plus a quarter screen width, opens that last card.
				if (downpoint - lastX > 15 && viewlist.get(viewlist.size()-1).x < ConstantUtil.SCREEN_WIDTH/4&&viewlist.get(viewlist.size()-1).x>-ConstantUtil.SCREEN_WIDTH/4)
				{  //点击了
					cb.onClick(viewlist.size()-1);
					call.setActivity(viewlist.get(viewlist.size()-1).container,viewlist.size()-1);
					openedpage = viewlist.size()-1;
					break;
				}
				// If the first card has moved right of 0, every card gets getback. Otherwise the
				// last card gets half the x velocity in px per second, from
				// computeCurrentVelocity(1000), together with 400.
				if(viewlist.get(0).x>0)
				{
					cb.onFinish();
					break;
				}
				else
				{
					viewlist.get(viewlist.size()-1).postTranslateDur(velocity / 2,400);
				}
			}

			break;

		case MotionEvent.ACTION_MOVE:

			if (mode == DRAG) {
				// 无缩放时触摸移动
				// 单指触摸 拖动手势
				dis = event.getX() - lastX;
				// Only the rightward step per event is capped, at 20 px; leftward steps pass
				// through unchanged, apart from BackToMove's own limits.
				if(dis>20)
					dis = 20;
				BackToMove(dis, viewlist.size()-1);
				lastX = event.getX();

			}
			break;
		}
		return true;

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isShown) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Only called on ACTION_POINTER_DOWN, where pointers 0 and 1 both exist.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	private void initView() {
		for (int i = 0; i < 4; i++) {

			ChildView cv = new ChildView(mContext);
			int index = i;
			cv.setinfo(index,cb);
			cv.setImageBackground(txt[i], nums[i]);

			viewlist.add(cv);
			addView(cv);
		}
	}

	/**
	 * The last card i with x in (card.x, card.x+200] wins, and x past card 3's x+200 also picks 3.
	 * With cards at 0, 60, 120 and 180, a tap at 150 matches 0, 1 and 2, so touch is 2. Index 1
	 * opens the login screen instead while not logged in.
	 */
	private void showdetail(float x) {
		int touch = -1; // 0,1,2,3
		for (int i = 0; i < viewlist.size(); i++) {
			if (x <= viewlist.get(i).x + 200 && x > viewlist.get(i).x) {

				touch = i;
			}
		}
		if (x >= viewlist.get(3).x + 200) {
			touch = 3;
		}
		if(touch==1&&!ActUtil.isLogin(mContext))
		{
			mContext.startActivity(new Intent(mContext,AppLoginAct.class));
		}
		else if (touch != -1) {
			cb.onClick(touch);
			call.setActivity(viewlist.get(touch).container,touch);
			openedpage = touch;

			LogUtil.i("test","touch position: "+touch);
		}
	}

	/**
	 * Positive shifts are capped at 100. Moving right, the earlier card follows only once the gap
	 * exceeds ChildView.bankwidth. Moving left, it follows unless that takes it below -45, and
	 * then it moves only as far as -45: at -30 with cd -20 it moves by -15. The recursion repeats
	 * this down to index 0.
	 */
	public void BackToMove(float cd, int position) {
		if (cd > 100)
			cd = 100;
		viewlist.get(position).postTranslate(cd);

		if (position > 0) {
			if (cd > 0
					&& viewlist.get(position).x
							- viewlist.get(position - 1).x >  ChildView.bankwidth) {
				BackToMove(cd, position - 1);
			}

			if (cd < 0
					&& viewlist.get(position - 1).x + cd >= -45)
				BackToMove(cd, position - 1);
			else if (cd < 0
					&& viewlist.get(position - 1).x + cd < -45) {
				BackToMove(
						-(viewlist.get(position - 1).x +  45),
						position - 1);
			}
		}
	}

}
