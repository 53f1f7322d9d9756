package com.jalsalin.yunsdk.ocr.aliyun;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;

/**
 * Sends one request to an API market endpoint with APPCODE auth. The system property
 * yunsdk.aliyun.host, when set, takes the place of the host, so a stand-in on this machine can
 * answer instead of the cloud.
 */
public class AliYunOcrClient {

    public HttpResponse RequestData(String host, String path, String method, String appCode, String body) throws IOException {
        return HttpClients.createDefault().execute(RequestBuilder.create(method)
                .setUri(System.getProperty("yunsdk.aliyun.host", host) + path)
                .setHeader("Authorization", "APPCODE " + appCode)
                .setHeader("Content-Type", "application/json; charset=UTF-8")
                .setEntity(new StringEntity(body, StandardCharsets.UTF_8))
                .build());
    }
}
