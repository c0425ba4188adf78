/*
 * Holds the values a knowledge article's detail screen reads: title, author, time, image, category
 * name and body. Each setter stores its argument as given and each getter returns it, with no
 * parsing or checks.
 */
package com.ralrerix.bean;

/**
 * One knowledge article as its detail screen shows it; message is HTML.
 */
public class HealthKnowledgeDetail {

	private String title;
	private String author;
	/**
	 * Stored as text with no parsing, so its layout is whatever the setter received.
	 */
	private String time;
	private String img;
	private String className;
	private String message;

	public String getAuthor() {
		return author;
	}

	public String getClassName() {
		return className;
	}

	public String getImg() {
		return img;
	}

	public String getMessage() {
		return message;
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

	public void setClassName(String className) {
		this.className = className;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
