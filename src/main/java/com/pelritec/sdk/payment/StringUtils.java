/*
 * Joins two strings by plain concatenation; a null argument becomes "null".
 */
package com.pelritec.sdk.payment;

public final class StringUtils {
    public static String concat(String base, String separator) {
        return base + separator;
    }
}
