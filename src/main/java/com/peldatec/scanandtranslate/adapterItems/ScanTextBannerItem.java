/*
 * Marker row type with no fields of its own.
 */
package com.peldatec.scanandtranslate.adapterItems;

public class ScanTextBannerItem extends ScanTextItem {
}
