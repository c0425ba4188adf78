package com.ralrerix.common;

import android.widget.CompoundButton;
import android.widget.SeekBar;

class BrightnessCheckedListener implements CompoundButton.OnCheckedChangeListener{
    private final SeekBar seekBar;
    private final float onBrightness;
    private final float offBrightness;

    BrightnessCheckedListener(SeekBar seekBar, float onBrightness, float offBrightness){
        this.seekBar=seekBar;
        this.onBrightness=onBrightness;
        this.offBrightness=offBrightness;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The slider is usable only while checked. Unchecked shows the first value, checked the
        // second; 0.5 becomes progress 50, truncated.
        seekBar.setEnabled(isChecked);
        if (!isChecked) {
            seekBar.setProgress((int) ( onBrightness * 100));
        } else {
            seekBar.setProgress((int) (offBrightness * 100));
        }
    }
}
