/*
 * Detects a vertical drag at the edge of the content, moves one margin to reveal the header or
 * footer, and on release either starts a refresh or snaps back. onInterceptTouchEvent takes the
 * gesture from children once isRefreshViewScroll approves it, and onTouchEvent also accepts
 * gestures no child took. isRefreshViewScroll records the direction in mPullState, which
 * onTouchEvent reads and clears on release. The refreshing flags block new pulls until the owner
 * calls the matching complete method.
 */
package com.sysaren.myapplication.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载: a vertical LinearLayout around a list (an AdapterView or a ScrollView,
 * found among its children). A header sits above and a footer below the content, both hidden
 * by a negative top margin on the header. Dragging down at the top of the list shows the header,
 * dragging up at its bottom shows the footer; released past their height they start a refresh,
 * which lasts until onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private TextView mHeaderView;
    private TextView mFooterView;
    private int mHeaderViewHeight;
    private int mFooterViewHeight;
    /**
     * Only one of these is set, by the first match in findContentView; the other stays null.
     */
    private AdapterView<?> mAdapterView;
    private ScrollView mScrollView;
    private int mTouchSlop;
    private int mLastMotionY;
    private int mStartY;
    private int mPullState;
    /**
     * While either is true, isRefreshViewScroll refuses every drag and onTouchEvent swallows what
     * reaches it.
     */
    private boolean mHeaderRefreshing;
    private boolean mFooterRefreshing;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Scaled for screen density, so the same physical movement starts a pull on any device.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderViewHeight = DisplayUtils.dp2px(context, 50);
        mFooterViewHeight = DisplayUtils.dp2px(context, 50);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content children come from XML first; header and footer are then put around them.
        findContentView(this);
        mHeaderView = createText("下拉刷新");
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        // A top margin of minus its height places the header just above the layout's top, out of
        // sight.
        headerParams.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, 0, headerParams);
        mFooterView = createText("上拉加载更多");
        // The footer follows the content, so it comes into view once the header margin pulls the
        // whole column up.
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight));
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }

    /**
     * Takes the first AdapterView or ScrollView found, depth first.
     */
    private boolean findContentView(ViewGroup group) {
        // Children are searched in order, each nested group before later siblings; an AdapterView
        // inside a ScrollView is never reached, as the ScrollView matches first.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof AdapterView) {
                mAdapterView = (AdapterView<?>) view;
                return true;
            }
            if (view instanceof ScrollView) {
                mScrollView = (ScrollView) view;
                return true;
            }
            if (view instanceof ViewGroup && findContentView((ViewGroup) view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Raw screen coordinates stay steady while the margin moves this layout under the finger.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                // Returning true takes the rest of the gesture from the child and sends it to
                // onTouchEvent; isRefreshViewScroll has already set mPullState.
                if (Math.abs(deltaY) > mTouchSlop && isRefreshViewScroll(deltaY)) {
                    mStartY = y;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach here during a refresh are consumed and start no new pull.
        if (mHeaderRefreshing || mFooterRefreshing) {
            return true;
        }
        int y = (int) event.getRawY();
        // A touch no child took arrives here without onInterceptTouchEvent, so the pull may
        // also start here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastMotionY = y;
            // Returning true on down keeps the later events of a gesture no child took coming
            // here.
            return true;
        }
        if (mPullState == 0 && event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(y - mLastMotionY) > mTouchSlop && isRefreshViewScroll(y - mLastMotionY)) {
            mStartY = y;
        }
        // Half the finger's travel moves the content.
        int offset = (y - mStartY) / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_DOWN) {
                    offset = Math.max(offset, 0);
                    // At density 2, where the header is 100 px, a 240 px drag gives offset 120 and
                    // margin 20; from offset 100 the text asks the user to release.
                    setHeaderTopMargin(-mHeaderViewHeight + offset);
                    mHeaderView.setText(offset >= mHeaderViewHeight ? "松开刷新" : "下拉刷新");
                } else if (mPullState == PULL_UP) {
                    // Clamped to zero or below so reversing the drag never brings the header into
                    // view.
                    offset = Math.min(offset, 0);
                    setHeaderTopMargin(-mHeaderViewHeight + offset);
                    mFooterView.setText(-offset >= mFooterViewHeight ? "松开加载更多" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                if (mPullState == PULL_DOWN) {
                    if (topMargin >= 0) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                } else if (mPullState == PULL_UP) {
                    // With a 100 px header and footer, release needs a margin of -200 or lower, an
                    // upward offset of at least 100.
                    if (topMargin <= -(mHeaderViewHeight + mFooterViewHeight)) {
                        footerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                }
                mPullState = 0;
                break;
        }
        return true;
    }

    /**
     * Whether a drag of deltaY should move the header or footer instead of scrolling the list:
     * down at the top of the list, or up at its bottom. An empty list can only be pulled down.
     */
    private boolean isRefreshViewScroll(int deltaY) {
        // No pull starts during a refresh, so the child keeps the gesture.
        if (mHeaderRefreshing || mFooterRefreshing) {
            return false;
        }
        if (mAdapterView != null) {
            if (deltaY > 0) {
                View first = mAdapterView.getChildAt(0);
                // Top is reached when position 0 is shown with its top not above the padding line;
                // no child at all, an empty list, also counts as top.
                if (first == null || (mAdapterView.getFirstVisiblePosition() == 0
                        && first.getTop() >= mAdapterView.getPaddingTop())) {
                    mPullState = PULL_DOWN;
                    return true;
                }
            } else {
                View last = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                // Bottom is reached when the adapter's last item is visible and its bottom lies
                // within the bottom padding.
                if (last != null && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
                        && last.getBottom() <= mAdapterView.getHeight() - mAdapterView.getPaddingBottom()) {
                    mPullState = PULL_UP;
                    return true;
                }
            }
        }
        if (mScrollView != null) {
            View child = mScrollView.getChildAt(0);
            if (deltaY > 0 && mScrollView.getScrollY() == 0) {
                mPullState = PULL_DOWN;
                return true;
            } else if (deltaY < 0 && child != null
                    && child.getHeight() <= mScrollView.getHeight() + mScrollView.getScrollY()) {
                // Bottom is reached when scrollY plus the visible height covers the child's full
                // height.
                mPullState = PULL_UP;
                return true;
            }
        }
        return false;
    }

    private void headerRefreshing() {
        mHeaderRefreshing = true;
        // Margin 0 holds the header fully in view while the refresh runs.
        setHeaderTopMargin(0);
        mHeaderView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            // The listener runs during the release event; onHeaderRefreshComplete must be called
            // later to allow new pulls.
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        mFooterRefreshing = true;
        // Shifts the column up by the footer height so the footer stays in view.
        setHeaderTopMargin(-(mHeaderViewHeight + mFooterViewHeight));
        mFooterView.setText("正在加载...");
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params again triggers a new layout, which moves header, content and footer
        // together.
        mHeaderView.setLayoutParams(params);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    /**
     * Hides the header again after a pull-down refresh.
     */
    public void onHeaderRefreshComplete() {
        // Callable at any time; it resets the header without checking that a refresh was running.
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderView.setText("下拉刷新");
        mHeaderRefreshing = false;
    }

    /**
     * Hides the footer again after a load-more.
     */
    public void onFooterRefreshComplete() {
        // The footer is shown through the header margin as well, so hiding it means restoring that
        // margin to minus the header height.
        setHeaderTopMargin(-mHeaderViewHeight);
        mFooterView.setText("上拉加载更多");
        mFooterRefreshing = false;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
