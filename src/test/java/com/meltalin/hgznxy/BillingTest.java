/*
 * Drives Hgznxy.payMoney through the Purchase class and checks what the user and Lua see. When
 * unpaid, the progress dialog closes with a failure toast and "0" goes to the callback. When paid,
 * there is a success toast, "1", and an aeolos "1502" log.
 */
package com.meltalin.hgznxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@Test
	public void unpaidOrderFailsAndDismissesProgressDialog() throws Exception {
		Host.launch();
		Hgznxy.payMoney("1", 1);
		assertTrue(Host.logged(Purchase.TAG, "order 30000880655802"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		// The result comes through the main looper, so the dialog is still showing until the
		// looper is idled.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertEquals("0", Host.lua(1));
	}

	@Test
	public void paidOrderReportsPayingUser() throws Exception {
		Host.launch();
		Purchase.setPaid(true);
		try {
			Hgznxy.payMoney("1", 2);
			ShadowLooper.idleMainLooper();
		} finally {
			// Reset in finally so a failing call can't leave later tests paying.
			Purchase.setPaid(false);
		}
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", Host.lua(2));
		Host.waitFor(() -> Host.logged("aeolos", "1502"));
	}
}
