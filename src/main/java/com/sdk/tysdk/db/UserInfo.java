/*
 * Holds one account's name and password as plain public fields.
 */
package com.sdk.tysdk.db;

/**
 * One saved account, as WriteToFileUtils reads and writes it.
 */
public class UserInfo {
	public String username;
	public String password;
}
