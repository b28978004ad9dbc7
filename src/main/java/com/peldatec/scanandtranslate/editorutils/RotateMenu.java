/*
 * Bottom submenu with three rotate buttons that report a signed angle in degrees to the editor
 * callback: 180 for a half turn, -90 for left and 90 for right.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.peldatec.scanandtranslate.R;

public class RotateMenu extends BottomSubmenuView implements View.OnClickListener {

    ImageButton rotateRight;
    ImageButton rotatePi;
    ImageButton rotateLeft;


    public RotateMenu(Context context) {
        super(context);

        inflate(context, R.layout.editor_rotate_menu, this);

        rotateLeft = findViewById(R.id.rotateLeft);
        rotatePi = findViewById(R.id.rotatePi);
        rotateRight = findViewById(R.id.rotateRight);

        rotateLeft.setOnClickListener(this);
        rotatePi.setOnClickListener(this);
        rotateRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until show has stored a callback.
        if(editorMenuInterface == null ) return;

        switch (v.getId()){
            case R.id.rotatePi:
                editorMenuInterface.onRotate(180);
                break;

            case R.id.rotateLeft:
                editorMenuInterface.onRotate(-90);
                break;

            // Any other id falls through to a right turn. As the last case it needs no break.
            default:
            case R.id.rotateRight:
                editorMenuInterface.onRotate(90);

        }
    }
}
