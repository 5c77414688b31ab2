/*
 * ButterKnife view binder for FreightNoteActivity. bind looks up eight views by id in source,
 * casts each one to its field's type and stores it on target. unbind sets the same eight fields
 * back to null. The activity runs bind through ButterKnife.bind(this) right after setContentView,
 * because the ids can only be found once the layout is in place.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sysaren.myapplication.View.TitleBarView;

public class FreightNoteActivity$$ViewBinder<T extends FreightNoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message that names the field if an id is absent from source. A
   * layout missing any of these ids therefore breaks at bind time instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fn_title_bar, "field 'fn_title_bar'");
    target.fn_title_bar = finder.castView(view, R.id.fn_title_bar, "field 'fn_title_bar'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.fn_freight, "field 'fn_freight'");
    target.fn_freight = finder.castView(view, R.id.fn_freight, "field 'fn_freight'");
    view = finder.findRequiredView(source, R.id.startmoney, "field 'startmoney'");
    target.startmoney = finder.castView(view, R.id.startmoney, "field 'startmoney'");
    view = finder.findRequiredView(source, R.id.chao_distance_money, "field 'chao_distance_money'");
    target.chao_distance_money = finder.castView(view, R.id.chao_distance_money, "field 'chao_distance_money'");
    view = finder.findRequiredView(source, R.id.chao_distance_money_one, "field 'chao_distance_money_one'");
    target.chao_distance_money_one = finder.castView(view, R.id.chao_distance_money_one, "field 'chao_distance_money_one'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rl_one'");
    target.rl_one = finder.castView(view, R.id.rl_one, "field 'rl_one'");
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rl_two'");
    target.rl_two = finder.castView(view, R.id.rl_two, "field 'rl_two'");
  }

  /**
   * Only the references are cleared; the views and any text or visibility set on them stay as they
   * were. After this call, using the fields would hit null.
   */
  @Override public void unbind(T target) {
    target.fn_title_bar = null;
    target.tv_text = null;
    target.fn_freight = null;
    target.startmoney = null;
    target.chao_distance_money = null;
    target.chao_distance_money_one = null;
    target.rl_one = null;
    target.rl_two = null;
  }
}
