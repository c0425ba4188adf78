/*
 * Holds the values a news item's detail screen reads: title, author, time, image, tag and body
 * text. The setters store their arguments as given and the getters return them. Nothing here
 * parses the time or the HTML.
 */
package com.ralrerix.bean;

/**
 * One news item as its detail screen shows it; message is HTML.
 */
public class HealthNewsDetail {

	private String title;
	private String author;
	private String time;
	private String img;
	private String tag;
	private String message;

	public String getAuthor() {
		return author;
	}

	public String getImg() {
		return img;
	}

	public String getMessage() {
		return message;
	}

	public String getTag() {
		return tag;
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

	public void setImg(String img) {
		this.img = img;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
