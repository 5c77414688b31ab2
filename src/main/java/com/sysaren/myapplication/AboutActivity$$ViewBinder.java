/*
 * Connects AboutActivity's layout views to its fields and click handling. bind looks up each view
 * by id in source and casts it into the matching field of target. For gywm and rl_fh it also
 * attaches a debouncing listener that forwards the tap to target.onClick. unbind clears the same
 * three fields.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string when the id is missing from the
        // layout, so each id here must exist in whatever source is bound.
        view = finder.findRequiredView(source, R.id.gywm, "field 'gywm' and method 'onClick'");
        target.gywm = finder.castView(view, R.id.gywm, "field 'gywm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fh, "field 'fh'");
        target.fh = finder.castView(view, R.id.fh, "field 'fh'");
        view = finder.findRequiredView(source, R.id.rl_fh, "field 'rl_fh' and method 'onClick'");
        target.rl_fh = finder.castView(view, R.id.rl_fh, "field 'rl_fh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; call this after bind, once the activity no longer
     * needs its views.
     */
    @Override public void unbind(T target) {
        target.gywm = null;
        target.fh = null;
        target.rl_fh = null;
    }
}
