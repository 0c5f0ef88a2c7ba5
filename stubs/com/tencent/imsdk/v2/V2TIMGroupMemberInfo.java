// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    public String userID;
    public String nickName;
    public String nameCard;
    public String friendRemark;
    public String faceUrl;
}
