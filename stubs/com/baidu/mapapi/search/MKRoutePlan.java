/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKRoutePlan), an outside service that no
 * registry serves: a driving or walking plan, made of routes (the stand-in never sends one).
 */
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

public class MKRoutePlan {
    private final List<MKRoute> routes = new ArrayList<MKRoute>();

    public MKRoute getRoute(int index) {
        return routes.get(index);
    }
}
