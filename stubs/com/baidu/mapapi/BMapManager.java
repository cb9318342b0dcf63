/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.BMapManager), an outside service that no registry
 * serves: the map engine; init accepts any key, start only switches it on.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private boolean started;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public void destroy() {
        started = false;
    }
}
