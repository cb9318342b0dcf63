/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MyLocationOverlay), an outside service that no
 * registry serves: the layer that marks the user's own location.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    private LocationData data;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }
}
