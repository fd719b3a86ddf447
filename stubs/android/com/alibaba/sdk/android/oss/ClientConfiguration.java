// Stand-in for the Aliyun OSS SDK's ClientConfiguration (the storage server can't be had; see OSSClient).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    int connectionTimeout = 60 * 1000;
    int socketTimeout = 60 * 1000;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    // Each putObject is one blocking request on the caller's thread: nothing to limit.
    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
