/*
 * Holds one rebate record parsed from JSON, with Gson mapping the snake_case keys through
 * @SerializedName. Three fields the payload may omit sit in nullable private vars, and non-null
 * read-only properties expose them with fixed defaults.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * 返利详情
 *
 */
data class CFRebateInfo(
    // 游戏ID
    val game: String,
    // 图标
    val icon: String,
    // 返利状态
    val status: Int,
    // 发放描述
    val desc: String,
    // 是否重复发放
    @SerializedName("is_repeated") val isRepeated: Boolean,
    // 发放类型
    @SerializedName("deliver_type") val deliverType: Int,
    // 游戏名称
    @SerializedName("game_name") val gameName: String,
    // 返利内容
    @SerializedName("rebate_content") val rebateContent: String,
    // 返利ID
    @SerializedName("rebate_id") val rebateId: String,
    // 用户返利ID
    @SerializedName("user_rebate_id") val userRebateId: String,
    // 返利名称
    @SerializedName("rebate_name") val rebateName: String,
    // 返利类型
    @SerializedName("rebate_type") val rebateType: Int,
    // 需求数额
    @SerializedName("require_amount") val requireAmount: Int,
    // 需求付款金额
    @SerializedName("require_pay_amount") val requirePayAmount: Int,
    // 有效结束时间
    @SerializedName("valid_end_time") val validEndTime: Long,
    // 有效开始时间
    @SerializedName("valid_start_time") val validStartTime: Long,


    // 发放状态
    @SerializedName("deliver_status") val deliverStatus: Int,
    // 特别描述
    @SerializedName("special_desc") val specialDesc: String,
    @SerializedName("audit_status") private var auditStatusTemp: Int? = null,
    // 真实发放类型，非自定义发放类型
    @SerializedName("real_deliver_type") private var realDeliverTypeTemp: Int? = null,
    // 真实发放值
    @SerializedName("real_deliver_value") private var realDeliverValueTemp: String? = null,
    // 发放类型描述
    @SerializedName("deliver_type_desc") val deliverTypeDesc: String,
    // 发放时间描述
    @SerializedName("deliver_time_desc") val deliverTimeDesc: String
) {
    /**
     * Fills each missing value with its default. Nothing else writes the private Temp vars, so
     * they stay non-null in any instance built through this constructor.
     */
    init {
        if(auditStatusTemp == null) {
            auditStatusTemp = 1
        }

        if(realDeliverTypeTemp == null) {
            realDeliverTypeTemp = 1
        }

        if(realDeliverValueTemp == null) {
            realDeliverValueTemp = "邮件发送"
        }
    }

    /**
     * The Elvis fallback repeats the init default because an instance made without running the
     * constructor skips init, as Gson can do for a class with no no-argument constructor. For
     * example, JSON without audit_status still yields 1.
     */
    val auditStatus: Int
      get() {
          return auditStatusTemp ?: 1
      }

    val realDeliverType : Int
        get() {
            return  realDeliverTypeTemp ?: 1
        }

    /**
     * Keep these defaults equal to those in init, or the result would depend on how the instance
     * was built.
     */
    val realDeliverValue : String
        get() {
            return realDeliverValueTemp ?: "邮件发送"
        }
}
