/*
 * Shows the about screen and checks, when it opens, whether a newer app version exists. onCreate
 * binds the views and calls checkVersion. Its callback stores the Version and, when islastversion
 * is "0", builds the update dialog in showAlertDialog1; upgrad "1" first clears isCheck, which
 * makes that dialog forced. onClick closes the screen for rl_fh and opens the dialer for gywm. The
 * dialog's download button reads the stored version, so version must be set before the dialog is
 * built.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.listener.UpdateService;
import com.sysaren.myapplication.model.Version;
import com.sysaren.myapplication.util.ActivityUtils;

import java.util.Arrays;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.gywm)
    RelativeLayout gywm;
    @Bind(R.id.fh)
    ImageView fh;
    @Bind(R.id.rl_fh)
    RelativeLayout rl_fh;
    private Version version;
    /**
     * Stays true unless the version check reports upgrad "1". False makes the update dialog
     * non-cancelable and hides the close button xjx.
     */
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_main);
        // Binding attaches the rl_fh and gywm click listeners that route into onClick.
        ButterKnife.bind(this);
        // The check runs on every creation, so a recreated screen asks the server again.
        checkVersion();
    }

    @OnClick({R.id.rl_fh, R.id.gywm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fh:
                finish();
                break;
            case R.id.gywm:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:0000-00000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    /**
     * Kept as a field so the button listeners created inside showAlertDialog1 can dismiss it.
     */
    AlertDialog dialog1;

    /**
     * The first three comma-separated parts of version.getContent() fill tv1, tv2 and tv3, for
     * example "a,b,c"; any extra parts are ignored and missing ones leave their lines blank.
     */
    private void showAlertDialog1() {
        // Pre-sizing to three keeps the content[0..2] reads below in range on either branch.
        String[] content = new String[3];
        if (!version.getContent().equals("")) {
            // Arrays.copyOf cuts or pads to length 3: "a,b,c,d" keeps a, b and c, while "a,b"
            // gives a, b and null.
            content = Arrays.copyOf(version.getContent().split(","), 3);
        } else {
            content[0] = "";
            content[1] = "";
            content[2] = "";
        }
        dialog1 = new AlertDialog.Builder(context, R.style.AlertDialogStyle).create();
        dialog1.setView(LayoutInflater.from(context).inflate(R.layout.ch_gxdialog, null));
        // The dialog is shown before its window content is set to ch_gxdialog, and the
        // findViewById calls come after that, so they search that layout.
        dialog1.show();
        dialog1.getWindow().setContentView(R.layout.ch_gxdialog); // 添加布局文件到dialog
        ImageView btnClose = (ImageView) dialog1.findViewById(R.id.xjx);
        ImageView btnDownload = (ImageView) dialog1.findViewById(R.id.xjq);
        TextView tv1 = (TextView) dialog1.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog1.findViewById(R.id.tv2);
        TextView tv3 = (TextView) dialog1.findViewById(R.id.tv3);


        // On a forced upgrade, back presses and outside taps no longer close the dialog, and the
        // close button xjx is removed; xjq (download) stays.
        if (isCheck == false) {
            // 强制升级：不可取消
            dialog1.setCancelable(false);
            btnClose.setVisibility(View.GONE);
        }
        tv1.setText(content[0]);
        tv2.setText(content[1]);
        tv3.setText(content[2]);
        // A download tap that isFastClick() reports is dropped.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, UpdateService.class);
                //Activity传过去的值
                intent.putExtra("apkUrl", version.getAppurl());
                startService(intent);
                Toast.makeText(context, "下载....", Toast.LENGTH_LONG).show();
                // The service keeps running after the dialog is dismissed.
                dialog1.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    private void checkVersion() {
        // Prefixing "" turns the app version into a string, so a value of 3 is sent as "3".
        startAction.getVersion_Action("" + ActivityUtils.getAPPVersion(context), "0", "1", new ActionCallbackListener<Version>() {

            @Override
            public void onSuccess(Version data) {
                version = data;
                // Only islastversion "0" opens the dialog; any other value leaves the screen
                // without one.
                if (version.getIslastversion().equals("0")) {
                    // Any upgrad value other than "1" leaves isCheck unchanged.
                    if (version.getUpgrad().equals("0")) {

                    } else if (version.getUpgrad().equals("1")) {
                        isCheck = false;
                    }
                    showAlertDialog1();
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Error code "99" goes through ActivityUtils.borklog and then showAlertDialog; any
                // other code shows the server message as a toast.
                if (errorCode.equals("99")) {
                    ActivityUtils.borklog(AboutActivity.this);
                    ActivityUtils.showAlertDialog(AboutActivity.this);

                } else {
                    ActivityUtils.toast(AboutActivity.this, message);
                }
            }
        });
    }
}
