/*
 * Abstract operation carrying a fixed width and height, with each subclass defining how it is
 * applied to the given database.
 */
package app.layout;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SizedOperation {

    public final int width;
    public final int height;

    public SizedOperation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void apply(SupportSQLiteDatabase bitmap);
}
