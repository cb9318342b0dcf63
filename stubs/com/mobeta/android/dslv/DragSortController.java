/*
 * Stand-in for the outside library com.mobeta.android.dslv (DragSortController), which no registry
 * serves: the touch handler of the replacement DragSortListView. A touch that starts on the row's
 * drag handle and ends over another row moves the row there; a tap on the row's click-remove view
 * removes the row. Only the members the app calls.
 */
package com.mobeta.android.dslv;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Unlike the library's controller, which can start a drag on long press or on a drag gesture,
 * lifts a floating copy of the row and removes a row by flinging it, this one stores the drag init
 * mode and the fling remove mode but ignores them: a drag starts only on a down on the drag
 * handle, and a row is removed only by a tap in CLICK_REMOVE mode.
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    /** Drag init modes. */
    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;
    /** Remove modes. */
    public static final int CLICK_REMOVE = 0;
    public static final int FLING_REMOVE = 1;

    private final DragSortListView mDslv;
    private int mDragHandleId;
    private int mClickRemoveId;
    private boolean mRemoveEnabled;
    private boolean mSortEnabled = true;
    private int mDragInitMode = ON_DOWN;
    private int mRemoveMode = FLING_REMOVE;

    private int mDownPos = AdapterView.INVALID_POSITION;
    private boolean mDragging;
    private boolean mRemoving;

    public DragSortController(DragSortListView dslv) {
        mDslv = dslv;
    }

    public void setDragHandleId(int id) {
        mDragHandleId = id;
    }

    public void setClickRemoveId(int id) {
        mClickRemoveId = id;
    }

    public void setRemoveEnabled(boolean enabled) {
        mRemoveEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        mSortEnabled = enabled;
    }

    public void setDragInitMode(int mode) {
        mDragInitMode = mode;
    }

    public void setRemoveMode(int mode) {
        mRemoveMode = mode;
    }

    /** True when (x, y) of the list lies on the view with this id inside the row at position. */
    private boolean hits(int position, int id, int x, int y) {
        if (id == 0 || position == AdapterView.INVALID_POSITION) {
            return false;
        }
        View row = mDslv.getChildAt(position - mDslv.getFirstVisiblePosition());
        View target = row == null ? null : row.findViewById(id);
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect r = new Rect();
        target.getDrawingRect(r);
        mDslv.offsetDescendantRectToMyCoords(target, r);
        return r.contains(x, y);
    }

    private int dataPosition(int listPosition) {
        int p = listPosition - mDslv.getHeaderViewsCount();
        return p >= 0 && p < mDslv.getCount() - mDslv.getHeaderViewsCount() - mDslv.getFooterViewsCount() ? p : -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!mDslv.isDragEnabled()) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mDownPos = mDslv.pointToPosition(x, y);
            mRemoving = mRemoveEnabled && mRemoveMode == CLICK_REMOVE && dataPosition(mDownPos) >= 0
                    && hits(mDownPos, mClickRemoveId, x, y);
            mDragging = !mRemoving && mSortEnabled && dataPosition(mDownPos) >= 0
                    && hits(mDownPos, mDragHandleId, x, y);
            return mRemoving || mDragging;
        case MotionEvent.ACTION_MOVE:
            return mRemoving || mDragging;
        case MotionEvent.ACTION_UP:
            boolean consumed = mRemoving || mDragging;
            if (mRemoving && mDslv.pointToPosition(x, y) == mDownPos) {
                mDslv.removeItem(dataPosition(mDownPos));
            } else if (mDragging) {
                int to = mDslv.pointToPosition(x, y);
                int last = mDslv.getCount() - mDslv.getFooterViewsCount() - 1;
                if (to == AdapterView.INVALID_POSITION) {
                    to = y < 0 ? mDslv.getHeaderViewsCount() : last;
                }
                to = Math.max(mDslv.getHeaderViewsCount(), Math.min(to, last));
                mDslv.moveItem(dataPosition(mDownPos), dataPosition(to));
            }
            mRemoving = false;
            mDragging = false;
            return consumed;
        default:
            mRemoving = false;
            mDragging = false;
            return false;
        }
    }
}
