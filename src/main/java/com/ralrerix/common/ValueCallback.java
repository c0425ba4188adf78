/*
 * A callback that receives one int; implementers decide what the value means.
 */
package com.ralrerix.common;

public interface ValueCallback {
	void onValue(int value);
}
