/*
 * The pay settings from startGetPay: three longs and a list of pay methods. The longs default to 0
 * when never set, and paylist is null until it is set.
 */
package com.pellaro.model;

import java.util.List;

public class PayConfig extends Msg {
	private long glod;
	private long money;
	/**
	 * JSONParseTest reads 10 here.
	 */
	private long rate;
	private List<PayData> paylist;

	public long getGlod() {
		return glod;
	}

	public void setGlod(long glod) {
		this.glod = glod;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	public List<PayData> getPaylist() {
		return paylist;
	}

	public void setPaylist(List<PayData> paylist) {
		this.paylist = paylist;
	}
}
