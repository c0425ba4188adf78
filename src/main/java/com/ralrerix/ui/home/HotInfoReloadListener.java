/*
 * Retry action for HotInfoFragment that requests the current pageIndex of briefs again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HotInfoReloadListener implements DialogCallback {
	final HotInfoFragment fragment;

	HotInfoReloadListener(HotInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadBriefs();
	}
}
