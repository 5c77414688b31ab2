package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (not the real library). The published Umeng classes carry
 * no Java stack map frames, so the JVM that runs Robolectric refuses them (VerifyError). Page
 * visits are only counted here.
 */
public class MobclickAgent {
    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
