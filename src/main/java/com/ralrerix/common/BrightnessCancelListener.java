/*
 * Resets the screen brightness when the brightness dialog is cancelled by the back key or an
 * outside touch, which drops any live preview from the seek bar.
 */
package com.ralrerix.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralrerix.util.ScreenUtils;

class BrightnessCancelListener implements DialogInterface.OnCancelListener{
    private final Activity activity;
    private final float originalBrightness;

    BrightnessCancelListener(Activity activity, float originalBrightness){
        this.activity=activity;
        this.originalBrightness=originalBrightness;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The value was fixed when DialogFactory built the dialog: the saved brightness if there
        // is one, otherwise the phone's brightness.
        ScreenUtils.setScreenBrightness(activity, originalBrightness);
    }
}
