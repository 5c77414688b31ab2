/*
 * Exercises the message tab, the My tab and the screens reached from it (profile, order history,
 * bills, company page, settings, push switches, about and update, log out) under Robolectric, with
 * data prepared through HTTP calls to the server that AppTest provides. The order helper places an
 * order and walks it through the status endpoints. The main helper starts MainActivity on a chosen
 * tab, and open taps a view and builds the activity from the intent that tap started. Tests share
 * static state: the company user's bills are seeded only while the billed flag is unset, and
 * several tests write static fields (MainActivity.index, ButterKnife's enabled flag,
 * ActivityUtils.lastClickTime) that app code later reads. Taps that must get past the app's
 * fast-click guard go through tapLater.
 */
package com.sysaren.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysaren.myapplication.api.impl.StartApiImpl;
import com.sysaren.myapplication.listener.UpdateService;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.model.AppUser;
import com.sysaren.myapplication.model.Order;
import com.sysaren.myapplication.model.orderrecord;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyPreference;
import com.sysaren.myapplication.util.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipInputStream;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the messages and My tabs. */
public class MyTabJobsTest extends AppTest {
    /**
     * Company user shared by companyWithBills and the company tests, so every order seeded for it
     * stays on its account for the rest of the run.
     */
    private static final String COMPANY = "13900000001";
    /**
     * Static, so the 21 seeded orders are placed once for the run; because orders only accumulate,
     * bill checks compare with at least 21 rather than an exact count.
     */
    private static boolean billed;

    // ---- setup through the stand-in ----

    /** The data of a stand-in reply, after checking that it succeeded. */
    private static JsonElement data(String body) {
        // Fails with the whole reply body as the message unless code is "0"; the data member is
        // returned as is, whether object, array or null.
        JsonObject reply = GSON.fromJson(body, JsonObject.class);
        assertEquals(body, "0", reply.get("code").getAsString());
        return reply.get("data");
    }

    /**
     * Places an order ("1" company, "2" personal) for the signed-in user as the app does and moves
     * it on to status with the driver-side and app paths; "7" cancels it. Returns its OrderID.
     */
    private static String order(String type, int status) throws Exception {
        // Only ordertype varies between orders; the reply's data must be an object holding
        // OrderID. For example, order("2", 5) places a personal order, quotes and picks driver
        // D1001 at 50, then posts arrive, loadgoods, deliver and confirmorder.
        String id = data(http("POST", "/order/imtplaceorder", "{\"ordertype\":\"" + type + "\",\"startaddress\":\"徐汇\","
                + "\"endaddress\":\"浦东\",\"descriptions\":\"家具\",\"goodsnum\":\"3件\",\"referenceprice\":\"60.00\","
                + "\"distance\":\"12.00\",\"estimatedTime\":\"30\",\"cartype\":\"A1\"}"))
                .getAsJsonObject().get("OrderID").getAsString();
        // Left without a closing brace so each request below appends its own members and then
        // closes the object.
        String o = "{\"orderid\":\"" + id + "\"";
        // A cancel goes straight from placed, with no quote or driver, which is why status 7
        // returns before the steps below.
        if (status == 7) {
            data(http("POST", "/order/cancelorder", o + "}"));
            return id;
        }
        // Any status from 1 up needs a chosen quote: D1001 quotes 50 and the order picks it by
        // QuoteID. The bill test's freight check of 21 times 50 relies on this price.
        if (status >= 1) {
            String quote = data(http("POST", "/driver/quote", o + ",\"driverid\":\"D1001\",\"price\":\"50\"}"))
                    .getAsJsonObject().get("QuoteID").getAsString();
            data(http("POST", "/order/choicdriverquote", o + ",\"driverid\":\"D1001\",\"quoteid\":\"" + quote + "\"}"));
        }
        // Indexed by target status; slots 0 and 1 stay null because placing and choosing the quote
        // are done above, so the loop starts at 2.
        String[] steps = {null, null, "/driver/arrive", "/order/loadgoods", "/driver/deliver", "/order/confirmorder",
                "/order/assessdriver"};
        // For status 4 this posts arrive, loadgoods and deliver in that order; each reply goes
        // through data, so a step the server rejects fails the test at once.
        for (int s = 2; s <= status; s++) {
            data(http("POST", steps[s], o + (s == 6 ? ",\"rate\":\"5\"}" : "}")));
        }
        return id;
    }

    /** Signs the company user in; the first time, 21 of its company orders get delivered this month. */
    private static void companyWithBills() throws Exception {
        // Signs in on every call, but seeds only the first time.
        signIn(COMPANY);
        if (!billed) {
            // 21 delivered orders are one more than a 20-row page, so the bill month list has a
            // second page for the paging checks.
            for (int i = 0; i < 21; i++) {
                order("1", 4);
            }
            billed = true;
        }
    }

    // ---- driving the screens ----

    /** MainActivity showing the given tab, as other screens leave it through MainActivity.index. */
    private static ActivityController<MainActivity> main(int tab) {
        // Written before setup so the activity comes up on that tab; the value stays in the static
        // field until the next call.
        MainActivity.index = tab;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the view and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // The main looper is idled after the click so work it posted runs before the started
        // intent is read.
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent; after its class is checked, the target is
        // built from that same intent so its extras reach it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The screen a tap on the row's view starts. */
    private static Intent tapRow(Activity activity, ListView list, int position, int viewId) {
        // A fresh row is built from the adapter. A viewId of 0 clicks the whole item through the
        // list, any other id clicks that child of the row; the returned intent is null if nothing
        // was started.
        View row = list.getAdapter().getView(position, null, list);
        if (viewId == 0) {
            list.performItemClick(row, position, position);
        } else {
            row.findViewById(viewId).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A tap a second after the last one (ActivityUtils.isFastClick drops quicker ones). */
    private static void tapLater(View view) throws Exception {
        // Sleeps in real time, so each use adds a second to the test.
        Thread.sleep(1000);
        view.performClick();
    }

    /**
     * Depth-first with the root ahead of its children, so results come in layout order; the picker
     * test relies on get(0) being the first NumberPicker in the dialog.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static String month(Calendar c) {
        // Four-digit year and two-digit month with the Chinese unit characters, in the default
        // locale and time zone, the form the bill screens use for month labels.
        return new SimpleDateFormat("yyyy年MM月").format(c.getTime());
    }

    // ---- messages ----

    @Test
    public void messagesShowBothTabsWithCountsAndOpenTheirLinks() throws Exception {
        // A fresh user, so its only message is the one produced by the single order placed next.
        signIn("13300000001");
        String id = order("2", 0);
        MainActivity main = main(2).get();
        final ListView list = (ListView) main.findViewById(R.id.list);
        await(() -> list.getAdapter().getCount() == 1);
        // The order-message badge shows the count 1 and is visible while the order tab is
        // selected.
        assertEquals("1", text(main, R.id.news1));
        assertTrue(shown(main, R.id.news1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("订单状态更新", text(row, R.id.title));
        assertTrue(text(row, R.id.content).endsWith("已下单，等待司机报价"));
        // Tapping the row's ycl view opens the order detail, and the order id travels in the
        // orderid extra.
        Intent detail = tapRow(main, list, 0, R.id.ycl);
        assertEquals(OrderDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("orderid"));

        // Switching to the notice tab loads two notices, sets the news badge to 2 and hides the
        // order badge.
        tapLater(main.findViewById(R.id.quotation));
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", text(main, R.id.news));
        assertFalse(shown(main, R.id.news1));
        assertEquals("新功能上线", text(list.getAdapter().getView(0, null, list), R.id.title));
        Intent page = tapRow(main, list, 0, R.id.ycl);
        assertEquals(XyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("actype"));
        // For a notice the page URL rides in the orderid extra, with actype "3".
        assertEquals("http://web.logistics.example/appweb/index.html#/notice/0601", page.getStringExtra("orderid"));
    }

    @Test
    public void messagesReplyForALeftTabChangesNothing() throws Exception {
        // Fresh user with one order message, then the notice tab is loaded so a later reply can be
        // told apart.
        signIn("13417000001");
        order("2", 0);
        MainActivity main = main(2).get();
        final ListView list = (ListView) main.findViewById(R.id.list);
        await(() -> list.getAdapter().getCount() == 1);
        tapLater(main.findViewById(R.id.quotation));
        await(() -> "2".equals(text(main, R.id.news)));
        // The first item is kept by reference, so the wait below ends only once the list holds new
        // objects.
        Object read = list.getAdapter().getItem(0);
        // A second order gives the order tab a new message, so an order-tab reply arriving late
        // would be visible in the list.
        order("2", 0);

        // to the order tab and back before its reply is handled (the main looper holds it; ButterKnife's
        // guard, which turns on again through that looper, is turned on here)
        tapLater(main.findViewById(R.id.tbd));
        // Forced on so the next tap is not dropped by ButterKnife's debounce before the looper
        // turns it back on.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        tapLater(main.findViewById(R.id.quotation));
        // When the list changes, the first row must be a notice; a late order-tab reply applied
        // after the switch back would show an order-status title instead, and both badges stay
        // hidden.
        await(() -> list.getAdapter().getItem(0) != read);
        assertEquals("新功能上线", text(list.getAdapter().getView(0, null, list), R.id.title));
        assertFalse(shown(main, R.id.news));
        assertFalse(shown(main, R.id.news1));
    }

    // ---- the My tab and the profile ----

    @Test
    public void myTabShowsNamePositionSigningAndAvatar() throws Exception {
        signIn("13300000002");
        // The avatar file name is set on the server, and the user then signs in again so the
        // signed-in account carries it.
        data(http("POST", "/user/updateuserinfo", "{\"headerurl\":\"head-13300000002.png\"}"));
        signIn("13300000002");
        MainActivity main = main(3).get();
        assertEquals("13300000002", text(main, R.id.name));
        // A personal user shows an empty position and 未签约 in the address field.
        assertEquals("", text(main, R.id.qyzw));
        assertEquals("未签约", text(main, R.id.address));
        // The object in the avatar's tag has a model field holding the full image URL, the image
        // host plus the stored file name.
        Object avatar = main.findViewById(R.id.headerurl).getTag();
        assertEquals("http://images.example/files/head-13300000002.png", ReflectionHelpers.getField(avatar, "model"));

        // A company user shows its nickname and a non-empty position, and the address field is
        // empty.
        AppUser company = signIn(COMPANY);
        main = main(3).get();
        assertEquals(company.getNickname(), text(main, R.id.name));
        assertEquals(company.getPostionName(), text(main, R.id.qyzw));
        assertFalse(company.getPostionName().isEmpty());
        assertEquals("", text(main, R.id.address));
    }

    @Test
    public void avatarOpensProfileWhereANewNicknameIsSavedAndShown() throws Exception {
        signIn("13300000003");
        ActivityController<MainActivity> controller = main(3);
        MyInfonActivity info = open(controller.get(), R.id.headerurl, MyInfonActivity.class);
        EditText nickname = (EditText) info.findViewById(R.id.mi_nickname);
        // The nickname field starts out as the phone number, the same value the My tab shows
        // before any change.
        assertEquals("13300000003", nickname.getText().toString());
        assertEquals("13300000003", text(info, R.id.mi_phone));
        nickname.setText("小王");
        info.findViewById(R.id.mi_save).performClick();
        // Saving is asynchronous; the success toast marks the point where the server has accepted
        // the new nickname.
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming makes the My tab show the new name; signing in again shows that the
        // server kept it.
        controller.pause().resume();
        assertEquals("小王", text(controller.get(), R.id.name));
        assertEquals("小王", signIn("13300000003").getNickname());
    }

    // ---- order history ----

    @Test
    public void orderHistoryPagesSwitchesTabsAndOpensTheTappedOrder() throws Exception {
        signIn("13300000004");
        String newest = null;
        // 21 finished orders: one full page of 20 and one more for the second page; newest keeps
        // the last one placed.
        for (int i = 0; i < 21; i++) {
            newest = order("2", 5);
        }
        String cancelled = order("2", 7);
        final OrderRecordActivity history = open(main(3).get(), R.id.jdjl, OrderRecordActivity.class);
        final ListView list = (ListView) history.findViewById(R.id.list);
        // The first page holds exactly 20 rows, each showing the order's start address and
        // description.
        await(() -> list.getAdapter().getCount() == 20);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("徐汇", text(row, R.id.StartAddress));
        assertEquals("家具", text(row, R.id.description));

        // with the network down a pull ends at once, and the pull-up after it asks for the same page
        PullToRefreshView pull = (PullToRefreshView) history.findViewById(R.id.pull_refresh_view);
        // Both refresh callbacks are invoked by reflection with the network down, and each wait
        // ends only when its refreshing flag clears, which shows a failed load still ends the
        // refresh.
        offline(() -> {
            ReflectionHelpers.callInstanceMethod(pull, "headerRefreshing");
            await(() -> !(boolean) ReflectionHelpers.getField(pull, "mHeaderRefreshing"));
            ReflectionHelpers.callInstanceMethod(pull, "footerRefreshing");
            await(() -> !(boolean) ReflectionHelpers.getField(pull, "mFooterRefreshing"));
        });
        // Back online, a pull-up must bring the count to 21: 20 from the first page plus the
        // single remaining order.
        history.onFooterRefresh((PullToRefreshView) history.findViewById(R.id.pull_refresh_view));
        await(() -> list.getAdapter().getCount() == 21);
        // Rows are newest first, so an item click on row 0 opens the last order placed.
        assertEquals(newest, tapRow(history, list, 0, 0).getStringExtra("orderid"));

        // The quotation tab lists only the cancelled order, and the empty view wzd stays hidden.
        tapLater(history.findViewById(R.id.quotation));
        await(() -> list.getAdapter().getCount() == 1);
        assertFalse(shown(history, R.id.wzd));
        assertEquals(cancelled, ((Order) list.getAdapter().getItem(0)).getOrderID());

        // The ygq tab has no orders for this user, so the list empties and wzd is shown.
        tapLater(history.findViewById(R.id.ygq));
        await(() -> shown(history, R.id.wzd));
        assertEquals(0, list.getAdapter().getCount());
    }

    // ---- bills ----

    @Test
    public void billsShowTheCurrentPeriodForACompanyAndTheWebPageForAPerson() throws Exception {
        companyWithBills();
        final MyzhdActivity bills = open(main(3).get(), R.id.wdzd, MyzhdActivity.class);
        // The bill header loads asynchronously; a non-empty createtime marks it as filled.
        await(() -> text(bills, R.id.createtime).length() > 0);
        assertEquals(month(Calendar.getInstance()), text(bills, R.id.createtime));
        assertTrue(Integer.parseInt(text(bills, R.id.ordercount)) >= 21);
        // Each seeded order was quoted at 50, so 21 of them give a freight sum of at least 1050.
        assertTrue(Double.parseDouble(text(bills, R.id.freightsum)) >= 21 * 50);
        assertEquals("未结算", text(bills, R.id.paystatus));
        ListView months = (ListView) bills.findViewById(R.id.list);
        assertTrue(months.getAdapter().getCount() >= 1);
        // Viewing the details opens the receipt list for the first day of the current month,
        // passed as ordertime in yyyy-MM-01 form.
        Intent receipt = open(bills, R.id.ckmx, ReceiptActivity.class).getIntent();
        assertEquals(new SimpleDateFormat("yyyy-MM-01").format(new java.util.Date()), receipt.getStringExtra("ordertime"));

        // A personal user gets the web bill page instead, with type "0", its title and the web
        // view's URL.
        signIn("13300000005");
        MyZDActivity page = open(main(3).get(), R.id.wdzd, MyZDActivity.class);
        assertEquals("0", page.getIntent().getStringExtra("type"));
        assertEquals("我的账单", text(page, R.id.textView3));
        assertEquals("http://web.logistics.example/appweb/index.html#/myComno",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void billMonthPagesOpensAnOrderAndPicksAnotherMonth() throws Exception {
        companyWithBills();
        // A direct API call with these arguments must return exactly one record, as the assertion
        // message states.
        assertEquals("a page of one", 1, new StartApiImpl(RuntimeEnvironment.getApplication()).BILLID_API("",
                new SimpleDateFormat("yyyy-MM-01").format(new java.util.Date()) + " 00:00:00", "1", "0").getResult().size());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptActivity.class);
        intent.putExtra("ordertime", new SimpleDateFormat("yyyy-MM-01").format(new java.util.Date()));
        // Built straight from an intent carrying the month, without going through the bill screen.
        final ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        final ListView list = (ListView) receipt.findViewById(R.id.list);
        Calendar now = Calendar.getInstance();
        assertEquals(month(now), text(receipt, R.id.ordertime));
        // The first page holds 20 rows; the first order id is kept to check the month reload at
        // the end.
        await(() -> list.getAdapter().getCount() == 20);
        String first = ((orderrecord) list.getAdapter().getItem(0)).getOrderID();

        // a pull-up that fails on the network ends, and the pull-down after it replaces the list
        PullToRefreshView pull = (PullToRefreshView) receipt.findViewById(R.id.pull_refresh_view);
        // With the network down the pull-up fails, and the wait checks that its refreshing flag
        // still clears.
        offline(() -> {
            ReflectionHelpers.callInstanceMethod(pull, "footerRefreshing");
            await(() -> !(boolean) ReflectionHelpers.getField(pull, "mFooterRefreshing"));
        });
        // Back online, a pull-down reloads page one, so the count stays at 20 rather than growing.
        ReflectionHelpers.callInstanceMethod(pull, "headerRefreshing");
        await(() -> !(boolean) ReflectionHelpers.getField(pull, "mHeaderRefreshing"));
        assertEquals(20, list.getAdapter().getCount());

        // A pull-up now appends the next page; distinct ids across all rows show it did not fetch
        // page one again.
        receipt.onFooterRefresh((PullToRefreshView) receipt.findViewById(R.id.pull_refresh_view));
        await(() -> list.getAdapter().getCount() > 20);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((orderrecord) list.getAdapter().getItem(i)).getOrderID());
        }
        assertEquals(list.getAdapter().getCount(), ids.size());
        View row = list.getAdapter().getView(0, null, list);
        // Seeded orders were all delivered today, so row 0 shows today's month and day.
        assertEquals(new SimpleDateFormat("MM月dd日").format(now.getTime()), text(row, R.id.ordertime));
        // Tapping the row's linearLayout opens the order detail for that row's order id.
        Intent detail = tapRow(receipt, list, 0, R.id.linearLayout);
        assertEquals(OrderDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((orderrecord) list.getAdapter().getItem(0)).getOrderID(), detail.getStringExtra("orderid"));

        receipt.findViewById(R.id.xz).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        NumberPicker year = find(root, NumberPicker.class).get(0);
        // setValueInternal is called with notify true so the picker's change listener fires as for
        // a user scroll; the value is last year.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, now.get(Calendar.YEAR) - 1), ClassParameter.from(boolean.class, true));
        // Only the button labelled 确定 is clicked, confirming the choice.
        for (Button b : find(root, Button.class)) {
            if ("确定".equals(b.getText().toString())) {
                b.performClick();
            }
        }
        // Last year has no bills for this user, so the list empties, wzd shows, and the label
        // moves back one year.
        await(() -> shown(receipt, R.id.wzd));
        assertEquals(0, list.getAdapter().getCount());
        now.add(Calendar.YEAR, -1);
        assertEquals(month(now), text(receipt, R.id.ordertime));

        // a month picked after paging starts at its first page
        receipt.findViewById(R.id.xz).performClick();
        // The second dialog is confirmed without touching the picker.
        for (Button b : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
            if ("确定".equals(b.getText().toString())) {
                b.performClick();
            }
        }
        await(() -> list.getAdapter().getCount() > 0);
        // The list must start again from its first page, with the same first order id seen when
        // the screen opened.
        assertEquals(first, ((orderrecord) list.getAdapter().getItem(0)).getOrderID());
    }

    // ---- my company ----

    @Test
    public void myCompanyLoadsItsPageWithTheUsersIdAndToken() throws Exception {
        AppUser user = signIn(COMPANY);
        MyqyActivity company = open(main(3).get(), R.id.wdqy, MyqyActivity.class);
        // The company page URL ends with the user's id and token joined by a comma.
        assertEquals("https://web.logistics.example/appweb/index.html#/myCompany/" + user.getUserid() + "," + user.getToken(),
                shadowOf((WebView) company.findViewById(R.id.web)).getLastLoadedUrl());
    }

    // ---- settings ----

    @Test
    public void settingsShowTheCacheSizeAndClearingEmptiesIt() throws Exception {
        signIn("13300000006");
        // 3072 zero bytes in the cache dir; 3072 / 1024 gives the 3.0KB shown.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("3.0KB", text(more, R.id.hcsun));
        more.findViewById(R.id.qlhc).performClick();
        // Clearing removes the file, shows 0.0KB and the success toast.
        assertEquals("0.0KB", text(more, R.id.hcsun));
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void pushSwitchesAreSetAtTheStandInAndKept() throws Exception {
        signIn("13300000007");
        PushsettingActivity push = open(Robolectric.buildActivity(MoreActivity.class).setup().get(), R.id.tssz,
                PushsettingActivity.class);
        // Both push switches start with the on drawable.
        assertEquals(R.drawable.on, shadowOf(push.findViewById(R.id.cg).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.on, shadowOf(push.findViewById(R.id.rm).getBackground()).getCreatedFromResId());
        final MyPreference preference = MyPreference.getInstance(push);
        // Each tap flips its switch on the server and stores "1" in the preference; the first tap
        // also shows the success toast.
        tapLater(push.findViewById(R.id.cg));
        await(() -> "1".equals(preference.getPushorderstatus()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        tapLater(push.findViewById(R.id.rm));
        await(() -> "1".equals(preference.getPushsysstatus()));

        // A new screen reads the stored values and shows both switches off; a fresh sign-in shows
        // the server kept "1" for both.
        push = Robolectric.buildActivity(PushsettingActivity.class).setup().get();
        assertEquals(R.drawable.off, shadowOf(push.findViewById(R.id.cg).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.off, shadowOf(push.findViewById(R.id.rm).getBackground()).getCreatedFromResId());
        AppUser again = signIn("13300000007");
        assertEquals("1", again.getPushorderstatus());
        assertEquals("1", again.getPushsysstatus());
    }

    // ---- about ----

    @Test
    public void aboutOffersTheNewVersionDownloadsItAndDials() throws Exception {
        signIn("13300000008");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.gywm).performClick();
        Intent about = shadowOf(more).getNextStartedActivity();
        // A second passes after the More tap, as tapLater does, before About is built.
        Thread.sleep(1000);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The update dialog shows asynchronously, with the version notes split between tv1 and
        // tv3.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("优化下单流程", text(dialog.getWindow().getDecorView(), R.id.tv1));
        assertEquals("修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv3));
        // The download button closes the dialog and starts UpdateService with the apkUrl extra.
        dialog.findViewById(R.id.xjq).performClick();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("apkUrl").endsWith("/files/app-1.1.apk"));

        // Running the service's start command downloads the file; the wait ends when it starts the
        // install activity.
        final UpdateService updater = Robolectric.buildService(UpdateService.class, service).create()
                .startCommand(0, 1).get();
        await(() -> shadowOf(updater).peekNextStartedActivity() != null);
        Intent install = shadowOf(updater).getNextStartedActivity();
        // The install intent views the file as an APK through a content URI from the app's
        // FileProvider authority and grants read access.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.sysaren.myapplication.fileprovider", apk.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("update.apk", apk.getLastPathSegment());
        // The file lands in the external files dir, or in the internal one when that is null; its
        // first zip entry must be version.txt.
        File dir = updater.getExternalFilesDir(null) != null ? updater.getExternalFilesDir(null) : updater.getFilesDir();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, "update.apk")))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }

        // In About, the gywm view dials the service number.
        activity.findViewById(R.id.gywm).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void aForcedUpdateCannotBeClosedButStillDownloads() throws Exception {
        signIn("13300000009");
        // The installed versionName is lowered to 0.9 before About starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.sysaren.myapplication").versionName = "0.9";
        // notes of one part, and the dialog built while the fast-click guard answers true
        Object version = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(AppTest.class, "server"), "state"), "seed"), "version");
        String notes = ReflectionHelpers.getField(version, "content");
        ReflectionHelpers.setField(version, "content", "修复已知问题");
        try {
            // Set to half of Long.MAX_VALUE, far past any clock reading, and reset to 0 in finally
            // so later taps pass.
            ReflectionHelpers.setStaticField(ActivityUtils.class, "lastClickTime", Long.MAX_VALUE / 2);
            Robolectric.buildActivity(AboutActivity.class).setup();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ReflectionHelpers.setStaticField(ActivityUtils.class, "lastClickTime", 0L);
            ReflectionHelpers.setField(version, "content", notes);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A one-part note fills tv1 and leaves tv3 empty.
        assertEquals("修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv1));
        assertEquals("", text(dialog.getWindow().getDecorView(), R.id.tv3));
        // The dialog cannot be cancelled and its close button is gone, yet the download button
        // still starts the service.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.xjx).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.xjq).getVisibility());
        dialog.findViewById(R.id.xjq).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    // ---- log out ----

    @Test
    public void logOutAsksAndOnlyYesSignsOut() throws Exception {
        signIn("13300000010");
        final MyPreference preference = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        String userid = preference.getUserid();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The log-out question appears; cancelling closes it and keeps the user id, the current
        // account and the screen.
        more.findViewById(R.id.break_login).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", text(question.getWindow().getDecorView(), R.id.text));
        question.findViewById(R.id.cancel).performClick();
        assertFalse(question.isShowing());
        assertEquals(userid, preference.getUserid());
        assertNotNull(AppConstant.currAppAccount);
        assertNull(shadowOf(more).getNextStartedActivity());

        // Runs the queued looper task that turns ButterKnife's click guard back on, so the second
        // tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        more.findViewById(R.id.break_login).performClick();
        // Confirming empties the stored user id, clears the current account and starts
        // LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirms).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", preference.getUserid());
        assertNull(AppConstant.currAppAccount);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // With no user signed in, LoginActivity starts nothing else and shows its login button.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.login).isShown());
    }
}
