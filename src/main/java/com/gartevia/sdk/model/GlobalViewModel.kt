/*
 * Holds one observable CFMsgDot value, delivered to observers each time it is set.
 */
package com.gartevia.sdk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartevia.sdk.pojo.CFMsgDot

class GlobalViewModel : ViewModel() {

    val msgDotLiveData = MutableLiveData<CFMsgDot>()

}
