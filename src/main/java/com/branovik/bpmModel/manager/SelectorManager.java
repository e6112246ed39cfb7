/*
 * Contract for selector data returned as Jackson object nodes, built from a parameter string plus
 * a query filter.
 */
package com.branovik.bpmModel.manager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.query.QueryFilter;

import java.util.List;

public interface SelectorManager {
	public List<ObjectNode> getListData(String objParam,QueryFilter queryFilter);
}
