/*
 * Concrete scan row holding only the name passed to its superclasses.
 */
package com.peldatec.scanandtranslate.adapterItems;

public class ScanTextElementScanFileItem extends ScanTextElementScanItem {

    public ScanTextElementScanFileItem(String name) {
        super(name);
    }
}
