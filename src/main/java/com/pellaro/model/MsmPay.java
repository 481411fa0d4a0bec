/*
 * The order answer that both startCenterToPay and startsmsPay return in QySDKTest. centerToPay
 * reads billno and mz, smsPay reads oid and mz, and all of them are Strings even where they hold
 * amounts.
 */
package com.pellaro.model;

public class MsmPay extends Msg {
	private String payurl;
	private String billno;
	/**
	 * A String such as "600", echoing the amount the game sent.
	 */
	private String mz;
	/**
	 * In PlatformServer's CenterToPay answer, oid equals billno, so both carry the order number.
	 */
	private String oid;
	private String sessid;
	private String spid;
	private String spurl;
	private String wzm;
	private String sign;

	public String getPayurl() {
		return payurl;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getMz() {
		return mz;
	}

	public void setMz(String mz) {
		this.mz = mz;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getSpurl() {
		return spurl;
	}

	public void setSpurl(String spurl) {
		this.spurl = spurl;
	}

	public String getWzm() {
		return wzm;
	}

	public void setWzm(String wzm) {
		this.wzm = wzm;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
