/*
 * Shows a message list with two tabs: tbd, which sends type "1", and quotation, which sends type
 * "2". Each tab passes type to StartAction.getMessag_Action and fills MessageListAdapter from the
 * reply. onCreateView inflates the layout, creates startAction, binds the views and then loads the
 * type "1" list. A tab click restyles the headers, switches type and reloads. The type field is
 * shared between the click handler and the asynchronous callback.
 */
package com.sysaren.myapplication.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysaren.myapplication.R;
import com.sysaren.myapplication.adapter.MessageListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.message;
import com.sysaren.myapplication.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

public class MessageFragment extends Fragment {
    private View homeView;
    private StartAction startAction;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.tbd)
    RelativeLayout orderTab;
    @Bind(R.id.quotation)
    RelativeLayout quotation;
    @Bind(R.id.qx)
    TextView quotationLabel;
    @Bind(R.id.bjx)
    TextView quotationIndicator;
    @Bind(R.id.wc)
    TextView orderLabel;
    @Bind(R.id.dwx)
    TextView orderIndicator;
    @Bind(R.id.news)
    TextView news;
    @Bind(R.id.news1)
    TextView news1;
    @Bind(R.id.wzd)
    RelativeLayout emptyLayout;
    @Bind(R.id.dx)
    TextView emptyText;
    MessageListAdapter adapter;
    message messages;
    /**
     * Selected tab: "1" for tbd and "2" for quotation. It starts at "1" to match the list loaded
     * from onCreateView.
     */
    String type="1";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.news_main, container, false);
        // startAction and the bound views must both exist before initTitleView runs, because
        // initTitleView reads list and calls getMessag.
        startAction = new StartActionImpl(getActivity());
        ButterKnife.bind(this, homeView);
        initTitleView();
        return homeView;
    }

    /**
     * MobclickAgent.onResume and MobclickAgent.onPause are called in pairs from the matching
     * lifecycle methods.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟资源方法
        MobclickAgent.onResume(getContext());
    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟资源方法
        MobclickAgent.onPause(getContext());
    }

    @OnClick({R.id.quotation, R.id.tbd})
    public void sayHi(View view) {
        // A click for which ActivityUtils.isFastClick() returns true is ignored, so neither the
        // headers nor type change.
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.quotation:            //报价
                    // The chosen header gets the darker #666666 text and a visible indicator, and
                    // the other gets the lighter #999999 text and a hidden indicator. Here news1,
                    // the badge a type "1" reply sets, is hidden.
                    orderLabel.setTextColor(Color.parseColor("#999999"));
                    orderIndicator.setVisibility(View.GONE);
                    quotationLabel.setTextColor(Color.parseColor("#666666"));
                    quotationIndicator.setVisibility(View.VISIBLE);
                    news1.setVisibility(View.GONE);
                    type="2";
                    getMessag();
                    break;
                case R.id.tbd:        //订单
                    orderLabel.setTextColor(Color.parseColor("#666666"));
                    orderIndicator.setVisibility(View.VISIBLE);
                    quotationLabel.setTextColor(Color.parseColor("#999999"));
                    quotationIndicator.setVisibility(View.GONE);
                    // Mirror of the quotation case: news, the badge a type "2" reply sets, is
                    // hidden before the type "1" list is requested.
                    news.setVisibility(View.GONE);
                    type="1";
                    getMessag();

                    break;
                default:
                    break;
            }
        }
    }

    private void initTitleView() {
        // The adapter is attached to list once; later loads change its items rather than replacing
        // the adapter.
        adapter=new MessageListAdapter(getActivity());
        list.setAdapter(adapter);
        getMessag();
    }
    /**
     * Each call starts a new request without cancelling an earlier one. sent holds the type at
     * send time, so onSuccess can compare it with the type current when the reply arrives.
     */
    void getMessag(){
        emptyLayout.setVisibility(View.GONE);
        final String sent = type;
        startAction.getMessag_Action(type, "0", "100", new ActionCallbackListener<message>() {
            @Override
            public void onSuccess(message result) {
                // A reply for a tab the user has left since is dropped, so `type` below is the
                // tab the request was sent for.
                if (!sent.equals(type)) {
                    return;
                }
                // messages holds only the latest accepted reply.
                messages = result;
                    if (messages != null) {
                        if (type.equals("1")) {
                            // A count of "0" leaves both badges as they were. Otherwise type "1"
                            // shows the count in news1 and hides news, and type "2" does the
                            // reverse.
                            if (!messages.getCount().equals("0")) {
                                news1.setText("" + messages.getCount());
                                news1.setVisibility(View.VISIBLE);
                                news.setVisibility(View.GONE);
                            }
                        } else {
                            if (!messages.getCount().equals("0")) {
                                news.setText("" + messages.getCount());
                                news.setVisibility(View.VISIBLE);
                                news1.setVisibility(View.GONE);
                            }
                        }
                        adapter.setItems(messages.getList());
                    } else {
                        // A null result clears the adapter and shows emptyLayout. Its text depends
                        // on type: no order messages for "1", no system messages for "2".
                        adapter.clearItems();
                        emptyLayout.setVisibility(View.VISIBLE);
                        if (type.equals("1")) {
                            emptyText.setText("您还没有订单消息!");
                        } else {
                            emptyText.setText("您还没有系统消息!");
                        }
                    }
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Result code "99" calls ActivityUtils.borklog and then shows ActivityUtils' alert
                // dialog.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    //其他情况，都显示抛出的异常信息
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });
    }
}
