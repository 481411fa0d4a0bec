/*
 * onError gets -1 when no HTTP status was read, or the status itself.
 */
package com.pellaro.http;

/** Handed in by the game; called on the request's own thread. */
public interface ApiRequestListener {
	void onSuccess(String webApi, Object obj);

	void onError(String webApi, int statusCode);
}
