/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKSearch), an outside service that no
 * registry serves. There is no place search here: a nearby search answers "nothing found" (null
 * result, error 100), and neither is there route planning: a driving, transit or walking route search
 * answers "no route found" the same way. Reverse geocoding answers with the city of the stand-in location (see
 * com.baidu.location.LocationClient, property baidu.location). Answers arrive on the main thread.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
    /** Error code of a search that found nothing. */
    public static final int RESULT_NOT_FOUND = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;
    private int drivingPolicy;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    /** Stops the answers: none reaches the listener after this. */
    public void destory() {
        listener = null;
    }

    public int setDrivingPolicy(int policy) {
        drivingPolicy = policy;
        return 0;
    }

    public int poiSearchNearBy(String key, GeoPoint center, int radius) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(null, 0, RESULT_NOT_FOUND);
                }
            }
        });
        return 0;
    }

    public int reverseGeocode(final GeoPoint point) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                BDLocation loc = LocationClient.current();
                MKAddrInfo info = new MKAddrInfo();
                info.geoPt = point;
                info.strAddr = loc.getAddrStr();
                // Only the city is filled. Province, district and street stay null.
                info.addressComponents.city = loc.getCity();
                listener.onGetAddrResult(info, 0);
            }
        });
        return 0;
    }

    /** Driving route from start to end; the stand-in has no routes (null result, error 100). */
    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(null, RESULT_NOT_FOUND);
                }
            }
        });
        return 0;
    }

    /** Transit route within city; the stand-in has no routes (null result, error 100). */
    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetTransitRouteResult(null, RESULT_NOT_FOUND);
                }
            }
        });
        return 0;
    }

    /** Walking route from start to end; the stand-in has no routes (null result, error 100). */
    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(null, RESULT_NOT_FOUND);
                }
            }
        });
        return 0;
    }
}
