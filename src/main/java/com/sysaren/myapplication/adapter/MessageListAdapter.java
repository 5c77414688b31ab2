/*
 * Shows pushed messages as rows of news_item with date, title and content, and turns the ycl area
 * into a link when the message carries a target. The click reads the message status. Status "1"
 * opens OrderDeatilActivity with shareid as the order id, status "6" opens XyActivity with
 * pictureurl as the order id and actype 3, and any other status does nothing.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysaren.myapplication.OrderDeatilActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.XyActivity;
import com.sysaren.myapplication.model.list;

public class MessageListAdapter extends MyBaseAdapter<list> {
    private Activity context;

    public MessageListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_item, parent, false);
            holder = new ViewHolder();
            holder.pushdate = (TextView) convertView.findViewById(R.id.pushdate);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.ycl = (RelativeLayout) convertView.findViewById(R.id.ycl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final list data = getItem(position);
        holder.pushdate.setText(data.getPushdate());
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
        // ycl is hidden only when both shareid and pictureurl are empty strings. Visibility is set
        // in both branches, so a recycled row does not keep the other state. A null in either
        // field throws on equals.
        if (data.getShareid().equals("") && data.getPictureurl().equals("")) {
            holder.ycl.setVisibility(View.GONE);
        } else {
            holder.ycl.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when ycl is hidden; a hidden view receives no taps, so
        // only visible links act.
        holder.ycl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getStatus().equals("1")) {
                    Intent intent = new Intent(context, OrderDeatilActivity.class);
                    intent.putExtra("orderid", data.getShareid());
                    context.startActivity(intent);
                } else if (data.getStatus().equals("6")) {
                    Intent intent = new Intent(context, XyActivity.class);
                    intent.putExtra("orderid", data.getPictureurl());
                    intent.putExtra("actype", "3");
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    static final class ViewHolder {
        TextView pushdate;
        TextView title;
        TextView content;
        RelativeLayout ycl;

    }
}
