/*
 * Applies screen brightness live while the brightness dialog's seek bar moves, mapping progress
 * onto 0..1.
 */
package com.ralrerix.common;

import android.app.Activity;
import android.widget.SeekBar;

import com.ralrerix.util.ScreenUtils;

class SeekBarBrightnessListener implements SeekBar.OnSeekBarChangeListener{
    private final Activity activity;
    private final SeekBar seekBar;

    SeekBarBrightnessListener(Activity activity, SeekBar seekBar){
        this.activity=activity;
        this.seekBar=seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 30 of max 100 gives 0.3. This runs on user drags and on setProgress calls
        // alike, because fromUser is not checked.
        ScreenUtils.setScreenBrightness(activity, (float) progress / this.seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
