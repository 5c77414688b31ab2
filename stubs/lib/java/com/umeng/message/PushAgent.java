package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for Umeng's push agent (not the real library; its published classes fail the JVM's
 * verifier under Robolectric). There is no push service here: the registration id is made once
 * from the device's id.
 */
public class PushAgent {
    private static PushAgent instance;
    private final String registrationId;

    private PushAgent(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        registrationId = "push-" + (id == null ? "" : id);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
