/*
 * Walks one game session in order: init, then register and log in the same user, then fetch the
 * pay settings. It prints each answer instead of asserting it. Each call gets a fresh Answer and
 * waits for it before the next call, because the later calls need the session that init stores.
 * The key PlatformServer starts with is the same one passed to every call.
 */
package com.pellaro;

import android.content.Context;

import com.pellaro.model.InitMsg;
import com.pellaro.model.LoginMessage;
import com.pellaro.model.PayConfig;
import com.pellaro.model.PayData;
import com.pellaro.sdk.Answer;
import com.pellaro.sdk.QySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

/**
 * The README's example, run by: mvn test -Dtest=Example. Robolectric starts the game's
 * QYTXApplication from the manifest; the game then calls the SDK against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void game() throws Exception {
		String appKey = "5591234567890";
		PlatformServer platform = new PlatformServer(appKey);
		Context ctx = RuntimeEnvironment.getApplication();
		QySDK sdk = QySDK.get();

		Answer init = new Answer();
		sdk.startInit(ctx, 1001, appKey, "1.0", init);
		InitMsg initMsg = init.get();
		System.out.println("init: result=" + initMsg.isResult() + " sessid=" + initMsg.getSessid() + " token=" + initMsg.getToken());

		Answer register = new Answer();
		// PlatformServer keeps users in memory, so a second register of "player1" on the same
		// running server fails with "user player1 exists". A new server each run starts empty.
		sdk.startRegister(ctx, 1001, appKey, "1.0", "player1", "secret", "", "0", register);
		LoginMessage user = register.get();
		System.out.println("register: result=" + user.isResult() + " msg=" + user.getMsg() + " uid=" + user.getUid() + " uname=" + user.getUname());

		Answer login = new Answer();
		sdk.startLogon(ctx, 1001, appKey, "1.0", "player1", "secret", login);
		user = login.get();
		System.out.println("login: result=" + user.isResult() + " msg=" + user.getMsg() + " uid=" + user.getUid() + " gametoken=" + user.getGametoken());

		Answer getPay = new Answer();
		sdk.startGetPay(ctx, 1001, appKey, "1.0", getPay);
		// An error answer makes get() return null, so this line would throw NullPointerException.
		PayConfig pay = getPay.get();
		System.out.println("get pay: result=" + pay.isResult() + " rate=" + pay.getRate());
		for (PayData payData : pay.getPaylist()) {
			System.out.println("  " + payData.getPaychar() + " " + payData.getPayname() + " overdrawn=" + payData.getOverdrawn());
		}
		// Frees the server's port for the next run.
		platform.stop();
	}
}
