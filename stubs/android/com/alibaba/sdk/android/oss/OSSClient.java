// Stand-in for the Aliyun OSS SDK's OSSClient (the storage server and its STS service can't be
// had): putObject sends the file with a plain HTTP PUT to http://<endpoint>/oss/<bucket>/<objectKey>,
// where endpoint is the one given here (the app passes OSSConfig.OSS_ENDPOINT; point it at the
// server stand-in's "127.0.0.1:port"), which stores and serves it there. A connection failure
// (after maxErrorRetry retries) raises ClientException, a non-2xx answer ServiceException.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class OSSClient implements OSS {
    private final String endpoint;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.conf = conf;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        for (int attempt = 0; ; attempt++) {
            try {
                return put(request);
            } catch (IOException e) {
                if (attempt >= conf.maxErrorRetry) throw new ClientException(e);
            }
        }
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + endpoint + "/oss/"
                + request.getBucketName() + "/" + request.getObjectKey()).openConnection();
        try {
            c.setConnectTimeout(conf.connectionTimeout);
            c.setReadTimeout(conf.socketTimeout);
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            c.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            c.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                copy(in, out);
            }
            int status = c.getResponseCode();
            if (status / 100 == 2) return new PutObjectResult(status, c.getHeaderField("ETag"));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (c.getErrorStream() != null) try (InputStream err = c.getErrorStream()) {
                copy(err, body);
            }
            String requestId = c.getHeaderField("x-oss-request-id");
            throw new ServiceException(status, c.getResponseMessage(), String.valueOf(status),
                    requestId == null ? "" : requestId, endpoint, body.toString("UTF-8"));
        } finally {
            c.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
