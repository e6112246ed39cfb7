package com.branovik.base.feign;

/**
 * The message service.
 */
public interface MessageFeignService {
	/**
	 * Sends content to the user receiverId.
	 */
	void send(String receiverId, String content);
}
