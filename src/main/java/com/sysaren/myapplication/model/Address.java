/*
 * Holds one saved address as plain text fields with getters and setters; nothing is validated or
 * converted.
 */
package com.sysaren.myapplication.model;

/**
 * 常用地址
 */
public class Address {
    /**
     * If Gson fills this class, it binds JSON keys to these field names exactly, so AddressName
     * maps only to a key spelled that way.
     */
    private String AddressName;
    private String Abbreviation;
    private String UserNickname;
    /**
     * OpeAddressID is kept as a string like every other field here.
     */
    private String OpeAddressID;
    private String UserTelethone;
    private String AddressType;
    /**
     * Coordinates are kept as text; a caller needing numbers must parse them and handle null when
     * the key was absent.
     */
    private String CoordinateX;
    private String CoordinateY;
    private String AddressInfo;

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String addressName) {
        AddressName = addressName;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getUserNickname() {
        return UserNickname;
    }

    public void setUserNickname(String userNickname) {
        UserNickname = userNickname;
    }

    public String getOpeAddressID() {
        return OpeAddressID;
    }

    public void setOpeAddressID(String opeAddressID) {
        OpeAddressID = opeAddressID;
    }

    public String getUserTelethone() {
        return UserTelethone;
    }

    public void setUserTelethone(String userTelethone) {
        UserTelethone = userTelethone;
    }

    public String getAddressType() {
        return AddressType;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public String getCoordinateX() {
        return CoordinateX;
    }

    public void setCoordinateX(String coordinateX) {
        CoordinateX = coordinateX;
    }

    public String getCoordinateY() {
        return CoordinateY;
    }

    public void setCoordinateY(String coordinateY) {
        CoordinateY = coordinateY;
    }

    public String getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        AddressInfo = addressInfo;
    }
}
