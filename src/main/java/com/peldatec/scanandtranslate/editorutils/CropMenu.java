/*
 * Bottom submenu with two buttons: one asks the editor to restore the image's original size, the
 * other to apply the crop.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.peldatec.scanandtranslate.R;

public class CropMenu extends BottomSubmenuView implements View.OnClickListener {

    ImageButton restoreOriginalSize;
    ImageButton applyCrop;

    public CropMenu(Context context) {
        super(context);

        inflate(context, R.layout.editor_crop_menu,this);

        restoreOriginalSize = findViewById(R.id.restoreOriginalSize);
        applyCrop = findViewById(R.id.applyCrop);

        restoreOriginalSize.setOnClickListener(this);
        applyCrop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Does nothing until show supplies a callback. Any clicked id other than
        // restoreOriginalSize is treated as the crop button.
        if(editorMenuInterface != null){
            if(v.getId() == R.id.restoreOriginalSize)
                editorMenuInterface.onRestoreOriginalSize();
            else
                editorMenuInterface.onCropButtonPressed();
        }
    }
}
