package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static ObjectMapper getMapper() {
		return MAPPER;
	}

	/**
	 * Parses text as JSON; any other object is converted to its tree.
	 */
	public static JsonNode toJsonNode(Object obj) throws IOException {
		if (obj instanceof String) {
			return MAPPER.readTree((String) obj);
		}
		return MAPPER.valueToTree(obj);
	}
}
