/*
 * Lists order records as rows of receipt_item with a month-day label, route, description, goods
 * count and final price. Tapping a row's linearLayout opens OrderDeatilActivity for that record's
 * order id. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysaren.myapplication.OrderDeatilActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.model.orderrecord;

public class ReceiptListAdapter extends MyBaseAdapter<orderrecord> {
    private Activity context;


    public ReceiptListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Child lookups happen once per inflated row; on reuse the holder comes back from the tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.receipt_item, parent, false);
            holder = new ViewHolder();
            holder.ordertime = (TextView) convertView.findViewById(R.id.ordertime);
            holder.StartAddress = (TextView) convertView.findViewById(R.id.StartAddress);
            holder.EndAddress = (TextView) convertView.findViewById(R.id.EndAddress);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.goodsnum = (TextView) convertView.findViewById(R.id.goodsnum);
            holder.referenceprice = (TextView) convertView.findViewById(R.id.referenceprice);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final orderrecord data = getItem(position);

        // Takes characters 5–6 and 8–9, so a value shaped like yyyy-MM-dd gives the month, 月, the
        // day and 日. An orderTime shorter than 10 characters makes substring throw.
        holder.ordertime.setText(data.getOrderTime().substring(5, 7) + "月" + data.getOrderTime().substring(8, 10) + "日");
        holder.StartAddress.setText(data.getStartAddress());
        holder.EndAddress.setText(data.getEndAddress());
        holder.description.setText(data.getDescriptions());
        holder.goodsnum.setText(data.getGoodsNum());
        holder.referenceprice.setText(data.getFinalPrice());

        //item的点击事件
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns getOrderID into its string form, so the
                // orderid extra is always a String. The listener is set on every bind, so a tap
                // uses this row's current record.
                Intent intnet = new Intent(context, OrderDeatilActivity.class);
                intnet.putExtra("orderid", "" + data.getOrderID());
                context.startActivity(intnet);
            }
        });

        return convertView;
    }

    static final class ViewHolder {
        TextView ordertime;
        TextView StartAddress;
        TextView EndAddress;
        TextView description;
        TextView goodsnum;
        TextView referenceprice;
        LinearLayout linearLayout;

    }


}
