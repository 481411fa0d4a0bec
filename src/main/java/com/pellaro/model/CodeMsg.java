/*
 * A Msg that carries the code from startRequestSMS, which is six digits in QySDKTest.
 */
package com.pellaro.model;

public class CodeMsg extends Msg {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
