/*
 * Tests watermarks and their assignment to process keys and to categories, which are definition
 * type ids. All three tables are cleared before each test. isExist reports clashes with other
 * watermarks. batchAdd with isAllSave 0 keeps existing assignments and adds only free ones, while
 * isAllSave 1 moves clashing ones too. An instance gets the watermark of its definition key first,
 * then of its category, then the global one.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WatermarkTest extends BpmModelTest {
	private static final String MARK = "/bpmModel/bpmWatermark/v1/";
	private static final String PROCESS = "/bpmModel/bpmWatermarkProcess/v1/";
	private static final String TYPE = "/bpmModel/bpmWatermarkType/v1/";

	@BeforeEach
	void clear() {
		jdbc.update("DELETE FROM BPM_WATERMARK");
		jdbc.update("DELETE FROM BPM_WATERMARK_PROCESS");
		jdbc.update("DELETE FROM BPM_WATERMARK_TYPE");
	}

	private String watermark(String name, String type) throws Exception {
		// The content is set to the name. The id is then read straight from the table, since the
		// save answer is not used.
		post(MARK + "saveData", "{'name':'" + name + "','type':'" + type + "','status':'1','content':'" + name + "'}");
		return jdbc.queryForObject("SELECT ID_ FROM BPM_WATERMARK WHERE NAME_ = ?", String.class, name);
	}

	private String assigned(String table, String key) {
		return jdbc.queryForObject("SELECT WATERMARK_ID_ FROM " + table + " WHERE " + key, String.class);
	}

	@Test
	void watermarksAreSavedFoundAndDisabled() throws Exception {
		watermark("global", "global");
		String first = watermark("first", "process");
		watermark("second", "process");
		assertEquals(3, post(MARK + "listJson", "{}").get("total").asInt());
		assertEquals("first", get(MARK + "getJson?id=" + first).get("name").asText());
		assertEquals(2, get(MARK + "getByType?type=process").size());
		assertEquals("global", get(MARK + "getGlobal").get("name").asText());
		assertEquals("更新水印成功", post(MARK + "saveData", "{'id':'" + first + "','name':'first','status':'1'}").get("message").asText());
		// Disabling takes effect at once, so getData then answers with an empty body. An unknown
		// id gives state false.
		assertTrue(get(MARK + "changeStatus?id=" + first + "&status=0").get("state").asBoolean());
		assertTrue(get(MARK + "getData?id=" + first).isMissingNode());
		assertFalse(get(MARK + "changeStatus?id=unknown&status=0").get("state").asBoolean());
	}

	@Test
	void processKeysAreAssignedOnceAndMovedOnlyWhenAllAreSaved() throws Exception {
		String first = watermark("first", "process");
		String second = watermark("second", "process");
		assertEquals("添加水印分配流程成功", post(PROCESS + "save", "{'watermarkId':'" + first + "','defKey':'leave'}").get("message").asText());
		String id = post(PROCESS + "listJson", "{}").at("/rows/0/id").asText();
		assertEquals("leave", get(PROCESS + "getJson?id=" + id).get("defKey").asText());
		String list = "[{'watermarkId':'" + second + "','defKey':'leave'},{'watermarkId':'" + second + "','defKey':'trip'}]";
		// The clash names the key held elsewhere after a colon, here leave, while trip is free.
		JsonNode exists = post(PROCESS + "isExist", list);
		assertFalse(exists.get("state").asBoolean());
		assertTrue(exists.get("message").asText().endsWith(":leave"));
		// With isAllSave 0, leave stays with first and only the free trip goes to second.
		post(PROCESS + "batchAdd?isAllSave=0", list);
		assertEquals(first, assigned("BPM_WATERMARK_PROCESS", "DEF_KEY_ = 'leave'"));
		assertEquals(second, assigned("BPM_WATERMARK_PROCESS", "DEF_KEY_ = 'trip'"));
		// With isAllSave 1, leave moves to second. The total stays at 2, so the move replaces the
		// row instead of adding one.
		post(PROCESS + "batchAdd?isAllSave=1", list);
		assertEquals(second, assigned("BPM_WATERMARK_PROCESS", "DEF_KEY_ = 'leave'"));
		assertEquals(2, post(PROCESS + "listJson", "{}").get("total").asInt());
		// Removing a watermark also drops its process assignments, and second now holds both keys.
		call(delete(MARK + "remove?ids=" + second));
		assertEquals(0, post(PROCESS + "listJson", "{}").get("total").asInt());
		assertEquals(1, post(MARK + "listJson", "{}").get("total").asInt());
	}

	@Test
	void categoriesAreAssignedOnceAndMovedOnlyWhenAllAreSaved() throws Exception {
		String first = watermark("first", "process");
		String second = watermark("second", "process");
		post(TYPE + "batchAdd?isAllSave=0", "[{'watermarkId':'" + first + "','typeId':'hr'}]");
		String list = "[{'watermarkId':'" + second + "','typeId':'hr'}]";
		assertEquals("已分配给其他水印:hr", post(TYPE + "isExist", list).get("message").asText());
		post(TYPE + "batchAdd?isAllSave=0", list);
		assertEquals(first, assigned("BPM_WATERMARK_TYPE", "TYPE_ID_ = 'hr'"));
		post(TYPE + "batchAdd?isAllSave=1", list);
		assertEquals(second, assigned("BPM_WATERMARK_TYPE", "TYPE_ID_ = 'hr'"));
		// After the move, hr already belongs to second, so the same list no longer clashes.
		assertTrue(post(TYPE + "isExist", list).get("state").asBoolean());
	}

	@Test
	void anInstanceGetsItsProcessesThenItsCategorysThenTheGlobalWatermark() throws Exception {
		watermark("global", "global");
		String byKey = watermark("byKey", "process");
		String byType = watermark("byType", "process");
		definition("wm:1", "wmKeyed", "wmCat", "<processDef/>");
		definition("wm:2", "wmTyped", "wmCat", "<processDef/>");
		definition("wm:3", "wmPlain", "wmNone", "<processDef/>");
		// wmi1's definition has its key assigned, wmi2's has only its category assigned, and
		// wmi3's has neither, so each level of the lookup is reached.
		jdbc.update("MERGE INTO BPM_PRO_INST KEY(ID_) VALUES ('wmi1', 'wm:1'), ('wmi2', 'wm:2'), ('wmi3', 'wm:3')");
		post(PROCESS + "batchAdd?isAllSave=0", "[{'watermarkId':'" + byKey + "','defKey':'wmKeyed'}]");
		post(TYPE + "batchAdd?isAllSave=0", "[{'watermarkId':'" + byType + "','typeId':'wmCat'}]");
		assertEquals("byKey", get(MARK + "getByInstId?instId=wmi1").get("name").asText());
		assertEquals("byType", get(MARK + "getByInstId?instId=wmi2").get("name").asText());
		assertEquals("global", get(MARK + "getByInstId?instId=wmi3").get("name").asText());
		get(MARK + "changeStatus?id=" + byKey + "&status=0");
		assertEquals("byType", get(MARK + "getByInstId?instId=wmi1").get("name").asText());
	}
}
