/*
 * Holds the current image path and its decoded bitmap in one lazily created static instance. The
 * path is read once from shared preferences under "selected_image_path", defaulting to temp.png in
 * the app data directory, and putPath updates both memory and preferences. getBitmap decodes the
 * file only when no bitmap is held, applies EXIF rotation, and shrinks the result so its longer
 * side is at most 1000 pixels. Storing a different bitmap recycles the previously held one, so
 * callers must stop using an old bitmap once it is replaced.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class CurrentBitmap {


    private static final String DEFAULT_IMAGE_NAME = "temp";
    private static final String DEFAULT_IMAGE_EXTENSION = ".png";

    /**
     * Upper bound in pixels for the longer side of the bitmap getBitmap keeps.
     */
    private static final int MAX_BITMAP_LENGTH = 1000;

    private static CurrentBitmap instance;
    private static void createInstanceIfNotExist() {
        if (instance == null) {
            instance = new CurrentBitmap();
        }
    }

    /**
     * Yields "temp.png".
     */
    public static String getFullDefaultFileName() {
        return DEFAULT_IMAGE_NAME + DEFAULT_IMAGE_EXTENSION;
    }

    /**
     * Builds "<dataDir>/temp.png" from the application's data directory.
     */
    public static String getDefaultPath(Context context) {
        return context.getApplicationInfo().dataDir + "/" + getFullDefaultFileName();
    }

    /**
     * Compares strings only, so a path equal to the default path counts as not saved.
     */
    public static boolean photoWasSaved(Context context) {
        return !getPath(context).equals(getDefaultPath(context));
    }


    private String path = null;

    /**
     * The preference is read only while the cached path is null; after that only putPath changes
     * it.
     */
    public static String getPath(Context context) {
        createInstanceIfNotExist();
        if (instance.path == null) {
            instance.path = SharedPreferencesUtils.getInstance(context)
                    .getString("selected_image_path", getDefaultPath(context));
        }
        return instance.path;
    }

    /**
     * Does not decode anything; false until a bitmap is stored or getBitmap decodes one, and false
     * again after it is cleared.
     */
    public static boolean isBitmapCreated() {
        createInstanceIfNotExist();
        return instance.bitmap != null;
    }

    /**
     * Relies on the instance already existing; every public caller runs recycleBitmap first, which
     * creates it.
     */
    private static void putPath(Context context, String path) {
        instance.path = path;
        SharedPreferencesUtils.getInstance(context).putString("selected_image_path", path).apply();
    }

    public static void putPathAndBitmap(Context context, Bitmap bitmap, String path) {
        // The bitmap is stored before the path is changed, so it becomes the current bitmap for
        // the new path without being decoded again.
        recycleBitmap(bitmap);
        putPath(context, path);
    }

    private Bitmap bitmap;

    /**
     * Changes only the held bitmap, so the next getBitmap returns it instead of decoding the file.
     */
    public static void putBitmap(Bitmap bitmap) {
        recycleBitmap(bitmap);
    }

    public static void putPathAndRecycleBitmap(Context context, String path) {
        // Passing null recycles and drops the held bitmap, so the next getBitmap decodes from the
        // new path.
        recycleBitmap(null);
        putPath(context, path);
    }

    // Recycles the held bitmap unless it is the one being stored, then keeps the new one.
    private static void recycleBitmap(Bitmap bitmap) {
        // A null argument clears the held bitmap after recycling it; storing the same object again
        // leaves it intact.
        createInstanceIfNotExist();
        if (instance.bitmap != null && !instance.bitmap.equals(bitmap)) {
            instance.bitmap.recycle();
        }
        instance.bitmap = bitmap;
    }

    public static Bitmap getBitmap(Context context) {
        // Called for its side effects: it creates the instance and loads the path the decode below
        // reads.
        getPath(context);
        if (instance.bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Requests a bitmap whose pixels can be modified in place.
            options.inMutable = true;
            Bitmap bm =  BitmapFactory.decodeFile(instance.path, options);
            // When the file is missing or cannot be decoded, a blank 100x100 bitmap is returned
            // but not stored, so the next call tries the file again.
            if (bm == null) {
                return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }
            // Rotation comes before measuring, so the size cap applies to the upright orientation.
            bm = rotateBitmap(bm);
            int w = bm.getWidth();
            int h = bm.getHeight();
            int maxValue = Math.max(w, h);
            if (maxValue > MAX_BITMAP_LENGTH) {
                // Example: 4000x3000 gives a scale of 4.0 and 1000x750; 5000x2 gives round(0.4) =
                // 0, which Math.max raises to 1 pixel.
                float scale = (float) maxValue / (float) MAX_BITMAP_LENGTH;
                w = Math.max(Math.round((float) w / scale), 1);
                h = Math.max(Math.round((float) h / scale), 1);
                instance.bitmap = Bitmap.createScaledBitmap(bm, w, h, true);
                // The full-size decode is no longer needed once the scaled copy exists.
                bm.recycle();
            } else {
               instance.bitmap = bm;
            }
        }
        return instance.bitmap;
    }


    /**
     * Reads EXIF from instance.path, so the path must already be loaded.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap) {
        try {
            ExifInterface exifInterface = new ExifInterface(instance.path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;

            // Any other orientation value, including normal and the flipped ones, leaves the angle
            // at 0 and the bitmap unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }

            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }
        } catch (IOException | OutOfMemoryError ex) {
            // keep the unrotated bitmap
        }
        return bitmap;
    }
}
