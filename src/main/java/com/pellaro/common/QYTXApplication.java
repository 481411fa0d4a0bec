/*
 * At process start, copies three manifest meta-data values into static fields of QuDao, then
 * builds a MiAppInfo from the id and key, keeps it in the static appInfo field and passes it to
 * MiCommplatform.Init.
 */
package com.pellaro.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.fgsdk.sdk.QuDao;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class QYTXApplication extends Application {

	public static  MiAppInfo appInfo;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationInfo appliInfo;
		try {
			appliInfo = this.getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			// The "qdk" and "qdi" values lose their first two characters, so each must be at least
			// two characters long or substring throws; "qdn" is stored unchanged.
			QuDao.appkey=appliInfo.metaData.getString("qdk").substring(2);
			QuDao.QuDaoName=appliInfo.metaData.getString("qdn");
			QuDao.appid=appliInfo.metaData.getString("qdi").substring(2);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Log.e("小米app  id", QuDao.appid);

		// Init runs only after the meta-data read, so it gets whatever QuDao.appid and appkey hold
		// at that point.
		appInfo = new MiAppInfo();
		appInfo.setAppId(QuDao.appid);
		appInfo.setAppKey(QuDao.appkey);
		MiCommplatform.Init(this, appInfo);

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
