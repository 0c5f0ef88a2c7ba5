package com.gartevia.sdk.utils

/**
 * 排序工具
 */
object CFSortUtils {

    /**
     * 根据列数排序 排序方式为 S 型排序
     *
     * @param columnCount 列数
     * @param list 要排序的 list
     * @param paddingValue 不够时填充的值
     */
    fun <T> snakeSortWithPadding(list: List<T>, columnCount: Int, paddingValue: T): List<T> {
        // 补充元素以确保长度为 columnCount 的倍数
        val padding = if (list.size % columnCount == 0) 0 else columnCount - list.size % columnCount
        // columnCount must be above zero, because zero makes the modulo above throw
        // ArithmeticException.
        val paddedList = list.toMutableList().apply {
            repeat(padding) { add(paddingValue) } // 用传入的元素填充
        }

        // 按照每组 columnCount 个进行分组并根据奇偶组来决定是否反转
        var currentIndex = 0
        // Odd-numbered rows are reversed. Example: [1,2,3,4,5] with 3 columns and padding 0 gives
        // [1,2,3,0,5,4].
        val result = paddedList
            .chunked(columnCount) // 按 columnCount 长度分组
            .mapIndexed { _, group ->
                if (currentIndex++ % 2 == 0) group else group.reversed()
            }
            .flatten() // 展平成一个 List

        return result
    }
}
