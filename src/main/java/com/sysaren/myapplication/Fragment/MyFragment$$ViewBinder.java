/*
 * Connects MyFragment's fields to views in its layout. bind finds each required id in source and
 * casts it into the field. For six of the eight views, bind also sets a click listener that
 * forwards to onClick, which switches on the view id. unbind nulls all eight fields but leaves the
 * listeners attached to the views.
 */
package com.sysaren.myapplication.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sysaren.myapplication.R;
import com.sysaren.myapplication.util.CircleImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw and stops binding there. The quoted text only
    // labels that error.
    view = finder.findRequiredView(source, R.id.jdjl, "field 'jdjl' and method 'onClick'");
    target.orderRecordTab = finder.castView(view, R.id.jdjl, "field 'jdjl'");
    // Every listener in this method calls the same target.onClick. The debouncing wrapper drops a
    // second click before the main thread's next pass, so a quick double tap yields one onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdqy, "field 'wdqy' and method 'onClick'");
    target.myCompanyTab = finder.castView(view, R.id.wdqy, "field 'wdqy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wdzd, "field 'wdzd' and method 'onClick'");
    target.myBillTab = finder.castView(view, R.id.wdzd, "field 'wdzd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.szgd, "field 'szgd' and method 'onClick'");
    target.settingsTab = finder.castView(view, R.id.szgd, "field 'szgd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headerurl, "field 'headerurl' and method 'onClick'");
    // headerurl is cast to CircleImageView, the field's type. A view of another class under that
    // id fails in castView.
    target.headerurl = finder.castView(view, R.id.headerurl, "field 'headerurl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // qyzw and address get no listener; they are only written by MyFragment.
    view = finder.findRequiredView(source, R.id.qyzw, "field 'qyzw'");
    target.positionLabel = finder.castView(view, R.id.qyzw, "field 'qyzw'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  /**
   * Clears the same eight fields that bind sets. A field added to bind needs a matching line here,
   * or it keeps its old view.
   */
  @Override public void unbind(T target) {
    target.orderRecordTab = null;
    target.myCompanyTab = null;
    target.myBillTab = null;
    target.settingsTab = null;
    target.name = null;
    target.headerurl = null;
    target.positionLabel = null;
    target.address = null;
  }
}
