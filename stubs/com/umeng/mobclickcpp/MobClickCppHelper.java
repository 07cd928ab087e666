/*
 * Stand-in for Umeng's analytics helper for cocos2d-x games, which is not part of this project:
 * each call logs what it would do. No native library is loaded; the game's own is not here.
 */
package com.umeng.mobclickcpp;

import android.app.Activity;
import android.util.Log;

public class MobClickCppHelper {
	private static final String TAG = "MobClickCppHelper";

	public static void loadLibrary() {
		Log.d(TAG, "loadLibrary: would load the game's native library");
	}

	public static void init(Activity activity) {
		Log.d(TAG, "init: would start analytics for " + activity.getPackageName());
	}
}
