/*
 * Marks objects that a pool can reuse after clearing their state through reset().
 */
package com.gartevia.core.notify

interface PooledObject {

    fun reset()
}
