package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

//Cf官方发表说说参数
data class CFPubRole @JvmOverloads constructor(
    @SerializedName("role_id") val roleId :String ,
    @SerializedName("role_name") val roleName:String,
    @SerializedName("server_id") val serverId:Int,
    @SerializedName("server_name") val serverName:String,
    @SerializedName("role_level") val roleLevel:Int,
    @SerializedName("last_login_time") val lastLoginTime:Long,
)
