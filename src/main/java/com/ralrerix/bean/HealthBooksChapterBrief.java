/*
 * Carries a chapter's id and title for one entry of a book's chapter list; the values pass through
 * the getters and setters unchanged.
 */
package com.ralrerix.bean;

/**
 * One chapter in a book's chapter list.
 */
public class HealthBooksChapterBrief {

	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
