/*
 * Flips one version entry's state on click, from 0 to 1 and from any other value to 0. It then
 * asks the adapter to rebind all rows.
 */
package com.ralrerix.adapter;

import android.view.View;

import com.ralrerix.bean.VersionInfo;

class VersionClickListener implements View.OnClickListener{
	private final VersionInfo version;
	final VersionHistoryAdapter adapter;
	VersionClickListener(VersionHistoryAdapter adapter, VersionInfo version) {
		this.adapter = adapter;
		this.version = version;
	}

	@Override
	public void onClick(View view) {
		int state = version.getVersion_state() == 0 ? 1 : 0;
		version.setVersion_state(state);
		adapter.notifyDataSetChanged();
	}
}
