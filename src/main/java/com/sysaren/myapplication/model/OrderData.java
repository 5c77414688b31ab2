/*
 * Carries one order's status, vehicle, route, timing and pricing values, plus the drivers tied to
 * it, as private fields behind plain getters and setters. Fourteen values are Strings stored as
 * given, and the three price amounts are primitive doubles. The driver list and the single driver
 * are held as references: the setter stores the list passed in and the getter hands back that same
 * list, so changes made through it show up in this object. No setter checks or links related
 * fields, such as a status against a price.
 */
package com.sysaren.myapplication.model;

import java.util.List;

public class OrderData {
    private String OrderID;
    private String OrderType;
    private String OrderStatus;
    private String UseCarType;
    /**
     * Start and end times are independent Strings; nothing checks that UseCarEndTime comes after
     * UseCarTime.
     */
    private String UseCarTime;
    private String UseCarEndTime;
    private String StartAddress;
    private String EndAddress;
    private String ForPaymentStatus;
    /**
     * QuteDrivercount is text, not a number, so 3 is stored as "3" and must be parsed before
     * comparison or arithmetic.
     */
    private String QuteDrivercount;
    private String ValidTime;
    /**
     * The price amounts are primitive doubles that start at 0.0, so a price never set reads the
     * same as a real zero; OrderDeatils keeps the same three names as Strings, so moving values
     * between the two types needs conversion.
     */
    private double FinalPrice;
    private double ExtrlPrice;
    private double TransactionFreight;
    private String OrderCode;
    private String UpdateStatus;
    private String EstimatedTime;
    /**
     * Each of these fields shares its name with its type; in a type position such as
     * List<DriverList> the name still resolves to the type.
     */
    private List<DriverList> DriverList;
    private Driver Driver;

    public String getEstimatedTime() {
        return EstimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        EstimatedTime = estimatedTime;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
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

    public String getUseCarType() {
        return UseCarType;
    }

    public void setUseCarType(String useCarType) {
        UseCarType = useCarType;
    }

    public String getUseCarTime() {
        return UseCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        UseCarTime = useCarTime;
    }

    public String getUseCarEndTime() {
        return UseCarEndTime;
    }

    public void setUseCarEndTime(String useCarEndTime) {
        UseCarEndTime = useCarEndTime;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public String getQuteDrivercount() {
        return QuteDrivercount;
    }

    public void setQuteDrivercount(String quteDrivercount) {
        QuteDrivercount = quteDrivercount;
    }

    public String getForPaymentStatus() {
        return ForPaymentStatus;
    }

    public void setForPaymentStatus(String forPaymentStatus) {
        ForPaymentStatus = forPaymentStatus;
    }

    public double getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        FinalPrice = finalPrice;
    }

    public double getExtrlPrice() {
        return ExtrlPrice;
    }

    public void setExtrlPrice(double extrlPrice) {
        ExtrlPrice = extrlPrice;
    }

    public double getTransactionFreight() {
        return TransactionFreight;
    }

    public void setTransactionFreight(double transactionFreight) {
        TransactionFreight = transactionFreight;
    }

    public String getUpdateStatus() {
        return UpdateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        UpdateStatus = updateStatus;
    }

    public List<DriverList> getDriverList() {
        return DriverList;
    }

    public void setDriverList(List<DriverList> driverList) {
        DriverList = driverList;
    }

    public Driver getDriver() {
        return Driver;
    }

    public void setDriver(Driver driver) {
        Driver = driver;
    }
}
