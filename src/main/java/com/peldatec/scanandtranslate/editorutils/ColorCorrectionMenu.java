/*
 * Bottom submenu with contrast and brightness seek bars that turn each progress change into an
 * editor value and pass it to the callback stored by show.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.content.Context;
import android.widget.SeekBar;

import com.peldatec.scanandtranslate.R;

public class ColorCorrectionMenu extends BottomSubmenuView implements SeekBar.OnSeekBarChangeListener {

    SeekBar contrastSeekBar;
    SeekBar brightnessSeekBar;

    public ColorCorrectionMenu(Context context) {
        super(context);
        inflate(context, R.layout.editor_color_correction_menu,this);

        contrastSeekBar = findViewById(R.id.contrastSeekBar);
        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);

        contrastSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(editorMenuInterface != null){
            if(seekBar.getId() == R.id.contrastSeekBar){
                // Progress is divided by 100. So 100 gives contrast 1.0, the unscaled value in the
                // Effects matrices, and 50 gives 0.5.
                editorMenuInterface.onContrastChange((progress/100f));
            }
            else{
                // Any bar other than contrast counts as brightness. Subtracting 200 centres it:
                // progress 200 adds nothing and 150 lowers each channel by 50.
                editorMenuInterface.onBrightnessChange(progress - 200);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
