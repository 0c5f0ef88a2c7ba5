/*
 * Builds the list of sign-in points for today followed by each later day, every value capped at 7.
 */
package com.gartevia.sdk.utils

object CFPointUtils {

    /**
     * yesterdaySign 昨日是否签到了
     * todaySign 今日是否签到了
     * signInDays 连续签到天数
     * daysToCalculate 计算的天数
     */
    fun getSignScore(yesterdaySign: Boolean, todaySign: Boolean, signInDays: Int, daysToCalculate: Int): List<Int> {
        val signInDaysList = mutableListOf<Int>()
        val maxSignScore = 7
        // Example: yesterday signed, today not, signInDays 3, daysToCalculate 2 gives [4, 5, 6];
        // without yesterday's sign the streak restarts at 1.
        val currentSignScore = if (yesterdaySign) {
            if (todaySign) {
                signInDays.coerceAtMost(maxSignScore).also { signInDaysList.add(it) }
            } else {
                (signInDays + 1).coerceAtMost(maxSignScore).also { signInDaysList.add(it) }
            }
        } else {
            1.also { signInDaysList.add(it) }
        }
        // A daysToCalculate of zero or below adds nothing after the first value.
        for (i in 1..daysToCalculate) {
            signInDaysList.add((currentSignScore + i).coerceAtMost(maxSignScore))
        }
        return signInDaysList
    }

}
