// Stand-in for the device's back camera (on a phone the app's camera view drives the camera
// hardware; this host has none). A capture gives the frame from the image file that the system
// property "camera.frame" names; with the property unset there is no frame and a capture fails.
// The flash unit is a flag.
package camera.device;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FrameCamera {
    public static final String FRAME_PROPERTY = "camera.frame";

    private static boolean torchOn;

    private FrameCamera() {
    }

    /** The image file the camera sees, or null when the setting is unset. */
    public static File frameFile() {
        String path = System.getProperty(FRAME_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }

    public static boolean hasFlash() {
        return true;
    }

    public static void setTorch(boolean on) {
        torchOn = on;
    }

    public static boolean isTorchOn() {
        return torchOn;
    }

    /** Writes the current frame to target. */
    public static void capture(File target) throws IOException {
        File frame = frameFile();
        if (frame == null) {
            throw new IOException("no camera frame: set " + FRAME_PROPERTY);
        }
        Files.copy(frame.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
