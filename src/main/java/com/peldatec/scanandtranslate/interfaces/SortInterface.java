/*
 * Gives items a common long date accessor, which CustomFile and CustomFolder both implement.
 */
package com.peldatec.scanandtranslate.interfaces;

public interface SortInterface {
    long getDate();
}
