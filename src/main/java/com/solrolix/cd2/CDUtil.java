/*
 * Keeps the game activity and GL surface in static fields set by init, and shows an about dialog
 * built from fixed text plus the app's version name. showAboutDialog does nothing until init has
 * stored an activity. It posts all of its work to the UI thread, so it can be called from any
 * thread.
 */
package com.solrolix.cd2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wwcd.util.AndroidUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CDUtil {
	public static Activity _gameActivity;
	public static Cocos2dxGLSurfaceView _mGLSurfaceView;

	public static void init(Activity gameActivity,
			Cocos2dxGLSurfaceView glSurfaceView) {
		_gameActivity = gameActivity;
		_mGLSurfaceView = glSurfaceView;
	}

	public static void showAboutDialog() {
		// A call made before init, or after init with a null activity, is silently ignored.
		if (_gameActivity != null) {
			// Both the dialog and the version lookup run inside this runnable on the UI thread.
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// get version
					String versionName = AndroidUtil
							.getVersionName(_gameActivity);

					// The version name is read at each call and placed in the middle of the fixed
					// text.
					String message = "游戏名称：城堡突袭2\n"
							+ "游戏类型：策略塔防\n"
							+ "公司名称：星海示例网络有限公司\n"
							+ "客服电话：000-00000000\n"
							+ "客服邮箱：service@mail.example\n"
							+ "客服QQ：10000000\n"
							+ "官方Q Q群：20000000\n" + "版本号：" + versionName
							+ "\n" + "免责声明：本游戏的版权归星海示例\n"
							+ "网络有限公司所有，游戏中的文字、\n"
							+ "图片等内容均为游戏版权所有者的个\n"
							+ "人态度或立场，中国电信对此不承担\n" + "任何法律责任。";

					AlertDialog dialog = new AlertDialog.Builder(_gameActivity).create();
					dialog.setTitle("关于");
					dialog.setMessage(message);
					// The single button only dismisses the dialog and has no other effect.
					dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					dialog.show();
				}
			});
		}
	}
}
