/*
 * Extends d_2's binding with execution on an SQLiteStatement: F returns the rows changed by an
 * update or delete, Z0 the inserted row ID.
 */
package h2;

import android.database.sqlite.SQLiteStatement;

import g2.n_2;

class e_2 extends d_2 implements n_2 {
    private final SQLiteStatement q;

    e_2(SQLiteStatement statement) {
        super(statement);
        this.q = statement;
    }

    @Override
    public int F() {
        return q.executeUpdateDelete();
    }

    @Override
    public long Z0() {
        return q.executeInsert();
    }
}
