/*
 * Drives booking a truck end to end under Robolectric: each test signs in, builds MainActivity,
 * takes the car tab fragment tagged "tab0", taps its views as a user would, and checks the screens
 * against replies fetched from the backend with http. MainActivity, CarFramgent,
 * ConfirmOrderActivity and TravelFragment keep static fields across tests, so resetStatics clears
 * them before each test and settle drains background tasks and the main looper after each. The
 * helpers build on each other: setPlace goes through LocationActivity, setBothPlaces adds waiting
 * for the fare, confirmScreen opens the confirm screen from the last started intent, and place
 * confirms it and reads the newest order back.
 */
package com.sysaren.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.Fragment.TravelFragment;
import com.sysaren.myapplication.model.AppCar;
import com.sysaren.myapplication.model.OrderData;
import com.sysaren.myapplication.util.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a truck from the car tab to a placed order. */
public class BookingTest extends AppTest {
    /**
     * Controller of the home screen built by home or inside the offline block; view and text read
     * through car, so both fields must be set before any helper that reads the tab.
     */
    private ActivityController<MainActivity> main;
    /**
     * The car tab fragment; view(id) searches only its view tree, so ids from other tabs or
     * dialogs are not found through it.
     */
    private CarFramgent car;

    /**
     * Runs settle first so work left over from an earlier test class is drained before the statics
     * are reset under it.
     */
    @Before
    public void resetStatics() throws Exception {
        settle();
        MainActivity.index = 0;
        MainActivity.type = 0;
        CarFramgent.tag = 0;
        CarFramgent.addressPicked = false;
        // The chained assignment sets all four text fields to the empty string in one statement.
        CarFramgent.adName = CarFramgent.addressName = CarFramgent.name = CarFramgent.phoneNumber = "";
        CarFramgent.laOne = CarFramgent.lnOne = CarFramgent.laTwo = CarFramgent.lnTwo = 0;
        CarFramgent.distances = 0;
        CarFramgent.yunfeimoney = CarFramgent.startprice = CarFramgent.caroutprice = "";
        CarFramgent.ycartype = 0;
        CarFramgent.cTime = null;
        CarFramgent.trucktypeid = CarFramgent.estimatedTime = "";
        // mIs is the one flag set back to true rather than false.
        CarFramgent.mIs = true;
        ConfirmOrderActivity.labelremark = ConfirmOrderActivity.textremark = "";
        ConfirmOrderActivity.tvOne = ConfirmOrderActivity.tvTwo = ConfirmOrderActivity.tvThree = false;
        // Kept off so building the home screen does not start the new-order sound unless a test
        // asks for it.
        TravelFragment.playOrderSound = false;
        // the new-order sound (R.raw.music01) plays as a short clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Also called from resetStatics and from inside offline blocks, so it must be safe to run with
     * nothing pending.
     */
    @After
    public void settle() throws Exception {
        // Requests still running (a fare, a route) answer into the screens of the test that started
        // them: let them finish here, their answers included, so they cannot reach the next test.
        for (int i = 0; i < 3; i++) {
            // The serial executor runs tasks one at a time in order, so this latch counts down
            // only after every AsyncTask queued before it has finished its background work.
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            // Fails the test when the backlog takes longer than ten seconds instead of waiting
            // forever.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // Runs the onPostExecute callbacks those tasks posted; three rounds also drain a reply
            // that queues another task, up to that depth.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clears recorded toasts so the next test's toast checks see only its own.
        ShadowToast.reset();
    }

    @Test
    public void carTabShowsTheTypesAndTheDialogPicksOne() throws Exception {
        // home returns only after the first truck type name is shown, so the labels below are
        // already bound.
        home("13500000001");
        assertEquals("小面包车", text(R.id.car_name));
        assertEquals("0.8吨", text(R.id.large));
        assertEquals("2.4米", text(R.id.middle));
        assertEquals("3方", text(R.id.small));
        // The image view's tag holds the loader's request; its model field is the URL asked for
        // the first type's picture.
        assertEquals("http://cargo.example/files/truck-a1.png",
                ReflectionHelpers.getField(view(R.id.image_car).getTag(), "model"));
        final ImageView image = (ImageView) view(R.id.image_car);
        // Waits for a drawable with a nonzero width, since the picture arrives after the request
        // finishes.
        await(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
        // The left arrow is hidden while the first type is shown.
        assertEquals(View.GONE, view(R.id.image_left).getVisibility());

        // The right arrow steps to the next type in the list and brings the left arrow back; the
        // left arrow steps back again.
        click(view(R.id.rl_image_right));
        assertEquals("中面包车", text(R.id.car_name));
        assertEquals(View.VISIBLE, view(R.id.image_left).getVisibility());
        click(view(R.id.rl_image_left));
        assertEquals("小面包车", text(R.id.car_name));
        assertEquals(View.GONE, view(R.id.image_left).getVisibility());

        click(view(R.id.change_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = (ListView) dialog.findViewById(R.id.list_car);
        assertEquals("本地车", ((TextView) dialog.findViewById(R.id.text_one)).getText().toString());
        // The dialog list fills asynchronously, so its names are polled; the local tab is listed
        // first.
        await(() -> names(list).equals("小面包车,中面包车,小货车,中货车"));
        click(dialog.findViewById(R.id.text_two));
        assertEquals("外地车", ((TextView) dialog.findViewById(R.id.text_two)).getText().toString());
        await(() -> names(list).equals("4.2米厢式车,6.8米高栏车,9.6米平板车"));
        // Position 1 on the out-of-town tab is its second type; performItemClick takes the row
        // view, its position and its id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        await(() -> text(R.id.car_name).equals("6.8米高栏车"));
        // Picking a row closes the dialog and binds the type's weight, length and volume labels on
        // the tab.
        assertFalse(dialog.isShowing());
        assertEquals("10吨", text(R.id.large));
        assertEquals("6.8米", text(R.id.middle));
        assertEquals("38方", text(R.id.small));

        // the local tab again: its rows map straight onto the full list
        click(view(R.id.change_car));
        // The reopened dialog starts on the local tab with its four rows again.
        final ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_car);
        await(() -> again.getCount() == 4);
        // Position 2 on the local tab is the third local type.
        again.performItemClick(again.getAdapter().getView(2, null, again), 2, 2);
        await(() -> text(R.id.car_name).equals("小货车"));
    }

    @Test
    public void fareNoteOpensOnceTheTypesHaveArrived() throws Exception {
        // Signed in with the network on, so only building home happens offline.
        signIn("13417000003");
        offline(() -> {
            // Home built without a network, so the truck types never load; settle runs inside the
            // block so the failed requests end before the network returns.
            main = Robolectric.buildActivity(MainActivity.class).setup();
            car = (CarFramgent) main.get().getSupportFragmentManager().findFragmentByTag("tab0");
            settle();
        });
        // With no types loaded, tapping the fare row starts no screen.
        click(view(R.id.rl_yunfei));
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // the types come with a pick in the dialog
        click(view(R.id.change_car));
        final ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_car);
        await(() -> list.getCount() == 4);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        await(() -> text(R.id.car_name).equals("中面包车"));
        click(view(R.id.rl_yunfei));
        // With a type picked, the fare row now opens the fare note.
        next(main.get(), FreightNoteActivity.class);
    }

    @Test
    public void placesComeFromThePickerAndTheSavedAddresses() throws Exception {
        home("13500000002");
        // The start block is filled through the address picker with a searched place and a
        // contact.
        setPlace(R.id.rl_location_one, "东方明珠", "张三", "13500000021");
        assertEquals("东方明珠", text(R.id.site_one));
        assertEquals("上海市浦东新区世纪大道1号", text(R.id.site_detail_one));
        assertEquals("张三", text(R.id.site_user_one));
        assertEquals("13500000021", text(R.id.site_phone_one));

        // The saved-address button of the end block opens CommonCityActivity with the user's saved
        // addresses.
        click(view(R.id.common_place_two));
        CommonCityActivity common = Robolectric.buildActivity(CommonCityActivity.class,
                next(main.get(), CommonCityActivity.class)).setup().get();
        final ListView list = (ListView) common.findViewById(R.id.co_list);
        // Three saved addresses come back for this user.
        await(() -> list.getCount() == 3);
        for (int i = 1; i <= 2; i++) {
            // Toasts are cleared each round so the assertion sees the toast of this row and not of
            // the one before.
            ShadowToast.reset();
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals("请选择其它地址", ShadowToast.getTextOfLatestToast());
            // The refused rows leave the saved-address screen open.
            assertFalse(common.isFinishing());
        }
        // Row 0 is accepted and the screen finishes.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(common.isFinishing());
        // Resuming home lets the tab read the picked address into the end block.
        backHome();
        assertEquals("金桥仓库", text(R.id.site_two));
        assertEquals("上海市浦东新区金桥路500号", text(R.id.site_detail_two));
        assertEquals("钱师傅", text(R.id.site_user_two));
        assertEquals("13500000022", text(R.id.site_phone_two));
        // Picking the end address leaves the start block as it was.
        assertEquals("东方明珠", text(R.id.site_one));

        // backing out of the saved addresses leaves the block as it is
        click(view(R.id.common_place_one));
        // rl_backone leaves the saved-address screen without a pick.
        Robolectric.buildActivity(CommonCityActivity.class, next(main.get(), CommonCityActivity.class)).setup().get()
                .findViewById(R.id.rl_backone).performClick();
        backHome();
        assertEquals("东方明珠", text(R.id.site_one));
    }

    @Test
    public void distanceAndFareComeFromTheBackend() throws Exception {
        home("13500000003");
        setBothPlaces();
        // Asks the backend for the same route the app asked for, given as "longitude,latitude" for
        // start and end.
        JsonObject route = data(http("POST", "/user/getdistance",
                "{\"origin\":\"121.5,31.24\",\"destination\":\"121.32,31.194\"}")).getAsJsonObject();
        // The distance in metres is turned into km rounded half up to two places, e.g. 26873
        // becomes 26.873 and then 26.87.
        double km = new BigDecimal(route.get("distance").getAsDouble() / 1000).setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
        // The label joins the prefix, the double as Java prints it and the unit.
        assertEquals("路程 " + km + "km", text(R.id.distance));
        // The shown fare must equal the backend price for that km and type A1.
        assertEquals(fare(km, "A1"), text(R.id.freight_money));
        assertEquals(View.VISIBLE, view(R.id.yuan).getVisibility());

        click(view(R.id.rl_image_right));
        // Stepping to the next type asks again with type A2; the answer arrives later, so it is
        // polled.
        await(() -> text(R.id.freight_money).equals(fare(km, "A2")));
    }

    @Test
    public void fareNoteShowsTheFareAndThePrices() throws Exception {
        home("13500000004");
        setBothPlaces();
        // Fare read from the tab before opening the note, to compare with the note's own copy.
        String fare = text(R.id.freight_money);
        click(view(R.id.rl_yunfei));
        // The note screen is built from the intent the tab started.
        FreightNoteActivity note = Robolectric.buildActivity(FreightNoteActivity.class,
                next(main.get(), FreightNoteActivity.class)).setup().get();
        assertEquals(fare, ((TextView) note.findViewById(R.id.fn_freight)).getText().toString());
        assertEquals(View.VISIBLE, note.findViewById(R.id.tv_text).getVisibility());
        // A local type shows a start price and a price per km; rl_two stays hidden.
        assertEquals("30.0元", ((TextView) note.findViewById(R.id.startmoney)).getText().toString());
        assertEquals("2.5/km", ((TextView) note.findViewById(R.id.chao_distance_money)).getText().toString());
        assertEquals(View.GONE, note.findViewById(R.id.rl_two).getVisibility());

        // an out-of-town type has no start price: only the price per km
        for (int i = 0; i < 4; i++) {
            // Four steps right from the first type reach the fifth, the first out-of-town type in
            // the list.
            click(view(R.id.rl_image_right));
        }
        assertEquals("4.2米厢式车", text(R.id.car_name));
        // Waits until the new fare is both stored in the static yunfeimoney and shown, and differs
        // from the old fare, so the note reads the new type.
        await(() -> CarFramgent.yunfeimoney.equals(text(R.id.freight_money)) && !fare.equals(CarFramgent.yunfeimoney));
        click(view(R.id.rl_yunfei));
        note = Robolectric.buildActivity(FreightNoteActivity.class, next(main.get(), FreightNoteActivity.class)).setup().get();
        // For this type the start price row is hidden and the price per km sits in another field.
        assertEquals(View.GONE, note.findViewById(R.id.rl_one).getVisibility());
        assertEquals("3.5/km", ((TextView) note.findViewById(R.id.chao_distance_money_one)).getText().toString());
    }

    @Test
    public void orderNowPlacesTheOrderAndShowsItInCurrentOrders() throws Exception {
        home("13500000005");
        // With no places set, ordering now only shows a toast and starts no screen.
        click(view(R.id.rl_xianzai));
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        setBothPlaces();
        String fare = text(R.id.freight_money);
        // The number is taken from the distance label by removing its prefix and unit, e.g. "路程
        // 26.87km" gives "26.87".
        String distance = text(R.id.distance).replace("路程 ", "").replace("km", "");
        click(view(R.id.rl_xianzai));
        ConfirmOrderActivity confirm = confirmScreen();
        assertEquals("现在用车", confirmText(confirm, R.id.tv_yy));
        assertEquals("小面包车", confirmText(confirm, R.id.tv_car_type));
        assertEquals("东方明珠", confirmText(confirm, R.id.site_name_one));
        assertEquals("上海市浦东新区世纪大道1号", confirmText(confirm, R.id.cl_one));
        assertEquals("张三", confirmText(confirm, R.id.yh_name_one));
        assertEquals("13500000031", confirmText(confirm, R.id.yn_phone_one));
        assertEquals("上海虹桥站", confirmText(confirm, R.id.site_two));
        assertEquals("李四", confirmText(confirm, R.id.yh_name_two));
        // This user places personal orders.
        assertEquals("个人用车", confirmText(confirm, R.id.co_tv_one));
        assertTrue(confirmText(confirm, R.id.co_distance).endsWith("km"));

        ((EditText) confirm.findViewById(R.id.et_discribe_one)).setText("家具");
        ((EditText) confirm.findViewById(R.id.et_discribe_two)).setText("3件");
        // place confirms, closes the finish dialog and returns the order as the backend stored it.
        JsonObject order = place(confirm);
        // Ordering now gives UseCarType 1; a reservation gives 2.
        assertEquals("1", order.get("UseCarType").getAsString());
        assertEquals("2", order.get("OrderType").getAsString());
        assertEquals("0", order.get("OrderStatus").getAsString());
        assertEquals("东方明珠", order.get("StartAddress").getAsString());
        assertEquals("上海市浦东新区世纪大道1号", order.get("SendAddress").getAsString());
        assertEquals("张三", order.get("SendUserName").getAsString());
        assertEquals("13500000031", order.get("SendPhone").getAsString());
        assertEquals("上海虹桥站", order.get("EndAddress").getAsString());
        assertEquals("上海市闵行区申贵路1500号", order.get("ReceiveAddress").getAsString());
        assertEquals("李四", order.get("ReceiveUserName").getAsString());
        assertEquals("13500000032", order.get("ReceivePhone").getAsString());
        assertEquals("家具", order.get("Descriptions").getAsString());
        assertEquals("3件", order.get("GoodsNum").getAsString());
        assertEquals("A1", order.get("CarType").getAsString());
        // The reference price must be the exact fare string the tab showed.
        assertEquals(fare, order.get("ReferencePrice").getAsString());
        // Compared as numbers within 0.001, since the backend may format the distance differently.
        assertEquals(Double.parseDouble(distance), order.get("Distance").getAsDouble(), 0.001);
        // The estimated time sent is the one the tab kept in the static estimatedTime.
        assertEquals(CarFramgent.estimatedTime, order.get("EstimatedTime").getAsString());
        assertTrue(Integer.parseInt(order.get("EstimatedTime").getAsString()) > 0);

        backHome();
        // After the order, home has switched from the car tab to the travel tab.
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        ListView trips = (ListView) main.get().getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(R.id.ft_list);
        await(() -> trips.getCount() > 0);
        // The current-orders list shows the newest order first.
        assertEquals(order.get("OrderID").getAsString(), ((OrderData) trips.getAdapter().getItem(0)).getOrderID());
        // the car tab starts empty again
        assertEquals("填写发货信息", text(R.id.site_one));
        assertEquals("", text(R.id.site_phone_two));
    }

    @Test
    public void reserveTakesAFutureTimeWithinAWeek() throws Exception {
        home("13500000006");
        setBothPlaces();
        click(view(R.id.rl_yuyue));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        // Gathers every NumberPicker in the time dialog, in layout order.
        collect(picker.getWindow().getDecorView(), wheels);

        // now is already past when the user confirms
        click(picker.findViewById(R.id.tv_finish));
        // The dialog closes on the refusal and no screen starts.
        assertEquals("预约时间不得小于当前时间!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(picker.isShowing());

        // Tapping reserve again shows the same dialog, so the wheels collected earlier still
        // belong to it.
        click(view(R.id.rl_yuyue));
        for (NumberPicker wheel : wheels) {
            // setValueInternal with true notifies the picker's change listener as a user scroll
            // does; setValue alone would not, and the dialog would keep its old time.
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ClassParameter.from(int.class, wheel.getMaxValue()), ClassParameter.from(boolean.class, true));
        }
        click(picker.findViewById(R.id.tv_finish));
        ConfirmOrderActivity confirm = confirmScreen();
        assertEquals("预约用车", confirmText(confirm, R.id.tv_yy));
        String time = confirmText(confirm, R.id.tv_yy_time);
        long ahead = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - System.currentTimeMillis();
        // With every wheel at its maximum the time must lie more than six days less five minutes
        // ahead and at most seven days ahead; 86400000 ms is one day.
        assertTrue(time, ahead > 6 * 86400000L - 300000 && ahead <= 7 * 86400000L);

        JsonObject order = place(confirm);
        // A reserved order carries UseCarType 2 and the exact time the confirm screen showed.
        assertEquals("2", order.get("UseCarType").getAsString());
        assertEquals(time, order.get("UseCarTime").getAsString());
    }

    @Test
    public void confirmOptionsAndRemarksTravelWithTheOrder() throws Exception {
        home("13900000001");
        setBothPlaces();
        click(view(R.id.rl_xianzai));
        ConfirmOrderActivity confirm = confirmScreen();
        // This user defaults to company use and is marked as signed.
        assertEquals("企业用车", confirmText(confirm, R.id.co_tv_one));
        assertEquals("已签约", confirmText(confirm, R.id.co_tv_two));
        click(confirm.findViewById(R.id.li_choose_car));
        // Choosing personal use in the dialog hides the signed mark.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_cc_one));
        assertEquals("个人用车", confirmText(confirm, R.id.co_tv_one));
        assertEquals(View.GONE, confirm.findViewById(R.id.co_tv_two).getVisibility());

        // Each pair is a view id that opens an info dialog and the string resource that dialog
        // must show.
        int[][] popups = {{R.id.rl_tanhaoone, R.string.discribeone}, {R.id.rl_tanhaotwo, R.string.discribetwo}};
        for (int[] popup : popups) {
            click(confirm.findViewById(popup[0]));
            Dialog info = ShadowDialog.getLatestDialog();
            assertEquals(confirm.getString(popup[1]), ((TextView) info.findViewById(R.id.pu_textone)).getText().toString());
            // po_text closes the info dialog.
            click(info.findViewById(R.id.po_text));
            assertFalse(info.isShowing());
        }

        // The remark row opens SpeakActivity from the confirm screen.
        click(confirm.findViewById(R.id.cl_rl_three));
        SpeakActivity speak = Robolectric.buildActivity(SpeakActivity.class, next(confirm, SpeakActivity.class))
                .setup().get();
        // The tag labels are read from the screen so the expected remark does not depend on their
        // wording.
        String one = ((TextView) speak.findViewById(R.id.sp_tag_one)).getText().toString();
        String three = ((TextView) speak.findViewById(R.id.sp_tag_three)).getText().toString();
        click(speak.findViewById(R.id.sp_tag_one));
        click(speak.findViewById(R.id.sp_tag_three));
        ((EditText) speak.findViewById(R.id.sp_text)).setText("请轻拿轻放");
        click(speak.findViewById(R.id.sp_confirm));
        assertTrue(speak.isFinishing());

        JsonObject order = place(confirm);
        assertEquals("2", order.get("OrderType").getAsString());
        // The two tapped tags travel joined by a comma, the free text apart.
        assertEquals(one + "," + three, order.get("LabelRemark").getAsString());
        assertEquals("请轻拿轻放", order.get("TextRemark").getAsString());

        backHome();
        ListView trips = (ListView) main.get().getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(R.id.ft_list);
        // Waits both for rows and for the new order to be first, since the list may still show an
        // older load.
        await(() -> trips.getCount() > 0 && ((OrderData) trips.getAdapter().getItem(0)).getOrderID()
                .equals(order.get("OrderID").getAsString()));
        trips.performItemClick(trips.getAdapter().getView(0, null, trips), 0, 0);
        OrderDeatilActivity detail = Robolectric.buildActivity(OrderDeatilActivity.class,
                next(main.get(), OrderDeatilActivity.class)).setup().get();
        // The detail has loaded once it shows the order's code.
        await(() -> confirmText(detail, R.id.tv_bianhao).equals(order.get("OrderCode").getAsString()));
        // Expanding the goods info shows the two remark tags and the free text.
        click(detail.findViewById(R.id.tv_look_message));
        assertEquals(one, confirmText(detail, R.id.shaohuaone));
        assertEquals(three, confirmText(detail, R.id.shaohuatwo));
        assertEquals("请轻拿轻放", confirmText(detail, R.id.tv_message));
    }

    // ---- helpers ----

    /** Signs in and opens home on the car tab once the truck types have come. */
    private void home(String phone) throws Exception {
        signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        car = (CarFramgent) main.get().getSupportFragmentManager().findFragmentByTag("tab0");
        // An empty type name means the truck types have not arrived yet.
        await(() -> text(R.id.car_name).length() > 0);
    }

    /** Back on home after another screen closed. */
    private void backHome() {
        // Pausing and resuming home runs onResume as when another screen closes; idling runs what
        // it posted.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return car.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String confirmText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap as the user makes it: past the app's one-second double-tap guard. */
    private static void click(View v) {
        // Resetting the guard's last click time to 0 lets every tap through, however close to the
        // last one.
        ReflectionHelpers.setStaticField(ActivityUtils.class, "lastClickTime", 0L);
        // Pending UI work runs before the tap, and the work the tap posts runs after it.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when the view has a click listener, so a tap on a dead
        // view fails here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Takes the next recorded started intent of the activity and checks it targets the
        // expected screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Through the address picker: search, take the first tip, enter the contact, confirm. */
    private void setPlace(int row, String keyword, String people, String phone) throws Exception {
        click(view(row));
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class,
                next(main.get(), LocationActivity.class)).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
        final ListView tips = (ListView) picker.findViewById(R.id.tip_list);
        // The tip list becomes visible once the search for the keyword has answered.
        await(() -> tips.getVisibility() == View.VISIBLE);
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        ((EditText) picker.findViewById(R.id.et_people)).setText(people);
        ((EditText) picker.findViewById(R.id.et_phone)).setText(phone);
        // Confirming with a place and a contact finishes the picker, and backHome lets the tab
        // read the result.
        click(picker.findViewById(R.id.confirmation));
        assertTrue(picker.isFinishing());
        backHome();
    }

    /** 东方明珠 to 上海虹桥站, then waits for the fare. */
    private void setBothPlaces() throws Exception {
        setPlace(R.id.rl_location_one, "东方明珠", "张三", "13500000031");
        setPlace(R.id.rl_location_two, "虹桥站", "李四", "13500000032");
        // The yuan sign shows once the fare has arrived, which needs both places and the distance.
        await(() -> view(R.id.yuan).getVisibility() == View.VISIBLE);
    }

    private ConfirmOrderActivity confirmScreen() {
        return Robolectric.buildActivity(ConfirmOrderActivity.class, next(main.get(), ConfirmOrderActivity.class))
                .setup().get();
    }

    /** Confirms and returns the newest current order's detail from the backend. */
    private static JsonObject place(ConfirmOrderActivity confirm) throws Exception {
        // The current dialog is remembered so the wait below accepts only a dialog shown after the
        // tap.
        Dialog before = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.co_confirmation));
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The confirm screen stays open while the finish dialog shows and finishes only once it is
        // closed.
        assertFalse("the finish dialog stays until it is closed", confirm.isFinishing());
        ShadowDialog.getLatestDialog().cancel();
        await(confirm::isFinishing);
        // First page of 20 current orders for the signed-in user; the newest is first.
        JsonArray orders = data(http("POST", "/order/geteffectorderbyuid", "{\"pageindex\":\"0\",\"pagesize\":\"20\"}"))
                .getAsJsonArray();
        String id = orders.get(0).getAsJsonObject().get("OrderID").getAsString();
        // Fetches the full stored order by the id of the newest one.
        return data(http("POST", "/order/getorderbyid", "{\"orderid\":\"" + id + "\"}")).getAsJsonObject();
    }

    private static String fare(double km, String type) throws Exception {
        // Builds the body from the km as Java prints the double, e.g. 26.87, and returns the
        // disprice field of the reply.
        return data(http("POST", "/order/usecar", "{\"distance\":\"" + km + "\",\"cartype\":\"" + type + "\"}"))
                .getAsJsonObject().get("disprice").getAsString();
    }

    private static com.google.gson.JsonElement data(String body) {
        // Every reply is an envelope with a code and a data element.
        JsonObject envelope = GSON.fromJson(body, JsonObject.class);
        // A code other than "0" fails with the whole body as the message.
        assertEquals(body, "0", envelope.get("code").getAsString());
        return envelope.get("data");
    }

    private static String names(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Joins the truck type names of the list's items in order, with a comma before each
            // but the first.
            sb.append(i == 0 ? "" : ",").append(((AppCar) list.getAdapter().getItem(i)).getTruckTypeName());
        }
        return sb.toString();
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker is taken whole; its own children are not searched.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
