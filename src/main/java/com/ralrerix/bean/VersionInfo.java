/*
 * Holds one version record: an int code and state plus a date, description and name as text, all
 * behind plain getters and setters.
 */
package com.ralrerix.bean;

public class VersionInfo {

	private int version_code;
	/**
	 * Kept as raw text, so nothing here parses the date or checks its format.
	 */
	private String version_date;
	private String version_desc;
	private String version_name;
	/**
	 * Stored as given; the meaning of each value is decided by the code that reads it.
	 */
	private int version_state;

	public int getVersion_code() {
		return version_code;
	}

	public String getVersion_date() {
		return version_date;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public String getVersion_name() {
		return version_name;
	}

	public int getVersion_state() {
		return version_state;
	}

	public void setVersion_code(int version_code) {
		this.version_code = version_code;
	}

	public void setVersion_date(String version_date) {
		this.version_date = version_date;
	}

	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public void setVersion_state(int version_state) {
		this.version_state = version_state;
	}

}
