/*
 * Holds one public post as decoded by Gson: its author, text, pictures, type, official and praise
 * flags, and praise, reply and browse counts.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * All fields are vals without defaults, so a changed praise state needs copy() to produce a new
 * instance.
 */
data class CFPubArticle(
    @SerializedName("post_id")
    val postId: Int,  //内容id
    val guid: String, //用户id
    val icon: String, //用户图标
    val name: String, //用户名称
    @SerializedName("vip_lv")
    val vipLevel: Int, //vip等级
    val title: String, //内容标题
    val content: String, //内容
    val pictures: List<String>, //图片
    val type: Int, //类型

    @SerializedName("is_official")
    val isOfficial: Boolean, //是否是官方

    @SerializedName("create_time")
    val createTime: Long, //创建时间
    @SerializedName("is_praise")
    val isPraise: Boolean, //是否点赞

    @SerializedName("praise_num")
    val praiseNum: Int, //点赞数量

    @SerializedName("reply_num")
    val replyNum: Int, //评论数量
    @SerializedName("browse_num")
    val browseNum: Int, //浏览数量
    @SerializedName("total_num")
    val totalNum: Int

)
