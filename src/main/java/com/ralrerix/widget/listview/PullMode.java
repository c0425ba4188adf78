package com.ralrerix.widget.listview;

/**
 * Which ends of a {@link PullRefreshView} may be pulled.
 */
public enum PullMode {
	/** Only a pull down at the start (reload). */
	PULL_FROM_START,
	/** A pull down at the start (reload) and a pull up at the end (next page). The default. */
	BOTH
}
