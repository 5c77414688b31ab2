/*
 * Holds one order summary as thirteen String values, combining cargo, route and the user's display
 * details. Each value sits in a public field that its getter and setter read and write directly,
 * so writing the field or calling the setter has the same effect. Nothing is checked or converted:
 * null, empty and non-numeric text are all stored as given.
 */
package com.sysaren.myapplication.model;

public class Order {
       /**
        * Fields start with a capital letter, so a tool that reads fields by name sees OrderID,
        * while JavaBeans introspection of getOrderID reports orderID; the two names differ only in
        * their first letter.
        */
       public String OrderID;/*订单ID*/
        public String NickName;
        public String OrderTime;/* 下单时间*/
        public String OrderType;/*货物类型*/
        /**
         * The start and end abbreviations are stored apart from StartAddress and EndAddress;
         * setting one never updates the other.
         */
        public String StaAbbreviation;/* 启运地*/
        public String StartAddress;/*启运*/
        public String EndAddress;/*目的地*/
        public String EndAbbreviation;/* 目的地*/
        public String Description;/*货物*/
        /**
         * Tonnage is kept as text, so a value such as 12.5 arrives as "12.5" and must be parsed by
         * the caller before any arithmetic.
         */
        public String GoodsNum;/* 吨数*/
        public String UserName;/*司机昵称*/
        public String UserHeadimg;/*头像地址*/
        public String UserPositionName;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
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

    public String getStaAbbreviation() {
        return StaAbbreviation;
    }

    public void setStaAbbreviation(String staAbbreviation) {
        StaAbbreviation = staAbbreviation;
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

    public String getEndAbbreviation() {
        return EndAbbreviation;
    }

    public void setEndAbbreviation(String endAbbreviation) {
        EndAbbreviation = endAbbreviation;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadimg() {
        return UserHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        UserHeadimg = userHeadimg;
    }

    public String getUserPositionName() {
        return UserPositionName;
    }

    public void setUserPositionName(String userPositionName) {
        UserPositionName = userPositionName;
    }
}
