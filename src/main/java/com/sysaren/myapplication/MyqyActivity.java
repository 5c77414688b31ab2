/*
 * Shows a company web page in a progress WebView, choosing the page from the signed-in user's
 * company flag. onCreate inflates the layout and finds the back row, then initView configures the
 * WebView, builds the URL, exposes this activity to page scripts, wires the back row to finish,
 * and calls initData to load.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.util.ProgressWebView;

public class MyqyActivity extends BaseActivity {

    private ProgressWebView web;

    String url;
    private LinearLayout nl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_xwbconactivity);

        nl_back = (LinearLayout) findViewById(R.id.nl_back);
        initView();
    }

    private void initView() {
        web = (ProgressWebView) findViewById(R.id.web);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setJavaScriptEnabled(true);// 可用JS
        web.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        web.setVerticalScrollBarEnabled(false);//垂直滚动条不显示

        // Needs AppConstant.currAppAccount, its current user and the flag to be non-null. Exactly
        // "0" picks the plain page over http; any other value picks the company page over https,
        // with userid and token joined by a comma after "#/myCompany/", so userid 12 and token abc
        // end in "#/myCompany/12,abc".
        if (AppConstant.currAppAccount.getCurrAppUser().getIsCompanyUser().equals("0")) {
            url = "http://web.logistics.example/appweb/index.html#/myComno";
        } else {
            url = "https://web.logistics.example/appweb/index.html#/myCompany/" + AppConstant.currAppAccount.getCurrAppUser().getUserid() + "," + AppConstant.currAppAccount.getCurrAppUser().getToken();
        }

        // The page loads only after this object is registered, so its scripts can see "android"
        // from the start.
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
