/*
 * Feeds fixed JSON bodies straight to JSONParse and ApiResponseFactory, with no server and no
 * Robolectric. This pins the parsing rules: which keys are read, when a body gives null, and how a
 * list is built.
 */
package com.pellaro.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellaro.config.WebApi;
import com.pellaro.model.Msg;
import com.pellaro.model.PayConfig;
import com.pellaro.model.PayMsg;

import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class JSONParseTest {

	/**
	 * A 200 response with a UTF-8 string entity, the same HttpResponse shape that QYTXApiTask
	 * builds around its connection stream.
	 */
	private static HttpResponse response(String body) {
		BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		response.setEntity(new StringEntity(body, StandardCharsets.UTF_8));
		return response;
	}

	@Test
	public void centerToPayAnswer() throws Exception {
		// The data keys are capitalised, PayUrl and Billno, unlike the getters.
		PayMsg paid = (PayMsg) JSONParse.parseCenterToPay("{\"result\":true,\"msg\":\"ok\",\"data\":{\"PayUrl\":\"/pay/B7\",\"Billno\":\"B7\"}}");
		assertTrue(paid.isResult());
		assertEquals("/pay/B7", paid.getPayUrl());
		assertEquals("B7", paid.getBillno());

		// The test requires that a false result leaves billno null, even though data holds Billno.
		PayMsg refused = (PayMsg) JSONParse.parseCenterToPay("{\"result\":false,\"msg\":\"no order\",\"data\":{\"Billno\":\"B7\"}}");
		assertFalse(refused.isResult());
		assertEquals("no order", refused.getMsg());
		assertNull(refused.getBillno());
	}

	@Test
	public void handleResponseRules() {
		Msg bom = (Msg) ApiResponseFactory.handleResponse(WebApi.ACTION_LOGINOUT, response("\uFEFF{\"result\":true,\"msg\":\"bye\"}"));
		assertEquals("bye", bom.getMsg());

		// Both of these well-formed answers must give null, which QYTXApiTask reports as onError
		// with status 200.
		assertNull(ApiResponseFactory.handleResponse(WebApi.ACTION_UPDATE, response("{\"result\":true,\"data\":{\"newversion\":true}}")));
		assertNull(ApiResponseFactory.handleResponse(WebApi.ACTION_INIT, response("{\"result\":true,\"msg\":\"ok\"}")));

		// The second entry has no overdrawn and no payname, but it must still be parsed, giving a
		// list of two.
		PayConfig pay = (PayConfig) ApiResponseFactory.handleResponse(WebApi.ACTION_GETPAY, response("{\"result\":true,\"data\":{\"rate\":10,"
				+ "\"paylist\":[{\"paychar\":\"alipay\",\"overdrawn\":3},{\"paychar\":\"wxpay\"}]}}"));
		assertEquals(10, pay.getRate());
		assertEquals(2, pay.getPaylist().size());
		assertEquals("alipay", pay.getPaylist().get(0).getPaychar());
		assertEquals(3, pay.getPaylist().get(0).getOverdrawn());
		assertEquals("wxpay", pay.getPaylist().get(1).getPaychar());
	}
}
