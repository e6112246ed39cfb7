package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class BeanUtils {
	/**
	 * True for null, empty text, an empty collection, map or array, and a Jackson node that is
	 * null, missing, empty text or an empty container.
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence) {
			return ((CharSequence) o).length() == 0;
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		if (o.getClass().isArray()) {
			return Array.getLength(o) == 0;
		}
		if (o instanceof JsonNode) {
			JsonNode node = (JsonNode) o;
			return node.isNull() || node.isMissingNode() || (node.isTextual() && node.asText().isEmpty())
					|| (node.isContainerNode() && node.size() == 0);
		}
		return false;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	/**
	 * Drops the repeated elements of the list in place, keeping the first of each.
	 */
	public static <T> void removeDuplicate(List<T> list) {
		List<T> distinct = new ArrayList<T>(new LinkedHashSet<T>(list));
		list.clear();
		list.addAll(distinct);
	}
}
