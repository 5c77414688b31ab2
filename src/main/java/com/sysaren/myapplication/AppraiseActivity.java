/*
 * Lets the user rate an order and submit the rating. onCreate binds the views and runs initView.
 * initView reads orderid, name and headurl from the starting intent, shows the name and avatar,
 * and records each rating change in rate. Tapping commit calls setApprise, which sends orderid and
 * rate to the server and closes the screen on success; rl_backone closes the screen without
 * sending.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CircleImageView;

public class AppraiseActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    @Bind(R.id.headerurl)
    CircleImageView headerurl;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.rb)
    RatingBar rb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appaise_layout);
        ButterKnife.bind(this);
        initView();
    }

    String orderid;

    private void initView() {
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        String sjName = intent.getStringExtra("name");
        String headurl = intent.getStringExtra("headurl");
        name.setText(sjName);
        // Glide loads the avatar asynchronously from a fixed base path with headurl appended.
        Glide.with(context)
                .load("http://files.example/files/" + headurl)
                .into(headerurl);
        commit.setOnClickListener(this);
        rl_backone.setOnClickListener(this);
        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is kept as text, so 3.5 stars becomes "3.5". fromUser is not checked,
                // so changes made in code are recorded too.
                rate = rating + "";
            }
        });
    }

    String rate;

    public void setApprise() {
        // Sends whatever rate holds at the moment commit is tapped.
        startAction.getApprise_API(orderid, rate, new ActionCallbackListener<Object>() {

            @Override
            public void onSuccess(Object data) {
                ActivityUtils.toast(AppraiseActivity.this, "评价成功");
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Error code "99" goes through borklog and showAlertDialog; other codes toast the
                // server message.
                if (errorCode.equals("99")) {
                    ActivityUtils.borklog(AppraiseActivity.this);
                    ActivityUtils.showAlertDialog(AppraiseActivity.this);

                } else {
                    ActivityUtils.toast(AppraiseActivity.this, message);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backone:
                finish();
                break;
            case R.id.commit:
                setApprise();
                break;
        }
    }
}
