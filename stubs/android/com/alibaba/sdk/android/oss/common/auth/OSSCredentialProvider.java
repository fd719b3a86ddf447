// Stand-in for the Aliyun OSS SDK's OSSCredentialProvider (the STS service can't be had; see OSSClient).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
