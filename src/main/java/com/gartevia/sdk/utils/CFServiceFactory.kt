/*
 * Picks the customer-service implementation from CFServiceConstant.cfServiceName: "zhichi" and
 * "qiyu" map to their classes, and any other name returns null.
 */
package com.gartevia.sdk.utils

import com.gartevia.sdk.constant.CFServiceConstant
import com.gartevia.sdk.inf.ICFService

object CFServiceFactory {

    fun getServicesClass(): ICFService? {

        val name = CFServiceConstant.cfServiceName
        when (name) {
            "zhichi" -> {
                return CFServiceZhiChiImpl()
            }
            "qiyu" -> {
                return CFServiceQiYuImpl()
            }
            else -> {}
        }
        return null
    }

}
