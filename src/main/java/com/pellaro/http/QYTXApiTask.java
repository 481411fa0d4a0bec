/*
 * Runs one SDK request on its own thread. The constructor only stores its inputs, and run() builds
 * the signed form, sends it, turns a 200 answer into a model object, and calls exactly one of the
 * listener's methods. A successful InitMsg writes its session into AppConfig's static fields
 * before onSuccess, so whatever the listener starts can already use it.
 */
package com.pellaro.http;

import android.content.Context;

import com.pellaro.config.AppConfig;
import com.pellaro.config.WebApi;
import com.pellaro.model.InitMsg;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;

/**
 * Signs the params with gameid, sends them form-encoded with the method that WebApi.HttpTypeMap
 * gives the URL, and hands the parsed answer to the listener on this thread. The request goes
 * through HttpURLConnection: HttpClient's own connection classes clash with Android's legacy
 * org.apache.http classes.
 */
public class QYTXApiTask extends ApiAsyncTask {
	private String webApi;
	private ApiRequestListener listener;
	private HashMap<String, Object> params;
	private String gameid;

	public QYTXApiTask(Context context, String webApi, ApiRequestListener listener, HashMap<String, Object> params, String gameid) {
		this.webApi = webApi;
		this.listener = listener;
		this.params = params;
		this.gameid = gameid;
	}

	@Override
	public void run() {
		Object obj = null;
		// Stays -1 when no status was read, for example when the server is down, and onError then
		// gets -1.
		int status = -1;
		try {
			// sign: the values in ascending key order, then the game's key; a null value counts as "".
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			StringBuilder sign = new StringBuilder();
			// The TreeMap copy sorts keys in String order, uppercase before lowercase, so {b=2,
			// a=1} signs "12" plus gameid. A null key throws here, which ends in onError with -1.
			for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
				String value = e.getValue() == null ? "" : e.getValue().toString();
				sign.append(value);
				form.add(new BasicNameValuePair(e.getKey(), value));
			}
			// sign is added after the loop, so it is not part of its own input, and gameid itself
			// is never sent as a field.
			form.add(new BasicNameValuePair("sign", md5(sign.append(gameid).toString())));
			HttpURLConnection conn = (HttpURLConnection) new URL(webApi).openConnection();
			// If WebApi.HttpTypeMap gives null for this URL, the call throws here and the listener
			// gets onError with -1.
			conn.setRequestMethod(WebApi.HttpTypeMap.get(webApi).toUpperCase());
			// Without this, getOutputStream throws ProtocolException.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(URLEncodedUtils.format(form, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
			}
			// Any status but 200 skips parsing, so a 500, for example, reaches onError as 500.
			status = conn.getResponseCode();
			if (status == HttpStatus.SC_OK) {
				BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, conn.getResponseMessage());
				response.setEntity(new InputStreamEntity(conn.getInputStream()));
				// A null from handleResponse reaches onError with status 200; JSONParseTest shows
				// this for an init answer that has no data.
				obj = ApiResponseFactory.handleResponse(webApi, response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null) {
			listener.onError(webApi, status);
			return;
		}
		// A failed init leaves the earlier session in AppConfig.
		if (obj instanceof InitMsg && ((InitMsg) obj).isResult()) {
			AppConfig.Sessid = ((InitMsg) obj).getSessid();
			AppConfig.Token = ((InitMsg) obj).getToken();
		}
		listener.onSuccess(webApi, obj);
	}

	private static String md5(String s) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		// %032x keeps the leading zeros that BigInteger drops, so the sign is always 32 lowercase
		// hex digits.
		return String.format("%032x", new BigInteger(1, digest));
	}
}
