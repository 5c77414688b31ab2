// Stand-in for the app's backend (the real one can't be had here): small, and working from its own
// in-memory state. This file serves booking, orders, payments, bills and the driver-side paths.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.Call;
import static backend.BackendServer.Fail;
import static backend.BackendServer.money;
import static backend.BackendServer.num;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;

class OrderRoutes {

    private static final List<String> CURRENT = Arrays.asList("0", "1", "2", "3", "4", "5");
    private static final List<String> BUSY = Arrays.asList("1", "2", "3", "4");
    private static final List<String> BILLED = Arrays.asList("4", "5", "6");

    private final State state;
    /** Signs the Alipay order strings the way a merchant key would; made at start. */
    private final KeyPair alipayKey;

    OrderRoutes(State state) {
        this.state = state;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            alipayKey = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("/order/gettrucktype", this::truckTypes);
        routes.put("/user/getdistance", this::distance);
        routes.put("/order/usecar", this::freight);
        routes.put("/adress/getaddress", c -> c.user.addresses);
        routes.put("/order/imtplaceorder", c -> place(c, "1"));
        routes.put("/order/makeappoint", c -> place(c, "2"));
        routes.put("/order/geteffectorderbyuid", this::currentOrders);
        routes.put("/order/getorderbyid", this::orderDetail);
        routes.put("/order/getdriverinfo", this::driverInfo);
        routes.put("/order/getdriverstatu", this::driverStatus);
        routes.put("/order/choicdriverquote", this::chooseQuote);
        routes.put("/order/loadgoods", c -> move(own(c), "2", "3", false, "司机尚未到达，不能确认装车"));
        routes.put("/order/cancelorder", this::cancel);
        routes.put("/order/confirmorder", c -> move(own(c), "4", "5", false, "货物尚未送达，不能确认收货"));
        routes.put("/order/assessdriver", this::assess);
        routes.put("/pay_ali/getorder_paystr", this::alipay);
        routes.put("/pay_wx/getorder_paystr", this::wechat);
        routes.put("/order/getoverandcancelorder", this::history);
        routes.put("/bill/getuserbills", this::bills);
        routes.put("/bill/getordersbybillid", this::billOrders);
        routes.put("/driver/quote", this::driverQuote);
        routes.put("/driver/arrive", c -> move(anyOrder(c), "1", "2", true, "订单不在待装货状态"));
        routes.put("/driver/deliver", this::driverDeliver);
        routes.put("/pay/notify", this::paid);
    }

    // ---- booking ----

    /** "1" local, "2" out-of-town, "" the "1" list followed by the "2" list. */
    private Object truckTypes(Call c) {
        String scope = c.str("trucktype");
        List<Object> list = new ArrayList<>();
        for (String s : scope.isEmpty() ? new String[]{"1", "2"} : new String[]{scope}) {
            for (State.TruckType t : state.seed.truckTypes) {
                if (t.scope.equals(s)) {
                    list.add(obj("TruckTypeName", t.name, "TruckTypeID", t.id, "CarLength", num(t.length) + "米",
                            "LoadWeight", num(t.load) + "吨", "LoadVolume", num(t.volume) + "方", "TruckType", t.code,
                            "StartPrice", t.startPrice, "CarOutPrice", t.kmPrice, "ImgUrl", t.img));
                }
            }
        }
        return list;
    }

    /** origin / destination "lng,lat": great-circle metres, seconds at the seed's average speed. */
    private Object distance(Call c) throws Fail {
        double[] a = lngLat(c.str("origin"));
        double[] b = lngLat(c.str("destination"));
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        double metres = 2 * 6371000 * Math.asin(Math.sqrt(h));
        long seconds = Math.round(metres / (state.seed.settings.avgSpeedKmh / 3.6));
        return obj("distance", String.valueOf(Math.round(metres)), "duration", String.valueOf(seconds));
    }

    private static double[] lngLat(String s) throws Fail {
        String[] p = s.split(",");
        if (p.length != 2) {
            throw new Fail("坐标错误");
        }
        return new double[]{BackendServer.toDouble(p[0], "坐标错误"), BackendServer.toDouble(p[1], "坐标错误")};
    }

    /** Fare of the truck type (cartype = TruckType code) over distance km. */
    private Object freight(Call c) throws Fail {
        State.TruckType t = truckOf(c.str("cartype"));
        String fare = money(State.fare(t, BackendServer.toDouble(c.str("distance"), "距离错误")));
        return obj("referenceprice", fare, "disprice", fare);
    }

    private State.TruckType truckOf(String code) throws Fail {
        State.TruckType t = state.truck(code);
        if (t == null) {
            throw new Fail("车型不存在");
        }
        return t;
    }

    /** useCarType "1" now (quotes until now + quoteMinutes), "2" reserved for usecartime. */
    private Object place(Call c, String useCarType) throws Fail {
        State.User u = c.user;
        String orderType = c.str("ordertype").isEmpty() ? ("1".equals(u.isCompany) ? "1" : "2") : c.str("ordertype");
        if ("1".equals(orderType) && !"1".equals(u.isCompany)) {
            throw new Fail("非企业用户不能下企业订单");
        }
        State.TruckType truck = truckOf(c.str("cartype"));
        LocalDateTime useTime = null;
        if ("2".equals(useCarType)) {
            useTime = time(c.str("usecartime"));
            if (!useTime.isAfter(LocalDateTime.now())) {
                throw new Fail("预约时间不得小于当前时间!");
            }
        }
        State.Order o = state.newOrder(u.userid);
        o.body = new LinkedHashMap<>(c.body);
        o.orderType = orderType;
        o.useCarType = useCarType;
        o.truck = truck;
        o.useCarTime = useTime == null ? o.orderTime : useTime;
        o.validTime = useTime == null ? o.orderTime.plusMinutes(state.seed.settings.quoteMinutes) : useTime;
        state.setStatus(o, "0", false);
        return obj("OrderID", o.id, "OrderCode", o.code);
    }

    private static LocalDateTime time(String s) throws Fail {
        try {
            return LocalDateTime.parse(s.trim(), State.TIME);
        } catch (RuntimeException e) {
            throw new Fail("用车时间格式错误");
        }
    }

    // ---- orders ----

    /** The user's orders in status 0..5, newest first. */
    private Object currentOrders(Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Order o : ownOrders(c.user)) {
            if (CURRENT.contains(o.status)) {
                rows.add(orderData(o));
            }
        }
        return page(rows, c.str("pageindex"), c.str("pagesize"));
    }

    private List<State.Order> ownOrders(State.User u) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : BackendServer.reversed(new ArrayList<>(state.orders.values()))) {
            if (o.userId.equals(u.userid)) {
                list.add(o);
            }
        }
        return list;
    }

    private State.Order own(Call c) throws Fail {
        State.Order o = state.orders.get(c.str("orderid"));
        if (o == null || !o.userId.equals(c.user.userid)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private State.Order anyOrder(Call c) throws Fail {
        State.Order o = state.orders.get(c.str("orderid"));
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** Moves o from status from to status to, or refuses with msg. */
    private Object move(State.Order o, String from, String to, boolean byOthers, String msg) throws Fail {
        if (!from.equals(o.status)) {
            throw new Fail(msg);
        }
        state.setStatus(o, to, byOthers);
        return obj("OrderID", o.id, "OrderStatus", o.status);
    }

    private Object orderDetail(Call c) throws Fail {
        State.Order o = own(c);
        o.updateStatus = "0";
        State.User u = state.users.get(o.userId);
        String disprice = o.body.get("referenceprice");
        if (disprice == null || disprice.isEmpty()) {
            try {
                disprice = money(State.fare(o.truck, Double.parseDouble(o.body.get("distance"))));
            } catch (RuntimeException e) {
                disprice = "";
            }
        }
        return obj("OrderID", o.id, "NickName", u.nickname, "SendUserName", b(o, "sendusername"),
                "SendPhone", b(o, "sendphone"), "SendAddress", b(o, "sendaddress"), "StartAddress", b(o, "startaddress"),
                "ReceivePhone", b(o, "receivephone"), "ReceiveUserName", b(o, "receiveusername"),
                "ReceiveAddress", b(o, "receiveaddress"), "EndAddress", b(o, "endaddress"), "GoodsNum", b(o, "goodsnum"),
                "LabelRemark", b(o, "labelremark"), "Distance", b(o, "distance"), "Descriptions", b(o, "descriptions"),
                "OrderType", o.orderType, "OrderStatus", o.status, "FinalPrice", money(finalPrice(o)),
                "ExtrlPrice", money(o.extrl), "TransactionFreight", money(transaction(o)),
                "OrderTime", o.orderTime.format(State.TIME), "OrderCode", o.code, "UseCarType", o.useCarType,
                "UseCarTime", o.useCarTime.format(State.TIME), "ReferencePrice", b(o, "referenceprice"),
                "disprice", disprice, "CarType", b(o, "cartype"), "QuteDrivercount", String.valueOf(o.quotes.size()),
                "ForPaymentStatus", o.payStatus, "ForPaymentType", o.payType, "PositionName", u.postionName,
                "TextRemark", b(o, "textremark"), "SingleCodeImg1", o.img1, "SingleCodeImg2", o.img2,
                "TruckTypeName", o.truck.name, "ValidTime", o.validTime.format(State.TIME),
                "EstimatedTime", b(o, "estimatedTime"), "DriverList", quoteRows(o), "Driver", chosenDriver(o));
    }

    /** A row of the current-order list (model/OrderData.java). */
    private Object orderData(State.Order o) {
        return obj("OrderID", o.id, "OrderType", o.orderType, "OrderStatus", o.status, "UseCarType", o.useCarType,
                "UseCarTime", o.useCarTime.format(State.TIME),
                "UseCarEndTime", o.useCarTime.plusMinutes(minutes(b(o, "estimatedTime"))).format(State.TIME),
                "StartAddress", b(o, "startaddress"), "EndAddress", b(o, "endaddress"), "ForPaymentStatus", o.payStatus,
                "QuteDrivercount", String.valueOf(o.quotes.size()), "ValidTime", o.validTime.format(State.TIME),
                "FinalPrice", finalPrice(o), "ExtrlPrice", o.extrl, "TransactionFreight", transaction(o),
                "OrderCode", o.code, "UpdateStatus", o.updateStatus, "EstimatedTime", b(o, "estimatedTime"),
                "DriverList", quoteRows(o), "Driver", chosenDriver(o));
    }

    private static String b(State.Order o, String key) {
        return BackendServer.orEmpty(o.body.get(key));
    }

    private static double transaction(State.Order o) {
        return o.chosen == null ? 0 : o.chosen.price;
    }

    private static double finalPrice(State.Order o) {
        return transaction(o) + o.extrl;
    }

    private List<Object> quoteRows(State.Order o) {
        List<Object> rows = new ArrayList<>();
        for (State.Quote q : o.quotes) {
            State.Driver d = q.driver;
            State.TruckType t = state.truck(d.truck);
            rows.add(obj("DriverID", d.id, "HeaderImg", d.head, "DriverName", d.name, "PhoneNo", d.phone,
                    "CarInterval", d.carInterval, "TruckType", t.code, "Load", num(t.load), "CarLength", num(t.length) + "米",
                    "VolumeNum", num(t.volume) + "方", "QuoteID", q.id, "QutoPrice", money(q.price), "TruckTypeName", t.name));
        }
        return rows;
    }

    private Object chosenDriver(State.Order o) {
        if (o.chosen == null) {
            return null;
        }
        State.Driver d = o.chosen.driver;
        State.TruckType t = state.truck(d.truck);
        return obj("DriverID", d.id, "TruckType", t.code, "TruckTypeName", t.name, "DriverName", d.name,
                "HeaderImg", d.head, "CarInterval", d.carInterval, "Load", num(t.load), "PhoneNo", d.phone);
    }

    private State.Driver driverOf(String id) throws Fail {
        State.Driver d = state.driver(id);
        if (d == null) {
            throw new Fail("司机不存在");
        }
        return d;
    }

    /** model/Drivers.java: assess = mean rating, ordercount = delivered orders, both from the orders kept here. */
    private Object driverInfo(Call c) throws Fail {
        State.Driver d = driverOf(c.str("driverid"));
        State.TruckType t = state.truck(d.truck);
        double rateSum = 0;
        int rated = 0, delivered = 0;
        for (State.Order o : state.orders.values()) {
            if (o.chosen != null && o.chosen.driver == d) {
                delivered += BILLED.contains(o.status) ? 1 : 0;
                if (o.rate != null) {
                    rateSum += Double.parseDouble(o.rate);
                    rated++;
                }
            }
        }
        String assess = rated == 0 ? "0" : num(Math.round(rateSum / rated * 10) / 10.0);
        return obj("assess", assess, "driverid", d.id, "phone", d.phone, "name", d.name, "licenseplate", d.plate,
                "headerimg", d.head, "trucktype", t.name, "ordercount", String.valueOf(delivered),
                "volumenum", num(t.volume) + "方", "load", num(t.load), "carlength", num(t.length) + "米",
                "carinterval", d.carInterval, "carimg1", d.carImg1, "carimg2", d.carImg2);
    }

    /** isSatisfy "2" when the driver holds an order (status 1..4) whose time overlaps usecartime + estimatedTime. */
    private Object driverStatus(Call c) throws Fail {
        State.Driver d = driverOf(c.str("driverid"));
        LocalDateTime start = c.str("usecartime").isEmpty() ? LocalDateTime.now() : time(c.str("usecartime"));
        LocalDateTime end = start.plusMinutes(minutes(c.str("estimatedTime")));
        boolean busy = false;
        for (State.Order o : state.orders.values()) {
            if (o.chosen != null && o.chosen.driver == d && BUSY.contains(o.status)) {
                LocalDateTime oEnd = o.useCarTime.plusMinutes(minutes(b(o, "estimatedTime")));
                busy |= o.useCarTime.isBefore(end) && start.isBefore(oEnd);
            }
        }
        return obj("isSatisfy", busy ? "2" : "1");
    }

    /** Length of a trip in minutes: estimatedTime, at least an hour. */
    private static int minutes(String estimated) {
        return Math.max(60, BackendServer.toInt(estimated, 0));
    }

    private Object chooseQuote(Call c) throws Fail {
        State.Order o = own(c);
        for (State.Quote q : o.quotes) {
            if (q.id.equals(c.str("quoteid")) && q.driver.id.equals(c.str("driverid")) && "0".equals(o.status)) {
                o.chosen = q;
                state.setStatus(o, "1", false);
                return obj("isChoice", "1");
            }
        }
        return obj("isChoice", "0");
    }

    private Object cancel(Call c) throws Fail {
        State.Order o = own(c);
        if (!"0".equals(o.status) && !"1".equals(o.status)) {
            throw new Fail("在选择司机后，如需取消订单，请联系司机取消");
        }
        state.setStatus(o, "7", false);
        return obj("OrderID", o.id, "OrderStatus", o.status);
    }

    private Object assess(Call c) throws Fail {
        State.Order o = own(c);
        double rate = BackendServer.toDouble(c.str("rate"), "请为司机评分");
        if (rate < 0 || rate > 5) {
            throw new Fail("请为司机评分");
        }
        move(o, "5", "6", false, "订单当前不能评价");
        o.rate = num(rate);
        return obj("OrderID", o.id, "OrderStatus", o.status);
    }

    // ---- payment (strings only: the payment provider would confirm the payment) ----

    private State.Order payable(Call c) throws Fail {
        for (State.Order o : ownOrders(c.user)) {
            if (o.code.equals(c.str("ordercode"))) {
                if (!"2".equals(o.orderType) || !"0".equals(o.payStatus) || !("3".equals(o.status) || "4".equals(o.status))) {
                    throw new Fail("该订单当前无需支付");
                }
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The payment provider's notice that the order was paid; paytype "0" Alipay, "1" WeChat. */
    private Object paid(Call c) throws Fail {
        State.Order o = payable(c);
        o.payStatus = "1";
        o.payType = c.str("paytype");
        return obj("OrderID", o.id, "ForPaymentStatus", o.payStatus);
    }

    /** PaySign: an Alipay app-pay order string, signed SHA256withRSA. */
    private Object alipay(Call c) throws Fail {
        State.Order o = payable(c);
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", state.seed.pay.alipayAppId);
        p.put("biz_content", BackendServer.GSON.toJson(obj("out_trade_no", o.code, "total_amount", money(finalPrice(o)),
                "subject", "运费-" + o.code, "product_code", "QUICK_MSECURITY_PAY")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", State.now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(url(e.getValue()));
        }
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            // Alipay checks an app-pay order string against the public key that the merchant
            // registered with Alipay. This key pair is made fresh at each start and is registered
            // nowhere, so the sign is well formed, but Alipay itself would not accept it.
            s.initSign(alipayKey.getPrivate());
            s.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            encoded.append("&sign=").append(url(Base64.getEncoder().encodeToString(s.sign())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return obj("PaySign", encoded.toString());
    }

    private static String url(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat app-pay fields; sign = upper-case MD5 of the sorted fields plus the key. */
    private Object wechat(Call c) throws Fail {
        State.Order o = payable(c);
        State.Pay pay = state.seed.pay;
        // In this stub the prepay id is built locally from the clock and random hex. WeChat Pay
        // hands out prepayid from its own unified-order call, so no WeChat server has issued this
        // one, and the returned fields only have the form the app's WeChat pay request expects.
        String prepayid = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + state.randomHex(8);
        String noncestr = state.randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String plain = "appid=" + pay.wxAppId + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + pay.wxPartnerId
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + pay.wxKey;
        StringBuilder sign = new StringBuilder();
        try {
            for (byte x : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", x));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("appid", pay.wxAppId, "partnerid", pay.wxPartnerId, "prepayid", prepayid, "noncestr", noncestr,
                "timestamp", timestamp, "sign", sign.toString());
    }

    // ---- history and bills ----

    /** ordersatatu "0" completed (5, 6), "1" cancelled (7), "2" expired (8); newest first. */
    private Object history(Call c) throws Fail {
        List<String> statuses;
        switch (c.str("ordersatatu")) {
            case "0": statuses = Arrays.asList("5", "6"); break;
            case "1": statuses = Arrays.asList("7"); break;
            case "2": statuses = Arrays.asList("8"); break;
            default: throw new Fail("订单类型错误");
        }
        State.User u = c.user;
        List<Object> rows = new ArrayList<>();
        for (State.Order o : ownOrders(u)) {
            if (statuses.contains(o.status)) {
                rows.add(obj("OrderID", o.id, "NickName", u.nickname, "OrderTime", o.orderTime.format(State.TIME),
                        "OrderType", o.orderType, "StaAbbreviation", b(o, "staabbreviation"), "StartAddress", b(o, "startaddress"),
                        "EndAddress", b(o, "endaddress"), "EndAbbreviation", b(o, "endabbreviation"),
                        "Description", b(o, "descriptions"), "GoodsNum", b(o, "goodsnum"),
                        "UserName", o.chosen == null ? "" : o.chosen.driver.name, "UserHeadimg", u.headerurl,
                        "UserPositionName", u.postionName));
            }
        }
        return page(rows, c.str("pageindex"), c.str("pagesize"));
    }

    /** Company orders (OrderType "1") delivered (4..6), newest first. */
    private List<State.Order> billed(State.User u) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : ownOrders(u)) {
            if ("1".equals(o.orderType) && BILLED.contains(o.status)) {
                list.add(o);
            }
        }
        return list;
    }

    /** One bill per month of billed orders, the current month first even when empty; unsettled until paid elsewhere. */
    private Object bills(Call c) {
        State.User u = c.user;
        TreeMap<YearMonth, List<State.Order>> months = new TreeMap<>();
        months.put(YearMonth.now(), new ArrayList<>());
        for (State.Order o : billed(u)) {
            months.computeIfAbsent(YearMonth.from(o.orderTime), k -> new ArrayList<>()).add(o);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<YearMonth, List<State.Order>> e : months.descendingMap().entrySet()) {
            double sum = 0;
            for (State.Order o : e.getValue()) {
                sum += finalPrice(o);
            }
            list.add(obj("billid", u.userid + "-" + e.getKey().format(DateTimeFormatter.ofPattern("yyyyMM")),
                    "createtime", e.getKey().atDay(1).toString(), "ordercount", String.valueOf(e.getValue().size()),
                    "freightsum", money(sum), "paystatus", "0"));
        }
        return obj("iscompany", u.isCompany, "billlist", page(list, c.str("pageindex"), c.str("pagesize")));
    }

    private static final Pattern BILL_ID = Pattern.compile("\\d+-(\\d{4})(\\d{2})");
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})");

    /** A month's billed orders: the month from billid when given, else from date; keys read as the app sends them. */
    private Object billOrders(Call c) throws Fail {
        Matcher m = BILL_ID.matcher(c.str("billid"));
        if (!m.matches()) {
            m = DATE.matcher(c.str("date"));
            if (!m.lookingAt()) {
                throw new Fail("日期错误");
            }
        }
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        } catch (RuntimeException e) {
            throw new Fail("日期错误");
        }
        List<Object> rows = new ArrayList<>();
        for (State.Order o : billed(c.user)) {
            if (YearMonth.from(o.orderTime).equals(month)) {
                rows.add(obj("OrderID", o.id, "OrderTime", o.orderTime.format(State.TIME), "StartAddress", b(o, "startaddress"),
                        "EndAddress", b(o, "endaddress"), "Descriptions", b(o, "descriptions"), "GoodsNum", b(o, "goodsnum"),
                        "FinalPrice", money(finalPrice(o))));
            }
        }
        return page(rows, c.str("pageindex"), c.str("pagesize"));
    }

    // ---- the drivers' side ----

    /** A driver quotes (or re-quotes) for an order still waiting for quotes. */
    private Object driverQuote(Call c) throws Fail {
        State.Order o = anyOrder(c);
        State.Driver d = driverOf(c.str("driverid"));
        double price = BackendServer.toDouble(c.str("price"), "报价错误");
        if (price <= 0) {
            throw new Fail("报价错误");
        }
        if (!"0".equals(o.status)) {
            throw new Fail("订单已不在报价中");
        }
        State.Quote quote = null;
        for (State.Quote q : o.quotes) {
            if (q.driver == d) {
                quote = q;
            }
        }
        if (quote == null) {
            quote = new State.Quote();
            quote.id = state.newQuoteId();
            quote.driver = d;
            o.quotes.add(quote);
        }
        quote.price = Math.round(price * 100) / 100.0;
        o.updateStatus = "1";
        return obj("QuoteID", quote.id, "QuteDrivercount", String.valueOf(o.quotes.size()));
    }

    /** Delivered: receipt photos (shown on the detail once rated) and an optional extra fee. */
    private Object driverDeliver(Call c) throws Fail {
        State.Order o = anyOrder(c);
        double extra = c.str("extrlprice").isEmpty() ? 0 : BackendServer.toDouble(c.str("extrlprice"), "附加费错误");
        if (extra < 0) {
            throw new Fail("附加费错误");
        }
        Object reply = move(o, "3", "4", true, "订单不在运送中");
        o.extrl = Math.round(extra * 100) / 100.0;
        o.img1 = "receipt-" + o.code + "-1.png";
        o.img2 = "receipt-" + o.code + "-2.png";
        return reply;
    }
}
