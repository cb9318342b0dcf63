/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.TransitOverlay), an outside service that no
 * registry serves: the layer that draws one public-transport route.
 */
package com.baidu.mapapi.map;

import android.content.Context;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {
    private MKTransitRoutePlan plan;

    public TransitOverlay(Context context, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
        this.plan = plan;
    }
}
