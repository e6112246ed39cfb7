/*
 * Manages the Word print template entries stored on a process definition's extension and looks up
 * the matching print templates through the form service. Each read loads the definition through
 * bpmDefinitionAccessor. Save and remove rebuild the full entry list and pass it to
 * wordPrintDefBpmDefXmlHandler.saveNodeXml. Template lookups collect aliases or form keys from the
 * definition and query FormFeignService once with a comma-joined string. The results are then
 * filtered or decorated using each matching definition entry.
 */
package com.branovik.bpmModel.manager.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.feign.FormFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.api.constant.NodeType;
import com.branovik.bpm.api.model.form.FormType;
import com.branovik.bpm.api.model.process.def.BpmProcessDef;
import com.branovik.bpm.api.model.process.def.BpmProcessDefExt;
import com.branovik.bpm.api.model.process.def.BpmWordPrintDef;
import com.branovik.bpm.api.model.process.nodedef.BpmNodeDef;
import com.branovik.bpm.api.model.process.nodedef.ext.SubProcessNodeDef;
import com.branovik.bpm.api.service.BpmDefinitionAccessor;
import com.branovik.bpm.engine.def.impl.handler.WordPrintDefBpmDefXmlHandler;
import com.branovik.bpm.model.form.Form;
import com.branovik.bpm.model.form.FormCategory;
import com.branovik.bpm.persistence.model.DefaultBpmProcessDefExt;
import com.branovik.bpm.util.RuleCheckUtil;
import com.branovik.bpmModel.manager.BpmWordPrintService;
import com.branovik.bpmModel.params.BpmWordPrintDefVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BpmWordPrintServiceImpl implements BpmWordPrintService {
	@Resource
	BpmDefinitionAccessor bpmDefinitionAccessor;
	@Resource
	WordPrintDefBpmDefXmlHandler wordPrintDefBpmDefXmlHandler;
	@Resource
	FormFeignService formFeignService;

	@Override
	public List<BpmWordPrintDef> listJson(String defId) throws Exception {
		List<BpmWordPrintDef> wordPrintList = new ArrayList<BpmWordPrintDef>();

		BpmProcessDef<BpmProcessDefExt> bpmProcessDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
		DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) bpmProcessDef.getProcessDefExt();

		if (defExt.getWordPrintList() != null) {
			wordPrintList.addAll(defExt.getWordPrintList());
		}
		for(BpmWordPrintDef bpmWordPrintDef:wordPrintList){
			List<BpmNodeDef> bpmNodeDefs=bpmProcessDef.getBpmnNodeDefs();
			for(BpmNodeDef bpmNodeDef:bpmNodeDefs){
				// Matching is exact on the whole node id and the first match wins. A null range
				// throws a NullPointerException here.
				if(bpmWordPrintDef.getRange().equals(bpmNodeDef.getNodeId())){
					bpmWordPrintDef.setRange(bpmNodeDef.getName());
					break;
				}
			}
		}
		return wordPrintList;
	}

	@Override
	public BpmWordPrintDef wordPrintEdit(String defId, String alias) throws Exception {
		List<BpmWordPrintDef> list = getAllBpmWordPrintDef(defId);
		BpmWordPrintDef bpmWordPrintDef = null;
		for (BpmWordPrintDef wordPrint : list) {
			if (alias.equals(wordPrint.getAlias())) {
				bpmWordPrintDef = wordPrint;
			}
		}
		return bpmWordPrintDef;
	}

	@Override
	public CommonResult<String> remove(String defId, String alias) throws Exception {
		try {
			List<BpmWordPrintDef> list = getAllBpmWordPrintDef(defId);
			List<BpmWordPrintDef> bpmWordPrintDefs = new ArrayList<BpmWordPrintDef>();
			for (BpmWordPrintDef wordPrint : list) {
				if (!alias.equals(wordPrint.getAlias())) {
					bpmWordPrintDefs.add(wordPrint);
				}
			}
			wordPrintDefBpmDefXmlHandler.saveNodeXml(defId, null, bpmWordPrintDefs);
			return new CommonResult<String>(true, "删除成功", "");
		} catch (Exception e) {
			e.printStackTrace();
			return new CommonResult<String>(false, "删除失败:" + e.getMessage(), "");
		}
	}

	@Override
	public CommonResult<String> save(BpmWordPrintDefVo wordPrintDefVo) {
		String defId = wordPrintDefVo.getDefId(); // 流程定义ID
		boolean isAdd = wordPrintDefVo.getIsAdd(); // 是否新增操作，true是新增，false是修改操作
		BpmWordPrintDef wordPrintDef = wordPrintDefVo.getWordPrintDef();
		String alias = wordPrintDef.getAlias(); // 别名（标识）

		try {
			List<BpmWordPrintDef> list = getAllBpmWordPrintDef(defId);
			List<BpmWordPrintDef> bpmWordPrintDefs = new ArrayList<BpmWordPrintDef>();
			for (BpmWordPrintDef printDef : list) {
				// A null alias only throws once there is at least one existing entry. The
				// exception is caught below and reported as a failure.
				if (alias.equals(printDef.getAlias())) {
					if (isAdd) {
						return new CommonResult<String>(false, "操作失败:该模板已添加，不能重复添加", "");
					}
				} else {
					bpmWordPrintDefs.add(printDef);
				}
			}
			bpmWordPrintDefs.add(wordPrintDef); // 需要替换的放在最后
			wordPrintDefBpmDefXmlHandler.saveNodeXml(defId, null, bpmWordPrintDefs);
			return new CommonResult<String>(true, "操作成功！", "");
		} catch (Exception e) {
			return new CommonResult<String>(false, "操作失败:" + e.getMessage(), "");
		}
	}

	/**
	 * Shared loader for the edit paths. It returns an empty list rather than null when the
	 * extension has no print entries.
	 */
	private List<BpmWordPrintDef> getAllBpmWordPrintDef(String defId) throws Exception {
		List<BpmWordPrintDef> wordPrintList = new ArrayList<BpmWordPrintDef>();

		BpmProcessDef<BpmProcessDefExt> bpmProcessDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
		DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) bpmProcessDef.getProcessDefExt();
		if (defExt.getWordPrintList() != null) {
			wordPrintList.addAll(defExt.getWordPrintList());
		}
		return wordPrintList;
	}


	//查找所有表单打印模板
	@Override
	public List<ObjectNode> getAllFormPrintTemplateByDefId(String defId,
														   String topDefKey) throws Exception {

		// Collects the forms of the whole definition, including nested subprocesses, and keeps
		// only the form values of INNER forms. The values go into a set, so forms valued a, b, a
		// produce one call with "a" and "b", in set order. It returns an empty list when there are
		// no such forms.
		List<ObjectNode> printTemplates = new ArrayList<>();
		// The null node and form lists are only filled in when defId is non-empty. An empty defId
		// would fail on the node loop.
		List<Form> forms = handNodeDefSetting(defId, topDefKey,null,null);
		if (BeanUtils.isNotEmpty(forms)) {
			Set<String> formKeys = new HashSet<>();
			for (Form form : forms) {
				if (FormCategory.INNER.equals(form.getType())) {
					formKeys.add(form.getFormValue());
				}
			}
			if (!formKeys.isEmpty()) {
				List<String> keyList = new ArrayList<>(formKeys);
				printTemplates = formFeignService.getWordTemplatesByFormKey(String.join(",", keyList));
			}
		}
		return printTemplates;
	}
	
	//查找流程打印模板
	@Override
	public List<ObjectNode> getFormPrintTemplates(String defId,String instId,String topDefKey,Optional<String> nodeId,Optional<String> formKey) throws Exception {
		// Merges two sources. The first is templates found by formKey, flagged isOld and download
		// true. The second is definition entries filtered by nodeId and expanded into one node per
		// uploaded file that passes the checks.
		List<ObjectNode> printTemplates = new ArrayList<>();
		// get() is only reached when the key is present and non-empty.
		if(StringUtil.isNotEmpty(formKey.orElse(""))) {
			List<Map<String, Object>> list = formFeignService.getPrintListByFormKey(formKey.get());
			if(BeanUtils.isNotEmpty(list)) {
				//兼容老数据
				for(Map<String,Object> template:list) {
					template.put("isOld", true);
					template.put("download", true);
					printTemplates.add((ObjectNode) JsonUtil.toJsonNode(template));
				}
			}
		}
		Map<String,BpmWordPrintDef> printDefMap = new HashMap<String,BpmWordPrintDef>();
		BpmProcessDef<BpmProcessDefExt> bpmProcessDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
		DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) bpmProcessDef.getProcessDefExt();
		List<String> aliasList = new ArrayList<>();
		List<BpmWordPrintDef> printList = defExt.getWordPrintList();
		if (printList != null && printList.size() > 0) {
			String nodeIdStr=nodeId.orElse("");
			for (BpmWordPrintDef wordPrintDef : printList) {
				if(!StringUtil.isEmpty(nodeIdStr)){
					// The range test is a substring check, not equality. An empty nodeId skips the
					// filter entirely, so every entry is kept.
					boolean isRight="all".equals(wordPrintDef.getRange())||wordPrintDef.getRange().contains(nodeIdStr);
					if(!isRight){
						continue;
					}
				}
				// For a repeated alias, the map keeps the last entry while aliasList lists the
				// alias twice.
				printDefMap.put(wordPrintDef.getAlias(), wordPrintDef);
				aliasList.add(wordPrintDef.getAlias());
			}
		}

		if(BeanUtils.isNotEmpty(aliasList)) {
			List<Map<String, Object>> flowTemplates = formFeignService.getPrintListByAlias(String.join(",", aliasList));
			if(BeanUtils.isNotEmpty(flowTemplates)) {
				for(int i=0;i<flowTemplates.size();i++) {
					Map<String, Object> templateNode = flowTemplates.get(i);
					// Each returned template must carry fileJson that parses to an array, plus
					// dataSourceForm and alias values. A missing key throws on toString.
					ArrayNode fileJson = (ArrayNode) JsonUtil.toJsonNode(templateNode.get("fileJson").toString());
					String from = templateNode.get("dataSourceForm").toString();
					BpmWordPrintDef printDef = printDefMap.get(templateNode.get("alias").toString());
					// An entry whose preview is not "Y" adds no files at all, even when its
					// download flag is "Y".
					String preview = printDef.getPreview();
					String download = printDef.getDownload();
					if("Y".equals(preview)) {
						for(JsonNode fileNode:fileJson) {
							ObjectNode filePrintNode = JsonUtil.getMapper().createObjectNode();
							// Only files with status "success" are listed. A non-empty rule is
							// checked against the process instance, and a file that fails the
							// check is skipped.
							if("success".equals(fileNode.get("status").asText())) {
								if(BeanUtils.isNotEmpty(fileNode.get("rule")) 
										&& StringUtil.isNotEmpty(fileNode.get("rule").asText())) {
									boolean isAuth = RuleCheckUtil.validateFileAuth(instId,templateNode,from,fileNode.get("rule").asText());
									if(!isAuth) {
										continue;
									}
								}
								filePrintNode.put("fileName", fileNode.get("name").asText());
								filePrintNode.put("fileType", fileNode.get("type").asText());
								ObjectNode response = (ObjectNode) fileNode.get("response");
								filePrintNode.put("fileId", response.get("fileId").asText());
								filePrintNode.put("id", templateNode.get("id").toString());
								filePrintNode.put("type", from);
								// download becomes true only for the exact value "Y". Any other
								// value, including null, gives false.
								filePrintNode.put("download", "Y".equals(download));
								printTemplates.add(filePrintNode);
							}
						}
					}
				}
			}
		}
		return printTemplates;
	}
	//获取整个流程模板
	@Override
	public List getGlobalPrintTemplate(String defId) throws Exception {
		BpmProcessDef<BpmProcessDefExt> bpmProcessDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
		BpmProcessDefExt processDefExt = bpmProcessDef.getProcessDefExt();
		List<BpmWordPrintDef> wordPrintList = processDefExt.getWordPrintList();
		if(BeanUtils.isEmpty(wordPrintList)) {
			return new ArrayList<>();
		}
		Map<String,BpmWordPrintDef> mapping = new HashMap<>();
		// For duplicate aliases, mapping keeps the last entry while the array still holds every
		// alias.
		String[] aliases = new String[wordPrintList.size()];
		for (int i = 0; i < wordPrintList.size(); i++) {
			String alias = wordPrintList.get(i).getAlias();
			mapping.put(alias, wordPrintList.get(i));
			aliases[i] = alias;
		}
		// 获取模板
		List<Map> result = new ArrayList<>();
		List printListByAlias = formFeignService.getPrintListByAlias(String.join(",", aliases));
		for (Object listByAlias : printListByAlias) {
			Map map = (Map) listByAlias;
			String alias = map.get("alias").toString();
			BpmWordPrintDef bpmWordPrintDef = mapping.get(alias);
			// An alias returned by the form service with no matching entry makes bpmWordPrintDef
			// null and throws here.
			map.put("allowDownload","Y".equals(bpmWordPrintDef.getDownload()));
			map.put("allowPreview","Y".equals(bpmWordPrintDef.getPreview()));
			map.put("download", bpmWordPrintDef.getDownload());
			result.add(map);
		}

		return result;
	}

	/**
	 * Works in two modes. With a defId, it starts a fresh list, adds the global and instance
	 * forms, and walks that definition's nodes. With a null defId, as in the recursive call, it
	 * appends the given nodes' forms to the caller's list. parentDefKey switches every lookup to
	 * the variant stored for that definition key.
	 */
	private List<Form> handNodeDefSetting(String defId, String parentDefKey,List<BpmNodeDef> nodeDefList,List<Form> formList) throws Exception {
		// 获取全局表单配置
		if (StringUtil.isNotEmpty(defId)) {
			formList=new ArrayList<Form>();
			BpmProcessDef<BpmProcessDefExt> bpmProcessDef = bpmDefinitionAccessor.getBpmProcessDef(defId);
			nodeDefList = bpmProcessDef.getBpmnNodeDefs();
			DefaultBpmProcessDefExt defExt = (DefaultBpmProcessDefExt) bpmProcessDef.getProcessDefExt();
			
			// The four lookups pair up as PC and mobile, with false used for the PC form and true
			// for the mobile form. Empty results are not added.
			Form globalForm = StringUtil.isEmpty(parentDefKey) ? defExt.getGlobalForm() : defExt.getGlobalFormByDefKey(parentDefKey, false);
			Form globalMobileForm = StringUtil.isEmpty(parentDefKey) ? defExt.getGlobalMobileForm() : defExt.getGlobalFormByDefKey(parentDefKey, true);
			Form instForm=StringUtil.isEmpty(parentDefKey) ? defExt.getInstForm() : defExt.getInstFormByDefKey(parentDefKey, false);
			Form instMobileForm=StringUtil.isEmpty(parentDefKey) ? defExt.getInstMobileForm() : defExt.getInstFormByDefKey(parentDefKey, true);
			if(BeanUtils.isNotEmpty(globalForm)) {
				formList.add(globalForm);
			}
			if(BeanUtils.isNotEmpty(globalMobileForm)) {
				formList.add(globalMobileForm);
			}
			if(BeanUtils.isNotEmpty(instForm)) {
				formList.add(instForm);
			}
			if(BeanUtils.isNotEmpty(instMobileForm)) {
				formList.add(instMobileForm);
			}

		}

		// 获取用户任务、会签任务等节点的表单
		for (BpmNodeDef nodeDef : nodeDefList) {
			String nodeId = nodeDef.getNodeId();
			NodeType type = nodeDef.getType();
			// 用户任务、会签任务节点
			if (NodeType.START.equals(type) || NodeType.CUSTOMSIGNTASK.equals(type) || NodeType.USERTASK.equals(type) || NodeType.SIGNTASK.equals(type) ) {
				Form form = null;
				Form mobileForm = null;
				//获取子流程节点表单
				if (StringUtil.isEmpty(parentDefKey) || "local_".equals(parentDefKey)) {
					form = nodeDef.getForm();
					mobileForm = nodeDef.getMobileForm();
				} else {
					form = nodeDef.getSubForm(parentDefKey, FormType.PC);
					mobileForm = nodeDef.getSubForm(parentDefKey, FormType.MOBILE);
				}
				if (form != null) {
					form.setNodeId(nodeId);
					formList.add(form);
				}
				if (mobileForm != null) {
					mobileForm.setNodeId(nodeId);
					formList.add(mobileForm);
				}
			}
			//如果是子流程，递归获取子流程表单
			else if (NodeType.SUBPROCESS.equals(type)) {
				SubProcessNodeDef subProcessNodeDef = (SubProcessNodeDef) nodeDef;
				BpmProcessDef<? extends BpmProcessDefExt> processDef = subProcessNodeDef.getChildBpmProcessDef();
				List<BpmNodeDef> bpmNodeDefs = processDef.getBpmnNodeDefs();
				// The child's nodes are added to the same list object, so the return value is not
				// needed. A subprocess nested inside the child recurses again.
				handNodeDefSetting(null, parentDefKey,bpmNodeDefs,formList);
			}
		}
		// Runs at every recursion level on the shared list.
		if(BeanUtils.isNotEmpty(formList)) {
			BeanUtils.removeDuplicate(formList);
		}
		return formList;
	}
}
