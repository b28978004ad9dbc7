// Stand-in for Google ML Kit on-device TextRecognizer: process() hands the image (as PNG) to Debian's
// tesseract on a background thread and answers through a Task, as the real recogniser does.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognizer implements java.io.Closeable {
    private static final Executor WORKER = Executors.newCachedThreadPool();

    public Task<Text> process(InputImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        return Tasks.call(WORKER, () -> new Text(standins.Tesseract.recognize(bytes)));
    }

    @Override
    public void close() {
    }
}
