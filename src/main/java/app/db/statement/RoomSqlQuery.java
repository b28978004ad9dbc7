/*
 * Records SQL bind arguments in typed arrays indexed from 1, replays them onto another program in
 * bindTo, and pools instances by capacity so the arrays can be reused. acquire takes the pooled
 * instance with the smallest capacity of at least argCount, or builds a new one, and init then
 * sets the SQL and the argument count. The bind calls fill the slots, and release returns the
 * instance to the pool under its capacity and trims the pool. All access to the pool is
 * synchronized on POOL.
 */
package app.db.statement;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/*! \class RoomSqlQuery
    \brief Pooled query that records its bind arguments and replays them
           onto a program in \ref bindTo.
*/
public class RoomSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {

    /**
     * Keyed by capacity; a TreeMap allows ceilingEntry to find the smallest instance that is big
     * enough. Only one instance per capacity is held, so putting a second instance with the same
     * capacity replaces the first.
     */
    static final TreeMap<Integer, RoomSqlQuery> POOL = new TreeMap<>();


    private volatile String query;
    final long[] longArgs;
    final double[] doubleArgs;
    final String[] stringArgs;
    final byte[][] blobArgs;
    // binding type per index: 1 null, 2 long, 3 double, 4 string, 5 blob
    private final int[] bindingTypes;
    /**
     * Array length minus one, fixed at construction and used as the pool key; argCount can be
     * smaller when a larger instance is reused.
     */
    final int capacity;

    // cached value, not written to when put into the static cache
    int argCount;

    private RoomSqlQuery(int capacity) {
        this.capacity = capacity;
        // because we index from 1 to arg count to avoid confusion about
        // the index from the bind methods, we allocate one extra slot
        // in each of these.
        int limit = capacity + 1;
        bindingTypes = new int[limit];
        longArgs = new long[limit];
        doubleArgs = new double[limit];
        stringArgs = new String[limit];
        blobArgs = new byte[limit][];
    }

    /**
     * Example: with pooled capacities 3 and 8, acquire(sql, 5) removes the capacity-8 instance and
     * sets its argCount to 5, while acquire(sql, 10) finds no entry and allocates a new
     * capacity-10 instance.
     */
    public static RoomSqlQuery acquire(String query, int argCount) {
        synchronized (POOL) {
            Map.Entry<Integer, RoomSqlQuery> entry = POOL.ceilingEntry(argCount);
            if (entry == null) {
                RoomSqlQuery sqLiteQuery = new RoomSqlQuery(argCount);
                sqLiteQuery.init(query, argCount);
                return sqLiteQuery;
            }
            POOL.remove(entry.getKey());
            RoomSqlQuery value = entry.getValue();
            value.init(query, argCount);
            return value;
        }
    }

    /**
     * Only runs once the pool holds more than 15 entries, then removes the largest capacities
     * until 10 remain; for example, 17 entries lose their 7 biggest.
     */
    private static void trimPool() {
        if (POOL.size()>15) {
            int dropNumbers = POOL.size() - 10;
            Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
            while (dropNumbers-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public void bindNull(int index) {
        bindingTypes[index] = 1;
    }

    @Override
    public void bindString(int index, String value) {
        bindingTypes[index] = 4;
        stringArgs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        bindingTypes[index] = 3;
        doubleArgs[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        bindingTypes[index] = 2;
        longArgs[index] = value;
    }

    @Override
    public String getSql() {
        return query;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Only indices 1 through argCount are replayed, so any larger slot in a reused, bigger
        // instance is ignored; a type code of 0 matches no case and binds nothing.
        for (int index = 1; index <= argCount; index++) {
            int bindingType = bindingTypes[index];
            switch (bindingType) {
                case 1:
                    statement.bindNull(index);
                    break;
                case 2:
                    statement.bindLong(index, longArgs[index]);
                    break;
                case 3:
                    statement.bindDouble(index, doubleArgs[index]);
                    break;
                case 4:
                    statement.bindString(index, stringArgs[index]);
                    break;
                case 5:
                    statement.bindBlob(index, blobArgs[index]);
                    break;
            }
        }
    }

    @Override
    public void close() {
        // no-op
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bindingTypes[index] = 5;
        blobArgs[index] = value;
    }

    /**
     * Sets the SQL that getSql returns and the count that bindTo replays; acquire calls this on
     * every instance it hands out.
     */
    void init(String query, int totalArgs) {
        this.query = query;
        this.argCount = totalArgs;
    }

    /**
     * Puts this instance back under its capacity, so a later acquire with any argCount up to that
     * capacity can take it.
     */
    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            trimPool();
        }
    }
}
