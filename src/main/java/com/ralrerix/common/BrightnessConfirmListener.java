/*
 * Runs when the brightness dialog is confirmed. It dismisses the dialog, saves the chosen
 * brightness only if night mode is checked, and always records the checkbox state in preferences.
 */
package com.ralrerix.common;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.ralrerix.util.PreferenceHelper;

class BrightnessConfirmListener implements View.OnClickListener{
    private final Dialog dialog;
    private final CheckBox checkBox;
    private final SeekBar seekBar;
    private final MyApplication application;
    private final PreferenceHelper preferences;

    BrightnessConfirmListener(Dialog dialog, CheckBox checkBox,
                              SeekBar seekBar, MyApplication application,
                              PreferenceHelper preferences){
        this.dialog=dialog;
        this.checkBox=checkBox;
        this.seekBar=seekBar;
        this.application=application;
        this.preferences=preferences;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (checkBox.isChecked()) {
            // The float cast before dividing avoids integer division; progress 40 of max 100 gives
            // 0.4, and the result always lies in 0..1.
            final float changedBrightness = ((float) seekBar
                    .getProgress())
                    / seekBar.getMax();
            application.setBrightness(changedBrightness);
            preferences.putFloat(
                    "brightness", changedBrightness);
        }
        // This runs in both cases, so unchecking keeps the previously saved "brightness" value but
        // turns the switch off.
        preferences.putBoolean( "brightness_switch", checkBox.isChecked());
    }
}
