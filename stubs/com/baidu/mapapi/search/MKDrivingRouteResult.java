/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKDrivingRouteResult), an outside service that no
 * registry serves: driving routes (the stand-in never sends one).
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKDrivingRouteResult {
    private final List<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

    public MKRoutePlan getPlan(int index) {
        return plans.get(index);
    }
}
