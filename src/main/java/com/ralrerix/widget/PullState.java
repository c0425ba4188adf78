/*
 * Three constants: no drag, and the two vertical drag directions.
 */
package com.ralrerix.widget;

/**
 * Direction of the current drag in PullScrollView.
 */
public enum PullState {
	NORMAL, UP, DOWN
}
