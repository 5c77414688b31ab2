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
     * @param phone
     * @param codetype
     * @param code
     * @param listener
     */
    public void getCode_Action(String phone, String codetype, String code,
                               ActionCallbackListener<Object> listener);

    /**
     * 登录
     *
     * @param geo
     * @param lat
     * @param lng
     * @param geohash
     * @param phone
     * @param code
     * @param idcode
     * @param listener
     */
    public void getLogin_Action(String geo, String lat, String lng,
                                String geohash, String phone, String code,String idcode,
                                ActionCallbackListener<AppUser> listener);

    /**
     * 获取代驾车型
     *
     * @param lat
     * @param listener
     */
    public void getTruckType_Action(String lat,
                                    ActionCallbackListener<List<AppCar>> listener);
    /**
     * 分页获取订单记录
     *
     * @param cityId
     * @param customerId
     * @param freight
     * @param page
     * @param listener
     */
    public void BILLID_Action(String cityId, String customerId,String freight, String page,
                              ActionCallbackListener<List<orderrecord>> listener);
    /**
     * 获取代驾费用
     *
     * @param origin
     * @param destination
     * @param listener
     */
    public void getFreight_Action(String origin, String destination,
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
     * @param lat
     * @param lon
     * @param freight_id
     * @param listener
     */
    public void getDriverStatus_Action(String lat, String lon, String freight_id,
                                       ActionCallbackListener<Satisfy> listener);
    /**
     * 单按钮选车
     *
     * @param orderId
     * @param lat
     * @param lon
     * @param listener
     */
    public void getChooseCar_API(String orderId, String lat, String lon,
                                 ActionCallbackListener<Choose> listener);

    /**
     * Twenty-three String parameters in a row: the compiler cannot catch two swapped arguments, so
     * callers must keep the declared order exactly.
     */
    public void getNowOrder_Action(String provinceName, String needbegin_time,String needdw,
                                   String kId, String dId, String kId1, String dId1, String kId2, String dId2,
                                   String rId, String dimension, String driving_time,String good_num,
                                   String maxNum, String level, String money, String hname, String hphone,
                                   String truck_no, String begin_time, String billNo, String from, String orderType,
                                   ActionCallbackListener<Object> listener);
    /**
     * Takes the same parameters in the same order as getNowOrder_Action, plus finalAddress just
     * before the listener. Any change to one list must be mirrored in the other, or existing calls
     * would shift by position silently.
     */
    public void getYOrder_API(String provinceName, String needbegin_time, String needdw, String kId,
                                   String dId, String kId1, String dId1, String kId2, String dId2,
                                   String rId, String dimension, String driving_time,String good_num,
                                   String maxNum, String level, String money, String hname, String hphone,
                                   String truck_no, String begin_time, String billNo, String from, String orderType, String finalAddress,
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
     * @param userId
     * @param type
     * @param listener
     */
    public void getTravelOrder_Action(String userId, String type,
                                      ActionCallbackListener<List<OrderData>> listener);
    /**
     * Takes no query input; the listener is the only argument.
     */
    public void getAddress_API(ActionCallbackListener<List<Address>> listener);
    /**
     * Page is passed as text like the other paging calls, so callers format the number themselves.
     */
    public void getOrder_Action(String userId, String page,String status,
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
     * @param driverIds
     * @param listener
     */
    public void getDriverDeatil_API(String driverIds,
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
     * @param value
     * @param listener
     */
    public void getApprise_API(String orderId, String value,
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
     * @param provinceName
     * @param dimension
     * @param driving_time
     * @param listener
     */
    public void getMessag_Action(String provinceName, String dimension,
                                 String driving_time, ActionCallbackListener<message> listener);

    /**
     * 消息未读数
     *
     * @param listener
     */
    public void getMessageCount_Action(ActionCallbackListener<String> listener);

    /**
     * 更新个人信息
     *
     * @param strings
     * @param value
     * @param listener
     */
    public void updateinfo_Action(String strings, String value, String value1,
                                  String value2, ActionCallbackListener<Object> listener);

    /**
     * Success result is untyped Object, unlike getMessag_Action, which returns a message.
     */
    public void PUSHMessage_Action(String provinceName, String driving_time,
                                   ActionCallbackListener<Object> listener);

    /**
     * Both range bounds are strings, so this interface enforces no numeric order between num_begin
     * and num_end.
     */
    public void getVersion_Action(String c, String num_begin, String num_end,
                                  ActionCallbackListener<Version> listener);

}
