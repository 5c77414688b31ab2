/*
 * Butter Knife view binder for MyzhdActivity. bind looks up each required view by id in source,
 * casts it into the target's matching field, and on ckmx and my_back also installs click listeners
 * that call onClick1 and onClick. unbind later sets every bound field back to null.
 */
package com.sysaren.myapplication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyzhdActivity$$ViewBinder<T extends MyzhdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the quoted description if the layout lacks the id,
    // so a renamed id shows up on screen open, not on first use.
    view = finder.findRequiredView(source, R.id.fh, "field 'fh'");
    target.fh = finder.castView(view, R.id.fh, "field 'fh'");
    view = finder.findRequiredView(source, R.id.createtime, "field 'createtime'");
    target.createtime = finder.castView(view, R.id.createtime, "field 'createtime'");
    view = finder.findRequiredView(source, R.id.ordercount, "field 'ordercount'");
    target.ordercount = finder.castView(view, R.id.ordercount, "field 'ordercount'");
    view = finder.findRequiredView(source, R.id.freightsum, "field 'freightsum'");
    target.freightsum = finder.castView(view, R.id.freightsum, "field 'freightsum'");
    view = finder.findRequiredView(source, R.id.paystatus, "field 'paystatus'");
    target.paystatus = finder.castView(view, R.id.paystatus, "field 'paystatus'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The same view is both stored in a field and given a listener, so the activity can use ckmx
    // directly while taps still reach onClick1.
    view = finder.findRequiredView(source, R.id.ckmx, "field 'ckmx' and method 'onClick1'");
    target.ckmx = finder.castView(view, R.id.ckmx, "field 'ckmx'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick1(
        );
      }
    });
    // The back row follows the same pattern, routing to the no-argument onClick.
    view = finder.findRequiredView(source, R.id.my_back, "field 'my_back' and method 'onClick'");
    target.my_back = finder.castView(view, R.id.my_back, "field 'my_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(
        );
      }
    });
  }

  /**
   * Clears the view references only; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.fh = null;
    target.createtime = null;
    target.ordercount = null;
    target.freightsum = null;
    target.paystatus = null;
    target.list = null;
    target.ckmx = null;
    target.my_back = null;
  }
}
