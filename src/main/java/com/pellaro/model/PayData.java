/*
 * One entry of PayConfig.paylist. Unlike the other models it does not extend Msg, so it has no
 * result of its own, and overdrawn is 0 unless set.
 */
package com.pellaro.model;

public class PayData {
	private long overdrawn;
	private String paychar;
	private String payname;

	public long getOverdrawn() {
		return overdrawn;
	}

	public void setOverdrawn(long overdrawn) {
		this.overdrawn = overdrawn;
	}

	public String getPaychar() {
		return paychar;
	}

	public void setPaychar(String paychar) {
		this.paychar = paychar;
	}

	public String getPayname() {
		return payname;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}
}
