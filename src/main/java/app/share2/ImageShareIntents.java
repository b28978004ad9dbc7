/*
 * Builds chooser intents for sharing one or more image files but does not launch them. Each path
 * becomes a content URI through FileProvider, using the package name as the authority. A list with
 * exactly one path is handed to the single share builder. Otherwise a SEND_MULTIPLE intent carries
 * all the URIs. Both kinds set read permission for the receiving app and use the shareItemVia
 * string as the chooser title.
 */
package app.share2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.peldatec.scanandtranslate.R;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageShareIntents {

    private final Context context;

    public ImageShareIntents(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final Parcelable toContentUri(String path) {
        Context context = this.context;
        // getUriForFile throws IllegalArgumentException unless a FileProvider is declared with the
        // package name as its authority and the file lies under one of its configured paths.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName(), new File(path));
        Intrinsics.checkNotNullExpressionValue(contentUri, "getUriForFile(\n        c…\n        File(this)\n    )");
        return contentUri;
    }

    public final Intent createMultiShareIntent(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "imagePaths");
        // Only a list of size one takes the single-item path; an empty list still produces a
        // SEND_MULTIPLE intent with an empty stream list.
        if (list.size() == 1) {
            return createShareIntent(list.get(0));
        }
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
        // content URIs.
        intent.setFlags(1);
        intent.setType("image/*");
        // The list is given the input list's size as its initial capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String path : list) {
            arrayList.add(toContentUri(path));
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        Intent intentCreateChooser = Intent.createChooser(intent, this.context.getString(R.string.shareItemVia));
        Intrinsics.checkNotNullExpressionValue(intentCreateChooser, "{\n            Intent.cre…)\n            )\n        }");
        return intentCreateChooser;
    }

    public final Intent createShareIntent(String path) {
        Intrinsics.checkNotNullParameter(path, "imagePath");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(1);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", toContentUri(path));
        Intent intentCreateChooser = Intent.createChooser(intent, this.context.getString(R.string.shareItemVia));
        Intrinsics.checkNotNullExpressionValue(intentCreateChooser, "createChooser(\n        I…tring.shareItemVia)\n    )");
        return intentCreateChooser;
    }
}
