/*
 * One chat extra-option entry; type holds TYPE_CAMERA or TYPE_PICTURE.
 */
package com.gartevia.sdk.pojo

data class CFChatMoreOption(val icon: Int, val name: String, val type: Int){
    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }
}
