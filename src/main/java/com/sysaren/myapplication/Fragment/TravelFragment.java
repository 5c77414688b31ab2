/*
 * Shows a paged list of orders, loaded from the server on every resume, on a header pull (page 0,
 * which replaces the list) and on a footer pull (the next page, which is appended). getTravelDatas
 * sends pageindex and pagesize through StartAction. Its callback hands the page to initListView,
 * which reads moreflag and flushflag to choose between appending and replacing and to end the
 * matching pull animation. Row buttons call back into itemclick, which stores the row position in
 * tag. The confirm dialog and the finish and confirm requests later read their order from that
 * position.
 */
package com.sysaren.myapplication.Fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sysaren.myapplication.AppraiseActivity;
import com.sysaren.myapplication.ChooseCarActivity;
import com.sysaren.myapplication.OrderDeatilActivity;
import com.sysaren.myapplication.PaymentActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.adapter.TravelOrderListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.OrderData;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TravelFragment extends Fragment implements TravelOrderListAdapter.CallBack, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Created in onCreateView. Every server request in this class goes through it, so no request
     * can run before the view exists.
     */
    StartAction startAction;
    @Bind(R.id.ft_list)
    ListView list;
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    /**
     * Looked up by id instead of being bound. initListeners registers this fragment as both its
     * header and its footer listener.
     */
    PullToRefreshView pullToRefreshView;
    /**
     * Zero-based page number sent with each request. A footer pull increments it, and an empty
     * result or a failed request steps it back.
     */
    public int pageindex = 0;
    /**
     * Sent as a string with pageindex on every request.
     */
    public int pagesize = 20;
    /**
     * moreflag marks a pending load-more request and flushflag a pending header refresh.
     * initListView, or a failed request, uses them to pick which refresh animation to end, then
     * resets them.
     */
    private boolean moreflag, flushflag;
    /**
     * The last page received. onSuccess sets it just before initListView reads it, and it may be
     * null or empty.
     */
    private List<OrderData> orderDatas;
    private TravelOrderListAdapter adapter;
    /**
     * Adapter position of the row whose button was clicked last, taken from the button's view tag
     * in itemclick. The dialog's confirm button and setConfirmOrder's callback look the order up
     * by this position when they run, not when the click happened.
     */
    private int tag;
    /**
     * Static, so it can be set from outside this fragment. onResume plays the sound while it is
     * true, and the completion listener clears it, so each setting plays the sound once.
     */
    public static boolean playOrderSound = false;
    MediaPlayer mediaPlayer1 = null;
    AlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_travel_main, container, false);
        // Binding has to come before list gets its listener and adapter, because list stays null
        // until it is bound.
        ButterKnife.bind(this, view);
        pullToRefreshView = (PullToRefreshView) view.findViewById(R.id.ft_pullRefresh);
        startAction = new StartActionImpl(getActivity());
        adapter = new TravelOrderListAdapter(getActivity(), this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A row whose order status is the empty string opens no detail screen and shows a
                // toast instead. Any other status opens the detail screen with the order id.
                if (!adapter.getItem(i).getOrderStatus().equals("")) {
                    Intent intent = new Intent(getActivity(), OrderDeatilActivity.class);
                    intent.putExtra("orderid", adapter.getItem(i).getOrderID());
                    startActivity(intent);
                }else{
                    ActivityUtils.toast(getContext(),"该订单暂无详情!");
                }
            }
        });
        list.setAdapter(adapter);
        initListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playOrderSound) {
            // Any earlier player is released before a new one is created, so repeated resumes with
            // the flag set keep at most one player alive.
            if (mediaPlayer1 != null) {
                mediaPlayer1.release();
            }
            mediaPlayer1 = MediaPlayer.create(getContext(), R.raw.music01);
            mediaPlayer1.start();
            mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playOrderSound = false;
                }
            });
        }
        // Reloads from page 0 on every resume, so changes made in the payment, car or appraisal
        // screens show on return.
        pageindex = 0;
        getTravelDatas();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only if a sound was played at some point during this fragment's life.
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    private void initListeners() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void getTravelDatas() {
        // Asks for page pageindex. Callers set pageindex, and moreflag or flushflag, before
        // calling. On success a request that is not a load-more clears the adapter first, so page
        // 0 replaces the list rather than adding to it. initListView then shows the result.
        startAction.getTravelOrder_Action(String.valueOf(pageindex), String.valueOf(pagesize), new ActionCallbackListener<List<OrderData>>() {
            @Override
            public void onSuccess(List<OrderData> result) {
                if (!moreflag) {
                    adapter.clearItems();
                }
                orderDatas = result;
                initListView();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // A failed pull ends its animation too; a failed load-more steps pageindex back.
                if (moreflag) {
                    moreflag = false;
                    pageindex--;
                    pullToRefreshView.onFooterRefreshComplete();
                }
                if (flushflag) {
                    flushflag = false;
                    pullToRefreshView.onHeaderRefreshComplete();
                }
                // Result code "99" is handled through ActivityUtils.borklog and showAlertDialog.
                // Any other code shows errorMessage as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        moreflag = true;
        // Example: from page 0 this requests page 1. If page 1 comes back empty or the request
        // fails, pageindex drops back to 0, so the next footer pull asks for page 1 again.
        pageindex++;
        getTravelDatas();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        flushflag = true;
        // Resetting to 0 makes the callback replace the whole list, because flushflag, not
        // moreflag, is set.
        pageindex = 0;
        getTravelDatas();
    }

    private void initListView() {
        // Load-more path: an empty page steps pageindex back and shows a toast, a non-empty page
        // is appended, and either way the footer animation ends.
        if (moreflag) {
            wzd.setVisibility(View.GONE);
            moreflag = false;
            if (orderDatas == null || orderDatas.size() == 0) {
                pageindex--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(getActivity(), "已全部加载");

            } else {
                adapter.addItems(orderDatas, false);
                // Sets list's height to the sum of all its rows, measured after the new items have
                // been added.
                getTotalHeightofListView(list);
                adapter.notifyDataSetChanged();
            }
            pullToRefreshView.onFooterRefreshComplete();
        } else {
            // Replace path: an empty result clears the items and shows the wzd view, and a
            // non-empty one replaces the items and hides it. The header animation ends only if a
            // header pull started this load.
            if (orderDatas == null || orderDatas.size() == 0) {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                wzd.setVisibility(View.VISIBLE);
            } else {
                wzd.setVisibility(View.GONE);
                adapter.setItems(orderDatas);
                getTotalHeightofListView(list);
                adapter.notifyDataSetChanged();
            }
            if (flushflag) {
                flushflag = false;
                pullToRefreshView.onHeaderRefreshComplete();
            }
        }
    }

    @Override
    public void itemclick(View view) {
        // Each button carries its row position as an Integer view tag. The tag is stored in the
        // tag field before any order lookup.
        switch (view.getId()) {
            case R.id.bjthree_tv_driver:
                tag = (int) view.getTag();
                Intent intent = new Intent(getContext(), ChooseCarActivity.class);
                intent.putExtra("orderid", adapter.getItem(tag).getOrderID());
                intent.putExtra("EstimatedTime", adapter.getItem(tag).getEstimatedTime());
                startActivity(intent);
                break;
            case R.id.bjfour_tv_three:
                tag = (int) view.getTag();
                showPopupWindow();
                break;
            case R.id.bjfive_tv_four:
                tag = (int) view.getTag();
                // The action button branches on order status and payment status. Status "3" unpaid
                // opens payment. Status "4" unpaid with type "1", or status "4" paid, confirms the
                // order. Status "4" unpaid with type "2" opens payment. Status "5" opens the
                // appraisal screen. Any other combination does nothing.
                if (adapter.getItem(tag).getOrderStatus().equals("3") && adapter.getItem(tag).getForPaymentStatus().equals("0")) {    //去付款
                    Intent intent2 = new Intent(getContext(), PaymentActivity.class);
                    intent2.putExtra("ordercode", adapter.getItem(tag).getOrderCode());
                    intent2.putExtra("orderid", adapter.getItem(tag).getOrderID());
                    // Prices become strings by concatenation with an empty string, so the payment
                    // screen receives all three values as string extras.
                    intent2.putExtra("TransactionFreight", adapter.getItem(tag).getTransactionFreight() + "");
                    intent2.putExtra("ExtrlPrice", adapter.getItem(tag).getExtrlPrice() + "");
                    intent2.putExtra("FinalPrice", adapter.getItem(tag).getFinalPrice() + "");
                    startActivity(intent2);
                } else if (adapter.getItem(tag).getOrderStatus().equals("4")) {   //订单完成
                    if (adapter.getItem(tag).getForPaymentStatus().equals("0")) {      // 0未付款
                        if (adapter.getItem(tag).getOrderType().equals("1")) {   //1代付
                            setConfirmOrder();
                        } else if (adapter.getItem(tag).getOrderType().equals("2")) {    //2自付
                            Intent intent2 = new Intent(getContext(), PaymentActivity.class);
                            intent2.putExtra("ordercode", adapter.getItem(tag).getOrderCode());
                            intent2.putExtra("orderid", adapter.getItem(tag).getOrderID());
                            intent2.putExtra("TransactionFreight", adapter.getItem(tag).getTransactionFreight() + "");
                            intent2.putExtra("ExtrlPrice", adapter.getItem(tag).getExtrlPrice() + "");
                            intent2.putExtra("FinalPrice", adapter.getItem(tag).getFinalPrice() + "");
                            startActivity(intent2);
                        }
                    } else if (adapter.getItem(tag).getForPaymentStatus().equals("1")) { //1已付款
                        setConfirmOrder();
                    }
                } else if (adapter.getItem(tag).getOrderStatus().equals("5")) { //订单结束
                    Intent intent1 = new Intent(getContext(), AppraiseActivity.class);
                    intent1.putExtra("orderid", adapter.getItem(tag).getOrderID());
                    intent1.putExtra("name", adapter.getItem(tag).getDriver().getDriverName());
                    intent1.putExtra("headurl", adapter.getItem(tag).getDriver().getHeaderImg());
                    startActivity(intent1);
                }
                break;
        }
    }

    public void showPopupWindow() {
        // Builds the confirm dialog and keeps it in alertDialog. The cancel button dismisses it,
        // and so does setFinishOrder's success callback. Confirm sends the finish request for the
        // order at tag. If that request fails, the dialog stays open and the error is reported.
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getContext());// 创建对话框
        View view = View.inflate(getContext(), R.layout.confirm_dialog, null);
        alertDialog1.setView(view);

        TextView text = (TextView) view.findViewById(R.id.text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirms);

        alertDialog = alertDialog1.create();

        text.setText("您确定货物已装车完成");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFinishOrder(adapter.getItem(tag).getOrderID());
            }
        });
        alertDialog.show();
    }
    public void setFinishOrder(String orderid) {
        // On success it dismisses the dialog and reloads from page 0. Neither flag is set, so the
        // reload replaces the list and the new status shows.
        startAction.getFinishCar_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(getContext(), "装车完成");
                alertDialog.dismiss();
                pageindex = 0;
                getTravelDatas();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getContext());
                    ActivityUtils.showAlertDialog(getContext());
                } else {
                    ActivityUtils.toast(getContext(), errorMessage);
                }
            }
        });
    }

    public void setConfirmOrder() {
        // The success callback reads the order at tag again when the response arrives. It opens
        // the appraisal screen with that order's id, driver name and header image.
        startAction.getConfirmOrder_API(adapter.getItem(tag).getOrderID(), new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ActivityUtils.toast(getContext(), "确认成功");
                Intent intent = new Intent(getContext(), AppraiseActivity.class);
                intent.putExtra("orderid", adapter.getItem(tag).getOrderID());
                intent.putExtra("headurl", adapter.getItem(tag).getDriver().getHeaderImg());
                intent.putExtra("name", adapter.getItem(tag).getDriver().getDriverName());
                startActivity(intent);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getContext());
                    ActivityUtils.showAlertDialog(getContext());
                } else {
                    ActivityUtils.toast(getContext(), errorMessage);
                }
            }
        });
    }

    /**
     * 动态设置ListView的高度
     */
    public static int getTotalHeightofListView(ListView listView) {
        // Without an adapter it returns 0 and leaves the list untouched.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row is inflated fresh (no recycled view) and measured with unspecified width
            // and height, so it reports its natural height.
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 100px with 2px dividers give 300 + 2 × 2 = 304 as the layout height.
        // The method returns 300, which excludes the dividers.
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        return totalHeight;
    }
}
