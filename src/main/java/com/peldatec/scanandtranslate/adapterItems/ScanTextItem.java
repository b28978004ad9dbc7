/*
 * Empty abstract root type for the banner, header and element rows.
 */
package com.peldatec.scanandtranslate.adapterItems;

public abstract class ScanTextItem {
}
