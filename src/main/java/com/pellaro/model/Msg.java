/*
 * Base of every answer; result defaults to false, so a Msg that never gets setResult reads as
 * failed.
 */
package com.pellaro.model;

public class Msg {
	private boolean result;
	private String msg;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
