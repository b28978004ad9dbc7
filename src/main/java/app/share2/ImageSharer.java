/*
 * Shares one or more image files by building the same SEND or SEND_MULTIPLE chooser intents as
 * ImageShareIntents and launching them at once through ContextHelper.launchIntent. Paths become
 * content URIs through FileProvider, with the package name as the authority.
 */
package app.share2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.common.ContextHelper;

import com.peldatec.scanandtranslate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSharer {

    private final Context context;

    public ImageSharer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void shareImage(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Builds a SEND intent with read permission (flag 1) and the file's content URI, wraps it
        // in a chooser and launches it.
        ContextHelper.launchIntent(getContext(), Intent.createChooser(new Intent("android.intent.action.SEND").setFlags(1).setType("image/*").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getContext(), getContext().getPackageName(), new File(path))), getContext().getString(R.string.shareItemVia)));
    }

    public final void shareImages(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "paths");
        // Exactly one path goes through shareImage; any other size, including zero, builds a
        // SEND_MULTIPLE chooser.
        if (list.size() == 1) {
            shareImage(list.get(0));
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : list) {
            // Each path must lie under a path configured for the package-named FileProvider, or
            // getUriForFile throws before anything is launched.
            uris.add(FileProvider.getUriForFile(getContext(), getContext().getPackageName(), new File(path)));
        }
        Intent intentCreateChooser = Intent.createChooser(new Intent("android.intent.action.SEND_MULTIPLE").setFlags(1).setType("image/*").putParcelableArrayListExtra("android.intent.extra.STREAM", uris), getContext().getString(R.string.shareItemVia));
        ContextHelper.launchIntent(getContext(), intentCreateChooser);
    }
}
