/*
 * Implements StartApi by turning each call into one JSON POST. The arguments go into a fresh
 * JSONObject under the server's field names, and a Gson TypeToken captures the full generic
 * response type. HttpClientManager's shared instance then posts the body to BASE_URL plus the
 * endpoint path and returns the parsed ApiResponse. Several methods send keys that differ from
 * their parameter names, so the key strings, not the Java names, are what the server sees.
 */
package com.sysaren.myapplication.api.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.sysaren.myapplication.api.dao.StartApi;
import com.sysaren.myapplication.http.HttpClientManager;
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

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds its own JSONObject and Type, so no request state is kept on the instance
 * between calls.
 */
public class StartApiImpl implements StartApi {
    /**
     * Every endpoint path below is appended to this base, with the slash coming from the path.
     * Changing the base moves all calls at once; the system property "app.host" sets it.
     */
    private static final String BASE_URL = System.getProperty("app.host", "https://api.freight.example");

    private Context context;
    private StartApi api;


    public StartApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public ApiResponse<Object> getCode_API(String imgcode, String checkid, String signkey) {
        // A null argument makes JSONObject.put drop the key instead of writing a JSON null. The
        // server then receives the body without that field; this holds for every method here.
        JSONObject params = new JSONObject();
        try {
            params.put("imgcode", imgcode);
            params.put("checkid", checkid);
            params.put("signkey", signkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The anonymous subclass keeps ApiResponse<Object> as a runtime Type. A plain class
        // literal would lose the type argument to erasure, and Gson could not build the nested
        // payload.
        Type type = new TypeToken<ApiResponse<Object>>() {}.getType();
        // The path starts with a slash, so the base is expected to end without one, as the default
        // does. The body is the JSON text of params, for example
        // {"imgcode":"a","checkid":"b","signkey":"c"}.
        return HttpClientManager.getInstance().doPost(BASE_URL + "/user/sendsms", params.toString(), type);
    }

    @Override
    public ApiResponse<AppUser> LoginApp_API(String userphone, String code, String area, String nickname, String logourl, String os, String re) {
        JSONObject params = new JSONObject();
        try {
            // userphone is sent under the key username.
            params.put("username", userphone);
            params.put("code", code);
            params.put("area", area);
            params.put("nickname", nickname);
            params.put("logourl", logourl);
            params.put("os", os);
            // The re argument is sent as refereephone.
            params.put("refereephone", re);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Naming AppUser here makes Gson build that model; with Object the payload would come back
        // as a generic map.
        Type type = new TypeToken<ApiResponse<AppUser>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/user/login", params.toString(), type);
    }

    @Override
    public ApiResponse<List<AppCar>> TruckType_API(String trucktype) {
        JSONObject params = new JSONObject();
        try {
            params.put("trucktype", trucktype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list element type must be spelled out in the token, or each entry would be parsed as
        // a map instead of an AppCar.
        Type type = new TypeToken<ApiResponse<List<AppCar>>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/gettrucktype", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> updateinfo_API(String nickname, String username, String headerurl, String code) {
        JSONObject params = new JSONObject();
        try {
            params.put("nickname", nickname);
            params.put("username", username);
            params.put("headerurl", headerurl);
            // The code value travels in the same body as the profile fields.
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/user/updateuserinfo", params.toString(), type);
    }

    @Override
    public ApiResponse<bill> BILL_API() {
        JSONObject params = new JSONObject();
        try {
            // Paging is fixed here: every call asks for pageindex "0" with pagesize "20", so
            // callers always receive that same page.
            params.put("pagesize", "20");
            params.put("pageindex", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<bill>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/bill/getuserbills", params.toString(), type);

    }

    @Override
    public ApiResponse<List<orderrecord>> BILLID_API(String billid,String date, String pagesize,String pageindex) {
        JSONObject params = new JSONObject();
        try {
            // billid and date are both required keys in the body. The paging values come from the
            // caller, unlike BILL_API.
            params.put("billid", billid);
            params.put("date", date);
            params.put("pagesize", pagesize);
            params.put("pageindex",pageindex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<List<orderrecord>>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/bill/getordersbybillid", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> PUSH_API(String pushpurchasestatus, String pushhotstatus) {
        JSONObject params = new JSONObject();
        try {
            // pushpurchasestatus is sent as pushorderstatus and pushhotstatus as pushsysstatus.
            // Callers must pass them in that order, since both are plain Strings.
            params.put("pushorderstatus", pushpurchasestatus);
            params.put("pushsysstatus", pushhotstatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/userpushmessage/setpushstatus", params.toString(), type);

    }

    @Override
    public ApiResponse<message> getMessag_API(String pushtype, String pageIndex, String pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("pushtype", pushtype);
            // The camel-case arguments pageIndex and pageSize go out under the lower-case keys
            // pageindex and pagesize, like the other paged calls.
            params.put("pageindex", pageIndex);
            params.put("pagesize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<message>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/userpushmessage/getmessage", params.toString(), type);

    }

    @Override
    public ApiResponse<List<Order>> getOrder_API(String pageindex, String pagesize, String ordersatatu) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageindex);
            params.put("pagesize", pagesize);
            // The key is spelled ordersatatu, exactly like the parameter. Changing the string
            // changes which field the server receives.
            params.put("ordersatatu", ordersatatu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<List<Order>>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/getoverandcancelorder", params.toString(), type);

    }

    @Override
    public ApiResponse<List<OrderData>> getTravelOrder_API(String pageindex, String pagesize) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageindex", pageindex);
            // Only paging is sent; unlike getOrder_API there is no status key.
            params.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<List<OrderData>>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/geteffectorderbyuid", params.toString(), type);

    }

    @Override
    public ApiResponse<Freight> getFreight_API(String distance, String cartype) {
        JSONObject params = new JSONObject();
        try {
            // distance and cartype are forwarded as given, with no unit conversion or range check
            // on this side.
            params.put("distance", distance);
            params.put("cartype", cartype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Freight>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/usecar", params.toString(), type);

    }

    @Override
    public ApiResponse<Object> getNowOrder_API(String ordertype, String startaddress, String endaddress, String sendaddress, String sendusername, String sendphone, String receiveaddress,
                                               String receiveusername, String receivephone, String description, String goodsnum, String labelremark, String textremark, String referenceprice,
                                               String startcoordinatex, String startcoordinatey, String endcoordinatex, String endcoordinatey, String distance, String estimatedTime,
                                               String staabbreviation, String endabbreviation,String cartype) {
        JSONObject params = new JSONObject();
        try {
            params.put("ordertype", ordertype);
            params.put("startaddress", startaddress);
            params.put("endaddress", endaddress);
            params.put("sendaddress", sendaddress);
            params.put("sendusername", sendusername);
            params.put("sendphone", sendphone);
            params.put("receiveaddress", receiveaddress);
            params.put("receiveusername", receiveusername);
            params.put("receivephone", receivephone);
            // description goes out as descriptions, the only key in this body that differs from
            // its parameter name.
            params.put("descriptions", description);
            params.put("goodsnum", goodsnum);
            params.put("labelremark", labelremark);
            params.put("textremark", textremark);
            params.put("referenceprice", referenceprice);
            params.put("startcoordinatex", startcoordinatex);
            params.put("startcoordinatey", startcoordinatey);
            params.put("endcoordinatex", endcoordinatex);
            params.put("endcoordinatey", endcoordinatey);
            params.put("distance", distance);
            // estimatedTime keeps its camel case, while every other key in this body is lower
            // case.
            params.put("estimatedTime", estimatedTime);
            params.put("staabbreviation", staabbreviation);
            params.put("endabbreviation", endabbreviation);
            params.put("cartype", cartype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the outcome is typed; the response payload is left as Object.
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/imtplaceorder", params.toString(), type);

    }

    @Override
    public ApiResponse<Object> getYOrder_API(String ordertype, String startaddress, String endaddress, String sendaddress, String sendusername, String sendphone, String receiveaddress,
                                             String receiveusername, String receivephone, String description, String goodsnum, String usecartime, String labelremark, String textremark,
                                             String referenceprice, String startcoordinatex, String startcoordinatey, String endcoordinatex, String endcoordinatey, String distance,
                                             String estimatedTime, String staabbreviation, String endabbreviation,String cartype) {
        // Builds the same body as getNowOrder_API plus usecartime, then posts it to
        // /order/makeappoint instead of /order/imtplaceorder.
        JSONObject params = new JSONObject();
        try {
            params.put("ordertype", ordertype);
            params.put("startaddress", startaddress);
            params.put("endaddress", endaddress);
            params.put("sendaddress", sendaddress);
            params.put("sendusername", sendusername);
            params.put("sendphone", sendphone);
            params.put("receiveaddress", receiveaddress);
            params.put("receiveusername", receiveusername);
            params.put("receivephone", receivephone);
            // As in the immediate order, description is sent under descriptions.
            params.put("descriptions", description);
            params.put("goodsnum", goodsnum);
            // usecartime is the one key this request adds to the immediate order's body.
            params.put("usecartime", usecartime);
            params.put("labelremark", labelremark);
            params.put("textremark", textremark);
            params.put("referenceprice", referenceprice);
            params.put("startcoordinatex", startcoordinatex);
            params.put("startcoordinatey", startcoordinatey);
            params.put("endcoordinatex", endcoordinatex);
            params.put("endcoordinatey", endcoordinatey);
            params.put("distance", distance);
            params.put("estimatedTime", estimatedTime);
            params.put("staabbreviation", staabbreviation);
            params.put("endabbreviation", endabbreviation);
            params.put("cartype", cartype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/makeappoint", params.toString(), type);

    }

    @Override
    public ApiResponse<Distance> getDtime_API(String origin, String destination) {
        JSONObject params = new JSONObject();
        try {
            // origin and destination are sent as the caller's strings, without parsing the
            // coordinates here.
            params.put("origin", origin);
            params.put("destination", destination);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Distance>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/user/getdistance", params.toString(), type);
    }

    @Override
    public ApiResponse<OrderDeatils> getOrderDeatils_API(String orderid) {
        // getOrderDeatils_API, getCancelOrder_API, getFinishCar_API and getConfirmOrder_API all
        // send the same one-key body {"orderid":...}. They differ only in path and response type.
        JSONObject params = new JSONObject();
        try {
            params.put("orderid",orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<OrderDeatils>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/getorderbyid", params.toString(), type);
    }

    @Override
    public ApiResponse<Drivers> getDriverDeatil_API(String driverid) {
        JSONObject params = new JSONObject();
        try {
            // The driver is looked up by driverid alone.
            params.put("driverid",driverid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Drivers>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/getdriverinfo", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> getCancelOrder_API(String orderid) {
        JSONObject params = new JSONObject();
        try {
            // Cancel, load-complete and confirm all return ApiResponse<Object>, so callers read
            // only the status fields, not a payload model.
            params.put("orderid",orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/cancelorder", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> getFinishCar_API(String orderid) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderid",orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/loadgoods", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> getConfirmOrder_API(String orderid) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderid",orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/confirmorder", params.toString(), type);
    }

    @Override
    public ApiResponse<Object> getApprise_API(String orderid, String rate) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderid",orderid);
            // rate is sent as a String, so any numeric score must be formatted by the caller.
            params.put("rate",rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/assessdriver", params.toString(), type);
    }

    @Override
    public ApiResponse<List<Address>> getAddress_API() {
        // No fields are added, so the body posted is the text {}.
        JSONObject params = new JSONObject();
        Type type = new TypeToken<ApiResponse<List<Address>>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/adress/getaddress", params.toString(), type);
    }

    @Override
    public ApiResponse<Satisfy> getDriverStatus_API(String driverid, String usecartime, String estimatedTime) {
        JSONObject params = new JSONObject();
        try {
            // usecartime and estimatedTime go alongside the driver id, so the reply can depend on
            // the requested time window.
            params.put("driverid", driverid);
            params.put("usecartime", usecartime);
            params.put("estimatedTime", estimatedTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Satisfy>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/getdriverstatu", params.toString(), type);
    }

    @Override
    public ApiResponse<Choose> getChooseCar_API(String orderid, String driverid, String quoteid) {
        JSONObject params = new JSONObject();
        try {
            // All three identifiers go into one body; a null one is dropped from it rather than
            // sent as null.
            params.put("orderid",orderid);
            params.put("driverid",driverid);
            params.put("quoteid",quoteid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Choose>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/order/choicdriverquote", params.toString(), type);
    }

    @Override
    public ApiResponse<Alipay> getAli_API(String ordercode) {
        JSONObject params = new JSONObject();
        try {
            // The Alipay and WeChat requests build the identical body {"ordercode":...} and differ
            // only in endpoint and response model.
            params.put("ordercode",ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Alipay>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/pay_ali/getorder_paystr", params.toString(), type);
    }

    @Override
    public ApiResponse<WeChat> getWX_API(String ordercode) {
        JSONObject params = new JSONObject();
        try {
            params.put("ordercode",ordercode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<WeChat>>() {
        }.getType();
        // Same body as getAli_API, posted to the pay_wx path and parsed as WeChat.
        return HttpClientManager.getInstance().doPost(BASE_URL + "/pay_wx/getorder_paystr", params.toString(), type);
    }

    @Override
    public ApiResponse<Version> getVersion_API(String version,String os,String usertype) {
        JSONObject params = new JSONObject();
        try {
            // The three values are posted as given; comparing versions is left to the server's
            // reply.
            params.put("version", version);
            params.put("os", os);
            params.put("usertype", usertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<ApiResponse<Version>>() {
        }.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/user/checkversion", params.toString(), type);
    }

    @Override
    public ApiResponse<String> getMessageCount_API() {
        // Like getAddress_API, this posts the empty object {} and parses the payload as a String.
        JSONObject params = new JSONObject();
        Type type = new TypeToken<ApiResponse<String>>() {}.getType();
        return HttpClientManager.getInstance().doPost(BASE_URL + "/userpushmessage/getmessagenum", params.toString(), type);
    }


}
