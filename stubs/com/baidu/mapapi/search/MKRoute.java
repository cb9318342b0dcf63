/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKRoute), an outside service that no
 * registry serves: one driving or walking route of a plan (the stand-in never sends one).
 */
package com.baidu.mapapi.search;

public class MKRoute {
}
