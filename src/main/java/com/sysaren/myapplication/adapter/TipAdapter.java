/*
 * Shows AMap search Tip suggestions as rows of location_item, with the tip's name on the first
 * line and its district on the second.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.sysaren.myapplication.R;

public class TipAdapter extends MyBaseAdapter<Tip> {
    private Activity context;

    public TipAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once when a row is inflated and reused from the tag afterwards; both
        // text fields are set on every bind, so a recycled row shows only the current tip.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.location_item, parent, false);
            holder = new ViewHolder();
            holder.locationName = (TextView) convertView.findViewById(R.id.location_name);
            holder.locationDeatilName = (TextView) convertView.findViewById(R.id.location_details_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Tip data = getItem(position);
        holder.locationName.setText(data.getName());
        holder.locationDeatilName.setText(data.getDistrict());

        return convertView;
    }

    static final class ViewHolder {
        TextView locationName;
        TextView locationDeatilName;

    }
}
