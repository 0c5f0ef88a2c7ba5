/*
 * Binds the generic pool to CXEvent: it creates empty events when needed and keeps spares in a
 * CXEvent array.
 */
package com.pelritec.sdk.utils.event;

public class CXEventObjPool extends ObjectPool {

    public CXEventObjPool(int cap) {
        super(cap);
    }

    @Override
    final protected CXEvent createObject() {
        return new CXEvent();
    }

    @Override
    final protected PooledObject[] createArray(int cap) {
        return new CXEvent[cap];
    }
}
