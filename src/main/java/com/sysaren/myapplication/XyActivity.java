/*
 * Shows a web page in a ProgressWebView with scripts enabled. initView configures the view, reads
 * both extras, sets the title and url, hooks up the back row and then calls initData, which loads
 * url. An actype other than "1", "2" or "3", or none at all, leaves url null, so nothing is loaded
 * and the layout's default title stays.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysaren.myapplication.util.ProgressWebView;

/**
 * Web page screen. Extra actype picks the page: "1" the user agreement, "2" the page of the driver
 * whose id is in extra orderid, "3" the page whose full address is in orderid (message link).
 */
public class XyActivity extends BaseActivity {

    private ProgressWebView web;

    /**
     * Set only in initView. It stays null when actype matches no case, which initData checks.
     */
    String url;
    private LinearLayout nl_back;
    private TextView textView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_xwbconactivity);

        nl_back = (LinearLayout) findViewById(R.id.nl_back);
        textView3 = (TextView) findViewById(R.id.textView3);
        initView();
    }

    private void initView() {
        web = (ProgressWebView) findViewById(R.id.web);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setJavaScriptEnabled(true);// 可用JS
        web.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        web.setVerticalScrollBarEnabled(false);//垂直滚动条不显示

        Intent intent = getIntent();
        String actype = intent.getStringExtra("actype");
        String orderid = intent.getStringExtra("orderid");
        if ("1".equals(actype)) {            //用户协议
            textView3.setText("用户协议");
            url = "http://web.logistics.example/appweb/index.html#/agreement";
        } else if ("2".equals(actype)) {     //司机详情
            textView3.setText("司机详情");
            url = "http://web.logistics.example/appweb/index.html#/driverInfo/" + orderid;
        } else if ("3".equals(actype)) {     //消息详情
            textView3.setText("消息详情");
            url = orderid;
        }

        // Script on the loaded page can reach this activity's @JavascriptInterface methods under
        // the name window.android.
        web.addJavascriptInterface(this, "android");

        nl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initData();

    }

    private void initData() {
        if (url != null) {
            web.loadUrl(url);
        }
    }
}
