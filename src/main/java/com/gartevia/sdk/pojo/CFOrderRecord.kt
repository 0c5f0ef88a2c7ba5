/*
 * Holds a page of order records; with no @SerializedName, Gson needs JSON keys named exactly total
 * and list.
 */
package com.gartevia.sdk.pojo

data class CFOrderRecord(
    val total: Int,
    val list : ArrayList<CFOrderRecordInfo>
)
