/*
 * Handles the right button of the dialog from DialogFactory.showAlertDialog: it dismisses the
 * dialog, then runs the optional callback.
 */
package com.ralrerix.common;

import android.app.Dialog;
import android.view.View;

class AlertRightClickListener implements View.OnClickListener{
    private final Dialog dialog;
    private final DialogCallback callback;

    AlertRightClickListener(Dialog dialog, DialogCallback callback){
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
