/*
 * Turns a count of seconds into Chinese duration text in 天, 时, 分 and 秒 units, adding larger units
 * only past 60 seconds and 60 minutes.
 */
package com.gartevia.sdk.utils.chat

object ChatDateUtils {
    /**
     * 将秒格式化
     */
    fun formatSeconds(seconds: Long): String {
        var result = "${seconds}秒"
        if (seconds > 60) {
            val m: Long = 60
            val s: Long = seconds % m
            val min = seconds / m
            result = "${min}分${s}秒"
            if (min > 60) {
                val minNum = min % m
                result = "${min / m}时${minNum}分${s}秒"
                val day = min / m
                val hours: Long = 24
                // day holds whole hours here: 86400 seconds gives min 1440, day 24 and no
                // remainders, so the text is 1天, while 90061 seconds gives 1天1时1分1秒.
                if (day % hours == 0L && minNum == 0L && s == 0L) {
                    result = "${day / hours}天"
                } else if (day > 24) {
                    val hourNum = day % hours
                    result = "${day / hours}天${hourNum}时${minNum}分${s}秒"
                }
            }
        }
        return result;
    }
}
