/*
 * Carries the full detail of one order: sender and receiver contacts, addresses, cargo, distance,
 * timing, payment state, prices, remarks, two image values and the drivers attached. Every scalar
 * value, prices and counts included, is a private String returned and replaced as given, with no
 * parsing, trimming or null check. The driver list and the single driver are stored and returned
 * as the same references passed in, so a list obtained from getDriverList and then changed alters
 * this object. Setters can be called in any order; no setter updates or checks another field.
 */
package com.sysaren.myapplication.model;

import java.util.List;

public class OrderDeatils {
    /**
     * Field names start with a capital letter while the accessors follow JavaBeans form, so
     * introspection reports orderID for getOrderID whereas a lookup by field name sees OrderID.
     */
    private String OrderID;
    private String NickName;
    private String SendUserName;
    private String SendPhone;
    /**
     * SendAddress and StartAddress are separate values, as are ReceiveAddress and EndAddress;
     * setting one of a pair leaves the other untouched.
     */
    private String SendAddress;
    private String StartAddress;
    private String ReceivePhone;
    private String ReceiveUserName;
    private String ReceiveAddress;
    private String EndAddress;
    /**
     * GoodsNum and Distance are text, so a distance like 25.3 reaches callers as "25.3" and must
     * be parsed, and an empty or null value has to be handled before any conversion.
     */
    private String GoodsNum;
    private String LabelRemark;
    private String Distance;
    private String Descriptions;
    private String OrderType;
    private String OrderStatus;
    /**
     * Unlike OrderData, which keeps FinalPrice, ExtrlPrice and TransactionFreight as doubles,
     * these are Strings: a missing price stays null here instead of reading 0.0, and copying
     * between the two types needs explicit conversion in both directions.
     */
    private String FinalPrice;
    private String ExtrlPrice;
    private String TransactionFreight;
    private String OrderTime;
    private String OrderCode;
    private String UseCarType;
    private String UseCarTime;
    /**
     * ReferencePrice and disprice are stored independently of FinalPrice; no getter derives one
     * price from another.
     */
    private String ReferencePrice;
    /**
     * The only field with a lowercase first letter, so its setter needs this.disprice to tell the
     * field from the parameter of the same name; the other setters assign without this because
     * each capitalized field name differs from its parameter.
     */
    private String disprice;
    private String CarType;
    /**
     * The driver count is a String kept apart from DriverList, so nothing keeps it equal to the
     * list's size; a count of "2" may sit beside a list of any length.
     */
    private String QuteDrivercount;
    private String ForPaymentStatus;
    private String ForPaymentType;
    private String PositionName;
    private String TextRemark;
    /**
     * The two image values are separate fields with separate accessors; filling one does not fill
     * the other.
     */
    private String SingleCodeImg1;
    private String SingleCodeImg2;
    private String TruckTypeName;//装货方式
    private String ValidTime;
    private String EstimatedTime;
    /**
     * The type is spelled out in full, which keeps it distinct from the field of the same simple
     * name in this declaration and in the accessors below.
     */
    private List<com.sysaren.myapplication.model.DriverList> DriverList;
    private com.sysaren.myapplication.model.Driver Driver;

    public String getEstimatedTime() {
        return EstimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        EstimatedTime = estimatedTime;
    }

    public String getForPaymentType() {
        return ForPaymentType;
    }

    public void setForPaymentType(String forPaymentType) {
        ForPaymentType = forPaymentType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public String getTextRemark() {
        return TextRemark;
    }

    public void setTextRemark(String textRemark) {
        TextRemark = textRemark;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getDescriptions() {
        return Descriptions;
    }

    public void setDescriptions(String descriptions) {
        Descriptions = descriptions;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getSendPhone() {
        return SendPhone;
    }

    public void setSendPhone(String sendPhone) {
        SendPhone = sendPhone;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getLabelRemark() {
        return LabelRemark;
    }

    public void setLabelRemark(String labelRemark) {
        LabelRemark = labelRemark;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getUseCarType() {
        return UseCarType;
    }

    public void setUseCarType(String useCarType) {
        UseCarType = useCarType;
    }

    public String getSendUserName() {
        return SendUserName;
    }

    public void setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
    }

    public String getReferencePrice() {
        return ReferencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        ReferencePrice = referencePrice;
    }

    public String getDisprice() {
        return disprice;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }

    public String getUseCarTime() {
        return UseCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        UseCarTime = useCarTime;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getReceiveUserName() {
        return ReceiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        ReceiveUserName = receiveUserName;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        FinalPrice = finalPrice;
    }

    public String getExtrlPrice() {
        return ExtrlPrice;
    }

    public void setExtrlPrice(String extrlPrice) {
        ExtrlPrice = extrlPrice;
    }

    public String getTransactionFreight() {
        return TransactionFreight;
    }

    public void setTransactionFreight(String transactionFreight) {
        TransactionFreight = transactionFreight;
    }

    public String getQuteDrivercount() {
        return QuteDrivercount;
    }

    public void setQuteDrivercount(String quteDrivercount) {
        QuteDrivercount = quteDrivercount;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public String getForPaymentStatus() {
        return ForPaymentStatus;
    }

    public void setForPaymentStatus(String forPaymentStatus) {
        ForPaymentStatus = forPaymentStatus;
    }

    public String getSingleCodeImg1() {
        return SingleCodeImg1;
    }

    public void setSingleCodeImg1(String singleCodeImg1) {
        SingleCodeImg1 = singleCodeImg1;
    }

    public String getSingleCodeImg2() {
        return SingleCodeImg2;
    }

    public void setSingleCodeImg2(String singleCodeImg2) {
        SingleCodeImg2 = singleCodeImg2;
    }

    public String getTruckTypeName() {
        return TruckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        TruckTypeName = truckTypeName;
    }

    /**
     * Returns the stored list itself, so callers that add or remove drivers change this order's
     * list; null comes back if nothing was set.
     */
    public List<com.sysaren.myapplication.model.DriverList> getDriverList() {
        return DriverList;
    }

    public void setDriverList(List<com.sysaren.myapplication.model.DriverList> driverList) {
        DriverList = driverList;
    }

    public com.sysaren.myapplication.model.Driver getDriver() {
        return Driver;
    }

    public void setDriver(com.sysaren.myapplication.model.Driver driver) {
        Driver = driver;
    }
}
