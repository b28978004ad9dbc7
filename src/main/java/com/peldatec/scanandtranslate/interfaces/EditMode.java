/*
 * Contract with one call that opens edit mode and one boolean edit-mode query.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface EditMode {

    void openEditMode();
    boolean editMode();
}
