/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), an outside service that no
 * registry serves: one location fix, as LocationClient reports it.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String addr;

    public BDLocation(double latitude, double longitude, String city, String addr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addr;
    }

    /** Accuracy radius in metres (the stand-in's fix is exact). */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees (the stand-in doesn't move). */
    public float getDerect() {
        return 0f;
    }
}
