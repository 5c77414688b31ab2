/*
 * Exercises StartActionImpl's calls against the backend server from AppTest. Each call gets a
 * fresh Reply listener, and Reply.result blocks until the callback arrives, then asserts that it
 * succeeded. bookingCalls covers trucks, distance, freight, addresses and placing now and reserved
 * orders. orderCalls walks one order through quote, driver choice, finish, payment, delivery
 * confirmation and rating. accountAndMessageCalls covers SMS, login, messages, profile, version
 * and bills. Some order steps are made by posting to the server's driver paths with http, so
 * within a test the calls must run in the order written.
 */
package com.sysaren.myapplication;

import com.google.gson.reflect.TypeToken;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.http.HttpClientManager;
import com.sysaren.myapplication.model.Address;
import com.sysaren.myapplication.model.Alipay;
import com.sysaren.myapplication.model.ApiResponse;
import com.sysaren.myapplication.model.AppAccount;
import com.sysaren.myapplication.model.AppCar;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.model.AppUser;
import com.sysaren.myapplication.model.Choose;
import com.sysaren.myapplication.model.Distance;
import com.sysaren.myapplication.model.Drivers;
import com.sysaren.myapplication.model.Freight;
import com.sysaren.myapplication.model.Order;
import com.sysaren.myapplication.model.OrderData;
import com.sysaren.myapplication.model.OrderDeatils;
import com.sysaren.myapplication.model.Satisfy;
import com.sysaren.myapplication.model.Version;
import com.sysaren.myapplication.model.WeChat;
import com.sysaren.myapplication.model.bill;
import com.sysaren.myapplication.model.message;
import com.sysaren.myapplication.model.orderrecord;
import com.sysaren.myapplication.util.ToolDES;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's API layer: each StartAction call, made as the screens make it (StartActionImpl, its
 * AsyncTask), reaches its path at the stand-in and brings back its typed result.
 */
public class StartActionTest extends AppTest {
    private StartAction api;

    @Before
    public void setUp() {
        // A new StartActionImpl for each test, bound to the Robolectric application.
        api = new StartActionImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bookingCalls() throws Exception {
        signIn("13600000011");
        Reply<List<AppCar>> trucks = call();
        api.getTruckType_Action("", trucks);
        assertEquals("the \"1\" list, then the \"2\" list", "B1", trucks.result().get(4).getTruckType());
        Reply<Distance> distance = call();
        api.getDtime_API("121.5,31.0", "121.5,31.1", distance);
        // The two points are 0.1 degree of latitude apart; at about 111.19 km per degree, that
        // gives 11119 metres.
        assertEquals("11119", distance.result().getDistance());
        Reply<Freight> freight = call();
        api.getFreight_Action("10.00", "A1", freight);
        assertEquals("42.50", freight.result().getDisprice());
        Reply<List<Address>> addresses = call();
        api.getAddress_API(addresses);
        assertTrue(addresses.result().isEmpty());

        placeNow();
        Reply<Object> reserved = call();
        // Tomorrow with the seconds zeroed, so the reservation lies in the future.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + 86400000L));
        api.getYOrder_API("2", "徐家汇", "张江", "漕溪北路300号", "吴先生", "13600000011", "张江路100号", "李经理",
                "13900000001", "家具", "3", tomorrow, "", "", "60.00", "31.188", "121.437", "31.205", "121.59", "16.20",
                "24", "", "", "A2", reserved);
        // Only success is checked; the reservation's payload is not inspected.
        reserved.result();
        Reply<List<OrderData>> current = call();
        api.getTravelOrder_Action("0", "20", current);
        // The reserved order, placed second, heads the list, and the now order comes next.
        assertEquals("2", current.result().get(0).getUseCarType());
        assertEquals("1", current.result().get(1).getUseCarType());
    }

    @Test
    public void orderCalls() throws Exception {
        signIn("13600000012");
        String id = placeNow();
        // A driver quote posted straight to the server gives the order one quote, which the detail
        // call then counts.
        http("POST", "/driver/quote", "{\"orderid\":\"" + id + "\",\"driverid\":\"D1001\",\"price\":\"55\"}");
        Reply<OrderDeatils> detail = call();
        api.getOrderDeatils_API(id, detail);
        OrderDeatils order = detail.result();
        assertEquals("1", order.getQuteDrivercount());
        Reply<Satisfy> free = call();
        // a year ahead, where no other test books the driver
        String nextYear = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() + 365 * 86400000L));
        // A year ahead the driver has no booking, so the server reports the time as satisfied with
        // "1".
        api.getDriverStatus_Action("D1001", nextYear, order.getEstimatedTime(), free);
        assertEquals("1", free.result().getIsSatisfy());
        Reply<Choose> choose = call();
        // Choosing needs the quote id from the detail's driver list, so it must follow both the
        // quote and the detail call.
        api.getChooseCar_API(id, "D1001", order.getDriverList().get(0).getQuoteID(), choose);
        assertEquals("1", choose.result().getIsChoice());

        // The driver's arrival, posted directly, lets the user's finish call move the order to
        // status 3.
        http("POST", "/driver/arrive", "{\"orderid\":\"" + id + "\"}");
        assertStatus("3", id, "finish");
        Reply<Alipay> alipay = call();
        api.getAli_API(order.getOrderCode(), alipay);
        // The Alipay pay string must carry a sign parameter.
        assertTrue(alipay.result().getPaySign().contains("&sign="));
        Reply<WeChat> wechat = call();
        api.getWX_API(order.getOrderCode(), wechat);
        assertEquals("wx00000000000000ab", wechat.result().getAppid());
        // Delivery by the driver comes before the user's confirmation to status 5; rating then
        // reaches status 6.
        http("POST", "/driver/deliver", "{\"orderid\":\"" + id + "\"}");
        assertStatus("5", id, "confirm");
        Reply<Object> rate = call();
        api.getApprise_API(id, "4.5", rate);
        assertEquals("6", ((Map<?, ?>) rate.result()).get("OrderStatus"));
        Reply<List<Order>> done = call();
        api.getOrder_Action("0", "20", "0", done);
        // The list fetched with these arguments starts with the order just rated.
        assertEquals(id, done.result().get(0).getOrderID());
        Reply<Drivers> driver = call();
        api.getDriverDeatil_API("D1001", driver);
        assertEquals("王建国", driver.result().getName());

        // A fresh order cancelled at once reaches status 7.
        assertStatus("7", placeNow(), "cancel");
    }

    @Test
    public void accountAndMessageCalls() throws Exception {
        String phone = "13600000013";
        // No account is set, so the SMS and login calls go out without any user's token.
        AppConstant.currAppAccount = null;
        // The SMS key is a yyyyMMddHHmmss time stamp and the phone, joined by a comma, then
        // DES-encrypted with the key bytes and sent as hex.
        byte[] plain = (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "," + phone).getBytes();
        Reply<Object> sms = call();
        api.getCode_Action("", "api-test", ToolDES.byteToHexString(ToolDES.encrypt(plain, "YOUR_DES_KEY".getBytes())), sms);
        sms.result();
        Reply<AppUser> login = call();
        // The code is read back from the server's SMS inbox for this phone.
        api.getLogin_Action(phone, smsCode(phone), "", "", "", "0", "", login);
        AppUser user = login.result();
        assertEquals(phone, user.getUsername());
        // The returned user is installed as the current account by hand, so later calls carry its
        // token and this device id.
        user.setDeviceID("test-device");
        AppConstant.currAppAccount = new AppAccount();
        AppConstant.currAppAccount.setCurrAppUser(user);

        Reply<String> unread = call();
        api.getMessageCount_Action(unread);
        assertEquals("the seed's two system messages", "2", unread.result());
        Reply<message> messages = call();
        // Fetching the messages marks them read, so the count that follows drops to 0.
        api.getMessag_Action("2", "0", "100", messages);
        assertEquals(2, messages.result().getList().size());
        Reply<String> read = call();
        api.getMessageCount_Action(read);
        assertEquals("0", read.result());

        Reply<Object> push = call();
        api.PUSHMessage_Action("1", "0", push);
        assertEquals("1", ((Map<?, ?>) push.result()).get("pushorderstatus"));
        Reply<Object> info = call();
        api.updateinfo_Action("小吴", phone, "", "", info);
        assertEquals("小吴", ((Map<?, ?>) info.result()).get("nickname"));
        Reply<Version> version = call();
        api.getVersion_Action("1.0", "0", "1", version);
        assertEquals("0", version.result().getIslastversion());
        Reply<bill> bills = call();
        api.BILL_Action(bills);
        assertEquals("this month's bill", 1, bills.result().getBilllist().size());
        Reply<List<orderrecord>> billOrders = call();
        // Asks from the first of this month; this new user's list comes back empty.
        api.BILLID_Action("", new SimpleDateFormat("yyyy-MM-01").format(new Date()) + " 00:00:00", "0", "20", billOrders);
        assertTrue(billOrders.result().isEmpty());
    }

    @Test
    public void noServerGivesOneAndAStaleTokenNinetyNine() throws Exception {
        // Binding port 0 and then closing the socket leaves a local port with nothing listening,
        // so the POST is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ApiResponse<Object> refused = HttpClientManager.getInstance().doPost("http://127.0.0.1:" + closed.getLocalPort()
                + "/user/sendsms", "{}", new TypeToken<ApiResponse<Object>>() {}.getType());
        // A refused connection comes back as result code "1" rather than as an exception.
        assertEquals("1", refused.getResultCode());

        signIn("13600000014");
        // The server answers an unknown token with code 99, which reaches onFailure.
        AppConstant.currAppAccount.getCurrAppUser().setToken("0123456789abcdef");
        Reply<String> count = call();
        api.getMessageCount_Action(count);
        assertEquals("99", count.failure());
    }

    /** Places an order for now as ConfirmOrderActivity does; returns its OrderID. */
    private String placeNow() throws Exception {
        Reply<Object> placed = call();
        api.getNowOrder_Action("2", "徐家汇", "张江", "漕溪北路300号", "吴先生", "13600000011", "张江路100号", "李经理",
                "13900000001", "家具", "3", "", "", "42.50", "31.188", "121.437", "31.205", "121.59", "16.20", "24", "",
                "", "A1", placed);
        // result blocks until the reply arrives; the OrderID is taken from the success map.
        return (String) ((Map<?, ?>) placed.result()).get("OrderID");
    }

    /** Moves the order with the call the screens use for the step; checks the status it reached. */
    private void assertStatus(String status, String orderId, String step) throws Exception {
        Reply<Object> moved = call();
        // Any step other than finish or confirm cancels the order.
        if (step.equals("finish")) {
            api.getFinishCar_API(orderId, moved);
        } else if (step.equals("confirm")) {
            api.getConfirmOrder_API(orderId, moved);
        } else {
            api.getCancelOrder_API(orderId, moved);
        }
        // The step serves as the assertion message, so a failure names the step that went wrong.
        assertEquals(step, status, ((Map<?, ?>) moved.result()).get("OrderStatus"));
    }

    /**
     * A fresh listener for each call, because a Reply's done flag is never reset.
     */
    private static <T> Reply<T> call() {
        return new Reply<>();
    }

    /** What a call brought back to its listener, on the main thread. */
    static class Reply<T> implements ActionCallbackListener<T> {
        /**
         * Set by the callback on the main thread and polled by await; each callback sets it after
         * storing its values.
         */
        private boolean done;
        private T result;
        private String code;
        private String msg;

        @Override
        public void onSuccess(T data) {
            result = data;
            done = true;
        }

        @Override
        public void onFailure(String resultCode, String errorMessage) {
            code = resultCode;
            msg = errorMessage;
            done = true;
        }

        T result() throws Exception {
            await(() -> done);
            // A failure callback fails the test here, with the server's error text as the message
            // and its code as the value.
            assertNull(msg, code);
            return result;
        }

        String failure() throws Exception {
            await(() -> done);
            // Returns only the code, which is null if the call succeeded.
            return code;
        }
    }
}
