package com.branovik.bpm.api.model.process.def;

/**
 * A print template of a definition, by the template's alias: the nodes it is offered on ("all" or
 * node ids), and whether it may be previewed and downloaded ("Y").
 */
public class BpmWordPrintDef {
	private String alias;
	private String range;
	private String preview;
	private String download;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}
}
