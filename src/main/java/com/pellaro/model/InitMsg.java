/*
 * The answer to an init request. Besides Msg's result and message, it carries the session pair,
 * sessid and token, and a set of further strings. Every field is a plain String, so even fields
 * that look like flags hold text, and a field that is never set stays null.
 */
package com.pellaro.model;

public class InitMsg extends Msg {
	/**
	 * Copied to AppConfig.Token only when isResult() is true; QySDKTest.initStoresSession checks
	 * that the two match.
	 */
	private String token;
	/**
	 * Copied to AppConfig.Sessid together with token. PlatformServer hands out a new value on
	 * every init, so a second init replaces the session, as fusionInitLoginAndPay checks with
	 * assertNotEquals.
	 */
	private String sessid;
	private String qq;
	private String phone;
	private String fpwd;
	private String dscret;
	/**
	 * The float and new fields are Strings, not booleans or numbers, so compare them as text.
	 */
	private String libaofloat;
	private String userfloat;
	private String servicefloat;
	private String tuijianfloat;
	private String libaonew;
	private String servicenew;
	private String termsofservice;
	/**
	 * Also a String; null until something sets it.
	 */
	private String iscut;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFpwd() {
		return fpwd;
	}

	public void setFpwd(String fpwd) {
		this.fpwd = fpwd;
	}

	public String getDscret() {
		return dscret;
	}

	public void setDscret(String dscret) {
		this.dscret = dscret;
	}

	public String getLibaofloat() {
		return libaofloat;
	}

	public void setLibaofloat(String libaofloat) {
		this.libaofloat = libaofloat;
	}

	public String getUserfloat() {
		return userfloat;
	}

	public void setUserfloat(String userfloat) {
		this.userfloat = userfloat;
	}

	public String getServicefloat() {
		return servicefloat;
	}

	public void setServicefloat(String servicefloat) {
		this.servicefloat = servicefloat;
	}

	public String getTuijianfloat() {
		return tuijianfloat;
	}

	public void setTuijianfloat(String tuijianfloat) {
		this.tuijianfloat = tuijianfloat;
	}

	public String getLibaonew() {
		return libaonew;
	}

	public void setLibaonew(String libaonew) {
		this.libaonew = libaonew;
	}

	public String getServicenew() {
		return servicenew;
	}

	public void setServicenew(String servicenew) {
		this.servicenew = servicenew;
	}

	public String getTermsofservice() {
		return termsofservice;
	}

	public void setTermsofservice(String termsofservice) {
		this.termsofservice = termsofservice;
	}

	public String getIscut() {
		return iscut;
	}

	public void setIscut(String iscut) {
		this.iscut = iscut;
	}
}
