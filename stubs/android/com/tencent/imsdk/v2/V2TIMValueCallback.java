// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): result callback carrying a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
