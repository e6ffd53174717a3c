/*
 * Stand-in for the app's back end (HostConfig.getHost(), which cannot be reached from this machine), and for the
 * two outside services it leans on: the SMS gateway (codes are kept; read them with smsCode(phone) or
 * GET /standin/sms?phone=) and Alipay's payment notice (POST to the path of HostConfig.NOTIFYURL, /qmkp/pay/ali,
 * form fields out_trade_no and trade_status=TRADE_SUCCESS). It does the 35 calls of UserApi, ShopApi and BillApi
 * from state kept in memory and answers {code, message, data}: code 0 = done, any other code = refused, message says why.
 * Operator calls of the real back end: POST /standin/approve?userId= (approves a courier application),
 * GET /standin/order?serialNumber= (the stored order). Units: money in fen, weight in grams, times answered as
 * "yyyy-MM-dd HH:mm:ss" (requests send epoch seconds). Start alone: main(port).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StandInServer {

    public static final int CREATED = 400035, PAID = 400037, TAKEN = 400038, DONE = 400039, CANCELLED = 400040;
    public static final int PICKING = 500041, DELIVERING = 500043, DELIVERED = 500044, SJX_CANCELLED = 500046;

    public static class User {
        public String id, phone, nickName, headPortrait, token;
        public int integrity = 100, isRegistere;
        public Map<String, String> application;
    }

    public static class Trip {
        public int id;
        public String userId, region, startAddress, startSuppleAddress, startCity, startLat, startLng;
        public String endAddress, endSuppleAddress, endCity, endLat, endLng;
        public long startTime, endTime;
        public boolean open = true;
    }

    public static class Order {
        public String serialNumber, userId, itemCode, itemName, packageValue, region, identityId;
        public String sendName, sendPhone, sendAddress, fsuppleAddress, fCity, fLat, fLon;
        public String receiveName, receivePhone, receiveAddress, ssuppleAddress, sCity, sLat, sLon;
        public int weight, deliveryFee, tip, total, nsorderStatus, scorderStatus;
        public double distance;
        public long expectGetTime, exceptArriveTime, createTime, payTime, finishTime, cancelTime;
        public String courierId, remark, imgsUrl, isReal, cancelCause;
        public Integer tripId;
        public List<String> imgPath = new ArrayList<>();
        public Map<String, String> rating;
    }

    /** A refusal: answered with this code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply with a message and no data. */
    static class Msg {
        final String text;

        Msg(String text) {
            this.text = text;
        }
    }

    /** One request: query, form and JSON body fields as text, the files of a multipart body, the Host header. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        String host;

        String s(String key) {
            return p.get(key);
        }

        String need(String key) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) throw new Refusal(1, "缺少参数 " + key);
            return v.trim();
        }

        int num(String key, int dflt) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) return dflt;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(1, "参数错误 " + key + "=" + v);
            }
        }

        long seconds(String key) {
            try {
                return Long.parseLong(need(key));
            } catch (NumberFormatException e) {
                throw new Refusal(1, "时间格式错误 " + key);
            }
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Trip> trips = new LinkedHashMap<>();
    public final Map<String, byte[]> images = new HashMap<>();
    public final List<Map<String, String>> encUploads = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final Map<String, String> goods = new LinkedHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Random random = new Random();
    private final Map<String, Function<Req, Object>> calls = new HashMap<>();
    private final HttpServer http;
    private int seq;
    private Req current; // the request being answered (its Host makes image URLs absolute)

    public StandInServer(int port) throws IOException {
        String[] items = {"文件", "数码产品", "生活用品", "服饰", "食品", "鲜花", "其他"};
        for (int i = 0; i < items.length; i++) goods.put(String.valueOf(1001 + i), items[i]);
        images.put("head.png", png(0x4a90d9));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in on " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- hooks for tests and tries (the parts of outside services and operators) ----

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void approve(String userId) {
        user(userId).isRegistere = 1;
    }

    public synchronized Order order(String serialNumber) {
        return orders.get(serialNumber);
    }

    /** The user with this phone, created if new (as a login would). */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.id, u);
        return u;
    }

    // ---- the calls ----

    private void routes() {
        calls.put("user/sendCode", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Refusal(1, "手机号格式不正确");
            smsCodes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
            return new Msg("验证码已发送");
        });
        calls.put("user/judgeCode", r -> {
            checkCode(r.need("phone"), r.need("code"));
            return "验证通过";
        });
        calls.put("user/login", r -> {
            String phone = r.need("phoneNumber");
            checkCode(phone, r.need("code"));
            User u = userByPhone(phone);
            u.token = UUID.randomUUID().toString();
            Map<String, Object> m = person(u, r);
            m.put("id", u.id);
            m.put("phone", u.phone);
            m.put("token", u.token);
            return m;
        });
        calls.put("user/personCenter", r -> person(user(r.need("userId")), r));
        calls.put("user/modifyHead", r -> {
            user(r.need("id")).headPortrait = r.need("headPortrait");
            return r.need("headPortrait");
        });
        calls.put("user/feedback", r -> {
            user(r.need("userId"));
            feedback.add(Map.of("userId", r.need("userId"), "content", r.need("feebackContent")));
            return "反馈已提交";
        });
        calls.put("goods/list", r -> goods.entrySet().stream()
                .map(e -> Map.of("itemCode", e.getKey(), "itemName", e.getValue())).collect(Collectors.toList()));
        calls.put("upload/images", r -> {
            if (r.files.isEmpty()) throw new Refusal(1, "没有图片");
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < r.files.size(); i++) {
                String name = r.fileNames.get(i);
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
                String key = "img" + (++seq) + ext;
                images.put(key, r.files.get(i));
                urls.add(imageUrl(r, key));
            }
            return urls;
        });
        calls.put("upload/aes", r -> {
            Map<String, String> rec = new HashMap<>(r.p);
            r.need("encryptData");
            encUploads.add(rec);
            return "enc-" + encUploads.size();
        });
        calls.put("user/becomeSend", r -> {
            User u = user(r.need("userId"));
            if (u.isRegistere == 1) throw new Refusal(1, "您已是送件侠");
            if (u.isRegistere == 2) throw new Refusal(1, "申请正在审核中");
            for (String k : new String[]{"identityName", "identityId", "frontPicture", "headPortrait", "handCard"}) r.need(k);
            u.application = new HashMap<>(r.p);
            u.isRegistere = 2;
            return Map.of("isRegistere", u.isRegistere);
        });
        calls.put("address/history", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            String userId = r.need("userId");
            for (Order o : ordersWhere(o -> userId.equals(o.userId))) {
                addPlace(list, o.sendAddress, o.fsuppleAddress, o.fLat, o.fLon, o.fCity);
                addPlace(list, o.receiveAddress, o.ssuppleAddress, o.sLat, o.sLon, o.sCity);
            }
            return page(r, list, "list");
        });
        calls.put("address/sjxHistory", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            String userId = r.need("userId");
            List<Trip> mine = trips.values().stream().filter(t -> t.userId.equals(userId)).collect(Collectors.toList());
            for (int i = mine.size() - 1; i >= 0; i--) {
                Trip t = mine.get(i);
                addPlace(list, t.startAddress, t.startSuppleAddress, t.startLat, t.startLng, t.startCity);
                addPlace(list, t.endAddress, t.endSuppleAddress, t.endLat, t.endLng, t.endCity);
            }
            return page(r, list, "list");
        });
        calls.put("order/save", this::saveOrder);
        calls.put("order/info", r -> detail(order(r, "serialNumber")));
        calls.put("order/underWay", r -> detail(order(r, "id")));
        calls.put("order/modifyTip", r -> {
            Order o = order(r, "serialNumber");
            if (o.nsorderStatus != CREATED) throw new Refusal(1, "订单已支付，不能修改小费");
            int tip = r.num("tip", -1);
            if (tip < 0) throw new Refusal(1, "小费不正确");
            o.tip = tip;
            o.total = o.deliveryFee + o.tip;
            return Map.of("tip", o.tip, "total", o.total);
        });
        calls.put("order/remark", r -> {
            order(r, "serialNumber").remark = r.s("remark");
            return Map.of();
        });
        calls.put("pay/order", r -> {
            Order o = order(r, "outTradeNo");
            if (o.nsorderStatus != CREATED) throw new Refusal(1, "订单不是待付款状态");
            // An Alipay app-pay order string puts out_trade_no, subject and total_amount inside a
            // biz_content JSON field and carries sign, sign_type, charset, timestamp and version;
            // this one lists the three fields at top level and is not signed. Nothing here ever
            // posts to notify_url, as Alipay does after a payment, so the order stays CREATED
            // until a notice reaches payNotice.
            return "app_id=standin&method=alipay.trade.app.pay&notify_url=" + r.s("notifyUrl")
                    + "&out_trade_no=" + o.serialNumber + "&subject=" + r.s("title")
                    + "&total_amount=" + String.format("%.2f", o.total / 100.0);
        });
        calls.put("order/cancel", r -> {
            Order o = order(r, "serialNumber");
            if (o.nsorderStatus != CREATED && o.nsorderStatus != PAID && o.nsorderStatus != TAKEN) {
                throw new Refusal(1, "订单不能取消");
            }
            cancel(o, r.s("remark"));
            return o.serialNumber;
        });
        calls.put("order/evaluate", r -> {
            Order o = order(r, "serialNumber");
            if (o.nsorderStatus != DONE) throw new Refusal(1, "订单未完成，不能评价");
            if (!o.userId.equals(r.s("userId"))) throw new Refusal(1, "不是您的订单");
            if (o.rating != null) throw new Refusal(1, "订单已评价");
            o.rating = new HashMap<>();
            for (String k : new String[]{"commentLablCode", "senderId", "star", "userId"}) o.rating.put(k, r.s(k));
            return Map.of();
        });
        calls.put("order/list", r -> {
            String userId = r.need("userId"), status = r.s("status");
            return page(r, ordersWhere(o -> o.userId.equals(userId)
                    && (status == null || status.equals(String.valueOf(o.nsorderStatus))))
                    .stream().map(this::row).collect(Collectors.toList()), "list");
        });
        calls.put("order/sjxList", r -> {
            String userId = r.need("userId"), status = r.s("region"); // region: the courier-status tab
            return page(r, ordersWhere(o -> userId.equals(o.courierId)
                    && (status == null || status.equals(String.valueOf(o.scorderStatus))))
                    .stream().map(this::row).collect(Collectors.toList()), "list");
        });
        calls.put("trip/publish", r -> {
            User u = user(r.need("userId"));
            if (u.isRegistere != 1) throw new Refusal(1, "请先成为送件侠");
            Trip t = new Trip();
            t.id = trips.size() + 1;
            t.userId = u.id;
            t.region = r.need("region");
            t.startAddress = r.need("startAddress");
            t.startSuppleAddress = r.s("startSuppleAddress");
            t.startCity = r.s("startCity");
            t.startLat = r.s("startLat");
            t.startLng = r.s("startLng");
            t.endAddress = r.need("endAddress");
            t.endSuppleAddress = r.s("endSuppleAddress");
            t.endCity = r.s("endCity");
            t.endLat = r.s("endLat");
            t.endLng = r.s("endLng");
            t.startTime = r.seconds("startTime");
            t.endTime = r.seconds("endTime");
            trips.put(t.id, t);
            return String.valueOf(t.id);
        });
        calls.put("trip/current", r -> {
            Trip last = null;
            for (Trip t : trips.values()) if (t.open && t.userId.equals(r.need("userId"))) last = t;
            if (last == null) throw new Refusal(1, "暂无行程，请先发布行程");
            return Map.of("id", String.valueOf(last.id));
        });
        calls.put("trip/detail", r -> {
            Trip t = trip(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tripId", t.id);
            m.put("region", Integer.parseInt(t.region));
            m.put("startAddress", t.startAddress);
            m.put("endAddress", t.endAddress);
            m.put("final_time", time(t.startTime));
            m.put("final_arrive_time", time(t.endTime));
            m.put("final_time_Date", time(t.startTime).substring(0, 10));
            m.put("final_arrive_time_Date", time(t.endTime).substring(0, 10));
            return m;
        });
        calls.put("trip/matchSquare", r -> {
            Trip t = trip(r);
            if (!t.open) throw new Refusal(1, "行程已取消");
            String region = r.s("region") != null ? r.s("region") : t.region;
            List<Order> open = ordersWhere(o -> o.nsorderStatus == PAID && o.courierId == null && region.equals(o.region));
            open.sort(Comparator.comparingLong(o -> o.expectGetTime));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : open) {
                Map<String, Object> m = row(o);
                m.put("tripId", t.id);
                list.add(m);
            }
            return page(r, list, "dataList");
        });
        calls.put("trip/takeOrder", r -> {
            Order o = order(r, "serialNumber");
            User u = user(r.need("userId"));
            Trip t = trip(r);
            if (u.isRegistere != 1) throw new Refusal(1, "请先成为送件侠");
            if (!t.open || !t.userId.equals(u.id)) throw new Refusal(1, "行程不可用");
            if (o.nsorderStatus != PAID || o.courierId != null) throw new Refusal(1, "订单已被接或不可接");
            o.courierId = u.id;
            o.tripId = t.id;
            o.nsorderStatus = TAKEN;
            o.scorderStatus = PICKING;
            return Map.of("mathVO", Map.of("serialNumber", o.serialNumber, "tripId", String.valueOf(t.id)));
        });
        calls.put("trip/cancel", r -> {
            String serial = r.s("serialNumber");
            if (serial == null || serial.trim().isEmpty()) {
                Trip t = trip(r);
                if (!t.userId.equals(r.need("userId"))) throw new Refusal(1, "不是您的行程");
                t.open = false;
                return String.valueOf(t.id);
            }
            Order o = courierOrder(r, PICKING, DELIVERING);
            cancel(o, r.s("cancelCause"));
            return o.serialNumber;
        });
        calls.put("order/collect", r -> {
            Order o = courierOrder(r, PICKING);
            o.imgsUrl = r.s("imgsUrl");
            o.isReal = r.s("isReal");
            o.scorderStatus = DELIVERING;
            return new Msg("揽件成功");
        });
        calls.put("order/paiSend", r -> {
            Order o = courierOrder(r, DELIVERING);
            o.scorderStatus = DELIVERED;
            o.nsorderStatus = DONE;
            o.finishTime = now();
            return new Msg("签收成功");
        });
        calls.put("account/money", r -> Map.of("balance", bills(user(r.need("userId")).id).stream()
                .mapToInt(b -> (Integer) b.get("money")).filter(m -> m > 0).sum()));
        calls.put("account/list", r -> page(r, bills(user(r.need("userId")).id), "list"));
        calls.put("standin/sms", r -> {
            String code = smsCodes.get(r.need("phone"));
            if (code == null) throw new Refusal(1, "未发送验证码");
            return code;
        });
        calls.put("standin/approve", r -> {
            approve(r.need("userId"));
            return Map.of("isRegistere", 1);
        });
        calls.put("standin/order", r -> order(r, "serialNumber"));
    }

    private Object saveOrder(Req r) {
        user(r.need("userId"));
        Order o = new Order();
        o.userId = r.need("userId");
        o.itemCode = r.need("itemCode");
        o.itemName = goods.get(o.itemCode);
        if (o.itemName == null) throw new Refusal(1, "物品类别不存在");
        int kg = r.num("weight", 0);
        if (kg <= 0) throw new Refusal(1, "重量不正确");
        o.weight = kg * 1000;
        o.packageValue = r.s("packageValue");
        o.region = r.need("region");
        o.identityId = r.s("identityId");
        o.distance = r.num("distance", 0);
        o.sendName = r.need("sendName");
        o.sendPhone = r.need("sendPhone");
        o.sendAddress = r.need("sendAddress");
        o.fsuppleAddress = r.s("fsuppleAddress");
        o.fCity = r.s("fCity");
        o.fLat = r.s("fLat");
        o.fLon = r.s("fLon");
        o.receiveName = r.need("receiveName");
        o.receivePhone = r.need("receivePhone");
        o.receiveAddress = r.need("receiveAddress");
        o.ssuppleAddress = r.s("ssuppleAddress");
        o.sCity = r.s("sCity");
        o.sLat = r.s("sLat");
        o.sLon = r.s("sLon");
        o.expectGetTime = r.seconds("expectGetTime");
        o.exceptArriveTime = r.seconds("exceptArriveTime");
        if (r.s("imgPath") != null) {
            for (String s : r.s("imgPath").split(",")) {
                s = s.replaceAll("^[\\s\\['\"]+|[\\s\\]'\"]+$", "");
                if (!s.isEmpty()) o.imgPath.add(s);
            }
        }
        // fee: 8 yuan, 2 yuan per kg past the first, 1 yuan per km past 3 km, 20 yuan across cities
        int km = (int) Math.ceil(o.distance / 1000);
        o.deliveryFee = 800 + (kg - 1) * 200 + Math.max(0, km - 3) * 100 + ("2".equals(o.region) ? 2000 : 0);
        o.total = o.deliveryFee;
        o.nsorderStatus = CREATED;
        o.createTime = now();
        o.serialNumber = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", ++seq);
        orders.put(o.serialNumber, o);
        return o.serialNumber;
    }

    /** The payment notice (Alipay's asynchronous notification): marks the order paid. */
    private String payNotice(Req r) {
        Order o = orders.get(r.s("out_trade_no"));
        if (o == null || o.nsorderStatus != CREATED || !"TRADE_SUCCESS".equals(r.s("trade_status"))) return "failure";
        o.nsorderStatus = PAID;
        o.payTime = now();
        return "success";
    }

    // ---- helpers of the calls ----

    private void checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) throw new Refusal(1, "请先获取验证码");
        if (!sent.equals(code)) throw new Refusal(1, "验证码错误");
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Refusal(1, "用户不存在");
        return u;
    }

    private Order order(Req r, String key) {
        Order o = orders.get(r.need(key));
        if (o == null) throw new Refusal(1, "订单不存在");
        return o;
    }

    private Trip trip(Req r) {
        Trip t = trips.get(r.num("tripId", -1));
        if (t == null) throw new Refusal(1, "行程不存在");
        return t;
    }

    /** The order of serialNumber, taken by userId, in one of the courier states given. */
    private Order courierOrder(Req r, int... states) {
        Order o = order(r, "serialNumber");
        if (!r.need("userId").equals(o.courierId)) throw new Refusal(1, "不是您接的订单");
        if (Arrays.stream(states).noneMatch(s -> s == o.scorderStatus)) throw new Refusal(1, "订单状态不符");
        return o;
    }

    private void cancel(Order o, String cause) {
        o.nsorderStatus = CANCELLED;
        if (o.courierId != null) o.scorderStatus = SJX_CANCELLED;
        o.cancelCause = cause;
        o.cancelTime = now();
    }

    /** Newest first. */
    private List<Order> ordersWhere(java.util.function.Predicate<Order> test) {
        List<Order> list = orders.values().stream().filter(test).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private static void addPlace(List<Map<String, String>> list, String address, String supple, String lat, String lon,
                                 String city) {
        for (Map<String, String> m : list) if (m.get("address").equals(address) && String.valueOf(m.get("suppleAddress")).equals(String.valueOf(supple))) return;
        Map<String, String> m = new HashMap<>();
        m.put("address", address);
        m.put("suppleAddress", supple);
        m.put("latitude", lat);
        m.put("longitude", lon);
        m.put("city", city);
        list.add(m);
    }

    /** One 1-based page of list: {key: [...], total}. */
    private static Map<String, Object> page(Req r, List<?> list, String key) {
        int num = r.num("pageNum", 1), size = r.num("pageSize", 10);
        if (num < 1 || size < 1) throw new Refusal(1, "分页参数错误");
        int from = Math.min(list.size(), (num - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        m.put("total", list.size());
        return m;
    }

    /** Sender's payments (negative) and courier's earnings (positive), newest first. */
    private List<Map<String, Object>> bills(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId) && o.payTime > 0) list.add(bill(o, -o.total, "订单支付", o.payTime));
            if (userId.equals(o.courierId) && o.scorderStatus == DELIVERED) {
                list.add(bill(o, o.deliveryFee + o.tip, "送件收入", o.finishTime));
            }
        }
        list.sort(Comparator.comparing(b -> -(Long) b.get("at")));
        list.forEach(b -> b.remove("at"));
        return list;
    }

    private Map<String, Object> bill(Order o, int money, String title, long at) {
        Map<String, Object> m = new HashMap<>();
        m.put("serialNumber", o.serialNumber);
        m.put("money", money);
        m.put("title", title);
        m.put("time", time(at));
        m.put("at", at);
        return m;
    }

    private Map<String, Object> person(User u, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", u.nickName);
        m.put("headPortrait", head(u, r));
        m.put("integrity", u.integrity);
        m.put("auditStatus", u.isRegistere);
        m.put("isRegistere", u.isRegistere);
        return m;
    }

    private String head(User u, Req r) {
        return u != null && u.headPortrait != null ? u.headPortrait : imageUrl(r, "head.png");
    }

    /** An order as a list row, under every name the screens read (sender side f*, receiver side s*). */
    private Map<String, Object> row(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serialNumber", o.serialNumber);
        m.put("nsorderStatus", o.nsorderStatus);
        if (o.scorderStatus != 0) m.put("scorderStatus", o.scorderStatus);
        if (o.tripId != null) m.put("tripId", o.tripId);
        m.put("itemCode", o.itemCode);
        m.put("itemName", o.itemName);
        m.put("weight", o.weight);
        m.put("packageValue", o.packageValue);
        m.put("region", o.region);
        m.put("deliveryFee", o.deliveryFee);
        m.put("tip", o.tip);
        m.put("total", o.total);
        m.put("fname", o.sendName);
        m.put("senderName", o.sendName);
        m.put("fphone", o.sendPhone);
        m.put("senderPhone", o.sendPhone);
        m.put("phone", o.sendPhone);
        m.put("startAddress", o.sendAddress);
        m.put("faddress", o.sendAddress);
        m.put("fsuppleAddress", o.fsuppleAddress);
        m.put("startSuppleAddress", o.fsuppleAddress);
        m.put("startPointX", o.fLon);
        m.put("startPointY", o.fLat);
        m.put("sname", o.receiveName);
        m.put("serchName", o.receiveName);
        m.put("sphone", o.receivePhone);
        m.put("serchPhone", o.receivePhone);
        m.put("endAddress", o.receiveAddress);
        m.put("saddress", o.receiveAddress);
        m.put("ssuppleAddress", o.ssuppleAddress);
        m.put("endSuppleAddress", o.ssuppleAddress);
        m.put("endPointX", o.sLon);
        m.put("endPointY", o.sLat);
        for (String k : new String[]{"expectGetTime", "startTime", "startTimeString", "expectGetTimeString"}) {
            m.put(k, time(o.expectGetTime));
        }
        for (String k : new String[]{"expectTime", "endTime", "endTimeString", "expectTimeString"}) {
            m.put(k, time(o.exceptArriveTime));
        }
        // the sender's face: what the courier's screens show
        User sender = users.get(o.userId);
        m.put("nickName", sender == null ? null : sender.nickName);
        m.put("headPortrait", head(sender, current));
        return m;
    }

    /** An order's detail (getOrderInfo, getUnderWay): the row plus the courier's face, pickup, times and rating. */
    private Map<String, Object> detail(Order o) {
        Map<String, Object> m = row(o);
        User sjx = o.courierId == null ? null : users.get(o.courierId);
        m.put("sjxId", o.courierId);
        m.put("sjxNickName", sjx == null ? null : sjx.nickName);
        m.put("nickName", sjx == null ? null : sjx.nickName);
        m.put("sjxPhone", sjx == null ? null : sjx.phone);
        m.put("headPortrait", head(sjx, current));
        m.put("sjrlat", o.sLat);
        m.put("sjrlon", o.sLon);
        m.put("remark", o.remark);
        m.put("imgPath", o.imgPath);
        m.put("imgsUrl", o.imgsUrl);
        m.put("isReal", o.isReal);
        m.put("createTime", time(o.createTime));
        if (o.finishTime > 0) m.put("finishTime", time(o.finishTime));
        if (o.cancelTime > 0) m.put("cancelTime", time(o.cancelTime));
        m.put("cancelCause", o.cancelCause);
        m.put("comment", o.rating);
        return m;
    }

    private static String imageUrl(Req r, String key) {
        return "http://" + r.host + "/images/" + key;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            current = r;
            if (path.startsWith("images/")) {
                out = images.get(path.substring(7));
                if (out == null) throw new Refusal(404, "图片不存在");
                type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
            } else if (path.equals("qmkp/pay/ali")) {
                out = payNotice(r).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                Function<Req, Object> call = calls.get(path);
                if (call == null) throw new Refusal(404, "没有这个接口: /" + path);
                Object data = call.apply(r);
                out = data instanceof Msg ? envelope(0, ((Msg) data).text, null) : envelope(0, "ok", data);
            }
        } catch (Refusal e) {
            if (e.code == 404) status = 404;
            out = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "服务器出错: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private byte[] envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        return r;
    }

    private static void form(Req r, String query) {
        if (query == null) return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""),
            FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parts with a filename are files; the others are fields. */
    private static void multipart(Req r, byte[] b, String boundary) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, dash, 0);
        while (i >= 0) {
            int start = i + dash.length + 2;
            int next = indexOf(b, dash, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            if (file.find()) {
                r.files.add(content);
                r.fileNames.add(file.group(1));
            } else if (name.find()) {
                r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
