/*
 * Looks up the route variable stored for a definition key and a variable key, and hands it back in
 * a map for an edit view.
 */
package com.branovik.bpm.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.bpm.persistence.dao.BpmRouteVarDao;
import com.branovik.bpm.persistence.manager.BpmRouteVarManager;
import com.branovik.bpm.persistence.model.BpmRouteVar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class BpmRouteVarManagerImpl extends BaseManagerImpl<BpmRouteVarDao, BpmRouteVar> implements BpmRouteVarManager {
	@Override
	public Map<String, Object> defVarEdit(String defKey, String varKey) {
		Map<String, Object> map = new HashMap<String, Object>();
		List<BpmRouteVar> list = lambdaQuery().eq(BpmRouteVar::getDefKey, defKey).eq(BpmRouteVar::getVarKey, varKey).list();
		// With no match the map comes back empty rather than null, so callers test for the key;
		// with several matches, only the first row the query lists is kept.
		if (!list.isEmpty()) {
			map.put("bpmRouteVar", list.get(0));
		}
		return map;
	}
}
