/*
 * Paints a Week row and then a Grid, in that order, and sizes the host view to their combined
 * height. Only the Grid receives the Handler.
 */
package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Calendar extends CalendarParent {

    private ArrayList<CalendarElement> elements = new ArrayList<CalendarElement>();
    public Grid grid;

    public Calendar(Context context, View view) {
        super(context, view);

        elements.add(new Week(context, view));
        grid = new Grid(context, view);
        elements.add(grid);
    }

    @Override
    public void draw(Canvas canvas) {
        for (CalendarElement e : elements) {
            e.draw(canvas);
        }

        setRect();  // to make height fit

    }

    public void setRect() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Each draw sets the height to the inherited weekGridSize plus the grid's current height;
        // the host view must already have layout params, or params is null here.
        params.height = (int) weekGridSize + (int) grid.getGridHeight();
        view.setLayoutParams(params);
    }
    @Override
    public void setHandler(Handler handler)
    {
        grid.setHandler(handler);
    }

}
