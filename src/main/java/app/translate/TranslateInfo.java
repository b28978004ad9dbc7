/*
 * Holds one saved translation: a database id, input and output language ids and texts, a name, and
 * a date stored as a long. It is a value holder whose equals, hashCode and toString all use the
 * same seven fields, so two instances with equal field values compare equal and hash alike.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateInfo {
    private final long dbId;
    private int inputLanguageId;
    private int outputLanguageId;
    private String inputText;
    private String outputText;
    private String name;
    private long date;

    /**
     * Only name is null-checked and throws on null. Either text may be null, which equals and
     * hashCode both handle.
     */
    public TranslateInfo(long dbId, int inputLanguageId, int outputLanguageId, String inputText, String outputText,
            String name, long date) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.dbId = dbId;
        this.inputLanguageId = inputLanguageId;
        this.outputLanguageId = outputLanguageId;
        this.inputText = inputText;
        this.outputText = outputText;
        this.name = name;
        this.date = date;
    }

    public final long getDate() {
        return date;
    }

    public final long getDbId() {
        return dbId;
    }

    public final int getInputLanguageId() {
        return inputLanguageId;
    }

    public final String getInputText() {
        return inputText;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateInfo)) {
            return false;
        }
        TranslateInfo translateInfo = (TranslateInfo) obj;
        if (dbId != translateInfo.dbId) {
            return false;
        }
        if (inputLanguageId != translateInfo.inputLanguageId) {
            return false;
        }
        if (outputLanguageId != translateInfo.outputLanguageId) {
            return false;
        }
        if (!Intrinsics.areEqual(inputText, translateInfo.inputText)) {
            return false;
        }
        if (!Intrinsics.areEqual(outputText, translateInfo.outputText)) {
            return false;
        }
        // Texts and name are compared with null-aware equality, so two null texts count as equal.
        // A matching dbId alone does not make two instances equal.
        return Intrinsics.areEqual(name, translateInfo.name) && date == translateInfo.date;
    }

    public final int getOutputLanguageId() {
        return outputLanguageId;
    }

    public final String getOutputText() {
        return outputText;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same fields
        // equals compares. Int overflow simply wraps around.
        int hashCode = ((((Long.hashCode(dbId) * 31) + inputLanguageId) * 31) + outputLanguageId) * 31;
        int outputHash = 0;
        String input = inputText;
        // A null text adds 0, so when both texts are null only the ids, name and date shape the
        // hash.
        int withInput = (hashCode + (input == null ? 0 : input.hashCode())) * 31;
        String output = outputText;
        if (output != null) {
            outputHash = output.hashCode();
        }
        return ((((withInput + outputHash) * 31) + name.hashCode()) * 31) + Long.hashCode(date);
    }

    @Override
    public String toString() {
        // Labels the output "TranslateInfoDB" and prints null texts as "null".
        return "TranslateInfoDB(dbId=" + dbId + ", inputLanguageId=" + inputLanguageId + ", outputLanguageId=" +
                outputLanguageId + ", inputText=" + inputText + ", outputText=" + outputText + ", name=" + name +
                ", date=" + date + ')';
    }
}
