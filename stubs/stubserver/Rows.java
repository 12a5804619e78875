/*
 * Builds the ordered maps that the endpoints return as JSON rows. money writes whole prices as a
 * long. The guide and line rows combine the guide's fields with store totals such as score, orders
 * and comments. online keeps services of the given type with status "1", filtered by the guide's
 * tag (skipped when the tag is unknown) and by location. It then sorts descending by score,
 * orders, comments or favourites, or by price in either direction; otherwise it keeps the store's
 * order. page returns a copy of one 1-based page, or an empty list past the end.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON rows the app's entities read, built from the store.
 */
class Rows {

    /** A price as JSON: a whole number without ".0". */
    static Object money(double value) {
        return value == Math.rint(value) ? (Object) (long) value : (Object) value;
    }

    static List<Map<String, Object>> tags(List<Store.Tag> tags) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Tag tag : tags) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Integer.parseInt(tag.tag_id));
            row.put("tag_id", tag.tag_id);
            row.put("tag_name", tag.tag_name);
            list.add(row);
        }
        return list;
    }

    /** A guide with the service offered. */
    static Map<String, Object> guide(Store store, Store.Service service) {
        Store.User guide = store.userById(service.guideId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sid", service.sid);
        row.put("userid", guide.id);
        row.put("true_name", guide.name);
        row.put("portrait", guide.portrait);
        row.put("summary", guide.summary);
        row.put("title", service.title);
        row.put("location", service.location);
        row.put("price", money(service.price));
        row.put("first_img", service.first_img.isEmpty() ? guide.first_img : service.first_img);
        row.put("score", String.valueOf(store.guideScore(guide)));
        row.put("orders", store.guideOrders(guide));
        row.put("tags", tags(guide.tags));
        return row;
    }

    /** A line. */
    static Map<String, Object> line(Store store, Store.Service line) {
        Store.User guide = store.userById(line.guideId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sid", line.sid);
        row.put("userid", guide.id);
        row.put("true_name", guide.name);
        row.put("portrait", guide.portrait);
        row.put("title", line.title);
        row.put("first_img", line.first_img);
        row.put("location", line.location);
        row.put("price", money(line.price));
        row.put("visit", line.visit);
        row.put("comment", store.comments(line).size());
        row.put("favorite", line.favorite);
        return row;
    }

    /**
     * The online services ("1") or lines ("2") of guides carrying tagId (when given) in location
     * (when given), in the order asked.
     */
    static List<Store.Service> online(final Store store, String type, String tagId, String location, String orderBy) {
        List<Store.Service> list = new ArrayList<>();
        for (Store.Service service : store.services) {
            Store.User guide = store.userById(service.guideId);
            if (!type.equals(service.type) || !"1".equals(service.status)) {
                continue;
            }
            if (!tagId.isEmpty() && store.tag(tagId) != null && !hasTag(guide, tagId)) {
                continue;
            }
            if (!location.isEmpty() && !location.equals(service.location)) {
                continue;
            }
            list.add(service);
        }
        Comparator<Store.Service> order = null;
        switch (orderBy) {
            case "score":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return store.guideScore(store.userById(b.guideId)) - store.guideScore(store.userById(a.guideId));
                    }
                };
                break;
            case "orders":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return store.guideOrders(store.userById(b.guideId)) - store.guideOrders(store.userById(a.guideId));
                    }
                };
                break;
            case "comment":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return store.comments(b).size() - store.comments(a).size();
                    }
                };
                break;
            case "favorite":
            case "xihao":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return b.favorite - a.favorite;
                    }
                };
                break;
            case "pricedesc":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return Double.compare(b.price, a.price);
                    }
                };
                break;
            case "priceasc":
                order = new Comparator<Store.Service>() {
                    public int compare(Store.Service a, Store.Service b) {
                        return Double.compare(a.price, b.price);
                    }
                };
                break;
            default:
                break;
        }
        if (order != null) {
            Collections.sort(list, order);
        }
        return list;
    }

    static boolean hasTag(Store.User user, String tagId) {
        for (Store.Tag tag : user.tags) {
            if (tag.tag_id.equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    /** The request's page (page from 1, pagesize, 10 when not sent) of list. */
    static <T> List<T> page(List<T> list, StubServer.Request r) {
        int size = Math.max(1, r.getInt("pagesize", 10));
        int from = (Math.max(1, r.getInt("page", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
