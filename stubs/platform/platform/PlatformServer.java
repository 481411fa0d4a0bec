/*
 * Answers every request under /Api/ with HTTP 200 and a JSON body holding result and msg, so a
 * sign failure, unknown session, unknown path or thrown exception all come back as result false
 * rather than as an HTTP error. The form body is read into a TreeMap, so the expected sign is the
 * lowercase 32-digit MD5 hex of every non-sign value joined in key order, then the app key.
 * SdkInit or FusionInit must come first, because only they create the sessid and token pair that
 * every other path must send. Loginout removes that session.
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the game platform, a sign-in and billing server that can't be had here. It listens
 * on the host and port of the setting sdk.host, checks each request's sign with the key it is
 * started with, and answers WebApi's paths with values computed from the request. It keeps
 * sessions and users in memory and never reports a payment as made.
 */
public class PlatformServer {
	static final String LATEST_VERSION = "2.0";

	private final String appKey;
	private final HttpServer server;
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private final Map<String, String> users = new ConcurrentHashMap<String, String>();

	public PlatformServer(String appKey) throws IOException {
		this.appKey = appKey;
		URI host = URI.create(System.getProperty("sdk.host"));
		server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
		server.createContext("/Api/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject answer;
		try {
			answer = answer(exchange.getRequestURI().getPath(), form(exchange.getRequestBody()));
		} catch (Exception e) {
			answer = fail(e.toString());
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject answer(String path, Map<String, String> p) throws Exception {
		StringBuilder values = new StringBuilder();
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (!e.getKey().equals("sign")) {
				values.append(e.getValue());
			}
		}
		if (!md5(values.append(appKey).toString()).equals(p.get("sign"))) {
			return fail("sign error");
		}
		if (path.endsWith("/SdkInit") || path.endsWith("/FusionInit")) {
			String sessid = UUID.randomUUID().toString();
			String token = UUID.randomUUID().toString();
			sessions.put(sessid, token);
			return ok("init ok", new JSONObject().put("sessid", sessid).put("token", token));
		}
		String sessid = p.get("sessid");
		if (sessid == null || !sessions.containsKey(sessid)) {
			return fail("invalid session");
		}
		String uname = p.get("uname");
		String billno = p.get("billno");
		switch (path.substring(path.lastIndexOf('/') + 1)) {
		case "SdkUpdate":
			boolean newversion = !LATEST_VERSION.equals(p.get("ver"));
			return ok("", new JSONObject().put("announcemenstatus", false).put("newversion", newversion)
					.put("versionurl", newversion ? "/download/" + p.get("appid") + "/" + LATEST_VERSION : "")
					.put("updatetype", newversion ? "1" : "0"));
		case "RequestSMS":
			if (p.get("mobile") == null || p.get("mobile").isEmpty()) {
				return fail("mobile required");
			}
			return ok("code sent to " + p.get("mobile"), new JSONObject().put("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000))));
		case "Register":
			if (users.putIfAbsent(uname, p.get("password")) != null) {
				return fail("user " + uname + " exists");
			}
			return ok("registered", login(uname));
		case "Login":
			if (!p.get("password").equals(users.get(uname))) {
				return fail("wrong username or password");
			}
			return ok("logged in", login(uname));
		case "FusionLogin":
			return ok("logged in", login(p.get("verinfo")));
		case "GetPay":
			JSONArray paylist = new JSONArray()
					.put(new JSONObject().put("overdrawn", 0).put("paychar", "alipay").put("payname", "Alipay"))
					.put(new JSONObject().put("overdrawn", 0).put("paychar", "wxpay").put("payname", "WeChat Pay"));
			return ok("", new JSONObject().put("glod", 0).put("money", 0).put("rate", 10).put("paylist", paylist));
		case "CenterToPay":
			JSONObject extinfo = new JSONObject().put("mz", p.get("amount")).put("oid", billno).put("sessid", sessid)
					.put("spid", p.get("appid")).put("sign", md5(billno + p.get("amount") + appKey));
			return ok("order created, not paid", new JSONObject().put("PayUrl", "/pay/" + billno).put("Billno", billno).put("extinfo", extinfo));
		case "FusionPay":
			return ok("order created, not paid", new JSONObject().put("uid", p.get("verinfo")).put("orderid", billno)
					.put("payself", "0").put("purl", "/pay/" + billno + "?amount=" + p.get("amount")));
		case "Loginout":
			sessions.remove(sessid);
			return ok("logged out", null);
		case "ResetPwd":
			return ok("password reset for " + p.get("mobile"), null);
		case "Roleinfo":
			return ok("role " + p.get("rolename") + " saved", null);
		default:
			return fail("unknown path " + path);
		}
	}

	private static JSONObject login(String uname) throws Exception {
		return new JSONObject().put("uid", md5(uname).substring(0, 8)).put("uname", uname)
				.put("gametoken", UUID.randomUUID().toString()).put("time", String.valueOf(System.currentTimeMillis() / 1000));
	}

	private static JSONObject ok(String msg, JSONObject data) throws Exception {
		return new JSONObject().put("result", true).put("msg", msg).putOpt("data", data);
	}

	private static JSONObject fail(String msg) {
		return new JSONObject(Map.<String, Object>of("result", false, "msg", msg));
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		Map<String, String> params = new TreeMap<String, String>();
		for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
			if (!pair.isEmpty()) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	private static String md5(String s) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
