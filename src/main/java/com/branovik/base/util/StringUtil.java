/*
 * Null-safe emptiness tests for strings; whitespace-only text counts as non-empty.
 */
package com.branovik.base.util;

public class StringUtil {
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
