/*
 * Runs blocking HTTP calls through one shared OkHttp client and turns each response body into an
 * object of the caller's Type with Gson. Each public verb method builds its request through a
 * private builder that adds the logged-in user's headers from AppConstant.currAppAccount. It then
 * executes the request on the calling thread and parses the body. A non-2xx status, or an
 * exception while calling or reading, yields the canned httpError JSON parsed into the same type
 * instead of a thrown error, so callers inspect the returned code. getInstance creates the single
 * instance lazily.
 */
package com.sysaren.myapplication.http;

import com.google.gson.Gson;
import com.sysaren.myapplication.model.AppConstant;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.lang.reflect.Type;

/**
 * Http工具类
 */
public class HttpClientManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpClientManager mInstance;
    /**
     * Fallback body with code '1', a no-network message and null data; it is parsed with the
     * caller's type, which sees it through its code, msg and data fields if it has them.
     */
    private String httpError ="{'code':'1','msg':'网络不给力，请检查网络设置','data':null}";
    private OkHttpClient mOkHttpClient;
    private Gson mGson;
    private static Long date;

    /**
     * 指定Http标头格式
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpClientManager() {

        mOkHttpClient = new OkHttpClient();
        mGson = new Gson();
    }

    public static HttpClientManager getInstance(){

        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (HttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientManager();
                }
            }
        }
        date = System.currentTimeMillis();
        return mInstance;
    }

    /**
     * http post
     * @param url
     * @param json
     * @return
     */
    public <T> T doPost(String url, String json, Type typeOfT) {

        // execute() blocks the calling thread until the server answers, so this runs on a
        // background thread; Android rejects network calls on the main thread.
        Request request = buildPostFormRequest(url, json);
        String result = null;
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            if (!response.isSuccessful()){
                // The body is closed unread so the connection is released before the fallback is
                // returned.
                response.body().close();
                return mGson.fromJson(httpError,typeOfT);
            }
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return mGson.fromJson(httpError,typeOfT);
        }
        // Parsing sits outside the try, so a malformed success body throws Gson's syntax exception
        // to the caller rather than giving the fallback.
        return mGson.fromJson(result,typeOfT); // json to object
    }

    /**
     * http get
     * @param url
     * @return
     */
    public <T> T doGet(String url, Type typeOfT) {

        // Same flow as doPost, with no request body.
        Request request = buildGetFormRequest(url);
        String result = null;
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            if (!response.isSuccessful()){
                response.body().close();
                return mGson.fromJson(httpError,typeOfT);
            }
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return mGson.fromJson(httpError,typeOfT);
        }
        return mGson.fromJson(result,typeOfT); // json to object
    }

    /**
     * http delete
     * @param url
     * @return
     */
    public <T> T doDelete(String url, Type typeOfT) {

        // Same flow as doGet, but sends DELETE.
        Request request = buildDeleteFormRequest(url);
        String result = null;
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            if (!response.isSuccessful()){
                response.body().close();
                return mGson.fromJson(httpError,typeOfT);
            }
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return mGson.fromJson(httpError,typeOfT);
        }
        return mGson.fromJson(result,typeOfT); // json to object
    }

    /**
     * http put
     * @param url
     * @param json
     * @return
     */
    public <T> T doPut(String url, String json, Type typeOfT) {

        // Same flow as doPost, but sends PUT with the JSON body.
        Request request = buildPutFormRequest(url, json);
        String result = null;
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            if (!response.isSuccessful()){
                response.body().close();
                return mGson.fromJson(httpError,typeOfT);
            }
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return mGson.fromJson(httpError,typeOfT);
        }
        return mGson.fromJson(result,typeOfT); // json to object
    }

    /**
     * 将标头和网站加入请求
     * @param url url地址
     * @param json json对象
     * @return
     */
    private Request buildPostFormRequest(String url, String json) {

        // The json string is sent as given with the application/json UTF-8 type; nothing is
        // serialized here, so callers pass already encoded JSON.
        RequestBody requestBody = RequestBody.create(JSON, json);

        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url)
                .post(requestBody);
        return reqBuilder.build();
    }

    /**
     * 将标头和网站加入请求
     * @param url url地址
     * @return
     */
    private Request buildGetFormRequest(String url) {

        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url)
                .get();
        return reqBuilder.build();
    }

    /**
     * 将标头和网站加入请求
     * @param url url地址
     * @return
     */
    private Request buildDeleteFormRequest(String url) {

        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url)
                .delete();
        return reqBuilder.build();
    }

    /**
     * 将标头和网站加入请求
     * @param url url地址
     * @param json json对象
     * @return
     */
    private Request buildPutFormRequest(String url, String json) {

        RequestBody requestBody = RequestBody.create(JSON, json);

        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url)
                .put(requestBody);
        return reqBuilder.build();
    }

    /**
     * 将标头加入请求中
     * @return
     */
    private Request.Builder getBuilder() {

        Request.Builder reqBuilder = new Request.Builder();
        // Without a logged-in account the request goes out with no identity headers; with one, its
        // current user must be set, since each header reads from it.
        if (AppConstant.currAppAccount != null) {
            // Header names, including Tonken, are sent exactly as spelled, and OS is the constant
            // "0".
            reqBuilder. addHeader("DeviceID", AppConstant.currAppAccount.getCurrAppUser().getDeviceID())
                    .addHeader("UserID", AppConstant.currAppAccount.getCurrAppUser().getUserid())
                    .addHeader("OS", "0")
                    .addHeader("Tonken", AppConstant.currAppAccount.getCurrAppUser().getToken());
        }
        return reqBuilder;
    }

}
