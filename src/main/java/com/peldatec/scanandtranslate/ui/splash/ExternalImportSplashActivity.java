package com.peldatec.scanandtranslate.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.common.BitmapCache;
import browse.BrowseRepository;
import com.peldatec.scanandtranslate.ui.main.MainActivity;

/**
 * Share target for an image sent from another app: runs the same splash steps as the launcher,
 * imports the shared image as the selected image and opens the main screen, which goes straight to
 * OCR for it.
 */
public final class ExternalImportSplashActivity extends ExternalImportSplashActivityBase {

    BrowseRepository tracker;

    private boolean imported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            imported = importSharedImage(getIntent());
        } else {
            imported = savedInstanceState.getBoolean("imported");
        }
        initialize(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("imported", imported);
    }

    /** Copies the shared image; false when the intent carries none or it cannot be read. */
    private boolean importSharedImage(Intent intent) {
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (uri == null) {
            uri = intent.getData();
        }
        if (uri == null) {
            return false;
        }
        try {
            tracker.loadImage(uri);
            BitmapCache.replaceSelectedImage(this, BitmapCache.getTempImagePath(this));
            statsRecorder.logImportSuccess();
            return true;
        } catch (Exception e) {
            statsRecorder.logImportError(e.getMessage());
            return false;
        }
    }

    @Override
    protected void launchNextScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_splash", true);
        intent.putExtra("need_open_ocr_by_external_import", imported);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
