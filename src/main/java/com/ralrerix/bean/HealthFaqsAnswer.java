/*
 * Holds one answer's text, which FaqAnswersAdapter renders with Html.fromHtml in its row.
 */
package com.ralrerix.bean;

/**
 * One answer of HealthFaqsDetail.answer; message is HTML.
 */
public class HealthFaqsAnswer {

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
