/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKSuggestionResult), an outside service that no
 * registry serves: a search result type the listeners name (the stand-in never sends one).
 */
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
