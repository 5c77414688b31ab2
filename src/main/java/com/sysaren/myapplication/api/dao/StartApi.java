/*
 * Declares the client-side contract for the freight backend, with one method per server operation.
 * Each method returns an ApiResponse whose type argument is the payload expected back, or Object
 * where the caller only needs the outcome. Every parameter is a String, so numbers, coordinates,
 * times and page values must be formatted by the caller before the call. The methods cover login
 * and profile, truck types and fares, placing and following orders, choosing a driver quote,
 * bills, messages, payment parameters and version checks.
 */
package com.sysaren.myapplication.api.dao;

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

public interface StartApi {
    ApiResponse<Object> getCode_API(String imgcode, String checkid, String signkey);//获取验证码

    /**
     * The first argument is the phone number and the last is the referrer's phone. The
     * implementation sends them under the keys username and refereephone, not under these
     * parameter names.
     */
    ApiResponse<AppUser> LoginApp_API(String userphone, String code, String area, String nickname, String logourl, String os, String re);//登录

    ApiResponse<List<AppCar>> TruckType_API(String trucktype);// 车型列表

    ApiResponse<Object> updateinfo_API(String nickname, String username, String headerurl, String code);// 更新用户信息

    ApiResponse<bill> BILL_API();// 获取账单

    /**
     * Unlike BILL_API, this call lets the caller choose pagesize and pageindex, both passed as
     * strings.
     */
    ApiResponse<List<orderrecord>> BILLID_API(String billid, String date, String pagesize, String pageindex);//账单详情
    /**
     * The two flags are sent under pushorderstatus and pushsysstatus, not under their parameter
     * names.
     */
    ApiResponse<Object> PUSH_API(String pushpurchasestatus, String pushhotstatus);//推送设置

    ApiResponse<message> getMessag_API(String pushtype, String pageIndex, String pageSize);//消息中心列表

    ApiResponse<String> getMessageCount_API();//消息总数

    ApiResponse<List<Order>> getOrder_API(String pageindex, String pagesize, String ordersatatu);//订单列表

    ApiResponse<List<OrderData>> getTravelOrder_API(String pageindex, String pagesize);//进行中订单

    ApiResponse<Freight> getFreight_API(String distance, String cartype);//运费计算

    /**
     * Takes the same fields as getYOrder_API except usecartime. A field added to one of the two
     * requests is not picked up by the other.
     */
    ApiResponse<Object> getNowOrder_API(String ordertype, String startaddress, String endaddress, String sendaddress, String sendusername, String sendphone,
                                        String receiveaddress, String receiveusername, String receivephone, String description, String goodsnum, String labelremark, String textremark,
                                        String referenceprice, String startcoordinatex, String startcoordinatey, String endcoordinatex, String endcoordinatey, String distance,
                                        String estimatedTime, String staabbreviation, String endabbreviation, String cartype);//立即叫车

    /**
     * Same field list as getNowOrder_API, with usecartime placed between goodsnum and labelremark.
     * All arguments are positional Strings, so swapping two neighbours still compiles but sends
     * the wrong values.
     */
    ApiResponse<Object> getYOrder_API(String ordertype, String startaddress, String endaddress, String sendaddress, String sendusername, String sendphone,
                                      String receiveaddress, String receiveusername, String receivephone, String description, String goodsnum, String usecartime,
                                      String labelremark, String textremark, String referenceprice, String startcoordinatex, String startcoordinatey,
                                      String endcoordinatex, String endcoordinatey, String distance, String estimatedTime, String staabbreviation, String endabbreviation, String cartype);//预约用车

    ApiResponse<Distance> getDtime_API(String origin, String destination);//根据经纬度获取距离,时间

    ApiResponse<OrderDeatils> getOrderDeatils_API(String orderid);//获取订单详情

    ApiResponse<Drivers> getDriverDeatil_API(String driverid);//获取司机信息

    ApiResponse<Object> getCancelOrder_API(String orderid);//取消订单

    ApiResponse<Object> getFinishCar_API(String orderid);//装货完成

    ApiResponse<Object> getConfirmOrder_API(String orderid);//确认订单

    ApiResponse<Object> getApprise_API(String orderid, String rate);//司机评价

    ApiResponse<List<Address>> getAddress_API();//获取常用地址

    ApiResponse<Satisfy> getDriverStatus_API(String driverid, String usecartime, String estimatedTime);//司机状态

    /**
     * Takes three separate identifiers, for the order, the driver and the quote, and each is sent
     * under its own name.
     */
    ApiResponse<Choose> getChooseCar_API(String orderid, String driverid, String quoteid);//选择司机报价

    /**
     * Both payment calls key on ordercode, a different parameter from the orderid taken by the
     * order calls.
     */
    ApiResponse<Alipay> getAli_API(String ordercode);//获取支付宝参数

    ApiResponse<WeChat> getWX_API(String ordercode);//获取微信参数

    /**
     * Sends the client's version, os and usertype together, so the reply can depend on all three.
     */
    ApiResponse<Version> getVersion_API(String version,String os,String usertype);//获取最新版本号

}
