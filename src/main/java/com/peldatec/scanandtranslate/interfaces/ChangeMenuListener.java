/*
 * Callback for changing a menu of a given type by id, or enabling one by id.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface ChangeMenuListener {
    void changeMenu(String type, int menu_id);
    void changeMenuEnabled(int menu_id);
}
