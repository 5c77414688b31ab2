/*
 * Keeps the signed-in user's profile and settings as strings in one private SharedPreferences
 * file, named from the app package plus a fixed suffix. Each setter opens an editor, puts one key
 * and commits it. Each getter reads the same key back and falls back to "" when the key was never
 * written. getInstance lazily builds one shared instance on the first call. The constructor stays
 * public, so other instances can exist, but they all open the same file because the file name
 * depends only on the package.
 */
package com.sysaren.myapplication.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")//忽略 Apply的报错
public class MyPreference {
    /**
     * These literals are the keys already written to storage, so changing any of them makes values
     * saved under the old key unreadable through this class.
     */
    private static final String USERID = "userid";// userid
    private static final String USERNAME = "username";// username
    private static final String GENDER = "gender";// 性别
    private static final String PUSHORDERSTATUS = "pushorderstatus";// 订单推送状态
    private static final String PUSHSYSSTATUS = "pushsysstatus";// 系统推送状态
    private static final String NICKNAME = "nickname";// 昵称
    private static final String EMAIL = "email";// email
    private static final String TOKEN = "token";// token
    private static final String HEADERURL = "headerurl";// 头像地址
    private static final String BINDTOKEN= "bindtoken";// 绑定token
    private static final String AREA = "area";// 区域
    /**
     * The key text is "postion", not "position"; existing data is stored under exactly this
     * spelling.
     */
    private static final String POSITION = "postion";//人员角色
    private static final String POSITIONNAME = "postionName";//具体那种人员角色
    /**
     * SharedPreferences keys are case-sensitive, so the mixed-case text of this key and the next
     * must match exactly.
     */
    private static final String ISCOMPANYUSER = "IsCompanyUser";//是否公司人员
    private static final String COMPANYID = "CompanyID";//公司id
    private static final String ISCERTIFICATION = "iscertification";//公司人员是否认证
    /**
     * Set once in the constructor; every getter and setter reads or writes through this handle.
     */
    private SharedPreferences sharedPreference;
    /**
     * Becomes the preferences file name; the empty default is always replaced in the constructor.
     */
    private String packageName = "";
    //let's keep a static pointer to it
    private static MyPreference preference = null;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public MyPreference(Context context) {
        // The suffix is appended with no separator: a package of com.sysaren.myapplication would
        // give the file name com.sysaren.myapplicationshudaikuaiyunw.
        packageName = context.getPackageName() + "shudaikuaiyunw";
        // MODE_PRIVATE limits the file to this app; the context is not stored, so the instance
        // keeps only the preferences handle.
        sharedPreference = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances;
     * only the context from the first call is used, and later contexts are ignored.
     */
    public static synchronized MyPreference getInstance(Context context) {
        if (preference == null) {
            preference = new MyPreference(context);
        }
        return preference;
    }

    /**
     * Per the Android Editor contract, putting a null value removes the key, after which getUserid
     * returns "".
     */
    public void setUserid(String userid) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(USERID, userid);
        // commit writes to storage before returning, so the calling thread waits on disk I/O;
        // every setter here follows this edit-put-commit pattern.
        editor.commit();
    }

    public String getUserid() {
        // Gives "" both when the key is absent and when "" was stored, so callers cannot tell the
        // two apart.
        return sharedPreference.getString(USERID, "");
    }

    public void setUsername(String username) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(USERNAME, username);
        editor.commit();
    }

    public String getUsername() {
        return sharedPreference.getString(USERNAME, "");
    }

    public void setNickname(String nickname) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(NICKNAME, nickname);
        editor.commit();
    }

    public String getNickname() {
        return sharedPreference.getString(NICKNAME, "");
    }

    public void setEmail(String email) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getEmail() {
        return sharedPreference.getString(EMAIL, "");
    }

    public void setArea(String area) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(AREA, area);
        editor.commit();
    }

    public String getArea() {
        return sharedPreference.getString(AREA, "");
    }

    public void setGender(String gender) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(GENDER, gender);
        editor.commit();
    }

    public String getGender() {
        return sharedPreference.getString(GENDER, "");
    }

    /**
     * The flag is kept as a string, not a boolean, so callers must agree on the exact text they
     * compare against.
     */
    public void setIscompanyuser(String iscompanyuser) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(ISCOMPANYUSER, iscompanyuser);
        editor.commit();
    }

    public String getIscompanyuser() {
        return sharedPreference.getString(ISCOMPANYUSER, "");
    }

    public void setCompanyid(String companyid) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(COMPANYID, companyid);
        editor.commit();
    }

    public String getCompanyid() {
        return sharedPreference.getString(COMPANYID, "");
    }
    public void setIscertification(String iscertification) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(ISCERTIFICATION, iscertification);
        editor.commit();
    }

    public String getIscertification() {
        return sharedPreference.getString(ISCERTIFICATION, "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return sharedPreference.getString(TOKEN, "");
    }
    public void setHeaderurl(String headerurl) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(HEADERURL, headerurl);
        editor.commit();
    }

    /**
     * Uses an uppercase name, unlike its setter setHeaderurl, but both read and write the same
     * HEADERURL key.
     */
    public String getHEADERURL() {
        return sharedPreference.getString(HEADERURL, "");
    }

    public void setBindtoken(String bindtoken) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(BINDTOKEN, bindtoken);
        editor.commit();
    }

    public String getBindtoken() {
        return sharedPreference.getString(BINDTOKEN, "");
    }

    public void setPosition(String position) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(POSITION, position);
        editor.commit();
    }

    public String getPosition() {
        return sharedPreference.getString(POSITION, "");
    }
    /**
     * Push switches are saved as strings; any value written here is returned unchanged by the
     * matching getter.
     */
    public void setPushorderstatus(String pushorderstatus) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PUSHORDERSTATUS, pushorderstatus);
        editor.commit();
    }

    public String getPushorderstatus() {
        return sharedPreference.getString(PUSHORDERSTATUS, "");
    }
    public void setPushsysstatus(String pushsysstatus) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(PUSHSYSSTATUS, pushsysstatus);
        editor.commit();
    }

    public String getPushsysstatus() {
        return sharedPreference.getString(PUSHSYSSTATUS, "");
    }

    /**
     * Pairs with POSITIONNAME, whose stored key is "postionName", separate from the "postion" key
     * used by setPosition.
     */
    public void setPositionname(String positionname) {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(POSITIONNAME, positionname);
        editor.commit();
    }

    public String getPositionname() {
        return sharedPreference.getString(POSITIONNAME, "");
    }

}
