/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.ItemizedOverlay), an outside service that no
 * registry serves: a layer of marked points; a tap near one of them goes to onTap(index), elsewhere
 * to onTap(point, mapView).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final List<Item> items = new ArrayList<Item>();
    protected final Drawable marker;
    protected final MapView mapView;

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
        this.mapView = mapView;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    /** A marked point was tapped. */
    protected boolean onTap(int index) {
        // Nothing in this stub dispatches taps, so neither onTap is ever called by the map, unlike
        // the Baidu overlay.
        return false;
    }

    /** The map was tapped at point (not on a mark). */
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
