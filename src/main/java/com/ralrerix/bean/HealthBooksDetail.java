/*
 * Holds everything a book's detail screen displays: the book's descriptive text, its count and the
 * chapters it lists. Values go in through the setters, typically from parsed server data, and come
 * out unchanged through the getters. Nothing here validates or copies them.
 */
package com.ralrerix.bean;

import java.util.List;

/**
 * One book as its detail screen shows it, with its chapter list (null until setList is called).
 */
public class HealthBooksDetail {

	private String img;
	private String name;
	private String author;
	private int count;
	private String from;
	private String summary;
	private List<HealthBooksChapterBrief> list;

	public String getAuthor() {
		return author;
	}

	public int getCount() {
		return count;
	}

	public String getFrom() {
		return from;
	}

	public String getImg() {
		return img;
	}

	/**
	 * Returns the stored list object itself, so a caller's changes to it show here as well.
	 */
	public List<HealthBooksChapterBrief> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public String getSummary() {
		return summary;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setList(List<HealthBooksChapterBrief> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

}
