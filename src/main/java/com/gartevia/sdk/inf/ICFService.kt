/*
 * Contract to initialise a service and to open it for visitors or with VipRes data.
 */
package com.gartevia.sdk.inf

import android.content.Context
import com.gartevia.sdk.pojo.request.VipRes

interface ICFService {

    fun initService(context: Context)

    fun openVisitorService(context: Context)

    fun openService(context: Context, dataJson: VipRes)
}
