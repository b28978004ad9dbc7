/*
 * Realm migration that adds the ScanFile and ScanFolder tables, reshapes Recognition and drops
 * Group. Its steps do not branch on oldVersion or newVersion. The Recognition steps run as one
 * chain whose order matters, because the transform reads the old column names before they are
 * renamed.
 */
package com.peldatec.scanandtranslate.utils;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Objects;

/**
 *  here added fields:
 *
 * ScanFile
 *      1. filePath
 *      2. folder
 *
 * ScanFolder
 *      3. folderName
 *      4. dateTime
 *
 * Recognition
 *      4. databaseId
 *      4. inputLanguageId
 *      5. outputLanguageId
 *      6. outputText
 *      removed field
 *      7. isGrouped
 */

public class Migration implements RealmMigration {

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();

    //create ScanFile schema
    schema.create("ScanFile")
        .addField("filePath", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        .addField("folder", String.class);

    //create ScanFolder schema
    schema.create("ScanFolder")
        .addField("folderName", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        .addField("dateTime", Long.class);

    //change Recognition class
    RealmObjectSchema recognitionSchema = Objects.requireNonNull(schema.get("Recognition"));
    // The primary key is dropped first so that databaseId can be added and filled before it
    // becomes the new key. Otherwise new rows would all hold the default 0 when the key is set.
    recognitionSchema
        .removePrimaryKey()
        .addField("databaseId", long.class)
        .addField("inputLanguageId", int.class)
        .addField("outputLanguageId", int.class)
        .addField("outputText", String.class)
        .removeField("isGrouped")
        .transform(obj -> {
          // The value -1 is written into both language id columns of every existing row.
          obj.set("inputLanguageId", -1);
          obj.set("outputLanguageId", -1);
          // This copies each row's old dateTime into databaseId. It must run before dateTime is
          // renamed to date. Existing rows keep distinct keys only if their dateTime values are
          // distinct.
          obj.set("databaseId", obj.get("dateTime"));
          obj.set("outputText", "");
        })
        .renameField("dateTime", "date")
        .renameField("text", "inputText")
        .addPrimaryKey("databaseId");

    //delete Group class
    schema.remove("Group");

  }
}
