package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

//Cf官方发表说说参数(绑定的角色列表)
data class CFPubRoleRes @JvmOverloads constructor(
    @SerializedName("bind_server_id") val bindServerId:Int,
    @SerializedName("role_list") val roleList:List<CFPubRole>
)
