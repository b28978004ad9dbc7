/*
 * Converts between history items and the database rows for folders and images. A folder row with
 * its image rows becomes an item whose mask path comes from the first image and which has one
 * RecognizedImage per row, in row order. A single image row becomes an item with an empty image
 * list. Going back, an item becomes a folder or image row stamped with the time of the call rather
 * than the item's own date.
 */
package app.history;

import com.peldatec.scanandtranslate.data.ml.database.model.FolderDB;
import com.peldatec.scanandtranslate.data.ml.database.model.ImageDB;

import datetime.DateUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OcrHistoryMapperKt {

    /**
     * Writes only the id and name; the timestamp comes from Calendar at call time, not from
     * getDate().
     */
    public static final FolderDB toFolderDb(OcrHistoryItem ocrHistoryItem) {
        Intrinsics.checkNotNullParameter(ocrHistoryItem, "<this>");
        return new FolderDB(ocrHistoryItem.getDatabaseId(), ocrHistoryItem.getName(),
                Calendar.getInstance().getTimeInMillis());
    }



    public static final RecognizedImage toRecognizedImage(final ImageDB imageDB) {
        Intrinsics.checkNotNullParameter(imageDB, "<this>");
        // Keeps the row's folder id, which may be null, and its last edit time unchanged.
        return new RecognizedImage(imageDB.getDbId(), imageDB.getFolderId(), imageDB.getFilePath(),
                imageDB.getFileName(), imageDB.getLastEditTime());
    }



    public static final ImageDB toImageDb(OcrHistoryItem ocrHistoryItem) {
        Intrinsics.checkNotNullParameter(ocrHistoryItem, "<this>");
        // The item's mask path is stored as the file path and its name as the file name.
        return new ImageDB(ocrHistoryItem.getDatabaseId(), ocrHistoryItem.getFolderId(),
                ocrHistoryItem.getMaskPath(), ocrHistoryItem.getName(),
                Calendar.getInstance().getTimeInMillis());
    }

    public static final OcrHistoryItem toOcrHistoryItem(final FolderDB folderDb,
                                                        final List<ImageDB> images) {
        Intrinsics.checkNotNullParameter(folderDb, "<this>");
        Intrinsics.checkNotNullParameter(images, "folderImages");
        final var name = folderDb.getFolderName();
        // The first image's path becomes the mask path; a folder with no images has an empty one.
        final var maskPath = images.isEmpty() ? "" : ((ImageDB) CollectionsKt.first(images)).getFilePath();
        final var dbId = folderDb.getDbId();
        // The date category and the stored timestamp both come from the folder's date-time.
        final var category = DateUtils.getDateCategory(folderDb.getDateTime());
        final var lastEditTime = folderDb.getDateTime();
        // Capacity equals images.size(), since a List is a Collection and the default of 10
        // applies only to other iterables.
        final var folderImages = new ArrayList<RecognizedImage>(
                CollectionsKt.collectionSizeOrDefault(images, 10));

        for (final ImageDB img : images) {
            folderImages.add(OcrHistoryMapperKt.toRecognizedImage(img));
        }

        // Folder-level items get a null folder id.
        return new OcrHistoryItem(name, maskPath, dbId, category, null, lastEditTime, folderImages);
    }

    public static final OcrHistoryItem imageToOcrHistoryItem(final ImageDB imageDb) {
        Intrinsics.checkNotNullParameter(imageDb, "<this>");
        // Mask 64 sets bit 0x40, so the null list argument is replaced by an empty list.
        return new OcrHistoryItem(imageDb.getFileName(), imageDb.getFilePath(), imageDb.getDbId(),
                DateUtils.getDateCategory(imageDb.getLastEditTime()), imageDb.getFolderId(),
                imageDb.getLastEditTime(), null, 64, null);
    }
}
