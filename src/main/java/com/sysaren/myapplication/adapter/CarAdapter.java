/*
 * Lists truck types as rows of car_item_layout. Each row gets name, load weight, length and volume
 * text, plus a picture that Glide loads from a fixed base address joined with the item's image
 * path. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.model.AppCar;

public class CarAdapter extends MyBaseAdapter<AppCar> {

    private Activity context;

    public CarAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating happens only when no recycled view is offered; lookups are then done once and
        // cached in the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.car_item_layout, parent, false);
            holder = new ViewHolder();
            holder.car_name = (TextView) convertView.findViewById(R.id.car_name);
            holder.tv_weight_one = (TextView) convertView.findViewById(R.id.tv_weight_one);
            holder.tv_length_one = (TextView) convertView.findViewById(R.id.tv_length_one);
            holder.tv_volume_one = (TextView) convertView.findViewById(R.id.tv_volume_one);
            holder.car_image = (ImageView) convertView.findViewById(R.id.car_image);
            holder.li_choose_car = (LinearLayout) convertView.findViewById(R.id.li_choose_car);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppCar data = getItem(position);
        holder.car_name.setText(data.getTruckTypeName());
        holder.tv_weight_one.setText(data.getLoadWeight());
        holder.tv_length_one.setText(data.getCarLength());
        holder.tv_volume_one.setText(data.getLoadVolume());
        //将图片加载出
        Glide.with(context).load("http://img.example/files/" + data.getImgUrl()).into(holder.car_image);
        return convertView;
    }

    static final class ViewHolder {
        TextView car_name;
        TextView tv_weight_one;
        TextView tv_volume_one;
        TextView tv_length_one;
        ImageView car_image;
        LinearLayout li_choose_car;
    }
}
