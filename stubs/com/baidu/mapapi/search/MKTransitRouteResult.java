/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKTransitRouteResult), an outside service
 * that no registry serves: public-transport routes (the stand-in never sends one).
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKTransitRouteResult {
    private final List<MKTransitRoutePlan> plans = new ArrayList<MKTransitRoutePlan>();
    private MKPlanNode start;

    public MKTransitRoutePlan getPlan(int index) {
        return plans.get(index);
    }

    public MKPlanNode getStart() {
        return start;
    }
}
