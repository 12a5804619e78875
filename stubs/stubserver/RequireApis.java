/*
 * Serves tourists' travel demands, which are kept in r.store.demands. Both /createdemand and
 * /editdemand go through save. save checks the location, contact, dates, man count and a JSON
 * array of tag ids, dropping any tag id the store does not know, and only then writes the fields.
 * Editing and switching on or off are limited to the owner through own. The lists come out newest
 * first through list, and the public /demandlist keeps only status "1" demands, filtered by tag,
 * location and start day, then paged by Rows.page.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tourists' requirements: publish, edit, switch on and off, and the guides' view of them.
 */
class RequireApis {

    static void register(StubServer server) {
        server.api("/createdemand", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                return save(r, null);
            }
        });
        server.api("/editdemand", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Demand demand = own(r);
                if (demand == null) {
                    return r.user() == null ? GuideApis.expired() : StubServer.reply(StubServer.REFUSED, "没有这条需求");
                }
                return save(r, demand);
            }
        });
        server.api("/mydemand", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                List<Store.Demand> mine = new ArrayList<>();
                for (Store.Demand demand : r.store.demands) {
                    if (demand.userId == user.id) {
                        mine.add(demand);
                    }
                }
                Collections.reverse(mine);
                return list(r.store, mine);
            }
        });
        server.api("/demandonoff", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.Demand demand = own(r);
                if (demand == null) {
                    return r.user() == null ? GuideApis.expired() : StubServer.reply(StubServer.REFUSED, "没有这条需求");
                }
                String status = r.get("d_status");
                if (!"1".equals(status) && !"2".equals(status)) {
                    return StubServer.reply(StubServer.REFUSED, "状态有误");
                }
                demand.dStatus = status;
                return StubServer.ok("1".equals(status) ? "需求已发布" : "需求已下线");
            }
        });
        server.api("/demandlist", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                List<Store.Demand> found = new ArrayList<>();
                for (Store.Demand demand : r.store.demands) {
                    if ("1".equals(demand.dStatus)
                            && (r.get("tag_id").isEmpty() || demand.tagIds.contains(r.get("tag_id")))
                            && (r.get("location").isEmpty() || r.get("location").equals(demand.location))
                            && (r.get("star_day").isEmpty() || demand.starDay.compareTo(r.get("star_day")) >= 0)) {
                        found.add(demand);
                    }
                }
                Collections.reverse(found);
                return list(r.store, Rows.page(found, r));
            }
        });
        server.api("/demandvisit", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                if (r.user() == null) {
                    return GuideApis.expired();
                }
                Store.Demand demand = r.store.demand(r.getInt("demand_id", 0));
                if (demand == null) {
                    return StubServer.reply(StubServer.REFUSED, "没有这条需求");
                }
                demand.visit++;
                return StubServer.ok("");
            }
        });
    }

    private static Store.Demand own(StubServer.Request r) {
        Store.User user = r.user();
        Store.Demand demand = r.store.demand(r.getInt("demand_id", 0));
        return user != null && demand != null && demand.userId == user.id ? demand : null;
    }

    private static Map<String, Object> save(StubServer.Request r, Store.Demand demand) {
        Store.User user = r.user();
        if (user == null) {
            return GuideApis.expired();
        }
        if (r.get("location").isEmpty() || r.get("contact_name").isEmpty() || r.get("contact_mobile").isEmpty()) {
            return StubServer.reply(StubServer.REFUSED, "请填写目的地和联系人");
        }
        try {
            if (LocalDate.parse(r.get("end_day")).isBefore(LocalDate.parse(r.get("star_day")))) {
                return StubServer.reply(StubServer.REFUSED, "结束时间不能早于开始时间");
            }
        } catch (DateTimeParseException e) {
            return StubServer.reply(StubServer.REFUSED, "请选择出行时间");
        }
        if (r.getInt("man", 0) < 1) {
            return StubServer.reply(StubServer.REFUSED, "请选择人数");
        }
        List<String> tagIds = new ArrayList<>();
        try {
            for (JsonElement tag : JsonParser.parseString(r.get("tags")).getAsJsonArray()) {
                if (r.store.tag(tag.getAsString()) != null) {
                    tagIds.add(tag.getAsString());
                }
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return StubServer.reply(StubServer.REFUSED, "标签格式有误");
        }
        boolean created = demand == null;
        if (created) {
            demand = new Store.Demand();
            demand.demandId = r.store.demands.size() + 1;
            demand.userId = user.id;
            r.store.demands.add(demand);
        }
        demand.location = r.get("location");
        demand.man = r.getInt("man", 1);
        demand.child = r.getInt("child", 0);
        demand.starDay = r.get("star_day");
        demand.endDay = r.get("end_day");
        demand.contactName = r.get("contact_name");
        demand.contactMobile = r.get("contact_mobile");
        demand.contactNation = r.get("contact_nation");
        demand.remark = r.get("remark");
        demand.dStatus = "1".equals(r.get("d_status")) ? "1" : "2";
        demand.tagIds = tagIds;
        demand.companion = "1".equals(r.get("companion")) ? "1" : "0";
        return StubServer.ok(created ? ("1".equals(demand.dStatus) ? "需求已发布" : "需求已保存") : "需求已修改");
    }

    private static Map<String, Object> list(Store store, List<Store.Demand> demands) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Demand demand : demands) {
            Store.User user = store.userById(demand.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("demand_id", demand.demandId);
            row.put("userid", user.id);
            row.put("userName", user.name);
            row.put("portrait", user.portrait);
            row.put("location", demand.location);
            row.put("man", demand.man);
            row.put("child", demand.child);
            row.put("star_day", demand.starDay);
            row.put("end_day", demand.endDay);
            row.put("day", ChronoUnit.DAYS.between(LocalDate.parse(demand.starDay), LocalDate.parse(demand.endDay)) + 1);
            row.put("remaining_day", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(demand.starDay))));
            row.put("contact_name", demand.contactName);
            row.put("contact_mobile", demand.contactMobile);
            row.put("contact_nation", demand.contactNation);
            row.put("remark", demand.remark);
            row.put("d_status", demand.dStatus);
            row.put("create_time", demand.createTime);
            row.put("visit", demand.visit);
            row.put("companion", demand.companion);
            List<Store.Tag> tags = new ArrayList<>();
            for (String tagId : demand.tagIds) {
                tags.add(store.tag(tagId));
            }
            row.put("tags", Rows.tags(tags));
            rows.add(row);
        }
        Map<String, Object> reply = StubServer.ok("");
        reply.put("demandList", rows);
        return reply;
    }
}
