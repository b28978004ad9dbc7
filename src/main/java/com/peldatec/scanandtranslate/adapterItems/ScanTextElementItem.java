/*
 * Abstract base for named rows whose selection flag starts false.
 */
package com.peldatec.scanandtranslate.adapterItems;

public abstract class ScanTextElementItem extends ScanTextItem {
    public String name;
    public boolean isSelected = false;

    ScanTextElementItem(String name) {
        this.name = name;
    }
}
