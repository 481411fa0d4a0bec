/*
 * Turns an HTTP response body into a model object chosen by the action URL the request was sent
 * to. The body is read into one string and a leading byte order mark is removed. The string then
 * goes to the JSONParse method for that action, and several actions share one parser and so one
 * result type. Any exception from parsing is printed and yields null, and so does a URL that
 * matches no action.
 */
package com.pellaro.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

import com.pellaro.config.WebApi;

public class ApiResponseFactory {
	public static final String LOGTAG = "ApiResponseFactory";
	public static final boolean DEBUG = false;

	public static Object handleResponse(String webApi, HttpResponse response) {
		Object obj = null;

		InputStream is = HttpUtils.getInputStreamResponse(response);
		String jsonstr = clearBom(inputStreamToString(is));
		try {			
		 // Matching uses equals on the full URL. REGISTER, LOGON and FUSIONLOGIN all yield a
		 // LoginMessage, while LOGINOUT, RESETPWD and ROLEINFO all yield a plain Msg.
		 if (webApi.equals(WebApi.ACTION_INIT))
		 {
			    obj = JSONParse.parseInitMsg(jsonstr);
		       return obj; 
		 }
		 else if(webApi.equals(WebApi.ACTION_UPDATE))
		 {
			    obj = JSONParse.parseUpdateApp(jsonstr);
		       
		 }
		 else if(webApi.equals(WebApi.ACTION_SMS))
		 {
			    obj = JSONParse.parseRequestSMS(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_REGISTER))
		 {
			    obj = JSONParse.parseRegister(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_LOGON))
		 {
			    obj = JSONParse.parseRegister(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_GETPAY))
		 {
			    obj = JSONParse.parseGetPay(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_CENTERTOPAY))
		 {
			    obj = JSONParse.parseCenteMsmPay(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_LOGINOUT))
		 {
			    obj = JSONParse.parseLoginout(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_RESETPWD))
		 {
			    obj = JSONParse.parseLoginout(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_ROLEINFO))
		 {
			    obj = JSONParse.parseLoginout(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_FUSIONINIT)){
			 // Fusion init reuses the same parser, and so the same InitMsg type, as ACTION_INIT.
			 obj = JSONParse.parseInitMsg(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_FUSIONLOGIN)){
			 obj = JSONParse.parseRegister(jsonstr);
		 }
		 else if(webApi.equals(WebApi.ACTION_FUSIONPAY)){
			 obj = JSONParse.parseFusionpay(jsonstr);
		 }

		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}

	private static String inputStreamToString(InputStream is) {
		// try-with-resources closes the reader and with it the stream. readLine drops line breaks
		// and the lines are joined with nothing between them, so the lines {"a": and 1} become
		// {"a":1}. Bytes are decoded with the platform default charset.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
			StringBuilder sb = new StringBuilder();

			for (String str = br.readLine(); str != null; str = br.readLine()) {
				sb.append(str);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException yields an empty string, which the JSONObject constructor then
			// rejects, so handleResponse returns null.
			return "";
		}

	}
	/**
	 * 清除bom标志
	 */
	private static String clearBom(String s) {
		if (s.startsWith("\uFEFF")) {
			return s.substring(1);
		} else {
			return s;
		}
	}
}
