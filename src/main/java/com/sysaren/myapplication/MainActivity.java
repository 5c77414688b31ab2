/*
 * Home screen with four bottom tabs, each backed by a fragment. A fragment is created the first
 * time its tab is shown and afterwards only hidden or shown, so it keeps its state while away.
 * onResume shows the tab held in the static index, which a tap in onClick also records. showTab
 * finds fragments by the tags "tab0" to "tab3", adds or shows the chosen one, hides the rest and
 * recolours the labels. Before that, onResume consumes the type flag to send the trip list back to
 * its first page.
 */
package com.sysaren.myapplication;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.Fragment.MessageFragment;
import com.sysaren.myapplication.Fragment.MyFragment;
import com.sysaren.myapplication.Fragment.TravelFragment;

/**
 * 首页：底部四个标签（用车、行程、消息、我的），每个标签一个 fragment，切换时显示/隐藏。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab shown on resume: 0 用车, 1 行程 (current orders), 2 消息, 3 我的. Other screens set it
     * before returning here; a tap on a tab also updates it.
     */
    public static int index = 0;
    /**
     * 1 after an order was placed: the trip list starts again from its first page, so the new
     * order shows. Reset once used.
     */
    public static int type = 0;

    /**
     * Order matters: position i is tab index i and has fragment tag "tab" + i.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Registers the screen so that TApplication.finishAllActivity closes it on logout or on an
        // expired login.
        TApplication.addActivity(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_car), (TextView) findViewById(R.id.tab_travel),
                (TextView) findViewById(R.id.tab_message), (TextView) findViewById(R.id.tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (type == 1) {
            type = 0;
            // Looked up by tag rather than held in a field, so a fragment that the manager
            // restored is found as well. The result is null if the trip tab was never opened.
            TravelFragment travelFragment = (TravelFragment) getSupportFragmentManager().findFragmentByTag("tab1");
            if (travelFragment != null) {
                travelFragment.pageindex = 0;
            }
        }
        showTab(index);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                index = i;
                showTab(i);
            }
        }
    }

    // 显示第 i 个标签的 fragment（第一次显示时才创建），隐藏其它的
    private void showTab(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int j = 0; j < tabs.length; j++) {
            Fragment fragment = fm.findFragmentByTag("tab" + j);
            if (j == i) {
                if (fragment == null) {
                    ft.add(R.id.main_content, newFragment(j), "tab" + j);
                } else {
                    ft.show(fragment);
                }
                tabs[j].setTextColor(Color.parseColor("#2B7FE0"));
            } else {
                if (fragment != null) {
                    ft.hide(fragment);
                }
                tabs[j].setTextColor(Color.parseColor("#999999"));
            }
        }
        // commitNow applies the change at once. A following showTab call then finds the fragment
        // just added instead of adding a second one under the same tag.
        ft.commitNow();
    }

    private Fragment newFragment(int i) {
        switch (i) {
            case 1:
                return new TravelFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MyFragment();
            // Index 0, and any value outside 1..3, builds the car tab's fragment.
            default:
                return new CarFramgent();
        }
    }
}
