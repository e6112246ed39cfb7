/*
 * Saves route variables under two definition keys. It then checks that listing filters by defKey,
 * that defVarEdit finds one by defKey and varKey, and that saving with the found id updates it in
 * place.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class RouteVarTest extends BpmModelTest {
	private static final String ROUTE = "/flow/routeVar/v1/";

	@Test
	void routeVariablesAreSavedListedByKeyAndFound() throws Exception {
		assertEquals("添加路由变量成功", post(ROUTE + "save", "{'defKey':'route','varKey':'days','name':'天数'}").get("message").asText());
		post(ROUTE + "save", "{'defKey':'route','varKey':'dept','name':'部门'}");
		post(ROUTE + "save", "{'defKey':'otherRoute','varKey':'days','name':'天数'}");
		assertEquals(2, get(ROUTE + "listJson?defKey=route").size());
		assertEquals(0, get(ROUTE + "listJson?defKey=unknown").size());
		JsonNode found = get(ROUTE + "defVarEdit?defKey=route&varKey=dept").get("bpmRouteVar");
		assertEquals("部门", found.get("name").asText());
		// Sending the found id turns the save into an update, so the list for route stays at two
		// entries.
		assertEquals("更新路由变量成功", post(ROUTE + "save", "{'id':'" + found.get("id").asText()
				+ "','defKey':'route','varKey':'dept','name':'科室'}").get("message").asText());
		assertEquals("科室", get(ROUTE + "defVarEdit?defKey=route&varKey=dept").at("/bpmRouteVar/name").asText());
		assertEquals(2, get(ROUTE + "listJson?defKey=route").size());
	}
}
