// Stand-in for Google ML Kit TextRecognizerOptionsInterface (marker).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
