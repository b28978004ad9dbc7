/*
 * Holds one built-in language entry as eleven values and supplies the fixed catalog of these
 * entries through the nested Catalog singleton. Items come from either constructor, and the masked
 * one only forwards to the main one, possibly forcing isExperimentalLanguage to 0. equals and
 * hashCode cover the same eleven fields, so items work as value keys in hash-based collections.
 * toSourceString and toString render those fields in two different text formats. getAllItems
 * builds new items on each call, and no mutable state is shared between calls.
 */
package app.language;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a language item in the database.
 *
 * @property iso2Code Three-letter language code.
 * @property iso1Code Short language code.
 * @property googleFlag Google flag (1 or 0).
 * @property offlineFlag Language code used for offline processing, or null.
 * @property huaweiFlag Huawei language code, or null.
 * @property fullCode Full language code (e.g., "en_US").
 * @property nameKey Name of the string resource with the localized language name.
 * @property itemId Identifier of the language item.
 * @property iconName Name of the language's drawable icon.
 * @property isOfflineOcr Flag indicating if the language is available for offline OCR (1 for true, 0 for false).
 * @property isExperimentalLanguage Flag indicating if the language is experimental (1 for true, 0 for false).
 */
public final class LanguageItem {

    /**
     * Unique across the catalog, where values run from 0 to 118. The list is not ordered by them:
     * 117 and 118 sit beside related entries.
     */
    private final int itemId;
    /**
     * Catalog values are three-letter forms such as "Afr", and several entries share one value,
     * for example the three "Ara" entries and the four "Eng" entries. It must be non-null because
     * hashCode dereferences it.
     */
    private final String iso2Code;
    /**
     * Catalog values include suffixed forms such as "sr-Cyrl" and "zh-Hans". In each catalog
     * entry, fullCode begins with this value followed by an underscore. It must be non-null for
     * hashCode.
     */
    private final String iso1Code;
    /**
     * Held as an int that is 1 or 0 in every catalog entry, and equals compares it numerically.
     */
    private final int googleFlag;
    /**
     * The only non-final field. Because equals and hashCode read it, changing it while the item
     * sits in a hash-based collection would leave the item under a stale hash. Null is allowed and
     * hashes as 0.
     */
    private String offlineFlag;
    /**
     * Nullable like offlineFlag. In the catalog it is set only on entries whose offlineFlag is
     * also set, and it can differ from that value, as "zh-hk" next to "zh" shows.
     */
    private final String huaweiFlag;
    /**
     * Must be non-null. Catalog values are iso1Code, an underscore and a region, for example
     * "af_ZA". Values are not unique: two entries both use "ro_RO" and differ only in nameKey,
     * itemId and iconName.
     */
    private final String fullCode;
    /**
     * Must be non-null for hashCode. Catalog values mostly end in "Name", but "Chinese" and
     * "ChineseTraditional" do not.
     */
    private final String nameKey;
    /**
     * Must be non-null for hashCode. Several entries reuse one value, for example "ic_india" for
     * multiple languages and "ic_afrikaans" for three of them.
     */
    private final String iconName;
    /**
     * An int that is 1 or 0 in the catalog, compared numerically in equals and added directly in
     * hashCode.
     */
    private final int isOfflineOcr;
    /**
     * In the catalog, only entries built with the eleven-argument constructor carry 1, because
     * every masked call forces 0.
     */
    private final int isExperimentalLanguage;

    /**
     * Stores its arguments as given, with no checks. The parameter order differs from the field
     * declaration order (itemId is the eighth argument), so positional calls must follow this
     * signature.
     */
    public LanguageItem(String iso2Code, String iso1Code, int googleFlag, String offlineFlag, String huaweiFlag,
            String fullCode, String nameKey, int itemId, String iconName, int isOfflineOcr,
            int isExperimentalLanguage) {
        this.iso2Code = iso2Code;
        this.iso1Code = iso1Code;
        this.googleFlag = googleFlag;
        this.offlineFlag = offlineFlag;
        this.huaweiFlag = huaweiFlag;
        this.fullCode = fullCode;
        this.nameKey = nameKey;
        this.itemId = itemId;
        this.iconName = iconName;
        this.isOfflineOcr = isOfflineOcr;
        this.isExperimentalLanguage = isExperimentalLanguage;
    }

    /**
     * Constructor with defaults: bit 0x400 of defaultsMask makes isExperimentalLanguage 0.
     */
    public LanguageItem(String iso2Code, String iso1Code, int googleFlag, String offlineFlag, String huaweiFlag,
            String fullCode, String nameKey, int itemId, String iconName, int isOfflineOcr,
            int isExperimentalLanguage, int defaultsMask, DefaultConstructorMarker marker) {
        // The catalog passes 1024, which equals 0x400. Then 1024 & 0x400 = 1024 is nonzero and
        // isExperimentalLanguage becomes 0 whatever was passed. A mask of 0 keeps the passed
        // value. The marker is never read and may be null.
        this(iso2Code, iso1Code, googleFlag, offlineFlag, huaweiFlag, fullCode, nameKey, itemId, iconName,
                isOfflineOcr, (defaultsMask & 0x400) != 0 ? 0 : isExperimentalLanguage);
    }

    /**
     * Generates a string representation of the LanguageItem.
     */
    public final String toSourceString() {
        // Renders the fields in constructor parameter order, with strings through Quotes.quote and
        // ints bare. For the first catalog entry it yields ('Afr', 'af', 1, 'af', null, 'af_ZA',
        // 'AfrikaansName', 0, 'ic_afrikaans', 1, 0). A null prints unquoted, so it stays distinct
        // from the string "null", which prints as 'null'.
        return "(" + Quotes.quote(iso2Code) + ", " + Quotes.quote(iso1Code) + ", " + googleFlag + ", " +
                Quotes.quote(offlineFlag) + ", " + Quotes.quote(huaweiFlag) + ", " +
                Quotes.quote(fullCode) + ", " + Quotes.quote(nameKey) + ", " + itemId + ", " +
                Quotes.quote(iconName) + ", " + isOfflineOcr + ", " + isExperimentalLanguage + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field comparisons when an item is compared with itself.
        if (this == other) return true;
        // Rejects null and objects of other types. Because the class is final, only LanguageItem
        // instances reach the field checks, which keeps equals symmetric.
        if (!(other instanceof LanguageItem)) return false;

        LanguageItem otherItem = (LanguageItem) other;
        // Strings are compared with Intrinsics.areEqual, which accepts null on either side, so two
        // items with null offlineFlag still match; ints use ==. All eleven fields must match, so
        // the two "ro_RO" catalog entries are not equal.
        return Intrinsics.areEqual(iso2Code, otherItem.iso2Code) &&
                Intrinsics.areEqual(iso1Code, otherItem.iso1Code) &&
                googleFlag == otherItem.googleFlag &&
                Intrinsics.areEqual(offlineFlag, otherItem.offlineFlag) &&
                Intrinsics.areEqual(huaweiFlag, otherItem.huaweiFlag) &&
                Intrinsics.areEqual(fullCode, otherItem.fullCode) &&
                Intrinsics.areEqual(nameKey, otherItem.nameKey) &&
                itemId == otherItem.itemId &&
                Intrinsics.areEqual(iconName, otherItem.iconName) &&
                isOfflineOcr == otherItem.isOfflineOcr &&
                isExperimentalLanguage == otherItem.isExperimentalLanguage;
    }

    @Override
    public int hashCode() {
        // Starts the usual 31-multiplier fold from iso2Code. This field and the other strings
        // hashed without a null guard throw NullPointerException when null, so only offlineFlag
        // and huaweiFlag may be null on an item that gets hashed.
        int result = iso2Code.hashCode();
        // Each step multiplies the running value by 31 and adds the next field. With iso2Code
        // hashing to h and iso1Code to k, the value after this line is 31*h + k. Overflow wraps in
        // int arithmetic without harm, since only agreement with equals matters.
        result = 31 * result + iso1Code.hashCode();
        result = 31 * result + googleFlag;
        // Null contributes 0, which is consistent with equals treating two nulls as equal.
        result = 31 * result + (offlineFlag == null ? 0 : offlineFlag.hashCode());
        result = 31 * result + (huaweiFlag == null ? 0 : huaweiFlag.hashCode());
        result = 31 * result + fullCode.hashCode();
        result = 31 * result + nameKey.hashCode();
        result = 31 * result + itemId;
        result = 31 * result + iconName.hashCode();
        result = 31 * result + isOfflineOcr;
        result = 31 * result + isExperimentalLanguage;
        // The fold uses exactly the fields that equals compares, so equal items always produce the
        // same hash.
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (ico2, ico1, google, offline, huawei, string, id,
        // icon) and the prefix is "DatabaseItem". Strings print without quotes, so unlike
        // toSourceString, a null and the string "null" look the same here.
        return "DatabaseItem(ico2=" + iso2Code + ", ico1=" + iso1Code + ", google=" + googleFlag +
                ", offline=" + offlineFlag + ", huawei=" + huaweiFlag + ", fullCode=" + fullCode +
                ", string=" + nameKey + ", id=" + itemId + ", icon=" + iconName +
                ", isOfflineOcr=" + isOfflineOcr + ", isExperimentalLanguage=" + isExperimentalLanguage + ")";
    }

    /**
     * Catalog of the built-in languages.
     */
    public static final Catalog catalog = new Catalog();

    /**
     * Singleton catalog object to provide the list of built-in languages.
     */
    public static final class Catalog {

        /**
         * Private, so the public static catalog field holds the only instance.
         */
        private Catalog() {}

        /**
         * Returns a list of all built-in LanguageItems.
         */
        public final List<LanguageItem> getAllItems() {
            // Builds new items and a new list on every call. Repeated calls give lists that are
            // equal by equals but never the same object, so callers that need one shared list
            // should keep the result. The order follows this source text, not itemId. Most entries
            // use the masked constructor with 1024, and the few eleven-argument calls are exactly
            // the entries that keep isExperimentalLanguage at 1.
            return CollectionsKt.listOf(new LanguageItem[]{
                    new LanguageItem("Afr", "af", 1, "af", null, "af_ZA", "AfrikaansName", 0, "ic_afrikaans", 1, 0, 1024, null),
                    new LanguageItem("Amh", "am", 1, null, null, "am_ET", "AmharicName", 1, "ic_amharic", 0, 1),
                    new LanguageItem("Ara", "ar", 1, "ar", "ar", "ar_EG", "EgyptName", 2, "ic_flag_of_egypt", 0, 0, 1024, null),
                    new LanguageItem("Ara", "ar", 1, "ar", "ar", "ar_SA", "SaudiName", 3, "ic_saudiarabia", 0, 0, 1024, null),
                    new LanguageItem("Ara", "ar", 1, "ar", "ar", "ar_AE", "Arabic_UnionName", 4, "ic_flag_of_the_united_arab_emirates", 0, 0, 1024, null),
                    new LanguageItem("Aze", "az", 1, null, null, "az_AZ", "AzerbaijanName", 5, "ic_azerbaijan", 1, 0, 1024, null),
                    new LanguageItem("Bel", "be", 1, "be", null, "be_BY", "BelarusianName", 6, "ic_belarussian", 0, 0, 1024, null),
                    new LanguageItem("Ben", "bn", 1, "bn", null, "bn_BD", "BengaliName", 7, "ic_flag_of_bangladesh", 0, 0, 1024, null),
                    new LanguageItem("Bos", "bs", 1, null, null, "bs_BA", "BosnianName", 8, "ic_bosnian", 1, 0, 1024, null),
                    new LanguageItem("Bul", "bg", 1, "bg", null, "bg_BG", "BulgariaName", 9, "ic_bulgaria", 0, 0, 1024, null),
                    new LanguageItem("Cat", "ca", 1, "ca", null, "ca_ES", "CataloniaName", 10, "ic_catalonia", 1, 0, 1024, null),
                    new LanguageItem("Ceb", "ceb", 1, null, null, "ceb_PH", "FilipinoName", 11, "ic_philippines", 1, 0, 1024, null),
                    new LanguageItem("Cos", "co", 0, null, null, "co_FR", "CorsicanName", 12, "ic_corsica", 1, 0, 1024, null),
                    new LanguageItem("Ces", "cs", 1, "cs", null, "cs_CZ", "CzechName", 13, "ic_czech", 1, 0, 1024, null),
                    new LanguageItem("Cym", "cy", 1, "cy", null, "cy_GB", "WalesName", 14, "ic_wales", 1, 0, 1024, null),
                    new LanguageItem("Dan", "da", 1, "da", "da", "da_DK", "DanishName", 15, "ic_denmark", 1, 0, 1024, null),
                    new LanguageItem("Deu", "de", 1, "de", "de", "de_DE", "GermanyName", 16, "ic_germany", 1, 0, 1024, null),
                    new LanguageItem("Baq", "eu", 1, null, null, "eu_ES", "BasqueName", 17, "ic_basque", 1, 0, 1024, null),
                    new LanguageItem("Eng", "en", 1, "en", "en", "en_AU", "AustraliaName", 18, "ic_australia", 1, 0, 1024, null),
                    new LanguageItem("Eng", "en", 1, "en", "en", "en_GB", "EnglishName", 19, "ic_english", 1, 0, 1024, null),
                    new LanguageItem("Eng", "en", 1, "en", "en", "en_US", "USAName", 20, "ic_unitedstatesofamerica", 1, 0, 1024, null),
                    new LanguageItem("Eng", "en", 1, "en", "en", "en_CA", "CanadaName", 117, "ic_canada", 1, 0, 1024, null),
                    new LanguageItem("Epo", "eo", 1, "eo", null, "eo_WORLD", "EsperantoName", 21, "ic_esperanto", 1, 0, 1024, null),
                    new LanguageItem("Est", "et", 1, "et", null, "et_EE", "EstonianName", 22, "ic_estonia", 1, 0, 1024, null),
                    new LanguageItem("Gre", "el", 1, "el", null, "el_GR", "GreeceName", 23, "ic_greece", 0, 0, 1024, null),
                    new LanguageItem("Spa", "es", 1, "es", "es", "es_ES", "SpainName", 24, "ic_spain", 1, 0, 1024, null),
                    new LanguageItem("Spa", "es", 1, "es", "es", "es_MX", "MexicanName", 25, "ic_mexico", 1, 0, 1024, null),
                    new LanguageItem("Spa", "es", 1, "es", "es", "es_US", "SpanishUSName", 26, "ic_unitedstatesofamerica", 1, 0, 1024, null),
                    new LanguageItem("Fin", "fi", 1, "fi", "fi", "fi_FI", "FinlandName", 27, "ic_finland", 1, 0, 1024, null),
                    new LanguageItem("Fra", "fr", 1, "fr", "fr", "fr_CA", "France_CAName", 28, "ic_canada", 1, 0, 1024, null),
                    new LanguageItem("Fra", "fr", 1, "fr", "fr", "fr_FR", "FranceName", 29, "ic_france", 1, 0, 1024, null),
                    new LanguageItem("Fry", "fy", 0, null, null, "fy_NL", "FrisianName", 30, "ic_frisian", 1, 0, 1024, null),
                    new LanguageItem("Per", "fa", 1, "fa", null, "fa_IR", "PersianName", 31, "ic_iran", 0, 0, 1024, null),
                    new LanguageItem("Glg", "gl", 1, "gl", null, "gl_ES", "GalicianName", 32, "ic_galicia", 1, 0, 1024, null),
                    new LanguageItem("Guj", "gu", 1, "gu", null, "gu_IN", "GujaratiName", 33, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Gle", "ga", 1, "ga", null, "ga_IE", "IrishName", 34, "ic_ireland", 1, 0, 1024, null),
                    new LanguageItem("Gla", "gd", 1, null, null, "gd_GB", "GaelicName", 35, "ic_scotland", 1, 0, 1024, null),
                    new LanguageItem("Arm", "hy", 1, null, null, "hy_AM", "ArmeniaName", 36, "ic_armenian", 0, 0, 1024, null),
                    new LanguageItem("Hat", "ht", 1, "ht", null, "ht_HT", "Haitian_CreoleName", 37, "ic_haiti", 1, 0, 1024, null),
                    new LanguageItem("Hrv", "hr", 1, "hr", null, "hr_HR", "CroatianName", 38, "ic_croatia", 1, 0, 1024, null),
                    new LanguageItem("Hau", "ha", 0, null, null, "ha_NE", "HausaName", 39, "ic_flag_of_the_hausa_people", 1, 0, 1024, null),
                    new LanguageItem("Haw", "haw", 0, null, null, "haw_US", "HawaiianName", 40, "ic_hawaii", 1, 0, 1024, null),
                    new LanguageItem("Heb", "he", 1, "he", null, "he_IL", "HebrewName", 41, "ic_israel", 0, 0, 1024, null),
                    new LanguageItem("Hin", "hi", 1, "hi", null, "hi_IN", "HindiName", 42, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Hmn", "hmn", 0, null, null, "hmn_CN", "China_hmnName", 43, "ic_china", 1, 0, 1024, null),
                    new LanguageItem("Hun", "hu", 1, "hu", null, "hu_HU", "HungarianName", 44, "ic_hungary", 1, 0, 1024, null),
                    new LanguageItem("Isl", "is", 1, "is", null, "is_IS", "IcelandicName", 45, "ic_iceland", 1, 0, 1024, null),
                    new LanguageItem("Ibo", "ig", 0, null, null, "ig_NG", "IgboName", 46, "ic_nigeria", 1, 0, 1024, null),
                    new LanguageItem("Ind", "id", 1, "id", null, "id_ID", "IndonesiaName", 47, "ic_indonesia", 1, 0, 1024, null),
                    new LanguageItem("Ita", "it", 1, "it", "it", "it_IT", "ItalianName", 48, "ic_italy", 1, 0, 1024, null),
                    new LanguageItem("Jpn", "ja", 1, "ja", "ja", "ja_JP", "JapanName", 49, "ic_japan", 0, 0, 1024, null),
                    new LanguageItem("Jav", "jv", 0, null, null, "jv_ID", "JavaneseName", 50, "ic_indonesia", 1, 0, 1024, null),
                    new LanguageItem("Geo", "ka", 1, "ka", null, "ka_GE", "GeorgianName", 51, "ic_georgia", 0, 1),
                    new LanguageItem("Kan", "kn", 1, "kn", null, "kn_IN", "KannadaName", 52, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Kaz", "kk", 1, null, null, "kk_KZ", "KazakhName", 53, "ic_kazakhstan", 0, 0, 1024, null),
                    new LanguageItem("Khm", "km", 1, null, null, "km_KH", "KhmerName", 54, "ic_cambodia", 0, 0, 1024, null),
                    new LanguageItem("Kor", "ko", 1, "ko", "ko", "ko_KR", "KoreanName", 55, "ic_korea", 0, 0, 1024, null),
                    new LanguageItem("Kur", "ku", 0, null, null, "ku_IR", "KurdishName", 56, "ic_kurdistan", 1, 0, 1024, null),
                    new LanguageItem("Kir", "ky", 1, null, null, "ky_KG", "KyrgyzName", 57, "ic_kyrgistan", 0, 0, 1024, null),
                    new LanguageItem("Lao", "lo", 1, null, null, "lo_LA", "LaosName", 58, "ic_laos", 0, 0, 1024, null),
                    new LanguageItem("Lat", "la", 1, null, null, "la_VAT", "LatinName", 59, "ic_vatican", 1, 0, 1024, null),
                    new LanguageItem("Lav", "lv", 1, "lv", null, "lv_LV", "LatvianName", 60, "ic_latvia", 1, 0, 1024, null),
                    new LanguageItem("Lit", "lt", 1, "lt", null, "lt_LT", "LithuanianName", 61, "ic_lithuania", 1, 0, 1024, null),
                    new LanguageItem("Ltz", "lb", 1, null, null, "lb_LU", "LuxembourgishName", 62, "ic_luxembourg", 1, 0, 1024, null),
                    new LanguageItem("Mac", "mk", 1, "mk", null, "mk_MK", "MacedonianName", 63, "ic_mk", 0, 0, 1024, null),
                    new LanguageItem("Mlg", "mg", 1, null, null, "mg_MG", "MalagasyName", 64, "ic_madagascar", 1, 0, 1024, null),
                    new LanguageItem("May", "ms", 1, "ms", "ms", "ms_MY", "MalayName", 65, "ic_malaysia", 1, 0, 1024, null),
                    new LanguageItem("Mal", "ml", 1, null, null, "ml_IN", "MalayalamName", 66, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Mlt", "mt", 1, "mt", null, "mt_MT", "MaltaName", 67, "ic_malta", 1, 0, 1024, null),
                    new LanguageItem("Mao", "mi", 1, null, null, "mi_NZ", "MaoriName", 68, "ic_maori", 1, 0, 1024, null),
                    new LanguageItem("Mar", "mr", 1, "mr", null, "mr_IN", "MarathiName", 69, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Mon", "mn", 1, null, null, "mn_MN", "MongoliaName", 70, "ic_mongolia", 0, 0, 1024, null),
                    new LanguageItem("Mya", "my", 1, null, null, "my_MM", "MyanmarName", 71, "ic_myanmar", 0, 1),
                    new LanguageItem("Nya", "ny", 0, null, null, "ny_MW", "ChichewaName", 72, "ic_malawi", 1, 0, 1024, null),
                    new LanguageItem("Dut", "nl", 1, "nl", null, "nl_NL", "DutchName", 73, "ic_netherlands", 1, 0, 1024, null),
                    new LanguageItem("Nep", "ne", 1, null, null, "ne_NP", "NepaliName", 74, "ic_nepal", 0, 0, 1024, null),
                    new LanguageItem("Nor", "no", 1, "no", "no", "no_NO", "NorwayName", 75, "ic_norway", 1, 0, 1024, null),
                    new LanguageItem("Ori", "or", 1, null, null, "or_OR", "OdiaName", 76, "ic_india", 0, 1),
                    new LanguageItem("Pus", "ps", 1, null, null, "ps_AF", "PashtoName", 77, "ic_afghanistan", 0, 0, 1024, null),
                    new LanguageItem("Pol", "pl", 1, "pl", "pl", "pl_PL", "PolishName", 78, "ic_poland", 1, 0, 1024, null),
                    new LanguageItem("Por", "pt", 1, "pt", "pt", "pt_PT", "PortugueseName", 79, "ic_portugal", 1, 0, 1024, null),
                    new LanguageItem("Por", "pt", 1, "pt", "pt", "pt_BR", "BrazilName", 80, "ic_brazil", 1, 0, 1024, null),
                    new LanguageItem("Pan", "pa", 1, null, null, "pa_PK", "PunjabiName", 81, "ic_pakistan", 0, 0, 1024, null),
                    new LanguageItem("Kin", "rw", 0, null, null, "rw_RW", "KinyarwandaName", 82, "ic_kinyarwanda", 0, 0, 1024, null),
                    new LanguageItem("Rum", "ro", 1, "ro", null, "ro_RO", "RomanianName", 83, "ic_romania", 1, 0, 1024, null),
                    new LanguageItem("Rum", "ro", 1, "ro", null, "ro_RO", "MoldovaName", 118, "ic_md", 1, 0, 1024, null),
                    new LanguageItem("Rus", "ru", 1, "ru", "ru", "ru_RU", "RussianName", 84, "ic_russia", 0, 0, 1024, null),
                    new LanguageItem("Alb", "sq", 1, "sq", null, "sq_AL", "AlbanianName", 85, "ic_albanian", 1, 0, 1024, null),
                    new LanguageItem("Smo", "sm", 0, null, null, "sm_WS", "SamoanName", 86, "ic_samoa", 1, 0, 1024, null),
                    new LanguageItem("Srp", "sr-Cyrl", 1, null, null, "sr-Cyrl_RS", "SerbianName", 87, "ic_serbia", 0, 0, 1024, null),
                    new LanguageItem("Sot", "st", 0, null, null, "st_LS", "SesothoName", 88, "ic_lesotho", 1, 0, 1024, null),
                    new LanguageItem("Sna", "sn", 0, null, null, "sn_ZW", "ShonaName", 89, "ic_zimbabwe", 1, 0, 1024, null),
                    new LanguageItem("Snd", "sd", 0, null, null, "sd_PK", "SindhiName", 90, "ic_sindh", 0, 0, 1024, null),
                    new LanguageItem("Sin", "si", 1, null, null, "si_LK", "SinhalaName", 91, "ic_sri_lanka", 0, 1),
                    new LanguageItem("Slo", "sk", 1, "sk", null, "sk_SK", "SlovakName", 92, "ic_slovakia", 1, 0, 1024, null),
                    new LanguageItem("Slv", "sl", 1, "sl", null, "sl_SI", "SlovenianName", 93, "ic_slovenia", 1, 0, 1024, null),
                    new LanguageItem("Som", "so", 0, null, null, "so_SO", "SomaliaName", 94, "ic_somalia", 1, 0, 1024, null),
                    new LanguageItem("Sun", "su", 1, null, null, "su_ID", "SundaneseName", 95, "ic_indonesia", 1, 0, 1024, null),
                    new LanguageItem("Swa", "sw", 1, "sw", null, "sw_TZ", "SwahiliName", 96, "ic_flag_of_tanzania", 1, 0, 1024, null),
                    new LanguageItem("Swe", "sv", 1, "sv", "sv", "sv_SE", "SwedenName", 97, "ic_sweden", 1, 0, 1024, null),
                    new LanguageItem("Tgl", "tl", 1, "tl", null, "tl_PH", "TagalogName", 98, "ic_philippines", 0, 0, 1024, null),
                    new LanguageItem("Tgk", "tg", 1, null, null, "tg_TJ", "TajikName", 99, "ic_tajikistan", 0, 0, 1024, null),
                    new LanguageItem("Tam", "ta", 1, "ta", null, "ta_IN", "TamilName", 100, "ic_sri_lanka", 0, 0, 1024, null),
                    new LanguageItem("Tat", "tt", 0, null, null, "tt_TT", "TatarName", 101, "ic_tatarstan", 0, 0, 1024, null),
                    new LanguageItem("Tel", "te", 1, "te", null, "te_IN", "TeluguName", 102, "ic_india", 0, 0, 1024, null),
                    new LanguageItem("Tha", "th", 1, "th", "th", "th_TH", "ThaiName", 103, "ic_thailand", 0, 0, 1024, null),
                    new LanguageItem("Tur", "tr", 1, "tr", "tr", "tr_TR", "TurkishName", 104, "ic_turkey", 1, 0, 1024, null),
                    new LanguageItem("Tuk", "tk", 0, null, null, "tk_TK", "TurkmenName", 105, "ic_turkmenistan", 0, 0, 1024, null),
                    new LanguageItem("Ukr", "uk", 1, "uk", null, "uk_UA", "UkraineName", 106, "ic_ukraine", 0, 0, 1024, null),
                    new LanguageItem("Urd", "ur", 1, "ur", null, "ur_PK", "UrduName", 107, "ic_pakistan", 0, 0, 1024, null),
                    new LanguageItem("Uig", "ug", 0, null, null, "ug_UG", "UyghurName", 108, "ic_kokbayraq_flag", 0, 0, 1024, null),
                    new LanguageItem("Uzb", "uz", 1, null, null, "uz_UZ", "UzbekName", 109, "ic_uzbekistan", 1, 0, 1024, null),
                    new LanguageItem("Vie", "vi", 1, "vi", "vi", "vi_VN", "VietnameseName", 110, "ic_vietnam", 1, 0, 1024, null),
                    new LanguageItem("Xho", "xh", 1, null, null, "xh_ZA", "XhosaName", 111, "ic_afrikaans", 1, 0, 1024, null),
                    new LanguageItem("Yid", "yi", 1, null, null, "yi_IL", "YiddishName", 112, "ic_israel", 0, 0, 1024, null),
                    new LanguageItem("Yor", "yo", 0, null, null, "yo_NG", "YorubaName", 113, "ic_nigeria", 1, 0, 1024, null),
                    new LanguageItem("Chi", "zh-Hans", 1, "zh", "zh", "zh-Hans_CN", "Chinese", 114, "ic_china", 0, 0, 1024, null),
                    new LanguageItem("Chi", "zh-Hant", 1, "zh", "zh-hk", "zh-Hant_TW", "ChineseTraditional", 115, "ic_chinatraditional", 0, 0, 1024, null),
                    new LanguageItem("Zul", "zu", 0, null, null, "zu_ZA", "ZuluName", 116, "ic_afrikaans", 1, 0, 1024, null)
            });
        }
    }
}
