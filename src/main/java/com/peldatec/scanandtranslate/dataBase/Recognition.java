/*
 * Realm model for one saved translation: the text before and after translation, their language
 * ids, a display name and a creation time, keyed by databaseId. Each public getter and setter goes
 * through the matching realmGet$/realmSet$ method, which a Realm proxy subclass can override so
 * that reads and writes reach the stored object instead of these fields. The TranslateInfo
 * constructor copies a TranslateInfo into an unmanaged object, which DBUtils then inserts or
 * upserts.
 */
package com.peldatec.scanandtranslate.dataBase;

import com.peldatec.scanandtranslate.structures.TranslateInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_peldatec_scanandtranslate_dataBase_RecognitionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Recognition extends RealmObject
        implements com_peldatec_scanandtranslate_dataBase_RecognitionRealmProxyInterface {

    /**
     * Primary key; it is -1 until DBUtils assigns one.
     */
    @PrimaryKey
    private long databaseId;
    /**
     * Epoch milliseconds taken when the object was built from a TranslateInfo.
     */
    private long date;
    private int inputLanguageId;
    private String inputText;
    private int outputLanguageId;
    private String outputText;
    private String name;

    public Recognition() {
        // Only a Realm proxy instance gets its object context attached here; a plain new
        // Recognition() skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDatabaseId(-1);
    }

    public Recognition(TranslateInfo translateInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDatabaseId(-1);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        // Reads the name field directly for the null check. An unnamed translation gets the
        // current local time, formatted as day-month-year hours:minutes:seconds.
        if (translateInfo.name == null) {
            setName(formatter.format(new Date()));
        } else {
            setName(translateInfo.getName());
        }
        // Every construction stamps the current time, including the update path in DBUtils, so
        // updating a record also replaces its date.
        setDate(new Date().getTime());
        // The language ids have no plain setters, so they are written through the realmSet$
        // methods.
        realmSet$inputLanguageId(translateInfo.getInputLanguageId());
        realmSet$outputLanguageId(translateInfo.getOutputLanguageId());
        setInputText(translateInfo.getInputText());
        setOutputText(translateInfo.getOutputText());
        // Replaces the -1 set above with the caller's id; DBUtils.updateTranslate depends on this
        // to reach the existing record.
        setDatabaseId(translateInfo.getDatabaseId());
    }

    public long getDatabaseId() {
        return realmGet$databaseId();
    }

    public long getDate() {
        return realmGet$date();
    }

    public int getInputLanguageId() {
        return realmGet$inputLanguageId();
    }

    public String getInputText() {
        return realmGet$inputText();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getOutputLanguageId() {
        return realmGet$outputLanguageId();
    }

    public String getOutputText() {
        return realmGet$outputText();
    }

    @Override
    public long realmGet$databaseId() {
        return databaseId;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$inputLanguageId() {
        return inputLanguageId;
    }

    @Override
    public String realmGet$inputText() {
        return inputText;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$outputLanguageId() {
        return outputLanguageId;
    }

    @Override
    public String realmGet$outputText() {
        return outputText;
    }

    @Override
    public void realmSet$databaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$inputLanguageId(int inputLanguageId) {
        this.inputLanguageId = inputLanguageId;
    }

    @Override
    public void realmSet$inputText(String inputText) {
        this.inputText = inputText;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$outputLanguageId(int outputLanguageId) {
        this.outputLanguageId = outputLanguageId;
    }

    @Override
    public void realmSet$outputText(String outputText) {
        this.outputText = outputText;
    }

    /**
     * Package-private, so only code in this package, such as DBUtils, can assign keys.
     */
    void setDatabaseId(long databaseId) {
        realmSet$databaseId(databaseId);
    }

    public void setDate(long date) {
        realmSet$date(date);
    }

    public void setInputText(String inputText) {
        realmSet$inputText(inputText);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOutputText(String outputText) {
        realmSet$outputText(outputText);
    }
}
