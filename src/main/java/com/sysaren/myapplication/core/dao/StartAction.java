package com.sysaren.myapplication.core.dao;

import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.Address;
import com.sysaren.myapplication.model.Alipay;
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
 * Every method returns void and delivers its outcome only through the listener. All inputs,
 * including coordinates, pages and ids, are passed as strings.
 */
public interface StartAction {
    /**
     * 获取登录码
     *
     * @param imgcode
     * @param checkid
     * @param signkey
     * @param listener
     */
    public void getCode_Action(String imgcode, String checkid, String signkey,
                               ActionCallbackListener<Object> listener);

    /**
     * 登录
     *
     * @param userphone
     * @param code
     * @param area
     * @param nickname
     * @param logourl
     * @param useros
     * @param refereephone
     * @param listener
     */
    public void getLogin_Action(String userphone, String code, String area,
                                String nickname, String logourl, String useros,String refereephone,
                                ActionCallbackListener<AppUser> listener);

    /**
     * 获取代驾车型
     *
     * @param trucktype
     * @param listener
     */
    public void getTruckType_Action(String trucktype,
                                    ActionCallbackListener<List<AppCar>> listener);
    /**
     * 分页获取订单记录
     *
     * @param billid
     * @param date
     * @param pageindex
     * @param pagesize
     * @param listener
     */
    public void BILLID_Action(String billid, String date,String pageindex, String pagesize,
                              ActionCallbackListener<List<orderrecord>> listener);
    /**
     * 获取代驾费用
     *
     * @param distance
     * @param cartype
     * @param listener
     */
    public void getFreight_Action(String distance, String cartype,
                                  ActionCallbackListener<Freight> listener);

    /**
     * 计算两地距离
     *
     * @param origin
     * @param destination
     * @param listener
     */
    public void getDtime_API(String origin, String destination,
                             ActionCallbackListener<Distance> listener);

    /**
     * 获取路线状态
     *
     * @param driverid
     * @param usecartime
     * @param estimatedTime
     * @param listener
     */
    public void getDriverStatus_Action(String driverid, String usecartime, String estimatedTime,
                                       ActionCallbackListener<Satisfy> listener);
    /**
     * 单按钮选车
     *
     * @param orderId
     * @param driverid
     * @param quoteid
     * @param listener
     */
    public void getChooseCar_API(String orderId, String driverid, String quoteid,
                                 ActionCallbackListener<Choose> listener);

    /**
     * Twenty-three String parameters in a row: the compiler cannot catch two swapped arguments, so
     * callers must keep the declared order exactly.
     */
    public void getNowOrder_Action(String ordertype, String startaddress,String endaddress,
                                   String sendaddress, String sendusername, String sendphone, String receiveaddress, String receiveusername, String receivephone,
                                   String description, String goodsnum, String labelremark,String textremark,
                                   String referenceprice, String startcoordinatex, String startcoordinatey, String endcoordinatex, String endcoordinatey,
                                   String distance, String estimatedTime, String staabbreviation, String endabbreviation, String cartype,
                                   ActionCallbackListener<Object> listener);
    /**
     * Takes the same parameters in the same order as getNowOrder_Action, plus usecartime right
     * after goodsnum. Any change to one list must be mirrored in the other, or existing calls
     * would shift by position silently.
     */
    public void getYOrder_API(String ordertype, String startaddress, String endaddress, String sendaddress,
                                   String sendusername, String sendphone, String receiveaddress, String receiveusername, String receivephone,
                                   String description, String goodsnum, String usecartime,String labelremark,
                                   String textremark, String referenceprice, String startcoordinatex, String startcoordinatey, String endcoordinatex,
                                   String endcoordinatey, String distance, String estimatedTime, String staabbreviation, String endabbreviation, String cartype,
                                   ActionCallbackListener<Object> listener);
    /**
     * 获取订单详情
     *
     * @param orderId
     * @param listener
     */
    public void getOrderDeatils_API(String orderId,
                                    ActionCallbackListener<OrderDeatils> listener);

    /**
     * 获取行程地点
     *
     * @param pageindex
     * @param pagesize
     * @param listener
     */
    public void getTravelOrder_Action(String pageindex, String pagesize,
                                      ActionCallbackListener<List<OrderData>> listener);
    /**
     * Takes no query input; the listener is the only argument.
     */
    public void getAddress_API(ActionCallbackListener<List<Address>> listener);
    /**
     * pageindex and pagesize are passed as text like the other paging calls, so callers format the
     * numbers themselves.
     */
    public void getOrder_Action(String pageindex, String pagesize,String ordersatatu,
                                ActionCallbackListener<List<Order>> listener);
    /**
     * 取消订单
     *
     * @param orderId
     * @param listener
     */
    public void getCancelOrder_API(String orderId,
                                   ActionCallbackListener<Object> listener);

    /**
     * 获取司机详情
     *
     * @param driverid
     * @param listener
     */
    public void getDriverDeatil_API(String driverid,
                                    ActionCallbackListener<Drivers> listener);

    /**
     * Only the order id is sent. Success carries an untyped Object, so callers needing fields must
     * cast.
     */
    public void getConfirmOrder_API(String orderId,
                                    ActionCallbackListener<Object> listener);

    /**
     * Same shape as getConfirmOrder_API: order id in, untyped Object out.
     */
    public void getFinishCar_API(String orderId,
                                 ActionCallbackListener<Object> listener);

    /**
     * 订单评价
     *
     * @param orderId
     * @param rate
     * @param listener
     */
    public void getApprise_API(String orderId, String rate,
                               ActionCallbackListener<Object> listener);

    /**
     * Takes no input; the listener alone receives the bill result.
     */
    public void BILL_Action(ActionCallbackListener<bill> listener);

    /**
     * 微信支付
     *
     * @param orderId
     * @param listener
     */
    public void getWX_API(String orderId, ActionCallbackListener<WeChat> listener);

    /**
     * Same input as getWX_API, but the result type differs, so the two payment paths are handled
     * separately.
     */
    public void getAli_API(String orderId, ActionCallbackListener<Alipay> listener);

    /**
     * 系统消息
     *
     * @param pushtype
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public void getMessag_Action(String pushtype, String pageIndex,
                                 String pageSize, ActionCallbackListener<message> listener);

    /**
     * 消息未读数
     *
     * @param listener
     */
    public void getMessageCount_Action(ActionCallbackListener<String> listener);

    /**
     * 更新个人信息
     *
     * @param nickname
     * @param username
     * @param headerurl
     * @param code
     * @param listener
     */
    public void updateinfo_Action(String nickname, String username, String headerurl,
                                  String code, ActionCallbackListener<Object> listener);

    /**
     * Success result is untyped Object, unlike getMessag_Action, which returns a message.
     */
    public void PUSHMessage_Action(String pushpurchasestatus, String pushhotstatus,
                                   ActionCallbackListener<Object> listener);

    /**
     * version, os and usertype are all strings, sent in that order; none is checked or defaulted
     * here.
     */
    public void getVersion_Action(String version, String os, String usertype,
                                  ActionCallbackListener<Version> listener);

}
