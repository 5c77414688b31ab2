/*
 * Turns each request on the StartApi layer into an asynchronous call whose outcome is delivered to
 * an ActionCallbackListener. Every public method builds a one-shot AsyncTask. Its doInBackground
 * calls the matching api method off the main thread with the captured arguments. Its onPostExecute
 * runs back on the main thread and routes the ApiResponse either to onSuccess with its result or
 * to onFailure with its result code and error message. The only shared state is the api instance
 * created in the constructor, which every task uses; nothing is returned directly, so results
 * reach callers only through their listener.
 */
package com.sysaren.myapplication.core.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.sysaren.myapplication.api.dao.StartApi;
import com.sysaren.myapplication.api.impl.StartApiImpl;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.model.Address;
import com.sysaren.myapplication.model.Alipay;
import com.sysaren.myapplication.model.ApiResponse;
import com.sysaren.myapplication.model.AppCar;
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

import java.util.List;

/**
 * Each public method returns immediately after starting its task, so callers must not expect the
 * listener to have run when the method returns; since AsyncTask has to be created and executed on
 * the main thread, these methods should be called from there too.
 */
public class StartActionImpl implements StartAction {
    /**
     * Set once in the constructor and never reassigned in this class, so every background task,
     * including ones still running from earlier calls, talks to the same StartApiImpl instance.
     */
    private StartApi api;
    private Context context;

    /**
     * The Context given here is handed straight to StartApiImpl, which builds the api object every
     * action method relies on.
     */
    public StartActionImpl(Context context) {
        this.context = context;
        // Creating the api eagerly means no action method needs a null check before using it in
        // doInBackground.
        this.api = new StartApiImpl(context);
    }

    /**
     * Forwards imgcode, checkid and signkey unchanged and in that order to getCode_API; the
     * success value is typed only as Object, so a listener has to cast it if it needs more.
     */
    @Override
    public void getCode_Action(final String imgcode, final String checkid, final String signkey, final ActionCallbackListener<Object> listener) {
        // Parameters are final so the anonymous task can capture them, and a new task is built per
        // call because an AsyncTask instance may be executed only once; with the default executor,
        // tasks started by execute() run one after another, so a slow request delays the ones
        // queued behind it.
        new AsyncTask<Void, Void, ApiResponse<Object>>() {
            @Override
            protected ApiResponse<Object> doInBackground(Void... params) {
                // Runs on a worker thread, so the blocking api call is allowed here; whatever it
                // returns, including null, is handed as is to onPostExecute.
                return api.getCode_API(imgcode,checkid,signkey);
            }

            // Runs on the main thread, so listener code may update views directly.
            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                // When the listener is null the request still goes out but its outcome is dropped;
                // when the response is null neither callback fires, so a caller waiting on the
                // listener hears nothing at all.
                if (listener != null && response != null) {
                    // For example, a response with isSuccess true and result R yields
                    // onSuccess(R), while one with isSuccess false, code C and message M yields
                    // onFailure(C, M) and its result is not passed on.
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Hands the seven strings to LoginApp_API in the same order; the AppUser delivered to
     * onSuccess is not kept by this class, so holding on to the logged-in user is up to the
     * listener or the api layer.
     */
    @Override
    public void getLogin_Action(final String userphone, final String code, final String area, final String nickname, final String logourl, final String useros, final String refereephone, final ActionCallbackListener<AppUser> listener) {
        new AsyncTask<Void, Void, ApiResponse<AppUser>>() {
            @Override
            protected ApiResponse<AppUser> doInBackground(Void... params) {
                // All arguments are Strings, so swapping two of them still compiles; the order
                // here must match LoginApp_API's parameter list.
                return api.LoginApp_API(userphone,code,area,nickname,logourl,useros,refereephone);
            }

            @Override
            protected void onPostExecute(ApiResponse<AppUser> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Passes trucktype unchanged to TruckType_API and delivers the resulting List of AppCar to
     * onSuccess exactly as the api returned it.
     */
    @Override
    public void getTruckType_Action(final String trucktype, final ActionCallbackListener<List<AppCar>> listener) {
        new AsyncTask<Void, Void, ApiResponse<List<AppCar>>>() {
            @Override
            protected ApiResponse<List<AppCar>> doInBackground(Void... params) {
                return api.TruckType_API(trucktype);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<AppCar>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Takes nickname, username and headerurl, followed by code, in that order, and passes them to
     * updateinfo_API unchanged.
     */
    @Override
    public void updateinfo_Action(final String nickname,final  String username,final  String headerurl, final String code, final ActionCallbackListener<Object> listener) {
        // Same single-run task pattern as the other actions, with Object as the result type, so
        // success carries whatever value updateinfo_API put in the response.
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                return api.updateinfo_API(nickname,username,headerurl,code);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                // Both the listener and the response must be non-null before either callback is
                // considered.
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Takes no request arguments, so whatever BILL_API sends is decided entirely inside the api
     * layer; the listener receives one bill object on success.
     */
    @Override
    public void BILL_Action(final ActionCallbackListener<bill> listener) {
        new AsyncTask<Void, Void, ApiResponse<bill>>() {

            @Override
            protected ApiResponse<bill> doInBackground(Void... voids) {
                return api.BILL_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<bill> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Paging values travel as strings, for example "1" and "20", and are not checked as numbers
     * here. The order is bill id, date, page index, then page size.
     */
    @Override
    public void BILLID_Action(final String billid,final  String date,final String pageindex, final String pagesize, final ActionCallbackListener<List<orderrecord>> listener) {
        // The listener receives a List of orderrecord on success; on failure it gets only the
        // result code and error message, with no partial list.
        new AsyncTask<Void, Void, ApiResponse<List<orderrecord>>>() {

            @Override
            protected ApiResponse<List<orderrecord>> doInBackground(Void... voids) {
                return api.BILLID_API(billid,date,pagesize,pageindex);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<orderrecord>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Forwards the two push status strings to PUSH_API, whose name differs from this action's; the
     * values go through as given, with no check on their content.
     */
    @Override
    public void PUSHMessage_Action(final String pushpurchasestatus, final String pushhotstatus, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // Order matters here: pushpurchasestatus comes first and pushhotstatus second,
                // matching the action's own parameters.
                return api.PUSH_API(pushpurchasestatus,pushhotstatus);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Passes tepe, pageIndex and pageSize in the same order to getMessag_API; unlike the other
     * paged calls here, success delivers a single message object rather than a list.
     */
    @Override
    public void getMessag_Action(final String tepe,final  String pageIndex,final String pageSize, final ActionCallbackListener<message> listener) {
        new AsyncTask<Void, Void, ApiResponse<message>>() {

            @Override
            protected ApiResponse<message> doInBackground(Void... voids) {
                return api.getMessag_API(tepe,pageIndex,pageSize);
            }

            @Override
            protected void onPostExecute(ApiResponse<message> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * pageindex, pagesize and ordersatatu are forwarded positionally to getOrder_API, in this
     * order.
     */
    @Override
    public void getOrder_Action(final String pageindex,final String pagesize,final String ordersatatu, final ActionCallbackListener<List<Order>> listener) {
        // Wraps getOrder_API in the standard background task, and a successful response delivers a
        // List of Order.
        new AsyncTask<Void, Void, ApiResponse<List<Order>>>() {

            @Override
            protected ApiResponse<List<Order>> doInBackground(Void... voids) {
                return api.getOrder_API(pageindex,pagesize,ordersatatu);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<Order>> response) {
                // Failure is reported purely through the response's code and message; a task that
                // returns no response at all skips both callbacks.
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Both paging values are strings handed unchanged to getTravelOrder_API; success yields a List
     * of OrderData.
     */
    @Override
    public void getTravelOrder_Action(final String pageindex,final  String pagesize, final ActionCallbackListener<List<OrderData>> listener) {
        new AsyncTask<Void, Void, ApiResponse<List<OrderData>>>() {

            @Override
            protected ApiResponse<List<OrderData>> doInBackground(Void... voids) {
                return api.getTravelOrder_API(pageindex,pagesize);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<OrderData>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * The freight figure is not computed in this class: distance and cartype go as strings to
     * getFreight_API and the Freight object it returns is delivered as is.
     */
    @Override
    public void getFreight_Action(final String distance, final String cartype, final ActionCallbackListener<Freight> listener) {
        new AsyncTask<Void, Void, ApiResponse<Freight>>() {

            @Override
            protected ApiResponse<Freight> doInBackground(Void... voids) {
                // distance comes first and cartype second, the same order the action receives them
                // in.
                return api.getFreight_API( distance,cartype);
            }

            @Override
            protected void onPostExecute(ApiResponse<Freight> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Forwards 23 strings, covering order type, addresses, sender and receiver details, remarks,
     * price, coordinates, distance, time, abbreviations and car type, to getNowOrder_API in the
     * same order; coordinates and price travel as text, and no field is checked for emptiness
     * here.
     */
    @Override
    public void getNowOrder_Action(final String ordertype,final String startaddress, final String endaddress, final String sendaddress, final String sendusername, final String sendphone,
                                  final String receiveaddress, final String receiveusername, final String receivephone,final String description,final String goodsnum, final String labelremark,
                                  final String textremark, final String referenceprice, final String startcoordinatex,final String startcoordinatey,final String endcoordinatex,final String endcoordinatey,
                                   final String distance, final String estimatedTime,final String staabbreviation, final String endabbreviation,final String cartype, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // Because every argument is a String, swapping two neighbours compiles silently,
                // so this list must be kept in step with getNowOrder_API whenever either changes.
                return api.getNowOrder_API(ordertype,startaddress, endaddress, sendaddress, sendusername, sendphone,
                        receiveaddress, receiveusername, receivephone,description,goodsnum, labelremark,
                        textremark, referenceprice, startcoordinatex,startcoordinatey,endcoordinatex,endcoordinatey,
                        distance, estimatedTime,staabbreviation, endabbreviation,cartype);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Takes the same arguments as getNowOrder_Action plus usecartime right after goodsnum, 24
     * strings in all; despite its name it is an action like the others, returning void and
     * reporting through the listener.
     */
    @Override
    public void getYOrder_API(final String ordertype,final String startaddress, final String endaddress, final String sendaddress, final String sendusername, final String sendphone,
                                final String receiveaddress, final String receiveusername, final String receivephone,final String description,final String goodsnum, final String usecartime, final String labelremark,
                                final String textremark, final String referenceprice, final String startcoordinatex,final String startcoordinatey,final String endcoordinatex,final String endcoordinatey,
                                final String distance, final String estimatedTime,final String staabbreviation, final String endabbreviation,final String cartype, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {

            @Override
            protected ApiResponse<Object> doInBackground(Void... voids) {
                // usecartime sits between goodsnum and labelremark, which is the one place this
                // call differs from getNowOrder_API's argument order.
                return api.getYOrder_API(ordertype,startaddress, endaddress, sendaddress, sendusername, sendphone,
                        receiveaddress, receiveusername, receivephone,description,goodsnum,usecartime, labelremark,
                        textremark, referenceprice, startcoordinatex,startcoordinatey,endcoordinatex,endcoordinatey,
                        distance, estimatedTime,staabbreviation, endabbreviation,cartype);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * origin and destination are forwarded as given to the api method of the same name; success
     * delivers a Distance object.
     */
    @Override
    public void getDtime_API(final String origin, final String destination, final ActionCallbackListener<Distance> listener) {
        new AsyncTask<Void, Void, ApiResponse<Distance>>() {

            @Override
            protected ApiResponse<Distance> doInBackground(Void... voids) {
                return api.getDtime_API( origin, destination);
            }

            @Override
            protected void onPostExecute(ApiResponse<Distance> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Looks up one order by orderid and delivers an OrderDeatils object; an empty or unknown id is
     * not checked here, and its outcome depends on the api's response.
     */
    @Override
    public void getOrderDeatils_API(final String orderid, final ActionCallbackListener<OrderDeatils> listener) {
        new AsyncTask<Void, Void, ApiResponse<OrderDeatils>>() {
            @Override
            protected ApiResponse<OrderDeatils> doInBackground(Void... params) {
                return api.getOrderDeatils_API(orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<OrderDeatils> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Fetches one driver by driverid and passes the resulting Drivers object to onSuccess.
     */
    @Override
    public void getDriverDeatil_API(final String driverid, final ActionCallbackListener<Drivers> listener) {
        new AsyncTask<Void, Void, ApiResponse<Drivers>>() {
            @Override
            protected ApiResponse<Drivers> doInBackground(Void... params) {
                return api.getDriverDeatil_API(driverid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Drivers> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Cancels by orderid; the success value is a bare Object, so most listeners can only use the
     * callback itself as the signal that the request worked.
     */
    @Override
    public void getCancelOrder_API(final String orderid, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {
            @Override
            protected ApiResponse<Object> doInBackground(Void... params) {
                return api.getCancelOrder_API(orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Sends orderid to getFinishCar_API; the outcome is reported like the other order-state calls,
     * with onFailure getting the code and message.
     */
    @Override
    public void getFinishCar_API(final String orderid, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {
            @Override
            protected ApiResponse<Object> doInBackground(Void... params) {
                return api.getFinishCar_API(orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Confirms the order identified by orderid; repeated calls each start their own task and send
     * their own request, since this class does nothing to merge duplicates.
     */
    @Override
    public void getConfirmOrder_API(final String orderid, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {
            @Override
            protected ApiResponse<Object> doInBackground(Void... params) {
                return api.getConfirmOrder_API(orderid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * rate travels as a string such as "5" and is not parsed or range-checked before it reaches
     * getApprise_API.
     */
    @Override
    public void getApprise_API(final String orderid,final  String rate, final ActionCallbackListener<Object> listener) {
        new AsyncTask<Void, Void, ApiResponse<Object>>() {
            @Override
            protected ApiResponse<Object> doInBackground(Void... params) {
                return api.getApprise_API(orderid,rate);
            }

            @Override
            protected void onPostExecute(ApiResponse<Object> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Takes no arguments and delivers the List of Address returned by getAddress_API.
     */
    @Override
    public void getAddress_API(final ActionCallbackListener<List<Address>> listener) {
        new AsyncTask<Void, Void, ApiResponse<List<Address>>>() {

            @Override
            protected ApiResponse<List<Address>> doInBackground(Void... voids) {
                return api.getAddress_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<List<Address>> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Forwards driverid, usecartime and estimatedTime in that order; the Satisfy result is handed
     * over without further processing.
     */
    @Override
    public void getDriverStatus_Action(final String driverid, final String usecartime, final String estimatedTime, final ActionCallbackListener<Satisfy> listener) {
        new AsyncTask<Void, Void, ApiResponse<Satisfy>>() {
            @Override
            protected ApiResponse<Satisfy> doInBackground(Void... params) {
                return api.getDriverStatus_API(driverid, usecartime, estimatedTime);
            }

            @Override
            protected void onPostExecute(ApiResponse<Satisfy> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * Sends the three ids orderid, driverid and quoteid, in that order, to getChooseCar_API and
     * delivers the Choose result.
     */
    @Override
    public void getChooseCar_API(final String orderid, final String driverid, final String quoteid, final ActionCallbackListener<Choose> listener) {
        new AsyncTask<Void, Void, ApiResponse<Choose>>() {
            @Override
            protected ApiResponse<Choose> doInBackground(Void... params) {
                return api.getChooseCar_API(orderid, driverid, quoteid);
            }

            @Override
            protected void onPostExecute(ApiResponse<Choose> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Uses only ordercode; the Alipay object from the api is passed unchanged to onSuccess for the
     * caller to act on.
     */
    @Override
    public void getAli_API(final String ordercode, final ActionCallbackListener<Alipay> listener) {
        new AsyncTask<Void, Void, ApiResponse<Alipay>>() {

            @Override
            protected ApiResponse<Alipay> doInBackground(Void... voids) {
                return api.getAli_API(ordercode);
            }

            @Override
            protected void onPostExecute(ApiResponse<Alipay> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Mirrors getAli_API but calls getWX_API and delivers a WeChat object; both take the same
     * single ordercode argument.
     */
    @Override
    public void getWX_API(final String ordercode,final ActionCallbackListener<WeChat> listener) {
        new AsyncTask<Void, Void, ApiResponse<WeChat>>() {

            @Override
            protected ApiResponse<WeChat> doInBackground(Void... voids) {
                return api.getWX_API(ordercode);
            }

            @Override
            protected void onPostExecute(ApiResponse<WeChat> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Forwards version, os and usertype in that order to getVersion_API; any comparison of
     * versions happens outside this class, which just relays the Version result.
     */
    @Override
    public void getVersion_Action(final String version, final String os, final String usertype, final ActionCallbackListener<Version> listener) {
        new AsyncTask<Void, Void, ApiResponse<Version>>() {
            @Override
            protected ApiResponse<Version> doInBackground(Void... params) {
                return api.getVersion_API(version, os, usertype);
            }

            @Override
            protected void onPostExecute(ApiResponse<Version> response) {
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

    /**
     * The count arrives as a String, for example "3", so a listener that needs a number must parse
     * it and handle text that is not numeric.
     */
    @Override
    public void getMessageCount_Action( final ActionCallbackListener<String> listener) {
        new AsyncTask<Void, Void, ApiResponse<String>>() {
            @Override
            protected ApiResponse<String> doInBackground(Void... params) {
                return api.getMessageCount_API();
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                // The same guard as everywhere else: with a null listener or a null response, the
                // count is fetched but never reported.
                if (listener != null && response != null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getResult());
                    } else {
                        listener.onFailure(response.getResultCode(), response.getErrorMessage());
                    }
                }
            }

        }.execute();
    }

}
