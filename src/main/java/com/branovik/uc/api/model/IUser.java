package com.branovik.uc.api.model;

/**
 * A user of the user centre.
 */
public interface IUser {
	String getAccount();

	boolean isAdmin();
}
