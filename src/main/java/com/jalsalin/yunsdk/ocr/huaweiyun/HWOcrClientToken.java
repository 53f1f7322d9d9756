package com.jalsalin.yunsdk.ocr.huaweiyun;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;

/**
 * Gets an IAM token with the user's password, then sends one request to the OCR service with it.
 * The system property yunsdk.huaweiyun.host, when set, takes the place of both the IAM and the
 * OCR host, so a stand-in on this machine can answer instead of the cloud.
 */
public class HWOcrClientToken {
    private String domainName;

    private String userName;

    private String passWord;

    private String regionName;

    public HWOcrClientToken(String domainName, String userName, String passWord, String regionName)
    {
        this.domainName = domainName;
        this.userName = userName;
        this.passWord = passWord;
        this.regionName = regionName;
    }

    /**
     * An http or https img is sent as "url", anything else as base64 "image", beside the option's
     * keys. When IAM gives no token, its answer is returned as it is.
     */
    public HttpResponse RequestOcrServiceBase64(String api, String img, JSONObject option) throws IOException
    {
        JSONObject user = new JSONObject().fluentPut("name", userName).fluentPut("password", passWord)
                .fluentPut("domain", new JSONObject().fluentPut("name", domainName));
        JSONObject identity = new JSONObject().fluentPut("methods", new String[]{"password"})
                .fluentPut("password", new JSONObject().fluentPut("user", user));
        JSONObject scope = new JSONObject().fluentPut("project", new JSONObject().fluentPut("name", regionName));
        JSONObject auth = new JSONObject().fluentPut("auth", new JSONObject().fluentPut("identity", identity).fluentPut("scope", scope));

        HttpResponse tokenResponse = post(getHost("iam") + "/v3/auth/tokens", null, auth);
        if(tokenResponse.getStatusLine().getStatusCode() != 201)
            return tokenResponse;

        JSONObject body = new JSONObject();
        body.putAll(option);
        body.put(img != null && img.matches("(?i)https?://.*") ? "url" : "image", img);
        return post(getHost("ocr") + api, tokenResponse.getFirstHeader("X-Subject-Token").getValue(), body);
    }

    private String getHost(String service)
    {
        return System.getProperty("yunsdk.huaweiyun.host", "https://" + service + "." + regionName + ".myhuaweicloud.com");
    }

    private HttpResponse post(String uri, String token, JSONObject body) throws IOException
    {
        HttpPost post = new HttpPost(uri);
        if(token != null)
            post.setHeader("X-Auth-Token", token);
        post.setHeader("Content-Type", "application/json;charset=UTF-8");
        post.setEntity(new StringEntity(body.toJSONString(), StandardCharsets.UTF_8));
        return HttpClients.createDefault().execute(post);
    }
}
