// Replacement written for this project for xUtils 2's HttpUtils (not the original library).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Plain HTTP with HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply), on a small
 * shared pool of background threads. The callbacks run on the main looper.
 */
public class HttpUtils {

	private static final ExecutorService EXECUTOR = newPool(3);

	/** A pool of daemon threads, so a waiting request never keeps the JVM alive. */
	static ExecutorService newPool(int threads) {
		return Executors.newFixedThreadPool(threads, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "xutils-http");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/** Connects and checks the status: a non-2xx status fails with e.g. "404 Not Found". */
	static HttpURLConnection open(String url, String method) throws IOException, HttpException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod(method);
		if ("POST".equals(method)) {
			// an empty body
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(0);
			conn.getOutputStream().close();
		}
		int code = conn.getResponseCode();
		if (code < 200 || code > 299) {
			String reason = conn.getResponseMessage();
			conn.disconnect();
			throw new HttpException(reason == null ? String.valueOf(code) : code + " " + reason);
		}
		return conn;
	}

	static HttpException failure(Exception e) {
		if (e instanceof HttpException) {
			return (HttpException) e;
		}
		return new HttpException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
	}

	public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<String> callBack) {
		final String fullUrl = withQuery(url, params);
		final String methodName = method.name();
		final Handler main = start(callBack);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = open(fullUrl, methodName);
					try {
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						copy(conn.getInputStream(), body, -1, null, null);
						succeed(main, callBack, new String(body.toByteArray(), "UTF-8"));
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					fail(main, callBack, failure(e));
				}
			}
		});
	}

	public void download(final String url, final String target, final RequestCallBack<File> callBack) {
		final Handler main = start(callBack);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = open(url, "GET");
					try {
						File file = new File(target);
						if (file.getParentFile() != null) {
							file.getParentFile().mkdirs();
						}
						OutputStream out = new FileOutputStream(file);
						try {
							copy(conn.getInputStream(), out, conn.getContentLengthLong(), main, callBack);
						} finally {
							out.close();
						}
						succeed(main, callBack, file);
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					fail(main, callBack, failure(e));
				}
			}
		});
	}

	/** Calls onStart at once on the main thread, else posts it; returns the main-looper Handler. */
	private static Handler start(final RequestCallBack<?> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callBack.onStart();
		} else {
			main.post(new Runnable() {
				@Override
				public void run() {
					callBack.onStart();
				}
			});
		}
		return main;
	}

	/** Copies in to out, posting onLoading(total, current) after each chunk when callBack is given. */
	private static void copy(InputStream in, OutputStream out, final long total, Handler main,
			final RequestCallBack<?> callBack) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			long current = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				if (callBack != null) {
					final long done = current;
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onLoading(total, done, false);
						}
					});
				}
			}
		} finally {
			in.close();
		}
	}

	private static <T> void succeed(Handler main, final RequestCallBack<T> callBack, final T result) {
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(new ResponseInfo<T>(result));
			}
		});
	}

	private static void fail(Handler main, final RequestCallBack<?> callBack, final HttpException error) {
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(error, error.getMessage());
			}
		});
	}

	/** Appends the query-string parameters, URL-encoded as UTF-8. */
	private static String withQuery(String url, RequestParams params) {
		if (params == null || params.getQueryStringParams().isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url).append(url.indexOf('?') < 0 ? '?' : '&');
		try {
			for (RequestParams.Param p : params.getQueryStringParams()) {
				if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p.name, "UTF-8")).append('=')
						.append(p.value == null ? "" : URLEncoder.encode(p.value, "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
