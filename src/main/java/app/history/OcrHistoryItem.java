/*
 * One history entry: a name, a mask path, a database id, a date category, an optional folder id, a
 * timestamp and the images of its folder. Only the name can change, through setName, and it takes
 * part in equals and hashCode, so renaming an item held in a hash set or used as a map key leaves
 * it under its old hash. The mask-taking constructor puts an empty image list in place when bit
 * 0x40 is set, which the mapper uses for items made from a single image.
 */
package app.history;

import app.history2.DateCategory;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class OcrHistoryItem {
    private String name;
    private final String maskPath;
    private final long databaseId;
    /**
     * In the mapper this is DateUtils.getDateCategory of the same timestamp stored in date; equals
     * compares it with !=, so two items match only when they hold the same instance.
     */
    private final DateCategory lastEditTime;
    /**
     * Null for items made from a folder; items made from a single image carry that image's folder
     * id.
     */
    private final Long folderId;
    private final long date;
    /**
     * The list passed in is stored and returned as is by getFolderRecognizedImages, so changes
     * made through either reference show in equals and hashCode.
     */
    private final List<RecognizedImage> folderRecognizedImages;

    public OcrHistoryItem(String name, String maskPath, long databaseId, DateCategory lastEditTime,
                          Long folderId, long date,
                          List<RecognizedImage> folderRecognizedImages) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(maskPath, "maskPath");
        Intrinsics.checkNotNullParameter(lastEditTime, "lastEditTime");
        Intrinsics.checkNotNullParameter(folderRecognizedImages, "folderRecognizedImages");
        this.name = name;
        this.maskPath = maskPath;
        this.databaseId = databaseId;
        this.lastEditTime = lastEditTime;
        this.folderId = folderId;
        this.date = date;
        this.folderRecognizedImages = folderRecognizedImages;
    }

    /* Default-argument constructor: bit 0x40 of the mask substitutes an empty folderRecognizedImages list */
    public OcrHistoryItem(String name, String maskPath, long databaseId, DateCategory lastEditTime,
                          Long folderId, long date,
                          List<RecognizedImage> folderRecognizedImages, int mask,
                          DefaultConstructorMarker marker) {
        // Only bit 0x40 is tested and every other field is always passed through; with that bit
        // set the list argument may be null, as in imageToOcrHistoryItem.
        this(name, maskPath, databaseId, lastEditTime, folderId, date,
                (mask & 0x40) != 0 ? CollectionsKt.emptyList() : folderRecognizedImages);
    }

    public final long getDatabaseId() {
        return databaseId;
    }

    public final long getDate() {
        return date;
    }

    public final Long getFolderId() {
        return folderId;
    }

    public final List<RecognizedImage> getFolderRecognizedImages() {
        return folderRecognizedImages;
    }

    public final int getFolderRecognizedImagesCount() {
        return folderRecognizedImages.size();
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OcrHistoryItem)) return false;
        OcrHistoryItem other = (OcrHistoryItem) obj;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(maskPath, other.maskPath)) return false;
        if (databaseId != other.databaseId) return false;
        if (lastEditTime != other.lastEditTime) return false;
        if (!Intrinsics.areEqual(folderId, other.folderId)) return false;
        if (date != other.date) return false;
        return Intrinsics.areEqual(folderRecognizedImages, other.folderRecognizedImages);
    }

    public final DateCategory getLastEditTime() {
        return lastEditTime;
    }

    public final String getMaskPath() {
        return maskPath;
    }

    public final String getName() {
        return name;
    }

    public int hashCode() {
        // Multiplier-31 fold over all seven fields in declaration order; a null folderId
        // contributes 0 and Long.hashCode folds each long to an int.
        int result = ((((name.hashCode() * 31) + maskPath.hashCode()) * 31) + Long.hashCode(databaseId)) * 31
                + lastEditTime.hashCode();
        Long folderId = this.folderId;
        result = (((result * 31 + (folderId == null ? 0 : folderId.hashCode())) * 31) + Long.hashCode(date)) * 31
                + folderRecognizedImages.hashCode();
        return result;
    }

    /**
     * True for two or more images; an empty list or a single image gives false.
     */
    public final boolean hasMultipleRecognizedImages() {
        return folderRecognizedImages.size() > 1;
    }

    public final void setName(String str) {
        // Null is rejected with an exception before the name is replaced.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        name = str;
    }

    public String toString() {
        return "OcrHistoryItem(name=" + name + ", maskPath=" + maskPath + ", databaseId=" + databaseId
                + ", lastEditTime=" + lastEditTime + ", folderId=" + folderId + ", date=" + date
                + ", folderRecognizedImages=" + folderRecognizedImages + ")";
    }
}
