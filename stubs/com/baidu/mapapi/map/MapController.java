/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapController), an outside service that no
 * registry serves: moves and zooms a MapView (kept on the view; the stand-in draws no map tiles).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(int level) {
        mapView.zoom = level;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void animateTo(GeoPoint point) {
        // Jumps to the point at once, without the SDK's animation.
        mapView.center = point;
    }
}
