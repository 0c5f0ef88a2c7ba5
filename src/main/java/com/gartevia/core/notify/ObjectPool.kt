/*
 * Hands out reusable objects, keeping up to capacity returned ones on a stack and making new ones
 * when it is empty.
 */
package com.gartevia.core.notify

/**
 * 固定容量的对象池：池空时新建对象，池满时丢弃归还的对象
 */
abstract class ObjectPool<T : PooledObject>(capacity: Int) {

    /**
     * createObjPool runs during this base constructor, before subclass fields are set, so it must
     * not read them.
     */
    private val pool: Array<T> = createObjPool(capacity)

    private var size = 0

    protected abstract fun createObjPool(capacity: Int): Array<T>

    protected abstract fun createNewObj(): T

    @Synchronized
    fun obtain(): T {
        if (size == 0) return createNewObj()
        return pool[--size]
    }

    @Synchronized
    fun recycle(obj: T) {
        // Reset even when the pool is full and the object is dropped.
        obj.reset()
        if (size < pool.size) pool[size++] = obj
    }
}
