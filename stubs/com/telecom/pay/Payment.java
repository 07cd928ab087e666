/*
 * Stand-in for the telecom billing SDK's Payment. The billing service is not rebuilt: it always
 * answers unpaid. The exit dialog and the more-games notice are plain Android ones.
 */
package com.telecom.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

public class Payment {
	private static final String TAG = "TelecomPayment";

	private Activity mActivity;
	private GLSurfaceView mGLSurfaceView;
	private HashMap<String, String> mPayCodes;

	public void init(Activity activity, GLSurfaceView glSurfaceView,
			HashMap<String, String> payCodes) {
		mActivity = activity;
		mGLSurfaceView = glSurfaceView;
		mPayCodes = payCodes;
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void pay(final String productId, final PayCallback callback) {
		String payCode = mPayCodes.get(productId);
		if (payCode == null || payCode.isEmpty()) {
			Log.w(TAG, "no pay code for " + productId);
			return;
		}
		if (!charge(payCode)) {
			Log.d(TAG, "unpaid: " + productId);
			return;
		}
		// The game's native side runs on the GL thread.
		mGLSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				callback.paidOk(productId);
			}
		});
	}

	/** Asks the billing service to charge the pay code; there is none here, so nothing is paid. */
	private boolean charge(String payCode) {
		Log.d(TAG, "no billing service for " + payCode);
		return false;
	}

	public void onExitGame(final ExitGameListener listener) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(mActivity).setMessage("确定退出游戏吗？")
						.setPositiveButton("退出", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onExit();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onCancle();
							}
						}).show();
			}
		});
	}

	public void onMoreGame() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, "更多精彩：将打开更多游戏页面", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
