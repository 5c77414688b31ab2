/*
 * Connects each view field of the order detail screen to its view in a layout, and later clears
 * those fields. bind looks up each id through the supplied Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. Both
 * methods walk the same set of fields, so a field added to one must be added to the other, and
 * bind must run before any code reads the fields.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sysaren.myapplication.util.CircleImageView;

/**
 * The type parameter is bounded by the activity class, so the binder can also serve subclasses of
 * OrderDeatilActivity. It keeps no state of its own; every result lands on the target's fields.
 */
public class OrderDeatilActivity$$ViewBinder<T extends com.sysaren.myapplication.OrderDeatilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and the Finder decides how to search it.
   * findRequiredView fails with an error naming the field when an id is missing from the inflated
   * layout, so the layout must contain each id listed here. The single local view is reused for
   * every lookup, because each result is stored on the target right away.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds one id and then casts it. castView takes its result type from the
    // field being assigned, so a layout view of another class than the field declares fails here,
    // not later inside the activity.
    view = finder.findRequiredView(source, R.id.line_empty, "field 'line_empty'");
    target.line_empty = finder.castView(view, R.id.line_empty, "field 'line_empty'");
    view = finder.findRequiredView(source, R.id.bjthree_tv_driver, "field 'bjthree_tv_driver'");
    target.bjthree_tv_driver = finder.castView(view, R.id.bjthree_tv_driver, "field 'bjthree_tv_driver'");
    // bj_three is cast to a RelativeLayout, while most fields around it are TextViews. The cast
    // follows the field's declared type, so changing either the layout or the field alone breaks
    // binding.
    view = finder.findRequiredView(source, R.id.bj_three, "field 'bj_three'");
    target.bj_three = finder.castView(view, R.id.bj_three, "field 'bj_three'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tv_yy_time'");
    target.tv_yy_time = finder.castView(view, R.id.tv_yy_time, "field 'tv_yy_time'");
    view = finder.findRequiredView(source, R.id.site_name_one, "field 'site_name_one'");
    target.site_name_one = finder.castView(view, R.id.site_name_one, "field 'site_name_one'");
    view = finder.findRequiredView(source, R.id.yh_name_one, "field 'yh_name_one'");
    target.yh_name_one = finder.castView(view, R.id.yh_name_one, "field 'yh_name_one'");
    view = finder.findRequiredView(source, R.id.yn_phone_one, "field 'yn_phone_one'");
    target.yn_phone_one = finder.castView(view, R.id.yn_phone_one, "field 'yn_phone_one'");
    view = finder.findRequiredView(source, R.id.site_two, "field 'site_two'");
    target.site_two = finder.castView(view, R.id.site_two, "field 'site_two'");
    view = finder.findRequiredView(source, R.id.yh_name_two, "field 'yh_name_two'");
    target.yh_name_two = finder.castView(view, R.id.yh_name_two, "field 'yh_name_two'");
    view = finder.findRequiredView(source, R.id.yh_phone_two, "field 'yh_phone_two'");
    target.yh_phone_two = finder.castView(view, R.id.yh_phone_two, "field 'yh_phone_two'");
    // tv_look_message is declared as a RelativeLayout in the activity, and the cast follows that
    // declaration, not the prefix of the name.
    view = finder.findRequiredView(source, R.id.tv_look_message, "field 'tv_look_message'");
    target.tv_look_message = finder.castView(view, R.id.tv_look_message, "field 'tv_look_message'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.rl_tixing, "field 'rl_tixing'");
    target.rl_tixing = finder.castView(view, R.id.rl_tixing, "field 'rl_tixing'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tv_bianhao'");
    target.tv_bianhao = finder.castView(view, R.id.tv_bianhao, "field 'tv_bianhao'");
    view = finder.findRequiredView(source, R.id.shijian, "field 'shijian'");
    target.shijian = finder.castView(view, R.id.shijian, "field 'shijian'");
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_shijian = finder.castView(view, R.id.tv_shijian, "field 'tv_shijian'");
    view = finder.findRequiredView(source, R.id.tv_guanliyuan, "field 'tv_guanliyuan'");
    target.tv_guanliyuan = finder.castView(view, R.id.tv_guanliyuan, "field 'tv_guanliyuan'");
    view = finder.findRequiredView(source, R.id.tv_yuangong, "field 'tv_yuangong'");
    target.tv_yuangong = finder.castView(view, R.id.tv_yuangong, "field 'tv_yuangong'");
    view = finder.findRequiredView(source, R.id.rl_sandian, "field 'rl_sandian'");
    target.rl_sandian = finder.castView(view, R.id.rl_sandian, "field 'rl_sandian'");
    view = finder.findRequiredView(source, R.id.sandian, "field 'sandian'");
    target.sandian = finder.castView(view, R.id.sandian, "field 'sandian'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.li_one, "field 'li_one'");
    target.li_one = finder.castView(view, R.id.li_one, "field 'li_one'");
    view = finder.findRequiredView(source, R.id.li_two, "field 'li_two'");
    target.li_two = finder.castView(view, R.id.li_two, "field 'li_two'");
    view = finder.findRequiredView(source, R.id.or_li_three, "field 'or_li_three'");
    target.or_li_three = finder.castView(view, R.id.or_li_three, "field 'or_li_three'");
    view = finder.findRequiredView(source, R.id.or_li_four, "field 'or_li_four'");
    target.or_li_four = finder.castView(view, R.id.or_li_four, "field 'or_li_four'");
    view = finder.findRequiredView(source, R.id.or_li_six, "field 'or_li_six'");
    target.or_li_six = finder.castView(view, R.id.or_li_six, "field 'or_li_six'");
    view = finder.findRequiredView(source, R.id.or_li_five, "field 'or_li_five'");
    target.or_li_five = finder.castView(view, R.id.or_li_five, "field 'or_li_five'");
    view = finder.findRequiredView(source, R.id.or_li_qi, "field 'or_li_qi'");
    target.or_li_qi = finder.castView(view, R.id.or_li_qi, "field 'or_li_qi'");
    view = finder.findRequiredView(source, R.id.miaoshuone, "field 'miaoshuone'");
    target.miaoshuone = finder.castView(view, R.id.miaoshuone, "field 'miaoshuone'");
    view = finder.findRequiredView(source, R.id.shuliangone, "field 'shuliangone'");
    target.shuliangone = finder.castView(view, R.id.shuliangone, "field 'shuliangone'");
    view = finder.findRequiredView(source, R.id.shaohuaone, "field 'shaohuaone'");
    target.shaohuaone = finder.castView(view, R.id.shaohuaone, "field 'shaohuaone'");
    view = finder.findRequiredView(source, R.id.shaohuatwo, "field 'shaohuatwo'");
    target.shaohuatwo = finder.castView(view, R.id.shaohuatwo, "field 'shaohuatwo'");
    view = finder.findRequiredView(source, R.id.shaohuathree, "field 'shaohuathree'");
    target.shaohuathree = finder.castView(view, R.id.shaohuathree, "field 'shaohuathree'");
    view = finder.findRequiredView(source, R.id.six_yunfei, "field 'six_yunfei'");
    target.six_yunfei = finder.castView(view, R.id.six_yunfei, "field 'six_yunfei'");
    view = finder.findRequiredView(source, R.id.fujiafei, "field 'fujiafei'");
    target.fujiafei = finder.castView(view, R.id.fujiafei, "field 'fujiafei'");
    view = finder.findRequiredView(source, R.id.zongji, "field 'zongji'");
    target.zongji = finder.castView(view, R.id.zongji, "field 'zongji'");
    view = finder.findRequiredView(source, R.id.or_li_six_jiekuan, "field 'or_li_six_jiekuan'");
    target.or_li_six_jiekuan = finder.castView(view, R.id.or_li_six_jiekuan, "field 'or_li_six_jiekuan'");
    // bjtwo_iv_people is cast to the custom CircleImageView type, so the layout must use that
    // class for this id, not a plain ImageView.
    view = finder.findRequiredView(source, R.id.bjtwo_iv_people, "field 'bjtwo_iv_people'");
    target.bjtwo_iv_people = finder.castView(view, R.id.bjtwo_iv_people, "field 'bjtwo_iv_people'");
    view = finder.findRequiredView(source, R.id.bjtwo_tv_name, "field 'bjtwo_tv_name'");
    target.bjtwo_tv_name = finder.castView(view, R.id.bjtwo_tv_name, "field 'bjtwo_tv_name'");
    view = finder.findRequiredView(source, R.id.bjtwo_tv_car, "field 'bjtwo_tv_car'");
    target.bjtwo_tv_car = finder.castView(view, R.id.bjtwo_tv_car, "field 'bjtwo_tv_car'");
    view = finder.findRequiredView(source, R.id.bjtwo_tv_weight, "field 'bjtwo_tv_weight'");
    target.bjtwo_tv_weight = finder.castView(view, R.id.bjtwo_tv_weight, "field 'bjtwo_tv_weight'");
    view = finder.findRequiredView(source, R.id.bjtwo_iv_phone, "field 'bjtwo_iv_phone'");
    target.bjtwo_iv_phone = finder.castView(view, R.id.bjtwo_iv_phone, "field 'bjtwo_iv_phone'");
    view = finder.findRequiredView(source, R.id.qi_iv_one, "field 'qi_iv_one'");
    target.qi_iv_one = finder.castView(view, R.id.qi_iv_one, "field 'qi_iv_one'");
    view = finder.findRequiredView(source, R.id.qi_iv_two, "field 'qi_iv_two'");
    target.qi_iv_two = finder.castView(view, R.id.qi_iv_two, "field 'qi_iv_two'");
    view = finder.findRequiredView(source, R.id.sijistatus, "field 'sijistatus'");
    target.sijistatus = finder.castView(view, R.id.sijistatus, "field 'sijistatus'");
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tv_yy'");
    target.tv_yy = finder.castView(view, R.id.tv_yy, "field 'tv_yy'");
    view = finder.findRequiredView(source, R.id.rl_backone, "field 'rl_backone'");
    target.rl_backone = finder.castView(view, R.id.rl_backone, "field 'rl_backone'");
    view = finder.findRequiredView(source, R.id.rl_oo, "field 'rl_oo'");
    target.rl_oo = finder.castView(view, R.id.rl_oo, "field 'rl_oo'");
    view = finder.findRequiredView(source, R.id.zhifufangshi, "field 'zhifufangshi'");
    target.zhifufangshi = finder.castView(view, R.id.zhifufangshi, "field 'zhifufangshi'");
    view = finder.findRequiredView(source, R.id.bottom_tishi, "field 'bottom_tishi'");
    target.bottom_tishi = finder.castView(view, R.id.bottom_tishi, "field 'bottom_tishi'");
    view = finder.findRequiredView(source, R.id.li_bottom, "field 'li_bottom'");
    target.li_bottom = finder.castView(view, R.id.li_bottom, "field 'li_bottom'");
    view = finder.findRequiredView(source, R.id.rl_sijiimgs, "field 'rl_sijiimgs'");
    target.rl_sijiimgs = finder.castView(view, R.id.rl_sijiimgs, "field 'rl_sijiimgs'");
    // tv_look is bound last, matching where its field sits in the activity after the non-view
    // fields. The order of lookups does not change the result, since each one is independent.
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
  }

  /**
   * Drops every view reference that bind set, so the activity no longer holds the views once this
   * has run. After this, any code that reads these fields gets null until bind runs again.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order as bind assigned them, which makes a missing or
    // extra entry easy to spot when the two lists are compared. Fields not listed here keep
    // whatever they held.
    target.line_empty = null;
    target.bjthree_tv_driver = null;
    target.bj_three = null;
    target.tv_car_type = null;
    target.tv_yy_time = null;
    target.site_name_one = null;
    target.yh_name_one = null;
    target.yn_phone_one = null;
    target.site_two = null;
    target.yh_name_two = null;
    target.yh_phone_two = null;
    target.tv_look_message = null;
    target.tv_money = null;
    target.rl_tixing = null;
    target.tv_distance = null;
    target.tv_bianhao = null;
    target.shijian = null;
    target.tv_shijian = null;
    target.tv_guanliyuan = null;
    target.tv_yuangong = null;
    target.rl_sandian = null;
    target.sandian = null;
    target.tv_confirm = null;
    target.tv_message = null;
    target.li_one = null;
    target.li_two = null;
    target.or_li_three = null;
    target.or_li_four = null;
    target.or_li_six = null;
    target.or_li_five = null;
    target.or_li_qi = null;
    target.miaoshuone = null;
    target.shuliangone = null;
    target.shaohuaone = null;
    target.shaohuatwo = null;
    target.shaohuathree = null;
    target.six_yunfei = null;
    target.fujiafei = null;
    target.zongji = null;
    target.or_li_six_jiekuan = null;
    target.bjtwo_iv_people = null;
    target.bjtwo_tv_name = null;
    target.bjtwo_tv_car = null;
    target.bjtwo_tv_weight = null;
    target.bjtwo_iv_phone = null;
    target.qi_iv_one = null;
    target.qi_iv_two = null;
    target.sijistatus = null;
    target.tv_yy = null;
    target.rl_backone = null;
    target.rl_oo = null;
    target.zhifufangshi = null;
    target.bottom_tishi = null;
    target.li_bottom = null;
    target.rl_sijiimgs = null;
    target.tv_look = null;
  }
}
