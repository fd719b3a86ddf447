// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): payload of a custom message (such messages come from
// the service's own accounts; nothing in this process sends one).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
