/*
 * Covers what happens after an order is placed: the current-orders list with its paging, refresh
 * and sound, the detail screen at each status, choosing a driver, paying, confirming, rating, and
 * the binding of reused list rows. order creates orders straight through backend calls and walks a
 * fixed chain of driver and user steps up to the wanted status, so each test starts from a known
 * order state. Screens are built from intents and polled with await until their requests answer.
 * MainActivity.index picks the tab home opens on; travelList sets it to 1 and the @After method
 * puts it back with the sound flag. The last tests build TravelOrderListAdapter alone on a plain
 * Activity with hand-written JSON rows.
 */
package com.sysaren.myapplication;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sysaren.myapplication.Fragment.TravelFragment;
import com.sysaren.myapplication.adapter.TravelOrderListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.Drivers;
import com.sysaren.myapplication.model.OrderData;
import com.sysaren.myapplication.util.PullToRefreshView;
import com.sysaren.myapplication.util.SysConst;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Following, paying and finishing orders. */
public class FollowOrderTest extends AppTest {
    /**
     * Same pattern as the reserved use time sent to the backend.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A stand-in call that must succeed; its data. */
    private static JsonObject post(String path, String body) throws Exception {
        // Any backend call with the body given; a code other than "0" fails with the path and the
        // whole reply.
        JsonObject reply = GSON.fromJson(http("POST", path, body), JsonObject.class);
        assertEquals(path + " " + reply, "0", reply.get("code").getAsString());
        // Returns null when data is not a JSON object, so only callers expecting an object chain
        // get on the result.
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
    }

    /**
     * Places an order for the signed-in user through the app's path (reserved for useTime when
     * given), lets the drivers quote while it waits for quotes, and moves it on to status with the
     * drivers' paths and the user's (the first quote is chosen; "7" cancels). Returns its id.
     */
    static String order(String status, String useTime, String... drivers) throws Exception {
        // Ordering now and reserving use different paths; usecartime is added to the body only for
        // a reservation.
        String id = post(useTime == null ? "/order/imtplaceorder" : "/order/makeappoint", "{\"ordertype\":\"\","
                + "\"startaddress\":\"上海市浦东新区张江路100号\",\"endaddress\":\"上海市长宁区天山路200号\","
                + "\"sendusername\":\"吴先生\",\"sendphone\":\"13800000002\",\"receiveusername\":\"周店长\","
                + "\"receivephone\":\"13900000002\",\"descriptions\":\"家具\",\"goodsnum\":\"3\","
                + "\"labelremark\":\"易碎,需搬运\",\"textremark\":\"轻放\",\"referenceprice\":\"61.25\","
                + "\"distance\":\"17.5\",\"estimatedTime\":\"40\",\"cartype\":\"A1\""
                + (useTime == null ? "" : ",\"usecartime\":\"" + useTime + "\"") + "}").get("OrderID").getAsString();
        // "7" walks no steps and cancels afterwards; any other status is the number of steps to
        // run, e.g. "3" runs choosing the quote, arrival and loading.
        int to = "7".equals(status) ? 0 : Integer.parseInt(status);
        // Every status past 0 needs a chosen driver, so one default driver quotes when none is
        // given.
        if (to >= 1 && drivers.length == 0) {
            drivers = new String[]{"D1001"};
        }
        String quote = null;
        // Each driver quotes 120 for the order; the id of the first quote is kept for choosing.
        for (String d : drivers) {
            String q = post("/driver/quote", "{\"orderid\":\"" + id + "\",\"driverid\":\"" + d + "\",\"price\":\"120\"}")
                    .get("QuoteID").getAsString();
            quote = quote == null ? q : quote;
        }
        // Step i moves the order from status i to i+1; the first step picks the first driver's
        // quote and delivery adds an extra price of 15.
        String[][] steps = {
                {"/order/choicdriverquote", ",\"driverid\":\"" + (drivers.length > 0 ? drivers[0] : "") + "\",\"quoteid\":\"" + quote + "\""},
                {"/driver/arrive", ""}, {"/order/loadgoods", ""}, {"/driver/deliver", ",\"extrlprice\":\"15\""},
                {"/order/confirmorder", ""}, {"/order/assessdriver", ",\"rate\":\"5\""}};
        for (int i = 0; i < to; i++) {
            // Each step's body is the order id followed by that step's extra fields.
            post(steps[i][0], "{\"orderid\":\"" + id + "\"" + steps[i][1] + "}");
        }
        if ("7".equals(status)) {
            // Cancelling happens from status 0, after any quotes were made.
            post("/order/cancelorder", "{\"orderid\":\"" + id + "\"}");
        }
        return id;
    }

    /** A finger dragged over the view from fromY to toY. */
    private static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // All events share the down time t and x 10, so the view sees one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves at quarter steps, e.g. 100 to 400 passes 175, 250, 325 and 400, ten ms
            // apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 4, 0));
        }
        // The finger lifts at toY 50 ms after touching down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static OrderData row(ListView list, int position) {
        return (OrderData) list.getAdapter().getItem(position);
    }

    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume, so its loading starts at once.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The detail screen of an order, once loaded. */
    private static OrderDeatilActivity detail(String id) throws Exception {
        OrderDeatilActivity a = open(OrderDeatilActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDeatilActivity.class).putExtra("orderid", id)).get();
        // The order code appears once the detail request has answered.
        await(() -> a.tv_bianhao.getText().length() > 0);
        return a;
    }

    /** The travel tab of the main screen, once its list holds rows. */
    private static ListView travelList() throws Exception {
        // Index 1 makes the main screen open on the travel tab.
        MainActivity.index = 1;
        ListView list = (ListView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.ft_list);
        // Waits for both adapter rows and laid-out children, so getChildAt and row clicks work.
        await(() -> list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The dialog shown after before. */
    private static Dialog nextDialog(Dialog before) throws Exception {
        // With before null any showing dialog is accepted; otherwise it must be a newer one.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws Exception {
        // Polls the text of the latest toast until it matches.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void backToFirstTab() {
        MainActivity.index = 0;
        TravelFragment.playOrderSound = false;
    }

    @Test
    public void currentOrdersReloadPageSoundAndDetail() throws Exception {
        signIn("13400000013");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            // 21 orders make one full page of 20 plus one.
            ids.add(order("0", null));
        }
        ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        // Gives the raw new-order sound a 500 ms length so the media player can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.sysaren.myapplication/" + R.raw.music01),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Keeps the shadow of the player the app creates, to read its state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        TravelFragment.playOrderSound = true;
        ListView list = travelList();
        MainActivity main = (MainActivity) list.getContext();
        // The first page holds 20 rows, the newest order, created last, first.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals(ids.get(20), row(list, 0).getOrderID());
        assertNotNull("the new-order sound plays", sound[0]);
        assertEquals(ShadowMediaPlayer.State.STARTED, sound[0].getState());
        // Advancing one second lets the 500 ms clip end; the flag is then cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("played once", TravelFragment.playOrderSound);

        PullToRefreshView pull = (PullToRefreshView) main.findViewById(R.id.ft_pullRefresh);
        ids.add(order("0", null));
        // Dragging down from 100 to 400 refreshes and brings the new order to the top.
        drag(pull, 100, 400);
        await(() -> row(list, 0).getOrderID().equals(ids.get(21)));

        // Dragging up loads the next page, whose last row is the oldest order.
        drag(pull, 400, 100);
        await(() -> row(list, list.getAdapter().getCount() - 1).getOrderID().equals(ids.get(0)));
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The row's detail intent carries the order's id as the extra "orderid".
        assertEquals(ids.get(0), detail.getStringExtra("orderid"));
        OrderDeatilActivity screen = open(OrderDeatilActivity.class, detail).get();
        await(() -> screen.tv_bianhao.getText().length() > 0);
    }

    @Test
    public void currentOrdersAppendPagesAndRecoverFromAFailedPull() throws Exception {
        signIn("13417000002");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            ids.add(order("0", null));
        }
        MainActivity.index = 1;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = (ListView) main.get().findViewById(R.id.ft_list);
        // The list starts with a full first page of 20 rows.
        await(() -> list.getAdapter().getCount() == 20 && list.getChildCount() > 0);
        PullToRefreshView pull = (PullToRefreshView) main.get().findViewById(R.id.ft_pullRefresh);

        // without a network a pull down, then a pull up, each ends with the error
        offline(() -> {
            // A pull down offline ends with the network error toast.
            drag(pull, 100, 400);
            awaitToast("网络不给力，请检查网络设置");
            // Clearing the toast makes the next wait need a fresh toast from the pull up.
            ShadowToast.reset();
            drag(pull, 400, 100);
            awaitToast("网络不给力，请检查网络设置");
        });

        // the next page is added to the list and its row opens its order; an empty page keeps the list
        drag(pull, 400, 100);
        // The second page holds the one order left, added after the first 20.
        await(() -> list.getAdapter().getCount() == 21);
        list.performItemClick(list.getAdapter().getView(20, null, list), 20, 20);
        // Row 20 is the oldest order, the first one created.
        assertEquals(ids.get(0), shadowOf(main.get()).getNextStartedActivity().getStringExtra("orderid"));
        drag(pull, 400, 100);
        // A further pull up finds an empty page, shows the all-loaded toast and keeps the 21 rows.
        awaitToast("已全部加载");
        assertEquals(21, list.getAdapter().getCount());

        // back from another screen the list starts again from its first page
        ids.add(order("0", null));
        // Resuming reloads from the first page: with 22 orders it shows 20, the newest first.
        main.pause().resume();
        await(() -> row(list, 0).getOrderID().equals(ids.get(21)));
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void detailShowsEachStatusGoodsInfoAndReminder() throws Exception {
        signIn("13400000014");
        // status, quoting drivers, status text, bottom button (null: no bottom bar), sections shown:
        // w the fare estimate, m the menu, d the driver, r the receipts
        String[][] cases = {{"0", "", "等待司机报价", null, "wm"}, {"0", "D1001,D1002", "待选择承运司机", "选择司机", "wm"},
                {"1", "", "待司机到达装货", null, "md"}, {"2", "", "待完成装车", "已完成装车", "md"},
                {"3", "", "已装车,请及时付款", "立即付款", "d"}, {"4", "", "待付款", "立即付款", "d"},
                {"5", "", "待评价", "去评价", "d"}, {"6", "", "已送达", null, "dr"}, {"7", "", "订单已取消", null, ""}};
        // Each case places an order at the status given, opens its detail and checks the status
        // text, the bottom bar and the sections.
        for (String[] c : cases) {
            // An empty driver field means no quotes; otherwise the listed drivers quote.
            OrderDeatilActivity a = detail(order(c[0], null, c[1].isEmpty() ? new String[0] : c[1].split(",")));
            assertEquals(c[0], c[2], a.sijistatus.getText().toString());
            // The bottom bar shows only when the case gives a button text.
            assertEquals(c[2], c[3] != null, a.li_bottom.getVisibility() == View.VISIBLE);
            if (c[3] != null) {
                assertEquals(c[3], a.tv_confirm.getText().toString());
            }
            // Order matches the letters w, m, d and r of the sections string.
            View[] sections = {a.li_two, a.rl_sandian, a.or_li_five, a.or_li_qi};
            for (int i = 0; i < sections.length; i++) {
                // Each section shows only if its letter is in the case, e.g. "md" hides li_two and
                // or_li_qi and shows the menu and driver blocks.
                assertEquals(c[2] + " " + "wmdr".charAt(i), c[4].indexOf("wmdr".charAt(i)) >= 0, sections[i].getVisibility() == View.VISIBLE);
            }
        }

        ActivityController<OrderDeatilActivity> quoted = open(OrderDeatilActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), OrderDeatilActivity.class).putExtra("orderid", order("0", null, "D1003", "D1004")));
        OrderDeatilActivity a = quoted.get();
        await(() -> a.tv_bianhao.getText().length() > 0);
        // Two drivers quoted, so the count text and two avatars show.
        assertEquals("已2人报价", a.bjthree_tv_driver.getText().toString());
        assertEquals(2, a.rl_sijiimgs.getChildCount());
        // Clearing the code lets the wait below tell when the resume's reload has bound again.
        a.tv_bianhao.setText("");
        quoted.pause().resume();
        await(() -> a.tv_bianhao.getText().length() > 0);
        // The reload replaces the avatars rather than adding a second set.
        assertEquals("avatars once after a resume", 2, a.rl_sijiimgs.getChildCount());
        assertEquals("现在用车", a.tv_yy.getText().toString());
        // Use type and distance come from the body order sent: no use time and 17.5 km.
        assertEquals("17.5km", a.tv_distance.getText().toString());

        a.tv_look_message.performClick();
        assertEquals(View.VISIBLE, a.or_li_three.getVisibility());
        assertEquals("- 收起货物信息", a.tv_look.getText().toString());
        // Fields come from order's body: descriptions, goods number, the remark label split at its
        // comma, and the text remark.
        assertEquals("家具 3 易碎 需搬运 轻放", a.miaoshuone.getText() + " " + a.shuliangone.getText() + " "
                + a.shaohuaone.getText() + " " + a.shaohuatwo.getText() + " " + a.tv_message.getText());
        // A second tap folds the goods info back.
        a.tv_look_message.performClick();
        assertEquals(View.GONE, a.or_li_three.getVisibility());
        assertEquals("+ 查看货物信息", a.tv_look.getText().toString());

        a.rl_tixing.performClick();
        // The reminder opens a dialog whose message is a string resource.
        assertEquals(a.getString(R.string.discribethree), text(nextDialog(null), android.R.id.message));
    }

    @Test
    public void chooseDriverAsksFreeOrBusyThenChooses() throws Exception {
        signIn("13400000015");
        // Five days ahead at 03:17:00, the same use time for both orders.
        String time = LocalDateTime.now().plusDays(5).withHour(3).withMinute(17).withSecond(0).format(TIME);
        // The first order is assigned to D1003 at that time, so D1003 is busy for the second one.
        order("1", time, "D1003");
        String id = order("0", time, "D1003", "D1004");
        OrderDeatilActivity d = detail(id);
        // At status 0 with quotes the button opens ChooseCarActivity.
        d.tv_confirm.performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(ChooseCarActivity.class.getName(), intent.getComponent().getClassName());
        // The estimated time passed on is the "40" from order's body.
        assertEquals("40", intent.getStringExtra("EstimatedTime"));
        ChooseCarActivity choose = open(ChooseCarActivity.class, intent).get();
        await(() -> choose.list.getChildCount() == 2);
        // The busy driver's row comes first.
        View busy = choose.list.getChildAt(0), free = choose.list.getChildAt(1);
        // Reads the busy row's driver name, the free row's name and its quote of 120 shown with
        // two decimals.
        assertEquals("陈海涛 赵明 120.00", ((TextView) busy.findViewById(R.id.shifu)).getText() + " "
                + ((TextView) free.findViewById(R.id.shifu)).getText() + " " + ((TextView) free.findViewById(R.id.money)).getText());

        // Choosing the free driver asks the plain question; it is cancelled here.
        free.findViewById(R.id.cc_confirm).performClick();
        Dialog dialog = nextDialog(null);
        assertEquals("您确认选择此司机师傅接单？", text(dialog, R.id.text));
        dialog.findViewById(R.id.cancel).performClick();
        // Choosing the busy driver asks with the extra warning that the driver already has an
        // order at that time.
        busy.findViewById(R.id.cc_confirm).performClick();
        dialog = nextDialog(dialog);
        assertEquals("该司机在此时间已接了其他订单\n您确认继续选择此司机接单？", text(dialog, R.id.text));
        choose.list.getAdapter().getView(1, null, choose.list); // the list binds the other row again
        dialog.findViewById(R.id.confirms).performClick();
        awaitToast("选择司机成功!");
        assertTrue(choose.isFinishing());

        // The order moved to waiting for arrival with the busy driver chosen.
        OrderDeatilActivity after = detail(id);
        assertEquals("待司机到达装货", after.sijistatus.getText().toString());
        assertEquals("陈海涛", after.bjtwo_tv_name.getText().toString());
    }

    @Test
    public void driverAvatarOpensDriverPage() throws Exception {
        signIn("13400000016");
        OrderDeatilActivity d = detail(order("1", null, "D1002"));
        d.bjtwo_iv_people.performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        // The avatar opens XyActivity with actype "2", whose web view loads the driver's page by
        // id.
        assertEquals("2", intent.getStringExtra("actype"));
        XyActivity page = open(XyActivity.class, intent).get();
        assertEquals("司机详情", ((TextView) page.findViewById(R.id.textView3)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl().endsWith("/driverInfo/D1002"));
    }

    @Test
    public void phoneIconDialsTheDriver() throws Exception {
        signIn("13400000017");
        OrderDeatilActivity d = detail(order("1", null, "D1005"));
        d.bjtwo_iv_phone.performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the driver's number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000005", dial.getDataString());
    }

    @Test
    public void loadingFinishedFromTheList() throws Exception {
        signIn("13400000018");
        String id = order("2", null);
        ListView list = travelList();
        View row = list.getChildAt(0);
        // A status 2 row shows the loading block.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bj_four).getVisibility());
        row.findViewById(R.id.bjfour_tv_three).performClick();
        Dialog dialog = nextDialog(null);
        assertEquals("您确定货物已装车完成", text(dialog, R.id.text));
        dialog.findViewById(R.id.confirms).performClick();
        awaitToast("装车完成");
        assertFalse(dialog.isShowing());
        // After confirming loading, the row is reloaded with status 3.
        await(() -> "3".equals(row(list, 0).getOrderStatus()));
        assertEquals(id, row(list, 0).getOrderID());
    }

    @Test
    public void cancelFromTheMenuOrContactTheDriver() throws Exception {
        signIn("13400000019");
        OrderDeatilActivity d = detail(order("1", null));
        // At status 1 the menu turns the status text into a cancel action.
        d.rl_sandian.performClick();
        assertEquals("取消订单", d.sijistatus.getText().toString());
        d.sijistatus.performClick();
        Dialog dialog = nextDialog(null);
        assertEquals("您确定要取消该订单吗", text(dialog, R.id.text));
        dialog.findViewById(R.id.confirms).performClick();
        awaitToast("取消成功");
        // The detail reloads after cancelling, shows the cancelled text and hides the bottom bar.
        await(() -> "订单已取消".equals(d.sijistatus.getText().toString()));
        assertEquals(View.GONE, d.li_bottom.getVisibility());

        OrderDeatilActivity loading = detail(order("2", null));
        loading.rl_sandian.performClick();
        // At status 2 the menu only shows a notice and the order keeps its status.
        assertEquals("在选择司机后，如需取消订单，请联系司机取消", text(nextDialog(dialog), android.R.id.message));
        assertEquals("待完成装车", loading.sijistatus.getText().toString());
    }

    @Test
    public void payWithWeChatOrAlipay() throws Exception {
        signIn("13400000020");
        String id = order("3", null);
        OrderDeatilActivity d = detail(id);
        // At status 3 the pay button opens PaymentActivity and finishes the detail.
        d.tv_confirm.performClick();
        assertTrue(d.isFinishing());
        PaymentActivity pay = open(PaymentActivity.class, shadowOf(d).getNextStartedActivity()).get();
        // The amount is the 120 quote; the extra price of 15 is added only by the delivery step,
        // which status 3 has not reached.
        assertEquals("120.00 路费 120.00元 附加费 0.00元", pay.money.getText() + " " + pay.lufei.getText() + " " + pay.fujiafei.getText());

        pay.confirm.performClick();
        // The first confirm with the default choice sets weChat and leaves the screen open.
        await(() -> pay.weChat != null);
        assertFalse(pay.isFinishing());
        // rltwo selects the other method; with no test result set PayTask reports cancel.
        pay.rltwo.performClick();
        pay.confirm.performClick();
        awaitToast("取消支付");
        assertFalse(pay.isFinishing());

        // A test result of "9000" makes PayTask report success; it is reset in finally so later
        // tests see no result.
        PayTask.testResultStatus = "9000";
        try {
            pay.confirm.performClick();
            await(pay::isFinishing);
        } finally {
            PayTask.testResultStatus = null;
        }
        Intent finished = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentFinishActivity.class.getName(), finished.getComponent().getClassName());
        PaymentFinishActivity one = open(PaymentFinishActivity.class, finished).get();
        one.tv_one.performClick();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(OrderDeatilActivity.class.getName() + " " + id, next.getComponent().getClassName() + " " + next.getStringExtra("orderid"));
        // A second finish screen from the same intent to test its other button.
        PaymentFinishActivity two = open(PaymentFinishActivity.class, finished).get();
        // Index is set to 0 first so the check shows tv_two set it to 1.
        MainActivity.index = 0;
        two.tv_two.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MainActivity.index);
    }

    /** Only the seed's company user places company orders (type 1), which are confirmed without paying here. */
    @Test
    public void confirmDeliveryOpensAppraise() throws Exception {
        signIn("13900000001");
        String id = order("4", null, "D1004");
        OrderDeatilActivity d = detail(id);
        // At status 4 the button confirms and then rates.
        assertEquals("确认并评价", d.tv_confirm.getText().toString());
        d.tv_confirm.performClick();
        awaitToast("确认成功");
        Intent appraise = shadowOf(d).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        // The appraise screen gets the order id and the chosen driver's name.
        assertEquals(id + " 赵明", appraise.getStringExtra("orderid") + " " + appraise.getStringExtra("name"));
        assertEquals("待评价", detail(id).sijistatus.getText().toString());
    }

    /**
     * Each reload shows only the bottom bar of the order's new status: none while a company order
     * travels, and the confirm button once a paid personal order has arrived.
     */
    @Test
    public void reloadedDetailShowsTheNewStatusBottomBar() throws Exception {
        signIn("13900000001");
        OrderDeatilActivity loading = detail(order("2", null, "D1004"));
        loading.tv_confirm.performClick();
        // Confirming loading on a company order moves it on to the driver travelling.
        nextDialog(null).findViewById(R.id.confirms).performClick();
        await(() -> "司机正在前往收货地".equals(loading.sijistatus.getText().toString()));
        // While a company order travels there is no bottom bar.
        assertEquals(View.GONE, loading.li_bottom.getVisibility());

        signIn("13400000036");
        String id = order("3", null);
        ActivityController<OrderDeatilActivity> paid = open(OrderDeatilActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), OrderDeatilActivity.class).putExtra("orderid", id));
        OrderDeatilActivity d = paid.get();
        await(() -> d.tv_bianhao.getText().length() > 0);
        // Marks the order paid through the payment notice, by its order code, with paytype 0.
        post("/pay/notify", "{\"ordercode\":\"" + d.ordercode + "\",\"paytype\":\"0\"}");
        // Resuming reloads the detail with the new status.
        paid.pause().resume();
        await(() -> "已付款".equals(d.sijistatus.getText().toString()));
        // Paid and not yet delivered: the confirm button is hidden.
        assertEquals(View.GONE, d.tv_confirm.getVisibility());
        post("/driver/deliver", "{\"orderid\":\"" + id + "\",\"extrlprice\":\"15\"}");
        paid.pause().resume();
        await(() -> "待确认并评价".equals(d.sijistatus.getText().toString()));
        // Once delivered, the paid personal order shows the confirm button.
        assertEquals(View.VISIBLE, d.tv_confirm.getVisibility());
        d.tv_confirm.performClick();
        awaitToast("确认成功");
    }

    @Test
    public void rateTheDriver() throws Exception {
        signIn("13400000022");
        String id = order("5", null);
        OrderDeatilActivity d = detail(id);
        d.tv_confirm.performClick();
        AppraiseActivity rate = open(AppraiseActivity.class, shadowOf(d).getNextStartedActivity()).get();
        assertEquals("王建国", rate.name.getText().toString());
        // Submitting without a rating is refused and the screen stays open.
        rate.commit.performClick();
        awaitToast("请为司机评分");
        assertFalse(rate.isFinishing());
        rate.rb.setRating(4);
        rate.commit.performClick();
        awaitToast("评价成功");
        assertTrue(rate.isFinishing());
        // After rating, the order reads as delivered.
        assertEquals("已送达", detail(id).sijistatus.getText().toString());
    }

    @Test
    public void receiptPhotosOpenFullScreen() throws Exception {
        signIn("13400000023");
        OrderDeatilActivity d = detail(order("6", null));
        assertEquals(View.VISIBLE, d.or_li_qi.getVisibility());
        // Waits until the receipt picture has loaded with a nonzero width.
        await(() -> d.qi_iv_two.getDrawable() != null && d.qi_iv_two.getDrawable().getIntrinsicWidth() > 0);
        d.qi_iv_two.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The tapped receipt opens in a popup filling the screen; tapping rl_iamge closes it.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getWidth());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popup.getHeight());
        popup.getContentView().findViewById(R.id.rl_iamge).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void recycledRowActsOnItsOwnOrder() throws Exception {
        signIn("13400000024");
        String older = order("0", null, "D1001");
        order("0", null, "D1002");
        ListView list = travelList();
        // The list shows the newest order first, so position 1 is the older order; the row showing
        // the newer order is passed in to be reused.
        View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
        recycled.findViewById(R.id.bjthree_tv_driver).performClick();
        // The list's context is the MainActivity that starts the screen.
        Intent intent = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(older, intent.getStringExtra("orderid"));
    }

    @Test
    public void rowWithoutQuotesAfterRowWithQuotes() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The adapter is built alone, with null as its second argument.
        TravelOrderListAdapter adapter = new TravelOrderListAdapter(activity, null);
        String row = "{\"OrderID\":\"%s\",\"OrderStatus\":\"0\",\"UseCarType\":\"2\",\"UseCarTime\":\"2030-01-01 10:00:00\","
                + "\"UpdateStatus\":\"0\"%s}";
        // The first row has two quotes with two driver avatars; the second has none.
        adapter.setItems(Arrays.asList(GSON.fromJson(String.format(row, "1", ",\"QuteDrivercount\":\"2\",\"DriverList\":"
                + "[{\"HeaderImg\":\"a.png\"},{\"HeaderImg\":\"b.png\"}]"), OrderData.class), GSON.fromJson(String.format(row, "2", ""), OrderData.class)));
        ListView parent = new ListView(activity);
        assertEquals(View.VISIBLE, adapter.getView(0, null, parent).findViewById(R.id.bj_three).getVisibility());
        // The second row, without quotes, hides the quote block and shows the waiting text.
        View second = adapter.getView(1, null, parent);
        assertEquals(View.GONE, second.findViewById(R.id.bj_three).getVisibility());
        assertEquals("已下单，等待司机报价！", ((TextView) second.findViewById(R.id.bj_one)).getText().toString());
    }

    @Test
    public void recycledRowShowsItsOwnPhoneButtonAndPrice() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TravelOrderListAdapter adapter = new TravelOrderListAdapter(activity, null);
        String row = "{\"OrderStatus\":\"%s\",\"OrderType\":\"%s\",\"ForPaymentStatus\":\"%s\",\"TransactionFreight\":120,"
                + "\"UseCarType\":\"2\",\"UseCarTime\":\"2030-01-01 10:00:00\",\"UpdateStatus\":\"0\"%s}";
        // status, order type, paid; only the first row has a driver
        String[] rows = {"1 2 0", "1 2 0", "3 2 1", "6 2 1", "3 2 1", "5 2 1", "3 1 0", "3 2 0"};
        List<OrderData> items = new ArrayList<>();
        for (String r : rows) {
            // Each row string holds status, order type and payment flag, e.g. "3 2 1".
            String[] c = r.split(" ");
            // Only the first item gets a driver with a phone number.
            items.add(GSON.fromJson(String.format(row, c[0], c[1], c[2], items.isEmpty()
                    ? ",\"Driver\":{\"PhoneNo\":\"13700000005\"}" : ""), OrderData.class));
        }
        adapter.setItems(items);
        ListView parent = new ListView(activity);
        View view = null;
        for (int i = 0; i < items.size(); i++) {
            // The same view is passed back at every position, so each row binds over the one
            // before.
            view = adapter.getView(i, view, parent);
            TextView button = (TextView) view.findViewById(R.id.bjfive_tv_four);
            if (i == 1) {
                view.findViewById(R.id.bjtwo_iv_phone).performClick();
                // Row 1 has no driver, so dialling gives "tel:" with no number left from row 0.
                assertEquals("tel:", shadowOf(activity).getNextStartedActivity().getDataString());
            } else if (i == 3 || i == 5) {
                // Rows 3 and 5 are paid personal orders at statuses 6 and 5: the price 120.0, the
                // block, its button and the delivered text show.
                assertEquals(rows[i], "120.0 " + View.VISIBLE + " " + View.VISIBLE + " 已送达",
                        ((TextView) view.findViewById(R.id.bjfive_tv_two)).getText() + " " + view.findViewById(R.id.bj_five).getVisibility()
                                + " " + button.getVisibility() + " " + ((TextView) view.findViewById(R.id.yisongda)).getText());
            } else if (i == 7) {
                // Row 7, an unpaid personal order at status 3, shows the pay button.
                assertEquals("立即付款 " + View.VISIBLE, button.getText() + " " + button.getVisibility());
            }
        }
    }

    @Test
    public void driverDetailsFromTheDriverInfoPath() throws Exception {
        signIn("13400000025");
        Drivers[] driver = new Drivers[1];
        // Calls the driver detail request directly; success stores the driver and failure throws.
        new StartActionImpl(RuntimeEnvironment.getApplication()).getDriverDeatil_API("D1002", new ActionCallbackListener<Drivers>() {
            @Override
            public void onSuccess(Drivers data) {
                driver[0] = data;
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                throw new AssertionError(message);
            }
        });
        // The callback arrives later, so the stored driver is polled.
        await(() -> driver[0] != null);
        assertEquals("刘志强 13700000002 沪B20002", driver[0].getName() + " " + driver[0].getPhone() + " " + driver[0].getLicenseplate());
    }

    @Test
    public void anUnreadableTimeShowsNoTime() {
        // With "1" a full date-time gives its hour and minute; an empty string gives an empty
        // string.
        assertEquals("12:30", SysConst.setdata("1", "2030-01-01 12:30:00"));
        assertEquals("", SysConst.setdata("1", ""));
    }
}
