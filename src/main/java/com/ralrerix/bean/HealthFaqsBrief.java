/*
 * Carries one question's id, title and count for a list row; the getters and setters pass each
 * value through without checks.
 */
package com.ralrerix.bean;

/**
 * One row of a question list.
 */
public class HealthFaqsBrief {

	private int id;
	private String title;
	private int count;

	public int getCount() {
		return count;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
