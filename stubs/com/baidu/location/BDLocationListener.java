/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener), an outside service that
 * no registry serves: hears location fixes.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation poiLocation);
}
