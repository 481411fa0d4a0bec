/*
 * The fields are static, so a process holds one set of channel keys.
 */
package com.fgsdk.sdk;

/** The channel's keys, read from the manifest by QYTXApplication. */
public class QuDao {
	public static String appkey;
	public static String QuDaoName;
	public static String appid;
}
