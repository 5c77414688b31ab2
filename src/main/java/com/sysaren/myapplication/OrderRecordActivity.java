/*
 * Shows a paged order list split into three tabs, with pull-down refresh and pull-up load-more.
 * getDate requests one page for the current page, rows and type through
 * startAction.getOrder_Action behind a progress dialog. On success, initListView either appends
 * the result or replaces the list, depending on moreflag. Header refresh sets flushflag and resets
 * page to 0, footer refresh sets moreflag and advances page, and both flags are cleared when the
 * request finishes. A tab tap resets page and reloads with that tab's type.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysaren.myapplication.adapter.OrderListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.Order;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CustomProgressDialog;
import com.sysaren.myapplication.util.PullToRefreshView;

import java.util.List;

public class OrderRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    @Bind(R.id.tbd)
    RelativeLayout tbd;
    @Bind(R.id.quotation)
    RelativeLayout quotation;
    @Bind(R.id.ygq)
    RelativeLayout ygq;
    @Bind(R.id.wc)
    TextView wc;
    @Bind(R.id.gq)
    TextView gq;
    @Bind(R.id.wcx)
    TextView wcx;
    @Bind(R.id.gqx)
    TextView gqx;
    @Bind(R.id.qx)
    TextView qx;
    @Bind(R.id.qxx)
    TextView qxx;
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    List<Order> mOrder;
    OrderListAdapter adapter;

    /**
     * Zero-based page index sent as a string; rows is the page size, so page 2 asks for orders
     * 40–59.
     */
    public int page = 0;
    public int rows = 20;
    /**
     * Starts as "0", matching the tbd tab; the other two tabs send "1" and "2".
     */
    String type = "0";
    private PullToRefreshView mPullToRefreshView;
    /**
     * True while a pull-down refresh waits for its reply; the pull-to-refresh header is closed
     * when the reply arrives.
     */
    private boolean flushflag;
    /**
     * True while a pull-up load-more waits for its reply; it selects the append path in
     * initListView and page rollback on failure.
     */
    private boolean moreflag;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderrecord_main);
        ButterKnife.bind(this);
        // The refresh container is not Butter Knife bound, so it is looked up here, before
        // initListeners uses it.
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        // Created before getDate, which shows it straight away.
        dialog = new CustomProgressDialog(context, "正在加载中...", R.anim.frame);
        initListeners();
        adapter = new OrderListAdapter(this);
        list.setAdapter(adapter);
        getDate();
    }


    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(OrderRecordActivity.this, OrderDeatilActivity.class);
                // The id comes from the adapter's item at the tapped position, so it stays in step
                // with whatever initListView last put in the adapter.
                intent.putExtra("orderid", adapter.getItem(i).getOrderID());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tbd, R.id.quotation, R.id.ygq, R.id.rl_back})
    public void sayHi(View view) {
        // Taps judged too fast by ActivityUtils.isFastClick are ignored.
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tbd:
                    // The selected tab gets the darker #666666 label and a visible underline, and
                    // the other two get #999999 with hidden underlines.
                    wc.setTextColor(Color.parseColor("#666666"));
                    wcx.setVisibility(View.VISIBLE);
                    qx.setTextColor(Color.parseColor("#999999"));
                    qxx.setVisibility(View.GONE);
                    gq.setTextColor(Color.parseColor("#999999"));
                    gqx.setVisibility(View.GONE);
                    // Neither flag is set here, so the reply takes the replace path in
                    // initListView and the new tab starts from page 0.
                    type = "0";
                    page = 0;
                    getDate();
                    break;
                case R.id.quotation:
                    wc.setTextColor(Color.parseColor("#999999"));
                    wcx.setVisibility(View.GONE);
                    qx.setTextColor(Color.parseColor("#666666"));
                    qxx.setVisibility(View.VISIBLE);
                    gq.setTextColor(Color.parseColor("#999999"));
                    gqx.setVisibility(View.GONE);
                    type = "1";
                    page = 0;
                    getDate();
                    break;
                case R.id.ygq:
                    wc.setTextColor(Color.parseColor("#999999"));
                    wcx.setVisibility(View.GONE);
                    qx.setTextColor(Color.parseColor("#999999"));
                    qxx.setVisibility(View.GONE);
                    gq.setTextColor(Color.parseColor("#666666"));
                    gqx.setVisibility(View.VISIBLE);
                    type = "2";
                    page = 0;
                    getDate();
                    break;
                case R.id.rl_back:
                    context.finish();
                    break;

            }
        }
    }

    void getDate() {
        dialog.show();
        // Every query uses the current type, so load-more after a tab switch pages within that
        // tab.
        startAction.getOrder_Action(String.valueOf(page), String.valueOf(rows), type, new ActionCallbackListener<List<Order>>() {
            @Override
            public void onSuccess(List<Order> result) {
                mOrder = result;
                initListView();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                dialog.dismiss();
                // A failed load-more undoes the page advance, so if page went from 2 to 3 it
                // returns to 2 and the next pull retries page 3.
                if (moreflag) {
                    moreflag = false;
                    page--;
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                if (flushflag) {
                    flushflag = false;
                    mPullToRefreshView.onHeaderRefreshComplete();
                }
                // Code "99" runs ActivityUtils.borklog and then shows the alert dialog; any other
                // code only shows the message as a toast.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, errorMessage);
                }
            }
        });
    }

    private void initListView() {
        // For load-more, an empty reply means there are no further pages. page is moved back so
        // the next pull asks for the same page again, and a toast says everything is loaded.
        // Otherwise the rows are appended through addItems.
        if (moreflag) {
            wzd.setVisibility(View.GONE);
            moreflag = false;
            if (mOrder == null || mOrder.size() == 0) {
                page--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(context, "已全部加载");
            } else {
                adapter.notifyDataSetChanged();
                adapter.addItems(mOrder, false);
            }
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // For the first page or a refresh, an empty reply clears the adapter and shows the wzd
            // empty-state view; a non-empty reply replaces the adapter's items.
            if (mOrder == null || mOrder.size() == 0) {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                wzd.setVisibility(View.VISIBLE);
            } else {
                wzd.setVisibility(View.GONE);
                adapter.setItems(mOrder);
                adapter.notifyDataSetChanged();
            }
            if (flushflag) {
                flushflag = false;
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }
        // The dialog is closed on every success path here; onFailure closes it on errors.
        dialog.dismiss();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        moreflag = true;
        page = page + 1;
        getDate();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        flushflag = true;
        page = 0;
        getDate();
    }


}
