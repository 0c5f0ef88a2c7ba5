/*
 * Formats, parses and compares date-times with SimpleDateFormat patterns in the Chinese locale,
 * using the yyyy-MM-dd HH:mm:ss pattern by default. String comparisons go through time2Long to
 * epoch milliseconds and then compare as Dates.
 */
package com.gartevia.core.common.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期时间工具类
 *
 */
object CFDateUtil {
    const val DEFAULT_DATE_FORMAT: String = "yyyy-MM-dd HH:mm:ss"

    fun getTime(format: String = DEFAULT_DATE_FORMAT, date: Date = getCurrentDate()): String {
        // SimpleDateFormat holds mutable state, so a fresh instance per call keeps concurrent
        // callers apart.
        val sdf: DateFormat = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(date)
    }

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun getCurrentTimeMillisBySecond(): Long {
        // Integer division truncates, e.g. 1699999 ms gives 1699 s.
        return getCurrentTimeMillis() / 1000
    }

    fun getCurrentDate(): Date {
        return Calendar.getInstance().time
    }


    /**
     * Returns a negative, zero or positive value as Date.compareTo does.
     */
    fun compareDates(date1: Date, date2: Date): Int {
        return date1.compareTo(date2)
    }

    fun compareDates(date1: Long, date2: Long): Int {
        return compareDates(Date(date1), Date(date2))
    }

    fun compareDates(date1Format: String = DEFAULT_DATE_FORMAT, date1: String, date2Format: String = DEFAULT_DATE_FORMAT, date2: String): Int {
        return compareDates(time2Long(date1Format, date1), time2Long(date2Format, date2))
    }

    fun time2Long(format: String = DEFAULT_DATE_FORMAT, dateTime: String): Long {
        // Blank or unparsable input yields 0, so in the string compareDates a bad value sorts as
        // the epoch start, before any valid later time.
        if (CFTextUtil.isNullOrBlank(dateTime)) return 0L
        try {
            val dateFormatter: DateFormat = SimpleDateFormat(format, Locale.CHINA)
            return dateFormatter.parse(dateTime)?.getTime() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    fun timeMillis2Time(format: String = DEFAULT_DATE_FORMAT, time: Long = System.currentTimeMillis()): String {
        return getTime(format, Date(time))
    }
}
