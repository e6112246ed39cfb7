/*
 * Checks who may start a definition, using grants stored for the key srKey, one for u1 and one for
 * lead. Requests pass the bearer sign-in filter, so the signed-in account can differ from the
 * userId being checked.
 */
package com.branovik.bpmModel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class StartRightTest extends BpmModelTest {
	private static final String AUTH = "/openApi/flow/defAuthorize/v1/";

	@BeforeEach
	void grants() throws Exception {
		// Both versions share srKey, and the grants name the key rather than an id, so they hold
		// for sr:2.
		definition("sr:1", "srKey", "hr", "<processDef/>");
		definition("sr:2", "srKey", "hr", "<processDef/>");
		jdbc.update("MERGE INTO BPM_DEF_AUTHORIZE KEY(ID_) VALUES ('sg1', 'srKey', 'u1'), ('sg2', 'srKey', 'lead')");
	}

	private boolean startRight(String userId, String leadId) throws Exception {
		return as("zhang", MockMvcRequestBuilders.get(AUTH + "startRight?userId=" + userId + "&defId=sr:2&leadId=" + leadId)).get("value").asBoolean();
	}

	@Test
	void adminsMayStartAndOnlySignedInRequestsAreServed() throws Exception {
		JsonNode admin = get(AUTH + "startRight?userId=admin&defId=sr:1&leadId=");
		assertEquals("管理员", admin.get("message").asText());
		assertTrue(admin.get("value").asBoolean());
		assertFalse(get(AUTH + "startRight?userId=nobody&defId=sr:1&leadId=").get("value").asBoolean());
		// Without an Authorization header the sign-in filter answers 401 before any endpoint runs.
		mvc.perform(MockMvcRequestBuilders.get(AUTH + "startRight?userId=u1&defId=sr:1&leadId=")).andExpect(status().isUnauthorized());
		assertEquals("event-ok", as("zhang", MockMvcRequestBuilders.get(AUTH + "event")).get("message").asText());
	}

	@Test
	void aGrantOnTheKeyToTheUserOrTheLeaderGivesTheRight() throws Exception {
		assertTrue(startRight("u1", ""));
		// u2 has no grant of its own, but the grant to the leader passed as leadId is enough. u3
		// has no grant.
		assertTrue(startRight("u2", "lead"));
		assertFalse(startRight("u2", "u3"));
	}
}
