/*
 * Lets the user toggle two push settings, cg and rm, each kept as the string "0" or "1". initView
 * loads both from MyPreference and draws the on icon for "0" and the off icon otherwise. A tap
 * flips one value and its icon, then sendPushSetting sends both values to startAction. Only a
 * successful reply writes the pair back to MyPreference, so after a failure the screen shows the
 * new values while the stored preferences keep the old ones.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyPreference;

public class PushsettingActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout sa_back;
    ImageView cg, rm;
    /**
     * Each holds "0" for on or "1" for off once initView has normalised it.
     */
    String cgid, rmid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        initView();
    }

    private void initView() {
        cg = (ImageView) findViewById(R.id.cg);
        cg.setOnClickListener(this);
        rm = (ImageView) findViewById(R.id.rm);
        rm.setOnClickListener(this);
        sa_back = (LinearLayout) findViewById(R.id.sa_back);
        sa_back.setOnClickListener(this);
        cgid = MyPreference.getInstance(context).getPushorderstatus();
        rmid = MyPreference.getInstance(context).getPushsysstatus();

        if (cgid.equals("0")) {
            cg.setBackgroundDrawable(getResources().getDrawable(R.drawable.on));
        } else {
            // Any stored value other than "0" is rewritten to "1", so the toggles in onClick only
            // ever see these two strings.
            cgid = "1";
            cg.setBackgroundDrawable(getResources().getDrawable(R.drawable.off));
        }
        if (rmid.equals("0")) {
            rm.setBackgroundDrawable(getResources().getDrawable(R.drawable.on));
        } else {
            rmid = "1";
            rm.setBackgroundDrawable(getResources().getDrawable(R.drawable.off));
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void sendPushSetting() {

        // Both values go out on every call, even when only one toggle changed.
        startAction.PUSHMessage_Action(cgid, rmid,
                new ActionCallbackListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ActivityUtils.toast(context, "设置成功");
                        // Preferences are updated only here, after the server accepted the pair.
                        MyPreference.getInstance(context).setPushorderstatus(cgid);
                        MyPreference.getInstance(context).setPushsysstatus(rmid);
                    }

                    @Override
                    public void onFailure(String resultCode, String errorMessage) {
                        if (resultCode.equals("99")) {
                            ActivityUtils.borklog(context);
                            ActivityUtils.showAlertDialog(context);
                        } else {
                            ActivityUtils.toast(context, errorMessage);

                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are dropped, back included, so a burst of
        // taps cannot flip and send several times.
        if (ActivityUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.sa_back:
                finish();
                break;
            case R.id.cg:
                // The icon and field flip before the request; sendPushSetting sends the new value.
                if (cgid.equals("0")) {
                    cg.setBackgroundDrawable(getResources().getDrawable(R.drawable.off));
                    cgid = "1";
                } else {
                    cg.setBackgroundDrawable(getResources().getDrawable(R.drawable.on));
                    cgid = "0";
                }
                sendPushSetting();
                break;
            case R.id.rm:
                // Same flip as cg: "0" becomes "1" with the off icon, and anything else becomes
                // "0" with the on icon.
                if (rmid.equals("0")) {
                    rm.setBackgroundDrawable(getResources().getDrawable(R.drawable.off));
                    rmid = "1";

                } else {
                    rm.setBackgroundDrawable(getResources().getDrawable(R.drawable.on));
                    rmid = "0";
                }
                sendPushSetting();
                break;
        }
    }
}
