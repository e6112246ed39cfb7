/*
 * Holds one bpm_approval_org record, linking an approval id to a post, role and department id,
 * along with creation and update audit fields. It extends BaseModel with a String key.
 */
package com.branovik.bpmModel.model;

import com.branovik.base.model.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

@ApiModel(value = "BpmApprovalOrg", description = "bpm_approval_org")
public class BpmApprovalOrg extends BaseModel<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * ID_
	 */
	@ApiModelProperty(value="ID_")
	protected String id;

	/**
	 * 常用语
	 */
	@ApiModelProperty(value="常用语")
	protected String approvalId;

	/**
	 * 岗位
	 */
	@ApiModelProperty(value="岗位")
	protected String postId;

	/**
	 * 角色
	 */
	@ApiModelProperty(value="角色")
	protected String roleId;

	/**
	 * 部门
	 */
	@ApiModelProperty(value="部门")
	protected String departmentId;

	/**
	 * CREATE_TIME_
	 */
	@ApiModelProperty(value="CREATE_TIME_")
	protected Date createTime;

	/**
	 * CREATE_BY_
	 */
	@ApiModelProperty(value="CREATE_BY_")
	protected String createBy;

	/**
	 * UPDATE_TIME_
	 */
	@ApiModelProperty(value="UPDATE_TIME_")
	protected Date updateTime;

	/**
	 * UPDATE_BY_
	 */
	@ApiModelProperty(value="UPDATE_BY_")
	protected String updateBy;

	/**
	 * The controller's save treats an empty value here as a new record and any other value as an
	 * update.
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public String getId() {
		return this.id;
	}

	public void setApprovalId(String approvalId){
		this.approvalId = approvalId;
	}
	
	public String getApprovalId() {
		return this.approvalId;
	}

	public void setPostId(String postId){
		this.postId = postId;
	}
	
	public String getPostId() {
		return this.postId;
	}

	public void setRoleId(String roleId){
		this.roleId = roleId;
	}
	
	public String getRoleId() {
		return this.roleId;
	}

	public void setDepartmentId(String departmentId){
		this.departmentId = departmentId;
	}
	
	public String getDepartmentId() {
		return this.departmentId;
	}

	
	/**
	 * Of the four audit fields, only createTime has an accessor in this class.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Uses the commons-lang ToStringBuilder default style, which prints the class name and
	 * identity hash followed by all nine fields as name=value pairs in declaration order. The
	 * audit fields are included even though most of them have no accessors.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("id", this.id)
			.append("approvalId", this.approvalId)
			.append("postId", this.postId)
			.append("roleId", this.roleId)
			.append("departmentId", this.departmentId)
			.append("createTime", this.createTime)
			.append("createBy", this.createBy)
			.append("updateTime", this.updateTime)
			.append("updateBy", this.updateBy)
			.toString();
	}
}
