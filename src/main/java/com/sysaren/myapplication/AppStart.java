package com.sysaren.myapplication;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that fades the layout from 0.3 to full opacity over 1500 ms, then opens
 * LoginActivity.
 */
public class AppStart extends BaseActivity {

    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appstart_layout);
        rl = (RelativeLayout) findViewById(R.id.rl);

        ObjectAnimator animator = ObjectAnimator.ofFloat(rl, "alpha", 0.3f, 1);
        animator.setDuration(1500);
        animator.start();
        // The 1500 ms delay matches the fade, so login opens as it ends and this screen closes.
        // The task runs on the Timer's own thread, not the main thread, and then ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(context, LoginActivity.class));
                finish();
                timer.cancel();
            }
        }, 1500);
    }
}
