/*
 * Tests PaymentUtil's path between the Payment billing class and the game's native side.
 * ShadowNative replaces PaymentUtil's nPaidOk and nOnExitGame with methods that record each call
 * in a static list, and ShadowBilling replaces Payment's charge with one that returns a static
 * flag. Each test resets both, launches AppActivity, calls a PaymentUtil static and idles the main
 * looper so that queued work runs before the checks.
 */
package com.solrolix.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.prirotec.cbtx2.egame.AppActivity;
import com.telecom.pay.Payment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PaymentUtilTest.ShadowNative.class, PaymentUtilTest.ShadowBilling.class})
public class PaymentUtilTest {
	/** The game's native side, which is not here: records what reaches it. */
	@Implements(PaymentUtil.class)
	public static class ShadowNative {
		/**
		 * Static, so it would keep calls across tests; launch clears it.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void nPaidOk(String productId, int payType) {
			calls.add("nPaidOk " + productId + " " + payType);
		}

		@Implementation
		protected static void nOnExitGame() {
			calls.add("nOnExitGame");
		}
	}

	/** Lets a test make the billing service answer paid. */
	@Implements(Payment.class)
	public static class ShadowBilling {
		/**
		 * Returned for every pay code; launch resets it to false, so billing answers unpaid unless
		 * a test sets it.
		 */
		static boolean paid;

		@Implementation
		protected boolean charge(String payCode) {
			return paid;
		}
	}

	private ActivityController<AppActivity> controller;

	@Before
	public void launch() {
		ShadowNative.calls.clear();
		ShadowBilling.paid = false;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void buyReachesNativeOnlyWhenPaidForAProductWithAPayCode() {
		PaymentUtil.pay("blue_crystal1");
		ShadowLooper.idleMainLooper();
		// With billing unpaid, nothing arrives even after idling.
		assertEquals(Collections.emptyList(), ShadowNative.calls);

		ShadowBilling.paid = true;
		// Although billing answers paid, blue_crystal4 yields no call, which fits Payment.pay
		// returning early when a pay code is missing or empty.
		PaymentUtil.pay("blue_crystal4");
		PaymentUtil.pay("blue_crystal1");
		// Nothing yet: the paid callback is queued on the GL view instead of running inside pay,
		// so it lands only when the main looper idles.
		assertEquals(Collections.emptyList(), ShadowNative.calls);
		ShadowLooper.idleMainLooper();
		// Only the product with a pay code arrives, and PaymentUtil passes 7 as its pay type.
		assertEquals(Arrays.asList("nPaidOk blue_crystal1 7"), ShadowNative.calls);
	}

	@Test
	public void exitReachesNativeOnlyWhenConfirmed() {
		// The negative button leads to the listener's onCancle, which must neither reach the
		// native side nor finish the activity.
		clickExitDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Collections.emptyList(), ShadowNative.calls);
		assertFalse(controller.get().isFinishing());

		clickExitDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("nOnExitGame"), ShadowNative.calls);
	}

	// Payment.onExitGame builds the dialog inside runOnUiThread, so the looper is idled before the
	// dialog is fetched, and again after the click.
	private void clickExitDialog(int button) {
		PaymentUtil.onExitGame();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void moreGamesShowsANotice() {
		PaymentUtil.onMoreGame();
		ShadowLooper.idleMainLooper();
		// The text must match the toast that Payment.onMoreGame shows.
		assertTrue(ShadowToast.showedToast("更多精彩：将打开更多游戏页面"));
	}

	@Test
	public void activityPauseAndResumeReachThePayment() {
		// Clearing the log first leaves only the lines Payment writes under its tag for this pause
		// and resume, in that order.
		ShadowLog.clear();
		controller.pause().resume();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TelecomPayment")) {
			messages.add(item.msg);
		}
		assertEquals(Arrays.asList("onPause", "onResume"), messages);
	}
}
