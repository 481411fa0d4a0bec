/*
 * Init only stores its arguments in static fields.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * Stand-in for Xiaomi's game-center SDK, a sign-in and billing service that no registry serves.
 * It only keeps what the game hands to Init.
 */
public class MiCommplatform {
	private static Context context;
	private static MiAppInfo appInfo;

	public static void Init(Context ctx, MiAppInfo info) {
		context = ctx;
		appInfo = info;
	}
}
