/*
 * File whose sort date is its last-modified time in milliseconds, which File.lastModified reports
 * as 0 when unavailable.
 */
package com.peldatec.scanandtranslate.utils;

import com.peldatec.scanandtranslate.interfaces.SortInterface;

import java.io.File;

public class CustomFile extends File implements SortInterface {
    public CustomFile(String path) {
        super(path);
    }

    @Override
    public long getDate() {
        return lastModified();
    }
}
