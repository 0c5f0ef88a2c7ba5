/*
 * Describes one voucher as read from JSON: its discount, spending threshold, validity rule, status
 * and the games it fits. Gson binds each snake_case key to its property, and validType picks
 * whether the validStartTime/validEndTime millisecond window or validDays decides validity.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; receiveType
 * -1 matches neither listed mode, 1 or 2. With reduceAmount 10 and requireAmount 100, the voucher
 * takes 10 off a spend of at least 100. voucherStatus is the only var, so it can change after
 * parsing, and as a data class that change alters equals and hashCode. fitGames defaults to a new
 * empty list for each instance.
 */
data class CFVoucherInfo (
    /**
     * 适用游戏名标签
     */
    val game: String = "",

    /**
     * 游戏名
     */
    @SerializedName("game_name")
    val gameName: String = "",

    /**
     * 是否可以重复领取
     */
    @SerializedName("is_repeated")
    val isRepeated: Boolean = false,

    /**
     * 领取方式1仅首次2可多次领取
     */
    @SerializedName("receive_type")
    val receiveType: Int = -1,

    /**
     * 满减金额
     */
    @SerializedName("reduce_amount")
    val reduceAmount: Int = 0,

    /**
     * 消费门槛
     */
    @SerializedName("require_amount")
    val requireAmount: Int = 0,

    /**
     * 有效期结束时间--毫秒
     */
    @SerializedName("valid_end_time")
    val validEndTime: Long = 0L,

    /**
     * 有效期开始时间--毫秒
     */
    @SerializedName("valid_start_time")
    val validStartTime: Long = 0L,

    /**
     * valid_type=1时在valid_start_time和valid_end_time之间有效，valid_type=2时valid_days领取后有效天数
     */
    @SerializedName("valid_type")
    val validType: Int = 1,

    /**
     * valid_type=2时valid_days领取后有效天数
     */
    @SerializedName("valid_days")
    val validDays: Int = 0,

    /**
     * 代金券编号
     */
    @SerializedName("voucher_id")
    val voucherId: String = "",

    /**
     * 代金券名称
     */
    @SerializedName("voucher_name")
    val voucherName: String = "",

    /**
     * 代金券状态1-未领取2-已领取3（未使用）4-使用中（待付款中）5-已使用（已付款）6-已过期
     */
    @SerializedName("voucher_status")
    var voucherStatus: Int = 0,

    /**
     * 代金券标签
     */
    @SerializedName("voucher_tag")
    val voucherTag: String = "",

    /**
     * 代金券类型0普通券1专属券
     */
    @SerializedName("voucher_type")
    val voucherType: Int = 0,

    /**
     * 代金券查询类型1在线查询2缓存查询
     */
    @SerializedName("query_type")
    val queryType: Int = 0,

    /**
     * 是否可拆分
     */
    @SerializedName("is_split")
    val split: Boolean = false,

    @SerializedName("fit_games")
    val fitGames: MutableList<FitGame> = arrayListOf(),
)
