/*
 * Drives the sign-in screens through Robolectric against the backend server that AppTest runs in
 * the same JVM. Each test builds LoginActivity, MainActivity or XyActivity, presses views, and
 * uses await until the server's replies produce the expected toast, dialog or next activity.
 * Presses on the get-code and sign-in buttons go through tap, which spaces them more than a second
 * apart using lastTap; other presses go through click. Both idle the main looper after the click.
 * The image-code and user checks read the server's state by reflection, copying it under its lock,
 * so a test can type back values the server generated.
 */
package com.sysaren.myapplication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyPreference;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash to sign-in jobs: the SMS code, signing in, the saved login, the agreement, a lapsed session. */
public class SignInTest extends AppTest {
    /**
     * Wall-clock time of the last tap. It is set in signedOut, so even the first tap of a test
     * waits out the remainder of 1.1 seconds after setup.
     */
    private long lastTap;

    /**
     * Runs before each test. It calls ActivityUtils.borklog on the application, resets the static
     * MainActivity.index shared by all tests to 0, and starts the tap clock.
     */
    @Before
    public void signedOut() throws Exception {
        ActivityUtils.borklog(RuntimeEnvironment.getApplication());
        MainActivity.index = 0;
        lastTap = System.currentTimeMillis();
    }

    @Test
    public void smsCodeIsSentAndAnImageCodeAskedForTheSecondRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.input_phone);
        TextView vification = (TextView) login.findViewById(R.id.vification);
        // Ten digits: the toast is asserted right after the tap with no await, so this phone is
        // refused before any request goes out.
        phone.setText("1360000002");
        tap(vification);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

        phone.setText("13600000021");
        tap(vification);
        // The countdown label reads 59 seconds only after the async code request has answered, so
        // the await polls for it.
        await(() -> vification.getText().toString().equals("59秒后重新获取"));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        assertFalse("no new code during the countdown", vification.isClickable());
        // Advancing the main looper's clock by 60 seconds runs the countdown out, which makes the
        // button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(vification.isClickable());

        // Checkids that exist before the second request, so newImage can pick out the one this
        // request makes.
        Set<String> before = imageCodes().keySet();
        tap(vification);                                    // the same phone again: the stand-in answers "2"
        await(() -> ShadowDialog.getLatestDialog() != null && newImage(before) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = newImage(before);
        // The new checkid must begin with the device id for this activity.
        assertTrue(shown.startsWith(ActivityUtils.getDeviceId(login)));
        // Submitting with the image field empty is refused inside the dialog, with no request
        // made.
        dialog.findViewById(R.id.edit_query).performClick();
        assertEquals("图形验证码不可为空！", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000);                                 // the image's time stamp counts seconds
        // Holds the earlier checkids plus the first image, so the next newImage result can only be
        // the refreshed one.
        Set<String> seen = new HashSet<>(before);
        seen.add(shown);
        dialog.findViewById(R.id.codepic).performClick();
        await(() -> newImage(seen) != null);
        String renewed = newImage(seen);
        assertNotEquals(shown, renewed);
        ((EditText) dialog.findViewById(R.id.piccode)).setText(imageCodes().get(renewed));
        dialog.findViewById(R.id.edit_query).performClick();
        assertFalse(dialog.isShowing());
        await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The inbox must hold two messages: the first request and the one made after the image
        // code.
        assertEquals(2, GSON.fromJson(http("GET", "/sms/inbox?phone=13600000021", null), JsonObject.class)
                .getAsJsonArray("messages").size());
    }

    @Test
    public void signInOpensMainAndKeepsTheLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.input_phone);
        EditText code = (EditText) login.findViewById(R.id.input_password);
        View button = login.findViewById(R.id.login);
        phone.setText("1360000002");
        code.setText("123456");
        tap(button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13600000022");
        code.setText("");
        tap(button);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The first tap got past the agreement check, so the box starts ticked; this click unticks
        // it to provoke the agreement toast, and the click after re-ticks it.
        click(login.findViewById(R.id.li_agreed));
        code.setText("123456");
        tap(button);
        assertEquals("请先确认蓝鲸物流协议", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.li_agreed));

        tap(login.findViewById(R.id.vification));
        await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = smsCode("13600000022");
        // Picks a six-digit code sure to differ from the one sent: 000000, or 111111 if 000000 was
        // the one sent.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        tap(button);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The referrer toggle reveals the referrer phone field, which is checked as shown before
        // typing.
        click(login.findViewById(R.id.tj_people));
        EditText referrer = (EditText) login.findViewById(R.id.tj_phone);
        assertTrue(referrer.isShown());
        referrer.setText("13600000029");
        code.setText(sent);
        tap(button);
        // A successful sign-in finishes the login screen after the async reply, hence the await.
        await(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        MyPreference saved = MyPreference.getInstance(login);
        assertEquals("13600000022", saved.getUsername());
        // The token saved in preferences is the one held by the global account.
        assertEquals(AppConstant.currAppAccount.getCurrAppUser().getToken(), saved.getToken());
        // The server stored the referrer's phone in the user's refereephone field.
        assertEquals("13600000029", standInUser("13600000022", "refereephone"));
    }

    @Test
    public void savedLoginOpensMainAtOnceAndItsRequestsCarryTheSavedToken() throws Exception {
        String token = signIn("13600000023").getToken();
        AppConstant.currAppAccount = null;                  // the app starts again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a saved login, setup alone finishes LoginActivity and starts MainActivity, with no
        // taps.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The global account is rebuilt from preferences with the token signIn received.
        assertEquals(token, AppConstant.currAppAccount.getCurrAppUser().getToken());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView truck = (TextView) main.findViewById(R.id.car_name);
        await(() -> truck.getText().length() > 0);         // the truck types came back for that token
        assertEquals("小面包车", truck.getText().toString());
        assertEquals(token, MyPreference.getInstance(main).getToken());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.specification));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(XyActivity.class.getName(), next.getComponent().getClassName());
        // The page built from this intent must show the user-agreement title and load the
        // agreement address into its WebView.
        assertEquals("1", next.getStringExtra("actype"));

        XyActivity page = Robolectric.buildActivity(XyActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.textView3)).getText().toString());
        assertEquals("http://web.logistics.example/appweb/index.html#/agreement",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void lapsedSessionLogsOutAndLeadsBackToSignIn() throws Exception {
        signIn("13600000024").setToken("0123456789abcdef");    // the stand-in no longer knows this token
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's first request carries the unknown token, and the app answers with an
        // AlertDialog, which the await waits for.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // By the time the dialog shows, the saved user id is empty and the global account is null.
        assertEquals("", MyPreference.getInstance(main).getUserid());
        assertNull(AppConstant.currAppAccount);

        // Confirming the dialog starts LoginActivity and finishes MainActivity.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Taps "get code" or "sign in" as the user does: more than a second after the last tap (ActivityUtils.isFastClick). */
    private void tap(View view) throws InterruptedException {
        // Example: lastTap 10000 ms and now 10400 ms gives a wait of 700 ms, so the tap lands 1100
        // ms after the last one. A negative wait means enough time has already passed.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        click(view);
        // Stamped after the click and the looper idle, so the next gap counts from when this tap's
        // posted work ended.
        lastTap = System.currentTimeMillis();
    }

    private static void click(View view) {
        // Idling runs what the click posted to the main looper, so a toast shown directly is
        // visible to the next assert. Replies from the network still need await.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A checkid whose image the stand-in has made, other than those seen. */
    private static String newImage(Set<String> seen) throws Exception {
        // The copied HashMap has no set order, so if several unseen checkids exist, any one may
        // come back. Each caller makes only one new image at a time.
        for (String checkid : imageCodes().keySet()) {
            if (!seen.contains(checkid)) {
                return checkid;
            }
        }
        // Null until the server has made a new image; the await calls poll on this.
        return null;
    }

    /** The image codes that the stand-in (in this JVM) keeps by checkid. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> imageCodes() throws Exception {
        // The map is copied inside a block synchronized on the state object, so callers iterate a
        // snapshot rather than the live map.
        Object state = standInState();
        synchronized (state) {
            return new HashMap<>((Map<String, String>) field(state, "captchas"));
        }
    }

    /** A field of the stand-in's user with that phone. */
    private static Object standInUser(String phone, String name) throws Exception {
        Object state = standInState();
        synchronized (state) {
            // Scans every user, and the first one whose phone matches gives the field; the result
            // is null if none matches.
            for (Object user : ((Map<?, ?>) field(state, "users")).values()) {
                if (phone.equals(field(user, "phone"))) {
                    return field(user, name);
                }
            }
        }
        return null;
    }

    private static Object standInState() throws Exception {
        // AppTest's server field is read by reflection with access turned on; get(null) works
        // because the field is static.
        Field server = AppTest.class.getDeclaredField("server");
        server.setAccessible(true);
        return field((BackendServer) server.get(null), "state");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses, so an inherited
        // field throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
