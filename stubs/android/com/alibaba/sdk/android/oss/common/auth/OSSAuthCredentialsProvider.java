// Stand-in for the Aliyun OSS SDK's OSSAuthCredentialsProvider (the STS service that hands out
// upload credentials can't be had): it keeps the STS URL and fetches nothing; the OSSClient
// stand-in uploads without credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider implements OSSCredentialProvider {
    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }
}
