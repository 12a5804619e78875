package stubserver;

/**
 * The small seed the stub server starts with: tags, cities, hot words, and two guides with a
 * service and a line each, so that the home feed has something to show.
 */
class Seed {

    static void load(Store store) {
        String[] tags = {"美食", "摄影", "购物", "自然风光", "历史文化", "亲子", "户外探险", "自驾"};
        for (int i = 0; i < tags.length; i++) {
            store.tagList.add(new Store.Tag(String.valueOf(i + 1), tags[i]));
        }
        String[] cities = {"悉尼", "墨尔本", "布里斯班", "阿德莱德", "佩斯", "霍巴特", "堪培拉", "凯恩斯", "黄金海岸", "爱丽丝泉"};
        for (int i = 0; i < cities.length; i++) {
            store.cities.put(String.valueOf(i + 1), cities[i]);
        }
        for (String word : new String[]{"悉尼", "墨尔本", "大洋路", "大堡礁", "黄金海岸"}) {
            store.hotKeys.add(word);
        }
        Store.User li = guide(store, "13900000001", "李导", "悉尼", "1", "4");
        Store.Service liService = service(store, li, "悉尼", 600, "09:00-18:00", "悉尼市区及周边的中文向导，可接送机");
        Store.Service liLine = line(store, li, "悉尼经典一日游", "悉尼", 399, "歌剧院、海港大桥、邦迪海滩");
        Store.User wang = guide(store, "13900000002", "王导", "墨尔本", "2", "8");
        service(store, wang, "墨尔本", 800, "08:00-20:00", "墨尔本及大洋路自驾向导");
        Store.Service wangLine = line(store, wang, "大洋路两日游", "墨尔本", 1299, "十二门徒岩、洛克阿德峡谷");
        wangLine.lines.add(day(store, wangLine, "阿波罗湾", "雨林步道与海边小镇"));
        liService.visit = 3;
        liLine.visit = 5;
        wangLine.visit = 4;
    }

    private static Store.User guide(Store store, String phone, String name, String city, String tag1, String tag2) {
        Store.User guide = store.addUser("86", phone, "guide123", true);
        guide.name = name;
        guide.summary = "在" + city + "生活多年的中文导游";
        guide.language = "普通话,英语";
        guide.live_time = "8";
        guide.hometown = "新南威尔士州,悉尼,帕拉马塔";
        guide.tags.add(store.tag(tag1));
        guide.tags.add(store.tag(tag2));
        return guide;
    }

    private static Store.Service service(Store store, Store.User guide, String city, double price, String time, String content) {
        Store.Service service = store.addService(guide, "1", "1");
        service.title = city + "向导服务";
        service.location = city;
        service.price = price;
        service.people = 6;
        service.day = 1;
        service.service_time = time;
        service.service_content = content;
        service.service_price = "含向导费，不含门票和交通";
        return service;
    }

    private static Store.Service line(Store store, Store.User guide, String title, String city, double price, String content) {
        Store.Service line = store.addService(guide, "2", "1");
        line.title = title;
        line.location = city;
        line.price = price;
        line.people = 10;
        line.day = 1;
        line.service_price = "含交通和午餐";
        line.lines.add(day(store, line, city, content));
        return line;
    }

    private static Store.LineDay day(Store store, Store.Service line, String location, String content) {
        Store.LineDay day = new Store.LineDay();
        day.lid = line.sid * 100 + line.lines.size() + 1;
        day.location = location;
        day.line_content = content;
        return day;
    }
}
