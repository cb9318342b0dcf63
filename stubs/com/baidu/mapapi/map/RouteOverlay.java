/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.RouteOverlay), an outside service that no
 * registry serves: the layer that draws one driving or walking route.
 */
package com.baidu.mapapi.map;

import android.content.Context;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
    private MKRoute route;

    public RouteOverlay(Context context, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }
}
