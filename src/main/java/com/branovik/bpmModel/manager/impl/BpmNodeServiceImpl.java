/*
 * Reads a definition and reports its task nodes: getNodes gives their id, name and type, and
 * nodeDefSetting adds, for a given parent key, the definition's global and instance forms and each
 * node's PC and mobile form. Both go through taskNodes, which keeps user, sign and custom sign
 * tasks in the order the definition lists them, and describe each node with nodeInfo. Every other
 * interface method throws UnsupportedOperationException carrying its own name.
 */
package com.branovik.bpmModel.manager.impl;

import com.branovik.base.model.CommonResult;
import com.branovik.bpm.api.constant.NodeType;
import com.branovik.bpm.api.model.form.FormType;
import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.api.model.process.def.NodeProperties;
import com.branovik.bpm.api.model.process.nodedef.BpmNodeDef;
import com.branovik.bpm.api.service.BpmDefinitionAccessor;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;
import com.branovik.bpmModel.manager.BpmNodeService;
import com.branovik.bpmModel.params.DefConfSaveVo;
import com.branovik.bpmModel.params.NodeConfCopyVo;
import com.branovik.bpmModel.params.NodeConfSaveVo;
import com.branovik.bpmModel.params.VarTreeGetVo;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * The node information of a definition. Only getNodes and nodeDefSetting have callers in this
 * module; the other members belong to the designer's node settings and are not served here.
 */
@Service
public class BpmNodeServiceImpl implements BpmNodeService {
	/**
	 * Any type not in this set is left out of both listings; adding a type here adds it to both.
	 */
	private static final EnumSet<NodeType> TASK_TYPES = EnumSet.of(NodeType.USERTASK, NodeType.SIGNTASK,
			NodeType.CUSTOMSIGNTASK);

	/**
	 * The one dependency; both working methods read the definition through it by defId.
	 */
	@Resource
	BpmDefinitionAccessor bpmDefinitionAccessor;

	/**
	 * The definition's own task nodes, none from inside a subprocess: nodeId, name and type.
	 */
	@Override
	public Object getNodes(String defId) throws Exception {
		List<Map<String, Object>> nodes = new ArrayList<Map<String, Object>>();
		// Each node becomes a new map, so callers may change the maps without touching the
		// definition.
		for (BpmNodeDef nodeDef : taskNodes(bpmDefinitionAccessor.getBpmProcessDef(defId))) {
			nodes.add(nodeInfo(nodeDef));
		}
		return nodes;
	}

	/**
	 * The global and instance forms, PC and mobile, and the forms of each task node, as the
	 * definition uses them under topDefKey (empty or "local_": its own).
	 */
	@Override
	public Map<String, Object> nodeDefSetting(String defId, String topDefKey) throws Exception {
		// A single read serves both the forms and the node list, so both come from the same
		// definition object.
		BpmProcessDef<BpmProcessDefExt> processDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
		// The cast requires the accessor to return DefaultBpmProcessDefExt settings; any other
		// implementation fails here with ClassCastException.
		DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) processDef.getProcessDefExt();
		// A LinkedHashMap keeps the keys in the order they are put: the global forms, the instance
		// forms, then nodes.
		Map<String, Object> setting = new LinkedHashMap<String, Object>();
		setting.put("globalForm", defExt.getGlobalFormByDefKey(topDefKey, false));
		setting.put("globalMobileForm", defExt.getGlobalFormByDefKey(topDefKey, true));
		setting.put("instForm", defExt.getInstFormByDefKey(topDefKey, false));
		setting.put("instMobileForm", defExt.getInstFormByDefKey(topDefKey, true));
		List<Map<String, Object>> nodes = new ArrayList<Map<String, Object>>();
		for (BpmNodeDef nodeDef : taskNodes(processDef)) {
			Map<String, Object> node = nodeInfo(nodeDef);
			// Node forms are picked by the same parent key as the definition forms, PC and mobile
			// separately; nodeInfo's map gains the keys form and mobileForm.
			node.put("form", nodeDef.getSubForm(topDefKey, FormType.PC));
			node.put("mobileForm", nodeDef.getSubForm(topDefKey, FormType.MOBILE));
			nodes.add(node);
		}
		setting.put("nodes", nodes);
		return setting;
	}

	/**
	 * Filters by type only, keeping the order getBpmnNodeDefs returns; a definition with no task
	 * nodes yields an empty list.
	 */
	private static List<BpmNodeDef> taskNodes(BpmProcessDef<BpmProcessDefExt> processDef) {
		List<BpmNodeDef> nodes = new ArrayList<BpmNodeDef>();
		for (BpmNodeDef nodeDef : processDef.getBpmnNodeDefs()) {
			if (TASK_TYPES.contains(nodeDef.getType())) {
				nodes.add(nodeDef);
			}
		}
		return nodes;
	}

	/**
	 * The map keys keep the order nodeId, name, type, and type holds the NodeType value itself
	 * rather than a string.
	 */
	private static Map<String, Object> nodeInfo(BpmNodeDef nodeDef) {
		Map<String, Object> node = new LinkedHashMap<String, Object>();
		node.put("nodeId", nodeDef.getNodeId());
		node.put("name", nodeDef.getName());
		node.put("type", nodeDef.getType());
		return node;
	}

	/**
	 * Fails at once with UnsupportedOperationException named after the method, as does each method
	 * below; none of them reads its arguments.
	 */
	@Override
	public CommonResult<String> saveSub(String defId, String nodeId, String subDefKey, HttpServletRequest request) {
		throw new UnsupportedOperationException("saveSub");
	}

	@Override
	public Map<String, Object> ruleEdit(String defId, String nodeId) {
		throw new UnsupportedOperationException("ruleEdit");
	}

	@Override
	public Map<String, Object> branchConditionEdit(String defPk, String nodeId) {
		throw new UnsupportedOperationException("branchConditionEdit");
	}

	@Override
	public CommonResult<String> eventScriptSave(NodeConfSaveVo treeVo) {
		throw new UnsupportedOperationException("eventScriptSave");
	}

	@Override
	public Object signConfigSave(NodeConfSaveVo treeVo) {
		throw new UnsupportedOperationException("signConfigSave");
	}

	@Override
	public Object varTree(VarTreeGetVo varBo) {
		throw new UnsupportedOperationException("varTree");
	}

	@Override
	public List<NodeProperties> getNodeProperties(String actDefId, String nodeId) {
		throw new UnsupportedOperationException("getNodeProperties");
	}

	@Override
	public CommonResult<String> saveDefConf(DefConfSaveVo confVo) {
		throw new UnsupportedOperationException("saveDefConf");
	}

	/**
	 * Both saveDefConf overloads throw with the same message, so the message alone does not tell
	 * which one was called.
	 */
	@Override
	public CommonResult<String> saveDefConf(DefConfSaveVo confVo, boolean publish) {
		throw new UnsupportedOperationException("saveDefConf");
	}

	@Override
	public CommonResult<String> ruleSave(String defId, String nodeId, List<JsonNode> jsons) {
		throw new UnsupportedOperationException("ruleSave");
	}

	@Override
	public CommonResult<Boolean> isSubFirstNode(String actDefId, String nodeId, String subDefKey) {
		throw new UnsupportedOperationException("isSubFirstNode");
	}

	@Override
	public CommonResult<String> nodeUserConditionSave(NodeConfSaveVo conVo) {
		throw new UnsupportedOperationException("nodeUserConditionSave");
	}

	@Override
	public CommonResult<String> branchConditionSave(NodeConfSaveVo confVo) {
		throw new UnsupportedOperationException("branchConditionSave");
	}

	@Override
	public Map<String, Object> autoTaskPluginGet(String actDefId, String nodeId, String type) {
		throw new UnsupportedOperationException("autoTaskPluginGet");
	}

	@Override
	public Object validHandler(String handlerName) {
		throw new UnsupportedOperationException("validHandler");
	}

	@Override
	public Map<String, Object> getNodeOutcomes(String defId, String nodeId) {
		throw new UnsupportedOperationException("getNodeOutcomes");
	}

	@Override
	public Object getNodeAutoTask(String defId, String nodeId) {
		throw new UnsupportedOperationException("getNodeAutoTask");
	}

	@Override
	public ObjectNode getGlobalForm(String defId, String nodeId) {
		throw new UnsupportedOperationException("getGlobalForm");
	}

	@Override
	public CommonResult<String> copyNodeConf(NodeConfCopyVo copyVo) {
		throw new UnsupportedOperationException("copyNodeConf");
	}

	@Override
	public Map<String, Object> getDefSettingByDefKey(String defId, String nodeId) {
		throw new UnsupportedOperationException("getDefSettingByDefKey");
	}

	@Override
	public Map<String, Object> eventScriptEdit(String defId, String nodeId) {
		throw new UnsupportedOperationException("eventScriptEdit");
	}
}
