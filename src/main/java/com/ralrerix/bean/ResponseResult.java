package com.ralrerix.bean;

/**
 * Result handed to ResponseCallback.onResponse; success is false and yi18 null until set.
 */
public class ResponseResult {

	private boolean success;
	private String yi18;

	/**
	 * @return the yi18
	 */
	public String getYi18() {
		return yi18;
	}

	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param success
	 *            the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * @param yi18
	 *            the yi18 to set
	 */
	public void setYi18(String yi18) {
		this.yi18 = yi18;
	}

	@Override
	public String toString() {
		return "ResponseResult [success=" + success + ", yi18=" + yi18 + "]";
	}

}
