package com.gartevia.sdk.pojo

data class GiftRebateType(
        val id: Int,
        val name: String,
        val type: Int = 1,
        var res: String? = "",
        var showDot: Boolean = false
) {
    init {
        // Normalize a missing resource to an empty string
        if (res == null) {
            res = ""
        }
    }

    /**
     * Since res is a var, null may be assigned after init; this fallback still returns empty.
     */
    fun getResource(): String {
        return res ?: ""
    }
}
