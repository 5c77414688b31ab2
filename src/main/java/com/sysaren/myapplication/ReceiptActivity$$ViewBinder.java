/*
 * Binds the five views of a ReceiptActivity from source by id and attaches click handlers to two
 * of them: xz calls target.onClick() and li_back calls target.onClickOne().
 * DebouncingOnClickListener drops clicks that arrive right after another, and the clicked view is
 * not passed on. unbind nulls the five fields but does not remove the listeners.
 */
package com.sysaren.myapplication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ReceiptActivity$$ViewBinder<T extends com.sysaren.myapplication.ReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ordertime, "field 'ordertime'");
    target.ordertime = finder.castView(view, R.id.ordertime, "field 'ordertime'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The description names both the field and the method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.xz, "field 'xz' and method 'onClick'");
    target.xz = finder.castView(view, R.id.xz, "field 'xz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
    view = finder.findRequiredView(source, R.id.li_back, "field 'li_back' and method 'onClickOne'");
    target.li_back = finder.castView(view, R.id.li_back, "field 'li_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickOne();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ordertime = null;
    target.list = null;
    target.xz = null;
    target.wzd = null;
    target.li_back = null;
  }
}
