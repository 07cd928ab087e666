/*
 * Hosts the Cocos2d-x game: it builds the GL surface, then hands this activity and that surface to
 * CDUtil, MobClickCppHelper, AndroidUtil and PaymentUtil during onCreate. It also forwards resume
 * and pause to the payment helper. The system toolbar is hidden again on every resume and whenever
 * the window regains focus.
 */
package com.prirotec.cbtx2.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.solrolix.cd2.CDUtil;
import com.solrolix.pay.util.PaymentUtil;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.wwcd.util.AndroidUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

	private static final String TAG = "CD2Activity";
	static {
		// Runs once when the class is first loaded, so it happens before onCreate or any other
		// instance method.
		MobClickCppHelper.loadLibrary();
	}

	public Activity _gameActivity;
	public Cocos2dxGLSurfaceView _mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// _mGLSurfaceView is assigned by onCreateView, so these init calls must stay after
		// super.onCreate, where the Cocos2d-x activity creates its view.
		CDUtil.init(this, _mGLSurfaceView);

		MobClickCppHelper.init(this);

		runOnGLThread(new Runnable() {

			@Override
			public void run() {
				// Unlike the other helpers, AndroidUtil is initialised on the GL render thread
				// rather than the UI thread.
				AndroidUtil.init(AppActivity.this, _mGLSurfaceView);
			}
		});

		// telecom
		PaymentUtil.init(this, _mGLSurfaceView);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		_mGLSurfaceView = super.onCreateView();
		// Requests RGB 5-6-5 colour with no alpha channel, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		_mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return _mGLSurfaceView;
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();
		// Payment
		PaymentUtil.onResume();

		// Hiding is repeated here and in onWindowFocusChanged because the toolbar can reappear
		// after the activity is resumed or refocused.
		AndroidUtil.hideToolbar(this);
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		super.onPause();

		// Payment
		PaymentUtil.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.d(TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			AndroidUtil.hideToolbar(this);
		}
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}
}
