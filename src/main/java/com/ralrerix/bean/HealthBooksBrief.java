/*
 * Carries one book row's values: the setters store each value exactly as given and the getters
 * return it unchanged, with no checks or copies.
 */
package com.ralrerix.bean;

/**
 * One row of a book list. content is set only in search results, where name and content are HTML.
 */
public class HealthBooksBrief {

	/**
	 * Until set, the ints are 0 and the strings null, so a placeholder row has a null name and
	 * image that row code must cope with.
	 */
	private int id;
	private String name;
	private String img;
	private String content;
	private String summary;
	private int count;
	private String author;

	/**
	 * All fields empty: the collection tab fills its grid with such placeholders.
	 */
	public HealthBooksBrief() {
	}

	public String getAuthor() {
		return author;
	}

	public String getContent() {
		return content;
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

	public String getName() {
		return name;
	}

	public String getSummary() {
		return summary;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setContent(String content) {
		this.content = content;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

}
