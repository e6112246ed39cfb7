/*
 * Supplies the print step of saveNodeXml: the given list replaces every print template entry of
 * the definition, so an entry left out is dropped.
 */
package com.branovik.bpm.engine.def.impl.handler;

import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Writes the print template list of a definition.
 */
@Component
public class WordPrintDefBpmDefXmlHandler extends AbstractBpmDefXmlHandler<List<BpmWordPrintDef>> {
	@Override
	protected void change(DefaultBpmProcessDefExt defExt, List<BpmWordPrintDef> list) {
		defExt.setWordPrintList(list);
	}
}
