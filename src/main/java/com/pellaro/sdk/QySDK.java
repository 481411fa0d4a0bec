/*
 * Builds a parameter map for each server action of the SDK and passes it to
 * WebApi.startThreadRequest with the caller's Context, listener and app key, returning the
 * ApiAsyncTask that call yields. A single lazily created instance holds one DeviceInfo, built from
 * the Context of whichever start method runs first and reused by all later calls. Almost every
 * value is turned into a String by concatenation with an empty string, so null arguments usually
 * go out as the text "null". Session-bound calls read AppConfig.Sessid and AppConfig.Token at the
 * moment they run, and this class never writes either field.
 */
package com.pellaro.sdk;

import android.content.Context;

import com.pellaro.config.AppConfig;
import com.pellaro.config.WebApi;
import com.pellaro.http.ApiAsyncTask;
import com.pellaro.http.ApiRequestListener;
import com.pellaro.utils.DeviceInfo;

import java.util.HashMap;

public class QySDK {
	

	public static String LOGTAG = "SDK";
	/**
	 * Sent as the "device" parameter of every request, as the string "1"; nothing in this class
	 * changes it.
	 */
	private static int DEVICE = 1;

	/**
	 * Held statically, so the DeviceInfo it owns lives as long as the class stays loaded and is
	 * shared by every caller of get().
	 */
	private static QySDK instance;
	/** 设备信息对象 */
	DeviceInfo deviceInfo;

	/**
	 * Private so instances come only from get().
	 */
	private QySDK() {
	}
		
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static QySDK get() {
		if (instance == null) {
			instance = new QySDK();
		}
		return instance;
	}

	/**
	 * Sends the fullest device profile of the non-fusion calls: identifiers, screen, serial, phone
	 * number, system and model details, plus fixed placeholder fields. It carries no sessid or
	 * token, so it does not depend on AppConfig session state.
	 */
	public ApiAsyncTask startInit(final Context ctx,int appId,String appKey,String ver,ApiRequestListener listener) {
		// DeviceInfo is created once, from whichever Context reaches this check first. A later
		// call with a different Context keeps the first object, so the first Context decides the
		// device data for the life of the instance.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_INIT;

		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// Concatenation with "" turns each value into a String. For example, appId 1001 becomes
		// "1001", and a null ver becomes "null" rather than a missing entry.
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("imei",""+deviceInfo.getImei());
		params.put("screen",""+deviceInfo.getDeviceScreen());
		params.put("serial",""+deviceInfo.getSerialId());
		params.put("mobile",""+deviceInfo.getNativePhoneNumber());
		params.put("systeminfo",""+deviceInfo.getSystemInfo());
		// Milliseconds since the epoch at build time, for example "1700000000000". Two requests
		// built within the same millisecond carry the same requestid.
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sysversion",""+deviceInfo.getSystemVer());
		// The SDK version is a literal "3.0" repeated in each builder, so changing it means
		// editing every method.
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("model",""+deviceInfo.getModel());
		params.put("imsi",""+deviceInfo.getImsi());
		params.put("mac",""+deviceInfo.getMac());
		// This method always sends idfa, idfv and ua as empty strings and iscrack as "1". The
		// server receives these keys even though the device supplies no value for them.
		params.put("idfa","");
		params.put("idfv","");
		params.put("iscrack","1");
		params.put("ua","");

		// appKey is passed alongside the map rather than inside it. The returned task is exactly
		// what WebApi.startThreadRequest returns.
		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * Carries only app, version and session fields, with no udid. The only DeviceInfo value it
	 * reads is the app version.
	 */
	public ApiAsyncTask startUpdateApp(final Context ctx,int appId,String appKey,String ver,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_UPDATE;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		// Unlike the other builders, Token goes in without concatenation. A null AppConfig.Token
		// is therefore stored as a null value instead of the text "null".
		params.put("token",AppConfig.Token);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * mobile here is the caller's argument, not the device's own number that startInit reads from
	 * DeviceInfo. type is forwarded without any check.
	 */
	public ApiAsyncTask startRequestSMS(final Context ctx,int appId,String appKey,String ver,String mobile,String type,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		
		String url = WebApi.ACTION_SMS;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		params.put("mobile",""+mobile);
		params.put("type",""+type);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * Sends the given username under the key "uname", along with password, verifycode and visitor,
	 * each turned into a String, on top of the common session fields.
	 */
	public ApiAsyncTask startRegister(final Context ctx,int appId,String appKey,String ver,String username,String password,String verifycode,String visitor,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		
		String url = WebApi.ACTION_REGISTER;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		params.put("uname",""+username);
		params.put("password",""+password);
		params.put("verifycode",""+verifycode);
		params.put("visitor",""+visitor);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	/**
	 * Same common fields as startRegister, but only uname and password as account data.
	 */
	public ApiAsyncTask startLogon(final Context ctx,int appId,String appKey,String ver,String username,String password,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		
		String url = WebApi.ACTION_LOGON;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		params.put("uname",""+username);
		params.put("password",""+password);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	/**
	 * Takes no arguments beyond the common ones; only WebApi.ACTION_GETPAY tells this request
	 * apart.
	 */
	public ApiAsyncTask startGetPay(final Context ctx,int appId,String appKey,String ver,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		String url = WebApi.ACTION_GETPAY;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * All order and role values arrive as Strings and are forwarded as given. The caller decides
	 * how amount is formatted and what istest holds; nothing is validated here.
	 */
	public ApiAsyncTask startCenterToPay(final Context ctx,int appId,String appKey,String ver,
			String uid,String amount,String paytarget,String paychar,String pwd,String billno,String extrainfo,String subject,
			String serverid,String istest,String rolename,String rolelevel,String roleid,
			ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_CENTERTOPAY;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		
		// The order fields come first, then the server and role fields. The grouping is only
		// visual, because a HashMap keeps no insertion order.
		params.put("uid",""+uid);
		params.put("amount",""+amount);
		params.put("paytarget",""+paytarget);
		params.put("paychar",""+paychar);
		params.put("pwd",""+pwd);
		params.put("billno",""+billno);
		params.put("extrainfo",""+extrainfo);
		params.put("subject",""+subject);
		
		params.put("serverid",""+serverid);
		params.put("istest",""+istest);
		params.put("rolename",""+rolename);
		params.put("rolelevel",""+rolelevel);
		params.put("roleid",""+roleid);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	/**
	 * Sends just the common fields. The session is identified by the AppConfig sessid and token
	 * current when the call runs.
	 */
	public ApiAsyncTask startLoginout(final Context ctx,int appId,String appKey,String ver,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		String url = WebApi.ACTION_LOGINOUT;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * Carries mobile and verifycode, but no new password field.
	 */
	public ApiAsyncTask startResetPwd(final Context ctx,int appId,String appKey,String ver,String mobile,String verifycode,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		String url = WebApi.ACTION_RESETPWD;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		params.put("mobile",""+mobile);
		params.put("verifycode",""+verifycode);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	/**
	 * Builds a smaller set than the other session calls: it includes sessid but not token,
	 * sdkversion, pkversion or requestid, and sends an empty idfa. The udid still needs
	 * DeviceInfo, so the lazy creation stays.
	 */
	public ApiAsyncTask startRoleinfo(final Context ctx,int appId,String appKey,String ver,String uid,String serverid,String servername,String roleid,String rolename,String rolelevel,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		String url = WebApi.ACTION_ROLEINFO;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("serverid",""+serverid);
		params.put("servername",""+servername);
		params.put("roleid",""+roleid);
		params.put("sessid",""+AppConfig.Sessid);
		params.put("uid",""+uid);
		params.put("idfa","");
		params.put("rolename",""+rolename);
		params.put("rolelevel",""+rolelevel);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
	
	/**
	 * Takes the same parameters as startCenterToPay, builds an identical map and targets the same
	 * WebApi.ACTION_CENTERTOPAY constant. The server therefore receives the same request from
	 * either method.
	 */
	public ApiAsyncTask startsmsPay(final Context ctx,int appId,String appKey,String ver,
			String uid,String amount,String paytarget,String paychar,String pwd,String billno,String extrainfo,String subject,
			String serverid,String istest,String rolename,String rolelevel,String roleid,
			ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		//手机短信支付
		String url = WebApi.ACTION_CENTERTOPAY;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		
		params.put("uid",""+uid);
		params.put("amount",""+amount);
		params.put("paytarget",""+paytarget);
		params.put("paychar",""+paychar);
		params.put("pwd",""+pwd);
		params.put("billno",""+billno);
		params.put("extrainfo",""+extrainfo);
		params.put("subject",""+subject);
		
		params.put("serverid",""+serverid);
		params.put("istest",""+istest);
		params.put("rolename",""+rolename);
		params.put("rolelevel",""+rolelevel);
		params.put("roleid",""+roleid);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}

	/**
	 * Same device profile as startInit, plus the package name, sent to WebApi.ACTION_FUSIONINIT.
	 */
	public ApiAsyncTask startFusionInit(final Context ctx,int appId,String appKey,String ver,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_FUSIONINIT;

		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("imei",""+deviceInfo.getImei());
		params.put("screen",""+deviceInfo.getDeviceScreen());
		params.put("serial",""+deviceInfo.getSerialId());
		params.put("mobile",""+deviceInfo.getNativePhoneNumber());
		params.put("systeminfo",""+deviceInfo.getSystemInfo());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sysversion",""+deviceInfo.getSystemVer());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("model",""+deviceInfo.getModel());
		params.put("imsi",""+deviceInfo.getImsi());
		params.put("mac",""+deviceInfo.getMac());
		params.put("idfa","");
		params.put("idfv","");
		params.put("iscrack","1");
		params.put("ua","");
		// Among the shown builders, packagename is sent only by startFusionInit and
		// startFusionLogin.
		params.put("packagename",""+deviceInfo.getPackagename());

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}

	/**
	 * Adds the caller's verinfo and the package name from DeviceInfo to the common session fields.
	 */
	public ApiAsyncTask startFusionLogin(final Context ctx,int appId,String appKey,String ver
			,String verinfo,ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_FUSIONLOGIN;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		
		params.put("verinfo",""+verinfo);
		params.put("packagename",""+deviceInfo.getPackagename());

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}

	/**
	 * Adds verinfo to the order and role fields but leaves out the package name. Unlike
	 * startCenterToPay, it has no uid, paytarget, paychar, pwd or subject.
	 */
	public ApiAsyncTask startFusionPay(final Context ctx,int appId,String appKey,String ver,
			String verinfo,String billno,String amount,String extrainfo,
			String serverid,String istest,String rolename,String rolelevel,String roleid,
			ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}

		String url = WebApi.ACTION_FUSIONPAY;
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("appid", ""+appId);
		params.put("ver",""+ver);
		params.put("device",""+DEVICE);
		params.put("udid",""+deviceInfo.getUuid());
		params.put("sdkversion","3.0");
		params.put("pkversion",""+deviceInfo.getAppVersion());
		params.put("requestid",""+System.currentTimeMillis());
		params.put("sessid",""+AppConfig.Sessid);
		params.put("token",""+AppConfig.Token);
		
		// verinfo is forwarded exactly as the caller supplies it, the same way startFusionLogin
		// sends it.
		params.put("verinfo",""+verinfo);
		params.put("billno",""+billno);
		params.put("amount",""+amount);
		params.put("extrainfo",""+extrainfo);
		params.put("serverid",""+serverid);
		params.put("istest",""+istest);
		params.put("rolename",""+rolename);
		params.put("rolelevel",""+rolelevel);
		params.put("roleid",""+roleid);

		return WebApi.startThreadRequest(ctx, url,
				listener, params,appKey);
	}
}
