/*
 * Finds the required views with ids ft_list and wzd in the given source and assigns them to the
 * target's list and wzd fields. Unbind sets both fields back to null, so the fragment keeps no
 * references to them.
 */
package com.sysaren.myapplication.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sysaren.myapplication.R;

public class TravelFragment$$ViewBinder<T extends TravelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ft_list, "field 'list'");
    target.list = finder.castView(view, R.id.ft_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.wzd = null;
  }
}
