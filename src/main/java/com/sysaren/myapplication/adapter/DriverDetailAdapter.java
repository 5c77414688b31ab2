/*
 * Lists driver quotes for an order and lets the user pick one. Tapping a row's details area opens
 * XyActivity. Tapping confirm starts a two-step flow: isGetOrder asks StartAction whether the
 * driver is free at the order's times, showPopupWindow shows a message chosen by the answer, and
 * its confirm button calls chooseCar to submit. The fields driverid and quoteid are shared and set
 * by the tap, and the order id and times come from static fields of ChooseCarActivity.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.ChooseCarActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.XyActivity;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.Choose;
import com.sysaren.myapplication.model.DriverList;
import com.sysaren.myapplication.model.Satisfy;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CircleImageView;

public class DriverDetailAdapter extends MyBaseAdapter<DriverList> {


    private Activity context;
    /**
     * Built once in the constructor from the same activity and used for both network calls.
     */
    private StartAction startAction;
    /**
     * Set by a confirm tap and read later by isGetOrder and chooseCar; a second tap before the
     * first request answers overwrites them.
     */
    private String driverid, quoteid;
    AlertDialog alertDialog;

    public DriverDetailAdapter(Activity context) {
        super(context);
        this.context = context;
        this.startAction = new StartActionImpl(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_car_item, parent, false);
            holder = new ViewHolder();
            holder.cl_head = (CircleImageView) convertView.findViewById(R.id.cl_head);
            holder.shifu = (TextView) convertView.findViewById(R.id.shifu);
            holder.rl_xiangqing = (RelativeLayout) convertView.findViewById(R.id.rl_xiangqing);
            holder.zhongliang = (TextView) convertView.findViewById(R.id.zhongliang);
            holder.changdu = (TextView) convertView.findViewById(R.id.changdu);
            holder.juan = (TextView) convertView.findViewById(R.id.juan);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.cc_confirm = (TextView) convertView.findViewById(R.id.cc_confirm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DriverList data = getItem(position);
        holder.shifu.setText(data.getDriverName());
        holder.zhongliang.setText(data.getTruckTypeName());
        // Load gets the 吨 (ton) suffix and volume the 可运 prefix; both values are shown as
        // returned, with no formatting.
        holder.changdu.setText(data.getLoad() + "吨");
        holder.juan.setText("可运" + data.getVolumeNum());
        holder.money.setText(data.getQutoPrice());

        // The head placeholder shows while the avatar loads; the image path is joined to a fixed
        // base address.
        Glide.with(context).load("http://img.example/files/" + data.getHeaderImg())
                .placeholder(R.drawable.head)
                .into(holder.cl_head);

        holder.rl_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The driver id is sent under the key orderid, with actype set to 2;
                // MessageListAdapter opens the same activity with actype 3.
                Intent intent = new Intent(context, XyActivity.class);
                intent.putExtra("orderid", data.getDriverID());
                intent.putExtra("actype", "2");
                context.startActivity(intent);
            }
        });
        holder.cc_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // use the driver of the clicked row, not the last one rendered
                driverid = data.getDriverID();
                quoteid = data.getQuoteID();
                isGetOrder();
            }
        });

        return convertView;
    }

    /**
     * Only type "1" and type "2" set a message; any other value leaves the layout's own text.
     * Cancel only dismisses, while confirm dismisses and then submits through chooseCar, so no
     * choice is sent without this second tap.
     */
    public void showPopupWindow(String type) {
        Log.e("fsdfsf", "showPopupWindow: ===" + type);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.confirm_dialog, null);
        builder.setView(view);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirms);
        // Kept in a field so the cancel and confirm listeners can dismiss it. Each call replaces the
        // reference.
        alertDialog = builder.create();
        if (type.equals("1")) {
            text.setText("您确认选择此司机师傅接单？");
        } else if (type.equals("2")) {
            text.setText("该司机在此时间已接了其他订单\n您确认继续选择此司机接单？");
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
                alertDialog.dismiss();
                chooseCar();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the stored driverid with ChooseCarActivity.usecartime and estimatedTime; on success
     * the returned isSatisfy string becomes the dialog type. Those static fields are read
     * directly, so they need values before a confirm tap.
     */
    public void isGetOrder() {
        startAction.getDriverStatus_Action(driverid, ChooseCarActivity.usecartime, ChooseCarActivity.estimatedTime, new ActionCallbackListener<Satisfy>() {
            @Override
            public void onSuccess(Satisfy result) {
                showPopupWindow(result.getIsSatisfy());
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Code "99" runs ActivityUtils.borklog and then ActivityUtils.showAlertDialog; any
                // other code only shows errorMessage as a toast.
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
     * Submits ChooseCarActivity.orderid with the stored driver and quote ids. An isChoice of "1"
     * toasts success and finishes the hosting activity; any other value toasts failure and keeps
     * it open. Failures take the same two paths as in isGetOrder.
     */
    public void chooseCar() {
        startAction.getChooseCar_API(ChooseCarActivity.orderid, driverid, quoteid, new ActionCallbackListener<Choose>() {
            @Override
            public void onSuccess(Choose result) {
                if ((result.getIsChoice()).equals("1")) {
                    ActivityUtils.toast(context, "选择司机成功!");
                    context.finish();
                } else {
                    ActivityUtils.toast(context, "选择司机失败!");
                }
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

    static final class ViewHolder {
        TextView shifu;
        TextView zhongliang;
        TextView changdu;
        TextView juan;
        TextView money;
        TextView cc_confirm;
        CircleImageView cl_head;
        RelativeLayout rl_xiangqing;
    }
}
