/*
 * Relays the outcome of one xUtils string request to a ResponseCallback and logs the request as it
 * starts and the raw body on success. A successful body is parsed by HttpHelper.parseResponse
 * before being passed on, while a failure passes on only the error message.
 */
package com.ralrerix.util;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralrerix.common.ResponseCallback;

class HttpCallback extends RequestCallBack<String> {
	private final RequestParams params;
	private final String url;
	private final ResponseCallback callback;
	
	HttpCallback(RequestParams params,
			String url,
			ResponseCallback callback) {
		this.params = params;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		Log.i("httpRequest", "onFailure \n" + error.getMessage());
		callback.onError(error.getMessage());
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Requests sent without params log only the url.
		if(params!=null) {
			Log.i("httpRequest", url+" \n" + params.getQueryStringParams().toString());
		} else {
			Log.i("httpRequest", url);
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("httpRequest", "onSuccess \n" + responseInfo.result);
		callback.onResponse(HttpHelper.parseResponse(responseInfo.result));
	}
}
