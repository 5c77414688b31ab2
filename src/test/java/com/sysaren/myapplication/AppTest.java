package com.sysaren.myapplication;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.sysaren.myapplication.http.HttpClientManager;
import com.sysaren.myapplication.model.ApiResponse;
import com.sysaren.myapplication.model.AppAccount;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.model.AppUser;
import com.sysaren.myapplication.util.MyPreference;
import com.sysaren.myapplication.util.ToolDES;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in per class loader, started in-process on a free
 * port before any app class reads the "app.host" setting (and set as the JVM's HTTP proxy, which
 * carries the app's fixed picture addresses to it), and helpers to sign in and to wait for
 * the app's background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendServer server;
    protected static final Gson GSON = new Gson();

    @BeforeClass
    public static synchronized void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("app.host", "http://127.0.0.1:" + server.getPort());
            // the app's fixed picture addresses reach the stand-in's /files/ through the JVM's proxy
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    /**
     * ButterKnife's click guard turns itself on again through the main looper, which Robolectric
     * clears between tests: each test starts with it on.
     */
    @Before
    public void clickGuardOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Idles the main looper until the condition holds (the app's AsyncTasks run on real threads). */
    protected static void await(Condition condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the steps with every request of the app failing as if the network were down. */
    protected static void offline(Steps steps) throws Exception {
        OkHttpClient client = ReflectionHelpers.getField(HttpClientManager.getInstance(), "mOkHttpClient");
        Interceptor down = chain -> {
            throw new IOException("offline");
        };
        client.interceptors().add(down);
        try {
            steps.run();
        } finally {
            client.interceptors().remove(down);
        }
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /** A request straight to the stand-in (the driver-side paths, the SMS inbox). */
    protected static String http(String method, String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("app.host") + path).openConnection();
        conn.setRequestMethod(method);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (AppConstant.currAppAccount != null) {
                conn.setRequestProperty("UserID", AppConstant.currAppAccount.getCurrAppUser().getUserid());
                conn.setRequestProperty("Tonken", AppConstant.currAppAccount.getCurrAppUser().getToken());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The code of the newest SMS that the stand-in sent to the phone. */
    protected static String smsCode(String phone) throws Exception {
        JsonObject inbox = GSON.fromJson(http("GET", "/sms/inbox?phone=" + phone, null), JsonObject.class);
        int last = inbox.getAsJsonArray("messages").size() - 1;
        return inbox.getAsJsonArray("messages").get(last).getAsJsonObject().get("code").getAsString();
    }

    /** Signs the phone in at the stand-in and keeps the login as LoginActivity does. */
    protected static AppUser signIn(String phone) throws Exception {
        AppConstant.currAppAccount = null;
        byte[] plain = (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "," + phone).getBytes();
        String signkey = ToolDES.byteToHexString(ToolDES.encrypt(plain, "YOUR_DES_KEY".getBytes()));
        http("POST", "/user/sendsms", "{\"imgcode\":\"\",\"checkid\":\"test\",\"signkey\":\"" + signkey + "\"}");
        String body = http("POST", "/user/login", "{\"username\":\"" + phone + "\",\"code\":\"" + smsCode(phone)
                + "\",\"os\":\"0\"}");
        ApiResponse<AppUser> response = GSON.fromJson(body, new TypeToken<ApiResponse<AppUser>>() {}.getType());
        AppUser user = response.getResult();
        user.setDeviceID("test-device");
        AppConstant.currAppAccount = new AppAccount();
        AppConstant.currAppAccount.setCurrAppUser(user);
        MyPreference preference = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        preference.setUserid(user.getUserid());
        preference.setUsername(user.getUsername());
        preference.setNickname(user.getNickname());
        preference.setToken(user.getToken());
        preference.setIscompanyuser(user.getIsCompanyUser());
        preference.setCompanyid(user.getCompanyID());
        preference.setHeaderurl(user.getHeaderurl());
        preference.setPosition(user.getPostion());
        preference.setPositionname(user.getPostionName());
        preference.setPushorderstatus(user.getPushorderstatus());
        preference.setPushsysstatus(user.getPushsysstatus());
        return user;
    }
}
