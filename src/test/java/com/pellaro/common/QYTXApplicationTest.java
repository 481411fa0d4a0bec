/*
 * Checks that Robolectric's application is QYTXApplication and that starting it filled QuDao's
 * three static fields from the manifest. The key matches the one the other tests sign with.
 */
package com.pellaro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fgsdk.sdk.QuDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QYTXApplicationTest {

	@Test
	public void startStoresManifestChannelKeys() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof QYTXApplication);
		assertEquals("5591234567890", QuDao.appkey);
		assertEquals("xiaomi", QuDao.QuDaoName);
		assertEquals("2882303761510000000", QuDao.appid);
	}
}
