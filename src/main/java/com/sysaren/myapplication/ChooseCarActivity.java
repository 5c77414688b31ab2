/*
 * Shows the drivers offered for one order. initView takes orderid and EstimatedTime from the
 * starting intent, puts a DriverDetailAdapter on the list and calls getOrderDeatils. Its success
 * callback fills the adapter with the order's driver list and records the use-car time. orderid,
 * estimatedTime and usecartime are static, so every instance shares them and they can be read
 * without a reference to the activity.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sysaren.myapplication.adapter.DriverDetailAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.DriverList;
import com.sysaren.myapplication.model.OrderDeatils;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyListView;

import java.util.List;

public class ChooseCarActivity extends BaseActivity {
    @Bind(R.id.list)
    MyListView list;
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_car_layout);
        ButterKnife.bind(this);
        initView();
    }

    private DriverDetailAdapter adapter;
    private List<DriverList> driverLists;
    /**
     * These statics are overwritten by the instance that opened last. getStringExtra returns null
     * when an extra is absent, and that null replaces the "" default.
     */
    public static String usecartime = "";
    public static String orderid = "";
    public static String estimatedTime = "";

    private void initView() {
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        estimatedTime = intent.getStringExtra("EstimatedTime");
        adapter = new DriverDetailAdapter(context);
        list.setAdapter(adapter);
        rl_backone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list stays empty until this callback succeeds.
        getOrderDeatils(orderid);
    }

    void getOrderDeatils(String orderid) {
        startAction.getOrderDeatils_API(orderid, new ActionCallbackListener<OrderDeatils>() {

            @Override
            public void onSuccess(OrderDeatils data) {
                // Each success replaces the adapter's items with the list from the server.
                driverLists = data.getDriverList();
                usecartime = data.getUseCarTime();
                adapter.setItems(driverLists);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Error code "99" goes through borklog and showAlertDialog; other codes toast the
                // message.
                if (errorCode.equals("99")) {
                    ActivityUtils.borklog(ChooseCarActivity.this);
                    ActivityUtils.showAlertDialog(ChooseCarActivity.this);

                } else {
                    ActivityUtils.toast(ChooseCarActivity.this, message);
                }
            }
        });
    }
}
