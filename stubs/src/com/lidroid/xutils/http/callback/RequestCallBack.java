// Replacement written for this project for xUtils 2's RequestCallBack (not the original library).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** The answers of one request, all called on the main looper: onStart first, then success or failure. */
public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	/** Download progress in bytes; total is -1 when the server gives no length. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
