// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public String msgID;
    public String groupID;
    public String sender;
    public String userID;
    public String nickName;
    public String faceUrl;
    public boolean isSelf = true;
    public boolean isRead = true;
    public long timestamp = System.currentTimeMillis() / 1000;
    public int elemType;
    public V2TIMTextElem textElem;
    public V2TIMImageElem imageElem;
    public V2TIMSoundElem soundElem;
    public V2TIMGroupTipsElem groupTipsElem;
    public List<String> groupAtUserList = new ArrayList<>();
}
