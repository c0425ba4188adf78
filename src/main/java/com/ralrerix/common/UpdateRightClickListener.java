/*
 * Handles the right button of the update dialog from DialogFactory.showUpdateDialog: it dismisses
 * the dialog, then runs the optional callback.
 */
package com.ralrerix.common;

import android.app.Dialog;
import android.view.View;

class UpdateRightClickListener implements View.OnClickListener{
    private final Dialog dialog;
    private final DialogCallback callback;
    UpdateRightClickListener(Dialog dialog, DialogCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With a null callback, the click only dismisses the dialog.
        if(callback!=null)
            callback.onAction();
    }
}
