/*
 * Shows one freight order's details, fetched by the id passed in the start intent, and offers the
 * action that fits the order's current status. onResume requests the order each time the screen
 * becomes active. The success callback stores the result in orderDeatils, ordercode and
 * driverLists and then calls setcontent, which fills the sections by orderType and orderStatus.
 * onClick reads that stored order, so it relies on a load having succeeded before a tap.
 * Cancelling an order and confirming loading share one confirmation dialog, chosen by the type
 * field, and both reload the order when the server accepts.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.DriverList;
import com.sysaren.myapplication.model.OrderDeatils;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CircleImageView;
import com.sysaren.myapplication.util.DisplayUtils;
import com.sysaren.myapplication.util.SysConst;

import java.util.List;

/**
 * The activity itself is the click listener for its clickable views, and onClick dispatches on the
 * view id.
 */
public class OrderDeatilActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound fields are package-visible because the binder in this package assigns them
     * directly. ButterKnife.bind in onCreate fills them.
     */
    @Bind(R.id.line_empty)
    TextView line_empty;
    @Bind(R.id.bjthree_tv_driver)
    TextView bjthree_tv_driver;
    @Bind(R.id.bj_three)
    RelativeLayout bj_three;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_yy_time)
    TextView tv_yy_time;
    @Bind(R.id.site_name_one)
    TextView site_name_one;
    @Bind(R.id.yh_name_one)
    TextView yh_name_one;
    @Bind(R.id.yn_phone_one)
    TextView yn_phone_one;
    @Bind(R.id.site_two)
    TextView site_two;
    @Bind(R.id.yh_name_two)
    TextView yh_name_two;
    @Bind(R.id.yh_phone_two)
    TextView yh_phone_two;
    @Bind(R.id.tv_look_message)
    RelativeLayout tv_look_message;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.rl_tixing)
    RelativeLayout rl_tixing;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_bianhao)
    TextView tv_bianhao;
    @Bind(R.id.shijian)
    TextView shijian;
    @Bind(R.id.tv_shijian)
    TextView tv_shijian;
    @Bind(R.id.tv_guanliyuan)
    TextView tv_guanliyuan;
    @Bind(R.id.tv_yuangong)
    TextView tv_yuangong;
    @Bind(R.id.rl_sandian)
    RelativeLayout rl_sandian;
    @Bind(R.id.sandian)
    ImageView sandian;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.li_one)
    LinearLayout li_one;
    @Bind(R.id.li_two)
    LinearLayout li_two;
    @Bind(R.id.or_li_three)
    RelativeLayout or_li_three;
    @Bind(R.id.or_li_four)
    RelativeLayout or_li_four;
    @Bind(R.id.or_li_six)
    LinearLayout or_li_six;
    @Bind(R.id.or_li_five)
    LinearLayout or_li_five;
    @Bind(R.id.or_li_qi)
    LinearLayout or_li_qi;
    @Bind(R.id.miaoshuone)
    TextView miaoshuone;
    @Bind(R.id.shuliangone)
    TextView shuliangone;
    @Bind(R.id.shaohuaone)
    TextView shaohuaone;
    @Bind(R.id.shaohuatwo)
    TextView shaohuatwo;
    @Bind(R.id.shaohuathree)
    TextView shaohuathree;
    @Bind(R.id.six_yunfei)
    TextView six_yunfei;
    @Bind(R.id.fujiafei)
    TextView fujiafei;
    @Bind(R.id.zongji)
    TextView zongji;
    @Bind(R.id.or_li_six_jiekuan)
    TextView or_li_six_jiekuan;
    @Bind(R.id.bjtwo_iv_people)
    CircleImageView bjtwo_iv_people;
    @Bind(R.id.bjtwo_tv_name)
    TextView bjtwo_tv_name;
    @Bind(R.id.bjtwo_tv_car)
    TextView bjtwo_tv_car;
    @Bind(R.id.bjtwo_tv_weight)
    TextView bjtwo_tv_weight;
    @Bind(R.id.bjtwo_iv_phone)
    ImageView bjtwo_iv_phone;
    @Bind(R.id.qi_iv_one)
    ImageView qi_iv_one;
    @Bind(R.id.qi_iv_two)
    ImageView qi_iv_two;
    @Bind(R.id.sijistatus)
    TextView sijistatus;
    @Bind(R.id.tv_yy)
    TextView tv_yy;
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    @Bind(R.id.rl_oo)
    RelativeLayout rl_oo;
    @Bind(R.id.zhifufangshi)
    RelativeLayout zhifufangshi;
    @Bind(R.id.bottom_tishi)
    TextView bottom_tishi;
    @Bind(R.id.li_bottom)
    LinearLayout li_bottom;
    @Bind(R.id.rl_sijiimgs)
    RelativeLayout rl_sijiimgs;

    /**
     * Copied from the loaded order on each successful fetch and passed to PaymentActivity.
     */
    String ordercode;
    /**
     * Taken from the "orderid" intent extra. It is used for each server call and for the
     * ChooseCarActivity and AppraiseActivity intents.
     */
    String orderid;
    @Bind(R.id.tv_look)
    TextView tv_look;
    /**
     * True while the goods details section is collapsed. Each tap on tv_look_message flips it and
     * expands or collapses or_li_three to match.
     */
    private boolean xianshi = true;
    /**
     * True while sijistatus shows the status text, false while it shows the cancel prompt after a
     * tap on rl_sandian. A tap on the prompt sets it back to true.
     */
    private boolean change = true;
    /**
     * The label text saved on a tap of rl_sandian, so that a tap on the cancel prompt can put the
     * earlier text back.
     */
    String sijistatusText;
    private OrderDeatils orderDeatils;
    /**
     * The number of quoting drivers, parsed in setcontent only for status "0". onClick uses it to
     * choose which status text to restore.
     */
    int count;
    /**
     * setImageviews reads the header image of entry i for i below 5, so this list must have at
     * least min(count, 5) entries.
     */
    private List<DriverList> driverLists;
    /**
     * Holds the last dialog built by showPopupWindow. setFinishOrder and setCancelOrder dismiss it
     * on success, so those calls expect showPopupWindow to have run first.
     */
    AlertDialog alertDialog;
    /**
     * 1 selects cancelling the order and 2 selects finishing loading. It is set before
     * showPopupWindow and read again when the dialog's confirm button is tapped, so it must not
     * change while the dialog is open.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_deatil_layout);
        // Binding must follow setContentView, because the binder looks the ids up in the layout
        // just set; initData then depends on the bound fields.
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("orderid");
        // initData only registers listeners. The order itself is fetched in onResume, which runs
        // after onCreate.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate makes the order load again whenever the user comes
        // back to this screen from another one, so the shown status follows the server.
        getOrderDeatils(orderid);
    }

    /**
     * Registers this activity as the click listener for ten views, so taps on them arrive in
     * onClick.
     */
    private void initData() {
        rl_backone.setOnClickListener(this);
        rl_sandian.setOnClickListener(this);
        tv_look_message.setOnClickListener(this);
        sijistatus.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        rl_tixing.setOnClickListener(this);
        bjtwo_iv_phone.setOnClickListener(this);
        qi_iv_one.setOnClickListener(this);
        qi_iv_two.setOnClickListener(this);
        bjtwo_iv_people.setOnClickListener(this);

    }

    /**
     * 获取订单详情
     */
    private void getOrderDeatils(String orderid) {
        // onSuccess stores the order before calling setcontent, because setcontent reads only the
        // fields, not the callback argument.
        startAction.getOrderDeatils_API(orderid, new ActionCallbackListener<OrderDeatils>() {
            @Override
            public void onSuccess(OrderDeatils result) {
                orderDeatils = result;
                ordercode = orderDeatils.getOrderCode();
                driverLists = result.getDriverList();
                setcontent();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Result code "99" goes through ActivityUtils.borklog and showAlertDialog instead
                // of a toast. Any other code shows the server's message. The three action
                // callbacks below handle failures the same way.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(OrderDeatilActivity.this);
                    ActivityUtils.showAlertDialog(OrderDeatilActivity.this);
                } else {
                    ActivityUtils.toast(OrderDeatilActivity.this, errorMessage);
                }
            }
        });
    }

    /**
     * 设置页面内容
     */
    private void setcontent() {
        // Every optional section is hidden first, and the confirm button shown, and then only the
        // branch for the current status shows its own. setcontent runs again on each resume, so
        // without this reset, sections shown for an earlier status would stay visible. rl_sandian
        // is not part of this reset.
        li_bottom.setVisibility(View.GONE);
        line_empty.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.VISIBLE);
        li_one.setVisibility(View.GONE);
        li_two.setVisibility(View.GONE);
        or_li_four.setVisibility(View.GONE);
        or_li_six.setVisibility(View.GONE);
        or_li_five.setVisibility(View.GONE);
        or_li_qi.setVisibility(View.GONE);
        bj_three.setVisibility(View.GONE);
        // These address, contact, code and time texts are set on every load, whatever the status.
        site_name_one.setText(orderDeatils.getStartAddress());
        yh_name_one.setText(orderDeatils.getSendUserName());
        yn_phone_one.setText(orderDeatils.getSendPhone());
        site_two.setText(orderDeatils.getEndAddress());
        yh_name_two.setText(orderDeatils.getReceiveUserName());
        yh_phone_two.setText(orderDeatils.getReceivePhone());
        tv_bianhao.setText(orderDeatils.getOrderCode());
        tv_shijian.setText(orderDeatils.getOrderTime());
        // For order type "1", tv_guanliyuan shows the position name only when it is neither null
        // nor empty; in those two cases the view is hidden instead.
        if (orderDeatils.getOrderType().equals("1")) {
            tv_yuangong.setText(orderDeatils.getNickName());
            if (orderDeatils.getPositionName() == null) {
                tv_guanliyuan.setVisibility(View.GONE);
            } else if (orderDeatils.getPositionName().equals("")) {
                tv_guanliyuan.setVisibility(View.GONE);
            } else {
                tv_guanliyuan.setText(orderDeatils.getPositionName());
            }

        } else if (orderDeatils.getOrderType().equals("2")) {
            rl_oo.setVisibility(View.GONE);
        }

        // Car type and price strings are shown exactly as the server sent them.
        tv_car_type.setText(orderDeatils.getTruckTypeName());
        tv_money.setText(orderDeatils.getDisprice());

        // The distance gets a "km" suffix appended, so a distance of "12.5" shows as "12.5km".
        tv_distance.setText(orderDeatils.getDistance() + "km");
        // Freight and surcharge are wrapped in the label and unit literals. For example, a freight
        // of "300" shows as the label, a space, "300" and the unit.
        six_yunfei.setText("运费 " + orderDeatils.getTransactionFreight() + "元");
        fujiafei.setText("附加费 " + orderDeatils.getExtrlPrice() + "元");
        zongji.setText(orderDeatils.getFinalPrice());
        // The driver block is filled only when a driver is assigned. The header image URL is the
        // image host prefix followed by the file name, and R.drawable.head shows while the image
        // loads.
        if (orderDeatils.getDriver() != null) {
            bjtwo_tv_name.setText(orderDeatils.getDriver().getDriverName());
            bjtwo_tv_car.setText(orderDeatils.getDriver().getTruckTypeName());
            bjtwo_tv_weight.setText(orderDeatils.getDriver().getLoad() + "吨");
            Glide.with(this).load("http://img.example/files/" + orderDeatils.getDriver().getHeaderImg()).placeholder(R.drawable.head).into(bjtwo_iv_people);
        }
        // For order type "2", the payment method row is hidden while ForPaymentStatus is "0". When
        // it is "1", the row shows the method for ForPaymentType "0" or "1" and is hidden for any
        // other value, including "". Order type "1" shows the row unconditionally.
        if (orderDeatils.getOrderType().equals("2")) {
            rl_oo.setVisibility(View.GONE);
            if (orderDeatils.getForPaymentStatus().equals("0")) {
                zhifufangshi.setVisibility(View.GONE);
            } else if (orderDeatils.getForPaymentStatus().equals("1")) {
                if (!orderDeatils.getForPaymentType().equals("") && orderDeatils.getForPaymentType().equals("0")) {
                    zhifufangshi.setVisibility(View.VISIBLE);
                    or_li_six_jiekuan.setText("支付宝支付");
                } else if (!orderDeatils.getForPaymentType().equals("") && orderDeatils.getForPaymentType().equals("1")) {
                    zhifufangshi.setVisibility(View.VISIBLE);
                    or_li_six_jiekuan.setText("微信支付");
                } else {
                    zhifufangshi.setVisibility(View.GONE);
                }

            }

        } else if (orderDeatils.getOrderType().equals("1")) {
            zhifufangshi.setVisibility(View.VISIBLE);
        }
        // Status "0" shows the two address blocks and or_li_four. The bottom bar and the quote bar
        // stay hidden from the reset above unless a driver has quoted.
        if (orderDeatils.getOrderStatus().equals("0")) {//待报价
            sandian.setBackgroundResource(R.drawable.sandian);
            li_one.setVisibility(View.VISIBLE);
            li_two.setVisibility(View.VISIBLE);
            or_li_four.setVisibility(View.VISIBLE);
            // Use car type "1" puts a deadline label in front of ValidTime, formatted by
            // SysConst.setdata with mode "1". Type "2" formats it with mode "2" and no label.
            if (orderDeatils.getUseCarType().equals("1")) {//用车类型 1 代表现在用车 2 代表预约
                tv_yy.setText("现在用车");
                tv_yy_time.setText("报价截止时间:" + SysConst.setdata("1", orderDeatils.getValidTime()));
            } else if (orderDeatils.getUseCarType().equals("2")) {
                tv_yy.setText("预约");
                tv_yy_time.setText(SysConst.setdata("2", orderDeatils.getValidTime()));
            }
            // The quote count arrives as a string. For example, "3" makes count 3, shows the
            // bottom bar and quote bar, writes 3 into the quote text, and adds three avatars. With
            // 0 these stay hidden.
            count = Integer.parseInt(orderDeatils.getQuteDrivercount());
            if (count > 0) {
                li_bottom.setVisibility(View.VISIBLE);
                line_empty.setVisibility(View.VISIBLE);
                bj_three.setVisibility(View.VISIBLE);
                bottom_tishi.setText("请选择承运人");
                sijistatus.setText("待选择承运司机");
                bjthree_tv_driver.setText("已" + count + "人报价");
                setImageviews(count);
            }

        } else if (orderDeatils.getOrderStatus().equals("1")) {//待装车
            // Status "1" shows or_li_six and or_li_five and keeps the confirm button's reset
            // state. The bottom bar remains hidden, so the button is not visible here.
            sandian.setBackgroundResource(R.drawable.sandian);
            or_li_six.setVisibility(View.VISIBLE);
            or_li_five.setVisibility(View.VISIBLE);
            li_two.setVisibility(View.GONE);
            sijistatus.setText("待司机到达装货");
            if (orderDeatils.getUseCarType().equals("1")) {
                tv_yy.setText("现在用车");
            } else if (orderDeatils.getUseCarType().equals("2")) {
                tv_yy.setText("预约");
                tv_yy_time.setText(SysConst.setdata("2", orderDeatils.getValidTime()));
            }
        } else if (orderDeatils.getOrderStatus().equals("2")) {//待发车
            // Status "2" swaps the icon and turns the confirm button into the finish-loading
            // action, which onClick maps to the type 2 dialog.
            sandian.setBackgroundResource(R.drawable.tanhao);
            sijistatus.setText("待完成装车");
            li_bottom.setVisibility(View.VISIBLE);
            line_empty.setVisibility(View.VISIBLE);
            or_li_five.setVisibility(View.VISIBLE);
            or_li_six.setVisibility(View.VISIBLE);
            zhifufangshi.setVisibility(View.GONE);
            tv_confirm.setText("已完成装车");
            bottom_tishi.setText("司机已到达，请在装车完成后确认");

        } else if (orderDeatils.getOrderStatus().equals("3")) {//待送货
            // Statuses "3" through "6" hide the more menu and the driver's car and weight texts,
            // leaving only the name and phone in the driver block.
            rl_sandian.setVisibility(View.GONE);
            or_li_five.setVisibility(View.VISIBLE);
            or_li_six.setVisibility(View.VISIBLE);
            bjtwo_tv_car.setVisibility(View.GONE);
            bjtwo_tv_weight.setVisibility(View.GONE);
            if (orderDeatils.getOrderType().equals("1")) {
                sijistatus.setText("司机正在前往收货地");
            } else if (orderDeatils.getOrderType().equals("2")) {
                // For order type "2", an unpaid order shows the pay button, which onClick routes
                // to PaymentActivity. A paid order shows the bottom bar without the button.
                if (orderDeatils.getForPaymentStatus().equals("0")) {
                    sijistatus.setText("已装车,请及时付款");
                    li_bottom.setVisibility(View.VISIBLE);
                    line_empty.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    zhifufangshi.setVisibility(View.GONE);
                    bottom_tishi.setText("已装车正在前往收货地点");
                    tv_confirm.setText("立即付款");
                } else {
                    sijistatus.setText("已付款");
                    li_bottom.setVisibility(View.VISIBLE);
                    line_empty.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    bottom_tishi.setText("司机正在前往收货地点");
                }
            }
        } else if (orderDeatils.getOrderStatus().equals("4")) {//待收货
            rl_sandian.setVisibility(View.GONE);
            or_li_five.setVisibility(View.VISIBLE);
            bjtwo_tv_car.setVisibility(View.GONE);
            bjtwo_tv_weight.setVisibility(View.GONE);
            or_li_six.setVisibility(View.VISIBLE);
            // Type "1" offers confirm-and-rate. Type "2" offers payment while unpaid and
            // confirm-and-rate once ForPaymentStatus is "1". onClick makes the same split.
            if (orderDeatils.getOrderType().equals("1")) {
                sijistatus.setText("待确认并评价");
                li_bottom.setVisibility(View.VISIBLE);
                line_empty.setVisibility(View.VISIBLE);
                tv_confirm.setText("确认并评价");
                bottom_tishi.setText("司机已送货完成");
            } else if (orderDeatils.getOrderType().equals("2")) {
                li_bottom.setVisibility(View.VISIBLE);
                line_empty.setVisibility(View.VISIBLE);
                if (orderDeatils.getForPaymentStatus().equals("0")) {
                    zhifufangshi.setVisibility(View.GONE);
                    sijistatus.setText("待付款");
                    tv_confirm.setText("立即付款");
                    bottom_tishi.setText("司机已送货完成");
                } else if (orderDeatils.getForPaymentStatus().equals("1")) {
                    sijistatus.setText("待确认并评价");
                    bottom_tishi.setText("司机正在前往收货地点");
                    tv_confirm.setText("确认并评价");
                }
            }
        } else if (orderDeatils.getOrderStatus().equals("5")) {//待评价

            // Status "5" turns the confirm button into the rating action.
            rl_sandian.setVisibility(View.GONE);
            sijistatus.setText("待评价");
            li_bottom.setVisibility(View.VISIBLE);
            line_empty.setVisibility(View.VISIBLE);
            or_li_five.setVisibility(View.VISIBLE);
            bjtwo_tv_car.setVisibility(View.GONE);
            bjtwo_tv_weight.setVisibility(View.GONE);
            or_li_six.setVisibility(View.VISIBLE);
            bottom_tishi.setText("司机已送货完成");
            tv_confirm.setText("去评价");
        } else if (orderDeatils.getOrderStatus().equals("6")) {//已完成
            rl_sandian.setVisibility(View.GONE);
            sijistatus.setText("已送达");
            or_li_five.setVisibility(View.VISIBLE);
            bjtwo_tv_car.setVisibility(View.GONE);
            bjtwo_tv_weight.setVisibility(View.GONE);
            or_li_six.setVisibility(View.VISIBLE);
            // The receipts section appears when at least one of the two image names is non-empty.
            // Both images are loaded at 50x50 from the image host, and tapping either one opens it
            // full size through showPopupWindowone.
            if (!orderDeatils.getSingleCodeImg1().equals("") || !orderDeatils.getSingleCodeImg2().equals("")) {
                or_li_qi.setVisibility(View.VISIBLE);
                Glide.with(context).load("http://img.example/files/" + orderDeatils.getSingleCodeImg1()).override(50, 50).into(qi_iv_one);
                Glide.with(context).load("http://img.example/files/" + orderDeatils.getSingleCodeImg2()).override(50, 50).into(qi_iv_two);
            }

        } else if (orderDeatils.getOrderStatus().equals("7")) {//取消
            // Statuses "7" and "8" only hide the more menu, set the label and show or_li_four. Any
            // other status value gets just the reset and the common fields.
            rl_sandian.setVisibility(View.GONE);
            sijistatus.setText("订单已取消");
            or_li_four.setVisibility(View.VISIBLE);
        } else if (orderDeatils.getOrderStatus().equals("8")) {//过期
            rl_sandian.setVisibility(View.GONE);
            sijistatus.setText("订单已过期");
            or_li_four.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Each case reads the stored orderDeatils, so a tap before the first successful load has
        // no order to work with.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_backone:
                finish();
                break;
            case R.id.rl_sandian:
                // The current label is saved before it changes, so the sijistatus case can restore
                // it later.
                sijistatusText = sijistatus.getText().toString();
                // Statuses "0" and "1" toggle the label through change. The first tap shows the
                // grey cancel prompt; the second restores the orange status text. Statuses "2" to
                // "4" show a dialog instead, and any other status does nothing.
                if (orderDeatils.getOrderStatus().equals("0") || orderDeatils.getOrderStatus().equals("1")) {
                    if (change) {
                        change = false;
                        sijistatus.setText("取消订单");
                        sijistatus.setTextColor(Color.parseColor("#999999"));
                        sijistatus.setBackgroundResource(R.color.background);
                    } else {
                        change = true;
                        sijistatus.setTextColor(Color.parseColor("#fd9153"));
                        sijistatus.setBackgroundResource(R.color.three);
                        if (orderDeatils.getOrderStatus().equals("0")) {
                            // The restored text for status "0" depends on count from the last
                            // setcontent: above 0 gives the choose-a-driver text, otherwise the
                            // waiting-for-quotes text.
                            if (count > 0) {
                                sijistatus.setText("待选择承运司机");
                            } else {
                                sijistatus.setText("等待司机报价");
                            }
                        } else if (orderDeatils.getOrderStatus().equals("1")) {
                            sijistatus.setText("待司机到达装货");
                        }
                    }
                } else if (orderDeatils.getOrderStatus().equals("2") || orderDeatils.getOrderStatus().equals("3") || orderDeatils.getOrderStatus().equals("4")) {
                    ActivityUtils.showDialogOne(context, "在选择司机后，如需取消订单，请联系司机取消");
                }

                break;
            case R.id.sijistatus:
                // Acts only while the label shows the cancel prompt. It puts the saved text back,
                // resets change, and opens the type 1 dialog, whose confirm button calls
                // setCancelOrder.
                if (sijistatus.getText().toString().equals("取消订单")) {
                    sijistatus.setText(sijistatusText);
                    sijistatus.setTextColor(Color.parseColor("#fd9153"));
                    sijistatus.setBackgroundResource(R.color.acbackground);
                    change = true;
                    type = 1;
                    showPopupWindow();
                }
                break;
            case R.id.tv_look_message:
                // The first tap expands the goods section. Label remarks go through changeString,
                // and the text remark shows only when it is neither null nor empty. The next tap
                // collapses it and resets xianshi.
                if (xianshi) {
                    xianshi = false;
                    or_li_three.setVisibility(View.VISIBLE);
                    if (orderDeatils.getLabelRemark() != null) {
                        if (!orderDeatils.getLabelRemark().equals(""))
                            changeString(orderDeatils.getLabelRemark());
                    }
                    if (orderDeatils.getTextRemark() != null) {
                        if (!orderDeatils.getTextRemark().equals("")) {
                            tv_message.setVisibility(View.VISIBLE);
                            tv_message.setText(orderDeatils.getTextRemark());
                        }
                    }
                    miaoshuone.setText(orderDeatils.getDescriptions());
                    shuliangone.setText(orderDeatils.getGoodsNum());
                    tv_look.setText("- 收起货物信息");
                } else {
                    or_li_three.setVisibility(View.GONE);
                    tv_look.setText("+ 查看货物信息");
                    xianshi = true;
                }
                break;
            case R.id.rl_tixing:
                ActivityUtils.showDialogOne(context, context.getResources().getString(R.string.discribethree));
                break;
            case R.id.bjtwo_iv_people: {
                Intent intent=new Intent(context,XyActivity.class);
                // The driver's id is sent under the "orderid" key, with "actype" set to "2", for
                // XyActivity to read.
                intent.putExtra("orderid", orderDeatils.getDriver().getDriverID());
                intent.putExtra("actype","2");
                startActivity(intent);
                break;
            }
            case R.id.bjtwo_iv_phone:
                // ACTION_DIAL opens the dialer with the driver's number filled in. It does not
                // place the call, so the user still has to press call.
                Intent intents = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDeatils.getDriver().getPhoneNo()));
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intents);
                break;
            case R.id.qi_iv_one://显示放大图片
                showPopupWindowone("http://img.example/files/" + orderDeatils.getSingleCodeImg1());
                break;
            case R.id.qi_iv_two:
                showPopupWindowone("http://img.example/files/" + orderDeatils.getSingleCodeImg2());
                break;
            case R.id.tv_confirm:
                // The confirm action depends on the status. "0" opens driver choice, "2" opens the
                // type 2 dialog, "3" opens payment with the three prices, "4" confirms or pays
                // depending on order type and payment state, and "5" opens rating. Any other
                // status does nothing.
                if (orderDeatils.getOrderStatus().equals("0")) {//待报价
                    Intent inten = new Intent(this, ChooseCarActivity.class);
                    inten.putExtra("orderid", orderid);
                    inten.putExtra("EstimatedTime", orderDeatils.getEstimatedTime());
                    startActivity(inten);
                    context.finish();
                } else if (orderDeatils.getOrderStatus().equals("2")) {//待发车
                    type = 2;
                    showPopupWindow();
                } else if (orderDeatils.getOrderStatus().equals("3")) {//待送货
                    Intent intent = new Intent(this, PaymentActivity.class);
                    intent.putExtra("ordercode", ordercode);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("TransactionFreight", orderDeatils.getTransactionFreight());
                    intent.putExtra("ExtrlPrice", orderDeatils.getExtrlPrice());
                    intent.putExtra("FinalPrice", orderDeatils.getFinalPrice());
                    startActivity(intent);
                    context.finish();
                } else if (orderDeatils.getOrderStatus().equals("4")) {//待收货
                    if (orderDeatils.getOrderType().equals("1")) {
                        setConfirmOrder(orderid);
                    } else if (orderDeatils.getOrderType().equals("2")) {
                        if (orderDeatils.getForPaymentStatus().equals("0")) {
                            Intent inten = new Intent(this, PaymentActivity.class);
                            inten.putExtra("ordercode", ordercode);
                            inten.putExtra("orderid", orderid);
                            inten.putExtra("TransactionFreight", orderDeatils.getTransactionFreight());
                            inten.putExtra("ExtrlPrice", orderDeatils.getExtrlPrice());
                            inten.putExtra("FinalPrice", orderDeatils.getFinalPrice());
                            startActivity(inten);
                            context.finish();
                        } else if (orderDeatils.getForPaymentStatus().equals("1")) {
                            setConfirmOrder(orderid);
                        }
                    }

                } else if (orderDeatils.getOrderStatus().equals("5")) {//待评价
                    Intent inten = new Intent(this, AppraiseActivity.class);
                    inten.putExtra("orderid", orderid);
                    inten.putExtra("name", orderDeatils.getDriver().getDriverName());
                    inten.putExtra("headurl", orderDeatils.getDriver().getHeaderImg());
                    startActivity(inten);
                    context.finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 完成装车
     */
    public void setFinishOrder(final String orderid) {
        // On success it dismisses the dialog and reloads the order, so setcontent redraws the
        // screen for the status the server now reports.
        startAction.getFinishCar_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(OrderDeatilActivity.this, "装车完成");
                alertDialog.dismiss();
                getOrderDeatils(orderid);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(OrderDeatilActivity.this);
                    ActivityUtils.showAlertDialog(OrderDeatilActivity.this);
                } else {
                    ActivityUtils.toast(OrderDeatilActivity.this, errorMessage);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void setCancelOrder(final String orderid) {
        // On success this reloads the order and also hides the more menu and the bottom bar right
        // away.
        startAction.getCancelOrder_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(OrderDeatilActivity.this, "取消成功");
                alertDialog.dismiss();
                getOrderDeatils(orderid);
                rl_sandian.setVisibility(View.GONE);
                li_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(OrderDeatilActivity.this);
                    ActivityUtils.showAlertDialog(OrderDeatilActivity.this);
                } else {
                    ActivityUtils.toast(OrderDeatilActivity.this, errorMessage);
                }
            }
        });
    }

    /**
     * 确认收货
     */
    public void setConfirmOrder(final String orderid) {
        // On success it opens AppraiseActivity with the driver name and order id. This screen
        // stays open and fetches the order again in onResume when the user comes back.
        startAction.getConfirmOrder_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(OrderDeatilActivity.this, "确认成功");
                Intent intent = new Intent(context, AppraiseActivity.class);
                intent.putExtra("name", orderDeatils.getDriver().getDriverName());
                intent.putExtra("orderid", orderid);
                startActivity(intent);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(OrderDeatilActivity.this);
                    ActivityUtils.showAlertDialog(OrderDeatilActivity.this);
                } else {
                    ActivityUtils.toast(OrderDeatilActivity.this, errorMessage);
                }
            }
        });
    }


    /**
     * Splits a comma-separated label list into up to three label views. "a,b" fills the first two
     * and gives the third the background drawable. "a," also splits to length 1, because split
     * drops trailing empty strings. With four or more parts nothing is changed.
     */
    public void changeString(String str) {
        String[] ary = str.split(",");
        if (ary.length == 1) {
            shaohuaone.setText(ary[0]);
            shaohuaone.setVisibility(View.VISIBLE);
            shaohuatwo.setVisibility(View.VISIBLE);
            shaohuathree.setVisibility(View.VISIBLE);
            shaohuatwo.setBackgroundResource(R.drawable.background);
            shaohuathree.setBackgroundResource(R.drawable.background);
        } else if (ary.length == 2) {
            shaohuaone.setText(ary[0]);
            shaohuatwo.setText(ary[1]);
            shaohuaone.setVisibility(View.VISIBLE);
            shaohuatwo.setVisibility(View.VISIBLE);
            shaohuathree.setVisibility(View.VISIBLE);
            shaohuathree.setBackgroundResource(R.drawable.background);
        } else if (ary.length == 3) {
            shaohuaone.setText(ary[0]);
            shaohuatwo.setText(ary[1]);
            shaohuathree.setText(ary[2]);
            shaohuaone.setVisibility(View.VISIBLE);
            shaohuatwo.setVisibility(View.VISIBLE);
            shaohuathree.setVisibility(View.VISIBLE);
        }
    }

    //动态添加图片
    void setImageviews(int count) {
        rl_sijiimgs.removeAllViews();
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, 30),
                    DisplayUtils.dp2px(context, 30));
            lp.leftMargin = DisplayUtils.dp2px(context, i * 25);
            if (i < 5) {
                CircleImageView imageView = new CircleImageView(context);
                Glide.with(context).load("http://img.example/files/" + driverLists.get(i).getHeaderImg()).placeholder(R.drawable.head).into(imageView);
                imageView.setLayoutParams(lp);
                rl_sijiimgs.addView(imageView);
            } else if (i == 5) {
                CircleImageView imageView = new CircleImageView(context);
                imageView.setImageResource(R.drawable.yuansandian);
                imageView.setLayoutParams(lp);
                rl_sijiimgs.addView(imageView);
            }
        }
    }


    //对话框
    public void showPopupWindow() {
        // A new dialog is built on each call and stored in alertDialog. Only type 2 replaces the
        // layout's text; type 1 keeps the default. Cancel just dismisses it. Confirm starts the
        // request, and the dialog is dismissed only when the request succeeds.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.confirm_dialog, null);
        builder.setView(view);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirms);
        alertDialog = builder.create();
        if (type == 2) {
            text.setText("您确定货物已装车完成");
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    setCancelOrder(orderid);
                } else if (type == 2) {
                    setFinishOrder(orderid);
                }
            }
        });
        alertDialog.show();
    }

    //显示大图文件
    public void showPopupWindowone(String str) {
        // MATCH_PARENT makes the popup fill the screen. A background
        // drawable is set together with focusable, so the back key and outside touches can dismiss
        // it. Tapping the image also closes it.
        final PopupWindow popupWindow = new PopupWindow(OrderDeatilActivity.this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_image_layout, null);
        popupWindow.setContentView(view);
        ImageView iv = (ImageView) view.findViewById(R.id.rl_iamge);
        Glide.with(context).load(str).into(iv);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is shown centered over context's window decor view, with zero offset.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


}
