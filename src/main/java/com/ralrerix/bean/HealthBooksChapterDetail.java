/*
 * Holds one chapter's body text, returned exactly as it was set.
 */
package com.ralrerix.bean;

/**
 * One chapter's text; message is HTML.
 */
public class HealthBooksChapterDetail {

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
