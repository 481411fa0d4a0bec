/*
 * Setters only store values; nothing reads them.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for Xiaomi's game-center SDK: the app id and key handed to MiCommplatform.Init. */
public class MiAppInfo {
	private String appId;
	private String appKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
