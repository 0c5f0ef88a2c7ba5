/*
 * Builds the Chinese display text for IM SDK group tip messages. groupTips joins the affected
 * members' display names and resolves the operator's name. It wraps each in a colored font tag via
 * covert2HTMLString, then picks a sentence by tip type. Group and topic info changes go to
 * getGroupInfoChangeTips, which adds one clause per change entry. Names come from getDisplayName,
 * and isTopicGroup and isCommunityGroup tell topic groups apart by markers inside the group ID;
 * the class keeps no state, so each call is independent.
 */
package com.gartevia.sdk.utils.chat

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem

class ChatMsgManager {

    /**
     * Returns an empty string when the tip type matches no branch, or when a member-info change
     * carries no change list.
     */
    fun groupTips(groupTipsElem: V2TIMGroupTipsElem): String {
        var memberName = ""
        val memberList = groupTipsElem.memberList
        // 部分操作会有被操作者信息
        if (!memberList.isNullOrEmpty()) {
            // With one to three members every name is joined by ", ". With four or more, index 2
            // hits the cut-off branch, so members A, B, C, D give "A, B, 等.".
            for (i in memberList.indices) {
                val member = memberList[i]
                if (i == 0) {
                    // 第一个开始，以","分隔
                    memberName += getDisplayName(member)
                } else if (i == 2 && memberList.size > 3) {
                    // 如果有多个被操作者，只取两个，其余显示"等"字符
                    memberName += ", 等."
                    break
                } else {
                    memberName = "$memberName, ${getDisplayName(member)}"
                }
            }
        }

        // 操作者
        val opMember = groupTipsElem.opMember
        val opUserName = getDisplayName(opMember)

        // 被操作者
        if (memberName.isNotEmpty()) {
            // The whole joined list is wrapped once, so all names share a single quoted font span
            // rather than one span each.
            memberName = covert2HTMLString(memberName)
        }
        // 操作者
        var opMemberName = ""
        // opMemberName stays empty when the operator's display name is empty, so the sentences
        // then start directly with the verb.
        if (opUserName.isNotEmpty()) {
            opMemberName = covert2HTMLString(opUserName)
        }

        var content = ""
        when (groupTipsElem.type) {
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN -> {
                // 直接显示被加入群的人员
                content = "${memberName}加入群聊"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE -> {
                // 先显示邀请者，再显示被邀请的人员
                content = "${opMemberName}邀请${memberName}加入群聊"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT -> {
                // 直接显示退出群聊的人员
                content = "${opMemberName}退出群聊"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED -> {
                // 先显示踢人操作者，再显示被踢人员
                content = "${opMemberName}将${memberName}踢出群聊"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN -> {
                // 直接显示被设置为管理员的人员
                content = "${memberName}被设置为管理员"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN -> {
                // 直接显示被取消管理员的人员
                content = "${memberName}被取消管理员"
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE -> {
                // 显示被修改的群信息
                content = getGroupInfoChangeTips(groupTipsElem,opMemberName,memberName)
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE -> {
                // 优先显示被禁言的人员，再显示禁言时间，如果没被禁言，表示被取消禁言
                // 会有可能有多个人员被禁言或者解除禁言？
                val memberChangeInfoList = groupTipsElem.memberChangeInfoList
                // Only the first change entry is read, and its muteTime decides the text for the
                // whole member list. A positive value is formatted by ChatDateUtils.formatSeconds
                // and quoted; zero or less gives the unmute text.
                if (!memberChangeInfoList.isNullOrEmpty()) {
                    val userId = memberChangeInfoList.first()
                    val muteTime = userId.muteTime
                    content = if (muteTime > 0) {
                        "${memberName}被禁言\"${ChatDateUtils.formatSeconds(muteTime)}\""
                    } else {
                        "${memberName}被取消禁言"
                    }
                }
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_TOPIC_INFO_CHANGE -> {
                // 显示被修改的群话题信息
                content = getGroupInfoChangeTips(groupTipsElem,opMemberName,memberName)
            }
            // 置顶消息
            10 -> {
                content = "${opMemberName}置顶了一条消息"
            }
            // 移除置顶消息
            11 -> {
                content = "${opMemberName}移除了一条置顶消息"
            }
        }
        return content
    }

    /**
     * 群基础资料和群话题资料改变提示
     */
    private fun getGroupInfoChangeTips(
        groupTipsElem: V2TIMGroupTipsElem,
        operationUser: String,
        targetUser: String
    ): String{
        // Clauses are appended in list order, and every entry except the last gets a trailing "、".
        // A name change followed by a notice change yields "X把群名修改为"A"、X把群公告修改为"B"". The separator
        // depends only on position, so an entry of an unhandled type still adds "、" though it adds
        // no text.
        var content = ""
        val groupChangeInfoList = groupTipsElem.groupChangeInfoList
        val groupID = groupTipsElem.groupID
        groupChangeInfoList!!.forEachIndexed { index, groupChangeInfo ->

            when(groupChangeInfo.type){
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME  ->{
                    // Name, introduction, notice and avatar changes all check isTopicGroup on the
                    // group ID, saying 话题 for topic groups and 群 otherwise.
                    content += if(isTopicGroup(groupID!!)){
                        "${operationUser}把话题名称修改为\"${groupChangeInfo.value}\""
                    }
                    else{
                        "${operationUser}把群名修改为\"${groupChangeInfo.value}\""
                    }
                }
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION  ->{
                    content += if(isTopicGroup(groupID!!)){
                        "${operationUser}把话题简介修改为\"${groupChangeInfo.value}\""
                    }
                    else{
                        "${operationUser}把群简介修改为\"${groupChangeInfo.value}\""
                    }
                }
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION  ->{
                    content += if(isTopicGroup(groupID!!)){
                        "${operationUser}把话题公告修改为\"${groupChangeInfo.value}\""
                    }
                    else{
                        "${operationUser}把群公告修改为\"${groupChangeInfo.value}\""
                    }
                }
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL  ->{
                    content += if(isTopicGroup(groupID!!)){
                        "${operationUser}修改了话题头像"
                    }
                    else{
                        "${operationUser}修改了群头像"
                    }
                }
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER  ->{
                    // targetUser arrives already wrapped by covert2HTMLString. When it is empty,
                    // the raw value from the change entry is wrapped here instead.
                    content += if(targetUser.isEmpty()){
                        "${operationUser}转让群主给\"${covert2HTMLString(groupChangeInfo.value)}\""
                    }
                    else{
                        "${operationUser}转让群主给\"${targetUser}\""
                    }
                }
                // 全员禁言
                8  ->{
                    content += if(groupChangeInfo.boolValue){
                        "${operationUser}禁言全员"
                    }
                    else{
                        "${operationUser}取消禁言全员"
                    }
                }

                // 加群方式
                11 ->{
                    // intValue 0 and 1 map to their own labels, and any other value falls through
                    // to 自动审批; the invite setting below uses the same scheme.
                    val strRes = when(groupChangeInfo.intValue){
                        0 -> "\"禁止加群\""
                        1 -> "\"管理员审批\""
                        else -> "\"自动审批\""
                    }

                    content += "${operationUser}修改加群方式为$strRes"
                }
                // 邀请进群方式
                12 ->{
                    val strRes = when(groupChangeInfo.intValue){
                        0 -> "\"禁止邀请\""
                        1 -> "\"管理员审批\""
                        else -> "\"自动审批\""
                    }
                    content += "${operationUser}修改邀请进群方式为$strRes"
                }
                else ->{
                }
            }
            if(index < groupChangeInfoList.size -1){
                content += "、"
            }

        }


        return content
    }


    /**
     * Picks the first non-empty of group name card, friend remark and nickname, and otherwise
     * falls back to the user ID, which is returned as it is.
     */
    private fun getDisplayName(info: V2TIMGroupMemberInfo): String {
        val nameCard = info.nameCard
        if (!nameCard.isNullOrEmpty()) {
            return nameCard
        }
        val friendRemark = info.friendRemark
        if (!friendRemark.isNullOrEmpty()) {
            return friendRemark
        }
        val nickName = info.nickName
        if (!nickName.isNullOrEmpty()) {
            return nickName
        }
        return info.userID
    }

    /**
     * 判断是否是话题群
     */
    fun isTopicGroup(groupId: String): Boolean {
        // True only if the ID passes isCommunityGroup and also contains the topic marker. An ID
        // carrying "@TOPIC#_" without "#TGS#_" counts as a non-topic group.
        return isCommunityGroup(groupId) && groupId.contains("@TOPIC#_")
    }

    /**
     * 判断是否是新社群
     */
    fun isCommunityGroup(groupId: String): Boolean {
        // Empty IDs are never community groups.
        if(groupId.isEmpty()){
            return false
        }
        return groupId.contains("#TGS#_")
    }

    /**
     * 转成html样式文字
     */
    fun covert2HTMLString(original: String) : String{
        // For input abc the result is "<font color="#5B6B92">abc</font>" with the surrounding
        // double quotes included in the string.
        return '"' + "<font color=\"#5B6B92\">$original</font>" + '"'
    }


}
