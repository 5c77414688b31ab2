/*
 * Binds the fragment's layout views to its fields and routes clicks to its handler. bind looks up
 * each required view in source by resource id, casts it into the matching field of target, and
 * attaches a debounced listener to ten of those views that forwards the click to target.setClick.
 * unbind sets the 29 view fields back to null. bind has to run before the fragment reads any of
 * these fields, and after unbind they are null again.
 */
package com.sysaren.myapplication.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sysaren.myapplication.R;

/**
 * The type parameter lets the same binder serve CarFramgent or a subclass of it. The fields are
 * assigned directly, so they cannot be private in the fragment.
 */
public class CarFramgent$$ViewBinder<T extends CarFramgent> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. The description string in each lookup appears only in
   * the error raised when that id is missing. Lookups run in the order written, so the first
   * missing id stops binding and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field and
    // listener are set.
    View view;
    view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
    // castView infers the wanted type from the field being assigned, here a TextView. A layout
    // view of another class fails here, with the field named in the message.
    target.car_name = finder.castView(view, R.id.car_name, "field 'car_name'");
    view = finder.findRequiredView(source, R.id.change_car, "field 'change_car' and method 'setClick'");
    target.change_car = finder.castView(view, R.id.change_car, "field 'change_car'");
    // The debouncing listener drops taps that arrive too soon after a handled one. setClick then
    // applies its own ActivityUtils.isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_left, "field 'image_left'");
    target.image_left = finder.castView(view, R.id.image_left, "field 'image_left'");
    view = finder.findRequiredView(source, R.id.image_car, "field 'image_car'");
    target.image_car = finder.castView(view, R.id.image_car, "field 'image_car'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'image_right'");
    target.image_right = finder.castView(view, R.id.image_right, "field 'image_right'");
    view = finder.findRequiredView(source, R.id.large, "field 'large'");
    target.large = finder.castView(view, R.id.large, "field 'large'");
    view = finder.findRequiredView(source, R.id.middle, "field 'middle'");
    target.middle = finder.castView(view, R.id.middle, "field 'middle'");
    view = finder.findRequiredView(source, R.id.small, "field 'small'");
    target.small = finder.castView(view, R.id.small, "field 'small'");
    // This view is both stored and wired to setClick, which tells the views apart by getId, so all
    // the listeners here can share that one method.
    view = finder.findRequiredView(source, R.id.rl_image_left, "field 'rl_image_left' and method 'setClick'");
    target.rl_image_left = finder.castView(view, R.id.rl_image_left, "field 'rl_image_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_image_right, "field 'rl_image_right' and method 'setClick'");
    target.rl_image_right = finder.castView(view, R.id.rl_image_right, "field 'rl_image_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_location_one, "field 'rl_location_one' and method 'setClick'");
    target.rl_location_one = finder.castView(view, R.id.rl_location_one, "field 'rl_location_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_place_one, "field 'common_place_one' and method 'setClick'");
    target.common_place_one = finder.castView(view, R.id.common_place_one, "field 'common_place_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // This container only gets a field, with no click listener, while common_place_two below gets
    // a listener but no field.
    view = finder.findRequiredView(source, R.id.rl_common_two, "field 'rl_common_two'");
    target.rl_common_two = finder.castView(view, R.id.rl_common_two, "field 'rl_common_two'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.site_user_one, "field 'site_user_one'");
    target.site_user_one = finder.castView(view, R.id.site_user_one, "field 'site_user_one'");
    view = finder.findRequiredView(source, R.id.site_phone_one, "field 'site_phone_one'");
    target.site_phone_one = finder.castView(view, R.id.site_phone_one, "field 'site_phone_one'");
    view = finder.findRequiredView(source, R.id.site_user_two, "field 'site_user_two'");
    target.site_user_two = finder.castView(view, R.id.site_user_two, "field 'site_user_two'");
    view = finder.findRequiredView(source, R.id.site_phone_two, "field 'site_phone_two'");
    target.site_phone_two = finder.castView(view, R.id.site_phone_two, "field 'site_phone_two'");
    view = finder.findRequiredView(source, R.id.site_detail_one, "field 'site_detail_one'");
    target.site_detail_one = finder.castView(view, R.id.site_detail_one, "field 'site_detail_one'");
    view = finder.findRequiredView(source, R.id.site_detail_two, "field 'site_detail_two'");
    target.site_detail_two = finder.castView(view, R.id.site_detail_two, "field 'site_detail_two'");
    view = finder.findRequiredView(source, R.id.rl_location_two, "field 'rl_location_two' and method 'setClick'");
    target.rl_location_two = finder.castView(view, R.id.rl_location_two, "field 'rl_location_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.site_one, "field 'site_one'");
    target.site_one = finder.castView(view, R.id.site_one, "field 'site_one'");
    view = finder.findRequiredView(source, R.id.site_two, "field 'site_two'");
    target.site_two = finder.castView(view, R.id.site_two, "field 'site_two'");
    view = finder.findRequiredView(source, R.id.freight_money, "field 'freight_money'");
    target.freight_money = finder.castView(view, R.id.freight_money, "field 'freight_money'");
    view = finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
    target.yuan = finder.castView(view, R.id.yuan, "field 'yuan'");
    view = finder.findRequiredView(source, R.id.rl_yunfei, "field 'rl_yunfei' and method 'setClick'");
    target.rl_yunfei = finder.castView(view, R.id.rl_yunfei, "field 'rl_yunfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yuyue, "field 'rl_yuyue' and method 'setClick'");
    target.rl_yuyue = finder.castView(view, R.id.rl_yuyue, "field 'rl_yuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xianzai, "field 'rl_xianzai' and method 'setClick'");
    target.rl_xianzai = finder.castView(view, R.id.rl_xianzai, "field 'rl_xianzai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    // No field exists for this id, so only the lookup and the listener are done. The lookup still
    // fails if the layout lacks the view.
    view = finder.findRequiredView(source, R.id.common_place_two, "method 'setClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views and still
   * hold target through their anonymous classes.
   */
  @Override public void unbind(T target) {
    target.car_name = null;
    target.change_car = null;
    target.image_left = null;
    target.image_car = null;
    target.image_right = null;
    target.large = null;
    target.middle = null;
    target.small = null;
    target.rl_image_left = null;
    target.rl_image_right = null;
    target.rl_location_one = null;
    target.common_place_one = null;
    target.rl_common_two = null;
    target.distance = null;
    target.site_user_one = null;
    target.site_phone_one = null;
    target.site_user_two = null;
    target.site_phone_two = null;
    target.site_detail_one = null;
    target.site_detail_two = null;
    target.rl_location_two = null;
    target.site_one = null;
    target.site_two = null;
    target.freight_money = null;
    target.yuan = null;
    target.rl_yunfei = null;
    target.rl_yuyue = null;
    target.rl_xianzai = null;
    target.tv = null;
  }
}
