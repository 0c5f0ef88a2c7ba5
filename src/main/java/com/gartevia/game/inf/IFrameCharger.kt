/*
 * Declares the payment entry a channel implements, and getChannelPayParams returns the fixed
 * string "params_ext" unless overridden.
 */
package com.gartevia.game.inf

import android.content.Context
import com.gartevia.frame.pojo.PayParams

interface IFrameCharger {

    fun pay(context: Context, payParams: PayParams)

    fun getChannelPayParams(payParams: PayParams?): String?{
        return "params_ext"
    }
}
