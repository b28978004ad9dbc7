/*
 * Builds an ImageWriter for a surface with the given format and image limit by delegating to
 * ImageWriterFactory.
 */
package media.writer;

import android.media.ImageWriter;
import android.view.Surface;

final class SurfaceImageWriters {

    static ImageWriter newImageWriter(Surface surface, int format, int maxImages) {
        return ImageWriterFactory.create(surface, format, maxImages);
    }
}
