/*
 * Displays orders as rows of receipt_item1: order time with a 下单 (placed) suffix, start and end
 * addresses, description and goods count. Orders of type "1" also show the sfqy block with the
 * user's nickname, position name and a round avatar loaded through Glide. Other types hide that
 * block, and no click handling is set here.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.model.Order;
import com.sysaren.myapplication.util.CircleImageView;

public class OrderListAdapter extends MyBaseAdapter<Order> {
    private Activity context;

    public OrderListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups run only for a freshly inflated row; recycled rows reuse the holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.receipt_item1, parent, false);
            holder = new ViewHolder();
            holder.ordertime = (TextView) convertView.findViewById(R.id.ordertime);
            holder.StartAddress = (TextView) convertView.findViewById(R.id.StartAddress);
            holder.EndAddress = (TextView) convertView.findViewById(R.id.EndAddress);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.goodsnum = (TextView) convertView.findViewById(R.id.goodsnum);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.qyzw = (TextView) convertView.findViewById(R.id.qyzw);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.sfqy = (RelativeLayout) convertView.findViewById(R.id.sfqy);
            holder.imageView7 = (CircleImageView) convertView.findViewById(R.id.imageView7);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Order data = getItem(position);

        holder.ordertime.setText(data.getOrderTime() + "下单");
        holder.StartAddress.setText(data.getStartAddress());
        holder.EndAddress.setText(data.getEndAddress());
        holder.description.setText(data.getDescription());
        holder.goodsnum.setText(data.getGoodsNum());
        // Only the exact string "1" shows the block. The other branch hides it, so a recycled row
        // from a type-1 order does not show stale user data, although the text and image inside
        // stay untouched while hidden.
        if (data.getOrderType().equals("1")) {
            holder.sfqy.setVisibility(View.VISIBLE);
            holder.name.setText(data.getNickName());
            holder.qyzw.setText(data.getUserPositionName());
            // The placeholder shows until the avatar loads, and a new load into the same ImageView
            // replaces one started for its earlier item.
            Glide.with(context).load("http://img.example/files/" + data.getUserHeadimg())
                    .placeholder(R.drawable.head)
                    .into(holder.imageView7);
        } else {
            holder.sfqy.setVisibility(View.GONE);
        }
        return convertView;
    }

    static final class ViewHolder {
        TextView ordertime;
        TextView StartAddress;
        TextView EndAddress;
        TextView description;
        TextView goodsnum;
        LinearLayout linearLayout;
        RelativeLayout sfqy;
        TextView name;
        TextView qyzw;
        CircleImageView imageView7;


    }


}
