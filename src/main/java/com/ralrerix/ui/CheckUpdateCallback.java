/*
 * Decides what follows the update check. With no update info, the home screen opens after 2 s. A
 * forceUpdate of "true" starts the download at once. Otherwise a dialog built from the version
 * name and tips offers cancel, which goes home, or confirm, which downloads.
 */
package com.ralrerix.ui;

import com.ralrerix.R;
import com.ralrerix.common.DialogFactory;

import net.youmi.android.dev.AppUpdateInfo;
import net.youmi.android.dev.CheckAppUpdateCallBack;

class CheckUpdateCallback implements CheckAppUpdateCallBack{

	final WelcomeActivity activity;
	CheckUpdateCallback(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckAppUpdateFinish(AppUpdateInfo updateInfo) {
		
		if (updateInfo == null) {
			
			activity.scheduleHomeJump();
		} else if("true".equals(activity.forceUpdate)){
			// forced update: download without asking
			activity.downloadUpdate(updateInfo);
		}else{
			
			// The tips arrive with literal backslash-n pairs that are turned into real line
			// breaks, so "a\nb" shows on two lines.
			DialogFactory.showUpdateDialog(
					activity.context, 
					String.format(activity.getString(R.string.update_tips_title), updateInfo.getVersionName()), 
					null, 
					null, 
					updateInfo.getUpdateTips().replace("\\n", "\n"), 
					new UpdateCancelListener(this), 
					new UpdateConfirmListener(this,updateInfo));
		} 
	}
	
}
