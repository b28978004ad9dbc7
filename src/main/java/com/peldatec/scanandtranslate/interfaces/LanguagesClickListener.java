/*
 * Single callback that receives the position of the clicked item.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface LanguagesClickListener {
    void click(int itemPosition);
}
