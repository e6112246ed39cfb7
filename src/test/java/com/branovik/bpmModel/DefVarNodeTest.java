/*
 * Tests the variable, defAuthorize and node endpoints on var:1 and child:1, which are re-merged
 * from leave.xml and child.xml before each test. Variables saved through the var path and the
 * defAuthorize path appear in one list. A variable with an empty nodeId is listed for other nodes
 * too, while one with a node id is listed only for that node. Node settings of child:1 pick forms
 * by the top key passed in.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DefVarNodeTest extends BpmModelTest {
	private static final String VAR = "/openApi/flow/var/v1/";
	private static final String AUTH = "/openApi/flow/defAuthorize/v1/";
	private static final String NODE = "/openApi/flow/node/v1/";

	@BeforeEach
	void definitions() throws Exception {
		definition("var:1", "leave", "hr", "leave.xml");
		definition("child:1", "child", "hr", "child.xml");
	}

	/**
	 * Builds a save body for var:1. isAdd true asks for an add, and false asks for an edit of the
	 * entry with the same varKey.
	 */
	private JsonNode save(String url, String varKey, String name, String nodeId, boolean isAdd) throws Exception {
		return post(url + "save", "{'defId':'var:1','isAdd':" + isAdd + ",'variableDef':{'varKey':'" + varKey + "','name':'"
				+ name + "','dataType':'string','nodeId':'" + nodeId + "'}}");
	}

	@Test
	void variablesAreSavedAndListedByNode() throws Exception {
		assertTrue(save(VAR, "amount", "金额", "", true).get("state").asBoolean());
		assertTrue(save(AUTH, "approver", "审批人", "task1", true).get("state").asBoolean());
		assertEquals(2, get(VAR + "listJson?defId=var:1&nodeId=task1").get("value").size());
		assertEquals("amount", get(AUTH + "listJson?defId=var:1&nodeId=task2").at("/value/0/varKey").asText());
		assertEquals(1, get(AUTH + "listJson?defId=var:1&nodeId=task2").get("value").size());
		assertEquals("task1", get(VAR + "defVarEdit?defId=var:1&varKey=approver").at("/value/bpmVariableDef/nodeId").asText());
		// An unknown varKey gives an empty value rather than a failure.
		assertEquals(0, get(VAR + "defVarEdit?defId=var:1&varKey=none").get("value").size());
	}

	@Test
	void addingAKeyTwiceIsRefusedAndAnEditReplacesIt() throws Exception {
		save(VAR, "amount", "金额", "", true);
		JsonNode refused = save(VAR, "amount", "金额", "", true);
		assertFalse(refused.get("state").asBoolean());
		assertEquals("操作失败:该变量已添加，不能重复添加", refused.get("message").asText());
		// The edit replaces the name of the existing key instead of adding a second entry, so the
		// list keeps one row.
		assertTrue(save(VAR, "amount", "总额", "", false).get("state").asBoolean());
		JsonNode list = get(VAR + "listJson?defId=var:1&nodeId=").get("value");
		assertEquals(1, list.size());
		assertEquals("总额", list.at("/0/name").asText());
	}

	@Test
	void nodesAreTheOwnTaskNodesAndTheirFormsFollowTheTopKey() throws Exception {
		JsonNode nodes = get(NODE + "getNodes?defId=var:1").get("value");
		assertEquals(2, nodes.size());
		assertEquals("task2", nodes.at("/1/nodeId").asText());
		// With local_ the node gets its plain form and globalForm is JSON null. With leave, both
		// forms come back as that key's variants.
		JsonNode local = get(NODE + "getDefSetting?defId=child:1&topDefKey=local_").get("value");
		assertEquals("formC", local.at("/nodes/0/form/formValue").asText());
		assertTrue(local.get("globalForm").isNull());
		JsonNode underLeave = get(NODE + "getDefSetting?defId=child:1&topDefKey=leave").get("value");
		assertEquals("formC_leave", underLeave.at("/nodes/0/form/formValue").asText());
		assertEquals("formG_leave", underLeave.at("/globalForm/formValue").asText());
	}
}
