/*
 * Shows the freight explanation screen. After its views are bound, it fills them from static
 * values held on CarFramgent and picks which of two price rows to show. It leaves by the title
 * bar's back area or the back key, and both ways set CarFramgent.mIs to true before finishing.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.View.TitleBarView;

/**
 * 描述:车载运费说明
 */

public class FreightNoteActivity extends BaseActivity {
    @Bind(R.id.fn_title_bar)
    TitleBarView fn_title_bar;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.fn_freight)
    TextView fn_freight;            //运费
    @Bind(R.id.startmoney)
    TextView startmoney;            //起步金额
    @Bind(R.id.chao_distance_money)
    TextView chao_distance_money;   //超距金额
    @Bind(R.id.chao_distance_money_one)
    TextView chao_distance_money_one;   //超距金额
    @Bind(R.id.rl_one)
    RelativeLayout rl_one;
    @Bind(R.id.rl_two)
    RelativeLayout rl_two;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freight_note_activity);
        // Binding must come after setContentView, since ButterKnife looks the ids up in the layout
        // that was just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Looks up the same title bar view that ButterKnife already bound, so the field keeps the
        // same view.
        fn_title_bar = (TitleBarView) findViewById(R.id.fn_title_bar);
        fn_title_bar.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        fn_title_bar.setTitleText2("运费说明");

        ImageView iv_back = (ImageView) fn_title_bar.findViewById(R.id.iv_back);
        iv_back.setBackgroundResource(R.drawable.gr);

        LinearLayout li = (LinearLayout) fn_title_bar.findViewById(R.id.li_back);
        li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the same flag as onBackPressed, so CarFramgent sees both ways out alike.
                CarFramgent.mIs = true;
                finish();
            }
        });
        // If yunfeimoney is empty, fn_freight keeps its layout text and tv_text keeps its layout
        // visibility.
        if (!CarFramgent.yunfeimoney.equals("")){
            fn_freight.setText(CarFramgent.yunfeimoney);
            tv_text.setVisibility(View.VISIBLE);
        }
        // The price is compared as text, so only the exact string "0.0" counts as no start price.
        // In that case rl_one is hidden and only the per-km rate is shown: caroutprice "3" gives
        // "3/km". Any other value, such as "10", hides rl_two, shows "10元" in startmoney and puts
        // the per-km rate in chao_distance_money.
        if (CarFramgent.startprice.equals("0.0")){
            rl_one.setVisibility(View.GONE);
            chao_distance_money_one.setText(CarFramgent.caroutprice+"/km");
        }else {
            rl_two.setVisibility(View.GONE);
            startmoney.setText(CarFramgent.startprice+"元");
            chao_distance_money.setText(CarFramgent.caroutprice+"/km");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same flag as the back arrow's listener before closing.
        CarFramgent.mIs = true;
        finish();
    }
}
