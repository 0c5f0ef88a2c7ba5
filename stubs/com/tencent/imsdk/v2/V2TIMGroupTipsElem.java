// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    public static final int V2TIM_GROUP_TIPS_TYPE_JOIN = 1;
    public static final int V2TIM_GROUP_TIPS_TYPE_INVITE = 2;
    public static final int V2TIM_GROUP_TIPS_TYPE_QUIT = 3;
    public static final int V2TIM_GROUP_TIPS_TYPE_KICKED = 4;
    public static final int V2TIM_GROUP_TIPS_TYPE_SET_ADMIN = 5;
    public static final int V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN = 6;
    public static final int V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7;
    public static final int V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 8;
    public static final int V2TIM_GROUP_TIPS_TYPE_TOPIC_INFO_CHANGE = 9;
    /**
     * Public fields here, where the Tencent SDK's V2TIMGroupTipsElem offers getters such as
     * getGroupID() and getOpMember().
     */
    public String groupID;
    public int type;
    public V2TIMGroupMemberInfo opMember = new V2TIMGroupMemberInfo();
    public List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();
    public List<V2TIMGroupChangeInfo> groupChangeInfoList = new ArrayList<>();
    public List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = new ArrayList<>();

    public static class V2TIMGroupMemberChangeInfo {
        public String userID;
        public long muteTime;
    }
}
