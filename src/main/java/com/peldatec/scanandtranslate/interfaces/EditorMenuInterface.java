/*
 * Callbacks sent from an image editor menu for contrast, brightness, crop, original-size restore,
 * filter choice and rotation by angle.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface EditorMenuInterface {

    void onContrastChange(float contrast);
    void onBrightnessChange(int brightness);
    void onCropButtonPressed();
    void onRestoreOriginalSize();
    void onFilterChange(int id);
    void onRotate(int angle);



}
