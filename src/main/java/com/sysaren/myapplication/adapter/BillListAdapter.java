/*
 * Shows billing records as rows of the morey_item layout and opens ReceiptActivity when a row's
 * reaal layout is tapped. getView inflates or recycles a row, then either hides the row content
 * for position 0 or fills it from the billlist item and attaches a click listener that carries
 * that item's create time. Rows are recycled, so every branch resets visibility and the listener,
 * and no row inherits state from another position.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysaren.myapplication.R;
import com.sysaren.myapplication.ReceiptActivity;
import com.sysaren.myapplication.model.billlist;

public class BillListAdapter extends MyBaseAdapter<billlist> {
    String ordertime;
    private Activity context;

    public BillListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Lookups run once per inflated row; the holder is stored as the tag and read back when
        // the row is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.morey_item, parent, false);
            holder = new ViewHolder();
            holder.createtime = (TextView) convertView.findViewById(R.id.createtime);
            holder.ordercount = (TextView) convertView.findViewById(R.id.ordercount);
            holder.totalprice = (TextView) convertView.findViewById(R.id.totalprice);
            holder.ordercount1 = (TextView) convertView.findViewById(R.id.ordercount1);
            holder.totalprice1 = (TextView) convertView.findViewById(R.id.totalprice1);
            holder.jdjl = (TextView) convertView.findViewById(R.id.jdjl);
            holder.paystatus = (TextView) convertView.findViewById(R.id.paystatus);
            holder.reaal = (RelativeLayout) convertView.findViewById(R.id.reaal);
            holder.viewlx = convertView.findViewById(R.id.viewlx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item at position 0 is never read. Its row shows with every text field and the
        // divider hidden, and a click listener left from a recycled row is cleared.
        if (position == 0) {
            holder.reaal.setOnClickListener(null);
            holder.createtime.setVisibility(View.GONE);
            holder.ordercount.setVisibility(View.GONE);
            holder.totalprice.setVisibility(View.GONE);
            holder.ordercount1.setVisibility(View.GONE);
            holder.totalprice1.setVisibility(View.GONE);
            holder.paystatus.setVisibility(View.GONE);
            holder.jdjl.setVisibility(View.GONE);
            holder.viewlx.setVisibility(View.GONE);
        } else {
            final billlist data = getItem(position);
            holder.createtime.setVisibility(View.VISIBLE);
            holder.ordercount.setVisibility(View.VISIBLE);
            holder.totalprice.setVisibility(View.VISIBLE);
            holder.ordercount1.setVisibility(View.VISIBLE);
            holder.totalprice1.setVisibility(View.VISIBLE);
            holder.paystatus.setVisibility(View.VISIBLE);
            holder.jdjl.setVisibility(View.VISIBLE);
            holder.viewlx.setVisibility(View.VISIBLE);
            // Builds a year-month label from fixed character offsets 0–3 and 5–6, so a value
            // shaped like yyyy-MM-dd gives the year, 年, the month and 月. A createtime shorter than
            // 7 characters makes substring throw.
            holder.createtime.setText(data.getCreatetime().substring(0, 4) + "年" + data.getCreatetime().substring(5, 7) + "月");
            holder.ordercount.setText(data.getOrdercount());
            holder.totalprice.setText(data.getFreightsum());
            // Only the exact string "0" shows 未结算 (unsettled); any other value, including an empty
            // one, shows 已结算 (settled). A null paystatus would throw on equals.
            if (data.getPaystatus().equals("0")) {
                holder.paystatus.setText("未结算");
            } else {
                holder.paystatus.setText("已结算");
            }

            // A new listener is set on each bind, so a click uses the item this row currently
            // shows. The full createtime string, not the shortened label, goes to ReceiptActivity
            // under the key ordertime.
            holder.reaal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intnet = new Intent(context, ReceiptActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ordertime", data.getCreatetime());
                    intnet.putExtras(bundle);
                    context.startActivity(intnet);
                }
            });
        }
        return convertView;
    }

    /**
     * Cached child views of one row, created in the inflate branch and reused through the view
     * tag.
     */
    static final class ViewHolder {
        TextView createtime;
        TextView ordercount;
        TextView totalprice;
        TextView ordercount1;
        TextView totalprice1;
        TextView paystatus;
        RelativeLayout reaal;
        TextView jdjl;
        View viewlx;


    }

}
