/*
 * Stand-in for the form service, which is another server: it answers in-process from the JSON
 * file named by the setting form-service.file, read anew at each call:
 * {"templates": [{"id", "alias", "formKey", "dataSourceForm", "fileJson": "<JSON text>"}, ...],
 *  "formData": {"<instId>": {"<formKey>": {"<field>": value, ...}}}}
 */
package com.branovik.base.feign;

import com.branovik.base.util.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FileFormFeignService implements FormFeignService {
	@Value("${form-service.file}")
	String file;

	@Override
	public List<ObjectNode> getWordTemplatesByFormKey(String formKeys) {
		return templates("formKey", formKeys, node -> (ObjectNode) node);
	}

	@Override
	public List<Map<String, Object>> getPrintListByFormKey(String formKey) {
		return templates("formKey", formKey, FileFormFeignService::toMap);
	}

	@Override
	public List<Map<String, Object>> getPrintListByAlias(String aliases) {
		return templates("alias", aliases, FileFormFeignService::toMap);
	}

	@Override
	public Map<String, Object> getInstFormData(String instId, String formKey) {
		JsonNode data = read().path("formData").path(instId).path(formKey);
		return data.isObject() ? toMap(data) : null;
	}

	/**
	 * The templates whose field is one of the comma-separated values.
	 */
	private <T> List<T> templates(String field, String values, Function<JsonNode, T> as) {
		List<String> wanted = Arrays.asList(values.split(","));
		return StreamSupport.stream(read().path("templates").spliterator(), false)
				.filter(t -> wanted.contains(t.path(field).asText())).map(as).collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> toMap(JsonNode node) {
		return JsonUtil.getMapper().convertValue(node, Map.class);
	}

	private JsonNode read() {
		try {
			return JsonUtil.getMapper().readTree(new File(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
