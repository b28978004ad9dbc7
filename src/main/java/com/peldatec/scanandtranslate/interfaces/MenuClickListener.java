/*
 * Single callback that delivers the id of a clicked menu item.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface MenuClickListener {
    void menuClick(int menu_id);

}
