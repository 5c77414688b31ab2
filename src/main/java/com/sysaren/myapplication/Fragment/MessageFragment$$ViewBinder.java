/*
 * Binds MessageFragment's views from the inflated layout by id. bind looks up each required view
 * and casts it into the matching field. It also gives the quotation and tbd views click listeners
 * that call sayHi. unbind later nulls those same eleven fields but leaves the listeners on the
 * views. bind has to run after the layout is inflated and before any of these fields is read.
 */
package com.sysaren.myapplication.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sysaren.myapplication.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so binding stops at the first
    // missing view. The quoted text only goes into that error message; it does not choose the
    // field that is written.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tbd, "field 'tbd' and method 'sayHi'");
    target.orderTab = finder.castView(view, R.id.tbd, "field 'tbd'");
    // Both tabs share one listener body, and sayHi tells them apart by view.getId(). The
    // debouncing listener drops a repeat click that arrives before the main thread's next pass.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quotation, "field 'quotation' and method 'sayHi'");
    target.quotation = finder.castView(view, R.id.quotation, "field 'quotation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sayHi(p0);
        }
      });
    // The assigned field is chosen by the target.quotationLabel expression, not by the quoted
    // label, so the two may read differently.
    view = finder.findRequiredView(source, R.id.qx, "field 'bj'");
    target.quotationLabel = finder.castView(view, R.id.qx, "field 'bj'");
    view = finder.findRequiredView(source, R.id.bjx, "field 'bjx'");
    target.quotationIndicator = finder.castView(view, R.id.bjx, "field 'bjx'");
    view = finder.findRequiredView(source, R.id.wc, "field 'dw'");
    target.orderLabel = finder.castView(view, R.id.wc, "field 'dw'");
    view = finder.findRequiredView(source, R.id.dwx, "field 'dwx'");
    target.orderIndicator = finder.castView(view, R.id.dwx, "field 'dwx'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.news1, "field 'news1'");
    target.news1 = finder.castView(view, R.id.news1, "field 'news1'");
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.emptyLayout = finder.castView(view, R.id.wzd, "field 'wzd'");
    view = finder.findRequiredView(source, R.id.dx, "field 'dx'");
    target.emptyText = finder.castView(view, R.id.dx, "field 'dx'");
  }

  /**
   * Drops the references to the bound views. The fields stay null until the next bind, so code
   * that touches them in between gets null.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.orderTab = null;
    target.quotation = null;
    target.quotationLabel = null;
    target.quotationIndicator = null;
    target.orderLabel = null;
    target.orderIndicator = null;
    target.news = null;
    target.news1 = null;
    target.emptyLayout = null;
    target.emptyText = null;
  }
}
