/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), an outside service
 * that no registry serves: the options of a LocationClient (kept, not used by the stand-in).
 */
package com.baidu.location;

public class LocationClientOption {
    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private int priority;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int ms) {
        scanSpan = ms;
    }

    public void setPriority(int p) {
        priority = p;
    }
}
