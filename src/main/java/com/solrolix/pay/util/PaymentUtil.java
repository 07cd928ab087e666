/*
 * Wraps one static Payment instance that every method here shares. init registers a map from game
 * item ids to payment codes, the lifecycle calls are forwarded, and pay, exit and more-game
 * requests are passed to it. Results come back through callbacks that call native methods: nPaidOk
 * after a successful purchase and nOnExitGame after a confirmed exit. AppActivity calls init from
 * its onCreate.
 */
package com.solrolix.pay.util;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.telecom.pay.ExitGameListener;
import com.telecom.pay.PayCallback;
import com.telecom.pay.Payment;

import java.util.HashMap;

public class PaymentUtil {
    private static final String TAG = "TelecomPaymentUtil";

    /**
     * Created when the class loads, so getPayment and all the static methods share this same
     * instance.
     */
    private static final Payment payment = new Payment();
    
    public static Payment getPayment()
    {
        return payment;
    }
    
    /**
     * Has a native implementation; it is only called from the exit listener in onExitGame.
     */
    public native static void nOnExitGame();

    public static void init(Activity gameActivity, GLSurfaceView glSurfaceView) {
    	 // payCode 和合作方提供的对应
    	HashMap<String, String> payCodes = new HashMap<String, String>();
    	payCodes.put("blue_crystal1", "TOOL1");
    	payCodes.put("blue_crystal2", "TOOL2");
    	payCodes.put("blue_crystal3", "TOOL3");
    	payCodes.put("blue_crystal4", "");
    	payCodes.put("blue_crystal5", "");
    	payCodes.put("purple_crystal1", "TOOL4");
    	payCodes.put("purple_crystal2", "TOOL5");
    	payCodes.put("purple_crystal3", "TOOL6");
    	payCodes.put("purple_crystal4", "");
    	payCodes.put("purple_crystal5", "");
    	payCodes.put("newer_gift1", "TOOL7");
    	payCodes.put("newer_gift2", "TOOL8");
    	payCodes.put("discount1", "TOOL9");
    	payCodes.put("discount2", "TOOL10");
    	payCodes.put("grownth_gift1", "TOOL11");
    	payCodes.put("buy_Assassin", "TOOL12");
    	payCodes.put("buy_Wizard", "TOOL13");
    	payCodes.put("big_gift", "TOOL14");
    	payCodes.put("mysterious_gift", "TOOL15");
    	
        payment.init(gameActivity, glSurfaceView, payCodes);
        Log.d(TAG, "telecom init ok!");
    }
    
    public static void onResume() {
        payment.onResume();
    }
    
    public static void onPause() {
        payment.onPause();
    }
    
    //退出
    public static void onExitGame() {
        // Only onExit reaches native code, and onCancle is left empty, so cancelling the exit
        // prompt does nothing.
        payment.onExitGame(new ExitGameListener() {
			@Override
			public void onExit() {
				nOnExitGame();
			}

			@Override
			public void onCancle() {
				
			}
		});
    }

    //更多精彩
    public static void onMoreGame() {
        payment.onMoreGame();
    }
    
    //支付
    private native static void nPaidOk(String productId, int payType);

    /**
     * The id is logged and then passed unchanged to Payment.pay.
     */
    public static void pay(String id) {
        Log.d(TAG, "pay id=" + id);
        payment.pay(id, new PayCallback() {
			@Override
			public void paidOk(String productId) {
				Log.d(TAG, "paidOk:" + productId);
				// Every purchase completed through this method is reported to native code with
				// payType fixed at 7.
				nPaidOk(productId, 7);
			}
		});
    }
    
}
