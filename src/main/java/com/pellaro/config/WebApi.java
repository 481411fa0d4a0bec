/*
 * Holds the server action URLs, records the HTTP method for each, and starts a request task for a
 * chosen action. Each URL is HOST plus a fixed path, and all of them are built once when the class
 * loads. A sdk.host value set after the class is first used therefore has no effect on any of
 * them.
 */
package com.pellaro.config;

import android.content.Context;

import com.pellaro.http.ApiAsyncTask;
import com.pellaro.http.ApiRequestListener;
import com.pellaro.http.QYTXApiTask;

import java.util.HashMap;
import java.util.Map;

public class WebApi {
	
	private static final String LOGTAG = "WebApi";
	
	/**
	 * Every action URL is built from HOST. The full URL strings also serve as keys here and in
	 * ApiResponseFactory.handleResponse, so changing HOST moves all of them together. The setting
	 * sdk.host (a System property) points the SDK at another server.
	 */
	public static final String HOST = System.getProperty("sdk.host", "https://open.sdkhost.example");  

	public static final String ACTION_INIT = HOST+ "/Api/Common/SdkInit";

	public static final String ACTION_UPDATE =  HOST+"/Api/Common/SdkUpdate";
	
	public static final String ACTION_SMS =  HOST+"/Api/Common/RequestSMS";
	
	public static final String ACTION_REGISTER =  HOST+"/Api/Common/Register";
	
	public static final String ACTION_LOGON =  HOST+"/Api/Common/Login";
	
	public static final String ACTION_GETPAY = HOST+"/Api/Member/GetPay";
		
	public static final String ACTION_CENTERTOPAY = HOST+"/Api/Member/CenterToPay";
	
	public static final String ACTION_LOGINOUT = HOST+"/Api/Member/Loginout";
	
	public static final String ACTION_RESETPWD = HOST+"/Api/Common/ResetPwd";	

	public static final String ACTION_ROLEINFO =  HOST+"/Api/Rolemember/Roleinfo";
	
	public static final String ACTION_FUSIONINIT = HOST+"/Api/Common/FusionInit";
	
	public static final String ACTION_FUSIONLOGIN = HOST+"/Api/Common/FusionLogin";
	
	public static final String ACTION_FUSIONPAY = HOST+"/Api/Member/FusionPay";
	
	/**
	 * Keyed by the full action URL string. The static block below gives every one of the thirteen
	 * actions the value "post". A new action constant gets no method here unless a matching put is
	 * added, since the keys are exact strings.
	 */
	public static Map<String, String> HttpTypeMap = new HashMap<String, String>();
	
	static {
		WebApi.HttpTypeMap.put(ACTION_INIT, "post");
		WebApi.HttpTypeMap.put(ACTION_UPDATE,  "post");
		WebApi.HttpTypeMap.put(ACTION_SMS,  "post");
		WebApi.HttpTypeMap.put(ACTION_REGISTER,  "post");
		WebApi.HttpTypeMap.put(ACTION_LOGON,  "post");
		WebApi.HttpTypeMap.put(ACTION_GETPAY, "post");
		WebApi.HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
		WebApi.HttpTypeMap.put(ACTION_LOGINOUT,  "post");
		WebApi.HttpTypeMap.put(ACTION_RESETPWD,  "post");
		WebApi.HttpTypeMap.put(ACTION_ROLEINFO,  "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONINIT,  "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONLOGIN,  "post");
		WebApi.HttpTypeMap.put(ACTION_FUSIONPAY,  "post");
	}
	
	/**
	 * Builds a QYTXApiTask from the action URL, listener, request parameters and game id, calls
	 * start on it, and returns it to the caller. webApi should be one of the constants above,
	 * because ApiResponseFactory picks its parser by exact equality on that same string.
	 */
	public static ApiAsyncTask startThreadRequest(Context context, String webApi, ApiRequestListener listener, HashMap<String, Object> params,String gameid) {
		ApiAsyncTask asyncTask = new QYTXApiTask(context, webApi, listener, params,gameid);
		asyncTask.start();
		return asyncTask;
	}
}
