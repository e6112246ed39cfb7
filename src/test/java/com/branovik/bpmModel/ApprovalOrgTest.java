/*
 * Walks the approval-org endpoints through one lifecycle as admin: two records are saved,
 * filtered, paged, updated, fetched, and removed first by id and then by id list. Each step reads
 * ids from earlier answers, so the steps must run in this order.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class ApprovalOrgTest extends BpmModelTest {
	private static final String ORG = "/portal/bpmApprovalOrg/v1/";

	@Test
	void recordsAreSavedListedPagedUpdatedAndRemoved() throws Exception {
		assertEquals("添加bpm_approval_org成功", post(ORG + "save", "{'approvalId':'ap1','postId':'p1'}").get("message").asText());
		post(ORG + "save", "{'approvalId':'ap2','postId':'p2'}");
		JsonNode filtered = post(ORG + "list", "{'querys':[{'property':'approvalId','value':'ap1'}]}");
		assertEquals(1, filtered.get("total").asInt());
		String id = filtered.at("/rows/0/id").asText();
		JsonNode page = post(ORG + "list", "{'pageBean':{'page':2,'pageSize':1}}");
		assertEquals(2, page.get("total").asInt());
		assertEquals(1, page.get("rows").size());
		// A save that carries an id is an update that changes only the sent fields, so approvalId
		// stays ap1.
		assertEquals("更新bpm_approval_org成功", post(ORG + "save", "{'id':'" + id + "','postId':'p9'}").get("message").asText());
		assertEquals("p9", get(ORG + "get/" + id).get("postId").asText());
		assertEquals("ap1", get(ORG + "get/" + id).get("approvalId").asText());
		call(delete(ORG + "remove/" + id));
		// A removed record answers with an empty body, which the shared helper turns into a
		// missing node.
		assertTrue(get(ORG + "get/" + id).isMissingNode());
		String other = post(ORG + "list", "{}").at("/rows/0/id").asText();
		call(delete(ORG + "removes?ids=" + other));
		assertEquals(0, post(ORG + "list", "{}").get("total").asInt());
	}
}
