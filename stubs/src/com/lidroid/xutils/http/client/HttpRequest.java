// Replacement written for this project for xUtils 2's HttpRequest (not the original library).
package com.lidroid.xutils.http.client;

/** Holds the request methods HttpUtils.send knows. */
public final class HttpRequest {

	/**
	 * Only GET and POST exist here, unlike xUtils 2, whose HttpMethod also has PUT, DELETE, HEAD
	 * and others.
	 */
	public enum HttpMethod {
		GET, POST
	}

	private HttpRequest() {
	}
}
