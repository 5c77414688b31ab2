/*
 * Wires the views of a PaymentActivity into its fields and releases them again. bind looks up each
 * id in source, casts the view to the field's declared type and stores it on target. unbind sets
 * the same nine fields back to null. bind must run after the layout is set, because every lookup
 * is required and fails when its id is absent.
 */
package com.sysaren.myapplication;

import android.view.View;

import butterknife.ButterKnife;

public class PaymentActivity$$ViewBinder<T extends com.sysaren.myapplication.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error raised when the view is missing. The reused
    // local view only carries each lookup result to the cast on the next line.
    view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
    target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.lufei, "field 'lufei'");
    target.lufei = finder.castView(view, R.id.lufei, "field 'lufei'");
    view = finder.findRequiredView(source, R.id.fujiafei, "field 'fujiafei'");
    target.fujiafei = finder.castView(view, R.id.fujiafei, "field 'fujiafei'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.rltwo, "field 'rltwo'");
    target.rltwo = finder.castView(view, R.id.rltwo, "field 'rltwo'");
    view = finder.findRequiredView(source, R.id.weixinx, "field 'weixinx'");
    target.weixinx = finder.castView(view, R.id.weixinx, "field 'weixinx'");
    view = finder.findRequiredView(source, R.id.zhifuz, "field 'zhifuz'");
    target.zhifuz = finder.castView(view, R.id.zhifuz, "field 'zhifuz'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  @Override public void unbind(T target) {
    target.rl_backone = null;
    target.money = null;
    target.lufei = null;
    target.fujiafei = null;
    target.rl = null;
    target.rltwo = null;
    target.weixinx = null;
    target.zhifuz = null;
    target.confirm = null;
  }
}
