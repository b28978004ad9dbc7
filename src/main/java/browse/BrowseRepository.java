package browse;

import android.content.Context;
import android.net.Uri;

import app.common.BitmapCache;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Imports an image picked in the gallery or shared by another app: its bytes are copied to the
 * temp image file, which the caller then makes the selected image before OCR.
 */
public final class BrowseRepository {
    private final Context context;

    public BrowseRepository(Context context) {
        this.context = context;
    }

    public void loadImage(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            try (OutputStream out = new FileOutputStream(BitmapCache.getTempImagePath(context))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
