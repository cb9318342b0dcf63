/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKPoiInfo), an outside service that no
 * registry serves: one place found by a search.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
    public String name;
    public GeoPoint pt;
}
