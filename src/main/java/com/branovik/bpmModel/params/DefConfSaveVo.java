package com.branovik.bpmModel.params;

/**
 * Named only by BpmNodeService's members that have no caller in this module.
 */
public class DefConfSaveVo {
}
