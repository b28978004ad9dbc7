package app.collections;

/**
 * Maps int keys to objects. Keys are kept in ascending order in one array and
 * their values in a parallel array; lookups use a binary search. Removed entries
 * are only marked and get compacted lazily.
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public class IntSparseArray<E> implements Cloneable {
    /**
     * Marker for removed slots, compared by identity, so a stored null still counts as a live
     * value and never as deleted.
     */
    private static final Object DELETED = new Object();
    /**
     * Set by removeAt; while true, the arrays and size still include marked slots, so raw indices
     * differ from keyAt/valueAt indices.
     */
    private boolean needsGc;

    private int[] keys;
    private Object[] values;
    private int size;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public IntSparseArray() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings with room for the
     * specified number of mappings. An initial capacity of 0 uses shared
     * empty arrays instead of allocating new ones.
     */
    public IntSparseArray(int initialCapacity) {
        needsGc = false;
        if (initialCapacity == 0) {
            keys = ArrayHelpers.emptyInts;
            values = ArrayHelpers.emptyObjects;
        } else {
            initialCapacity = ArrayHelpers.idealArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    // Compacts out the entries marked as deleted.
    private void gc() {
        // Stable compaction that keeps key order. Example: values [a, DELETED, b] with size 3
        // become [a, b, null] with size 2; vacated slots are nulled so they hold no references.
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        needsGc = false;
        size = o;
    }

    /**
     * Appends a mapping; falls back to {@link #insert(int, Object)} when the key
     * is not greater than the last key.
     */
    public void put(int key, E value) {
        int n = size;
        // Only a key greater than every stored key can be appended; smaller or equal keys go
        // through insert to keep ascending order and replace duplicates.
        if (n != 0 && key <= keys[n - 1]) {
            insert(key, value);
            return;
        }
        // Compacts only when the arrays are full, so a removal alone never forces a copy.
        if (needsGc && n >= keys.length) {
            gc();

            // The size may have changed.
            n = size;
        }

        if (n >= keys.length) {
            int[] nkeys = new int[ArrayHelpers.idealArraySize(n + 1)];
            Object[] nvalues = new Object[ArrayHelpers.idealArraySize(n + 1)];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[n] = key;
        values[n] = value;
        size = n + 1;
    }

    public void clear() {
        // Nulls the values to drop references; keys are left in place because size alone bounds
        // what is read.
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        needsGc = false;
    }

    @Override
    public IntSparseArray<E> clone() {
        try {
            // Shallow copy: the arrays are new, but the stored values are shared with this map,
            // and marked slots and needsGc carry over.
            @SuppressWarnings("unchecked") IntSparseArray<E> clone = (IntSparseArray<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code> if no such mapping has been made.
     */
    public E get(int key) {
        return getOrDefault(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object if no such mapping has been made.
     */
    public E getOrDefault(int key, E valueIfKeyNotFound) {
        // Searches without compacting; marked slots keep their keys, so the order still holds and
        // a marked hit counts as absent.
        int i = ArrayHelpers.binarySearch(keys, size, key);
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the index for which {@link #valueAt} would return the
     * specified value, or a negative number if there is no such index.
     */
    public int indexOfValue(E value) {
        // Compacts first so the returned index matches keyAt/valueAt. Values are matched by
        // identity, not equals.
        if (needsGc) {
            gc();
        }
        for (int i = 0; i < size; i++)
            if (values[i] == value)
                return i;
        return -1;
    }

    /**
     * Returns an integer representing the key at the specified index.  The keys are ordered in ascending order according to their value.
     *
     * @see #valueAt(int)
     */
    public int keyAt(int index) {
        // Compacts first so indices count only live entries; index must be below size().
        if (needsGc) {
            gc();
        }
        return keys[index];
    }

    public void insert(int key, E value) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        // An existing key is overwritten even if marked, which revives it.
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // A marked slot at the insertion point can be reused: its key is greater than the new
            // key and its left neighbour smaller, so order holds without shifting.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            if (needsGc && size >= keys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~ArrayHelpers.binarySearch(keys, size, key);
            }
            int n = size;
            if (n >= keys.length) {
                int nn = ArrayHelpers.idealArraySize(n + 1);
                int[] nkeys = new int[nn];
                Object[] nvalues = new Object[nn];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail one slot right. Example: keys [1, 5, 9], inserting 3 gives i = 1 and
            // moves [5, 9] to indices 2 and 3.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes the mapping at the given index by marking it as deleted.
     */
    public void removeAt(int index) {
        // Does not compact, so indices taken before several removals stay valid; removing an
        // already marked slot changes nothing.
        if (values[index] != DELETED) {
            values[index] = DELETED;
            needsGc = true;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     *
     * <p><strong>Note:</strong> this method isn't just a simple getter; it
     * compacts deleted entries first.</p>
     */
    public int size() {
        if (needsGc) {
            gc();
        }
        return size;
    }

    /**
     * Returns the Object from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * @see #keyAt(int)
     */
    public E valueAt(int index) {
        if (needsGc) {
            gc();
        }
        return (E) values[index];
    }

    /**
     * Composes a string by iterating over the mappings. If this map contains
     * itself as a value, "(this Map)" appears in its place.
     */
    @Override
    public String toString() {
        // size() compacts first, so keyAt/valueAt in the loop do not shift entries.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Writing the map into itself would recurse without end, hence the placeholder.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
