package com.pelritec.sdk.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 单槽并发守卫：同一时刻只允许一个持有者。
 *
 * <p>{@link #trySet(Object)} 先到先得：仅当前无持有者时成功，已被占位返回 false。
 * {@link #clear(Object)} 仅当清除者确为当前占位者时释放（CAS 比较相同引用），
 * 不会清掉其他持有者的占位。</p>
 *
 * <p>该类通过 JDK 内置 {@link AtomicReference} 实现，无需 Android 主线程即可工作。</p>
 */
final class SingleSlotGuard {

    private final AtomicReference<Object> value = new AtomicReference<>();

    /**
     * 尝试登记持有者；已有持有者时返回 false。
     */
    boolean trySet(Object holder) {
        // Null is refused because null marks the empty slot. compareAndSet(null, null) would
        // report success without occupying it.
        if (holder == null) {
            return false;
        }
        return value.compareAndSet(null, holder);
    }

    /**
     * 释放持有者；仅当传入的 {@code holder} 与当前登记一致时执行。
     */
    void clear(Object holder) {
        if (holder == null) {
            return;
        }
        /*
         * compareAndSet(expected=holder, update=null)：
         *   currentValue == holder -> 设为 null -> 返回 true
         *   currentValue != holder -> 不修改      -> 返回 false（守护已被他人占用的槽位）
         */
        value.compareAndSet(holder, null);
    }
}
