/*
 * Fixed-capacity object pool that hands instances back in last-in, first-out order from an array
 * filled from index 0 up to size.
 */
package util.pool;

import androidx.core.util.Pools.Pool;

public class BoundedPool<T> implements Pool<T> {
    private final Object[] items;
    private int size;

    public BoundedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    private boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean release(T instance) {
        // An identity check over the pooled slots rejects a second release of the same instance. A
        // full pool returns false and does not keep the instance.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            @SuppressWarnings("unchecked")
            T instance = (T) items[lastPooledIndex];
            // Clearing the slot means the pool no longer references the handed-out instance; an
            // empty pool returns null.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }
}
