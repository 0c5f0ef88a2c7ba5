/*
 * Pairs each integer score type code with a resource name string, and adds a reverse lookup by
 * code.
 */
package com.gartevia.sdk.pojo

enum class ScoreType(val type: Int, val nameRedId: String) {
    SIGN_REWARD(1, "cf_sign_reward"),
    TASK_REWARD(2, "cf_task_reward"),
    POINTS_EXPIRE(3, "cf_points_expire"),
    POINTS_EXCHANGE(4, "cf_points_exchange");

    companion object {
        /**
         * Scans values() in order, so 3 yields "cf_points_expire", while an unlisted code such as
         * 5 returns "".
         */
        fun getNameByType(type: Int): String {
            for (scoreType in values()) {
                if (scoreType.type == type) {
                    return scoreType.nameRedId
                }
            }
            return ""
        }
    }
}
