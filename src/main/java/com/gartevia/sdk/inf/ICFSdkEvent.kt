package com.gartevia.sdk.inf

import com.gartevia.sdk.constant.CFSdkEventStateCode

/**
 * One callback for all SDK events. The type of result depends on stateCode, and it may be null.
 */
interface ICFSdkEvent {

    /**
     * 事件回调
     * @param stateCode 返回枚举
     * @param result  结果
     */
    fun onEventCallback(stateCode: CFSdkEventStateCode, result: Any?)

}
