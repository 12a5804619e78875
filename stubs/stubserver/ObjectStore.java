package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Aliyun's object storage (OSS), which can't be had here: a PUT stores the body under
 * its path when it carries an STS security token that /stsaliyun handed out, with its access key id
 * in the Authorization header; a GET serves the object back. The path is /bucket/key, or, as the OSS
 * SDK 2.9.5 builds it for an address endpoint (the bucket then goes only in the Host header), //key.
 */
class ObjectStore {

    static String decode(String path) {
        try {
            return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static void serve(Store store, HttpExchange exchange) throws IOException {
        // The request line as sent: a "//key" path would read as a host in URI's parts.
        String key = decode(exchange.getRequestURI().toString().split("\\?")[0].substring(1));
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            byte[] body = StubServer.readAll(exchange.getRequestBody());
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                String keyId = token == null ? null : store.stsTokens.get(token);
                if (keyId == null || authorization == null || !authorization.startsWith("OSS " + keyId + ":")) {
                    StubServer.send(exchange, 403, "application/xml", error("InvalidAccessKeyId", key));
                    return;
                }
                store.objects.put(key, body);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            StubServer.send(exchange, 200, "application/octet-stream", new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] object;
            synchronized (store) {
                object = store.objects.get(key);
            }
            if (object == null) {
                StubServer.send(exchange, 404, "application/xml", error("NoSuchKey", key));
            } else {
                StubServer.send(exchange, 200, "application/octet-stream", "HEAD".equals(method) ? new byte[0] : object);
            }
        } else {
            StubServer.send(exchange, 405, "text/plain", new byte[0]);
        }
    }

    private static byte[] error(String code, String key) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + key
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] body) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
