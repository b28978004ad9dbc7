/*
 * Static helpers over the default Realm that store scanned image paths, the folders that group
 * them, and saved translation records. Each method opens its own Realm instance, works inside a
 * transaction and closes it before returning. Results are therefore copied into plain objects
 * (File, String, CustomFolder, TranslateInfo) that stay usable after the close. Images and folders
 * are linked only by name, since a ScanFile's folder field holds a ScanFolder's folderName.
 * Renaming a folder therefore takes three steps in order: save a new folder, move each file's
 * field to it, then delete the old folder.
 */
package com.peldatec.scanandtranslate.dataBase;

import android.content.Context;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.structures.TranslateInfo;
import com.peldatec.scanandtranslate.utils.CustomFolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DBUtils {

    /**
     * Removes every Recognition whose databaseId matches one of the given items, all in one
     * transaction. An id with no record makes requireNonNull throw; that is logged and skipped, so
     * the remaining items are still deleted.
     */
    public static void delete(ArrayList<TranslateInfo> translateInfos) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (TranslateInfo ti: translateInfos) {
            try {
                Recognition recognition = Objects.requireNonNull(realm.where(Recognition.class).equalTo("databaseId", ti.getDatabaseId()).findFirst());
                recognition.deleteFromRealm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Deletes folders whose list of existing files comes back empty, for example after images were
     * removed. A null result also counts as empty, but it only happens when no folder has that
     * name, and then the lookup below finds nothing and the transaction is cancelled.
     */
    public static void deleteEmptyFolders() {
        ArrayList<String> folders = getAllFolders();
        for (String folderName: folders) {
            ArrayList<File> files = getAllFiles(folderName);
            if (files == null || files.size() == 0) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                ScanFolder scanFolder = realm.where(ScanFolder.class).equalTo("folderName", folderName).findFirst();
                if (scanFolder == null) {
                    realm.cancelTransaction();
                    realm.close();
                    continue;
                }
                // Deletes by dateTime rather than by name, so every folder that shares the empty
                // folder's timestamp is removed along with it.
                RealmResults<ScanFolder> toDelete = realm.where(ScanFolder.class).equalTo("dateTime", scanFolder.getDateTime()).findAll();
                toDelete.deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
            }
        }
    }


    /**
     * Removes the single folder record with this name; renameFolder calls it after the files have
     * moved to the new name.
     */
    private static void deleteFolder(String folderName) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ScanFolder scanFolder = realm.where(ScanFolder.class).equalTo("folderName", folderName).findFirst();
        if (scanFolder == null) return;
        scanFolder.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Returns the files that belong to no folder: records whose folder holds the empty value set
     * by the ScanFile constructor and by setFolder(ArrayList). Records whose path no longer exists
     * on disk are left out of the result but stay in the database.
     */
    public static ArrayList<File> getAllFiles() {
        ArrayList<File> retArray = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ScanFile> scanFiles = realm.where(ScanFile.class).equalTo("folder", "").findAll();
        for (ScanFile scanFile: scanFiles) {
            File iFile = new File(scanFile.getFilePath());
            if (iFile.exists()) {
                retArray.add(iFile);
            }
        }
        realm.commitTransaction();
        realm.close();
        return retArray;
    }


    /**
     * Returns the existing files of one folder. Null means no folder has this name, while an empty
     * list means the folder exists but none of its files are on disk; deleteEmptyFolders and
     * renameFolder depend on this difference.
     */
    public static ArrayList<File> getAllFiles(String folderName) {
        ArrayList<File> retArray = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ScanFolder scanFolder = realm.where(ScanFolder.class).equalTo("folderName", folderName).findFirst();
        if (scanFolder == null) {
            realm.close();
            return null;
        }
        RealmResults<ScanFile> scanFiles = realm.where(ScanFile.class).equalTo("folder", scanFolder.getFolderName()).findAll();
        for (ScanFile scanFile: scanFiles) {
            File iFile = new File(scanFile.getFilePath());
            if (iFile.exists()) {
                retArray.add(iFile);
            }
        }
        realm.close();
        return retArray;
    }


    /**
     * Copies the folder names into a plain list so they can still be read after the Realm is
     * closed.
     */
    private static ArrayList<String> getAllFolders() {
        ArrayList<String> retArray = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ScanFolder> scanFolders = realm.where(ScanFolder.class).findAll();
        for (ScanFolder scanFolder: scanFolders) {
            retArray.add(scanFolder.getFolderName());
        }
        realm.close();
        return retArray;
    }


    /**
     * Builds CustomFolder copies of each folder's name and timestamp so callers can use them after
     * the Realm is closed.
     */
    public static ArrayList<CustomFolder> getAllFoldersFull() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ScanFolder> scanFolders = realm.where(ScanFolder.class).findAll();
        ArrayList<CustomFolder> retArray = new ArrayList<>();
        for (ScanFolder scanFolder: scanFolders) {
            String folderName = scanFolder.getFolderName();
            long dateTime = scanFolder.getDateTime();
            retArray.add(new CustomFolder(folderName, dateTime));
        }
        realm.commitTransaction();
        realm.close();
        return retArray;
    }


    /**
     * Picks a folder name that is not yet in use, built from the base string resource. Counter 0
     * gives the bare base. If "base" and "base 1" are taken, the loop tries "base", then "base 1",
     * then returns "base 2". Matching is case-sensitive.
     */
    public static String getFolderName(Context context) {
        String[] folders = getAllFolders().toArray(new String[0]);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Arrays.sort(folders, (o1, o2) -> o1.toLowerCase().compareTo(o2.toLowerCase()));
        String baseName = context.getString(R.string.combined);
        String folderName = baseName;
        boolean isFolderExist = true;
        int counter = 0;

        // Find the first free name: "<base>", "<base> 1", "<base> 2", ...
        while (isFolderExist) {
            folderName = baseName + " " + counter;

            if (folderName.equals(baseName + " " + 0)) folderName = baseName;

            boolean exist = false;
            for (String folder: folders) {
                if (folder.equals(folderName)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) break;

            counter++;
        }

        realm.close();
        return folderName;
    }


    /**
     * Next Recognition key: one above the largest stored databaseId, or 0 when the table is empty.
     * With keys 0, 3 and 7 stored, it returns 8.
     */
    private static int getNewID() {
        int newDatabaseID;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Number currentID = realm.where(Recognition.class).max("databaseId");
        if (currentID == null) {
            newDatabaseID = 0;
        } else {
            newDatabaseID = currentID.intValue() + 1;
        }
        realm.commitTransaction();
        realm.close();
        return newDatabaseID;
    }


    /**
     * Looks up a file record by its exact path within the caller's open transaction; returns null
     * when there is none.
     */
    private static ScanFile getScanFile(String filePath, Realm realm) {
        return realm.where(ScanFile.class).equalTo("filePath", filePath).findFirst();
    }


    /**
     * Converts every saved Recognition into a TranslateInfo. If a conversion throws, the exception
     * is logged and the records converted before it are still returned.
     */
    public static ArrayList<TranslateInfo> getTextsInfo() {
        ArrayList<TranslateInfo> texts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.commitTransaction();
        try {
            for (Recognition rec: realm.where(Recognition.class).findAll()) {
                texts.add(new TranslateInfo(rec));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.close();
        return texts;
    }


    /**
     * Returns the translation with this databaseId, or null if the lookup or the TranslateInfo
     * construction throws.
     */
    public static TranslateInfo getTranslateInfo(long databaseID) {
        TranslateInfo translateInfo = null;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            translateInfo = new TranslateInfo(realm.where(Recognition.class).equalTo("databaseId", databaseID).findFirst());
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();
        return translateInfo;
    }


    /**
     * Deletes the record stored under this path. If none exists, getScanFile returns null and the
     * next call throws; that is logged and the transaction still commits.
     */
    public static void removeImage(String filePath) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            ScanFile scanFile = getScanFile(new ScanFile(filePath).getFilePath(), realm);
            RealmResults<ScanFile> scanFiles = realm.where(ScanFile.class).equalTo("filePath", scanFile.getFilePath()).findAll();
            scanFiles.deleteAllFromRealm();
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Works like removeImage for each file by its absolute path, all in one transaction, then
     * prunes folders left with no existing files.
     */
    public static void removeImages(File[] files) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (File file: files) {
            try {
                ScanFile scanFile = getScanFile(new ScanFile(file.getAbsolutePath()).getFilePath(), realm);
                RealmResults<ScanFile> scanFiles = realm.where(ScanFile.class).equalTo("filePath", scanFile.getFilePath()).findAll();
                scanFiles.deleteAllFromRealm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        realm.commitTransaction();
        realm.close();
        deleteEmptyFolders();
    }


    /**
     * Moves a folder to a new name while keeping its original timestamp. It returns true with no
     * changes when the old folder does not exist. It returns false when saving the new folder
     * fails, before any file is moved.
     */
    public static boolean renameFolder(String oldFolderName, String newFolderName) {
        ArrayList<File> files = getAllFiles(oldFolderName);
        if (files == null) {
            return true;
        }

        // -1 tells saveFolder to keep the current time. It stays -1 only if the old folder
        // disappears after getAllFiles found it.
        long dateTime = -1;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            dateTime = Objects.requireNonNull(realm.where(ScanFolder.class).equalTo("folderName", oldFolderName).findFirst()).getDateTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();

        ArrayList<String> filesPaths = new ArrayList<>();
        for (File file: files) {
            filesPaths.add(file.getAbsolutePath());
        }
        // The order matters: the new folder must exist before setFolder runs, because setFolder
        // returns early for an unknown name, and the old folder is removed last.
        if (!saveFolder(newFolderName, dateTime)) return false;
        setFolder(newFolderName, filesPaths);
        deleteFolder(oldFolderName);

        return true;
    }


    /**
     * Refuses to overwrite an existing record at newPath. Otherwise the old record is replaced by
     * a new one built by saveImage, which starts with the empty folder value, so the old folder
     * link is not carried over.
     */
    public static boolean renameImage(String oldPath, String newPath) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ScanFile isExist = realm.where(ScanFile.class).equalTo("filePath", newPath).findFirst();
        realm.commitTransaction();
        realm.close();
        if (isExist != null) return false;
        DBUtils.removeImage(oldPath);
        DBUtils.saveImage(newPath);
        return true;
    }


    /**
     * Inserts a new folder; a dateTime of -1 keeps the creation time set by the ScanFolder
     * constructor. Realm insert throws on a duplicate primary key, so an existing name returns
     * false.
     */
    public static boolean saveFolder(String folderName, long dateTime) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ScanFolder newScanFolder = new ScanFolder(folderName);
        if (dateTime != -1) newScanFolder.setDateTime(dateTime);
        try {
            realm.insert(newScanFolder);
        } catch (Exception e) {
            e.printStackTrace();
            realm.close();
            return false;
        }
        realm.commitTransaction();
        realm.close();
        return true;
    }


    /**
     * Adds a record for this path, or overwrites an existing record with the same path, which
     * resets its folder to the empty value.
     */
    public static void saveImage(String filePath) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(new ScanFile(filePath));
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Stores a new translation under the id from getNewID and writes that id back into
     * translateInfo, or -1 if the insert throws. The Recognition constructor copies the caller's
     * databaseId, so setDatabaseId below is what sets the new key.
     */
    public static void saveNewTranslate(TranslateInfo translateInfo) {
        int newDatabaseID = getNewID();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Recognition newRecognition = new Recognition(translateInfo);
        newRecognition.setDatabaseId(newDatabaseID);
        try {
            realm.insert(newRecognition);
        } catch (Exception e) {
            newDatabaseID = -1;
        }

        realm.commitTransaction();
        realm.close();
        translateInfo.setDatabaseId(newDatabaseID);
    }


    /**
     * Assigns each listed path to the named folder. Nothing changes when the folder does not
     * exist, and paths without a record are skipped.
     */
    public static void setFolder(String folderName, ArrayList<String> files) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ScanFolder scanFolder = realm.where(ScanFolder.class).equalTo("folderName", folderName).findFirst();
        if (scanFolder == null) {
            realm.close();
            return;
        }
        for (String fileName: files) {
            ScanFile scanFile = realm.where(ScanFile.class).equalTo("filePath", fileName).findFirst();
            if (scanFile != null) {
                scanFile.setFolder(folderName);
                realm.insertOrUpdate(scanFile);
            }
        }
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Detaches each listed path from its folder by setting the empty folder value; paths without a
     * record are skipped.
     */
    public static void setFolder(ArrayList<String> files) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String fileName: files) {
            ScanFile scanFile = realm.where(ScanFile.class).equalTo("filePath", fileName).findFirst();
            if (scanFile != null) {
                scanFile.setFolder("");
                realm.insertOrUpdate(scanFile);
            }
        }
        realm.commitTransaction();
        realm.close();
    }


    /**
     * Renames a translation. Returns false when any record, this one included, already has
     * newName, or when no record has this databaseId.
     */
    public static boolean updateTextName(long databaseID, String newName) {
        if (verifyTextName(newName)) return false;
        boolean success = false;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            realm.where(Recognition.class).equalTo("databaseId", databaseID).findFirst().setName(newName);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();
        return success;
    }


    /**
     * Overwrites the record keyed by translateInfo's databaseId, or inserts one if none exists.
     * The Recognition constructor sets the date to now and turns a null name into a formatted
     * timestamp.
     */
    public static boolean updateTranslate(TranslateInfo translateInfo) {
        boolean success = false;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Recognition updatedRecognition = new Recognition(translateInfo);
        try {
            realm.insertOrUpdate(updatedRecognition);
            success = true;
        } catch (Exception ignored) { }
        realm.commitTransaction();
        realm.close();
        return success;
    }


    /**
     * Returns true when some record already uses this name; updateTextName treats true as a
     * conflict.
     */
    private static boolean verifyTextName(String name) {
        boolean exist = false;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            for (Recognition recognition: realm.where(Recognition.class).findAll()) {
                if (recognition.getName().equals(name)) {
                    exist = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();
        return exist;
    }

}
