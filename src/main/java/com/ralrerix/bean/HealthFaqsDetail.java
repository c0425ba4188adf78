/*
 * Plain data holder for one question record: id, title, class name, two counters and a list of
 * HealthFaqsAnswer entries, read and written only through getters and setters with no checks. The
 * follower count is kept as text while scount is an int, so callers must parse count before any
 * numeric use.
 */
package com.ralrerix.bean;

import java.util.ArrayList;

public class HealthFaqsDetail {

	private int id;
	private String count;// 关注数
	private String title;
	private int scount;
	private String classname;
	private int askclass;
	/**
	 * Null until setAnswer is called; the getter returns the same list object, so edits made
	 * through it change this record.
	 */
	private ArrayList<HealthFaqsAnswer> answer;

	public ArrayList<HealthFaqsAnswer> getAnswer() {
		return answer;
	}

	public int getAskclass() {
		return askclass;
	}

	public String getClassname() {
		return classname;
	}

	public String getCount() {
		return count;
	}

	public int getId() {
		return id;
	}

	public int getScount() {
		return scount;
	}

	public String getTitle() {
		return title;
	}

	public void setAnswer(ArrayList<HealthFaqsAnswer> answer) {
		this.answer = answer;
	}

	public void setAskclass(int askclass) {
		this.askclass = askclass;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setScount(int scount) {
		this.scount = scount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
