// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.group;

public class GroupMemberInfo {
    public static final int MEMBER_ROLE_MEMBER = 1;
    public static final int MEMBER_ROLE_ADMINISTRATOR = 2;
    public static final int MEMBER_ROLE_OWNER = 3;
}
