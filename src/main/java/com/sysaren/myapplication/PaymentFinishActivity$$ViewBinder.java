/*
 * Binds tv_one, tv_two and rl_backone of a PaymentFinishActivity from source by id, casting each
 * to its field type, and unbind clears the same three fields to null. Every lookup is required, so
 * each id must exist in the layout.
 */
package com.sysaren.myapplication;

import android.view.View;

import butterknife.ButterKnife;

public class PaymentFinishActivity$$ViewBinder<T extends com.sysaren.myapplication.PaymentFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
    target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
  }

  @Override public void unbind(T target) {
    target.tv_one = null;
    target.tv_two = null;
    target.rl_backone = null;
  }
}
