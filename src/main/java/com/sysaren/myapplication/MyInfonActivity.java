/*
 * Profile screen. onCreate fills the nickname field and the phone label from the logged-in user
 * held in AppConstant, and a tap on save sends the edited nickname through startAction. The stored
 * preference and the in-memory user are updated only after the server accepts the change, so a
 * failed call leaves both as they were. The screen needs a logged-in account, because onCreate
 * calls getCurrAppUser on AppConstant.currAppAccount.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.model.AppUser;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyPreference;

/**
 * 个人信息：显示昵称（可修改）和手机号（登录名），保存新昵称。
 */
public class MyInfonActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mi_back;
    private EditText mi_nickname;
    private TextView mi_phone;
    private Button mi_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfon_activity);
        mi_back = (RelativeLayout) findViewById(R.id.mi_back);
        mi_nickname = (EditText) findViewById(R.id.mi_nickname);
        mi_phone = (TextView) findViewById(R.id.mi_phone);
        mi_save = (Button) findViewById(R.id.mi_save);

        AppUser appUser = AppConstant.currAppAccount.getCurrAppUser();
        mi_nickname.setText(appUser.getNickname());
        mi_phone.setText(appUser.getUsername());
        mi_back.setOnClickListener(this);
        mi_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mi_back:
                finish();
                break;
            case R.id.mi_save:
                updateInfo();
                break;
        }
    }

    // 参数依次为 nickname、username、headerurl、code，除昵称外取当前用户的
    private void updateInfo() {
        // Sent as typed, including an empty string; no trimming or check happens here.
        final String nickname = mi_nickname.getText().toString();
        AppUser appUser = AppConstant.currAppAccount.getCurrAppUser();
        startAction.updateinfo_Action(nickname, appUser.getUsername(), appUser.getHeaderurl(), "", new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Both copies are updated, so the saved preferences and the current session hold
                // the same nickname.
                MyPreference.getInstance(context).setNickname(nickname);
                AppConstant.currAppAccount.getCurrAppUser().setNickname(nickname);
                ActivityUtils.toast(context, "修改成功");
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Code "99" marks an expired login: the saved login data is cleared first, then
                // the dialog sends the user back to login. Any other code shows the server's
                // message.
                if (errorCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, message);
                }
            }
        });
    }
}
