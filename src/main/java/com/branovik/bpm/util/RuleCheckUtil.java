package com.branovik.bpm.util;

import com.branovik.base.feign.FormFeignService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;
import org.springframework.stereotype.Component;

/**
 * Checks the rules of print template files.
 */
@Component
public class RuleCheckUtil {
	private static final SpelExpressionParser PARSER = new SpelExpressionParser();
	private static FormFeignService formFeignService;

	public RuleCheckUtil(FormFeignService formFeignService) {
		RuleCheckUtil.formFeignService = formFeignService;
	}

	/**
	 * Evaluates rule, a Spring expression, on the data that instance instId holds in the form
	 * from, whose fields it names; true lets the file of the template through.
	 */
	public static boolean validateFileAuth(String instId, Map<String, Object> template, String from, String rule) {
		Map<String, Object> data = formFeignService.getInstFormData(instId, from);
		EvaluationContext context = SimpleEvaluationContext.forPropertyAccessors(new MapAccessor())
				.withRootObject(data == null ? new HashMap<String, Object>() : data).build();
		return Boolean.TRUE.equals(PARSER.parseExpression(rule).getValue(context, Boolean.class));
	}
}
