/*
 * Registers the order endpoints on the server, reading and changing only the shared r.store. An
 * order's status string moves from "0" (unpaid, which is what /waitpay and the Alipay notify treat
 * as payable) to "1" when the Alipay notify arrives. From there /ordercomplete sets it to "2", or
 * /applyrefund sets it to "3", which the guide's /acceptrefund turns into "4". The guide's per-day
 * codes in dayCodes follow the same path: "3" at /prepay, "2" on payment, and "1" when an unpaid
 * order is deleted or a refund is accepted. A comment is allowed only on a status "2" order whose
 * cStatus is 0, and it sets cStatus to 1.
 */
package stubserver;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking and paying, and an order's life: list, detail, complete, delete, refund, evaluate.
 * A booking holds the guide's days ("3"); paying books them ("2"); a refund or deleting an unpaid
 * order frees them again.
 */
class OrderApis {

    /** The WeChat app id and merchant of the app's WeChat Pay account. */
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";

    static void register(StubServer server) {
        server.api("/prepay", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                Store.Service service = r.store.service(r.getInt("service_id", 0));
                if (service == null || !"1".equals(service.status)) {
                    return StubServer.reply(StubServer.REFUSED, "该服务已下线");
                }
                if (service.guideId == user.id) {
                    return StubServer.reply(StubServer.REFUSED, "不能预订自己的服务");
                }
                LocalDate start, end;
                try {
                    start = LocalDate.parse(r.get("star_day"));
                    end = LocalDate.parse(r.get("end_day"));
                } catch (DateTimeParseException e) {
                    return StubServer.reply(StubServer.REFUSED, "请选择出行时间");
                }
                int people = r.getInt("pepole", 0);
                if (end.isBefore(start) || people < 1 || people > service.people) {
                    return StubServer.reply(StubServer.REFUSED, "出行时间或人数有误");
                }
                if (ChronoUnit.DAYS.between(LocalDate.now(), start) < service.day) {
                    return StubServer.reply(StubServer.REFUSED, "请提前" + service.day + "天预订");
                }
                long days = ChronoUnit.DAYS.between(start, end) + 1;
                double expected = "1".equals(service.type) ? service.price * days : service.price * people;
                if (Math.abs(expected - GuideApis.number(r.get("money"))) > 0.005) {
                    return StubServer.reply(StubServer.REFUSED, "金额有误");
                }
                Store.User guide = r.store.userById(service.guideId);
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    if (!"1".equals(dayCode(guide, d))) {
                        return StubServer.reply(StubServer.REFUSED, "所选日期导游没有空闲");
                    }
                }
                Store.Order order = new Store.Order();
                order.oid = r.store.nextOrderId();
                order.outTradeNo = "T" + System.currentTimeMillis() + order.oid;
                order.userId = user.id;
                order.serviceId = service.sid;
                order.money = expected;
                order.people = people;
                order.starDay = start.toString();
                order.endDay = end.toString();
                order.contactName = r.get("contact_name");
                order.contactMobile = r.get("contact_mobile");
                order.contactNation = r.get("contact_nation");
                r.store.orders.add(order);
                setDays(guide, order, "3");
                Map<String, Object> reply = StubServer.ok("订单已生成");
                reply.put("order_id", order.oid);
                reply.put("orderStr", orderStr(r.store, order));
                // The prepay id is made up here from the local out_trade_no. In WeChat Pay, the
                // prepay_id is issued by WeChat's own unified-order API.
                reply.put("prepay_id", "wx" + order.outTradeNo);
                return reply;
            }
        });
        server.api("/waitpay", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Order order = tourists(r, r.getInt("order_id", 0));
                if (order == null) {
                    return noOrder(r);
                }
                if (!"0".equals(order.oStatus)) {
                    return StubServer.reply(StubServer.REFUSED, "订单已支付");
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("orderStr", orderStr(r.store, order));
                reply.put("appid", WX_APP_ID);
                reply.put("partnerid", WX_PARTNER_ID);
                reply.put("prepayid", "wx" + order.outTradeNo);
                reply.put("packageValue", "Sign=WXPay");
                reply.put("noncestr", Long.toHexString(System.nanoTime()));
                reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is an uppercase MD5 of five values joined together with no key. WeChat
                // Pay's APP signature is taken over the sorted key=value pairs plus the merchant's
                // API key, so this value will not match a real WeChat Pay signature.
                reply.put("sign", md5(WX_APP_ID + WX_PARTNER_ID + order.outTradeNo + reply.get("noncestr") + reply.get("timestamp")));
                return reply;
            }
        });
        server.api("/alipaynotify", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                // Alipay tells the merchant that an order is paid.
                for (Store.Order order : r.store.orders) {
                    if (order.outTradeNo.equals(r.get("out_trade_no"))) {
                        // Only trade_status and total_amount are checked against the order.
                        // Alipay's asynchronous notification also carries a sign, which a merchant
                        // verifies with Alipay's public key; this stub never checks it.
                        if (!"TRADE_SUCCESS".equals(r.get("trade_status"))
                                || Math.abs(order.money - GuideApis.number(r.get("total_amount"))) > 0.005) {
                            return StubServer.reply(StubServer.REFUSED, "fail");
                        }
                        if ("0".equals(order.oStatus)) {
                            order.oStatus = "1";
                            order.payType = "alipay";
                            order.payTime = Store.now();
                            setDays(guideOf(r.store, order), order, "2");
                        }
                        return StubServer.ok("success");
                    }
                }
                return StubServer.reply(StubServer.REFUSED, "fail");
            }
        });
        server.api("/orderlist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                String type = r.get("orderType");
                List<Store.Order> mine = new ArrayList<>();
                for (Store.Order order : r.store.orders) {
                    boolean own = user.isGuide ? guideOf(r.store, order).id == user.id : order.userId == user.id;
                    if (own && inTab(order, type)) {
                        mine.add(order);
                    }
                }
                Collections.reverse(mine);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Order order : Rows.page(mine, r)) {
                    Store.Service service = r.store.service(order.serviceId);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("oid", order.oid);
                    row.put("service_id", service.sid);
                    row.put("service_type", Integer.parseInt(service.type));
                    row.put("service_title", service.title);
                    row.put("money", order.money);
                    row.put("pepole", order.people);
                    row.put("star_day", order.starDay);
                    row.put("end_day", order.endDay);
                    row.put("o_status", order.oStatus);
                    row.put("c_status", order.cStatus);
                    rows.add(row);
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("orderList", rows);
                return reply;
            }
        });
        server.api("/orderdetail", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                Store.Order order = r.store.order(r.getInt("oid", 0));
                if (order == null || order.userId != user.id && guideOf(r.store, order).id != user.id) {
                    return StubServer.reply(StubServer.REFUSED, "没有这个订单");
                }
                Store.Service service = r.store.service(order.serviceId);
                Store.User tourist = r.store.userById(order.userId);
                Store.User guide = guideOf(r.store, order);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("service_type", Integer.parseInt(service.type));
                detail.put("service_id", service.sid);
                detail.put("service_title", service.title);
                detail.put("first_img", service.first_img);
                detail.put("user_id", tourist.id);
                detail.put("user_name", tourist.name);
                detail.put("user_portrait", tourist.portrait);
                detail.put("guide_id", guide.id);
                detail.put("guide_name", guide.name);
                detail.put("guide_portrait", guide.portrait);
                detail.put("star_day", order.starDay);
                detail.put("end_day", order.endDay);
                detail.put("pepole", order.people);
                detail.put("money", order.money);
                detail.put("contact_name", order.contactName);
                detail.put("contact_mobile", order.contactMobile);
                detail.put("contact_nation", order.contactNation);
                detail.put("outtrade_no", order.outTradeNo);
                detail.put("create_time", order.createTime);
                detail.put("pay_type", order.payType);
                detail.put("pay_time", order.payTime);
                detail.put("o_status", order.oStatus);
                detail.put("c_status", String.valueOf(order.cStatus));
                if (order.refund != null) {
                    detail.put("Refund", order.refund);
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("orderDetail", detail);
                return reply;
            }
        });
        server.api("/orderdel", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Order order = tourists(r, r.getInt("oid", 0));
                if (order == null) {
                    return noOrder(r);
                }
                String state = order.oStatus + "/" + order.cStatus;
                if (!"0/0".equals(state) && !"2/1".equals(state) && !"4/0".equals(state)) {
                    return StubServer.reply(StubServer.REFUSED, "该订单不能删除");
                }
                if ("0".equals(order.oStatus)) {
                    setDays(guideOf(r.store, order), order, "1");
                }
                r.store.orders.remove(order);
                return StubServer.ok("订单已删除");
            }
        });
        server.api("/ordercomplete", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Order order = tourists(r, r.getInt("oid", 0));
                if (order == null) {
                    return noOrder(r);
                }
                if (!"1".equals(order.oStatus)) {
                    return StubServer.reply(StubServer.REFUSED, "该订单不能完成");
                }
                order.oStatus = "2";
                return StubServer.ok("订单已完成");
            }
        });
        server.api("/applyrefund", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Order order = tourists(r, r.getInt("oid", 0));
                if (order == null) {
                    return noOrder(r);
                }
                if (!"1".equals(order.oStatus)) {
                    return StubServer.reply(StubServer.REFUSED, "该订单不能退款");
                }
                if (r.get("reason").isEmpty()) {
                    return StubServer.reply(StubServer.REFUSED, "请填写退款原因");
                }
                order.oStatus = "3";
                order.refund = new Store.Refund();
                order.refund.reason = r.get("reason");
                order.refund.money = String.valueOf(Rows.money(order.money));
                order.refund.create_time = Store.now();
                return StubServer.ok("退款申请已提交");
            }
        });
        server.api("/acceptrefund", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User guide = r.user();
                if (guide == null) {
                    return GuideApis.expired();
                }
                Store.Order order = r.store.order(r.getInt("oid", 0));
                if (order == null || guideOf(r.store, order).id != guide.id) {
                    return StubServer.reply(StubServer.REFUSED, "没有这个订单");
                }
                if (!"3".equals(order.oStatus)) {
                    return StubServer.reply(StubServer.REFUSED, "该订单没有退款申请");
                }
                order.oStatus = "4";
                order.refund.pass_time = Store.now();
                setDays(guide, order, "1");
                return StubServer.reply(30035, "已同意退款");
            }
        });
        server.api("/comment", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Order order = tourists(r, r.getInt("order_id", 0));
                if (order == null) {
                    return noOrder(r);
                }
                int score = r.getInt("score", 0);
                if (!"2".equals(order.oStatus) || order.cStatus != 0) {
                    return StubServer.reply(StubServer.REFUSED, "该订单不能评价");
                }
                if (r.get("content").isEmpty() || score < 20 || score > 100) {
                    return StubServer.reply(StubServer.REFUSED, "请填写评价和评分");
                }
                Store.Comment comment = new Store.Comment();
                comment.id = r.store.comments.size() + 1;
                comment.serviceId = order.serviceId;
                comment.userId = order.userId;
                comment.content = r.get("content");
                comment.score = score;
                r.store.comments.add(comment);
                order.cStatus = 1;
                return StubServer.ok("评论成功");
            }
        });
    }

    /** Whether the order belongs in an order tab: "0" unpaid, "2" to complete, "1" to evaluate, "3" refunds, "5" all. */
    static boolean inTab(Store.Order order, String type) {
        switch (type) {
            case "0":
                return "0".equals(order.oStatus);
            case "2":
                return "1".equals(order.oStatus);
            case "1":
                return "2".equals(order.oStatus) && order.cStatus == 0;
            case "3":
                return "3".equals(order.oStatus) || "4".equals(order.oStatus) || "6".equals(order.oStatus);
            default:
                return true;
        }
    }

    /** The answer when the token user has no such order: an expired login, or a refusal. */
    static Map<String, Object> noOrder(StubServer.Request r) {
        return r.user() == null ? GuideApis.expired() : StubServer.reply(StubServer.REFUSED, "没有这个订单");
    }

    /** The token user's own order, or null. */
    static Store.Order tourists(StubServer.Request r, int oid) {
        Store.User user = r.user();
        Store.Order order = r.store.order(oid);
        return user != null && order != null && order.userId == user.id ? order : null;
    }

    static Store.User guideOf(Store store, Store.Order order) {
        return store.userById(store.service(order.serviceId).guideId);
    }

    /** A guide's code for a day: its own, else its weekday's. */
    static String dayCode(Store.User guide, LocalDate day) {
        String code = guide.dayCodes.get(day.toString());
        if (code != null) {
            return code;
        }
        return "0".equals(guide.weekFree.split(",")[day.getDayOfWeek().getValue() % 7]) ? "0" : "1";
    }

    static void setDays(Store.User guide, Store.Order order, String code) {
        for (LocalDate d = LocalDate.parse(order.starDay); !d.isAfter(LocalDate.parse(order.endDay)); d = d.plusDays(1)) {
            guide.dayCodes.put(d.toString(), code);
        }
    }

    /** The Alipay order string of an order. */
    static String orderStr(Store store, Store.Order order) {
        // The order string holds only out_trade_no, total_amount and subject, with no app_id,
        // method or sign. Alipay's app SDK expects an order string that the merchant has signed.
        return "out_trade_no=" + order.outTradeNo + "&total_amount=" + Rows.money(order.money)
                + "&subject=" + store.service(order.serviceId).title;
    }

    private static String md5(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
