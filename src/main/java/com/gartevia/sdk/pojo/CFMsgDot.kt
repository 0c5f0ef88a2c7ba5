/*
 * Holds one game's red-dot badge state, mapped from JSON by Gson, and answers which dots show,
 * what label to display and where a tap should lead. Int status fields use 2 for a visible dot and
 * 1 for none. List fields hold the ids of gifts or rebates that have a dot. Each remove method
 * clears a dot on this instance and returns a new CFMsgDot that carries only the removed part,
 * with every other field left at its default. msg picks the first dot in a fixed priority order,
 * and jumpBundle builds its target from msg and that same order.
 */
package com.gartevia.sdk.pojo

import android.os.Bundle
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * 消息红点
 */
data class CFMsgDot(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("newest_gift_status")
    val newestGiftStatus: MutableList<Int> = mutableListOf(),
    @SerializedName("payment_gift_status")
    val paymentGiftStatus: MutableList<Int> = mutableListOf(),
    @SerializedName("newest_voucher_status")
    var newestVoucherStatus: Int = 1,
    @SerializedName("newest_rebate_status")
    val newestRebateStatus: MutableList<Int> = mutableListOf(),
    @SerializedName("apply_rebate_status")
    val applyRebateStatus: MutableList<Int> = mutableListOf(),
    @SerializedName("custom_qualify_status")
    var customQualifyStatus: Int = 1,
    @SerializedName("vip_upgrade_status")
    var vipUpgradeStatus: Int = 1,
    @SerializedName("user_rebate_status")
    var userRebateStatus: Int = 1,
    //是否有云挂机红点
    @SerializedName("is_sup_cloud_phone")
    var isSupCloudPhone: Boolean = false
) {
    //移除云挂机
    fun removeCloudPhone(): CFMsgDot {
        // The flag is stored only when an activity is available. The stored false is what
        // hasSupCloudPhoneDot reads later to hide the dot.
        SdkRuntimeParams.gameMainActivity?.let {
            SdkRuntimeParams.storageEngine.putBoolean(
                it.applicationContext,
                "show_cloud_hook_entrance",
                false
            )
        }
        // isSupCloudPhone stays unchanged on this instance. The returned object only marks the
        // cloud entry as the removed part.
        return CFMsgDot(isSupCloudPhone = true)
    }

    //移除礼包红点
    fun removeGiftDot(id: Int): CFMsgDot {
        // With Int elements, remove(id) removes by value, not by index, and only the first
        // occurrence. An id that is absent leaves the list unchanged.
        newestGiftStatus.remove(id)
        paymentGiftStatus.remove(id)
        // The returned object lists the id in both lists, whether or not it was present before.
        return CFMsgDot(
            newestGiftStatus = mutableListOf(id),
            paymentGiftStatus = mutableListOf(id)
        )
    }

    //移除返利红点
    fun removeRebateDot(id: Int): CFMsgDot {
        newestRebateStatus.remove(id)
        applyRebateStatus.remove(id)
        return CFMsgDot(
            newestRebateStatus = mutableListOf(id),
            applyRebateStatus = mutableListOf(id)
        )
    }

    //移除代金券红点
    fun removeVoucherDot(): CFMsgDot {
        // Resets this instance to no dot. The returned object uses 2 to mark the voucher as the
        // removed part.
        newestVoucherStatus = 1
        return CFMsgDot(newestVoucherStatus = 2)
    }

    //移除用户返利红点
    fun removeUserRebateDot(): CFMsgDot {
        userRebateStatus = 1
        return CFMsgDot(userRebateStatus = 2)
    }

    //移除会员中心红点
    fun removeVipDot(): CFMsgDot {
        // The old values are captured before the reset, so the returned object carries the
        // statuses from before removal. For example, statuses 2 and 1 become 1 and 1 here, and the
        // returned object holds 2 and 1. Values other than 2 are left as they are.
        val customQualifyStatus = customQualifyStatus
        val vipUpgradeStatus = vipUpgradeStatus
        this.customQualifyStatus = if (customQualifyStatus == 2) 1 else customQualifyStatus
        this.vipUpgradeStatus = if (vipUpgradeStatus == 2) 1 else vipUpgradeStatus
        return CFMsgDot(customQualifyStatus = customQualifyStatus, vipUpgradeStatus = vipUpgradeStatus)
    }

    //是否显示云挂机红点
    fun hasSupCloudPhoneDot(): Boolean {
        // The dot needs the server flag and a stored flag that is not false (the default is true).
        // Without an activity the fallback is true, so isSupCloudPhone alone decides.
        return isSupCloudPhone && SdkRuntimeParams.gameMainActivity?.let {
            val specialEnable = SdkRuntimeParams.storageEngine.getBoolean(
                it.applicationContext,
                "show_cloud_hook_entrance",
                true
            )
            specialEnable
        } ?: true
    }

    //是否有福利模块的红点
    fun hasWelfareDot(): Boolean {
        return newestGiftStatus.isNotEmpty()
                || paymentGiftStatus.isNotEmpty()
                || newestVoucherStatus == 2
                || newestRebateStatus.isNotEmpty()
                || applyRebateStatus.isNotEmpty()
    }

    //是否有账号模块的红点
    fun hasAccountDot(): Boolean {
        // The account dot covers user rebate, custom qualification, VIP upgrade and the cloud
        // entry. The welfare dot covers gifts, vouchers and rebates.
        return userRebateUpdate()
                || customQualify()
                || vipLevelUp()
                || hasSupCloudPhoneDot()
    }

    //是否有礼包红点
    fun hasGiftDot(): Boolean {
        return newestGiftStatus.isNotEmpty()
                || paymentGiftStatus.isNotEmpty()
    }

    //是否有返利红点
    fun hasRebateDot(): Boolean {
        return newestRebateStatus.isNotEmpty()
                || applyRebateStatus.isNotEmpty()
    }

    //是否有代金券红点
    fun hasVoucherDot(): Boolean {
        return newestVoucherStatus == 2
    }

    //是否会员等级提升
    fun vipLevelUp(): Boolean {
        return vipUpgradeStatus == 2
    }

    //是否会员等级定制等级达标
    fun customQualify(): Boolean {
        return customQualifyStatus == 2
    }

    //是否有用户返利
    fun userRebateUpdate(): Boolean {
        return userRebateStatus == 2
    }

    //获取有红点的礼包
    val giftDotList: List<Int> get() {
        // The set keeps insertion order and drops duplicates. For example, newest [3,5] and
        // payment [5,7] give [3,5,7].
        val dotList = mutableSetOf<Int>()
        dotList.addAll(newestGiftStatus)
        dotList.addAll(paymentGiftStatus)
        return dotList.toList()
    }

    //获取有红点的返利
    val rebateDotList: List<Int> get() {
        val applyRebateList = mutableSetOf<Int>()
        applyRebateList.addAll(newestRebateStatus)
        applyRebateList.addAll(applyRebateStatus)
        return applyRebateList.toList()
    }

    //获取红点消息
    val msg: String get() {
        // The first match wins. For example, voucher status 2 together with VIP status 2 gives
        // "新代金券". With no dot the result is empty.
        return when {
            newestGiftStatus.isNotEmpty() -> "新礼包"
            paymentGiftStatus.isNotEmpty() -> "领取充值礼包"
            newestVoucherStatus == 2 -> "新代金券"
            newestRebateStatus.isNotEmpty() -> "新返利"
            applyRebateStatus.isNotEmpty() -> "可申请返利"
            customQualifyStatus == 2 -> "客服达标"
            vipUpgradeStatus == 2 -> "会员升级"
            hasSupCloudPhoneDot() -> {
                "免费挂机"
            }
            else -> ""
        }
    }

    //获取跳转消息
    val jumpBundle: Bundle get() {
        val bundle = Bundle()
        // The no-dot case and the account-side labels lead to the account page. Every other label
        // leads to the welfare page with a sub-target.
        if (msg.isEmpty() || msg == "客服达标" || msg == "会员升级" || msg == "免费挂机") {
            bundle.putString("keyAction", "actionUserCenterAccount")
        } else {
            bundle.putString("keyAction", "actionUserCenterWelfare")
            // The branches follow msg's order, so the sub-target matches the label. keyParamsId is
            // the smallest id in the chosen list, and the list is non-empty there. For example,
            // [9,4] gives 4.
            when {
                newestGiftStatus.isNotEmpty() -> {
                    bundle.putString(
                        "keyParamsInfo",
                        "actionUserCenterWelfareGift"
                    )
                    bundle.putInt("keyParamsId", newestGiftStatus.min()!!)
                }
                paymentGiftStatus.isNotEmpty() -> {
                    bundle.putString(
                        "keyParamsInfo",
                        "actionUserCenterWelfareGift"
                    )
                    bundle.putInt("keyParamsId", paymentGiftStatus.min()!!)
                }
                // Vouchers carry no id, so only the sub-target is set.
                newestVoucherStatus == 2 -> {
                    bundle.putString(
                        "keyParamsInfo",
                        "actionUserCenterWelfareVoucher"
                    )
                }
                newestRebateStatus.isNotEmpty() -> {
                    bundle.putString(
                        "keyParamsInfo",
                        "actionUserCenterWelfareRebate"
                    )
                    bundle.putInt("keyParamsId", newestRebateStatus.min()!!)
                }
                applyRebateStatus.isNotEmpty() -> {
                    bundle.putString(
                        "keyParamsInfo",
                        "actionUserCenterWelfareRebate"
                    )
                    bundle.putInt("keyParamsId", applyRebateStatus.min()!!)
                }
                else -> {}
            }
        }
        return bundle
    }
}
