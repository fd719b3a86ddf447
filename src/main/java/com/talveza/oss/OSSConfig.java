/*
 * Static upload settings shared by the OSS uploader: bucket name, endpoint, public URL prefix,
 * object-key folder and prefix, and the address the credential provider calls for STS tokens.
 */
package com.talveza.oss;

/**
 * OSS上传配置参数
 */
public class OSSConfig {
    //OSS的Bucket name及外网Endpoint
    public static String OSS_UID="androidimg";
    public static String BUCKET_NAME = "example-bucket";
    public static  String OSS_ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    public static String BASE_PUT_IMG="https://example-bucket.oss.example/";
    public static String getOssBaseFile(){
        return "xpp-data-android/";
    }
    //获取OSS STS鉴权token的地址
    // 由OSSAuthCredentialsProvider使用
    public static final String STS_SERVER_URL = "https://api.example/api/sts/oss";//提供获取sts鉴权服务地址
}
