/*
 * Carries one news row's values, passed through the getters and setters unchanged.
 * HealthKnowledgeBrief extends it without adding anything, so a change here reaches knowledge rows
 * too.
 */
package com.ralrerix.bean;

/**
 * One row of a news list; time is the server's "yyyy-MM-dd HH:mm:ss" text.
 */
public class HealthNewsBrief {

	private int id;
	private String title;
	private String img;
	private String author;
	private int count;
	/**
	 * Unparsed text; passing it to DateFormatUtils.format drops the clock part for display.
	 */
	private String time;

	public String getAuthor() {
		return author;
	}

	public int getCount() {
		return count;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
