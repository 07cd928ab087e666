/*
 * Checks under Robolectric what launching AppActivity does: which view it shows, the
 * keep-screen-on flag, the activity and GL view it passes to the static fields of CDUtil and
 * AndroidUtil, CDUtil's about dialog, and when the system bars are hidden. Each test starts from a
 * fresh activity driven through setup.
 */
package com.prirotec.cbtx2.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.solrolix.cd2.CDUtil;
import com.wwcd.util.AndroidUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Masking with these two bar-hiding flags ignores any layout flags that are also set.
	 */
	private static final int FULL_SCREEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN;

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		// These statics outlive a test, so clearing them first means the assertSame checks below
		// pass only if this launch set them.
		CDUtil._gameActivity = null;
		AndroidUtil._gameActivity = null;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// Runs anything setup left on the main looper before a test inspects the activity.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launchShowsTheGlViewAndInitsTheHelpers() {
		View content = activity.findViewById(android.R.id.content);
		assertSame(activity._mGLSurfaceView, ((ViewGroup) content).getChildAt(0));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity, CDUtil._gameActivity);
		assertSame(activity._mGLSurfaceView, CDUtil._mGLSurfaceView);
		assertSame(activity, AndroidUtil._gameActivity);
		assertSame(activity._mGLSurfaceView, AndroidUtil._mGLSurfaceView);
	}

	@Test
	public void aboutDialogShowsTheVersionAndItsButtonDismissesIt() throws Exception {
		// Calls the dialog from a second thread, as GL-thread code would; join waits for the call
		// to return, and idling afterwards runs any work it left for the main thread.
		Thread glThread = new Thread(new Runnable() {
			@Override
			public void run() {
				CDUtil.showAboutDialog();
			}
		});
		glThread.start();
		glThread.join();
		ShadowLooper.idleMainLooper();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("关于", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("版本号：1.0\n"));
		// The OK button is looked up as the negative button.
		Button ok = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutDialogBeforeInitShowsNothing() {
		// launch set this field, so clearing it again leaves showAboutDialog with no activity, and
		// no dialog may appear.
		CDUtil._gameActivity = null;
		CDUtil.showAboutDialog();
		ShadowLooper.idleMainLooper();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void barsAreHiddenOnResumeAndOnGainingFocusOnly() {
		View decor = activity.getWindow().getDecorView();
		assertEquals(FULL_SCREEN, decor.getSystemUiVisibility() & FULL_SCREEN);

		controller.pause();
		// Clearing the flags while paused means only the resume can restore them.
		decor.setSystemUiVisibility(0);
		controller.resume();
		assertEquals(FULL_SCREEN, decor.getSystemUiVisibility() & FULL_SCREEN);

		decor.setSystemUiVisibility(0);
		controller.windowFocusChanged(false);
		// Losing focus must leave the cleared flags at exactly zero.
		assertEquals(0, decor.getSystemUiVisibility());
		controller.windowFocusChanged(true);
		assertEquals(FULL_SCREEN, decor.getSystemUiVisibility() & FULL_SCREEN);
	}
}
