package com.peldatec.scanandtranslate.network;

import ed.p_2;
import ed.y_2;

import kd.a_2;
import kd.c_2;

import og.l_2;

/**
 * Keeps a JSON value as its raw text: whatever the reader yields is serialised back to a string,
 * not mapped to fields.
 */
public final class RawJsonAdapter extends y_2<String> {

    @Override
    public String read(a_2 reader) {
        String json = new p_2().a(reader).toString();
        l_2.e(json, "JsonParser().parse(reader).toString()");
        return json;
    }

    @Override
    public void write(c_2 writer, String value) {
        if (writer != null) {
            writer.t(value);
        }
    }
}
