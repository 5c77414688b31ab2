/*
 * Connects MoreActivity's layout to its fields at runtime and gives five of its six views
 * debounced click listeners, each calling its own no-argument handler, onClick through onClick4,
 * on the target. bind must run before the fields or handlers are used; unbind nulls all six fields
 * but leaves the listeners on the views.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup's text names the field and method, and ButterKnife reports it when a required
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.gywm, "field 'gywm' and method 'onClick'");
    target.gywm = finder.castView(view, R.id.gywm, "field 'gywm'");
    // The handlers take no view argument, so each listener is tied to one id instead of sharing a
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tssz, "field 'tssz' and method 'onClick1'");
    target.tssz = finder.castView(view, R.id.tssz, "field 'tssz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick1();
      }
    });
    view = finder.findRequiredView(source, R.id.qlhc, "field 'qlhc' and method 'onClick2'");
    target.qlhc = finder.castView(view, R.id.qlhc, "field 'qlhc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.break_login, "field 'break_login' and method 'onClick3'");
    target.break_login = finder.castView(view, R.id.break_login, "field 'break_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick3();
      }
    });
    // hcsun is only a field: MoreActivity writes the cache size into it, and it gets no listener.
    view = finder.findRequiredView(source, R.id.hcsun, "field 'hcsun'");
    target.hcsun = finder.castView(view, R.id.hcsun, "field 'hcsun'");
    view = finder.findRequiredView(source, R.id.rl_fh, "field 'rl_fh' and method 'onClick4'");
    target.rl_fh = finder.castView(view, R.id.rl_fh, "field 'rl_fh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick4();
      }
    });
  }

  /**
   * Clears exactly the six fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.gywm = null;
    target.tssz = null;
    target.qlhc = null;
    target.break_login = null;
    target.hcsun = null;
    target.rl_fh = null;
  }
}
