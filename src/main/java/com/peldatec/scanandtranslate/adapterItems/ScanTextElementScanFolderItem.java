package com.peldatec.scanandtranslate.adapterItems;

import java.io.File;

public class ScanTextElementScanFolderItem extends ScanTextElementScanItem {

    public File[] files;

    /**
     * @param name display name
     * @param files files of the folder
     */
    public ScanTextElementScanFolderItem(String name, File... files) {
        super(name);
        // Stored as passed; calling with no files gives an empty array.
        this.files = files;
    }
}
