/*
 * Stands in for PayTask.payV2 under Robolectric, so a test can finish an Alipay payment with no
 * real SDK. payV2 splits the order string into its parameters and posts a TRADE_SUCCESS form for
 * that order to /api/alipaynotify on the server named by the travel.server system property. Once
 * the server has answered, it returns a result map that echoes the order string.
 */
package com.belmetor.australia.my;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: Alipay's pay task as when the user pays. It tells the merchant's server, as Alipay
 * does, and answers paid ("9000").
 */
@Implements(value = PayTask.class, isInAndroidSdk = false)
public class PaidAlipay {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) throws IOException {
        Map<String, String> order = new HashMap<>();
        // Each pair splits at its first '=', so any later '=' stays in the value: "sign=a=b" gives
        // key "sign" and value "a=b".
        for (String pair : orderInfo.split("&")) {
            order.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // Only out_trade_no is URL-encoded; total_amount goes into the form exactly as it appears
        // in the order string.
        String form = "out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                + "&total_amount=" + order.get("total_amount") + "&trade_status=TRADE_SUCCESS";
        HttpURLConnection notify = (HttpURLConnection) new URL(System.getProperty("travel.server") + "/api/alipaynotify").openConnection();
        notify.setRequestMethod("POST");
        notify.setDoOutput(true);
        try (OutputStream out = notify.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Opening the response stream sends the request and waits for the server's reply, so the
        // notification has arrived before payV2 returns; HttpURLConnection throws IOException here
        // on an error status.
        notify.getInputStream().close();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }
}
