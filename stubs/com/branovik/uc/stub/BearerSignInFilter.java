/*
 * Stand-in for sign-in: each request is signed in as the account that the bearer value of its
 * Authorization header names ("Authorization: Bearer admin"); one without it is answered 401.
 */
package com.branovik.uc.stub;

import com.branovik.uc.api.impl.util.ContextUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class BearerSignInFilter extends OncePerRequestFilter {
	private static final String BEARER = "Bearer ";

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String header = request.getHeader(HttpHeaders.AUTHORIZATION);
		if (header == null || !header.startsWith(BEARER) || header.length() == BEARER.length()) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		ContextUtil.setCurrentUserByAccount(header.substring(BEARER.length()).trim());
		chain.doFilter(request, response);
	}
}
