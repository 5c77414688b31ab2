/*
 * Closing screen after a successful payment. It keeps the orderid extra and offers three exits:
 * back, the order detail screen for that orderid, or MainActivity. Each exit finishes this screen.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PaymentFinishActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_finish_activity);
        ButterKnife.bind(this);
        // Listeners are set before orderid is read, but clicks are only handled after onCreate
        // returns, so onClick sees the stored value.
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        rl_backone.setOnClickListener(this);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_backone:
                finish();
                break;
            case R.id.tv_one:
                Intent intent = new Intent(this, OrderDeatilActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_two:
                Intent mainIntent = new Intent(context, MainActivity.class);
                // The static index is set before startActivity, so it is already 1 when
                // MainActivity is created.
                MainActivity.index = 1;
                startActivity(mainIntent);
                finish();
                break;
        }
    }
}
