/*
 * Stand-in for the cocos2d-x engine's GL view, which is not part of this project. No renderer, so
 * no GL thread, runs here: queued events run later on the main looper instead.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void queueEvent(Runnable runnable) {
		mHandler.post(runnable);
	}
}
