/*
 * Keeps one decoded image and its source path in a lazily created static singleton. The selected
 * path is read from preferences on first use, falling back to temp.png in the app data directory,
 * and setSelectedImagePath updates both memory and preferences. getBitmap decodes that file once,
 * rotates it by its EXIF orientation, scales it down and caches it. The cached image stays until
 * setBitmap replaces it or replaceSelectedImage clears it together with the path.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;

import androidx.exifinterface.media.ExifInterface;

public class BitmapCache {

    private static BitmapCache instance;

    private Bitmap bitmap;

    private String imagePath = null;

    private static void ensureInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
    }

    public static Bitmap getBitmap(Context context) {
        // Called for its side effects: it creates the instance and loads imagePath before either
        // one is dereferenced below.
        getSelectedImagePath(context);
        if (instance.bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(instance.imagePath, options);
            if (bitmapDecodeFile == null) {
                // A blank 100x100 bitmap is returned on a decode failure without being cached, so
                // the next call tries to decode the file again.
                return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }
            Bitmap bitmapApplyExifRotation = applyExifRotation(bitmapDecodeFile);
            int width = bitmapApplyExifRotation.getWidth();
            int height = bitmapApplyExifRotation.getHeight();
            int iMax = Math.max(width, height);
            // Scale down so the longer side is at most 1000 px
            if (iMax > 1000) {
                // For example, a 4000x3000 image gives a scale of 4 and becomes 1000x750; the max
                // with 1 keeps thin images non-empty, since 5000x2 gives 2/5 rounded to 0, which
                // is raised to 1.
                float scale = iMax / 1000.0f;
                int iMax2 = Math.max(Math.round(width / scale), 1);
                int iMax3 = Math.max(Math.round(height / scale), 1);
                instance.bitmap = Bitmap.createScaledBitmap(bitmapApplyExifRotation, iMax2, iMax3, true);
            } else {
                instance.bitmap = bitmapApplyExifRotation;
            }
        }
        return instance.bitmap;
    }

    public static String getDataDir(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static String getTempImagePath(Context context) {
        return getDataDir(context) + "/temp.png";
    }

    public static String getSelectedImagePath(Context context) {
        ensureInstance();
        if (instance.imagePath == null) {
            instance.imagePath = AppPreferences.getInstance(context).getString("selected_image_path", getTempImagePath(context));
        }
        return instance.imagePath;
    }

    public static boolean hasBitmap() {
        ensureInstance();
        return instance.bitmap != null;
    }

    public static boolean isSelectedImageChanged(Context context) {
        // True whenever the selected path is anything other than the default temp file path.
        return !getSelectedImagePath(context).equals(getTempImagePath(context));
    }

    public static void setBitmap(Bitmap bitmap) {
        storeBitmap(bitmap);
    }

    public static void setSelectedImagePath(Context context, String path) {
        ensureInstance();
        instance.imagePath = path;
        AppPreferences.getInstance(context).putString("selected_image_path", path).apply();
    }

    public static void replaceSelectedImage(Context context, String path) {
        // Clearing the cached bitmap first makes the next getBitmap decode the newly selected
        // file.
        storeBitmap(null);
        setSelectedImagePath(context, path);
    }

    private static void storeBitmap(Bitmap bitmap) {
        ensureInstance();
        instance.bitmap = bitmap;
    }

    private static Bitmap applyExifRotation(Bitmap bitmap) {
        try {
            // Reads the EXIF Orientation tag, using 1 (no rotation) when the tag is absent.
            int orientation = new ExifInterface(instance.imagePath).getAttributeInt("Orientation", 1);
            int degrees = 0;
            // Only EXIF codes 3, 6 and 8, which are pure rotations, are handled; mirrored codes
            // leave degrees at 0, and the bitmap is returned unchanged.
            if (orientation == 3) {
                degrees = 180;
            } else if (orientation == 6) {
                degrees = 90;
            } else if (orientation == 8) {
                degrees = 270;
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap = bitmapCreateBitmap;
            }
        } catch (IOException ignored) {
        } catch (OutOfMemoryError ignored) {
        }
        // If the EXIF data could not be read or the rotation ran out of memory, the unrotated
        // input is returned here.
        return bitmap;
    }
}
