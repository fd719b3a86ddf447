// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): group events; the in-process IM reports joins and quits.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }
}
