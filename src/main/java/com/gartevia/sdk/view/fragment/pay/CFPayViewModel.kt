/*
 * Keeps the price state of a payment screen in one LiveData and works out the amount to charge
 * from it. Each setter builds a fresh Price from the current value through copyNewObj, changes
 * only its own fields and assigns the new object. Observers therefore get a new instance on every
 * change, and the untouched fields carry over. orderPrice_2 reads the latest value, subtracts the
 * voucher, clamps at zero and applies the discount in thousandths, rounded up.
 */
package com.gartevia.sdk.view.fragment.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CFPayViewModel : ViewModel() {
    val orderPrice: MutableLiveData<Price>

    init {
        orderPrice = MutableLiveData<Price>()
        // Starts with a default Price so that reads and copies find a value from the start.
        orderPrice.value = Price()
    }

    /**
     * 设置原价
     */
    fun setAmount(amount: Int) {
        val price = copyNewObj()
        price.amount = amount
        orderPrice.value = price
    }

    /**
     * 设置是否有优惠
     */
    fun setDiscount(discount: Boolean, discountValue: Int) {
        val price = copyNewObj()
        price.discount = discount
        price.discountValue = discountValue
        orderPrice.value = price
    }

    /**
     * 设置代金券信息
     */
    fun setVoucherInfo(voucherId: String, voucherAmount: Int) {
        val price = copyNewObj()
        price.voucherAmount = voucherAmount
        price.voucherId = voucherId
        orderPrice.value = price
    }


    /**
     * 获取折扣后的订单总价
     */
    val orderPrice_2: Int get() {
        // With no value set, the total is 0.
        val price = orderPrice.value ?: return 0
        var discountPrice = price.amount - price.voucherAmount
        // A voucher larger than the amount gives zero, never a negative charge; for example, 500
        // minus 800 becomes 0.
        discountPrice = Math.max(discountPrice, 0)
        if (discountPrice == 0) {
            return 0
        }

        return if (price.discount) {
            // 向上取整
            val discountResult = discountPrice * price.discountValue / 1000
            // discountValue is read as thousandths and any remainder rounds up; for example, 333
            // with 850 gives 283050, so 283 plus 1 is 284.
            if (discountPrice * price.discountValue % 1000 != 0) {
                discountResult + 1
            } else {
                discountResult
            }
        } else {
            discountPrice
        }
    }

    /**
     * Falls back to a default Price if the value is null, so the setters never fail on an empty
     * LiveData.
     */
    private fun copyNewObj(): Price {
        return if (orderPrice.value == null) {
            Price()
        } else {
            Price(
                orderPrice.value!!.amount,
                orderPrice.value!!.discount,
                orderPrice.value!!.voucherId,
                orderPrice.value!!.voucherAmount,
                orderPrice.value!!.discountValue
            )
        }
    }

    inner class Price(
        // 订单原总价
        var amount: Int = 0,
        // 是否有折扣
        var discount: Boolean = false,
        // 优惠券ID
        var voucherId: String = "",
        // 优惠券价格
        var voucherAmount: Int = 0,
        // 折扣数
        var discountValue: Int = 100
    )


}
