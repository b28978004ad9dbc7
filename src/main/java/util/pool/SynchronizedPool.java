/*
 * BoundedPool whose release and acquire run under one private lock, so the duplicate check, store
 * and removal each happen atomically across threads.
 */
package util.pool;

public class SynchronizedPool<T> extends BoundedPool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
