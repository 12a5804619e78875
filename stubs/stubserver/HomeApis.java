package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed, filters, search, all lines and guides, and a line's or a guide's detail.
 */
class HomeApis {

    static void register(StubServer server) {
        server.api("/index", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Map<String, Object> reply = StubServer.ok("");
                List<Map<String, Object>> guides = new ArrayList<>();
                for (Store.Service s : Rows.page(Rows.online(r.store, "1", r.get("gtag_id"), r.get("glocation"), r.get("gorderBY")), r)) {
                    guides.add(Rows.guide(r.store, s));
                }
                List<Map<String, Object>> lines = new ArrayList<>();
                for (Store.Service s : Rows.page(Rows.online(r.store, "2", r.get("ltag_id"), r.get("llocation"), r.get("lorderBY")), r)) {
                    lines.add(Rows.line(r.store, s));
                }
                reply.put("bannerList", banners(r.store));
                reply.put("guideList", guides);
                reply.put("lineList", lines);
                return reply;
            }
        });
        server.api("/allguide", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                List<Map<String, Object>> guides = new ArrayList<>();
                for (Store.Service s : Rows.page(Rows.online(r.store, "1", r.get("tag_id"), r.get("location"), r.get("orderBY")), r)) {
                    guides.add(Rows.guide(r.store, s));
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("guideList", guides);
                return reply;
            }
        });
        server.api("/allline", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                // Lines carry no tags of their own: every online line is listed, in the order asked.
                List<Map<String, Object>> lines = new ArrayList<>();
                for (Store.Service s : Rows.page(Rows.online(r.store, "2", "", "", r.get("orderBY")), r)) {
                    lines.add(Rows.line(r.store, s));
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("lineList", lines);
                return reply;
            }
        });
        server.api("/citylist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                List<Map<String, Object>> cities = new ArrayList<>();
                for (Map.Entry<String, String> city : r.store.cities.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", city.getKey());
                    row.put("cityName", city.getValue());
                    cities.add(row);
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("cityList", cities);
                return reply;
            }
        });
        server.api("/taglist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Map<String, Object> reply = StubServer.ok("");
                reply.put("taglist", Rows.tags(r.store.tagList));
                return reply;
            }
        });
        server.api("/hotkey", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                Map<String, Object> reply = StubServer.ok("");
                reply.put("hotKeys", r.store.hotKeys);
                reply.put("searchKeys", user == null ? new ArrayList<String>() : user.searchKeys);
                return reply;
            }
        });
        server.api("/clearhistory", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
                }
                user.searchKeys.clear();
                return StubServer.ok("已清空");
            }
        });
        server.api("/search", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                String key = r.get("keyWorld");
                Store.User user = r.user();
                if (user != null && !key.isEmpty()) {
                    user.searchKeys.remove(key);
                    user.searchKeys.add(0, key);
                    while (user.searchKeys.size() > 10) {
                        user.searchKeys.remove(10);
                    }
                }
                boolean guides = "guide".equals(r.get("searchType"));
                List<Store.Service> found = new ArrayList<>();
                for (Store.Service s : Rows.online(r.store, guides ? "1" : "2", "", "", "")) {
                    Store.User guide = r.store.userById(s.guideId);
                    String text = s.title + " " + s.location + (guides ? " " + guide.name + " " + guide.summary : "");
                    if (text.contains(key)) {
                        found.add(s);
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Service s : Rows.page(found, r)) {
                    rows.add(guides ? Rows.guide(r.store, s) : Rows.line(r.store, s));
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put(guides ? "guideList" : "lineList", rows);
                return reply;
            }
        });
        server.api("/indexline", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service line = r.store.service(r.getInt("sid", 0));
                if (line == null || !"2".equals(line.type)) {
                    return StubServer.reply(StubServer.REFUSED, "线路不存在");
                }
                line.visit++;
                Map<String, Object> detail = Rows.line(r.store, line);
                Store.User guide = r.store.userById(line.guideId);
                detail.put("score", String.valueOf(r.store.guideScore(guide)));
                detail.put("orders", lineOrders(r.store, line));
                detail.put("people", line.people);
                detail.put("day", line.day);
                detail.put("service_price", line.service_price);
                List<Map<String, Object>> days = new ArrayList<>();
                for (Store.LineDay day : line.lines) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("location", day.location);
                    row.put("line_content", day.line_content);
                    row.put("imgs", day.imgs);
                    days.add(row);
                }
                detail.put("lines", days);
                Map<String, Object> reply = StubServer.ok("");
                reply.put("lineDetail", detail);
                return reply;
            }
        });
        server.api("/commentlist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service service = r.store.service(r.getInt("service_id", 0));
                if (service == null) {
                    return StubServer.reply(StubServer.REFUSED, "线路不存在");
                }
                List<Store.Comment> comments = r.store.comments(service);
                int sum = 0;
                for (Store.Comment comment : comments) {
                    sum += comment.score;
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Comment comment : Rows.page(comments, r)) {
                    Store.User author = r.store.userById(comment.userId);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", comment.id);
                    row.put("userid", author.id);
                    row.put("userName", author.name);
                    row.put("portrait", author.portrait);
                    row.put("create_time", comment.createTime);
                    row.put("content", comment.content);
                    row.put("score", comment.score);
                    rows.add(row);
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("commentNum", comments.size());
                reply.put("score", comments.isEmpty() ? 0 : sum / comments.size());
                reply.put("commentList", rows);
                return reply;
            }
        });
        server.api("/indexman", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User guide = r.store.userById(r.getInt("userid", 0));
                if (guide == null || !guide.isGuide) {
                    return StubServer.reply(StubServer.REFUSED, "没有这位导游");
                }
                guide.visit++;
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("userid", guide.id);
                detail.put("true_name", guide.name);
                detail.put("summary", guide.summary);
                detail.put("portrait", guide.portrait);
                detail.put("first_img", guide.first_img);
                detail.put("score", String.valueOf(r.store.guideScore(guide)));
                detail.put("visit", guide.visit);
                detail.put("orders", r.store.guideOrders(guide));
                detail.put("voice", guide.voice);
                detail.put("tags", Rows.tags(guide.tags));
                detail.put("create_time", guide.createTime);
                detail.put("language", guide.language);
                detail.put("live_time", guide.live_time);
                detail.put("hometown", guide.hometown);
                Store.Service service = r.store.guideService(guide);
                if (service != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("sid", service.sid);
                    row.put("title", service.title);
                    row.put("price", Rows.money(service.price));
                    row.put("day", service.day);
                    row.put("people", service.people);
                    row.put("service_time", service.service_time);
                    row.put("service_content", service.service_content);
                    detail.put("service", row);
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("manDetail", detail);
                return reply;
            }
        });
    }

    static int lineOrders(Store store, Store.Service line) {
        int n = 0;
        for (Store.Order order : store.orders) {
            if (order.serviceId == line.sid && !"0".equals(order.oStatus)) {
                n++;
            }
        }
        return n;
    }

    /** The three most visited online lines and guides. */
    static List<Map<String, Object>> banners(final Store store) {
        List<Store.Service> all = new ArrayList<>(Rows.online(store, "2", "", "", ""));
        all.addAll(Rows.online(store, "1", "", "", ""));
        Collections.sort(all, new Comparator<Store.Service>() {
            public int compare(Store.Service a, Store.Service b) {
                return visits(store, b) - visits(store, a);
            }
        });
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Store.Service s : all.subList(0, Math.min(3, all.size()))) {
            boolean line = "2".equals(s.type);
            Store.User guide = store.userById(s.guideId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("banner_id", line ? s.sid : guide.id);
            row.put("banner_type", line ? "line" : "guide");
            row.put("img", line ? s.first_img : guide.first_img);
            row.put("url", "");
            banners.add(row);
        }
        return banners;
    }

    private static int visits(Store store, Store.Service s) {
        return "2".equals(s.type) ? s.visit : store.userById(s.guideId).visit;
    }
}
