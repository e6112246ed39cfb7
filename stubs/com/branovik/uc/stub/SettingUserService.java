/*
 * Stand-in for the user centre, a sign-in service: the user of any account, an admin when the
 * setting uc.admin-accounts lists the account. A user's id is its account here.
 */
package com.branovik.uc.stub;

import com.branovik.uc.api.model.IUser;
import com.branovik.uc.api.service.IUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SettingUserService implements IUserService {
	@Value("${uc.admin-accounts:admin}")
	List<String> adminAccounts;

	@Override
	public IUser getUserByAccount(String account) {
		boolean admin = adminAccounts.contains(account);
		return new IUser() {
			@Override
			public String getAccount() {
				return account;
			}

			@Override
			public boolean isAdmin() {
				return admin;
			}
		};
	}

	@Override
	public IUser getUserById(String userId) {
		return getUserByAccount(userId);
	}
}
