package com.branovik.base.feign;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

/**
 * The form service: print templates and the form data of instances.
 */
public interface FormFeignService {
	/**
	 * The word templates of the forms whose keys are listed, comma-separated.
	 */
	List<ObjectNode> getWordTemplatesByFormKey(String formKeys);

	/**
	 * The print templates of the form formKey.
	 */
	List<Map<String, Object>> getPrintListByFormKey(String formKey);

	/**
	 * The print templates whose aliases are listed, comma-separated.
	 */
	List<Map<String, Object>> getPrintListByAlias(String aliases);

	/**
	 * The data that instance instId holds in the form formKey, or null.
	 */
	Map<String, Object> getInstFormData(String instId, String formKey);
}
