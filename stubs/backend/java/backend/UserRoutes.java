// Stand-in for the app's backend (the real one can't be had here): small, and working from its own
// in-memory state. This file serves sign-in, profile, messages, version check and the GET paths.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

import static backend.BackendServer.Fail;
import static backend.BackendServer.obj;

class UserRoutes {

    /** The key the app encrypts signkey with (LoginActivity); DESKeySpec uses its first 8 bytes. */
    private static final String DES_KEY = "YOUR_DES_KEY";
    private static final Pattern SIGN_TEXT = Pattern.compile("(\\d{14}),(\\d{11})");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final State state;

    UserRoutes(State state) {
        this.state = state;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put("/user/sendsms", this::sendSms);
        routes.put("/user/login", this::login);
        routes.put("/user/updateuserinfo", this::updateUserInfo);
        routes.put("/user/checkversion", this::checkVersion);
        routes.put("/userpushmessage/setpushstatus", this::setPushStatus);
        routes.put("/userpushmessage/getmessage", this::getMessage);
        routes.put("/userpushmessage/getmessagenum", this::getMessageNum);
    }

    // ---- sign-in ----

    /** signkey = hex of DES(yyyyMMddHHmmss,phone); a phone holding an unused code must pass the image code. */
    private Object sendSms(BackendServer.Call c) throws Fail {
        String phone = phoneOf(c.str("signkey"));
        if (state.smsCodes.containsKey(phone)) {
            String checkid = c.str("checkid");
            String want = state.captchas.get(checkid);
            if (want == null || !want.equalsIgnoreCase(c.str("imgcode").trim())) {
                throw new Fail("2", c.str("imgcode").isEmpty() ? "请输入图形验证码" : "图形验证码错误，请重新输入");
            }
            state.captchas.remove(checkid);
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(state.random.nextInt(10));
        }
        state.smsCodes.put(phone, code.toString());
        String text = "您的验证码是" + code + "，请勿泄露给他人。";
        Map<String, String> sms = new LinkedHashMap<>();
        sms.put("time", State.now());
        sms.put("text", text);
        sms.put("code", code.toString());
        state.inbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(sms);
        System.out.println("SMS to " + phone + ": " + text);
        return null;
    }

    private static String phoneOf(String signkey) throws Fail {
        try {
            byte[] cipherText = new byte[signkey.length() / 2];
            for (int i = 0; i < cipherText.length; i++) {
                cipherText[i] = (byte) Integer.parseInt(signkey.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            Matcher m = SIGN_TEXT.matcher(new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8));
            if (m.matches()) {
                return m.group(2);
            }
        } catch (Exception e) {
            // falls through to the refusal below
        }
        throw new Fail("请求签名无效");
    }

    /** Checks the SMS code, creates the user at the first sign-in and issues a new token. */
    private Object login(BackendServer.Call c) throws Fail {
        String phone = c.str("username");
        String sent = state.smsCodes.get(phone);
        if (sent == null || !sent.equals(c.str("code").trim())) {
            throw new Fail("验证码错误");
        }
        state.smsCodes.remove(phone);
        State.User u = state.userByPhone(phone);
        if (u == null) {
            u = state.createUser(phone);
            u.area = c.str("area");
            u.refereephone = c.str("refereephone");
            if (!c.str("nickname").isEmpty()) {
                u.nickname = c.str("nickname");
            }
            u.headerurl = c.str("logourl");
        }
        u.token = state.randomHex(16);
        u.deviceId = c.header("DeviceID");
        return appUser(u);
    }

    /** The AppUser fields (model/AppUser.java). */
    static Map<String, Object> appUser(State.User u) {
        return obj("DeviceID", u.deviceId, "userid", u.userid, "username", u.phone, "nickname", u.nickname,
                "email", u.email, "area", u.area, "gender", u.gender, "IsCompanyUser", u.isCompany,
                "CompanyID", u.companyId, "iscertification", u.isCompany, "token", u.token,
                "headerurl", u.headerurl, "bindtoken", "", "postion", u.postion,
                "pushorderstatus", u.pushorderstatus, "pushsysstatus", u.pushsysstatus, "postionName", u.postionName);
    }

    // ---- profile and settings ----

    /** nickname / headerurl as sent; a new phone (username) needs the SMS code sent to it. */
    private Object updateUserInfo(BackendServer.Call c) throws Fail {
        State.User u = c.user;
        String phone = c.str("username").trim();
        if (!phone.isEmpty() && !phone.equals(u.phone)) {
            String sent = state.smsCodes.get(phone);
            if (sent == null || !sent.equals(c.str("code").trim())) {
                throw new Fail("验证码错误");
            }
            if (state.userByPhone(phone) != null) {
                throw new Fail("该手机号已被使用");
            }
            state.smsCodes.remove(phone);
            u.phone = phone;
        }
        if (c.body.containsKey("nickname")) {
            u.nickname = c.str("nickname");
        }
        if (c.body.containsKey("headerurl")) {
            u.headerurl = c.str("headerurl");
        }
        return appUser(u);
    }

    /** "0" on, anything else off; kept per user and answered back. */
    private Object setPushStatus(BackendServer.Call c) {
        State.User u = c.user;
        if (c.body.containsKey("pushorderstatus")) {
            u.pushorderstatus = c.str("pushorderstatus");
        }
        if (c.body.containsKey("pushsysstatus")) {
            u.pushsysstatus = c.str("pushsysstatus");
        }
        return obj("pushorderstatus", u.pushorderstatus, "pushsysstatus", u.pushsysstatus);
    }

    /** islastversion "0" when the app is older than the seed's latest; upgrad "1" when older than its minimum. */
    private Object checkVersion(BackendServer.Call c) {
        State.VersionInfo v = state.seed.version;
        String app = c.str("version");
        boolean old = compareVersions(app, v.latest) < 0;
        boolean forced = compareVersions(app, v.minimum) < 0;
        return obj("content", old ? v.content : "", "appurl", c.baseUrl() + "/files/" + v.apk,
                "islastversion", old ? "0" : "1", "upgrad", forced ? "1" : "0");
    }

    /** Dotted numeric versions, missing parts count as 0 ("1" == "1.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? BackendServer.toInt(x[i], 0) : 0;
            int q = i < y.length ? BackendServer.toInt(y[i], 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    // ---- messages ----

    /** pushtype "1" the user's order messages, "2" the seed's system messages; newest first. count = unread before this read. */
    private Object getMessage(BackendServer.Call c) throws Fail {
        State.User u = c.user;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Object> marks = new ArrayList<>();
        int unread = 0;
        if ("1".equals(c.str("pushtype"))) {
            for (State.Message m : BackendServer.reversed(state.orderMessages)) {
                if (m.userId.equals(u.userid)) {
                    rows.add(obj("pushdate", m.pushdate, "title", m.title, "content", m.content,
                            "shareid", m.shareid, "pictureurl", m.pictureurl, "status", m.status));
                    marks.add(m);
                    unread += m.read ? 0 : 1;
                }
            }
        } else if ("2".equals(c.str("pushtype"))) {
            List<State.SysMessage> sys = state.seed.systemMessages;
            for (int i = sys.size() - 1; i >= 0; i--) {
                State.SysMessage m = sys.get(i);
                rows.add(obj("pushdate", m.pushdate, "title", m.title, "content", m.content,
                        "shareid", "", "pictureurl", BackendServer.orEmpty(m.page), "status", m.page == null ? "0" : "6"));
                marks.add(i);
                unread += u.readSystemMessages.contains(i) ? 0 : 1;
            }
        } else {
            throw new Fail("消息类型错误");
        }
        for (Object mark : BackendServer.page(marks, c.str("pageindex"), c.str("pagesize"))) {
            if (mark instanceof State.Message) {
                ((State.Message) mark).read = true;
            } else {
                u.readSystemMessages.add((Integer) mark);
            }
        }
        return obj("count", String.valueOf(unread), "list", BackendServer.page(rows, c.str("pageindex"), c.str("pagesize")));
    }

    /** Unread order and system messages of the user. */
    private Object getMessageNum(BackendServer.Call c) {
        int n = 0;
        for (State.Message m : state.orderMessages) {
            if (m.userId.equals(c.user.userid) && !m.read) {
                n++;
            }
        }
        for (int i = 0; i < state.seed.systemMessages.size(); i++) {
            if (!c.user.readSystemMessages.contains(i)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    // ---- GET paths ----

    void get(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (path.equals("/user/getvcodeimg")) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CAPTCHA_CHARS.charAt(state.random.nextInt(CAPTCHA_CHARS.length())));
            }
            state.captchas.put(BackendServer.orEmpty(query.get("checkid")), code.toString());
            BackendServer.send(ex, 200, "image/png", captchaPng(code.toString()));
        } else if (path.equals("/sms/inbox")) {
            String phone = BackendServer.orEmpty(query.get("phone"));
            List<Map<String, String>> texts = state.inbox.get(phone);
            Object inbox = obj("phone", phone, "messages", texts == null ? new ArrayList<>() : texts);
            BackendServer.send(ex, 200, "application/json; charset=utf-8",
                    BackendServer.GSON.toJson(inbox).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/") && knownFiles().contains(path.substring(7))) {
            String name = path.substring(7);
            if (name.endsWith(".apk")) {
                BackendServer.send(ex, 200, "application/vnd.android.package-archive", apk(name));
            } else {
                BackendServer.send(ex, 200, "image/png", picture(name));
            }
        } else {
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** File names the state refers to: truck and driver pictures, user heads, receipts, the APK. */
    private List<String> knownFiles() {
        List<String> names = new ArrayList<>();
        names.add(state.seed.version.apk);
        for (State.TruckType t : state.seed.truckTypes) {
            names.add(t.img);
        }
        for (State.Driver d : state.seed.drivers) {
            names.add(d.head);
            names.add(d.carImg1);
            names.add(d.carImg2);
        }
        for (State.User u : state.users.values()) {
            names.add(u.headerurl);
        }
        for (State.Order o : state.orders.values()) {
            names.add(o.img1);
            names.add(o.img2);
        }
        names.remove("");
        return names;
    }

    private byte[] captchaPng(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(state.random.nextInt(180), state.random.nextInt(180), state.random.nextInt(180)));
            g.drawLine(state.random.nextInt(100), state.random.nextInt(40), state.random.nextInt(100), state.random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(state.random.nextInt(120), state.random.nextInt(120), state.random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 28 + state.random.nextInt(6) - 3);
        }
        g.dispose();
        return png(img);
    }

    /** A plain picture with the file's name on it. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200, 215, 230));
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        g.drawString(name, 10, 85);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** An archive that names the version it stands for. */
    private byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("name=" + name + "\nversion=" + state.seed.version.latest + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
