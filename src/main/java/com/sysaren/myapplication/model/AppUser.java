/*
 * Holds the logged-in user's profile, flags and tokens as public String fields with matching
 * accessors. HttpClientManager copies DeviceID, userid and token from the current user into the
 * DeviceID, UserID and Tonken headers of each request made while an account is set, so these three
 * matter once an account is active.
 */
package com.sysaren.myapplication.model;

public class AppUser{
    /**
     * Public fields can be written directly, bypassing the setters; both routes change the same
     * value.
     */
    public String DeviceID;
    public String userid;
    public String username;
    public String nickname;
    public String email;
    public String area;
    public String gender;
    /**
     * Flags such as IsCompanyUser and iscertification are strings, not booleans, so checks compare
     * text.
     */
    public String IsCompanyUser;
    public String CompanyID;
    public String iscertification;
    /**
     * token feeds the Tonken request header; bindtoken is a separate value that the header code
     * does not read.
     */
    public String token;
    public String headerurl;
    public String bindtoken;
    /**
     * postion and postionName keep these spellings; if Gson fills this class, renaming them would
     * change the keys they bind to.
     */
    public String postion;
    public String pushorderstatus;
    public String pushsysstatus;
    public String postionName;
    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsCompanyUser() {
        return IsCompanyUser;
    }

    public void setIsCompanyUser(String isCompanyUser) {
        IsCompanyUser = isCompanyUser;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getIscertification() {
        return iscertification;
    }

    public void setIscertification(String iscertification) {
        this.iscertification = iscertification;
    }

    /**
     * getBuilder calls this for each request while an account is set.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeaderurl() {
        return headerurl;
    }

    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }

    public String getBindtoken() {
        return bindtoken;
    }

    public void setBindtoken(String bindtoken) {
        this.bindtoken = bindtoken;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getPushorderstatus() {
        return pushorderstatus;
    }

    public void setPushorderstatus(String pushorderstatus) {
        this.pushorderstatus = pushorderstatus;
    }

    public String getPushsysstatus() {
        return pushsysstatus;
    }

    public void setPushsysstatus(String pushsysstatus) {
        this.pushsysstatus = pushsysstatus;
    }

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }
}
