/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), an outside service that no registry
 * serves. A plain frame that holds the overlays, centre and zoom the code sets and the views added to
 * it (e.g. a bubble); it draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    /** Layout of a view placed on the map at a point, aligned by alignment (Gravity flags). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, alignment);
            this.point = point;
            this.align = alignment;
        }
    }

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center;
    int zoom;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    /**
     * Empty, so no zoom buttons appear, unlike the Baidu MapView.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    public void refresh() {
        invalidate();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    public void onSaveInstanceState(Bundle state) {
    }

    public void onRestoreInstanceState(Bundle state) {
    }
}
