package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A guide's own services and lines: list, on/off, create, edit, and the picture check.
 */
class GuideApis {

    static void register(final StubServer server) {
        server.api("/servicelist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User guide = r.user();
                if (guide == null) {
                    return expired();
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Service s : r.store.services) {
                    if (s.guideId == guide.id) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("sid", s.sid);
                        row.put("s_type", s.type);
                        row.put("s_status", s.status);
                        row.put("title", s.title);
                        row.put("location", s.location);
                        row.put("price", Rows.money(s.price));
                        row.put("create_time", s.createTime);
                        rows.add(row);
                    }
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("serviceList", rows);
                return reply;
            }
        });
        server.api("/serviceonoff", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service s = own(r);
                if (s == null) {
                    return r.user() == null ? expired() : StubServer.reply(StubServer.REFUSED, "没有这项服务");
                }
                String status = r.get("s_status");
                if (!"1".equals(status) && !"2".equals(status)) {
                    return StubServer.reply(StubServer.REFUSED, "状态有误");
                }
                s.status = status;
                return StubServer.ok("1".equals(status) ? "已上线" : "已下线");
            }
        });
        server.api("/createline", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                return saveLine(r, null);
            }
        });
        server.api("/editline", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service s = own(r);
                if (s == null || !"2".equals(s.type)) {
                    return r.user() == null ? expired() : StubServer.reply(StubServer.REFUSED, "没有这条线路");
                }
                return saveLine(r, s);
            }
        });
        server.api("/linedetail", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service s = own(r);
                if (s == null || !"2".equals(s.type)) {
                    return r.user() == null ? expired() : StubServer.reply(StubServer.REFUSED, "没有这条线路");
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("title", s.title);
                detail.put("price", Rows.money(s.price));
                detail.put("service_price", s.service_price);
                detail.put("day", s.day);
                detail.put("people", s.people);
                detail.put("first_img", s.first_img);
                detail.put("lines", s.lines);
                Map<String, Object> reply = StubServer.ok("");
                reply.put("lineDetail", detail);
                return reply;
            }
        });
        server.api("/createservice", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                return saveService(r, null);
            }
        });
        server.api("/editservice", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service s = own(r);
                if (s == null || !"1".equals(s.type)) {
                    return r.user() == null ? expired() : StubServer.reply(StubServer.REFUSED, "没有这项服务");
                }
                return saveService(r, s);
            }
        });
        server.api("/servicedetail", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Service s = own(r);
                if (s == null || !"1".equals(s.type)) {
                    return r.user() == null ? expired() : StubServer.reply(StubServer.REFUSED, "没有这项服务");
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("location", s.location);
                detail.put("price", Rows.money(s.price));
                detail.put("service_time", s.service_time);
                detail.put("service_content", s.service_content);
                detail.put("service_price", s.service_price);
                detail.put("people", s.people);
                detail.put("day", s.day);
                detail.put("first_img", s.first_img);
                Map<String, Object> reply = StubServer.ok("");
                reply.put("serviceDetail", detail);
                return reply;
            }
        });
        server.api("/imgface", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                if (r.user() == null) {
                    return expired();
                }
                // The picture must be one uploaded to the object store.
                String url = r.get("imgUrl");
                String prefix = server.url() + "/";
                if (!url.startsWith(prefix) || !r.store.objects.containsKey(ObjectStore.decode(url.substring(prefix.length())))) {
                    return StubServer.reply(StubServer.REFUSED, "请上传清晰的照片");
                }
                return StubServer.ok("照片可用");
            }
        });
    }

    static Map<String, Object> expired() {
        return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
    }

    /** The token user's service named by "sid", or null. */
    static Store.Service own(StubServer.Request r) {
        Store.User guide = r.user();
        Store.Service s = r.store.service(r.getInt("sid", 0));
        return guide != null && s != null && s.guideId == guide.id ? s : null;
    }

    private static Map<String, Object> saveLine(StubServer.Request r, Store.Service line) {
        Store.User guide = r.user();
        if (guide == null) {
            return expired();
        }
        if (!guide.isGuide) {
            return StubServer.reply(StubServer.REFUSED, "只有导游可以创建线路");
        }
        if (r.get("title").isEmpty()) {
            return StubServer.reply(StubServer.REFUSED, "请填写线路名称");
        }
        List<Store.LineDay> days = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(r.get("lines")).getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject o = element.getAsJsonObject();
                Store.LineDay day = new Store.LineDay();
                day.location = text(o, "location");
                day.line_content = text(o, "line_content");
                day.voice = text(o, "voice");
                if (o.has("imgs")) {
                    for (JsonElement img : o.getAsJsonArray("imgs")) {
                        day.imgs.add(img.getAsString());
                    }
                }
                days.add(day);
            }
        } catch (JsonParseException | IllegalStateException e) {
            return StubServer.reply(StubServer.REFUSED, "行程格式有误");
        }
        if (days.isEmpty()) {
            return StubServer.reply(StubServer.REFUSED, "请添加行程");
        }
        boolean created = line == null;
        if (created) {
            line = r.store.addService(guide, "2", "2");
        }
        line.status = "1".equals(r.get("s_status")) ? "1" : "2";
        line.title = r.get("title");
        line.location = r.get("location");
        line.price = number(r.get("price"));
        line.people = r.getInt("people", 1);
        line.day = r.getInt("day", 1);
        line.service_price = r.get("service_price");
        line.first_img = r.get("first_img");
        for (int i = 0; i < days.size(); i++) {
            days.get(i).lid = line.sid * 100 + i + 1;
        }
        line.lines = days;
        return StubServer.ok(created ? ("1".equals(line.status) ? "线路已发布" : "线路已保存") : "线路已修改");
    }

    private static Map<String, Object> saveService(StubServer.Request r, Store.Service service) {
        Store.User guide = r.user();
        if (guide == null) {
            return expired();
        }
        if (!guide.isGuide) {
            return StubServer.reply(StubServer.REFUSED, "只有导游可以发布服务");
        }
        if (r.get("location").isEmpty() || number(r.get("price")) <= 0) {
            return StubServer.reply(StubServer.REFUSED, "请填写城市和价格");
        }
        boolean created = service == null;
        if (created) {
            service = r.store.addService(guide, "1", "2");
        }
        service.status = "1".equals(r.get("s_status")) ? "1" : "2";
        service.location = r.get("location");
        service.title = service.location + "向导服务";
        service.price = number(r.get("price"));
        service.people = r.getInt("people", 1);
        service.day = r.getInt("day", 1);
        service.first_img = r.get("first_img");
        service.service_content = r.get("service_content");
        service.service_price = r.get("service_price");
        service.service_time = r.get("service_time");
        return StubServer.ok(created ? ("1".equals(service.status) ? "服务已发布" : "服务已保存") : "服务已修改");
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
