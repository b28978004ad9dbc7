/*
 * Named row that pairs its display name with a TranslateInfo reference, stored by reference
 * without copying.
 */
package com.peldatec.scanandtranslate.adapterItems;

import com.peldatec.scanandtranslate.structures.TranslateInfo;

public class ScanTextElementTextItem extends ScanTextElementItem {

    public TranslateInfo info;

    public ScanTextElementTextItem(String name, TranslateInfo info) {
        super(name);
        this.info = info;
    }


}
