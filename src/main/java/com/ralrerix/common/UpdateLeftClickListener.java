/*
 * Handles the left button of the update dialog from DialogFactory.showUpdateDialog: it dismisses
 * the dialog, then runs the optional callback.
 */
package com.ralrerix.common;

import android.app.Dialog;
import android.view.View;

class UpdateLeftClickListener implements View.OnClickListener{
    private final Dialog dialog;
    private final DialogCallback callback;
    UpdateLeftClickListener(Dialog dialog, DialogCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A null callback is allowed; the click then only closes the dialog.
        if(callback!=null)
            callback.onAction();
    }
}
