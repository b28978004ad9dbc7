/*
 * Value object for one stored image: database id, optional folder id, file path, file name and
 * last edit time. The mapper builds it from an image row, and it is compared, hashed and printed
 * over all five fields.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class RecognizedImage {
    private final long dbId;
    /**
     * Unlike the other fields this one is not final; it may be null and then counts as 0 in
     * hashCode.
     */
    private Long folderId;
    private final String filePath;
    private final String fileName;
    private final long lastEditTime;

    public RecognizedImage(long dbId, Long folderId, String filePath, String fileName, long lastEditTime) {
        // Both file path and file name must be non-null; checkNotNullParameter throws otherwise.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.dbId = dbId;
        this.folderId = folderId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.lastEditTime = lastEditTime;
    }

    public final long getDbId() {
        return dbId;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final long getLastEditTime() {
        return lastEditTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecognizedImage)) return false;
        RecognizedImage other = (RecognizedImage) obj;
        if (dbId != other.dbId) return false;
        if (!Intrinsics.areEqual(folderId, other.folderId)) return false;
        if (!Intrinsics.areEqual(filePath, other.filePath)) return false;
        if (!Intrinsics.areEqual(fileName, other.fileName)) return false;
        return lastEditTime == other.lastEditTime;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31; Long.hashCode(1) is 1, so
        // dbId 1 starts the sum at 31 before the folder term is added.
        int result = Long.hashCode(dbId) * 31;
        Long folderId = this.folderId;
        result = ((result + (folderId == null ? 0 : folderId.hashCode())) * 31 + filePath.hashCode()) * 31
                + fileName.hashCode();
        return result * 31 + Long.hashCode(lastEditTime);
    }

    @Override
    public String toString() {
        return "RecognizedImage(dbId=" + dbId + ", folderId=" + folderId + ", filePath=" + filePath
                + ", fileName=" + fileName + ", lastEditTime=" + lastEditTime + ")";
    }
}
