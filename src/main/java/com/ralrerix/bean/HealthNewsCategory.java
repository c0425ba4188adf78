/*
 * Pairs a category's numeric id with its display name; values pass through the setters and getters
 * unchanged.
 */
package com.ralrerix.bean;

/**
 * A category of news; knowledge, questions and books use it for theirs too.
 */
public class HealthNewsCategory {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
