/*
 * Supplies the variable step of saveNodeXml: the given list replaces the definition's whole
 * variable list, so callers must pass every variable, not only new ones.
 */
package com.branovik.bpm.engine.def.impl.handler;

import com.branovik.bpm.api.model.process.def.BpmVariableDef;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Writes the variable list of a definition.
 */
@Component
public class VarDefBpmDefXmlHandler extends AbstractBpmDefXmlHandler<List<BpmVariableDef>> {
	@Override
	protected void change(DefaultBpmProcessDefExt defExt, List<BpmVariableDef> list) {
		defExt.setVariableList(list);
	}
}
