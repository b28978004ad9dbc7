/*
 * Gson adapter that keeps a JSON value as its raw text. read parses the next value in the stream
 * and returns its compact serialized form. write puts the string back in unescaped as a JSON
 * value, and does nothing when the writer is null.
 */
package com.peldatec.scanandtranslate.network;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class RawJsonAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws java.io.IOException {
        String json = new JsonParser().parse(reader).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JsonParser().parse(reader).toString()");
        return json;
    }

    @Override
    public void write(JsonWriter writer, String value) throws java.io.IOException {
        if (writer != null) {
            writer.jsonValue(value);
        }
    }
}
