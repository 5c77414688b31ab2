/*
 * Connects CommonCityActivity's back button, address list and wzd view to its fields by id. No
 * listeners are attached here, because the activity sets them in onCreate. unbind clears all three
 * fields.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class CommonCityActivity$$ViewBinder<T extends CommonCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
        target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
        // castView puts the view into a ListView field, so the view with this id must be a
        // ListView.
        view = finder.findRequiredView(source, R.id.co_list, "field 'co_list'");
        target.co_list = finder.castView(view, R.id.co_list, "field 'co_list'");
        view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
        target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
    }

    @Override public void unbind(T target) {
        target.rl_backone = null;
        target.co_list = null;
        target.wzd = null;
    }
}
