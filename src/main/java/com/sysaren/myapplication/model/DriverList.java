/*
 * Holds one entry of a driver list: driver and truck details plus a quote, all as strings with
 * accessors. It carries more than Driver, adding length, volume and quote fields, but the two
 * classes share no type.
 */
package com.sysaren.myapplication.model;

/**
 *司机列表
 */
public class DriverList {
    private String DriverID;
    private String HeaderImg;
    private String DriverName;
    private String PhoneNo;
    private String CarInterval;
    private String TruckType;
    private String Load;
    /**
     * CarLength and VolumeNum are strings, so units stay as sent.
     */
    private String CarLength;
    private String VolumeNum;
    /**
     * QuoteID and QutoPrice pair a quote with its price; the price is text, so sums or comparisons
     * need parsing first.
     */
    private String QuoteID;
    /**
     * The spelling QutoPrice is kept by its accessors too, and if Gson fills this class the JSON
     * key must use it.
     */
    private String QutoPrice;
    private String TruckTypeName;

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getHeaderImg() {
        return HeaderImg;
    }

    public void setHeaderImg(String headerImg) {
        HeaderImg = headerImg;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getTruckTypeName() {
        return TruckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        TruckTypeName = truckTypeName;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }


    public String getTruckType() {
        return TruckType;
    }

    public void setTruckType(String truckType) {
        TruckType = truckType;
    }

    public String getLoad() {
        return Load;
    }

    public void setLoad(String load) {
        Load = load;
    }

    public String getCarLength() {
        return CarLength;
    }

    public void setCarLength(String carLength) {
        CarLength = carLength;
    }

    public String getVolumeNum() {
        return VolumeNum;
    }

    public void setVolumeNum(String volumeNum) {
        VolumeNum = volumeNum;
    }

    public String getCarInterval() {
        return CarInterval;
    }

    public void setCarInterval(String carInterval) {
        CarInterval = carInterval;
    }

    public String getQutoPrice() {
        return QutoPrice;
    }

    public void setQutoPrice(String qutoPrice) {
        QutoPrice = qutoPrice;
    }

    /**
     * Setting QuoteID leaves QutoPrice as it was; the two are not kept in step.
     */
    public String getQuoteID() {
        return QuoteID;
    }

    public void setQuoteID(String quoteID) {
        QuoteID = quoteID;
    }

}
