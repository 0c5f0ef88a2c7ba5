/*
 * Lets a pool clear an object's state before reusing it.
 */
package com.pelritec.sdk.utils.event;

public interface PooledObject {
    void reset();
}
