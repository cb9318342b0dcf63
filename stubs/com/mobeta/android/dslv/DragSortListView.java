/*
 * Stand-in for the outside library com.mobeta.android.dslv (DragSortListView, drag-and-drop list),
 * which no registry serves. A small working replacement with only the members the app calls: the
 * home screen's module list really reorders (drag the row's drag handle to another row) and removes
 * (tap the row's remove view), reporting to DropListener / RemoveListener with positions that, as in
 * the library, don't count header rows. There is no floating copy of the dragged row.
 */
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DragSortListView extends ListView {

    /** Hears where a dragged row was dropped. */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Hears which row was removed. */
    public interface RemoveListener {
        void remove(int which);
    }

    /** Speed of the list's own scrolling while a row is dragged near its top or bottom edge. */
    public interface DragScrollProfile {
        float getSpeed(float w, long t);
    }

    /** Makes the view that follows the finger during a drag (here only the controller). */
    public interface FloatViewManager {
    }

    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    private DragScrollProfile mScrollProfile;
    private FloatViewManager mFloatViewManager;
    private boolean mDragEnabled = true;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener l) {
        mDropListener = l;
    }

    public void setRemoveListener(RemoveListener l) {
        mRemoveListener = l;
    }

    public void setDragScrollProfile(DragScrollProfile ssp) {
        // This is stored only. The list never scrolls during a drag, unlike the library.
        mScrollProfile = ssp;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        mFloatViewManager = manager;
    }

    /** Turns dragging and removing on or off. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Moves the row at from (not counting headers) to to: tells the DropListener. */
    public void moveItem(int from, int to) {
        // There is no range check as in the library. Only from equal to to is skipped.
        if (mDropListener != null && from != to) {
            mDropListener.drop(from, to);
        }
    }

    /** Removes the row at which (not counting headers): tells the RemoveListener. */
    public void removeItem(int which) {
        if (mRemoveListener != null) {
            mRemoveListener.remove(which);
        }
    }
}
