package com.jalsalin.yunsdk.ocr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsalin.yunsdk.ocr.entity.BaseRequestHaseSide;
import com.jalsalin.yunsdk.ocr.entity.BaseResult;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.OcrCloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starts the two clouds' stand-in and points both clients at it; a picture is the answer's JSON text. */
public abstract class StandInTestBase {
    protected static final String APP_CODE = "test-app-code";

    protected static final String USER_NAME = "ocr-user";

    protected static final String PASSWORD = "ocr-password";

    protected static final String DOMAIN_NAME = "ocr-domain";

    private static OcrCloudStandIn standIn;

    private static HttpServer pictures;

    @BeforeClass
    public static void startStandIn() throws IOException {
        standIn = new OcrCloudStandIn(0, APP_CODE, USER_NAME, PASSWORD, DOMAIN_NAME);
        // Port 0 binds a free port, and a backlog of 0 uses the system default.
        pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pictures.start();
        System.setProperty("yunsdk.aliyun.host", standIn.getHost());
        System.setProperty("yunsdk.huaweiyun.host", standIn.getHost());
    }

    @AfterClass
    public static void stopStandIn() {
        // Cleared so that later test classes in the same JVM do not inherit these hosts.
        System.clearProperty("yunsdk.aliyun.host");
        System.clearProperty("yunsdk.huaweiyun.host");
        pictures.stop(0);
        standIn.stop();
    }

    protected static void assertSucceeded(BaseResult result) {
        // error_msg becomes the failure message, so a failed call shows the client's reason.
        assertTrue(result.getError_msg(), result.isSuccess());
        assertEquals("200", result.getError_code());
    }

    /**
     * An answer whose every key is its own value, so a field read from a wrong key shows. Each
     * field is "field=key", or "field" where the key is the field's name.
     */
    protected static JSONObject keys(String... fields) {
        JSONObject document = new JSONObject();
        for (String field : fields)
            document.put(key(field), key(field));
        return document;
    }

    protected static void assertReadFromKeys(Object part, String... fields) {
        // fastjson serializes the result through its getters; the part before '=' names the field
        // to read. For "plate_num=number", plate_num must equal "number".
        JSONObject read = (JSONObject) JSON.toJSON(part);
        for (String field : fields)
            assertEquals(field, key(field), read.getString(field.split("=")[0]));
    }

    private static String key(String field) {
        // With no '=', indexOf gives -1 and substring(0) returns the whole name: "vin" gives
        // "vin", and "owner=name" gives "name".
        return field.substring(field.indexOf('=') + 1);
    }

    protected static BaseRequestHaseSide picture(String side, Object document) {
        BaseRequestHaseSide request = new BaseRequestHaseSide();
        request.setSide(side);
        request.setImagebase64(Base64.getEncoder().encodeToString(text(document)));
        return request;
    }

    /** A request whose picture is downloaded from an http URL on this machine. */
    protected static BaseRequestHaseSide pictureUrl(Object document) {
        byte[] bytes = text(document);
        // A random path gives each call its own context; createContext rejects a path that already
        // exists.
        String path = "/" + UUID.randomUUID();
        pictures.createContext(path, exchange -> {
            // The length is sent up front because the body is fully known.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        BaseRequestHaseSide request = new BaseRequestHaseSide();
        request.setUrl("http://127.0.0.1:" + pictures.getAddress().getPort() + path);
        return request;
    }

    private static byte[] text(Object document) {
        // A String is sent verbatim, so exact-text checks can match; anything else is serialized
        // by fastjson first.
        return (document instanceof String ? (String) document : JSONObject.toJSONString(document)).getBytes(StandardCharsets.UTF_8);
    }
}
