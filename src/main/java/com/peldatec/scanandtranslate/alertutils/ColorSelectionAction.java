/*
 * Bridges the frame color picker to a caller's listener. showFrameColorPicker builds one of these
 * with the picker and the listener. When b() runs, it reads the picker's current selected color
 * constant at that moment and passes it to the listener.
 */
package com.peldatec.scanandtranslate.alertutils;

import com.peldatec.scanandtranslate.customview.ColorPickerView;

import l.c0.c.l_2;
import l.c0.d.m_2;
import l.w;

final class ColorSelectionAction extends m_2 implements l.c0.c.a<w> {

    final ColorPickerView colorPicker;
    final l_2 listener;

    ColorSelectionAction(ColorPickerView colorPicker, CustomAlertUtils thiz, l_2 listener) {
        super(0);
        this.colorPicker = colorPicker;
        this.listener = listener;
    }

    public final void notifyColorSelected() {
        listener.i(colorPicker.getCurrentSelectedColorConstant());
    }

    @Override
    public w b() {
        notifyColorSelected();
        return w.a;
    }
}
