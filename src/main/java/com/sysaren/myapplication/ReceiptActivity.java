/*
 * Lists order records for one month in pages of rows items. initView picks the query date from the
 * ordertime extra, fills the header label and calls getReceip. Pull-down reloads from page 0,
 * pull-up asks for the next page, and the date picker on xz switches the month and reloads. All
 * three share getReceip's callback, so flushflag and moreflag record which gesture started the
 * request. initListView or onFailure use them to replace or append items and to finish the
 * matching pull indicator.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.sysaren.myapplication.adapter.ReceiptListAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.orderrecord;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CustomProgressDialog;
import com.sysaren.myapplication.util.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReceiptActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private CustomProgressDialog dialog;
    @Bind(R.id.ordertime)
    TextView ordertime;
    /**
     * Zero-based page index sent with every request; rows is the page size, 20.
     */
    public int page = 0;
    public int rows = 20;

    /**
     * flushflag is set by a pull-down and moreflag by a pull-up; each is cleared once its response
     * or failure is handled.
     */
    private boolean flushflag;
    private boolean moreflag;

    @Bind(R.id.list)
    ListView list;

    public List<orderrecord> morderrecord;
    public ReceiptListAdapter adapter;
    @Bind(R.id.xz)
    RelativeLayout xz;
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    @Bind(R.id.li_back)
    LinearLayout li_back;
    String id, Mordertime;
    private PullToRefreshView mPullToRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_main);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        dialog = new CustomProgressDialog(context,
                "正在加载中...", R.anim.frame);
        Mordertime = getIntent().getExtras()
                .getString("ordertime");
        // The value "1" means the current day. Mordertime becomes the full date in the
        // year年month月day日 pattern, and the label keeps its first 8 characters: four year digits,
        // 年, two month digits and 月.
        if (Mordertime.equals("1")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            Date curDate = new Date(System.currentTimeMillis());
            Mordertime = formatter.format(curDate);
            ordertime.setText(formatter.format(curDate).substring(0, 8));
        } else {
            // Any other value must have the year in characters 0 to 3 and the month in characters
            // 5 and 6, as in yyyy-MM-dd; a value shorter than 7 characters makes substring throw.
            ordertime.setText(Mordertime.substring(0, 4) + "年" + Mordertime.substring(5, 7) + "月");
        }

        adapter = new ReceiptListAdapter(context);
        list.setAdapter(adapter);
        initListeners();
        getReceip();
    }

    private void initListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }


    public void getReceip() {
        dialog.show();
        // The date is sent as Mordertime plus a midnight time, with page and rows passed as
        // strings.
        startAction.BILLID_Action("",
                Mordertime + " 00:00:00",
                String.valueOf(page), String.valueOf(rows),
                new ActionCallbackListener<List<orderrecord>>() {
                    @Override
                    public void onSuccess(List<orderrecord> data) {
                        morderrecord = data;
                        initListView();
                    }

                    @Override
                    public void onFailure(String resultCode,
                                          String errorMessage) {
                        // A failed pull-up undoes its page++, so the next pull-up asks for the
                        // same page again.
                        dialog.dismiss();
                        if (moreflag) {
                            moreflag = false;
                            page--;
                            mPullToRefreshView.onFooterRefreshComplete();
                        }
                        if (flushflag) {
                            flushflag = false;
                            mPullToRefreshView.onHeaderRefreshComplete();
                        }
                        if (resultCode.equals("99")) {
                            ActivityUtils.borklog(context);
                            ActivityUtils.showAlertDialog(context);
                        } else {
                            ActivityUtils.toast(context,
                                    errorMessage);
                        }
                    }
                });

    }

    private void initListView() {

        // Pull-up branch: an empty page steps page back and keeps the list. For example, if page 2
        // returns nothing, page goes back to 1 and the next pull-up requests 2 again. A non-empty
        // page is appended.
        if (moreflag) {
            wzd.setVisibility(View.GONE);
            moreflag = false;
            if (morderrecord == null || morderrecord.size() == 0) {
                page--;
                adapter.notifyDataSetChanged();
                ActivityUtils.toast(context, "已全部加载");
            } else {
                adapter.notifyDataSetChanged();
                adapter.addItems(morderrecord, false);
            }
            mPullToRefreshView.onFooterRefreshComplete();
        } else {
            // Initial load, pull-down or date change: an empty result clears the list and shows
            // wzd; otherwise the list is replaced.
            if (morderrecord == null || morderrecord.size() == 0) {
                adapter.notifyDataSetChanged();
                adapter.clearItems();
                wzd.setVisibility(View.VISIBLE);
            } else {
                wzd.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                adapter.setItems(morderrecord);
            }
            if (flushflag) {
                flushflag = false;
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }
        // Both branches dismiss the progress dialog shown by getReceip.
        dialog.dismiss();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The flag is set before the page changes, so the callback knows to append and can undo
        // the increment.
        moreflag = true;
        page++;
        getReceip();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        flushflag = true;
        // Resetting to 0 makes the response replace the whole list through the non-pull-up branch.
        page = 0;
        getReceip();
    }

    @OnClick(R.id.xz)
    public void onClick() {
        // This local dialog shadows the progress-dialog field inside this method.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picked day is reduced to its month: yyyy-MM becomes the label yyyy年MM月, and
                // Mordertime becomes yyyy-MM-01, so the query starts from the first of that month.
                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM");
                ordertime.setText(dateFormater.format(date).replace("-", "年") + "月");
                Mordertime = dateFormater.format(date) + "-01";
                // Page goes back to 0 before reloading, so the new month starts at its first page.
                page = 0;
                getReceip();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.li_back)
    public void onClickOne() {
        finish();
    }
}
