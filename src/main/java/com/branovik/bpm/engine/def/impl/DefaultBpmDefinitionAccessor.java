/*
 * Loads a definition row by id, maps its XML onto a BpmProcessDef with DefaultBpmProcessDefExt
 * settings, and attaches to each subprocess node the definition of its child key, loaded
 * recursively. The static parse and toXml share one mapper with the handlers that rewrite the XML,
 * so both sides read and write the same shape.
 */
package com.branovik.bpm.engine.def.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.api.model.process.nodedef.BpmNodeDef;
import com.branovik.bpm.api.model.process.nodedef.ext.SubProcessNodeDef;
import com.branovik.bpm.api.service.BpmDefinitionAccessor;
import com.branovik.bpm.persistence.dao.BpmDefinitionDao;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Reads the definitions from bpm_definition, mapping DEF_XML_ onto the model; a subprocess node
 * gets the definition of its child key, loaded the same way.
 */
@Service
public class DefaultBpmDefinitionAccessor implements BpmDefinitionAccessor {
	/**
	 * Lists are written without wrapper elements, and null fields are left out of written XML.
	 */
	private static final XmlMapper XML = XmlMapper.builder().defaultUseWrapper(false)
			.serializationInclusion(JsonInclude.Include.NON_NULL).build();
	/**
	 * Fixes the settings class, which the handlers cast processDefExt to.
	 */
	private static final JavaType DEF_TYPE = XML.getTypeFactory().constructParametricType(BpmProcessDef.class,
			DefaultBpmProcessDefExt.class);

	@Resource
	BpmDefinitionDao bpmDefinitionDao;

	@Override
	public BpmProcessDef<BpmProcessDefExt> getBpmProcessDef(String defId) throws Exception {
		DefaultBpmDefinition definition = bpmDefinitionDao.selectById(defId);
		if (definition == null) {
			// An unknown id throws, so callers never get null.
			throw new IllegalArgumentException("No process definition " + defId);
		}
		return load(definition);
	}

	private BpmProcessDef<BpmProcessDefExt> load(DefaultBpmDefinition definition) throws IOException {
		BpmProcessDef<BpmProcessDefExt> processDef = parse(definition.getDefXml());
		for (BpmNodeDef nodeDef : processDef.getBpmnNodeDefs()) {
			if (nodeDef instanceof SubProcessNodeDef) {
				SubProcessNodeDef subProcess = (SubProcessNodeDef) nodeDef;
				// When several rows share one key, the first row returned is used; no ordering is
				// applied.
				List<DefaultBpmDefinition> children = bpmDefinitionDao.selectList(new LambdaQueryWrapper<DefaultBpmDefinition>()
						.eq(DefaultBpmDefinition::getDefKey, subProcess.getChildDefKey()));
				if (children.isEmpty()) {
					throw new IllegalStateException("No process definition of key " + subProcess.getChildDefKey());
				}
				// The child also goes through load, so its own subprocess nodes get their children
				// as well.
				subProcess.setChildBpmProcessDef(load(children.get(0)));
			}
		}
		return processDef;
	}

	public static BpmProcessDef<BpmProcessDefExt> parse(String xml) throws IOException {
		BpmProcessDef<BpmProcessDefExt> processDef = XML.readValue(xml, DEF_TYPE);
		// XML with no settings still yields an empty settings object, so callers and handlers need
		// no null check.
		if (processDef.getProcessDefExt() == null) {
			processDef.setProcessDefExt(new DefaultBpmProcessDefExt());
		}
		return processDef;
	}

	public static String toXml(BpmProcessDef<?> processDef) throws IOException {
		return XML.writeValueAsString(processDef);
	}
}
