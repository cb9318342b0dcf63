/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.LocationData), an outside service that no
 * registry serves: the data of a "my location" mark.
 */
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
