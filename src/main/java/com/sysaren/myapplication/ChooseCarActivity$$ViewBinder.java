/*
 * Connects ChooseCarActivity's list and rl_backone views to its fields by id and attaches no
 * listeners; unbind clears both fields.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sysaren.myapplication.util.MyListView;

public class ChooseCarActivity$$ViewBinder<T extends ChooseCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView puts the view into the MyListView field, so the view with this id must be of
        // that type.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
        target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
    }

    @Override public void unbind(T target) {
        target.list = null;
        target.rl_backone = null;
    }
}
