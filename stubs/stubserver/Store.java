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
        public String first_img = "";
        public String summary = "";
        public String language = "";
        public String live_time = "";
        public String hometown = "";
        public String voice = "";
        public List<Tag> tags = new ArrayList<>();
        public boolean isGuide;
        /** How often the guide's page was opened. */
        public int visit;
        /** The user whose share link this user joined through, or 0. */
        public int inviter;
        public String createTime = now();
        /** This user's searches, newest first. */
        public final List<String> searchKeys = new ArrayList<>();
        /** Seven weekday flags, Sunday first: "0" marks the weekday not free. */
        public String weekFree = "1,1,1,1,1,1,1";
        /** A day's code by date ("yyyy-MM-dd"): "1" free, "0" not free, "2" booked, "3" booking unpaid. */
        public final Map<String, String> dayCodes = new HashMap<>();
    }

    /** A tag a guide or a requirement carries. */
    public static class Tag {
        public String tag_id;
        public String tag_name;

        public Tag(String tag_id, String tag_name) {
            this.tag_id = tag_id;
            this.tag_name = tag_name;
        }
    }

    /** A guide's service (type "1") or line (type "2"); status "1" online, "2" offline or a draft. */
    public static class Service {
        public int sid;
        public int guideId;
        public String type;
        public String status;
        public String title = "";
        public String location = "";
        public double price;
        /** People at most. */
        public int people;
        /** Days to book ahead. */
        public int day;
        public String first_img = "";
        public String service_content = "";
        /** What the price includes. */
        public String service_price = "";
        /** "HH:mm-HH:mm". */
        public String service_time = "";
        public List<LineDay> lines = new ArrayList<>();
        public int visit;
        public int favorite;
        public String createTime = now();
    }

    /** A day of a line. */
    public static class LineDay {
        public int lid;
        public String location = "";
        public String line_content = "";
        public String voice = "";
        public List<String> imgs = new ArrayList<>();
    }

    /** A tourist's comment on a service or line, score 20 to 100. */
    public static class Comment {
        public int id;
        public int serviceId;
        public int userId;
        public String content;
        public int score;
        public String createTime = now();
    }

    /**
     * An order. oStatus "0" unpaid, "1" paid, "2" completed (cStatus 1 once evaluated), "3" refund
     * asked, "4" refunded, "6" refund refused.
     */
    public static class Order {
        public int oid;
        public String outTradeNo;
        public int userId;
        public int serviceId;
        public double money;
        public int people;
        public String starDay, endDay;
        public String contactName, contactMobile, contactNation;
        public String payType = "";
        public String payTime = "";
        public String createTime = now();
        public String oStatus = "0";
        public int cStatus;
        public Refund refund;
    }

    public static class Refund {
        public String reason, money, create_time, pass_time = "";
    }

    /** A tourist's requirement; dStatus "1" published, "2" a draft or off. */
    public static class Demand {
        public int demandId;
        public int userId;
        public String location;
        public int man, child;
        public String starDay, endDay;
        public String contactName, contactMobile, contactNation;
        public String remark;
        public String dStatus;
        public List<String> tagIds = new ArrayList<>();
        public String companion;
        public String createTime = now();
        public int visit;
    }

    public final List<Tag> tagList = new ArrayList<>();
    /** City names by id. */
    public final Map<String, String> cities = new java.util.LinkedHashMap<>();
    public final List<String> hotKeys = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Demand> demands = new ArrayList<>();
    /** Uploaded objects by "bucket/key". */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** The access key id of each STS security token handed out. */
    public final Map<String, String> stsTokens = new HashMap<>();

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date());
    }

    public Tag tag(String tagId) {
        for (Tag tag : tagList) {
            if (tag.tag_id.equals(tagId)) {
                return tag;
            }
        }
        return null;
    }

    public Service service(int sid) {
        for (Service service : services) {
            if (service.sid == sid) {
                return service;
            }
        }
        return null;
    }

    /** Deleted orders leave gaps, so the next id follows the newest order's. */
    public int nextOrderId() {
        return orders.isEmpty() ? 1 : orders.get(orders.size() - 1).oid + 1;
    }

    public Order order(int oid) {
        for (Order order : orders) {
            if (order.oid == oid) {
                return order;
            }
        }
        return null;
    }

    public Demand demand(int demandId) {
        for (Demand demand : demands) {
            if (demand.demandId == demandId) {
                return demand;
            }
        }
        return null;
    }

    public Service addService(User guide, String type, String status) {
        Service service = new Service();
        service.sid = services.size() + 1;
        service.guideId = guide.id;
        service.type = type;
        service.status = status;
        services.add(service);
        return service;
    }

    /** The guide's first online service, or null. */
    public Service guideService(User guide) {
        for (Service service : services) {
            if (service.guideId == guide.id && "1".equals(service.type) && "1".equals(service.status)) {
                return service;
            }
        }
        return null;
    }

    public List<Comment> comments(Service service) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.serviceId == service.sid) {
                list.add(comment);
            }
        }
        return list;
    }

    /** The average score of the comments on all of a guide's services and lines, 0 with none. */
    public int guideScore(User guide) {
        int sum = 0, n = 0;
        for (Comment comment : comments) {
            Service service = service(comment.serviceId);
            if (service != null && service.guideId == guide.id) {
                sum += comment.score;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Paid orders of a guide's services and lines. */
    public int guideOrders(User guide) {
        int n = 0;
        for (Order order : orders) {
            Service service = service(order.serviceId);
            if (service != null && service.guideId == guide.id && !"0".equals(order.oStatus)) {
                n++;
            }
        }
        return n;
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
