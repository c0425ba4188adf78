package com.ralrerix;

/**
 * Styleable arrays of the project's own views, as aapt generates them from res/values/attrs.xml.
 */
public final class ResourceStyleable {

	/**
	 * PullScrollView: index 0 {@code header}, 1 {@code pullThreshold}, 2 {@code pullLimit}
	 * (aapt keeps the ids ascending, in the order attrs.xml declares them).
	 */
	public static final int[] PullScrollView = R.styleable.PullScrollView;

	private ResourceStyleable() {
	}
}
