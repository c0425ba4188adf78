package com.ralrerix.common;

import com.ralrerix.bean.ResponseResult;

/**
 * 响应回调接口
 */
public interface ResponseCallback {

	/**
	 * 执行成功的回调
	 * 
	 * @param responseResult
	 *            返回结果
	 */
	void onResponse(ResponseResult responseResult);

	/**
	 * 执行失败的回调
	 * 
	 * @param errorMessage
	 *            错误消息
	 */
	void onError(String errorMessage);

}
