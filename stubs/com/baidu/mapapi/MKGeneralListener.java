/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.MKGeneralListener), an outside service that no
 * registry serves: hears network and key errors of the map engine (the stand-in has none).
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
