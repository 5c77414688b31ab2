/*
 * Settings screen whose rows open AboutActivity and PushsettingActivity, clear the cache, ask to
 * confirm logging out, or close the screen, while hcsun shows the text from TotalCacheSize.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysaren.myapplication.util.ActivityUtils;

public class MoreActivity extends BaseActivity {
    @Bind(R.id.gywm)
    RelativeLayout gywm;
    @Bind(R.id.tssz)
    RelativeLayout tssz;
    @Bind(R.id.qlhc)
    RelativeLayout qlhc;
    @Bind(R.id.break_login)
    TextView break_login;
    @Bind(R.id.hcsun)
    TextView hcsun;
    @Bind(R.id.rl_fh)
    RelativeLayout rl_fh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_main);
        ButterKnife.bind(this);
        // A failure reading the cache size is printed and the screen still opens, with hcsun left
        // at its layout text.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() throws Exception {
        hcsun.setText(TotalCacheSize());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.gywm)
    public void onClick() {
        Intent intnet = new Intent(context, AboutActivity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.tssz)
    public void onClick1() {
        Intent intnet = new Intent(context, PushsettingActivity.class);
        startActivity(intnet);
    }

    @OnClick(R.id.qlhc)
    public void onClick2() {
        // The size is read again after clearing, so hcsun shows the new total; the success toast
        // appears even when that read throws.
        clearAllCache();//清除缓存
        try {
            hcsun.setText(TotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityUtils.toast(context, "清除缓存成功！");
    }

    @OnClick(R.id.break_login)
    public void onClick3() {
        // Logging out is left to ActivityUtils.showAlertDialog1, which gets the prompt text.
        ActivityUtils.showAlertDialog1(context, "确定要退出登录吗？");
    }

    @OnClick(R.id.rl_fh)
    public void onClick4() {
        finish();
    }
}
