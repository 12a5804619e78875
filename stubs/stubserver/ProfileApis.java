package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profiles and tags, upload credentials, the profile check before publishing, and recommending.
 */
class ProfileApis {

    private static final SecureRandom random = new SecureRandom();

    static void register(final StubServer server) {
        server.api("/getguideprofile", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                if (!user.isGuide) {
                    return StubServer.reply(StubServer.REFUSED, "您还不是导游");
                }
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("true_name", user.name);
                profile.put("portrait", user.portrait);
                profile.put("first_img", user.first_img);
                profile.put("summary", user.summary);
                profile.put("language", user.language);
                profile.put("live_time", user.live_time);
                profile.put("hometown", user.hometown);
                profile.put("voice", user.voice);
                profile.put("tags", Rows.tags(user.tags));
                Map<String, Object> reply = StubServer.ok("");
                reply.put("guideProfile", profile);
                return reply;
            }
        });
        server.api("/getuserprofile", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("userProfile", userProfile(user));
                return reply;
            }
        });
        server.api("/getuserinfo", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                if (r.user() == null) {
                    return GuideApis.expired();
                }
                Store.User user = r.store.userById(r.getInt("uid", 0));
                if (user == null) {
                    return StubServer.reply(StubServer.REFUSED, "没有这位用户");
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("uid", String.valueOf(user.id));
                reply.put("portrait", user.portrait);
                reply.put("userName", user.name);
                reply.put("detail", userProfile(user));
                return reply;
            }
        });
        server.api("/setguideprofile", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                if (!user.isGuide) {
                    return StubServer.reply(StubServer.REFUSED, "您还不是导游");
                }
                if (r.get("true_name").isEmpty()) {
                    return StubServer.reply(StubServer.REFUSED, "请填写真实姓名");
                }
                user.name = r.get("true_name");
                user.portrait = r.get("portrait");
                user.first_img = r.get("first_img");
                user.voice = r.get("voice");
                user.summary = r.get("summary");
                user.language = r.get("language");
                user.live_time = r.get("live_time");
                user.hometown = r.get("hometown");
                return StubServer.ok("资料已保存");
            }
        });
        server.api("/setuserprofile", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                if (r.get("user_name").isEmpty()) {
                    return StubServer.reply(StubServer.REFUSED, "请填写昵称");
                }
                user.name = r.get("user_name");
                user.portrait = r.get("portrait");
                user.first_img = r.get("first_img");
                user.summary = r.get("summary");
                return StubServer.ok("资料已保存");
            }
        });
        server.api("/settag", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                List<Store.Tag> tags = new ArrayList<>();
                try {
                    for (JsonElement element : JsonParser.parseString(r.get("tags")).getAsJsonArray()) {
                        Store.Tag tag = r.store.tag(element.getAsJsonObject().get("tag_id").getAsString());
                        if (tag != null) {
                            tags.add(tag);
                        }
                    }
                } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                    return StubServer.reply(StubServer.REFUSED, "标签格式有误");
                }
                user.tags = tags;
                return StubServer.ok("标签已保存");
            }
        });
        server.api("/needprofile", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                boolean complete = !user.name.isEmpty() && !user.summary.isEmpty() && !user.tags.isEmpty()
                        && !user.portrait.isEmpty() && !user.first_img.isEmpty()
                        && (!user.isGuide || !user.language.isEmpty() && !user.hometown.isEmpty() && !user.live_time.isEmpty());
                Map<String, Object> reply = StubServer.ok("");
                reply.put("ifneed", complete ? "0" : "1");
                return reply;
            }
        });
        server.api("/stsaliyun", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                if (r.user() == null) {
                    return GuideApis.expired();
                }
                // Key id, secret and token are local SecureRandom hex strings, and only the
                // token-to-key pair is kept, in the store's stsTokens. Alibaba Cloud STS instead
                // issues these credentials from its own service.
                String keyId = "STS." + Long.toHexString(random.nextLong());
                String securityToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                r.store.stsTokens.put(securityToken, keyId);
                Map<String, Object> reply = StubServer.ok("");
                reply.put("AccessKeyId", keyId);
                reply.put("AccessKeySecret", Long.toHexString(random.nextLong()));
                reply.put("SecurityToken", securityToken);
                reply.put("Expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
                        .format(new java.util.Date(System.currentTimeMillis() + 3600 * 1000)));
                return reply;
            }
        });
        server.api("/recommendimage", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("recommendImage", server.url() + "/invite/" + user.id + ".png");
                return reply;
            }
        });
        server.api("/recommendrecord", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                Store.User user = r.user();
                if (user == null) {
                    return GuideApis.expired();
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.User joined : r.store.users) {
                    if (joined.inviter == user.id) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("mobile", "+" + joined.nation + " " + joined.phone);
                        row.put("create_time", joined.createTime);
                        rows.add(row);
                    }
                }
                Map<String, Object> reply = StubServer.ok("");
                reply.put("recordList", rows);
                return reply;
            }
        });
    }

    private static Map<String, Object> userProfile(Store.User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("user_name", user.name);
        profile.put("portrait", user.portrait);
        profile.put("first_img", user.first_img);
        profile.put("summary", user.summary);
        profile.put("tags", Rows.tags(user.tags));
        return profile;
    }
}
