package com.branovik.bpm.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.bpm.persistence.model.BpmRouteVar;

import java.util.Map;

public interface BpmRouteVarManager extends BaseManager<BpmRouteVar> {
	/**
	 * A map that holds, under bpmRouteVar, the route variable varKey of the key defKey; empty when
	 * there is none.
	 */
	Map<String, Object> defVarEdit(String defKey, String varKey);
}
