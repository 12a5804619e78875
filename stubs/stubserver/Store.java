package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stub server holds, in memory. Calls come one at a time (the server locks it).
 */
public class Store {

    /** A user: a tourist, or a guide when isGuide. */
    public static class User {
        public int id;
        public String nation = "";
        public String phone = "";
        public String password = "";
        /** "qq:openid" or "weixin:openid" for a third-party sign-in. */
        public String identity = "";
        public String name = "";
        public String portrait = "";
        public boolean isGuide;
        /** Seven weekday flags, Sunday first: "0" marks the weekday not free. */
        public String weekFree = "1,1,1,1,1,1,1";
        /** A day's code by date ("yyyy-MM-dd"): "1" free, "0" not free, "2" booked, "3" booking unpaid. */
        public final Map<String, String> dayCodes = new HashMap<>();
    }

    /** The app's current release, as /appupdata tells it. */
    public String appVersion = "1.0";
    public String appLowestVersion = "1.0";
    public String appLink = "";
    public String appNotes = "";
    /** Each feedback message: name, contact, text. */
    public final List<String[]> feedback = new ArrayList<>();

    public final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public User addUser(String nation, String phone, String password, boolean guide) {
        User user = new User();
        user.id = users.size() + 1;
        user.nation = nation;
        user.phone = phone;
        user.password = password;
        user.name = phone.isEmpty() ? "用户" + user.id : phone;
        user.isGuide = guide;
        users.add(user);
        return user;
    }

    public User userById(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    public User userByPhone(String nation, String phone) {
        for (User user : users) {
            if (user.phone.equals(phone) && user.nation.equals(nation)) {
                return user;
            }
        }
        return null;
    }

    public User userByIdentity(String identity) {
        for (User user : users) {
            if (user.identity.equals(identity)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return tokens.get(token);
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /**
     * Sends a new SMS code to the phone: here it is kept and printed.
     */
    public String sendSmsCode(String nation, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(nation + " " + phone, code);
        System.out.println("SMS to +" + nation + " " + phone + ": " + code);
        return code;
    }

    /**
     * True when code is the last one sent to the phone; a code is good once.
     */
    public boolean takeSmsCode(String nation, String phone, String code) {
        String key = nation + " " + phone;
        if (!code.isEmpty() && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }
}
