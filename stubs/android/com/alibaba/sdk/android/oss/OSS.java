// Stand-in for the Aliyun OSS SDK's OSS (the storage server and its STS service can't be had; see OSSClient).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
