/*
 * Both fields start null and are shared by every thread.
 */
package com.pellaro.config;

/** The session that a successful init hands out, sent with every later request. */
public class AppConfig {
	public static String Sessid;
	public static String Token;
}
