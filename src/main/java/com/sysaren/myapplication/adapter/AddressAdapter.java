/*
 * Binds Address items to rows of the city_item layout, showing four text fields taken from the
 * item at each position and reusing row views through a ViewHolder.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysaren.myapplication.R;
import com.sysaren.myapplication.model.Address;

public class AddressAdapter extends MyBaseAdapter<Address> {
    private Activity context;

    public AddressAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its four TextViews are looked up once, then stored as the
        // view's tag, so a recycled row skips the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_item, parent, false);
            holder = new ViewHolder();
            holder.tvaddress = (TextView) convertView.findViewById(R.id.address);
            holder.user = (TextView) convertView.findViewById(R.id.user);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.addressInfo = (TextView) convertView.findViewById(R.id.addressInfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Address data = getItem(position);

        // Every field is set on each call, so a recycled row never keeps text from the item it
        // showed before.
        holder.tvaddress.setText(data.getAddressName());
        holder.user.setText(data.getUserNickname());
        holder.phone.setText(data.getUserTelethone());
        holder.addressInfo.setText(data.getAddressInfo());
        return convertView;
    }

    static final class ViewHolder {
        TextView tvaddress;
        TextView user;
        TextView phone;
        TextView addressInfo;
    }
}
