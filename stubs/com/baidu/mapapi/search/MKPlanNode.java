/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKPlanNode), an outside service that no
 * registry serves: a start or end point of a route.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
    public GeoPoint pt;
}
