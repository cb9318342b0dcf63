/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay), an outside service that no registry
 * serves: a layer of a MapView.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
