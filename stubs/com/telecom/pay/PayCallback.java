/* Stand-in for the telecom billing SDK's payment callback (see Payment). */
package com.telecom.pay;

public interface PayCallback {
	void paidOk(String productId);
}
