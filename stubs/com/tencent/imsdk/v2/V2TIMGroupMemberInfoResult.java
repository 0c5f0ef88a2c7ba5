// Stand-in for the Tencent IM SDK (not loadable in a JVM): no IM service; calls that need the server fail.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {
    public long nextSeq;
    public List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();
}
