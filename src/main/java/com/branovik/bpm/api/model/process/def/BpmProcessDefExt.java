package com.branovik.bpm.api.model.process.def;

import java.util.List;

/**
 * The settings of a process definition beside its nodes.
 */
public interface BpmProcessDefExt {
	List<BpmWordPrintDef> getWordPrintList();
}
