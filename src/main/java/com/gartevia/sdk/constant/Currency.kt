/*
 * Currency codes whose currency string always equals the constant's own name.
 */
package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : 货币类型
 * </pre>
 */
enum class Currency(val currency: String) {
    CNY("CNY"),
    USD("USD"),
    HKD("HKD"),
    JPY("JPY"),
    NTD("NTD"),
    KRW("KRW"),
    PTC("PTC")
}
