/*
 * Holds a hot topic's detail values: title, source, time, image, a description and the HTML body.
 * The setters store each value as given and the getters return it unchanged. The description is
 * kept as a separate field from the body.
 */
package com.ralrerix.bean;

/**
 * One hot topic as its detail screen shows it; message is HTML.
 */
public class HotInfoDetail {

	private String title;
	private String from;
	private String time;
	private String img;
	private String description;
	private String message;

	public String getDescription() {
		return description;
	}

	public String getFrom() {
		return from;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFrom(String from) {
		this.from = from;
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
