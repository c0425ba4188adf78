/*
 * Carries one hot-topic row: its id, keywords, title, image, count and time. The getters and
 * setters pass each value through as given. The time therefore stays unparsed text until something
 * such as DateFormatUtils.format shortens it.
 */
package com.ralrerix.bean;

/**
 * One row of the hot topics list; time is the server's "yyyy-MM-dd HH:mm:ss" text.
 */
public class HotInfoBrief {

	private int id;
	private String keywords;
	private String title;
	private String img;
	private int count;
	private String time;

	public int getCount() {
		return count;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getTime() {
		return time;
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

	public void setImg(String img) {
		this.img = img;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
