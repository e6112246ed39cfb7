package com.branovik.bpm.api.model.process.def;

/**
 * Named only by BpmNodeService's members that have no caller in this module.
 */
public class NodeProperties {
}
