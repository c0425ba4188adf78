/*
 * Describes one left-menu entry: drawable ids for its normal and selected looks, a label, an int
 * state and an item id. The empty constructor leaves the ints at zero and the label null, while
 * the five-argument constructor fills every field in parameter order.
 */
package com.ralrerix.bean;

/**
 * Entity
 */
public class LeftMenuItemBean {
	private int imageRes;
	private int imageResSelected;
	private String textStr;
	/**
	 * Any int is stored as given; no range is enforced here.
	 */
	private int state;
	private int itemId;

	public LeftMenuItemBean() {
	}

	public int getItemId() {
		return itemId;
	}

	public int getState() {
		return state;
	}

	public LeftMenuItemBean(int imageRes, int imageResSelected, String textStr, int state, int itemId) {
		this.imageRes = imageRes;
		this.imageResSelected = imageResSelected;
		this.textStr = textStr;
		this.state = state;
		this.itemId = itemId;
	}

	public int getImageRes() {
		return imageRes;
	}

	public int getImageResSelected() {
		return imageResSelected;
	}

	public String getTextStr() {
		return textStr;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	public void setImageResSelected(int imageResSelected) {
		this.imageResSelected = imageResSelected;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTextStr(String textStr) {
		this.textStr = textStr;
	}
}
