/*
 * Drives each QySDK request end to end against one PlatformServer that the whole class shares.
 * Because the session lives in AppConfig's static fields and test order is not fixed, every test
 * that needs a session calls init() first, and a test may leave those fields changed for the next
 * one. Each call blocks on an Answer, so a missing callback fails after 20 seconds instead of
 * hanging.
 */
package com.pellaro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fgsdk.model.Fgpy;
import com.pellaro.config.AppConfig;
import com.pellaro.model.CodeMsg;
import com.pellaro.model.InitMsg;
import com.pellaro.model.LoginMessage;
import com.pellaro.model.Msg;
import com.pellaro.model.MsmPay;
import com.pellaro.model.PayConfig;
import com.pellaro.model.UpdateApp;

import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class QySDKTest {
	private static final int APPID = 1001;
	/**
	 * Must equal the key PlatformServer starts with; otherwise every answer is "sign error".
	 */
	private static final String KEY = "5591234567890";
	private static PlatformServer platform;

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final QySDK sdk = QySDK.get();

	@BeforeClass
	public static void startPlatform() throws Exception {
		platform = new PlatformServer(KEY);
	}

	@AfterClass
	public static void stopPlatform() {
		platform.stop();
	}

	private InitMsg init() throws Exception {
		Answer a = new Answer();
		sdk.startInit(ctx, APPID, KEY, "1.0", a);
		return a.get();
	}

	/**
	 * Uses password "secret". Callers need a new name each time, because users persist across
	 * tests on the shared server.
	 */
	private LoginMessage register(String uname) throws Exception {
		Answer a = new Answer();
		sdk.startRegister(ctx, APPID, KEY, "1.0", uname, "secret", "", "0", a);
		return a.get();
	}

	@Test
	public void initStoresSession() throws Exception {
		InitMsg init = init();
		assertTrue(init.getMsg(), init.isResult());
		assertFalse(init.getSessid().isEmpty());
		// Reading the session back from AppConfig shows that init stores it there.
		assertEquals(init.getSessid(), AppConfig.Sessid);
		assertEquals(init.getToken(), AppConfig.Token);
	}

	@Test
	public void updateApp() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startUpdateApp(ctx, APPID, KEY, "1.0", a);
		UpdateApp update = a.get();
		// PlatformServer's latest version is "2.0", so "1.0" counts as outdated and updatetype is
		// "1".
		assertTrue(update.isNewversion());
		assertEquals("1", update.getUpdatetype());
	}

	@Test
	public void updateBeforeInitIsSignedWithNullToken() throws Exception {
		// Clearing the session sends the request without one, so the server refuses it. This also
		// leaves AppConfig empty for whichever test runs next.
		AppConfig.Sessid = null;
		AppConfig.Token = null;
		Answer a = new Answer();
		sdk.startUpdateApp(ctx, APPID, KEY, "1.0", a);
		UpdateApp update = a.get();
		assertFalse(update.isResult());
		assertEquals("invalid session", update.getMsg());
	}

	@Test
	public void requestSMS() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startRequestSMS(ctx, APPID, KEY, "1.0", "13800000000", "1", a);
		CodeMsg code = a.get();
		assertEquals("code sent to 13800000000", code.getMsg());
		// The code is random, so only its six-digit form is checked.
		assertTrue(code.getCode().matches("\\d{6}"));
	}

	@Test
	public void registerThenLogin() throws Exception {
		init();
		// A random name keeps this register from clashing with users left by earlier tests.
		String uname = "u" + UUID.randomUUID().toString().substring(0, 8);
		LoginMessage registered = register(uname);
		assertTrue(registered.getMsg(), registered.isResult());
		assertEquals(uname, registered.getUname());

		Answer a = new Answer();
		sdk.startLogon(ctx, APPID, KEY, "1.0", uname, "secret", a);
		LoginMessage login = a.get();
		assertTrue(login.getMsg(), login.isResult());
		// Equal uids show that one name maps to one uid.
		assertEquals(registered.getUid(), login.getUid());

		Answer wrong = new Answer();
		// A wrong password still arrives through onSuccess, with result false and the server's
		// message, not through onError.
		sdk.startLogon(ctx, APPID, KEY, "1.0", uname, "guess", wrong);
		LoginMessage refused = wrong.get();
		assertFalse(refused.isResult());
		assertEquals("wrong username or password", refused.getMsg());
	}

	@Test
	public void getPay() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startGetPay(ctx, APPID, KEY, "1.0", a);
		PayConfig pay = a.get();
		assertTrue(pay.isResult());
		// PlatformServer always lists two pay methods.
		assertEquals(2, pay.getPaylist().size());
	}

	@Test
	public void centerToPay() throws Exception {
		init();
		Answer a = new Answer();
		// "B100" is the billno and "600" is the amount the answer echoes as mz.
		sdk.startCenterToPay(ctx, APPID, KEY, "1.0", "u1", "600", "t", "alipay", "", "B100", "x", "gems",
				"s1", "0", "hero", "3", "r1", a);
		MsmPay pay = a.get();
		assertEquals("B100", pay.getBillno());
		assertEquals("600", pay.getMz());
	}

	@Test
	public void smsPay() throws Exception {
		init();
		Answer a = new Answer();
		// Here the order number comes back as oid, not as billno.
		sdk.startsmsPay(ctx, APPID, KEY, "1.0", "u1", "300", "t", "sms", "", "B200", "x", "gems",
				"s1", "0", "hero", "3", "r1", a);
		MsmPay pay = a.get();
		assertEquals("B200", pay.getOid());
		assertEquals("300", pay.getMz());
	}

	@Test
	public void loginout() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startLoginout(ctx, APPID, KEY, "1.0", a);
		Msg msg = a.get();
		assertTrue(msg.isResult());
		// Logout removes the session on the server; later tests still work because each one calls
		// init() again.
		assertEquals("logged out", msg.getMsg());
	}

	@Test
	public void resetPwd() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startResetPwd(ctx, APPID, KEY, "1.0", "13800000001", "123456", a);
		Msg msg = a.get();
		assertEquals("password reset for 13800000001", msg.getMsg());
	}

	@Test
	public void roleinfo() throws Exception {
		init();
		Answer a = new Answer();
		sdk.startRoleinfo(ctx, APPID, KEY, "1.0", "u1", "s1", "Server 1", "r1", "hero", "3", a);
		Msg msg = a.get();
		assertEquals("role hero saved", msg.getMsg());
	}

	@Test
	public void fusionInitLoginAndPay() throws Exception {
		// A normal init runs first, so the test can show that fusion init replaces the session
		// with a new one.
		String before = init().getSessid();
		Answer a = new Answer();
		sdk.startFusionInit(ctx, APPID, KEY, "1.0", a);
		InitMsg init = a.get();
		assertNotEquals(before, init.getSessid());
		assertEquals(init.getSessid(), AppConfig.Sessid);

		Answer login = new Answer();
		sdk.startFusionLogin(ctx, APPID, KEY, "1.0", "mi-42", login);
		// The type argument is given explicitly because the result is used directly, with no
		// assignment from which Java could infer it.
		assertEquals("mi-42", login.<LoginMessage>get().getUname());

		Answer pay = new Answer();
		// "mi-42" comes back as uid and "B300" as orderid.
		sdk.startFusionPay(ctx, APPID, KEY, "1.0", "mi-42", "B300", "600", "x", "s1", "0", "hero", "3", "r1", pay);
		Fgpy fgpy = pay.get();
		assertEquals("B300", fgpy.getOrderid());
		assertEquals("mi-42", fgpy.getUid());
	}

	@Test
	public void noServerGivesError() throws Exception {
		// With the server stopped, the connection fails before any status is read, so onError gets
		// -1 and get() returns null.
		platform.stop();
		try {
			Answer a = new Answer();
			sdk.startInit(ctx, APPID, KEY, "1.0", a);
			assertNull(a.get());
			assertEquals(-1, a.status);
		} finally {
			// Restarted in finally so that later tests and @AfterClass still have a running
			// server; the new server starts with no sessions or users.
			platform = new PlatformServer(KEY);
		}
	}
}
