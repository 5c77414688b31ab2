/*
 * Describes one truck type with its size, load and price figures, with fields that are public and
 * also reachable through accessors.
 */
package com.sysaren.myapplication.model;

/**
 *车型
 */
public class AppCar {

    //车型名称
    public String TruckTypeName;
    //车型ID
    public String TruckTypeID;
    //车长规格
    public String CarLength;
    //装载重量
    public String LoadWeight;
    //容积
    public String LoadVolume;
    //车型编码
    public String TruckType;
    //起步价
    public double StartPrice;
    //公里单价
    public double CarOutPrice;
    //图片路径
    public String ImgUrl;

    /**
     * Prices are doubles, so an unset value reads as 0.0, while the String fields read as null.
     */
    public double getCarOutPrice() {
        return CarOutPrice;
    }

    /**
     * setCarOutPricea writes CarOutPrice; the getter has no such suffix, so callers use this exact
     * name.
     */
    public void setCarOutPricea(double carOutPricea) {
        CarOutPrice = carOutPricea;
    }

    public String getTruckType() {
        return TruckType;
    }

    public void setTruckType(String truckType) {
        TruckType = truckType;
    }

    public String getTruckTypeName() {
        return TruckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        TruckTypeName = truckTypeName;
    }

    public String getTruckTypeID() {
        return TruckTypeID;
    }

    public void setTruckTypeID(String truckTypeID) {
        TruckTypeID = truckTypeID;
    }

    /**
     * Length, weight and volume are text, so units and formatting stay as the source gave them.
     */
    public String getCarLength() {
        return CarLength;
    }

    public void setCarLength(String carLength) {
        CarLength = carLength;
    }

    public double getStartPrice() {
        return StartPrice;
    }

    public void setStartPrice(double startPrice) {
        StartPrice = startPrice;
    }

    public String getLoadWeight() {
        return LoadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        LoadWeight = loadWeight;
    }

    public String getLoadVolume() {
        return LoadVolume;
    }

    public void setLoadVolume(String loadVolume) {
        LoadVolume = loadVolume;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
