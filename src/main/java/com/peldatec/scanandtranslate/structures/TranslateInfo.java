/*
 * Parcelable record of one translation: source and target language ids, input and output text, a
 * database id, a name and a date. It can be filled from a Recognition, through setters, or rebuilt
 * from a Parcel. Language ids are turned into names and ISO codes only by passing an
 * AllLanguagesList to the matching getter. Parceling writes and reads the seven fields in one
 * fixed order.
 */
package com.peldatec.scanandtranslate.structures;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldatec.scanandtranslate.dataBase.Recognition;

public class TranslateInfo implements Parcelable {
    /**
     * Stays -1 until it is set by setDatabaseId, the Recognition constructor or unparceling.
     */
    private long databaseId = -1L;

    /**
     * Stays -1 until it is assigned; that -1 is then passed unchanged to the AllLanguagesList
     * lookups.
     */
    private int inputLanguageId = -1;

    private int outputLanguageId = -1;

    private String inputText;

    private String outputText;

    /**
     * Public, so callers may set name and date directly as well as through the setters.
     */
    public String name;
    public long date;


    public TranslateInfo() {}


    /**
     * Copies both language ids, both texts, the database id, the name and the date from the
     * recognition result.
     */
    public TranslateInfo(Recognition recognition) {
        this.inputLanguageId = recognition.getInputLanguageId();
        this.outputLanguageId = recognition.getOutputLanguageId();
        this.inputText = recognition.getInputText();
        this.outputText = recognition.getOutputText();
        this.setDatabaseId(recognition.getDatabaseId());
        this.setName(recognition.getName());
        this.setDate(recognition.getDate());
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    private TranslateInfo(Parcel in) {
        databaseId = in.readLong();
        inputLanguageId = in.readInt();
        outputLanguageId = in.readInt();
        inputText = in.readString();
        outputText = in.readString();
        name = in.readString();
        date = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is databaseId, both language ids, both texts, name, date; the Parcel constructor
        // depends on it.
        parcel.writeLong(this.databaseId);
        parcel.writeInt(this.inputLanguageId);
        parcel.writeInt(this.outputLanguageId);
        parcel.writeString(this.inputText);
        parcel.writeString(this.outputText);
        parcel.writeString(this.name);
        parcel.writeLong(this.date);
    }

    public long getDatabaseId() {
        return databaseId;
    }


    public long getDate() {
        return date;
    }

    /**
     * Looks up the input language's ISO 639-1 code in the supplied list by its id.
     */
    public String getInputLanguageICO_639(AllLanguagesList languages) {
        return languages.getLanguageISO_639_1(inputLanguageId);
    }


    public String getInputLanguageISO_639_2(AllLanguagesList languages) {
        return languages.getLanguageISO_639_2(inputLanguageId);
    }

    public int getInputLanguageId() {
        return inputLanguageId;
    }

    /**
     * The name comes from the supplied list, not from this object, so it follows whatever that
     * list returns for the id.
     */
    public String getInputLanguageName(AllLanguagesList languages) {
        return languages.getName(inputLanguageId);
    }

    public String getInputText() {
        return inputText;
    }


    public String getName() {
        return name;
    }

    public String getOutputLanguageICO_639(AllLanguagesList languages) {
        return languages.getLanguageISO_639_1(outputLanguageId);
    }

    public String getOutputLanguageISO_639_2(AllLanguagesList languages) {
        return languages.getLanguageISO_639_2(outputLanguageId);
    }

    public int getOutputLanguageId() {
        return outputLanguageId;
    }

    public String getOutputLanguageName(AllLanguagesList languages) {
        return languages.getName(outputLanguageId);
    }

    public String getOutputText() {
        return outputText;
    }


    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setInputLanguageId(int inputLanguageId) {
        this.inputLanguageId = inputLanguageId;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutputLanguageId(int outputLanguageId) {
        this.outputLanguageId = outputLanguageId;
    }

    public void setOutputText(String outputText) {
        this.outputText = outputText;
    }

    /**
     * Required by Parcelable so the framework can rebuild instances; newArray only allocates an
     * empty typed array.
     */
    public static final Creator<TranslateInfo> CREATOR = new Creator<TranslateInfo>() {
        @Override
        public TranslateInfo createFromParcel(Parcel in) {
            return new TranslateInfo(in);
        }

        @Override
        public TranslateInfo[] newArray(int size) {
            return new TranslateInfo[size];
        }
    };
}
