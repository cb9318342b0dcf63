/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), an outside service that no
 * registry serves. It reports the location given by the system property baidu.location as
 * "lat,lng[,city[,address]]" (default 43.8868,125.3245,长春市, the app's home city): once after
 * start() and once for each requestLocation(), delivered on the main thread while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String DEFAULT = "43.8868,125.3245,长春市";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        // The option is only kept. Its scan span is ignored, so no repeated fixes come, unlike the
        // Baidu client, which reports again at that interval.
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fix now; 0 when one is on its way, 1 when the client isn't started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    /** The location the property gives (or the default). */
    public static BDLocation current() {
        String[] p = System.getProperty("baidu.location", DEFAULT).split(",");
        double lat = Double.parseDouble(p[0].trim());
        double lng = Double.parseDouble(p[1].trim());
        String city = p.length > 2 ? p[2].trim() : null;
        String addr = p.length > 3 ? p[3].trim() : null;
        return new BDLocation(lat, lng, city, addr);
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation loc = current();
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    if (started) {
                        l.onReceiveLocation(loc);
                    }
                }
            }
        });
    }
}
