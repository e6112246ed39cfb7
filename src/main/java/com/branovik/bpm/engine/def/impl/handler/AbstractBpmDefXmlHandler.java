package com.branovik.bpm.engine.def.impl.handler;

import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.engine.def.impl.DefaultBpmDefinitionAccessor;
import com.branovik.bpm.persistence.dao.BpmDefinitionDao;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;

import javax.annotation.Resource;

/**
 * Writes one setting of a definition into its DEF_XML_: reads the XML, lets the subclass change
 * the setting and writes the XML back.
 */
public abstract class AbstractBpmDefXmlHandler<T> {
	@Resource
	BpmDefinitionDao bpmDefinitionDao;

	/**
	 * Saves object as the setting of definition defId, which its callers have read through the
	 * accessor; the settings handled here belong to the definition level, where nodeId is null.
	 */
	public void saveNodeXml(String defId, String nodeId, T object) throws Exception {
		DefaultBpmDefinition definition = bpmDefinitionDao.selectById(defId);
		BpmProcessDef<BpmProcessDefExt> processDef = DefaultBpmDefinitionAccessor.parse(definition.getDefXml());
		change((DefaultBpmProcessDefExt) processDef.getProcessDefExt(), object);
		definition.setDefXml(DefaultBpmDefinitionAccessor.toXml(processDef));
		bpmDefinitionDao.updateById(definition);
	}

	protected abstract void change(DefaultBpmProcessDefExt defExt, T object);
}
