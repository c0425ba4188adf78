/*
 * An Animation that swings its target about a vertical line through (centerX, centerY), from 0 to
 * 180 degrees over its run or back again. On each frame, applyTransformation derives the angle
 * from the interpolated time and builds a 3D rotation matrix with a Camera. It then re-centres
 * that matrix on the axis and passes the same time to the optional ProgressListener.
 */
package com.ralrerix.widget.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 书籍封面翻转动画：turns the view about the vertical axis through the given point, from 0 to 180
 * degrees (reverse: from 180 back to 0), and reports the progress of every frame.
 */
public class ProgressAnimation extends Animation {
	private final float centerX;
	private final float centerY;
	private final boolean reverse;
	private Camera camera;
	private ProgressListener progressListener;

	/**
	 * @param centerX x of the turning axis, in the view's own pixels
	 * @param centerY y of the turning axis, in the view's own pixels
	 * @param reverse true turns the cover back (180 to 0 degrees)
	 */
	public ProgressAnimation(float centerX, float centerY, boolean reverse) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.reverse = reverse;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// e.g. interpolatedTime 0.25 gives 45 degrees forward and 135 in reverse; 0.5 gives 90
		// either way, where the view is seen edge-on.
		float degrees = 180 * (reverse ? 1 - interpolatedTime : interpolatedTime);
		// initialize normally creates the camera; this check covers a frame applied without it.
		if (camera == null) {
			camera = new Camera();
		}
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// turn about (centerX, centerY) instead of the view's origin
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		if (progressListener != null) {
			progressListener.onProgress(interpolatedTime);
		}
	}
}
