/*
 * Sortable folder entry with a name and a caller-supplied time that is returned as its date; both
 * fields are public and mutable.
 */
package com.peldatec.scanandtranslate.utils;

import com.peldatec.scanandtranslate.interfaces.SortInterface;

public class CustomFolder implements SortInterface {
    public CustomFolder(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String name;
    public long time;

    @Override
    public long getDate() {
        return time;
    }
}
