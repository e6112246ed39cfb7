package com.branovik.bpmModel;

import com.branovik.base.util.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The setup the tests share: the whole service on an in-memory database, called over MockMvc as a
 * signed-in user.
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:bpm;DB_CLOSE_DELAY=-1", "xxl.job.executor.port=0",
		"xxl.job.executor.logpath=target/xxl-job", "form-service.file=src/test/resources/form-service.json"})
@AutoConfigureMockMvc
public abstract class BpmModelTest {
	@Autowired
	protected MockMvc mvc;
	@Autowired
	protected JdbcTemplate jdbc;

	/**
	 * The JSON answer of a request signed in as account; an empty body gives a missing node.
	 */
	protected JsonNode as(String account, MockHttpServletRequestBuilder request) throws Exception {
		String body = mvc.perform(request.header("Authorization", "Bearer " + account)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return body.isEmpty() ? MissingNode.getInstance() : JsonUtil.getMapper().readTree(body);
	}

	protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
		return as("admin", request);
	}

	protected JsonNode get(String url) throws Exception {
		return call(MockMvcRequestBuilders.get(url));
	}

	/**
	 * Posts json, written with single quotes.
	 */
	protected JsonNode post(String url, String json) throws Exception {
		return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
	}

	/**
	 * Adds or replaces a definition, as the designer would; xml names a file of src/test/resources.
	 */
	protected void definition(String id, String key, String typeId, String xml) throws Exception {
		jdbc.update("MERGE INTO BPM_DEFINITION KEY(ID_) VALUES (?, ?, ?, ?, ?)", id, key, key, typeId,
				xml.startsWith("<") ? xml : new String(Files.readAllBytes(Paths.get("src/test/resources", xml)), StandardCharsets.UTF_8));
	}
}
