// Replacement written for this project for xUtils 2's ResponseInfo (not the original library).
package com.lidroid.xutils.http;

/** A successful answer: the body text, or the written File of a download. */
public class ResponseInfo<T> {
	/**
	 * Only the result is kept here, unlike xUtils 2, whose ResponseInfo also carries the status
	 * code, headers and a from-cache flag.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
