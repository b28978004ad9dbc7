/*
 * Callback that reports a crop rectangle as x, y, width and height, or signals a crop error flag.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface CropViewInterface {

    void onCrop(int x, int y, int w, int h);
    void onCropError(boolean error);
}
