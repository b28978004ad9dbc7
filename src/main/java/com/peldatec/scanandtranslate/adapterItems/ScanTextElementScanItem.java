/*
 * Abstract scan-row level whose constructor only forwards the name upward.
 */
package com.peldatec.scanandtranslate.adapterItems;

public abstract class ScanTextElementScanItem extends ScanTextElementItem {

    ScanTextElementScanItem(String name) {
        super(name);
    }
}
