/*
 * Boots the Spring application over all com.branovik packages, registers the mapper interfaces of
 * the two dao packages, and adds MyBatis-Plus pagination.
 */
package com.branovik.bpmModel;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the process model service.
 */
@SpringBootApplication(scanBasePackages = "com.branovik")
@MapperScan({"com.branovik.bpmModel.dao", "com.branovik.bpm.persistence.dao"})
public class BpmModelApplication {
	public static void main(String[] args) {
		SpringApplication.run(BpmModelApplication.class, args);
	}

	@Bean
	public MybatisPlusInterceptor mybatisPlusInterceptor() {
		MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
		interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
		return interceptor;
	}
}
