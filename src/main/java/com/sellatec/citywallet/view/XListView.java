/*
 * Extends ListView with a pull-down header and a load-more footer, both built in code.
 * onTouchEvent grows the header with a downward drag at the top and, on release, starts a refresh
 * if it is taller than mHeaderHeight or folds it otherwise; an upward drag at the last row
 * relabels the footer, and the release or a footer tap then starts a page load. Starts are
 * reported to each listener kind that is set, and the busy flags block repeats until the screen
 * calls stopRefresh or stopLoadMore. Scroll events update mTotalItemCount and are passed on to the
 * caller's own listener.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.groupon.xlistview.IXListViewLoadMore;
import com.sellatec.groupon.xlistview.IXListViewRefreshListener;

/**
 * Pull-to-refresh list (the one copy for every part): pulling down from the top past the header
 * height asks the listener to refresh, pulling up at the end (or tapping the footer) asks it to load
 * the next page. The header row is always added, so it takes position 0 and the adapter's rows
 * start at position 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Callbacks of the list: refresh from the top, next page from the bottom. */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * Divides each finger move: a 90 px drag grows the header by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f; // the header and footer follow a third less than the finger
	private static final int HEADER_STATE_NORMAL = 0;
	private static final int HEADER_STATE_READY = 1;
	private static final int HEADER_STATE_REFRESHING = 2;

	/**
	 * -1 means no gesture baseline yet; any action other than down or move resets it, and the next
	 * event sets it again.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;
	private IXListViewRefreshListener mRefreshListener;
	private IXListViewLoadMore mLoadMoreListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderView;
	private LinearLayout mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private int mHeaderHeight;
	private int mHeaderState = HEADER_STATE_NORMAL;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private TextView mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mIsFooterReady = false;
	/**
	 * Count from onScroll, which includes the header and footer rows, so a last visible position
	 * equal to it minus one means the very last row is on screen.
	 */
	private int mTotalItemCount;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private int dp(float v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
	}

	private void initWithContext(Context context) {
		// The list listens to itself through the superclass, because the override below only
		// stores the caller's listener and passes events on to it.
		super.setOnScrollListener(this);
		// Threshold a pull must pass to count as a refresh, and the height the header holds while
		// refreshing.
		mHeaderHeight = dp(60);

		mHeaderView = new LinearLayout(context);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		mHeaderContent = new LinearLayout(context);
		mHeaderContent.setOrientation(LinearLayout.VERTICAL);
		mHeaderContent.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderHint.setTextColor(Color.DKGRAY);
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextColor(Color.GRAY);
		mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mHeaderContent.addView(mHeaderHint);
		mHeaderContent.addView(mHeaderTime);
		// The content starts 0 high, so the header row is in the list but takes no space until
		// pulled.
		mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeaderView);

		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, dp(12), 0, dp(12));
		mFooterView.setTextColor(Color.DKGRAY);
		mFooterView.setText("查看更多");
		mFooterView.setVisibility(View.GONE);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer goes last, once
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	/** Turns pulling down from the top on or off. */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			// Turning refresh off folds any open header at once.
			setVisibleHeight(0);
		}
	}

	/** Turns pulling down on and reports it to the given listener. */
	public void setPullRefreshEnable(IXListViewRefreshListener listener) {
		mRefreshListener = listener;
		setPullRefreshEnable(listener != null);
	}

	/** Shows or hides the "load more" footer. */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.setVisibility(View.GONE);
		} else {
			// Turning loading on also clears the loading flag and resets the label.
			mPullLoading = false;
			mFooterView.setText("查看更多");
			mFooterView.setVisibility(View.VISIBLE);
		}
	}

	/** Shows the footer and reports loading to the given listener. */
	public void setPullLoadEnable(IXListViewLoadMore listener) {
		mLoadMoreListener = listener;
		setPullLoadEnable(listener != null);
	}

	/** Ends a refresh: the header folds away. */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
		}
		setHeaderState(HEADER_STATE_NORMAL);
		setVisibleHeight(0);
	}

	/** Ends a refresh and shows when it happened. */
	public void stopRefresh(String time) {
		setRefreshTime(time);
		stopRefresh();
	}

	/** Ends a page load: the footer asks for more again. */
	public void stopLoadMore() {
		// Does nothing when no load is running, so a footer left showing the release label keeps
		// it.
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setText("查看更多");
		}
	}

	/** The time shown under the header hint. */
	public void setRefreshTime(String time) {
		mHeaderTime.setText(time == null ? "" : "最后更新：" + time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The caller's listener is kept here and fed from this list's own onScrollStateChanged and
		// onScroll.
		mScrollListener = l;
	}

	private void setVisibleHeight(int height) {
		// Clamps at 0: with 40 px showing, a drag of -60 px leaves 0, not -20.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
		lp.height = height;
		mHeaderContent.setLayoutParams(lp);
	}

	private int getVisibleHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	private void setHeaderState(int state) {
		mHeaderState = state;
		switch (state) {
		case HEADER_STATE_READY:
			mHeaderHint.setText("松开刷新数据");
			break;
		case HEADER_STATE_REFRESHING:
			mHeaderHint.setText("正在加载...");
			break;
		default:
			mHeaderHint.setText("下拉刷新");
			break;
		}
	}

	private void updateHeaderHeight(float delta) {
		setVisibleHeight((int) delta + getVisibleHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			// Ready only when strictly taller than mHeaderHeight; during a refresh the hint text
			// is left alone.
			setHeaderState(getVisibleHeight() > mHeaderHeight ? HEADER_STATE_READY : HEADER_STATE_NORMAL);
		}
		setSelection(0);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		setHeaderState(HEADER_STATE_REFRESHING);
		// The header is held at exactly mHeaderHeight until stopRefresh.
		setVisibleHeight(mHeaderHeight);
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
		if (mRefreshListener != null) {
			mRefreshListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Stops repeat loads until stopLoadMore or setPullLoadEnable clears the flag.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
		if (mLoadMoreListener != null) {
			mLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// At the top the header follows the finger if it is already open or the drag is
			// downward, so an upward drag shrinks an open header.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (mEnablePullLoad && deltaY < 0 && getLastVisiblePosition() == mTotalItemCount - 1) {
				// The footer label doubles as the armed state that the release branch checks.
				mFooterView.setText("松开载入更多");
			}
			break;
		default:
			// Every action other than down and move lands here, including up and cancel.
			mLastY = -1;
			if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing) {
				// Released above the threshold starts a refresh; at or below it the header folds
				// to 0.
				if (getVisibleHeight() > mHeaderHeight) {
					startRefresh();
				} else {
					setVisibleHeight(0);
				}
			}
			// A load starts on release only when the list is non-empty, the last row is showing
			// and the earlier drag set the release label.
			if (mEnablePullLoad && !mPullLoading && mTotalItemCount > 0
					&& getLastVisiblePosition() == mTotalItemCount - 1
					&& "松开载入更多".contentEquals(mFooterView.getText())) {
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mTotalItemCount = totalItemCount;
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
