/*
 * Signs a user in with a phone number and a verification code, or skips the screen when a user id
 * is already saved. onCreate either rebuilds the saved profile from MyPreference into
 * AppConstant.currAppAccount and opens MainActivity, or waits for clicks routed through setClick.
 * Requesting a code goes getCode to startAction.getCode_Action, which on result code "2" opens an
 * image-code dialog whose answer re-enters getCode, and on any other outcome starts a 60-second
 * countdown that locks the button. Logging in goes login to getLogin_Action; on success the
 * returned AppUser is stored in AppConstant and in MyPreference, under the same keys onCreate
 * reads back on the next launch.
 */
package com.sysaren.myapplication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.http.HttpUrls;
import com.sysaren.myapplication.model.AppAccount;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.model.AppUser;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.ContainsEmojiEditText;
import com.sysaren.myapplication.util.CustomProgressDialog;
import com.sysaren.myapplication.util.MyPreference;
import com.sysaren.myapplication.util.SysConst;
import com.sysaren.myapplication.util.ToolDES;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 登录界面
 *
 * @FileName LoginActivity.java
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @Bind(R.id.input_phone)
    EditText input_phone;
    @Bind(R.id.input_password)
    EditText input_password;
    @Bind(R.id.vification)
    TextView vification;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.li_agreed)
    LinearLayout li_agreed;
    @Bind(R.id.agree)
    ImageView agree;
    @Bind(R.id.specification)
    TextView specification;
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    @Bind(R.id.tj_people)
    TextView tj_people;
    @Bind(R.id.li_rj)
    LinearLayout li_rj;
    @Bind(R.id.tj_phone)
    EditText tj_phone;
    @Bind(R.id.rl_tj_one)
    RelativeLayout rl_tj_one;
    /**
     * Whether the agreement box is ticked; starts true, is flipped by li_agreed, and login is
     * refused while it is false.
     */
    private boolean chooseStatus = true;
    /**
     * dialog is the progress dialog shown while login() runs; dialog2 is the image-code dialog,
     * rebuilt on each showAlertDialog call.
     */
    private CustomProgressDialog dialog;
    private AlertDialog dialog2;
    /**
     * Device id, combined with imagetime into the id sent with a code request and appended to
     * HttpUrls.IMAGE_URL, so the image shown and the request use the same id.
     */
    private String checkid;
    private String imagetime;
    /**
     * Incremented on each image-code dialog opening and each image refresh.
     */
    public int i = 0;
    /**
     * Answer typed into the image-code dialog; empty until that dialog is submitted, then kept for
     * every later getCode call.
     */
    private String piccode = "";
    /**
     * Number shown on the countdown label; reset to 59 by getCode and lowered by one on each timer
     * tick.
     */
    private int secondsLeft = 59;
    public AppUser appUser;
    /**
     * Hex form of the DES-encrypted timestamp-and-phone string, built by getCode and sent with the
     * code request.
     */
    String signkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        TApplication.addActivity(this);
        ButterKnife.bind(this);
        // Seeds imagetime before any code request, so checkid + imagetime is defined on the first
        // getCode call.
        imagetime = SysConst.getTime(1, new Date());
        specification.setText(Html.fromHtml("<u>" + "蓝鲸物流用户协议" + "</u>"));
        dialog = new CustomProgressDialog(context, "登陆中...", R.anim.frame);
        //判断是否保存登陆信息
        if (!MyPreference.getInstance(context).getUserid().equals("")) {
            /* 获取推送token */
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // A saved user id, which login() stores on success, lets the screen be skipped: the
            // profile is rebuilt field by field from MyPreference, with the device id taken fresh
            // from the push agent.
            AppConstant.currAppAccount = new AppAccount();
            AppUser appUser = new AppUser();
            // Concatenating with "" turns a null registration id into the text "null" instead of a
            // null field.
            appUser.setDeviceID("" + mPushAgent.getRegistrationId());
            appUser.setUserid(MyPreference.getInstance(context).getUserid());
            appUser.setUsername(MyPreference.getInstance(context).getUsername());
            appUser.setNickname(MyPreference.getInstance(context).getNickname());
            appUser.setEmail(MyPreference.getInstance(context).getEmail());
            appUser.setArea(MyPreference.getInstance(context).getArea());
            appUser.setGender(MyPreference.getInstance(context).getGender());
            appUser.setIsCompanyUser(MyPreference.getInstance(context).getIscompanyuser());
            appUser.setCompanyID(MyPreference.getInstance(context).getCompanyid());
            appUser.setIscertification(MyPreference.getInstance(context).getIscertification());
            appUser.setToken(MyPreference.getInstance(context).getToken());
            appUser.setHeaderurl(MyPreference.getInstance(context).getHEADERURL());
            appUser.setBindtoken(MyPreference.getInstance(context).getBindtoken());
            appUser.setPostion(MyPreference.getInstance(context).getPosition());
            appUser.setPushorderstatus(MyPreference.getInstance(context).getPushorderstatus());
            appUser.setPushsysstatus(MyPreference.getInstance(context).getPushsysstatus());
            appUser.setPostionName(MyPreference.getInstance(context).getPositionname());
            AppConstant.currAppAccount.setCurrAppUser(appUser);
            // Finishing after starting MainActivity removes this screen, so Back from the main
            // screen does not return here.
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    @OnClick({R.id.rl_backone, R.id.vification, R.id.login, R.id.li_agreed, R.id.specification, R.id.tj_people})
    public void setClick(View view) {
        // All six click-bound views arrive here through the binder, and each case is picked by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.rl_backone:
                finish();
                break;
            //获取验证码
            case R.id.vification:
                // isFastClick screens out rapid repeats; a code is only requested for a phone
                // field of exactly 11 characters, so 10 or 12 characters give a toast instead.
                if (!ActivityUtils.isFastClick()) {
                    if (input_phone.getText().toString().length() == 11) {
                        getCode();
                    } else {
                        ActivityUtils.toast(context, "请输入正确的手机号!");
                    }
                }
                break;
            case R.id.tj_people:
                // Shows li_rj and hides rl_tj_one; no case here swaps them back.
                li_rj.setVisibility(View.VISIBLE);
                rl_tj_one.setVisibility(View.GONE);
                break;
            case R.id.login:
                // CarFramgent.tag is reset on every tap, even one rejected by the fast-click guard
                // or the checks below.
                CarFramgent.tag = 0;
                if (!ActivityUtils.isFastClick()) {
                    login.setBackgroundResource(R.drawable.login_ago);
                    // Checks run in order: agreement ticked, phone exactly 11 characters, code
                    // non-empty. Only when all pass is the progress dialog shown and login()
                    // called, and login() dismisses it in both callbacks.
                    if (chooseStatus) {
                        if (input_phone.getText().toString().length() == 11) {
                            if (input_password.getText().toString().length() > 0) {
                                dialog.show();
                                login();
                            } else {
                                ActivityUtils.toast(context, "验证码不能为空");
                            }
                        } else {
                            ActivityUtils.toast(context, "请输入正确的手机号");
                        }
                    } else {
                        ActivityUtils.toast(context, "请先确认蓝鲸物流协议");
                    }
                }
                break;
            case R.id.li_agreed:
                // Toggles chooseStatus and swaps the checkbox image with it, so the image follows
                // the state.
                if (chooseStatus) {
                    agree.setBackgroundResource(R.drawable.un_choose);
                    chooseStatus = false;
                } else {
                    agree.setBackgroundResource(R.drawable.choose);
                    chooseStatus = true;
                }
                break;
            case R.id.specification:
                Intent intent = new Intent(LoginActivity.this, XyActivity.class);
                // The underlined agreement link opens XyActivity, passing actype "1" and an empty
                // orderid.
                intent.putExtra("actype", "1");
                intent.putExtra("orderid", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the phone, the typed code and tj_phone's current text, possibly empty, to
     * getLogin_Action, with three empty strings and "0" in the remaining slots.
     */
    private void login() {
        /* 获取推送token */
        PushAgent mPushAgent = PushAgent.getInstance(this);
        startAction.getLogin_Action(input_phone.getText().toString(), input_password.getText().toString(), "", "",
                "", "0", tj_phone.getText().toString(), new ActionCallbackListener<AppUser>() {
                    @Override
                    public void onSuccess(final AppUser result) {
                        // A fresh AppAccount replaces any previous one before the push
                        // registration id is set on the returned user.
                        AppConstant.currAppAccount = new AppAccount();
                        AppConstant.currAppAccount.setCurrAppUser(result);
                        AppConstant.currAppAccount.getCurrAppUser().setDeviceID("" + mPushAgent.getRegistrationId());
                        // These writes mirror the reads in onCreate key for key; a field added to
                        // one list and not the other is lost on the next automatic login.
                        MyPreference.getInstance(context).setUserid(result.getUserid());
                        MyPreference.getInstance(context).setUsername(result.getUsername());
                        MyPreference.getInstance(context).setNickname(result.getNickname());
                        MyPreference.getInstance(context).setEmail(result.getEmail());
                        MyPreference.getInstance(context).setArea(result.getArea());
                        MyPreference.getInstance(context).setGender(result.getGender());
                        MyPreference.getInstance(context).setIscompanyuser(result.getIsCompanyUser());
                        MyPreference.getInstance(context).setCompanyid(result.getCompanyID());
                        MyPreference.getInstance(context).setIscertification(result.getIscertification());
                        MyPreference.getInstance(context).setToken(result.getToken());
                        MyPreference.getInstance(context).setHeaderurl(result.getHeaderurl());
                        MyPreference.getInstance(context).setBindtoken(result.getBindtoken());
                        MyPreference.getInstance(context).setPosition(result.getPostion());
                        MyPreference.getInstance(context).setPushorderstatus(result.getPushorderstatus());
                        MyPreference.getInstance(context).setPushsysstatus(result.getPushsysstatus());
                        MyPreference.getInstance(context).setPositionname(result.getPostionName());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailure(final String resultCode, final String errorMessage) {
                        // The progress dialog is dismissed first on every failure. Result code
                        // "99" goes to ActivityUtils.borklog and ActivityUtils.showAlertDialog;
                        // any other code shows the server's errorMessage as a toast.
                        dialog.dismiss();
                        if (resultCode.equals("99")) {
                            ActivityUtils.borklog(context);
                            ActivityUtils.showAlertDialog(context);
                        } else {
                            ActivityUtils.toast(context, errorMessage);

                        }
                    }
                });
    }

    /**
     * Builds the signed code request and handles its reply; the image-code dialog calls it again
     * once piccode is filled in.
     */
    public void getCode() {
        // Reset first, so a countdown started by this request counts from 59.
        secondsLeft = 59;
        String mk = "YOUR_DES_KEY";
        // checkid is re-read on every call, so it is set when showAlertDialog builds the image URL
        // from it.
        checkid = ActivityUtils.getDeviceId(this);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        byte[] keybtye = mk.getBytes();
        try {
            ToolDES.encrypt(("20180412163816," + input_phone.getText().toString()).getBytes(), keybtye);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // arm starts empty so it is defined if building the string throws; the string is a
        // yyyyMMddHHmmss timestamp, a comma and the phone number, encoded with the platform
        // default charset.
        byte arm[] = new byte[0];
        try {
            arm = (df.format(new Date()) + "," + input_phone.getText().toString()).getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // signkey is the hex of arm encrypted with DES under mk's bytes; if that throws, the
            // stack trace is printed and signkey keeps its previous value, null on the first call.
            signkey = ToolDES.byteToHexString(ToolDES.encrypt(arm, keybtye));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // piccode and checkid + imagetime travel together, so after the dialog they point to the
        // image the user answered.
        startAction.getCode_Action(piccode, checkid + imagetime, signkey,
                new ActionCallbackListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ActivityUtils.toast(LoginActivity.this, "获取验证码成功");
                        // Disabling the label before starting the timer blocks another request
                        // until onFinish makes it clickable again.
                        vification.setClickable(false);
                        timer.start();
                    }

                    @Override
                    public void onFailure(final String resultCode, final String errorMessage) {
                        // Result code "2" opens the image-code dialog without starting the
                        // countdown; every other failure shows the message and locks the button
                        // for the countdown, as success does.
                        if (!resultCode.equals("2")) {
                            ActivityUtils.toast(context, errorMessage);
                            vification.setClickable(false);
                            timer.start();
                        } else if (resultCode.equals("2")) {
                            showAlertDialog();
                        }
                    }
                });
    }

    /**
     * imagetime is renewed first, so each opening loads a new image and the next getCode sends the
     * matching id.
     */
    private void showAlertDialog() {
        i = i + 1;
        imagetime = SysConst.getTime(1, new Date());
        dialog2 = new AlertDialog.Builder(LoginActivity.this).create();
        dialog2.setView(LayoutInflater.from(LoginActivity.this).inflate(R.layout.lon_cxdialogone, null));
        dialog2.show();
        // The layout is set as the window's content after show(), and the views below are looked
        // up in that content.
        dialog2.getWindow().setContentView(R.layout.lon_cxdialogone);
        // Touching outside does not close it; only a non-empty submit dismisses it.
        dialog2.setCanceledOnTouchOutside(false);
        final ImageView codepic = (ImageView) dialog2.findViewById(R.id.codepic);
        final ContainsEmojiEditText piccode1 = (ContainsEmojiEditText) dialog2.findViewById(R.id.piccode);
        final TextView edit_query = (TextView) dialog2.findViewById(R.id.edit_query);
        Glide.with(context).load(HttpUrls.IMAGE_URL + checkid + imagetime).into(codepic);
        codepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tapping the image loads a new one under a new imagetime, and that new id is what
                // the next getCode sends.
                i = i + 1;
                imagetime = SysConst.getTime(1, new Date());
                Glide.with(context).load(HttpUrls.IMAGE_URL + checkid + imagetime).into(codepic);
            }
        });
        edit_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                piccode = piccode1.getText().toString();
                // An empty answer keeps the dialog open with a toast; otherwise the dialog closes
                // and getCode resends with the answer now in piccode.
                if (piccode == null || piccode.isEmpty()) {
                    ActivityUtils.toast(context, "图形验证码不可为空！");
                } else {
                    dialog2.dismiss();
                    getCode();
                }
            }
        });
    }

    /**
     * 60-second timer with one-second ticks, held as a field so getCode can start it and onDestroy
     * can cancel it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The guard keeps secondsLeft from going below zero, so the label counts down from 59
            // and onFinish then restores the original text and re-enables the button.
            if (secondsLeft > 0) {
                vification.setText(secondsLeft + "秒后重新获取");
                secondsLeft--;
            }
        }

        @Override
        public void onFinish() {
            vification.setText("获取验证码");
            vification.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to vification after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the home screen instead of closing this activity; super is skipped for that
        // key, so the default Back handling does not run, and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
