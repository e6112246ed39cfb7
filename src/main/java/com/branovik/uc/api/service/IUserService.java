package com.branovik.uc.api.service;

import com.branovik.uc.api.model.IUser;

/**
 * The user centre's look-up of users.
 */
public interface IUserService {
	IUser getUserByAccount(String account);

	IUser getUserById(String userId);
}
