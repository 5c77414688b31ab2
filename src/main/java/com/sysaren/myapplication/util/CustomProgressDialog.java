/*
 * Builds the dialog from a layout whose image background becomes the animation, and the dialog's
 * start and stop callbacks drive that animation.
 */
package com.sysaren.myapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaren.myapplication.R;

/**
 * 加载对话框: a frame animation above a message. The animation plays while the dialog shows.
 */
public class CustomProgressDialog extends Dialog {
    private AnimationDrawable animation;

    public CustomProgressDialog(Context context, String message, int animRes) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        // A transparent window background leaves only the layout visible, without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) findViewById(R.id.progress_dialog_anim);
        TextView textView = (TextView) findViewById(R.id.progress_dialog_msg);
        imageView.setBackgroundResource(animRes);
        // animRes must name an animation-list drawable; any other drawable fails this cast.
        animation = (AnimationDrawable) imageView.getBackground();
        textView.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        animation.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here on dismiss or hide keeps the frames from running while nothing shows them.
        animation.stop();
    }
}
