/*
 * Realm model for a folder of scanned images, keyed by its required name and carrying a creation
 * time in epoch milliseconds. Files refer to a folder only through this name. DBUtils also groups
 * folders by dateTime when it prunes empty ones.
 */
package com.peldatec.scanandtranslate.dataBase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_peldatec_scanandtranslate_dataBase_ScanFolderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class ScanFolder extends RealmObject
        implements com_peldatec_scanandtranslate_dataBase_ScanFolderRealmProxyInterface {

    @PrimaryKey
    @Required
    private String folderName;
    /**
     * A boxed Long, so Realm stores it as a nullable column; getDateTime returns null for a record
     * saved without it.
     */
    private Long dateTime;

    public ScanFolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    ScanFolder(String folderName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$folderName(folderName);
        // New folders get the current time; DBUtils.saveFolder may replace it so a renamed folder
        // keeps its original timestamp.
        setDateTime(new Date().getTime());
    }

    Long getDateTime() {
        return realmGet$dateTime();
    }

    String getFolderName() {
        return realmGet$folderName();
    }

    @Override
    public Long realmGet$dateTime() {
        return dateTime;
    }

    @Override
    public String realmGet$folderName() {
        return folderName;
    }

    @Override
    public void realmSet$dateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public void realmSet$folderName(String folderName) {
        this.folderName = folderName;
    }

    void setDateTime(Long dateTime) {
        realmSet$dateTime(dateTime);
    }
}
