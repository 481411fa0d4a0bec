/*
 * The answer to startUpdateApp: two booleans plus URLs and text. updatetype is a String, "1" in
 * QySDKTest.updateApp.
 */
package com.pellaro.model;

public class UpdateApp extends Msg {
	private boolean announcemenstatus;
	private String announcementurl;
	private String updatecontent;
	/**
	 * False when never set, so a failed answer also reads as "no update". Check isResult first;
	 * updateBeforeInitIsSignedWithNullToken shows such a failed answer.
	 */
	private boolean newversion;
	private String versionurl;
	private String updatetype;

	public boolean isAnnouncemenstatus() {
		return announcemenstatus;
	}

	public void setAnnouncemenstatus(boolean announcemenstatus) {
		this.announcemenstatus = announcemenstatus;
	}

	public String getAnnouncementurl() {
		return announcementurl;
	}

	public void setAnnouncementurl(String announcementurl) {
		this.announcementurl = announcementurl;
	}

	public String getUpdatecontent() {
		return updatecontent;
	}

	public void setUpdatecontent(String updatecontent) {
		this.updatecontent = updatecontent;
	}

	public boolean isNewversion() {
		return newversion;
	}

	public void setNewversion(boolean newversion) {
		this.newversion = newversion;
	}

	public String getVersionurl() {
		return versionurl;
	}

	public void setVersionurl(String versionurl) {
		this.versionurl = versionurl;
	}

	public String getUpdatetype() {
		return updatetype;
	}

	public void setUpdatetype(String updatetype) {
		this.updatetype = updatetype;
	}
}
