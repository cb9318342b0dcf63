package com.sellatec.citywallet.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Map 工具
 */
public final class MapUtil {

	/**
	 * 按 key 升序排序，返回新的 Map
	 */
	public static Map<String, String> sort(Map<String, String> map) {
		// Copies into natural String order. A null key in map makes this throw.
		return new TreeMap<String, String>(map);
	}
}
