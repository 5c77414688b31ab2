/*
 * Shows the user's bill: a header summarising the first bill entry and a list of all entries.
 * onCreate inflates the layout, binds views with Butter Knife, attaches a BillListAdapter and
 * calls getBill, which asks startAction.BILL_Action for the bill. On success the result is kept in
 * mBill, the first entry fills month, order count, freight sum and settlement status, and the
 * entries go to the adapter. The ckmx button opens ReceiptActivity for the first entry, and it
 * needs mBill to have loaded first.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysaren.myapplication.adapter.BillListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.bill;
import com.sysaren.myapplication.model.billlist;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.MyListView;

/**
 * 我的账单
 */
public class MyzhdActivity extends BaseActivity {

    @Bind(R.id.fh)
    ImageView fh;
    @Bind(R.id.createtime)
    TextView createtime;
    @Bind(R.id.ordercount)
    TextView ordercount;
    @Bind(R.id.freightsum)
    TextView freightsum;
    @Bind(R.id.paystatus)
    TextView paystatus;
    @Bind(R.id.list)
    MyListView list;
    @Bind(R.id.ckmx)
    ImageView ckmx;

    BillListAdapter adapter;

    /**
     * Null until BILL_Action succeeds; onClick1 checks it before use.
     */
    bill mBill;
    @Bind(R.id.my_back)
    LinearLayout my_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zdactivity);
        // Must follow setContentView, since the binder finds views in the inflated layout, and
        // must precede list.setAdapter below.
        ButterKnife.bind(this);
        adapter = new BillListAdapter(this);
        list.setAdapter(adapter);
        getBill();

    }

    @OnClick(R.id.my_back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.ckmx)
    public void onClick1() {
        // no bill loaded yet, or the bill has no entries
        if (mBill == null || mBill.getBilllist().size() == 0) {
            return;
        }
        // ReceiptActivity gets the first entry's createtime under the key "ordertime".
        Intent intnet = new Intent(context, ReceiptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ordertime", mBill.getBilllist().get(0).getCreatetime());
        intnet.putExtras(bundle);
        startActivity(intnet);
    }

    public void getBill() {
        startAction.BILL_Action(new ActionCallbackListener<bill>() {
            @Override
            public void onSuccess(bill result) {
                mBill = result;
                if (mBill.getBilllist().size() > 0) {
                    // Takes characters 0–4 as the year and 5–7 as the month, so a value shaped
                    // YYYY-MM-DD shows as YYYY年MM月; a createtime shorter than 7 characters throws
                    // here.
                    createtime.setText(mBill.getBilllist().get(0).getCreatetime().substring(0, 4) + "年" + mBill.getBilllist().get(0).getCreatetime().substring(5, 7) + "月");
                    ordercount.setText(mBill.getBilllist().get(0).getOrdercount());
                    freightsum.setText(mBill.getBilllist().get(0).getFreightsum());
                    // Exactly "0" shows unsettled; any other value shows settled, and a null
                    // status throws.
                    if (mBill.getBilllist().get(0).getPaystatus().equals("0")) {
                        paystatus.setText("未结算");
                    } else {
                        paystatus.setText("已结算");
                    }
                    // With an empty bill list the header and the adapter are left as they were.
                    adapter.setItems(mBill.getBilllist());
                }
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Code "99" runs ActivityUtils.borklog and then shows the alert dialog; any other
                // code only shows the error message as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }
            }
        });
    }

}
