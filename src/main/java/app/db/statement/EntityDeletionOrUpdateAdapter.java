package app.db.statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;

/*! \class EntityDeletionOrUpdateAdapter
    \brief Base class for statements that bind an entity and run an
           update or delete.

    Subclass implementations provide the SQL via \ref SharedSqliteStatement
    and bind the entity through the abstract \ref bind method.
*/
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSqliteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /*! \fn final int handle(T entity)
        \brief Acquire the prepared statement, bind a single \p entity,
               execute the delete/update, and release the statement.
        \return Number of affected rows per \c SupportSQLiteStatement::executeUpdateDelete. */
    public final int handle(T entity) {
        // Release runs in finally so the shared statement is unlocked even when bind or the
        // execute throws.
        SupportSQLiteStatement stmt = acquire();
        try {
            // Binding happens after acquire, so the SQL from createQuery is already compiled for
            // this statement.
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }

    /*! \fn protected abstract void bind(SupportSQLiteStatement statement, T entity)
        \brief Subclasses override this to bind the entity into
               \p statement before the statement is executed. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /*! \fn final int handleAll(Iterable<? extends T> entities)
        \brief Acquire one shared statement and bind/execute every entity in
               \p entities, returning the sum of affected row counts. */
    public final int handleAll(Iterable<? extends T> entities) {
        // One statement serves the whole batch. Each bind overwrites the previous entity's
        // arguments before the next execute.
        SupportSQLiteStatement stmt = acquire();
        try {
            // An empty iterable executes nothing and returns 0.
            int total = 0;
            Iterator<? extends T> it = entities.iterator();
            while (it.hasNext()) {
                bind(stmt, it.next());
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            release(stmt);
        }
    }
}
