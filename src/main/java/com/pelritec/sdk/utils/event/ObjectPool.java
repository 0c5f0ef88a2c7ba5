/*
 * Keeps up to cap spare objects in a fixed array used as a stack under a private lock. get pops
 * one and resets it outside the lock, or creates a new one when the stack is empty. returnObj
 * pushes an object back and drops it once the array is full.
 */
package com.pelritec.sdk.utils.event;

public abstract class ObjectPool<T extends PooledObject> {
    private final Object lock = new Object();

    private final T[] pool;
    private int size;

    public ObjectPool(int cap) {
        pool = createArray(cap);
    }

    final public T get() {
        T t;
        synchronized (lock) {
            if (size > 0) {
                t = pool[--size];
                // Clearing the slot leaves the pool holding no reference to an object it has
                // handed out.
                pool[size] = null;
            } else {
                t = null;
            }
        }

        if (t == null) {
            t = (T) createObject();
        } else {
            t.reset();
        }
        return t;
    }

    final public void returnObj(T obj) {
        synchronized (lock) {
            final int cap = pool.length;
            if (size < cap) {
                pool[size++] = obj;
            }
        }
    }

    abstract protected CXEvent createObject();

    abstract protected T[] createArray(int cap);
}
