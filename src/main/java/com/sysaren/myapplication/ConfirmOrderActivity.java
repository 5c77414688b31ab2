/*
 * Shows a screen that confirms a transport order, filled from the launching Intent's extras and
 * from static state held in CarFramgent, and submits it through startAction. onCreate binds the
 * views, wires the click handlers, fills the labels in initData and builds the finish dialog
 * alertDialog1. That dialog must exist before a submission succeeds, because both success
 * callbacks show it. The confirm button reads the two EditTexts and chooses setYOrder or
 * setNowOrder from CarFramgent.ycartype. On success the static fields of this class and of
 * CarFramgent are reset, and the screen finishes when the finish dialog is dismissed.
 */
package com.sysaren.myapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.Fragment.TravelFragment;
import com.sysaren.myapplication.View.TitleBarView;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyPreference;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ConfirmOrderActivity";
    @Bind(R.id.co_title_bar)
    TitleBarView co_title_bar;
    @Bind(R.id.li_choose_car)
    LinearLayout li_choose_car;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_yy_time)
    TextView tv_yy_time;
    @Bind(R.id.cl_one)
    TextView cl_one;
    @Bind(R.id.yh_name_one)
    TextView yh_name_one;
    @Bind(R.id.yn_phone_one)
    TextView yn_phone_one;
    @Bind(R.id.site_name_one)
    TextView site_name_one;
    @Bind(R.id.site_two)
    TextView site_two;
    @Bind(R.id.cl_two)
    TextView cl_two;
    @Bind(R.id.yh_name_two)
    TextView yh_name_two;
    @Bind(R.id.yh_phone_two)
    TextView yh_phone_two;
    @Bind(R.id.co_distance)
    TextView co_distance;
    @Bind(R.id.et_discribe_one)
    EditText et_discribe_one;
    @Bind(R.id.et_discribe_two)
    EditText et_discribe_two;
    @Bind(R.id.cl_rl_three)
    RelativeLayout cl_rl_three;
    @Bind(R.id.co_confirmation)
    Button co_confirmation;
    @Bind(R.id.rl_tanhaoone)
    RelativeLayout rl_tanhaoone;
    @Bind(R.id.rl_tanhaotwo)
    RelativeLayout rl_tanhaotwo;
    /**
     * Selects the text that showPopupWindow shows: 1 for the first info row, 2 for the second.
     */
    private int type;
    /**
     * Shared by showPopupWindow and showChooseCarDialog, so it holds whichever dialog was built
     * last; the dismiss calls in both listeners go through this field.
     */
    AlertDialog alertDialog;
    /**
     * A framework dialog, not the support one, built once in showPopupWindowone and shown only
     * after a successful order.
     */
    android.app.AlertDialog alertDialog1;
    @Bind(R.id.co_tv_one)
    TextView co_tv_one;
    @Bind(R.id.co_tv_two)
    TextView co_tv_two;
    @Bind(R.id.tv_yy)
    TextView tv_yy;
    /**
     * After initData this is "1" or "2" when the preference holds "1" or "0"; for any other
     * preference value it keeps that raw value. showChooseCarDialog toggles it between "1" and
     * "2".
     */
    private String ordertype = "";
    private String startaddress = "";
    private String endaddress = "";
    private String sendaddress = "";
    private String sendusername = "";
    private String sendphone = "";
    private String receiveaddress = "";
    private String receiveusername = "";
    private String receivephone = "";
    private String description = "";
    private String goodsnum = "";
    /**
     * These two remarks are public static, so they outlive this instance; both order calls send
     * them, and clearData empties them after a success.
     */
    public static String labelremark = "";
    public static String textremark = "";
    private String referenceprice = "";
    private String distance = "";
    private String cartype = "";

    /**
     * Reset to false by clearData after a successful order; this class reads none of the three.
     */
    public static boolean tvOne = false;
    public static boolean tvTwo = false;
    public static boolean tvThree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.confirm_order_layout);
        ButterKnife.bind(this);
        initView();
        initData();
        // Building the finish dialog here, before any click is possible, ensures the success
        // callbacks never find alertDialog1 unset.
        showPopupWindowone(context);
    }

    private void initView() {
        co_title_bar = (TitleBarView) findViewById(R.id.co_title_bar);
        co_title_bar.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        co_title_bar.setTitleText2("确认下单信息");
        ImageView iv_back = (ImageView) co_title_bar.findViewById(R.id.iv_back);
        iv_back.setBackgroundResource(R.drawable.gr);
        LinearLayout li_back = (LinearLayout) co_title_bar.findViewById(R.id.li_back);
        RelativeLayout rl_co = (RelativeLayout) co_title_bar.findViewById(R.id.rl_co);
        rl_co.setOnClickListener(this);
        li_back.setOnClickListener(this);
        li_choose_car.setOnClickListener(this);
        rl_tanhaoone.setOnClickListener(this);
        rl_tanhaotwo.setOnClickListener(this);
        cl_rl_three.setOnClickListener(this);
        co_confirmation.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // The field names do not match the extra keys: startaddress and endaddress receive the
        // site names ("startname", "receivename"), while sendaddress and receiveaddress receive
        // the detailed addresses.
        startaddress = intent.getStringExtra("startname");
        endaddress = intent.getStringExtra("receivename");
        sendaddress = intent.getStringExtra("startaddress");
        sendusername = intent.getStringExtra("startpeople");
        sendphone = intent.getStringExtra("startphone");
        receiveaddress = intent.getStringExtra("receiveaddress");
        receiveusername = intent.getStringExtra("receivepeople");
        receivephone = intent.getStringExtra("receivephone");
        referenceprice = intent.getStringExtra("referenceprice");
        distance = intent.getStringExtra("distance");
        cartype = intent.getStringExtra("cartype");

        tv_car_type.setText(intent.getStringExtra("cartype"));
        site_name_one.setText(intent.getStringExtra("startname"));
        cl_one.setText(intent.getStringExtra("startaddress"));
        yh_name_one.setText(intent.getStringExtra("startpeople"));
        yn_phone_one.setText(intent.getStringExtra("startphone"));
        site_two.setText(intent.getStringExtra("receivename"));
        cl_two.setText(intent.getStringExtra("receiveaddress"));
        yh_name_two.setText(intent.getStringExtra("receivepeople"));
        yh_phone_two.setText(intent.getStringExtra("receivephone"));
        // The unit is appended to the text, so an extra of "12.5" is shown as "12.5km", while the
        // distance field keeps the bare "12.5" for the request.
        co_distance.setText(intent.getStringExtra("distance") + "km");

        // Worked example: a preference of "0" hides co_tv_two and maps ordertype to "2", while a
        // preference of "1" maps it to "1".
        ordertype = MyPreference.getInstance(this).getIscompanyuser();
        if (MyPreference.getInstance(this).getIscompanyuser().equals("0")) {
            co_tv_two.setVisibility(View.GONE);
            co_tv_one.setText("个人用车");
            ordertype = "2";
        } else if (MyPreference.getInstance(this).getIscompanyuser().equals("1")) {
            co_tv_two.setText("已签约");
            ordertype = "1";
        }
        // Value 1 marks a booked order and shows the chosen time from CarFramgent.cTime; value 2
        // marks an immediate order; any other value leaves both labels as the layout set them.
        if (CarFramgent.ycartype == 1) {

            tv_yy.setText("预约用车");

            tv_yy_time.setText(CarFramgent.cTime);

        } else if (CarFramgent.ycartype == 2) {
            tv_yy.setText("现在用车");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the dialog that switches ordertype between the two user kinds.
            case R.id.li_choose_car:
                //选择用车方类型弹框
                showChooseCarDialog();
                break;
            case R.id.li_back:
                finish();
                break;
            case R.id.rl_co:
                finish();
                break;
            case R.id.co_confirmation:
                // The two EditTexts are read only at submit time. If ycartype is neither 1 nor 2,
                // neither order call runs and the press does nothing further.
                description = et_discribe_one.getText().toString();
                goodsnum = et_discribe_two.getText().toString();
                //判断预约还是现在

                if (CarFramgent.ycartype == 1) {
                    setYOrder();
                    //预约用车
                } else if (CarFramgent.ycartype == 2) {
                    //现在用车
                    setNowOrder();
                }
                break;
            case R.id.rl_tanhaoone:
                // type must be set before showPopupWindow runs, because the popup reads it to pick
                // its string.
                type = 1;
                showPopupWindow();
                break;
            case R.id.rl_tanhaotwo:
                type = 2;
                showPopupWindow();
                break;
            case R.id.cl_rl_three:
                // Opens SpeakActivity without waiting for a result.
                startActivity(new Intent(this, SpeakActivity.class));
                break;
        }
    }

    private void setNowOrder() {
        // The coordinates from CarFramgent are turned into strings by concatenating an empty
        // string. Two empty strings are sent in fixed positions just before trucktypeid, and the
        // argument order must match getNowOrder_Action's parameter list.
        startAction.getNowOrder_Action(ordertype, startaddress, endaddress, sendaddress, sendusername, sendphone, receiveaddress, receiveusername, receivephone, description, goodsnum, labelremark, textremark, referenceprice, CarFramgent.laOne + "", CarFramgent.lnOne + "", CarFramgent.laTwo + "", CarFramgent.lnTwo + "", distance, CarFramgent.estimatedTime, "", "", CarFramgent.trucktypeid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Order of steps: show the finish dialog, set the MainActivity and CarFramgent
                // flags, then reset the shared fields; the screen closes when the dialog is
                // dismissed. yunfeimoney is cleared here because clearData does not touch it.
                if (!isFinishing()) {
                    alertDialog1.show();
                }
                MainActivity.index = 1;
                MainActivity.type = 1;
                CarFramgent.yunfeimoney = "";
                clearData();
                CarFramgent.tag = 3;
                TravelFragment.playOrderSound = true;
            }

            @Override
            public void onFailure(String resultCode, String message) {
                // A result code of "99" goes to the two ActivityUtils calls; any other failure
                // shows the server message as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(ConfirmOrderActivity.this);
                    ActivityUtils.showAlertDialog(ConfirmOrderActivity.this);
                } else {
                    ActivityUtils.toast(ConfirmOrderActivity.this, message);
                }
            }
        });
    }

    private void setYOrder() {
        // The same request as setNowOrder, with CarFramgent.cTime inserted after goodsnum as the
        // booking time; the success and failure handling are identical.
        startAction.getYOrder_API(ordertype, startaddress, endaddress, sendaddress, sendusername, sendphone, receiveaddress, receiveusername, receivephone, description, goodsnum, CarFramgent.cTime, labelremark, textremark, referenceprice, CarFramgent.laOne + "", CarFramgent.lnOne + "", CarFramgent.laTwo + "", CarFramgent.lnTwo + "", distance, CarFramgent.estimatedTime, "", "", CarFramgent.trucktypeid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (!isFinishing()) {
                    alertDialog1.show();
                }
                MainActivity.index = 1;
                MainActivity.type = 1;
                CarFramgent.yunfeimoney = "";
                clearData();
                CarFramgent.tag = 3;
                TravelFragment.playOrderSound = true;
            }

            @Override
            public void onFailure(String resultCode, String message) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(ConfirmOrderActivity.this);
                    ActivityUtils.showAlertDialog(ConfirmOrderActivity.this);
                } else {
                    ActivityUtils.toast(ConfirmOrderActivity.this, message);
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call. The button in its layout dismisses through the
     * alertDialog field, which points at this dialog until another one is built.
     */
    public void showPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
        View view = View.inflate(this, R.layout.popu_tanchu, null);
        builder.setView(view);
        TextView po_text = (TextView) view.findViewById(R.id.po_text);
        TextView pu_textone = (TextView) view.findViewById(R.id.pu_textone);
        // A type other than 1 or 2 leaves the layout's default text in place.
        if (type == 1) {
            pu_textone.setText(getResources().getText(R.string.discribeone));
        } else if (type == 2) {
            pu_textone.setText(getResources().getText(R.string.discribetwo));
        }
        alertDialog = builder.create();
        po_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the dialog first and then adjusts its views to match the preference and the current
     * ordertype. A company user ("1") sees both rows with the current choice highlighted; a
     * personal user ("0") sees only the personal row, and its click changes nothing because
     * ordertype is already "2".
     */
    public void showChooseCarDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this);
        View view = View.inflate(this, R.layout.choose_car_dialog, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_cc_one);
        final TextView tv = (TextView) view.findViewById(R.id.cc_tv_two);
        final ImageView rl_iv_one = (ImageView) view.findViewById(R.id.rl_iv_one);
        final TextView tv_sign = (TextView) view.findViewById(R.id.tv_sign);
        final RelativeLayout rl_sign = (RelativeLayout) view.findViewById(R.id.rl_sign);
        final ImageView rl_iv_sign = (ImageView) view.findViewById(R.id.rl_iv_sign);

        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        if (MyPreference.getInstance(this).getIscompanyuser().equals("1")) {
            //已签约
            tv.setVisibility(View.GONE);

            if (ordertype.equals("2")) {
                rl_iv_one.setBackgroundResource(R.drawable.lantwo);
            } else if (ordertype.equals("1")) {
                rl_iv_sign.setBackgroundResource(R.drawable.lantwo);
            }
        } else if (MyPreference.getInstance(this).getIscompanyuser().equals("0")) {
            //个人
            rl_iv_one.setBackgroundResource(R.drawable.lantwo);
            rl_sign.setVisibility(View.GONE);
            tv_sign.setVisibility(View.GONE);
        }
        // Acts only when switching away from "1"; a click on the row that is already selected
        // leaves the dialog open and changes nothing.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ordertype.equals("1")) {
                    ordertype = "2";
                    rl_iv_one.setBackgroundResource(R.drawable.lantwo);
                    rl_iv_sign.setBackgroundResource(R.drawable.lanone);
                    co_tv_two.setVisibility(View.GONE);
                    co_tv_one.setText("个人用车");
                    alertDialog.dismiss();
                }
            }
        });
        // The counterpart of the row above: acts only when ordertype is "2", sets it to "1", swaps
        // the two highlights, shows co_tv_two again and closes the dialog.
        rl_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ordertype.equals("2")) {
                    ordertype = "1";
                    rl_iv_sign.setBackgroundResource(R.drawable.lantwo);
                    rl_iv_one.setBackgroundResource(R.drawable.lanone);
                    co_tv_two.setVisibility(View.VISIBLE);
                    co_tv_one.setText("企业用车");
                    alertDialog.dismiss();

                }
            }
        });
    }

    /**
     * Resets the static state shared with CarFramgent and the remark flags so that the next order
     * starts empty; yunfeimoney is cleared separately by the callers.
     */
    private void clearData() {
        CarFramgent.adName = "";
        CarFramgent.addressName = "";
        CarFramgent.name = "";
        CarFramgent.phoneNumber = "";
        labelremark = "";
        textremark = "";
        description = "";
        goodsnum = "";
        tvOne = false;
        tvTwo = false;
        tvThree = false;
    }

    /**
     * Uses the given context rather than this activity for the builder and the inflation. Closing
     * the dialog closes this screen.
     */
    public void showPopupWindowone(Context context) {
        // The dialog is created here but not shown; the success callbacks show it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.finish_order_layout, null);
        builder.setView(view);
        alertDialog1 = builder.create();
        // Finishing on dismiss makes any way of closing the success dialog also close this screen.
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
