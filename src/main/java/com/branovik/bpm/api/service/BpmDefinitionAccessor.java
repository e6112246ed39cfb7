package com.branovik.bpm.api.service;

import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;

public interface BpmDefinitionAccessor {
	/**
	 * The definition defId, read anew at each call.
	 */
	BpmProcessDef<BpmProcessDefExt> getBpmProcessDef(String defId) throws Exception;
}
