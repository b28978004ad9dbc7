/*
 * Draws a bitmap through a color matrix built from one of five filter types, a contrast scale and
 * a brightness offset, using the caller's canvas, matrix and paint. Black and white reuses the
 * gray-scale matrix and then rewrites the pixels of threshHoldBitmap to pure black or white.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Effects {

    public static final int TYPE_ORIGINAL = 0;
    static final int TYPE_GRAY_SCALE = 1;
    static final int TYPE_SEPIA = 2;
    static final int TYPE_INVERT = 3;
    static final int TYPE_BLACK_AND_WHITE = 4;

    private static final int DEPTH = 30;
    private static final int THRESHOLD = 120;

    /**
     * The threshold reads threshHoldBitmap after the draw. The gray result reaches it only when
     * canvas draws into that bitmap.
     */
    public static void applyEffects(Bitmap original, Bitmap threshHoldBitmap, Canvas canvas,
                                    float contrast, int brightness, int type,
                                    ColorMatrix colorMatrix, Paint paint) {

        // black and white starts from the gray scale matrix and is then thresholded
        int matrixType = type;
        if(type == TYPE_BLACK_AND_WHITE){
            matrixType = TYPE_GRAY_SCALE;
        }

        float[] colorMatrixValues = getColorMatrixValues(matrixType, contrast, brightness);
        colorMatrix.set(colorMatrixValues);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(original, 0, 0, paint);

        if(type == TYPE_BLACK_AND_WHITE){
            setThreshold(threshHoldBitmap);
        }
    }

    /**
     * Each row builds one output channel from r,g,b,a weights plus an offset. Contrast scales the
     * weights and brightness is added to the offset, so contrast 1 with brightness 0 leaves
     * original pixels unchanged.
     */
    private static float[] getColorMatrixValues(int type, float contrast, int brightness){

        switch (type){
            case TYPE_ORIGINAL:
                return new float[] {
                        contrast,0,0,0,brightness,
                        0,contrast,0,0,brightness,
                        0,0,contrast,0,brightness,
                        0,0,0,1,0

                };
            case TYPE_GRAY_SCALE:
                // Dividing by three averages the channels and gives all three outputs the same
                // value. For example, contrast 1.5 turns (90, 120, 150) into 0.5 × 360 = 180
                // before brightness.
                contrast /= 3;
                return new float[] {
                        contrast,contrast,contrast,0,brightness,
                        contrast,contrast,contrast,0,brightness,
                        contrast,contrast,contrast,0,brightness,
                        0,0,0,1,0

                };
            // Any unknown type falls through to sepia.
            default:
            case TYPE_SEPIA:
                // Sepia uses the same gray weights but lifts red by 2 × contrast × DEPTH and green
                // by contrast × DEPTH. At contrast 1 that adds 60 to red and 30 to green.
                float sepiaContrast = contrast / 3;
                return new float[]{
                        sepiaContrast,sepiaContrast,sepiaContrast,0,2*contrast*DEPTH + brightness,
                        sepiaContrast,sepiaContrast,sepiaContrast,0,contrast*DEPTH + brightness,
                        sepiaContrast,sepiaContrast,sepiaContrast,0,brightness,
                        0,0,0,1,0

                };

            case TYPE_INVERT:
                // Each channel becomes contrast × (255 − c) + brightness. At contrast 1 and
                // brightness 0, a red of 200 becomes 55.
                return new float[]{
                        -contrast,0,0,0,contrast*255+brightness,
                        0,-contrast,0,0,contrast*255+brightness,
                        0,0,-contrast,0,contrast*255+brightness,
                        0,0,0,1,0
                };
        }

    }

    /**
     * Only red is tested because the gray matrix makes all three channels equal. Red 120 maps to
     * black and 121 to white, and both results are opaque.
     */
    private static void setThreshold(Bitmap bmp) {

        int w = bmp.getWidth();
        int h = bmp.getHeight();

        int[] pixels = new int[h * w];
        bmp.getPixels(pixels,0, w, 0, 0, w, h);
        int redValue;
        for (int i = 0; i < pixels.length; i++) {
            redValue = Color.red(pixels[i]);
            pixels[i] = redValue <= THRESHOLD ? Color.BLACK : Color.WHITE;
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
