package com.branovik.uc.api.impl.util;

import com.branovik.uc.api.model.IUser;
import com.branovik.uc.api.service.IUserService;

import org.springframework.stereotype.Component;

/**
 * The current user of the running thread.
 */
@Component
public class ContextUtil {
	private static final ThreadLocal<IUser> CURRENT_USER = new ThreadLocal<IUser>();
	private static IUserService userService;

	public ContextUtil(IUserService userService) {
		ContextUtil.userService = userService;
	}

	public static IUser getCurrentUser() {
		return CURRENT_USER.get();
	}

	/**
	 * Makes the user of the account, taken from the user centre, the current user.
	 */
	public static void setCurrentUserByAccount(String account) {
		CURRENT_USER.set(userService.getUserByAccount(account));
	}
}
