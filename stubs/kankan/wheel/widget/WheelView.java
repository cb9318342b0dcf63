/*
 * Stand-in for the outside library kankan android-wheel (kankan.wheel.widget.WheelView), which no
 * registry serves. A small working wheel: it shows the items around the current one, the current one
 * in the middle band; dragging up or down by one row height selects the next or previous item (a tap
 * above or below the middle band steps one), and each change goes to the OnWheelChangedListeners.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /**
     * The wheel always shows five rows here, while the library's WheelView, whose default is also
     * five, lets setVisibleItems change the count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight;
    private float downY;
    private float lastStepY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item at index (ignored when out of range) and tells the listeners. */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(rowHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float middle = getHeight() / 2f;
        paint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        // Only a flat grey band marks the current row here, where the library also draws shaded
        // top and bottom edges.
        canvas.drawRect(0, middle - rowHeight / 2f, getWidth(), middle + rowHeight / 2f, paint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            String text = adapter.getItem(currentItem + i);
            if (text == null) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float y = middle + i * rowHeight + paint.getTextSize() / 3;
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            lastStepY = downY;
            moved = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            // Each full row height dragged steps the selection at once, with no scroll animation
            // and no fling, unlike the library's wheel, which scrolls smoothly and keeps turning
            // after a fling.
            float d = event.getY() - lastStepY;
            if (Math.abs(d) >= rowHeight) {
                moved = true;
                int steps = (int) (d / rowHeight);
                lastStepY += steps * rowHeight;
                setCurrentItem(clamp(currentItem - steps));
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (!moved) {
                float middle = getHeight() / 2f;
                if (event.getY() < middle - rowHeight / 2f) {
                    setCurrentItem(clamp(currentItem - 1));
                } else if (event.getY() > middle + rowHeight / 2f) {
                    setCurrentItem(clamp(currentItem + 1));
                }
                performClick();
            }
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }

    private int clamp(int index) {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        return Math.max(0, Math.min(index, n - 1));
    }
}
