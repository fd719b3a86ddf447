// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud, so it cannot work on a JVM): operation result callback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
