// Replacement written for this project for xUtils 2's HttpException (not the original library).
package com.lidroid.xutils.exception;

/** A failed request: its message is the cause's (unknown host, refused connection, "404 Not Found"). */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(String message) {
		super(message);
	}

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
