/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKAddrInfo), an outside service that no
 * registry serves: the address of a point (reverse geocoding).
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
    public GeoPoint geoPt;
    public String strAddr;
    public MKGeocoderAddressComponent addressComponents = new MKGeocoderAddressComponent();
}
