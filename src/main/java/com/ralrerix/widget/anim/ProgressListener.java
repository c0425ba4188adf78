package com.ralrerix.widget.anim;

/**
 * Hears the progress of a ProgressAnimation on every frame.
 */
public interface ProgressListener {
	/**
	 * @param progress the interpolated time of the frame, from 0 to 1
	 */
	void onProgress(float progress);
}
