// Stand-in for the app's backend (the real one can't be had here): small, and working from its own
// in-memory state. This file holds that state and the seed it starts from.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows. Callers hold the lock of this object while they read or change it.
 */
class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Status texts of an order, indexed by OrderStatus "0".."8"; each status change sends one to the user. */
    static final String[] STATUS_TEXT = {
            "已下单，等待司机报价",
            "已选择司机，等待司机上门提货",
            "司机已到达装货地点，请在装车完成后确认",
            "已装车，司机正在前往收货地点",
            "司机已送货完成，请确认收货",
            "已确认收货，请为司机评价",
            "已评价，订单完成",
            "订单已取消",
            "订单已过期"};

    // ---- seed shapes (field names = keys of seed.json) ----
    static class Seed {
        Settings settings;
        List<TruckType> truckTypes;
        List<Driver> drivers;
        Company company;
        Map<String, List<Map<String, String>>> addresses;
        List<SysMessage> systemMessages;
        VersionInfo version;
        Pay pay;
    }

    static class Settings {
        int quoteMinutes;
        double avgSpeedKmh;
    }

    /** scope "1" local, "2" out-of-town; startPrice covers the first startKm km, kmPrice each km after. */
    static class TruckType {
        String scope, id, code, name, img;
        double length, load, volume, startPrice, startKm, kmPrice;
    }

    static class Driver {
        String id, name, phone, truck, plate, carInterval, head, carImg1, carImg2;
    }

    static class Company {
        String phone, companyId, nickname, postion, postionName;
    }

    static class SysMessage {
        String pushdate, title, content, page;
    }

    static class VersionInfo {
        String latest, minimum, content, apk;
    }

    static class Pay {
        String alipayAppId, wxAppId, wxPartnerId, wxKey;
    }

    // ---- live state ----
    static class User {
        String userid, phone, nickname = "", email = "", area = "", gender = "", isCompany = "0", companyId = "";
        String token, deviceId = "", headerurl = "", postion = "", postionName = "", refereephone = "";
        String pushorderstatus = "0", pushsysstatus = "0";
        List<Map<String, String>> addresses = new ArrayList<>();
        Set<Integer> readSystemMessages = new HashSet<>();
    }

    static class Quote {
        String id;
        double price;
        Driver driver;
    }

    static class Order {
        String id, code, userId, orderType, useCarType, status;
        String payStatus = "0", payType = "", rate, img1 = "", img2 = "", updateStatus = "0";
        LocalDateTime orderTime, useCarTime, validTime;
        Map<String, String> body;      // every key the app sent when placing it
        TruckType truck;
        List<Quote> quotes = new ArrayList<>();
        Quote chosen;
        double extrl;
    }

    static class Message {
        String userId, pushtype, pushdate, title, content, shareid, pictureurl, status;
        boolean read;
    }

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> orderMessages = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();            // phone -> code sent and not yet used
    final Map<String, List<Map<String, String>>> inbox = new HashMap<>(); // phone -> texts it received
    final Map<String, String> captchas = new HashMap<>();            // checkid -> image code
    final SecureRandom random = new SecureRandom();
    private int nextUser = 10001, nextOrder = 1, nextQuote = 1;

    State(String seedPath) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    // ---- users ----
    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** First sign-in: the seed's company phone becomes a company user; saved addresses come from the seed. */
    User createUser(String phone) {
        User u = new User();
        u.userid = String.valueOf(nextUser++);
        u.phone = phone;
        u.nickname = phone;
        Company c = seed.company;
        if (c != null && phone.equals(c.phone)) {
            u.isCompany = "1";
            u.companyId = c.companyId;
            u.nickname = c.nickname;
            u.postion = c.postion;
            u.postionName = c.postionName;
        }
        List<Map<String, String>> saved = seed.addresses == null ? null : seed.addresses.get(phone);
        if (saved != null) {
            for (Map<String, String> a : saved) {
                u.addresses.add(new LinkedHashMap<>(a));
            }
        }
        users.put(u.userid, u);
        return u;
    }

    // ---- catalogue ----
    TruckType truck(String code) {
        for (TruckType t : seed.truckTypes) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }

    Driver driver(String id) {
        for (Driver d : seed.drivers) {
            if (d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    // ---- orders ----
    Order newOrder(String userId) {
        Order o = new Order();
        o.id = String.valueOf(nextOrder);
        o.userId = userId;
        o.orderTime = LocalDateTime.now().withNano(0);
        o.code = o.orderTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextOrder);
        nextOrder++;
        orders.put(o.id, o);
        return o;
    }

    String newQuoteId() {
        return "Q" + nextQuote++;
    }

    /** Sets the status and sends the matching order message; byOthers marks the row as changed for the user. */
    void setStatus(Order o, String status, boolean byOthers) {
        o.status = status;
        if (byOthers) {
            o.updateStatus = "1";
        }
        Message m = new Message();
        m.userId = o.userId;
        m.pushtype = "1";
        m.pushdate = now();
        m.title = "订单状态更新";
        m.content = "订单" + o.code + "：" + STATUS_TEXT[Integer.parseInt(status)];
        m.shareid = o.id;
        m.pictureurl = "";
        m.status = "1";
        orderMessages.add(m);
    }

    /** Orders still waiting for quotes past their ValidTime expire (status "8"). */
    void expireOrders() {
        LocalDateTime now = LocalDateTime.now();
        for (Order o : orders.values()) {
            if ("0".equals(o.status) && now.isAfter(o.validTime)) {
                setStatus(o, "8", true);
            }
        }
    }

    /** Fare of a truck type over km kilometres: start price for the first startKm km, then kmPrice per km. */
    static double fare(TruckType t, double km) {
        double fare = t.startPrice + Math.max(0, km - t.startKm) * t.kmPrice;
        return Math.round(fare * 100) / 100.0;
    }
}
