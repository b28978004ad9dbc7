/*
 * Adapts an SQLiteProgram to l_2 by forwarding each bind call and close straight to the wrapped
 * program.
 */
package h2;

import android.database.sqlite.SQLiteProgram;

import g2.l_2;

class d_2 implements l_2 {
    private final SQLiteProgram p;

    d_2(SQLiteProgram program) {
        this.p = program;
    }

    /**
     * Parameter indices are 1-based as SQLite requires; B0 binds null, E a string, H a double, X a
     * long and e0 a blob.
     */
    @Override
    public void B0(int index) {
        p.bindNull(index);
    }

    @Override
    public void E(int index, String value) {
        p.bindString(index, value);
    }

    @Override
    public void H(int index, double value) {
        p.bindDouble(index, value);
    }

    @Override
    public void X(int index, long value) {
        p.bindLong(index, value);
    }

    @Override
    public void close() {
        p.close();
    }

    @Override
    public void e0(int index, byte[] value) {
        p.bindBlob(index, value);
    }
}
