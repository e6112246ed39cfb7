/*
 * Carries an outcome back to callers; value and message change this same object and return it, so
 * they chain after a constructor or ok().
 */
package com.branovik.base.model;

/**
 * The answer of an operation: whether it succeeded, a message and an optional value.
 */
public class CommonResult<T> {
	/**
	 * Starts true, so the no-argument and message-only constructors, and ok(), all report success.
	 */
	private boolean state = true;
	private String message;
	private T value;

	public CommonResult() {
	}

	public CommonResult(String message) {
		this.message = message;
	}

	public CommonResult(boolean state, String message) {
		this.state = state;
		this.message = message;
	}

	public CommonResult(boolean state, String message, T value) {
		this(state, message);
		this.value = value;
	}

	public static CommonResult<String> ok() {
		return new CommonResult<String>();
	}

	public CommonResult<T> value(T value) {
		this.value = value;
		return this;
	}

	public CommonResult<T> message(String message) {
		this.message = message;
		return this;
	}

	public boolean getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public T getValue() {
		return value;
	}
}
