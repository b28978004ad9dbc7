package app.db.statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/*! \class EntityInsertionAdapter
    \brief Base class for insert statements on a single entity type.

    Subclass implementations bind a single \p entity into the shared
    \c SupportSQLiteStatement passed to \ref bind, which is then executed
    via one of the two public entry points (\ref insert /
    \ref insertAndReturnId).
*/
public abstract class EntityInsertionAdapter<T> extends SharedSqliteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /*! \fn final void insert(T entity)
        \brief Acquire the prepared insert statement, bind a single \p entity,
               and execute the insert. Releases the statement on completion. */
    public final void insert(T entity) {
        // Release sits in finally, so a failing bind or insert still unlocks the shared statement.
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            // The row id from executeInsert is discarded here. Use insertAndReturnId when it is
            // needed.
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /*! \fn protected abstract void bind(SupportSQLiteStatement statement, T entity)
        \brief Subclass overrides bind the entity to \p statement. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /*! \fn final long insertAndReturnId(T entity)
        \brief Acquire the prepared insert statement, bind a single \p entity,
               execute, and return the result of \c executeInsert. */
    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            // Returns the new row id, or -1 when SQLite reports that the insert failed.
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
