/*
 * Immutable value holding one stored language row: two integer ids, seven strings and three flags,
 * set once through the twelve-argument constructor and read through getters. LanguageDaoImpl reads
 * these getters to bind an insert. When loading rows, it calls the constructor with column values
 * in the same order. equals and hashCode both cover all twelve fields, so two instances built from
 * identical rows are equal and hash alike.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageInfoEntity {
    /**
     * Row key in the table; the insert SQL in LanguageDaoImpl writes a value of 0 as NULL.
     */
    private final int dbId;
    private final String iso6392Code;
    private final String iso6391Code;
    private final boolean googleOcr;
    private final String offlineFirebaseCode;
    private final String huaweiCode;
    private final String fullCode;
    /**
     * Held as text here, unlike the int nameRes and iconRes of LanguageModel.
     */
    private final String nameRes;
    /**
     * Stored in the column named id, separate from dbId.
     */
    private final int languageId;
    private final String iconRes;
    private final boolean offlineOcr;
    private final boolean experimentalLanguage;

    /**
     * Parameter order matches the insert's column order in LanguageDaoImpl, and getAll relies on
     * this when it calls the constructor.
     */
    public LanguageInfoEntity(final int dbId,
                              final String iso6392Code,
                              final String iso6391Code,
                              final boolean isGoogleOcr,
                              final String offlineFirebaseCode,
                              final String huaweiCode,
                              final String fullCode,
                              final String nameRes,
                              final int languageId,
                              final String iconRes,
                              final boolean isOfflineOcr,
                              final boolean isExperimentalLanguage) {
        this.dbId = dbId;
        this.iso6392Code = iso6392Code;
        this.iso6391Code = iso6391Code;
        this.googleOcr = isGoogleOcr;
        this.offlineFirebaseCode = offlineFirebaseCode;
        this.huaweiCode = huaweiCode;
        this.fullCode = fullCode;
        this.nameRes = nameRes;
        this.languageId = languageId;
        this.iconRes = iconRes;
        this.offlineOcr = isOfflineOcr;
        this.experimentalLanguage = isExperimentalLanguage;
    }
    public final int getDbId() {
        return dbId;
    }
    public final String getFullCode() {
        return fullCode;
    }
    public final String getHuaweiCode() {
        return huaweiCode;
    }
    public final String getIconRes() {
        return iconRes;
    }
    public final int getLanguageId() {
        return languageId;
    }
    public final String getIso6391Code() {
        return iso6391Code;
    }
    public final String getIso6392Code() {
        return iso6392Code;
    }
    public final String getNameRes() {
        return nameRes;
    }
    public final String getOfflineFirebaseCode() {
        return offlineFirebaseCode;
    }
    public final boolean isExperimentalLanguage() {
        return experimentalLanguage;
    }
    public final boolean isGoogleOcr() {
        return googleOcr;
    }
    public final boolean isOfflineOcr() {
        return offlineOcr;
    }
    @Override
    public String toString() {
        // Labels use the column names, such as iso_639_2 and id, rather than the field names.
        return "LanguageInfoDB(dbId=" + dbId + ", iso_639_2=" + iso6392Code +
                ", iso_639_1=" + iso6391Code + ", isGoogleOcr=" + googleOcr +
                ", offlineFirebaseCode=" + offlineFirebaseCode + ", huaweiCode=" + huaweiCode +
                ", fullCode=" + fullCode + ", nameRes=" + nameRes +
                ", id=" + languageId + ", iconRes=" + iconRes +
                ", isOfflineOcr=" + offlineOcr + ", isExperimentalLanguage=" + experimentalLanguage + ")";
    }
    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from dbId; each flag
        // adds 1 or 0. Example: with dbId 2, the next step gives 62 plus the hash of iso6392Code.
        int result = dbId;
        result = 31 * result + iso6392Code.hashCode();
        result = 31 * result + iso6391Code.hashCode();
        result = 31 * result + (googleOcr ? 1 : 0);
        // A null offlineFirebaseCode or huaweiCode contributes 0.
        result = 31 * result + (offlineFirebaseCode == null ? 0 : offlineFirebaseCode.hashCode());
        result = 31 * result + (huaweiCode != null ? huaweiCode.hashCode() : 0);
        result = 31 * result + fullCode.hashCode();
        result = 31 * result + nameRes.hashCode();
        result = 31 * result + languageId;
        result = 31 * result + iconRes.hashCode();
        result = 31 * result + (offlineOcr ? 1 : 0);
        result = 31 * result + (experimentalLanguage ? 1 : 0);
        return result;
    }
    @Override
    public boolean equals(Object other) {
        // Compares every field in declaration order and stops at the first difference;
        // Intrinsics.areEqual counts two nulls as equal.
        if (this == other) return true;
        // instanceof also rejects null.
        if (!(other instanceof LanguageInfoEntity)) return false;
        LanguageInfoEntity info = (LanguageInfoEntity) other;
        if (dbId != info.dbId) return false;
        if (!Intrinsics.areEqual(iso6392Code, info.iso6392Code)) return false;
        if (!Intrinsics.areEqual(iso6391Code, info.iso6391Code)) return false;
        if (googleOcr != info.googleOcr) return false;
        if (!Intrinsics.areEqual(offlineFirebaseCode, info.offlineFirebaseCode)) return false;
        if (!Intrinsics.areEqual(huaweiCode, info.huaweiCode)) return false;
        if (!Intrinsics.areEqual(fullCode, info.fullCode)) return false;
        if (!Intrinsics.areEqual(nameRes, info.nameRes)) return false;
        if (languageId != info.languageId) return false;
        if (!Intrinsics.areEqual(iconRes, info.iconRes)) return false;
        if (offlineOcr != info.offlineOcr) return false;
        return experimentalLanguage == info.experimentalLanguage;
    }
}
