/*
 * Gson-mapped voucher result: CFVoucherInfo, whether to show a toast, and the toast text.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class ReceiveVoucher(@SerializedName("voucher_info") val voucherInfo: CFVoucherInfo, @SerializedName("is_toast") val isToast: Boolean, @SerializedName("toast_msg") val toastMsg: String)
