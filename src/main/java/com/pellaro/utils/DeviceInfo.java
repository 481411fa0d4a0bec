/*
 * Reads the identifiers and device facts the SDK sends, each one on demand, with only the UUID
 * kept. Most getters run through lookup(), which turns a null or any thrown exception, such as
 * Android's SecurityException when a phone permission is missing, into "". getUuid,
 * getDeviceScreen and getPackagename bypass lookup().
 */
package com.pellaro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;
import java.util.concurrent.Callable;

/** The device's data that the SDK sends; a lookup that Android refuses or lacks gives "". */
public class DeviceInfo {
	private Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	/** A random id, kept in the app's preferences so that it stays the same. */
	public String getUuid() {
		// A private file named "deviceinfo"; the id survives restarts but not clearing the app's
		// data or reinstalling.
		SharedPreferences sp = context.getSharedPreferences("deviceinfo", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// apply() writes to disk in the background, but the in-memory preferences already hold
			// the value, so a later call in this process returns the same id.
			sp.edit().putString("uuid", uuid).apply();
		}
		return uuid;
	}

	public String getImei() {
		return lookup(() -> telephony().getDeviceId());
	}

	public String getDeviceScreen() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For example "1080x1920". These are the metrics of the context's resources, so width and
		// height follow the current orientation.
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public String getSerialId() {
		return lookup(() -> Build.getSerial());
	}

	public String getNativePhoneNumber() {
		return lookup(() -> telephony().getLine1Number());
	}

	public String getSystemInfo() {
		return lookup(() -> Build.DISPLAY);
	}

	public String getSystemVer() {
		return lookup(() -> Build.VERSION.RELEASE);
	}

	public String getAppVersion() {
		return lookup(() -> context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
	}

	public String getModel() {
		return lookup(() -> Build.MODEL);
	}

	public String getImsi() {
		return lookup(() -> telephony().getSubscriberId());
	}

	public String getMac() {
		return lookup(() -> ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
	}

	public String getPackagename() {
		return context.getPackageName();
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Callable lets the lambdas throw checked exceptions such as
	 * PackageManager.NameNotFoundException, which a Supplier could not.
	 */
	private static String lookup(Callable<String> call) {
		try {
			String value = call.call();
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}
}
