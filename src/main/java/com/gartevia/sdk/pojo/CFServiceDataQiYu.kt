/*
 * Immutable record of an index, key, label and a value that may be null.
 */
package com.gartevia.sdk.pojo

data class CFServiceDataQiYu(val index: Int, val key: String, val label: String, val value: String?)
