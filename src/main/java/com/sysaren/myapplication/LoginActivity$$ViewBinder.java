/*
 * Connects LoginActivity's layout to its fields and click handler at runtime. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. Six of the
 * twelve views also get a debouncing click listener that forwards to the target's single
 * setClick(View) method, which then switches on the view id. unbind clears the same twelve fields,
 * so bind must run before any field is read, and after unbind the fields are null again.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field (and method), and ButterKnife reports it when
   * a required view is missing or has the wrong type, so bind fails at once instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'");
    target.input_phone = finder.castView(view, R.id.input_phone, "field 'input_phone'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'input_password'");
    target.input_password = finder.castView(view, R.id.input_password, "field 'input_password'");
    view = finder.findRequiredView(source, R.id.vification, "field 'vification' and method 'setClick'");
    target.vification = finder.castView(view, R.id.vification, "field 'vification'");
    // Every click-bound view shares target.setClick(view); passing the clicked view lets setClick
    // tell them apart by id. The debouncing wrapper drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'setClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.li_agreed, "field 'li_agreed' and method 'setClick'");
    target.li_agreed = finder.castView(view, R.id.li_agreed, "field 'li_agreed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    // agree, li_rj, tj_phone and rl_tj_one get no listener; LoginActivity only reads them or
    // changes their image or visibility from other handlers.
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.specification, "field 'specification' and method 'setClick'");
    target.specification = finder.castView(view, R.id.specification, "field 'specification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone' and method 'setClick'");
    target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tj_people, "field 'tj_people' and method 'setClick'");
    target.tj_people = finder.castView(view, R.id.tj_people, "field 'tj_people'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.li_rj, "field 'li_rj'");
    target.li_rj = finder.castView(view, R.id.li_rj, "field 'li_rj'");
    view = finder.findRequiredView(source, R.id.tj_phone, "field 'tj_phone'");
    target.tj_phone = finder.castView(view, R.id.tj_phone, "field 'tj_phone'");
    view = finder.findRequiredView(source, R.id.rl_tj_one, "field 'rl_tj_one'");
    target.rl_tj_one = finder.castView(view, R.id.rl_tj_one, "field 'rl_tj_one'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds its views; the listeners set
   * on the views themselves are not removed here.
   */
  @Override public void unbind(T target) {
    target.input_phone = null;
    target.input_password = null;
    target.vification = null;
    target.login = null;
    target.li_agreed = null;
    target.agree = null;
    target.specification = null;
    target.rl_backone = null;
    target.tj_people = null;
    target.li_rj = null;
    target.tj_phone = null;
    target.rl_tj_one = null;
  }
}
