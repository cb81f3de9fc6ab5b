/*
 * Only null and the empty string count as empty; a string of spaces is not empty.
 */
package com.ixlevo.admin.util;

public class StringUtils {

	public static boolean isNotEmpty(String str) {
		return str != null && !"".equals(str);
	}
}
