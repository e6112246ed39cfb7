/*
 * Stand-in for the message service, which is another server: it delivers each message by writing
 * it, with its receiver, to this service's log.
 */
package com.branovik.base.feign;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class LogMessageFeignService implements MessageFeignService {
	private static final Logger LOG = LoggerFactory.getLogger(LogMessageFeignService.class);

	@Override
	public void send(String receiverId, String content) {
		LOG.info("Message to {}: {}", receiverId, content);
	}
}
