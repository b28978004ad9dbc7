/*
 * Returns CameraViewModel's fully qualified name as a fixed literal, which must be kept in step
 * with the class's package and name.
 */
package com.peldatec.scanandtranslate.ui.camera;

public final class CameraViewModelName {
    public static String getViewModelClassName() {
        return "com.peldatec.scanandtranslate.ui.camera.CameraViewModel";
    }
}
