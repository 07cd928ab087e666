/* Stand-in for the telecom billing SDK's exit listener (see Payment). */
package com.telecom.pay;

public interface ExitGameListener {
	void onExit();

	void onCancle();
}
