/*
 * A stand-in for the two clouds' OCR HTTP APIs (the Aliyun API market's OCR endpoints with APPCODE
 * auth, and Huawei Cloud's IAM token and OCR endpoints), for tests and tries on this machine. It
 * reads no picture: the picture it is sent is the UTF-8 JSON text of the document that the service
 * answers for that picture, and that text is its answer.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.IOUtils;

public class OcrCloudStandIn {
    private static final List<String> ALIYUN_PATHS = Arrays.asList("/rest/160601/ocr/ocr_idcard.json",
            "/rest/160601/ocr/ocr_vehicle.json", "/rest/160601/ocr/ocr_driver_license.json",
            "/rest/160601/ocr/ocr_business_license.json", "/rest/160601/ocr/ocr_bank_card.json",
            "/rest/160601/ocr/ocr_vehicle_plate.json", "/api/predict/ocr_vin", "/api/predict/ocr_general");

    private static final List<String> HUAWEIYUN_APIS = Arrays.asList("id-card", "vehicle-license", "driver-license",
            "business-license", "bankcard", "license-plate", "vin", "vat-invoice", "web-image", "auto-classification",
            "general-text");

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private final HttpServer server;

    private final String appCode;

    private final String userName;

    private final String passWord;

    private final String domainName;

    /** Starts on the loopback port (0 for a free one), accepting the one app code and the one IAM user. */
    public OcrCloudStandIn(int port, String appCode, String userName, String passWord, String domainName) throws IOException {
        this.appCode = appCode;
        this.userName = userName;
        this.passWord = passWord;
        this.domainName = domainName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Arguments: port, app code, IAM user name, password and domain name. */
    public static void main(String[] args) throws IOException {
        OcrCloudStandIn standIn = new OcrCloudStandIn(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
        System.out.println("OCR cloud stand-in on " + standIn.getHost());
    }

    /** The value for -Dyunsdk.aliyun.host and -Dyunsdk.huaweiyun.host. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String api = path.startsWith("/v1.0/ocr/") ? path.substring("/v1.0/ocr/".length()) : "";
        if (!"POST".equals(exchange.getRequestMethod())
                || !(path.equals("/v3/auth/tokens") || ALIYUN_PATHS.contains(path) || HUAWEIYUN_APIS.contains(api))) {
            send(exchange, 404, "no such path: " + path);
            return;
        }
        try {
            JSONObject body = JSON.parseObject(IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (path.equals("/v3/auth/tokens")) {
                JSONObject user = body.getJSONObject("auth").getJSONObject("identity").getJSONObject("password").getJSONObject("user");
                if (userName.equals(user.getString("name")) && passWord.equals(user.getString("password"))
                        && domainName.equals(user.getJSONObject("domain").getString("name"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    exchange.getResponseHeaders().set("X-Subject-Token", token);
                    send(exchange, 201, "{\"token\":{}}");
                } else {
                    send(exchange, 401, "wrong user name, password or domain name");
                }
            } else if (ALIYUN_PATHS.contains(path)) {
                if (("APPCODE " + appCode).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    recognize(exchange, body.getString("image"));
                } else {
                    send(exchange, 401, "wrong app code");
                }
            } else if (tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Auth-Token")))) {
                recognize(exchange, body.containsKey("url") ? body.getString("url") : body.getString("image"));
            } else {
                send(exchange, 401, "no valid X-Auth-Token");
            }
        } catch (RuntimeException | IOException ex) {
            send(exchange, 400, "bad request: " + ex);
        }
    }

    /** The picture, base64 or an http(s) URL to download, must be the JSON text of the answer. */
    private void recognize(HttpExchange exchange, String picture) throws IOException {
        if (picture == null) {
            send(exchange, 400, "no picture");
            return;
        }
        byte[] bytes = picture.matches("(?i)https?://.*") ? IOUtils.toByteArray(new URL(picture)) : Base64.getDecoder().decode(picture);
        String document = new String(bytes, StandardCharsets.UTF_8);
        JSON.parse(document);
        send(exchange, 200, document);
    }

    private void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
