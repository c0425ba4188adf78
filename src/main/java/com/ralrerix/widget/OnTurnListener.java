/*
 * Callback with one argument-free method that implementers fill in to react.
 */
package com.ralrerix.widget;

/**
 * Hears a pull of PullScrollView that went far enough, when it springs back.
 */
public interface OnTurnListener {
	void onTurn();
}
