package stubserver;

import java.time.LocalDate;
import java.util.Map;

/**
 * Update check, feedback, the share link, and a guide's free days.
 */
class SettingApis {

    /** How many days ahead /dayfree tells, from tomorrow on. */
    static final int FREE_DAYS = 60;

    static void register(final StubServer server) {
        server.api("/appupdata", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Map<String, Object> reply = StubServer.ok("");
                reply.put("anVersion", r.store.appVersion);
                reply.put("anLow", r.store.appLowestVersion);
                reply.put("anLink", r.store.appLink);
                reply.put("anNotes", r.store.appNotes);
                return reply;
            }
        });
        server.api("/feedback", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                if (!r.get("token").isEmpty() && r.user() == null) {
                    return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
                }
                if (r.get("name").isEmpty() || r.get("mobile").isEmpty() || r.get("comment").isEmpty()) {
                    return StubServer.reply(StubServer.REFUSED, "请填写完整");
                }
                r.store.feedback.add(new String[]{r.get("name"), "+" + r.get("nation") + " " + r.get("mobile"), r.get("comment")});
                return StubServer.ok("感谢您的反馈");
            }
        });
        server.api("/share", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("shareUrl", server.url() + "/invite/" + user.id);
                return reply;
            }
        });
        server.api("/dayfree", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User guide = r.store.userById(r.getInt("Userid", -1));
                if (guide == null || !guide.isGuide) {
                    return StubServer.reply(StubServer.REFUSED, "没有这位导游");
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("dayfree_set", guide.weekFree);
                reply.put("dayfree_day", freeDays(guide));
                return reply;
            }
        });
        server.api("/setdayfree", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User guide = r.user();
                if (guide == null) {
                    return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
                }
                String[] week = r.get("dayfree_set").split(",");
                if (!guide.isGuide || week.length != 7) {
                    return StubServer.reply(StubServer.REFUSED, "设置失败");
                }
                guide.weekFree = r.get("dayfree_set");
                String[] days = r.get("dayfree_day").isEmpty() ? new String[0] : r.get("dayfree_day").split(",");
                LocalDate day = LocalDate.now();
                for (String code : days) {
                    day = day.plusDays(1);
                    String date = day.toString();
                    // Bookings stay. A "0" marks the day taken; a "1" drops the day's own code, so
                    // the day follows its weekday's flag.
                    String old = guide.dayCodes.get(date);
                    if (!"2".equals(old) && !"3".equals(old)) {
                        if ("0".equals(code)) {
                            guide.dayCodes.put(date, code);
                        } else if ("1".equals(code)) {
                            guide.dayCodes.remove(date);
                        }
                    }
                }
                return StubServer.ok("设置成功");
            }
        });
    }

    /**
     * The guide's codes from tomorrow on, comma-joined: a day's own code, else its weekday's flag.
     */
    static String freeDays(Store.User guide) {
        StringBuilder days = new StringBuilder();
        LocalDate day = LocalDate.now();
        for (int i = 0; i < FREE_DAYS; i++) {
            day = day.plusDays(1);
            days.append(i == 0 ? "" : ",").append(OrderApis.dayCode(guide, day));
        }
        return days.toString();
    }
}
