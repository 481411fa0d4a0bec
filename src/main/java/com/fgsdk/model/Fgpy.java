/*
 * Holds a fusion pay answer on top of Msg's result and message. QySDKTest reads orderid and uid
 * back from startFusionPay, and PlatformServer fills purl and payself.
 */
package com.fgsdk.model;

import com.pellaro.model.Msg;

public class Fgpy extends Msg {
	private String uid;
	private String orderid;
	private String payself;
	private String purl;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getPayself() {
		return payself;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}

	public String getPurl() {
		return purl;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}
}
