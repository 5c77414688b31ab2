/*
 * Binds the views of ConfirmOrderActivity's layout to its package-visible fields and releases them
 * again, using ButterKnife's ViewBinder contract. bind is called once the layout is set; it looks
 * up twenty-two views by id in the given source and casts each one into the field of the same
 * name. unbind sets the same twenty-two fields back to null. A field added to the activity with
 * @Bind needs a matching pair of lines in bind and a null assignment in unbind, or it stays unset
 * or keeps its view.
 */
package com.sysaren.myapplication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sysaren.myapplication.View.TitleBarView;

/**
 * The type parameter accepts ConfirmOrderActivity or a subclass, so the same binder fills the
 * inherited fields of either.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(this) in the activity reaches this method with the activity as both target
     * and source. The local view is reused for each lookup, and lookups run in declaration order,
     * so the first missing view stops the rest from being bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception rather than returning null when the id is
        // absent from source; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.co_title_bar, "field 'co_title_bar'");
        // castView converts the found view to the field's declared type, here TitleBarView; a
        // layout element of another type fails at this point instead of later at use.
        target.co_title_bar = finder.castView(view, R.id.co_title_bar, "field 'co_title_bar'");
        view = finder.findRequiredView(source, R.id.li_choose_car, "field 'li_choose_car'");
        target.li_choose_car = finder.castView(view, R.id.li_choose_car, "field 'li_choose_car'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
        target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
        view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tv_yy_time'");
        target.tv_yy_time = finder.castView(view, R.id.tv_yy_time, "field 'tv_yy_time'");
        view = finder.findRequiredView(source, R.id.cl_one, "field 'cl_one'");
        target.cl_one = finder.castView(view, R.id.cl_one, "field 'cl_one'");
        view = finder.findRequiredView(source, R.id.yh_name_one, "field 'yh_name_one'");
        target.yh_name_one = finder.castView(view, R.id.yh_name_one, "field 'yh_name_one'");
        view = finder.findRequiredView(source, R.id.yn_phone_one, "field 'yn_phone_one'");
        target.yn_phone_one = finder.castView(view, R.id.yn_phone_one, "field 'yn_phone_one'");
        view = finder.findRequiredView(source, R.id.site_name_one, "field 'site_name_one'");
        target.site_name_one = finder.castView(view, R.id.site_name_one, "field 'site_name_one'");
        view = finder.findRequiredView(source, R.id.site_two, "field 'site_two'");
        target.site_two = finder.castView(view, R.id.site_two, "field 'site_two'");
        view = finder.findRequiredView(source, R.id.cl_two, "field 'cl_two'");
        target.cl_two = finder.castView(view, R.id.cl_two, "field 'cl_two'");
        view = finder.findRequiredView(source, R.id.yh_name_two, "field 'yh_name_two'");
        target.yh_name_two = finder.castView(view, R.id.yh_name_two, "field 'yh_name_two'");
        view = finder.findRequiredView(source, R.id.yh_phone_two, "field 'yh_phone_two'");
        target.yh_phone_two = finder.castView(view, R.id.yh_phone_two, "field 'yh_phone_two'");
        view = finder.findRequiredView(source, R.id.co_distance, "field 'co_distance'");
        target.co_distance = finder.castView(view, R.id.co_distance, "field 'co_distance'");
        // The two description fields are EditTexts, read by the activity when the confirm button
        // is pressed.
        view = finder.findRequiredView(source, R.id.et_discribe_one, "field 'et_discribe_one'");
        target.et_discribe_one = finder.castView(view, R.id.et_discribe_one, "field 'et_discribe_one'");
        view = finder.findRequiredView(source, R.id.et_discribe_two, "field 'et_discribe_two'");
        target.et_discribe_two = finder.castView(view, R.id.et_discribe_two, "field 'et_discribe_two'");
        view = finder.findRequiredView(source, R.id.cl_rl_three, "field 'cl_rl_three'");
        target.cl_rl_three = finder.castView(view, R.id.cl_rl_three, "field 'cl_rl_three'");
        view = finder.findRequiredView(source, R.id.co_confirmation, "field 'co_confirmation'");
        target.co_confirmation = finder.castView(view, R.id.co_confirmation, "field 'co_confirmation'");
        // The two info rows are RelativeLayouts; the activity attaches click listeners to them in
        // initView, which needs these fields already set.
        view = finder.findRequiredView(source, R.id.rl_tanhaoone, "field 'rl_tanhaoone'");
        target.rl_tanhaoone = finder.castView(view, R.id.rl_tanhaoone, "field 'rl_tanhaoone'");
        view = finder.findRequiredView(source, R.id.rl_tanhaotwo, "field 'rl_tanhaotwo'");
        target.rl_tanhaotwo = finder.castView(view, R.id.rl_tanhaotwo, "field 'rl_tanhaotwo'");
        view = finder.findRequiredView(source, R.id.co_tv_one, "field 'co_tv_one'");
        target.co_tv_one = finder.castView(view, R.id.co_tv_one, "field 'co_tv_one'");
        view = finder.findRequiredView(source, R.id.co_tv_two, "field 'co_tv_two'");
        target.co_tv_two = finder.castView(view, R.id.co_tv_two, "field 'co_tv_two'");
        view = finder.findRequiredView(source, R.id.tv_yy, "field 'tv_yy'");
        target.tv_yy = finder.castView(view, R.id.tv_yy, "field 'tv_yy'");
    }

    /**
     * Clears only the references held by the target; it does not remove the click listeners that
     * initView attached to these views.
     */
    @Override public void unbind(T target) {
        target.co_title_bar = null;
        target.li_choose_car = null;
        target.tv_car_type = null;
        target.tv_yy_time = null;
        target.cl_one = null;
        target.yh_name_one = null;
        target.yn_phone_one = null;
        target.site_name_one = null;
        target.site_two = null;
        target.cl_two = null;
        target.yh_name_two = null;
        target.yh_phone_two = null;
        target.co_distance = null;
        target.et_discribe_one = null;
        target.et_discribe_two = null;
        target.cl_rl_three = null;
        target.co_confirmation = null;
        target.rl_tanhaoone = null;
        target.rl_tanhaotwo = null;
        target.co_tv_one = null;
        target.co_tv_two = null;
        target.tv_yy = null;
    }
}
