// Replacement written for this project for xUtils 2's RequestParams (not the original library).
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

/** Query-string parameters, in the order they were added. */
public class RequestParams {

	/** One name and value; toString gives "name=value". */
	public static class Param {
		public final String name;
		public final String value;

		Param(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String toString() {
			return name + "=" + value;
		}
	}

	private final List<Param> queryStringParams = new ArrayList<Param>();

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new Param(name, value));
	}

	public List<Param> getQueryStringParams() {
		return queryStringParams;
	}
}
