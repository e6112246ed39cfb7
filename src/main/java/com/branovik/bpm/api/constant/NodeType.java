package com.branovik.bpm.api.constant;

/**
 * The kinds of node of a process definition.
 */
public enum NodeType {
	START, USERTASK, SIGNTASK, CUSTOMSIGNTASK, SUBPROCESS
}
