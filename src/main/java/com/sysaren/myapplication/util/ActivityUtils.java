/*
 * Static helpers shared by the screens: a double-tap guard, toasts and dialogs, and the logout
 * path. borklog blanks the saved login fields and drops the in-memory account. showAlertDialog,
 * and the confirm button of showAlertDialog1, then go through toLogin, which opens the login
 * screen and finishes every registered activity as well as the caller. showAlertDialog does not
 * clear data itself, so callers run borklog first, as the confirm path does.
 */
package com.sysaren.myapplication.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysaren.myapplication.LoginActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.TApplication;
import com.sysaren.myapplication.model.AppConstant;

/**
 * 页面公用方法：防重复点击、提示、退出登录、登录失效弹框、设备号和版本号
 */
public class ActivityUtils {

    /**
     * One timestamp shared by every caller. A tap on any guarded control within a second of
     * another guarded tap counts as fast.
     */
    private static long lastClickTime;

    /**
     * 防止重复点击：距上次点击不到 1000 毫秒返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 1000;
        // Updated even when the tap is fast. Taps at 0, 800 and 1600 ms therefore all return true
        // after the first, because each gap is 800 ms.
        lastClickTime = time;
        return fast;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 退出登录：清除保存的登录信息（userid 为 "" 时不再自动登录）
     */
    public static void borklog(Context context) {
        MyPreference preference = MyPreference.getInstance(context);
        preference.setUserid("");
        preference.setUsername("");
        preference.setNickname("");
        preference.setEmail("");
        preference.setArea("");
        preference.setGender("");
        preference.setIscompanyuser("");
        preference.setCompanyid("");
        preference.setIscertification("");
        preference.setToken("");
        preference.setHeaderurl("");
        preference.setBindtoken("");
        preference.setPosition("");
        preference.setPushorderstatus("");
        preference.setPushsysstatus("");
        preference.setPositionname("");
        // After this, any read of AppConstant.currAppAccount gets null until a new login sets it.
        AppConstant.currAppAccount = null;
    }

    /**
     * 登录失效：提示后回到登录页
     */
    public static void showAlertDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        toLogin(context);
                    }
                })
                .show();
    }

    /**
     * 询问框（退出登录）：确定后清除登录信息并回到登录页，取消则关闭
     */
    public static void showAlertDialog1(final Context context, String question) {
        View view = View.inflate(context, R.layout.confirm_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirms);
        text.setText(question);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, since toLogin may finish this activity, and the dialog belongs
                // to it.
                alertDialog.dismiss();
                borklog(context);
                toLogin(context);
            }
        });
        alertDialog.show();
    }

    /**
     * 只有一个按钮的提示框
     */
    public static void showDialogOne(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    // 打开登录页，关闭已登记的页面和当前页面
    private static void toLogin(Context context) {
        // Started before finishAllActivity runs. The caller is finished separately because it may
        // not be in TApplication's list.
        context.startActivity(new Intent(context, LoginActivity.class));
        TApplication.finishAllActivity();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, in which case callers get "" instead.
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }

    /**
     * 当前版本名（versionName）
     */
    public static String getAPPVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Reached only if the app's own package name is not found; callers then get "".
            return "";
        }
    }
}
