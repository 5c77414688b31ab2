/*
 * Holds a driver's detailed profile under lower-case field names, covering rating, order count,
 * licence plate, truck size and two car images. Every value is a string with a plain getter and
 * setter, so no field is checked or converted.
 */
package com.sysaren.myapplication.model;

public class Drivers {
    /**
     * Lower-case names differ from Driver's capitalized ones, so if Gson fills this class, a key
     * such as driverid binds here while DriverID does not.
     */
    private String assess;
    private String driverid;
    private String phone;
    private String name;
    private String licenseplate;
    private String headerimg;
    private String trucktype;
    /**
     * ordercount and assess are text; counting or averaging them needs parsing and a null check
     * for absent keys.
     */
    private String ordercount;
    private String volumenum;
    private String load;
    private String carlength;
    private String carinterval;
    /**
     * carimg1 and carimg2 hold two separate image values; there is no list, so a third image has
     * no field.
     */
    private String carimg1;
    private String carimg2;

    public String getCarimg1() {
        return carimg1;
    }

    public void setCarimg1(String carimg1) {
        this.carimg1 = carimg1;
    }

    public String getCarimg2() {
        return carimg2;
    }

    public void setCarimg2(String carimg2) {
        this.carimg2 = carimg2;
    }

    public String getCarinterval() {
        return carinterval;
    }

    public void setCarinterval(String carinterval) {
        this.carinterval = carinterval;
    }

    public String getCarlength() {
        return carlength;
    }

    public void setCarlength(String carlength) {
        this.carlength = carlength;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getVolumenum() {
        return volumenum;
    }

    public void setVolumenum(String volumenum) {
        this.volumenum = volumenum;
    }

    public String getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(String ordercount) {
        this.ordercount = ordercount;
    }

    public String getTrucktype() {
        return trucktype;
    }

    public void setTrucktype(String trucktype) {
        this.trucktype = trucktype;
    }

    /**
     * driverid is the identifier here; no equals or hashCode is defined, so two instances with the
     * same id are still different objects.
     */
    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseplate() {
        return licenseplate;
    }

    public void setLicenseplate(String licenseplate) {
        this.licenseplate = licenseplate;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }
}
