/*
 * Vertical LinearLayout that stacks an optional sort bar, a header hint, the subclass's content
 * view at weight 1, and a footer hint. onInterceptTouchEvent watches the finger from ACTION_DOWN
 * and takes the gesture once it passes the touch slop at an edge the subclass reports as ready.
 * onTouchEvent then updates the hint text and, on release past the threshold, calls
 * setRefreshingInternal. That method sets refreshing and calls the listener; refreshing blocks new
 * drags and footer clicks until onRefreshComplete clears it. createRefreshableView runs inside
 * this class's constructor, before the subclass's field initializers.
 */
package com.ih.mallstore.pullgrid;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可上拉加载更多、下拉刷新的容器：上方是排序栏（设置了 Handler 才显示）和下拉提示，中间是可滚动的内容视图，下方是加载更多的提示。
 * 在内容顶部往下拉、在内容底部往上拉超过一定距离后松手，或点击底部提示，都会回调 OnRefreshListener.onRefresh：
 * 参数 0 为加载更多（ACTION_PULL_UP），1 为刷新（ACTION_PULL_DOWN）。数据到达后调用 onRefreshComplete 恢复。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The single callback receives ACTION_PULL_UP (0) or ACTION_PULL_DOWN (1).
	 */
	public interface OnRefreshListener {
		public void onRefresh(int Action);
	}

	/** 上拉：加载下一页 */
	public static final int ACTION_PULL_UP = 0;
	/** 下拉：刷新 */
	public static final int ACTION_PULL_DOWN = 1;

	/** 排序栏的排序方式：销量、价格、人气（Handler 收到的 Message.what） */
	private static final String[] SORT_NAMES = { "销量", "价格", "人气" };

	/**
	 * Finger travel is divided by this before being compared with pullDistance, so the 60 dp
	 * threshold needs 120 dp of finger movement.
	 */
	private static final float FRICTION = 2.0f;

	protected T refreshableView;
	private LinearLayout sortBar;
	private TextView headerText;
	private TextView footerText;
	/**
	 * One button per sort name, and index i sends message what = i + 1.
	 */
	private TextView[] sortButtons = new TextView[SORT_NAMES.length];

	/**
	 * This gates pull-up, footer clicks and footer visibility; pull-down is governed by
	 * headerEnabled instead.
	 */
	private boolean pullToRefreshEnabled = true;
	private boolean headerEnabled = true;
	/**
	 * Set by setRefreshingInternal and cleared by onRefreshComplete; while it is true, touches go
	 * straight to the children.
	 */
	private boolean refreshing = false;
	private OnRefreshListener onRefreshListener;
	private Handler handler;

	private int touchSlop;
	private int pullDistance;
	private float initialMotionY;
	private boolean beingDragged = false;
	/**
	 * Holds -1 until a drag direction is chosen, and is then set to one of the ACTION constants.
	 */
	private int dragAction = -1;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		// Movement no larger than the system touch slop still counts as a tap or scroll, not as a
		// pull.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Converts 60 dp to pixels; for example, density 1.5 gives 90 px.
		pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);

		sortBar = new LinearLayout(context);
		sortBar.setOrientation(LinearLayout.HORIZONTAL);
		sortBar.setVisibility(View.GONE);
		for (int i = 0; i < SORT_NAMES.length; i++) {
			// Messages are numbered 1 to 3, never 0, and selectSort uses the same i + 1 mapping.
			final int what = i + 1;
			TextView btn = new TextView(context);
			btn.setText(SORT_NAMES[i]);
			btn.setGravity(Gravity.CENTER);
			btn.setPadding(0, 20, 0, 20);
			btn.setTextColor(Color.DKGRAY);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The highlight changes before the handler is checked, so a button shows as
					// selected even when no message is sent.
					selectSort(what);
					if (handler != null) {
						handler.sendEmptyMessage(what);
					}
				}
			});
			sortButtons[i] = btn;
			sortBar.addView(btn, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(sortBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setPadding(0, 20, 0, 20);
		headerText.setVisibility(View.GONE);
		addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// Called from this constructor, so an override must use only its parameters and not
		// subclass fields, which are still unset at this point.
		refreshableView = createRefreshableView(context, attrs);
		// Zero height with weight 1 makes the content take whatever space the bars leave.
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, 20, 0, 20);
		footerText.setText("上拉加载更多");
		footerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click while a load is already running, or after loading more has been
				// disabled, does nothing.
				if (pullToRefreshEnabled && !refreshing) {
					setRefreshingInternal(ACTION_PULL_UP);
				}
			}
		});
		addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** 生成中间的内容视图 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 内容是否已在顶部（可下拉刷新） */
	protected abstract boolean isReadyForPullDown();

	/** 内容是否已到底部（可上拉加载） */
	protected abstract boolean isReadyForPullUp();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** 是否还能上拉加载更多（全部数据已取完时关闭） */
	public void setPullToRefreshEnabled(boolean enable) {
		pullToRefreshEnabled = enable;
		// With loading disabled, the footer disappears, so it can no longer be tapped either.
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public boolean isPullToRefreshEnabled() {
		return pullToRefreshEnabled;
	}

	/** 关闭下拉刷新 */
	public void setHeaderDisable() {
		headerEnabled = false;
		headerText.setVisibility(View.GONE);
	}

	/** 显示排序栏，点击排序方式时向 handler 发送 what 为 1（销量）、2（价格）、3（人气）的消息 */
	public void setHandler(Handler handler) {
		this.handler = handler;
		// Passing null hides the sort bar again.
		sortBar.setVisibility(handler == null ? View.GONE : View.VISIBLE);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** 数据到达后调用，恢复提示 */
	public void onRefreshComplete() {
		// Also called internally when a drag is released short or cancelled, which resets both
		// hints.
		refreshing = false;
		headerText.setVisibility(View.GONE);
		// The footer text is reset even when the footer is hidden, so it reads correctly if it is
		// shown again.
		footerText.setText("上拉加载更多");
	}

	private void selectSort(int what) {
		for (int i = 0; i < sortButtons.length; i++) {
			// Only the button whose i + 1 equals what gets the highlight colour; all others go
			// back to dark grey.
			sortButtons[i].setTextColor(i + 1 == what ? Color.rgb(0x1e, 0x90, 0xff) : Color.DKGRAY);
		}
	}

	private void setRefreshingInternal(int action) {
		// refreshing is set before the listener runs, so a listener that calls onRefreshComplete
		// synchronously leaves the flag false rather than having it overwritten afterwards.
		refreshing = true;
		if (action == ACTION_PULL_DOWN) {
			headerText.setText("正在刷新...");
			headerText.setVisibility(View.VISIBLE);
		} else {
			// A pull-up changes only the footer text and leaves the header hidden.
			footerText.setText("加载中...");
		}
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(action);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Never takes the gesture during a load, so the content view keeps scrolling normally.
		if (refreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts from scratch, which clears any direction left over from an
			// earlier gesture.
			initialMotionY = event.getY();
			beingDragged = false;
			dragAction = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive dy means the finger moved down, which asks for a refresh.
			float dy = event.getY() - initialMotionY;
			// When the content is empty, both edges report ready, and the sign of dy decides the
			// direction; pull-down is tested first.
			if (dy > touchSlop && headerEnabled && isReadyForPullDown()) {
				beingDragged = true;
				dragAction = ACTION_PULL_DOWN;
			} else if (dy < -touchSlop && pullToRefreshEnabled && isReadyForPullUp()) {
				beingDragged = true;
				dragAction = ACTION_PULL_UP;
			}
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture away from the child and sends it to
		// onTouchEvent.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without an active drag, the layout falls back to the default LinearLayout handling.
		if (refreshing || !beingDragged) {
			return super.onTouchEvent(event);
		}
		// Example: at density 2, pullDistance is 120 px, so a 300 px move gives 150, which passes
		// the threshold.
		float distance = Math.abs(event.getY() - initialMotionY) / FRICTION;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (dragAction == ACTION_PULL_DOWN) {
				headerText.setVisibility(View.VISIBLE);
				// The hint switches to the release prompt once the scaled distance passes
				// pullDistance.
				headerText.setText(distance > pullDistance ? "松开刷新" : "下拉刷新");
			} else {
				footerText.setText(distance > pullDistance ? "松开加载更多" : "上拉加载更多");
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The drag ends here, whatever the outcome.
			beingDragged = false;
			// A cancel never starts a load, even past the threshold; only a real lift of the
			// finger does.
			if (distance > pullDistance && event.getAction() == MotionEvent.ACTION_UP) {
				setRefreshingInternal(dragAction);
			} else {
				// A short release only restores the hints and does not call the listener.
				onRefreshComplete();
			}
			return true;
		default:
			return true;
		}
	}
}
