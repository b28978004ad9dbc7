/*
 * Realm model for one scanned image, keyed by its required file path and holding the name of the
 * folder it belongs to. Field access goes through realmGet$/realmSet$ so that a Realm proxy can
 * redirect it.
 */
package com.peldatec.scanandtranslate.dataBase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_peldatec_scanandtranslate_dataBase_ScanFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ScanFile extends RealmObject
        implements com_peldatec_scanandtranslate_dataBase_ScanFileRealmProxyInterface {

    @PrimaryKey
    @Required
    private String filePath;
    /**
     * Holds a ScanFolder's folderName; there is no Realm link between the two models.
     */
    private String folder;

    public ScanFile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Starts each new record outside any folder, with the empty folder value that
     * DBUtils.getAllFiles() queries for unfiled images.
     */
    ScanFile(String filePath) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$filePath(filePath);
        setFolder("");
    }

    String getFilePath() {
        return realmGet$filePath();
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public String realmGet$folder() {
        return folder;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void realmSet$folder(String folder) {
        this.folder = folder;
    }

    void setFolder(String folder) {
        realmSet$folder(folder);
    }
}
