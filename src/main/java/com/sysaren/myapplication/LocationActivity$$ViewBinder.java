/*
 * ButterKnife view binder for LocationActivity. bind finds nine views by id in source, casts each
 * one to its field's type and stores it on target. It attaches a DebouncingOnClickListener to
 * eight of them, and each listener forwards the clicked view to target.setOnclick. city_name is
 * the only view bound without a listener. unbind sets all nine fields to null but leaves the
 * listeners set on the views.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so that every anonymous listener can call it; each listener keeps that
   * reference for as long as its view holds the listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'setOnclick'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. setOnclick
    // then applies its own fast-click check on top of this.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    // The search EditText gets a click listener as well; the text typed into it is watched
    // separately by the activity.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'setOnclick'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'setOnclick'");
    target.rl_sign = finder.castView(view, R.id.rl_sign, "field 'rl_sign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    // city_name is bound with no click handling, which is why its message names only the field.
    view = finder.findRequiredView(source, R.id.city_name, "field 'city_name'");
    target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    // The view is cast to AMap's MapView, so a view of any other type with this id fails in
    // castView.
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView' and method 'setOnclick'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_people, "field 'et_people' and method 'setOnclick'");
    target.et_people = finder.castView(view, R.id.et_people, "field 'et_people'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'setOnclick'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_people, "field 'choose_people' and method 'setOnclick'");
    target.choose_people = finder.castView(view, R.id.choose_people, "field 'choose_people'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirmation, "field 'confirmation' and method 'setOnclick'");
    target.confirmation = finder.castView(view, R.id.confirmation, "field 'confirmation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.rl_back = null;
    target.et_search = null;
    target.rl_sign = null;
    target.city_name = null;
    target.mMapView = null;
    target.et_people = null;
    target.et_phone = null;
    target.choose_people = null;
    target.confirmation = null;
  }
}
