/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKPoiResult), an outside service that no
 * registry serves: the places a search found.
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKPoiResult {
    private final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();

    public ArrayList<MKPoiInfo> getAllPoi() {
        return pois;
    }
}
