package com.gartevia.core.notify

/**
 * SeedPool 是一个 Seed 类型的对象池，继承自 ObjectPool
 *
 * @param capacity 池中最大对象数量
 */
class SeedPool(capacity: Int) : ObjectPool<Seed>(capacity) {

    /**
     * Every slot starts as null despite the non-null element type, until the pool fills it.
     */
    override fun createObjPool(capacity: Int): Array<Seed> {
        // 创建对象池数组
        return arrayOfNulls<Seed>(capacity) as Array<Seed>
    }

    override fun createNewObj(): Seed {
        // 创建新的 Seed 对象
        return Seed()
    }
}
