/*
 * Tests print-template settings of wp:1 and the form templates answered from the JSON file named
 * by form-service.file. Saved print definitions are keyed by alias, refused as duplicates on add,
 * listed, and removed by alias. Form-template lookups draw on the forms of leave.xml and
 * child.xml.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WordPrintTest extends BpmModelTest {
	private static final String WP = "/flow/wordPrint/v1/";

	@BeforeEach
	void definitions() throws Exception {
		definition("wp:1", "leave", "hr", "leave.xml");
		definition("child:1", "child", "hr", "child.xml");
	}

	/**
	 * Every template is saved with preview Y. Range is a node id or all, and download varies.
	 */
	private JsonNode save(String alias, String range, String download, boolean isAdd) throws Exception {
		return post(WP + "save", "{'defId':'wp:1','isAdd':" + isAdd + ",'wordPrintDef':{'alias':'" + alias + "','range':'"
				+ range + "','preview':'Y','download':'" + download + "'}}");
	}

	/**
	 * Reads each element's field as text, and a missing field gives an empty string.
	 */
	private static List<String> values(JsonNode list, String field) {
		List<String> values = new ArrayList<String>();
		list.forEach(node -> values.add(node.path(field).asText()));
		return values;
	}

	@Test
	void printDefinitionsAreSavedListedEditedAndRemoved() throws Exception {
		assertTrue(save("leavePrint", "task1", "Y", true).get("state").asBoolean());
		save("summary", "all", "N", true);
		JsonNode refused = save("summary", "all", "N", true);
		assertFalse(refused.get("state").asBoolean());
		assertEquals("操作失败:该模板已添加，不能重复添加", refused.get("message").asText());
		// A node range comes back as different text, while all is kept as given.
		assertEquals(Arrays.asList("部门审批", "all"), values(get(WP + "listJson?defId=wp:1"), "range"));
		assertEquals("all", get(WP + "wordPrintEdit?defId=wp:1&alias=summary").get("range").asText());
		call(delete(WP + "remove?defId=wp:1&alias=summary"));
		assertEquals(Arrays.asList("leavePrint"), values(get(WP + "listJson?defId=wp:1"), "alias"));
	}

	@Test
	void nodeTemplatesKeepTheFilesWhoseRuleHoldsAfterTheOldOnes() throws Exception {
		save("leavePrint", "task1", "Y", true);
		save("summary", "task2", "Y", true);
		// The first entry is flagged isOld and has no file name. The others are formB's files
		// whose rule holds for inst1.
		JsonNode files = get(WP + "getFormPrintTemplates?defId=wp:1&instId=inst1&topDefKey=&nodeId=task1&formKey=formB");
		assertTrue(files.at("/0/isOld").asBoolean());
		assertEquals(Arrays.asList("", "big.docx", "plain.docx"), values(files, "fileName"));
	}

	@Test
	void formTemplatesComeFromEveryInnerFormIncludingTheSubprocessOnes() throws Exception {
		// wp:1 yields t1 to t3 from its forms, including the subprocess ones. child:1 under the
		// top key leave yields only t4.
		assertEquals(Arrays.asList("t1", "t2", "t3"), values(get(WP + "getAllFormPrintTemplateByDefId?defId=wp:1&topDefKey="), "id"));
		assertEquals(Arrays.asList("t4"), values(get(WP + "getAllFormPrintTemplateByDefId?defId=child:1&topDefKey=leave"), "id"));
	}

	@Test
	void globalTemplatesCarryTheDefinitionsRights() throws Exception {
		assertEquals(0, get(WP + "getGlobalPrintTemplate?defId=wp:1").get("value").size());
		save("leavePrint", "task1", "Y", true);
		save("summary", "all", "N", true);
		JsonNode templates = get(WP + "getGlobalPrintTemplate?defId=wp:1").get("value");
		// allowDownload follows each saved download flag, Y to true and N to false. Both have
		// preview Y, so allowPreview is true for both.
		assertEquals(Arrays.asList("true", "false"), values(templates, "allowDownload"));
		assertEquals(Arrays.asList("true", "true"), values(templates, "allowPreview"));
	}
}
