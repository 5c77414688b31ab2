/*
 * Butter Knife view binder for OrderRecordActivity. bind fills twelve view fields from source by
 * id, and gives four of them (the three tab rows tbd, quotation and ygq, and the back row rl_back)
 * debouncing listeners that all call sayHi with the tapped view, so sayHi tells them apart by id.
 * unbind sets all twelve fields back to null.
 */
package com.sysaren.myapplication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderRecordActivity$$ViewBinder<T extends OrderRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tapped view p0 is passed on because four views share sayHi and it switches on their ids.
    view = finder.findRequiredView(source, R.id.tbd, "field 'tbd' and method 'sayHi'");
    target.tbd = finder.castView(view, R.id.tbd, "field 'tbd'");
    // Debouncing drops a second tap that lands while the first is still being handled, on top of
    // sayHi's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(
          p0
        );
      }
    });
    // The second tab row is wired exactly like the first.
    view = finder.findRequiredView(source, R.id.quotation, "field 'quotation' and method 'sayHi'");
    target.quotation = finder.castView(view, R.id.quotation, "field 'quotation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(
          p0
        );
      }
    });
    // The third tab row is wired exactly like the first.
    view = finder.findRequiredView(source, R.id.ygq, "field 'ygq' and method 'sayHi'");
    target.ygq = finder.castView(view, R.id.ygq, "field 'ygq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(
          p0
        );
      }
    });
    // Tab labels, their underlines and the empty-state view are bound without listeners; sayHi and
    // initListView change their color and visibility.
    view = finder.findRequiredView(source, R.id.wc, "field 'wc'");
    target.wc = finder.castView(view, R.id.wc, "field 'wc'");
    view = finder.findRequiredView(source, R.id.wcx, "field 'wcx'");
    target.wcx = finder.castView(view, R.id.wcx, "field 'wcx'");
    view = finder.findRequiredView(source, R.id.qx, "field 'qx'");
    target.qx = finder.castView(view, R.id.qx, "field 'qx'");
    view = finder.findRequiredView(source, R.id.qxx, "field 'qxx'");
    target.qxx = finder.castView(view, R.id.qxx, "field 'qxx'");
    view = finder.findRequiredView(source, R.id.gq, "field 'gq'");
    target.gq = finder.castView(view, R.id.gq, "field 'gq'");
    view = finder.findRequiredView(source, R.id.gqx, "field 'gqx'");
    target.gqx = finder.castView(view, R.id.gqx, "field 'gqx'");
    view = finder.findRequiredView(source, R.id.wzd, "field 'wzd'");
    target.wzd = finder.castView(view, R.id.wzd, "field 'wzd'");
    // Only the field is bound here; the activity sets item clicks itself in initListeners.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The back row also goes through sayHi, which finishes the screen for this id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'sayHi'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sayHi(
          p0
        );
      }
    });
  }

  /**
   * Only references are cleared; the listeners installed in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tbd = null;
    target.quotation = null;
    target.ygq = null;
    target.wc = null;
    target.wcx = null;
    target.qx = null;
    target.qxx = null;
    target.gq = null;
    target.gqx = null;
    target.wzd = null;
    target.list = null;
    target.rl_back = null;
  }
}
