/*
 * Builds every server endpoint as a constant string by appending a path to one host. HOST is read
 * from the system property once, when the class initializes, so each URL below is fixed from then
 * on; setting the property later changes none of them.
 */
package com.sysaren.myapplication.http;

/**
 * url
 */
public class HttpUrls {

    //服务器Host (the system property "app.host" sets it, as it does StartApiImpl's base)
    public static final String HOST = System.getProperty("app.host", "https://api.example");

    public static final String FREIGHT_URL = HOST +"/order/usecar";
    public static final String LOGIN_URL = HOST +"/user/login";
    public static final String Code_URL = HOST +"/user/sendsms";
    public static final String TRUCKTYPE_URL = HOST +"/order/gettrucktype";
    public static final String NOW_ORDER_URL = HOST +"/order/imtplaceorder";
    public static final String Y_ORDER_URL = HOST +"/order/makeappoint";
    public static final String DRIVER_DEATIL_URL = HOST +"/order/getdriverinfo";
    public static final String CHOOSE_CAR_URL = HOST +"/order/choicdriverquote";
    public static final String DRIVER_STATUS_URL = HOST +"/order/getdriverstatu";
    public static final String ORDER_DETAIL_URL = HOST +"/order/getorderbyid";
    public static final String ORDER_TRAVEL_URL = HOST +"/order/geteffectorderbyuid";
    public static final String ORDER_URL = HOST +"/order/getoverandcancelorder";
    public static final String BILL_URL = HOST +"/bill/getuserbills";
    public static final String BILLID_URL = HOST +"/bill/getordersbybillid";
    public static final String APPRISE_URL = HOST +"/order/assessdriver";
    public static final String CANCEL_ORDER_URL = HOST +"/order/cancelorder";
    public static final String UPDATEINFO_URL = HOST +"/user/updateuserinfo";
    public static final String CHECK_VERSION = HOST +"/user/checkversion";
    public static final String GETMESSAGE_URL = HOST +"/userpushmessage/getmessage";
    public static final String COMMON_ADDRESS_URL = HOST +"/adress/getaddress";
    public static final String PUSH_MESSAGE_URL = HOST +"/userpushmessage/setpushstatus";
    /**
     * Ends in a slash so a file name can be appended directly.
     */
    public static final String PIC_URL = HOST +"/files/";
    public static final String DISTANCE_URL = HOST +"/user/getdistance";
    /**
     * PAY_ALI_URL and PAY_WX_URL differ only in their path prefix, pay_ali versus pay_wx.
     */
    public static final String PAY_ALI_URL = HOST +"/pay_ali/getorder_paystr";
    public static final String PAY_WX_URL = HOST +"/pay_wx/getorder_paystr";
    public static final String MESSAGE_COUNT_URL = HOST +"/userpushmessage/getmessagenum";
    /**
     * Ends with an open checkid query parameter; callers append the value, as in IMAGE_URL + id.
     */
    public static final String IMAGE_URL = HOST +"/user/getvcodeimg?checkid=";
    public static final String CONFIRM_ORDER_URL = HOST +"/order/confirmorder";
    public static final String FINISH_CAR_URL = HOST +"/order/loadgoods";

}
