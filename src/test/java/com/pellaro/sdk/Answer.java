/*
 * The latch lets the test thread wait for the callback QYTXApiTask makes on its own thread. get()
 * fails the test if no answer comes within 20 seconds, and the countDown after each write makes
 * that write visible in get().
 */
package com.pellaro.sdk;

import static org.junit.Assert.assertTrue;

import com.pellaro.http.ApiRequestListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A game's listener that waits for the request's answer. */
public class Answer implements ApiRequestListener {
	private final CountDownLatch done = new CountDownLatch(1);
	/**
	 * Stays null after onError, so get() returns null and the caller reads status instead.
	 */
	private Object obj;
	/**
	 * 0 until onError sets it.
	 */
	public int status;

	public void onSuccess(String webApi, Object obj) {
		this.obj = obj;
		done.countDown();
	}

	public void onError(String webApi, int statusCode) {
		status = statusCode;
		done.countDown();
	}

	@SuppressWarnings("unchecked")
	public <T> T get() throws InterruptedException {
		assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
		return (T) obj;
	}
}
