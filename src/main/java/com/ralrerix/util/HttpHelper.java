/*
 * Sends POST requests through xUtils and parses response bodies into ResponseResult with fastjson.
 */
package com.ralrerix.util;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;

public class HttpHelper {
	public static ResponseResult parseResponse(String result) {
		ResponseResult response = new ResponseResult();
		try {
			// If parsing throws, the empty ResponseResult created above is returned instead.
			response = JSON.parseObject(result, ResponseResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public static void postRequest(String url, RequestParams params, ResponseCallback callback) {
		// Each call uses its own HttpUtils, and the outcome arrives later through HttpCallback.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST,
				url,
				params,
				new HttpCallback(params, url, callback));
	}
}
