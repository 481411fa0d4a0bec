/*
 * Used for parseCenterToPay in JSONParseTest, where a refused answer keeps its message but leaves
 * billno null.
 */
package com.pellaro.model;

public class PayMsg extends Msg {
	private String payUrl;
	private String billno;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}
}
