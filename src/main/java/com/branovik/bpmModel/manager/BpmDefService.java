package com.branovik.bpmModel.manager;

import com.branovik.base.model.CommonResult;
import com.branovik.base.model.ImportCheckResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.bpm.persistence.model.DefaultBpmDefinition;
import com.branovik.bpmModel.params.DefBoSetVo;
import com.branovik.bpmModel.params.DefBtnsSaveVo;
import com.branovik.bpmModel.params.DefPropSaveVo;
import com.branovik.bpmModel.params.DefaultBpmDefinitionVo;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 流程定义相关功能。
 */
public interface BpmDefService {
	/**
	 * 灵活表单保存 TODO
	 * 
	 * @param defVo
	 */
	CommonResult<String> flexDefSave(DefaultBpmDefinitionVo defVo);

	/**
	 * 表单类型流程列表数据。 TODO
	 * 
	 * @param keyword
	 * @param typeId
	 * @param filter
	 * @return
	 */
	PageList<DefaultBpmDefinition> formDeflist(String keyword, String typeId, QueryFilter<DefaultBpmDefinition> filter);

	/**
	 * 流程基础信息保存 TODO
	 * 
	 * @param defVo
	 */
	Object save(DefaultBpmDefinitionVo defVo);

	/**
	 * 流程信息设置关联业务对象 TODO
	 * 
	 * @param boSetVo
	 * @return
	 */
	CommonResult<String> saveSetBos(DefBoSetVo boSetVo)throws Exception;

	/**
	 * 流程列表管理。 TODO
	 * 
	 * @param key
	 * @param typeId
	 * @param response
	 * @throws IOException
	 */
	
	void getFlowListByTypeId(String key, String typeId, HttpServletResponse response) throws IOException;

	/**
	 * 初始化表单配置 TODO
	 * 
	 * @param defId
	 * @param response
	 * @throws java.io.IOException
	 */
	void flexGet(String defId, HttpServletResponse response) throws IOException;

	/**
	 * 根据表单类型获取流程的其他参数
	 * 
	 * @param defId
	 * @return
	 */
	Map<String, Object> getOtherParam(String defId);

	/**
	 * 流程属性编辑保存
	 * 
	 * @param defVo
	 * @return
	 */
	CommonResult<String> saveProp(DefPropSaveVo defVo);

	/**
	 * 业务对象关联业务表单
	 * 
	 * @param boCode
	 * @param formType
	 * @return
	 */
	Object nodeBos( String boCode, String formType) throws Exception;

	
	/**
	 * 导入校验
	 * @param request
	 * @param response
	 * @return
	 */
	public Object importCheck(MultipartHttpServletRequest request,
			HttpServletResponse response,Optional<String> typeId,Boolean lineId) throws Exception;
	

	/**
	 * 获取节点按钮属性设置
	 * TODO 
	 * @param defId
	 * @param nodeId
	 * @param type
	 * @return
	 */
	DefBtnsSaveVo getNodeSet(String defId, String nodeId, int type)throws Exception;

	/**
	 * 初始化流程节点按钮权限
	 * @param defId
	 * @param nodeId
	 * @return
	 */
	CommonResult<String> initNodeBtn(String defId, String nodeId);

	/**
	 * 检查业务对象是否被流程绑定
	 * @param defKey
	 * @param boCode
	 * @return
	 */
	CommonResult<Boolean> isBoBindFlowCheck(String defKey, String boCode);

	/**
	 * 获取正式流程设计
	 * TODO 
	 * @param defId
	 * @return
	 */
	DefaultBpmDefinition getDefDesignByDefId(String defId);

	/**
	 * 导入流程校验
	 * TODO 
	 * @param param
	 * @return
	 */
	List<ImportCheckResult> importFlowCheck(Map<String, Object> param) throws Exception;

	/**
	 * 获取主流程设计
	 * @param id
	 * @return
	 */
	DefaultBpmDefinition getMainDefDesign(String id);

}
