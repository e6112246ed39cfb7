package com.branovik.bpmModel.config;

import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The XXL-JOB executor of this service: it registers the @XxlJob handlers and runs them when the
 * admin triggers them.
 */
@Configuration
public class XxlJobConfig {
	@Bean
	public XxlJobSpringExecutor xxlJobExecutor(@Value("${xxl.job.admin.addresses}") String adminAddresses,
			@Value("${xxl.job.executor.appname}") String appname, @Value("${xxl.job.executor.port}") int port,
			@Value("${xxl.job.accessToken}") String accessToken, @Value("${xxl.job.executor.logpath}") String logPath) {
		XxlJobSpringExecutor executor = new XxlJobSpringExecutor();
		executor.setAdminAddresses(adminAddresses);
		executor.setAppname(appname);
		executor.setPort(port);
		executor.setAccessToken(accessToken);
		executor.setLogPath(logPath);
		return executor;
	}
}
