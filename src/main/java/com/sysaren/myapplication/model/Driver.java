/*
 * Holds one driver's identity, contact and truck details as private strings with accessors.
 */
package com.sysaren.myapplication.model;

/**
 *司机
 */
public class Driver {

    /**
     * DriverID and PhoneNo are text, so leading zeros survive and comparisons are by string.
     */
    private String DriverID;
    /**
     * TruckType and TruckTypeName are stored separately; setting one leaves the other unchanged.
     */
    private String TruckType;
    private String TruckTypeName;
    private String DriverName;
    private String HeaderImg;
    /**
     * CarInterval and Load keep whatever text the source sends; nothing here converts them to
     * numbers.
     */
    private String CarInterval;
    private String Load;
    private String PhoneNo;

    public String getTruckTypeName() {
        return TruckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        TruckTypeName = truckTypeName;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getTruckType() {
        return TruckType;
    }

    public void setTruckType(String truckType) {
        TruckType = truckType;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getHeaderImg() {
        return HeaderImg;
    }

    public void setHeaderImg(String headerImg) {
        HeaderImg = headerImg;
    }

    public String getCarInterval() {
        return CarInterval;
    }

    public void setCarInterval(String carInterval) {
        CarInterval = carInterval;
    }

    public String getLoad() {
        return Load;
    }

    public void setLoad(String load) {
        Load = load;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }
}
