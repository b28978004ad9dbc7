/*
 * Row holding a name and a count, both public and set by the constructor.
 */
package com.peldatec.scanandtranslate.adapterItems;

public class ScanTextHeaderItem extends ScanTextItem {

    public int count;
    public String name;

    public ScanTextHeaderItem(String name, int count) {
        this.count = count;
        this.name = name;

    }
}
