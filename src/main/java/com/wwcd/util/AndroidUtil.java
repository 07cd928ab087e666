package com.wwcd.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * Holds static references set by init; helpers for the game activity.
 */
public class AndroidUtil {
	public static Activity _gameActivity;
	public static GLSurfaceView _mGLSurfaceView;

	public static void init(Activity gameActivity, GLSurfaceView glSurfaceView) {
		_gameActivity = gameActivity;
		_mGLSurfaceView = glSurfaceView;
	}

	// versionName from the manifest
	public static String getVersionName(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// Immersive sticky full screen: hides the status and navigation bars.
	public static void hideToolbar(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
