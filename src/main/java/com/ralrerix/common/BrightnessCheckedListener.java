/*
 * Keeps the brightness seek bar in step with the night-mode checkbox. The bar is enabled only
 * while the box is checked, and its progress jumps to the day or night brightness scaled to 0–100.
 */
package com.ralrerix.common;

import android.widget.CompoundButton;
import android.widget.SeekBar;

class BrightnessCheckedListener implements CompoundButton.OnCheckedChangeListener{
    private final SeekBar seekBar;
    private final float dayBrightness;
    private final float nightBrightness;

    BrightnessCheckedListener(SeekBar seekBar, float dayBrightness, float nightBrightness){
        this.seekBar=seekBar;
        this.dayBrightness=dayBrightness;
        this.nightBrightness=nightBrightness;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        seekBar.setEnabled(isChecked);
        if (!isChecked) {
            // The cast truncates: day 0.6 gives progress 60, and 0.555 gives 55. A new progress
            // also fires SeekBarBrightnessListener, which applies that brightness at once.
            seekBar.setProgress((int) ( dayBrightness * 100));
        } else {
            seekBar.setProgress((int) (nightBrightness * 100));
        }
    }
}
