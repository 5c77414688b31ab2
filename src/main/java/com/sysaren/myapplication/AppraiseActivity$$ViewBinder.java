/*
 * Connects AppraiseActivity's layout views to its fields. bind looks up each of the five ids in
 * source and casts the view into the same-named field of target. It attaches no listeners, because
 * AppraiseActivity sets its own in initView. unbind clears all five fields.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sysaren.myapplication.util.CircleImageView;

public class AppraiseActivity$$ViewBinder<T extends AppraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string when an id is missing, so the layout
        // must contain all five ids.
        view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
        target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
        view = finder.findRequiredView(source, R.id.headerurl, "field 'headerurl'");
        target.headerurl = finder.castView(view, R.id.headerurl, "field 'headerurl'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
        target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    }

    /**
     * Only the field references are cleared; listeners set in initView stay on the views.
     */
    @Override public void unbind(T target) {
        target.rl_backone = null;
        target.headerurl = null;
        target.name = null;
        target.commit = null;
        target.rb = null;
    }
}
