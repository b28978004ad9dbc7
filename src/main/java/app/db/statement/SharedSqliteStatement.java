package app.db.statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/*! \class SharedSqliteStatement
   \brief Abstract class. Holds a compiled statement that is reused by one
          caller at a time.

*/
public abstract class SharedSqliteStatement {

    private final AtomicBoolean isLocked = new AtomicBoolean(false);
    /**
     * Compiled lazily on the first uncontended acquire, then kept for reuse.
     */
    private volatile SupportSQLiteStatement statement;
    private final RoomDatabase database;


    public SharedSqliteStatement(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteStatement createNewStatement() {
        String query = createQuery();
        return database.compileStatement(query);
    }

    private SupportSQLiteStatement getStatement(boolean canUseCached) {
        SupportSQLiteStatement stmt;
        if (canUseCached) {
            if (statement == null) {
                // Reached only by the thread that won the lock in acquire, so just one caller
                // initializes the cached statement.
                statement = createNewStatement();
            }
            stmt = statement;
        } else {
            // it is in use, create a one off statement, no need to cache it
            stmt = createNewStatement();
        }
        return stmt;
    }

    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        // Whoever wins compareAndSet gets the cached statement. A concurrent caller gets a freshly
        // compiled one instead of waiting.
        return getStatement(isLocked.compareAndSet(false, true));
    }

    protected void assertNotMainThread() {
        database.assertNotMainThread();
    }

    protected abstract String createQuery();

    public void release(SupportSQLiteStatement stmt) {
        // Only returning the cached statement unlocks it. A one-off statement is dropped here
        // without touching the lock.
        if (stmt == statement) {
            isLocked.set(false);
        }
    }
}
