/*
 * Registers the account endpoints on the stub server. Each handler reads request fields through
 * r.get or r.getInt, works on the shared store in r.store, and answers with the map built by
 * StubServer.ok or StubServer.reply. A code requested through /verifycode feeds /register,
 * /password and /mobilebind, which each check it with takeSmsCode for the same nation and phone.
 * Sign-in and register share signedIn, so both replies carry the same session fields.
 */
package stubserver;

import java.util.Map;

/**
 * Sign-in, register, SMS codes, password reset and phone binding.
 */
class AccountApis {

    /**
     * Each server.api call ties a path to an anonymous Api whose answer method builds that path's
     * reply.
     */
    static void register(StubServer server) {
        server.api("/verifycode", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                // Codes are kept per nation and phone, so both must be given before sendSmsCode
                // runs.
                if (r.get("identifier").isEmpty() || r.get("nation").isEmpty()) {
                    return StubServer.reply(StubServer.REFUSED, "请输入手机号");
                }
                r.store.sendSmsCode(r.get("nation"), r.get("identifier"));
                return StubServer.ok("验证码已发送");
            }
        });
        server.api("/register", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                String nation = r.get("nation");
                String phone = r.get("identifier");
                if (r.store.userByPhone(nation, phone) != null) {
                    return StubServer.reply(StubServer.REFUSED, "该手机号已注册");
                }
                // Checks run in this order: duplicate phone, then password length, then code. So a
                // 5-character credential is refused before takeSmsCode is reached.
                if (r.get("credential").length() < 6) {
                    return StubServer.reply(StubServer.REFUSED, "密码至少6位");
                }
                if (!r.store.takeSmsCode(nation, phone, r.get("verifycode"))) {
                    return StubServer.reply(StubServer.REFUSED, "验证码错误");
                }
                Store.User user = r.store.addUser(nation, phone, r.get("credential"), false);
                // Joined through a user's share link.
                if (r.store.userById(r.getInt("inviter", 0)) != null) {
                    // A missing inviter reads as 0, and it is kept only when userById finds a user
                    // for that id.
                    user.inviter = r.getInt("inviter", 0);
                }
                Map<String, Object> reply = StubServer.ok("注册成功");
                // The new user is signed in at once, so the reply carries a token, uid and
                // rongyunToken.
                signedIn(reply, r.store, user);
                return reply;
            }
        });
        server.api("/signin", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                String type = r.get("identitytype");
                Store.User user;
                if ("mobile".equals(type)) {
                    // Only sign-in defaults an empty nation to "86". Register, password reset and
                    // binding use the nation as sent.
                    String nation = r.get("nation").isEmpty() ? "86" : r.get("nation");
                    user = r.store.userByPhone(nation, r.get("identifier"));
                    // An unknown phone and a wrong password give the same message.
                    if (user == null || !user.password.equals(r.get("credential"))) {
                        return StubServer.reply(StubServer.REFUSED, "手机号或密码错误");
                    }
                } else if ("qq".equals(type) || "weixin".equals(type)) {
                    if (r.get("identifier").isEmpty()) {
                        return StubServer.reply(StubServer.REFUSED, "授权失败");
                    }
                    // The platform prefix keeps the same identifier apart per platform: "qq:abc"
                    // and "weixin:abc" are two users.
                    String identity = type + ":" + r.get("identifier");
                    user = r.store.userByIdentity(identity);
                    if (user == null) {
                        // A first QQ or WeChat sign-in makes a user with an empty phone.
                        // needMobile then answers "true" until /mobilebind sets one.
                        user = r.store.addUser("", "", "", false);
                        user.identity = identity;
                        user.name = r.get("username");
                        user.portrait = r.get("portrait");
                    }
                } else {
                    return StubServer.reply(StubServer.REFUSED, "不支持的登录方式");
                }
                Map<String, Object> reply = StubServer.ok("登录成功");
                signedIn(reply, r.store, user);
                reply.put("isguide", user.isGuide ? 1 : 0);
                // isguide goes out as a number, while needMobile goes out as the string "true" or
                // "false".
                reply.put("needMobile", user.phone.isEmpty() ? "true" : "false");
                return reply;
            }
        });
        server.api("/password", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                // A reset needs no token; the phone and the code identify the user.
                Store.User user = r.store.userByPhone(r.get("nation"), r.get("identifier"));
                if (user == null) {
                    return StubServer.reply(StubServer.REFUSED, "该手机号未注册");
                }
                if (r.get("credential").length() < 6) {
                    return StubServer.reply(StubServer.REFUSED, "密码至少6位");
                }
                if (!r.store.takeSmsCode(r.get("nation"), r.get("identifier"), r.get("verifycode"))) {
                    return StubServer.reply(StubServer.REFUSED, "验证码错误");
                }
                user.password = r.get("credential");
                return StubServer.ok("密码已修改，请重新登录");
            }
        });
        server.api("/mobilebind", new StubServer.Api() {
            @Override
            public Map<String, Object> answer(StubServer.Request r) {
                // Binding needs a signed-in user, taken from the request's token through r.user().
                Store.User user = r.user();
                if (user == null) {
                    return StubServer.reply(StubServer.BAD_TOKEN, "登录已失效，请重新登录");
                }
                String nation = r.get("nation");
                String phone = r.get("mobile");
                Store.User owner = r.store.userByPhone(nation, phone);
                // Binding the number the user already holds passes; only another user's number is
                // refused.
                if (owner != null && owner != user) {
                    return StubServer.reply(StubServer.REFUSED, "该手机号已被绑定");
                }
                if (!r.store.takeSmsCode(nation, phone, r.get("verifycode"))) {
                    return StubServer.reply(StubServer.REFUSED, "验证码错误");
                }
                user.nation = nation;
                user.phone = phone;
                return StubServer.ok("绑定成功");
            }
        });
    }

    private static void signedIn(Map<String, Object> reply, Store store, Store.User user) {
        reply.put("token", store.newToken(user));
        reply.put("uid", user.id);
        // The chat token is derived from the id: user 7 gets "rong-7".
        reply.put("rongyunToken", "rong-" + user.id);
    }
}
