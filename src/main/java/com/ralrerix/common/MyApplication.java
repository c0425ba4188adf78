/*
 * Application subclass that holds an app-wide token and brightness, which other code sets and
 * reads; onCreate only calls super.
 */
package com.ralrerix.common;

import android.app.Application;

public class MyApplication extends Application {
	// Token
	private String token;

	/**
	 * -1 means no brightness has been set yet. BrightnessConfirmListener stores values in 0..1
	 * here.
	 */
	private float brightness = -1;

	public String getToken() {
		return token;
	}

	public void setBrightness(final float brightness) {
		this.brightness = brightness;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public float getBrightness() {
		return brightness;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
