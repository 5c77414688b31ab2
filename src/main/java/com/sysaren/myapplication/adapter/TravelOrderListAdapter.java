/*
 * Binds order records to list rows and carries out the row actions that follow from them. getView
 * inflates or reuses a row, caches its views in a ViewHolder and tags the clickable views with the
 * row position. It then chooses which status panels to show from the order's status, car-use type,
 * order type and payment fields. Per-row values such as holder, orderData, driverLists, count and
 * phone live in adapter fields that each getView call overwrites, and setImageviews and
 * setPanelVisibility read holder, so they act on whichever row getView is binding. showPopupWindow
 * opens a confirmation dialog whose confirm button calls setFinishOrder, while setConfirmOrder
 * opens AppraiseActivity once the server accepts the confirmation.
 */
package com.sysaren.myapplication.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sysaren.myapplication.AppraiseActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.DriverList;
import com.sysaren.myapplication.model.OrderData;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.CircleImageView;
import com.sysaren.myapplication.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter is itself the click listener, so a single instance serves the tagged buttons of
 * every row and hands each click to the CallBack given to the constructor.
 */
public class TravelOrderListAdapter extends MyBaseAdapter<OrderData> implements OnClickListener {
    /**
     * Driver phone of the row being bound; reset to an empty string on every bind and copied into
     * rowPhone, because this field changes again on the next bind.
     */
    private String phone;
    private String orderid;
    private String ordercode;
    private Activity context;
    List<DriverList> driverLists;
    /**
     * Holds the date most recently parsed by setdata; it is shared by all rows and overwritten on
     * each call.
     */
    private Date date;
    /**
     * Set by showPopupWindow and dismissed by setFinishOrder on success, so only the most recently
     * created dialog is tracked.
     */
    AlertDialog alertDialog;

    CallBack mCallBack;
    /**
     * Number of quoting drivers taken from getQuteDrivercount; stays 0 when the order has no
     * driver list or no count, and setImageviews draws one circle per unit of it.
     */
    int count;
    StartAction startAction;

    /**
     * Every registered button lands here, and the Integer position tag set in getView tells the
     * callback which row was tapped.
     */
    @Override
    public void onClick(View v) {
        mCallBack.itemclick(v);
    }

    public interface CallBack {
        public void itemclick(final View v);
    }

    ViewHolder holder;

    /**
     * Both server calls in this class go through the StartActionImpl built here from the hosting
     * activity.
     */
    public TravelOrderListAdapter(Activity context, CallBack callBack) {
        super(context);
        this.context = context;
        mCallBack = callBack;
        startAction = new StartActionImpl(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row; its views are looked up once and cached in the
        // ViewHolder stored as the row's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.travel_order_item, parent, false);

            holder = new ViewHolder();
            holder.ti_li = (LinearLayout) convertView.findViewById(R.id.ti_li);
            holder.common_tv_one = (TextView) convertView.findViewById(R.id.common_tv_one);
            holder.common_tv_two = (TextView) convertView.findViewById(R.id.common_tv_two);
            holder.common_tv_three = (TextView) convertView.findViewById(R.id.common_tv_three);
            holder.common_tv_four = (TextView) convertView.findViewById(R.id.common_tv_four);

            holder.bj_one = (TextView) convertView.findViewById(R.id.bj_one);
            holder.bjtwo_iv_people = (CircleImageView) convertView.findViewById(R.id.bjtwo_iv_people);
            holder.bjtwo_iv_phone = (ImageView) convertView.findViewById(R.id.bjtwo_iv_phone);
            holder.bjtwo_tv_name = (TextView) convertView.findViewById(R.id.bjtwo_tv_name);
            holder.bjtwo_tv_car = (TextView) convertView.findViewById(R.id.bjtwo_tv_car);
            holder.bjtwo_tv_weight = (TextView) convertView.findViewById(R.id.bjtwo_tv_weight);
            holder.bjthree_tv_driver = (TextView) convertView.findViewById(R.id.bjthree_tv_driver);
            holder.bjfour_tv_one = (TextView) convertView.findViewById(R.id.bjfour_tv_one);
            holder.bjfour_tv_two = (TextView) convertView.findViewById(R.id.bjfour_tv_two);
            holder.bjfour_tv_three = (TextView) convertView.findViewById(R.id.bjfour_tv_three);
            holder.bjfive_tv_one = (TextView) convertView.findViewById(R.id.bjfive_tv_one);
            holder.bjfive_tv_two = (TextView) convertView.findViewById(R.id.bjfive_tv_two);
            holder.bjfive_tv_three = (TextView) convertView.findViewById(R.id.bjfive_tv_three);
            holder.bjfive_tv_four = (TextView) convertView.findViewById(R.id.bjfive_tv_four);
            holder.yisongda = (TextView) convertView.findViewById(R.id.yisongda);
            holder.bj_two = (RelativeLayout) convertView.findViewById(R.id.bj_two);
            holder.bj_three = (RelativeLayout) convertView.findViewById(R.id.bj_three);
            holder.bj_four = (LinearLayout) convertView.findViewById(R.id.bj_four);
            holder.bj_five = (RelativeLayout) convertView.findViewById(R.id.bj_five);
            holder.rl_sijiimgs = (RelativeLayout) convertView.findViewById(R.id.rl_sijiimgs);

            // Listeners are attached only when a row is inflated, because the same adapter
            // instance serves every row.
            holder.bjfour_tv_three.setOnClickListener(this);
            holder.bjthree_tv_driver.setOnClickListener(this);
            holder.bjfive_tv_four.setOnClickListener(this);
            holder.bjtwo_iv_phone.setOnClickListener(this);
            holder.bjfour_tv_one.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are set on every bind, since a recycled row still carries the position of the
        // item it showed before.
        holder.bjfour_tv_three.setTag(position);
        holder.bjthree_tv_driver.setTag(position);
        holder.bjfive_tv_four.setTag(position);
        holder.bjtwo_iv_phone.setTag(position);
        holder.bjfour_tv_one.setTag(position);
        orderData = getItem(position);
        // These defaults are reset before reading the order so that values from the previously
        // bound row never leak into this one.
        driverLists = new ArrayList<>();
        count = 0;
        phone = "";
        orderid = orderData.getOrderID();
        ordercode = orderData.getOrderCode();
        if (orderData.getDriver() != null && !orderData.getDriver().equals("")) {
            phone = orderData.getDriver().getPhoneNo();
        }
        if (orderData.getDriverList() != null) {
            driverLists = orderData.getDriverList();
            // The count is parsed only when a driver list is present; a non-numeric string makes
            // parseInt throw NumberFormatException.
            if (orderData.getQuteDrivercount() != null) {
                count = Integer.parseInt(orderData.getQuteDrivercount());
            }

        }


        // An update status of "1" selects the alternative border background, and any other value
        // gets the default one.
        if (orderData.getUpdateStatus().equals("1")) {
            holder.ti_li.setBackgroundResource(R.drawable.huisebiankuangtwo);
        } else {
            holder.ti_li.setBackgroundResource(R.drawable.backgroundone);
        }

        // Car-use type "1" shows the quote deadline as HH:mm (setdata type "1") only while the
        // order status is "0", and type "2" shows the use time with month and day; for any other
        // type both texts keep whatever the recycled row held.
        if (orderData.getUseCarType().equals("1")) {
            if (orderData.getOrderStatus().equals("0")) {
                holder.common_tv_two.setText("报价截止时间:" + setdata("1", orderData.getValidTime()));
            } else {
                holder.common_tv_two.setText("");
            }
            holder.common_tv_one.setText("现在用车");
            holder.common_tv_one.setTextColor(context.getResources().getColor(R.color.bg_h));
            holder.common_tv_two.setTextColor(context.getResources().getColor(R.color.bg_h));
        } else if (orderData.getUseCarType().equals("2")) {
            holder.common_tv_one.setText("预约用车");
            holder.common_tv_two.setText(setdata("2", orderData.getUseCarTime()));
            holder.common_tv_one.setTextColor(context.getResources().getColor(R.color.text1));
            holder.common_tv_two.setTextColor(context.getResources().getColor(R.color.text1));
        }
        holder.common_tv_three.setText(orderData.getStartAddress());
        holder.common_tv_four.setText(orderData.getEndAddress());

        // setPanelVisibility takes View constants, VISIBLE or GONE, in the order bj_one,
        // bj_two, bj_three, bj_four, bj_five, yisongda. An empty status is drawn like status "0".
        if (orderData.getOrderStatus().equals("")) {
            // The status branches below set the panels and texts; a status outside the values
            // tested leaves visibility and texts as the recycled row had them.
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (orderData.getOrderStatus().equals("0")) {
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

            // With quotes present, bj_three is shown with the choose-driver button and the
            // avatars; the message uses the list size while the avatars use count.
            if (count > 0) {
                holder.bj_one.setText("已有" + driverLists.size() + "人报价,请选择承运司机!");
                holder.bj_three.setVisibility(View.VISIBLE);
                holder.bjthree_tv_driver.setText("选择司机");
                setImageviews(count);
            } else {
                holder.bj_one.setText("已下单，等待司机报价！");
            }
        } else if (orderData.getOrderStatus().equals("1")) {
            setPanelVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
            holder.bj_one.setText("已选择司机，等待司机上门提货!");
            // Without a driver, the fields are blanked and Glide.clear cancels any pending load so
            // that a recycled row doesn't show the previous driver's picture.
            if (orderData.getDriver() != null) {
                holder.bjtwo_tv_name.setText(orderData.getDriver().getDriverName());
                holder.bjtwo_tv_car.setText(orderData.getDriver().getTruckTypeName());
                holder.bjtwo_tv_car.setVisibility(View.VISIBLE);
                holder.bjtwo_tv_weight.setText(orderData.getDriver().getLoad() + "吨");
                // The avatar is center-cropped and shows the head drawable until the network image
                // arrives.
                Glide.with(context).load("http://images.example/files/" + orderData.getDriver().getHeaderImg()).
                        bitmapTransform(new CenterCrop(context)).placeholder(R.drawable.head).into(holder.bjtwo_iv_people);
            } else {
                holder.bjtwo_tv_name.setText("(null)吨");
                holder.bjtwo_tv_car.setText("");
                holder.bjtwo_tv_car.setVisibility(View.GONE);
                holder.bjtwo_tv_weight.setText("");
                Glide.clear(holder.bjtwo_iv_people);
                holder.bjtwo_iv_people.setImageResource(R.drawable.head);
            }

        } else if (orderData.getOrderStatus().equals("2")) {
            // Only bj_four is shown here; its bjfour_tv_one and bjfour_tv_three views carry
            // position tags and route their taps to the callback.
            setPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            holder.bjfour_tv_one.setText("司机已到达指定位置,请确认并装车!");
            holder.bjfour_tv_two.setText("装车完成后,再确认!");
        } else if (orderData.getOrderStatus().equals("3")) {
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            holder.bj_one.setText("已装车,司机正在前往收货地点。");
            holder.bjfive_tv_two.setText("" + orderData.getTransactionFreight());
            // The action button is first made visible and then hidden for order type "1" or for a
            // paid type "2" order, so every bind sets its visibility explicitly and never relies
            // on the recycled state.
            holder.bjfive_tv_four.setVisibility(View.VISIBLE);
            if (orderData.getOrderType().equals("1")) {
                holder.bjfive_tv_four.setVisibility(View.GONE);
            } else if (orderData.getOrderType().equals("2")) {
                if (orderData.getForPaymentStatus().equals("0")) {
                    holder.bjfive_tv_four.setText("立即付款");
                } else if (orderData.getForPaymentStatus().equals("1")) {
                    holder.bjfive_tv_four.setVisibility(View.GONE);
                    // yisongda was hidden by setPanelVisibility above and is shown again only once
                    // payment status is "1".
                    holder.yisongda.setVisibility(View.VISIBLE);
                    holder.yisongda.setText("已付款");
                    holder.yisongda.setBackgroundResource(R.drawable.huangsebeijingone);
                }
            }
        } else if (orderData.getOrderStatus().equals("4")) {
            // Status "4" shows getFinalPrice, whereas statuses "3", "5" and "6" show
            // getTransactionFreight.
            holder.bjfive_tv_two.setText("" + orderData.getFinalPrice());
            setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            holder.bjfive_tv_four.setVisibility(View.VISIBLE);
            if (orderData.getOrderType().equals("1")) {
                holder.bjfive_tv_four.setText("确认并评价");
                holder.yisongda.setVisibility(View.VISIBLE);
                holder.yisongda.setText("已送达");
                holder.yisongda.setBackgroundResource(R.drawable.backgroundlv);
            } else if (orderData.getOrderType().equals("2")) {
                holder.bj_five.setVisibility(View.VISIBLE);
                if (orderData.getForPaymentStatus().equals("0")) {
                    holder.bjfive_tv_four.setText("去付款");
                    holder.yisongda.setVisibility(View.VISIBLE);
                    holder.yisongda.setText("已送达");
                    holder.yisongda.setBackgroundResource(R.drawable.backgroundlv);
                } else if (orderData.getForPaymentStatus().equals("1")) {
                    holder.bjfive_tv_four.setText("确认并评价");
                    holder.yisongda.setVisibility(View.VISIBLE);
                    holder.yisongda.setText("已送达");
                    holder.yisongda.setBackgroundResource(R.drawable.backgroundlv);
                }
            }
        } else if (orderData.getOrderStatus().equals("5")) {
            // Statuses "5" and "6" differ only in the label of bjfive_tv_four.
            setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
            holder.bjfive_tv_two.setText("" + orderData.getTransactionFreight());
            holder.bjfive_tv_four.setVisibility(View.VISIBLE);
            holder.bjfive_tv_four.setText("已确认未评价");
            holder.yisongda.setText("已送达");
            holder.yisongda.setBackgroundResource(R.drawable.backgroundlv);
        } else if (orderData.getOrderStatus().equals("6")) {
            setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
            holder.bjfive_tv_two.setText("" + orderData.getTransactionFreight());
            holder.bjfive_tv_four.setVisibility(View.VISIBLE);
            holder.bjfive_tv_four.setText("已确认并评价");
            holder.yisongda.setText("已送达");
            holder.yisongda.setBackgroundResource(R.drawable.backgroundlv);
        }
        // 每行记住自己的司机电话
        final String rowPhone = phone;
        // A new listener is set on each bind, replacing the adapter-wide one attached at
        // inflation, so phone taps open the dialer and never reach CallBack. ACTION_DIAL only
        // pre-fills the number, and an empty phone gives a bare "tel:" URI.
        holder.bjtwo_iv_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + rowPhone);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 时间
     *
     * @param type 1为今天显示，2为显示月号
     */
    public String setdata(String type, String datas) {
        // Stays empty and is returned as is when parsing fails or the type is neither "1" nor "2".
        String data1 = "";
        try {
            // The input must match yyyy-MM-dd HH:mm:ss, or an empty string is returned. Type "1"
            // keeps only HH:mm and type "2" gives month, day and time. Any other type returns an
            // empty string.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(datas);
        } catch (ParseException e) {
            e.printStackTrace();
            return data1;
        }
        // A new SimpleDateFormat with the default locale and time zone is built per call; a time
        // part of 14:30:00 yields "14:30" for type "1".
        if (type.equals("1")) {
            data1 = new SimpleDateFormat("HH:mm").format(date);
        } else if (type.equals("2")) {
            data1 = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
        }
        return data1;
    }

    /**
     * The server call is asynchronous; on success a toast shows, then AppraiseActivity starts with
     * the order id under the "orderid" extra.
     */
    public void setConfirmOrder(final String orderid) {
        startAction.getConfirmOrder_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ActivityUtils.toast(context, "确认成功");
                Intent intent = new Intent(context, AppraiseActivity.class);
                intent.putExtra("orderid", orderid);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Error event "99" calls ActivityUtils.borklog and then
                // ActivityUtils.showAlertDialog; any other event toasts the server's message.
                if (errorEvent.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, message);
                }
            }
        });
    }

    /**
     * Draws 30dp avatars spaced 25dp apart, so each overlaps the previous one by 5dp. For a count
     * of 7, indexes 0 to 4 load driver pictures at margins of 0 to 100dp, index 5 adds the
     * yuansandian image at 125dp, and index 6 adds nothing.
     */
    void setImageviews(int count) {
        // Clearing first keeps a recycled row from piling new avatars on top of the old ones.
        holder.rl_sijiimgs.removeAllViews();
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(context, 30),
                    DisplayUtils.dp2px(context, 30));
            lp.leftMargin = DisplayUtils.dp2px(context, 25 * i);
            if (i < 5) {
                CircleImageView imageView = new CircleImageView(context);
                // Index i of driverLists supplies the picture, so the loop reads up to the first
                // five list entries.
                Glide.with(context).load("http://images.example/files/" +
                        driverLists.get(i).getHeaderImg()).placeholder(R.drawable.head).into(imageView);
                imageView.setLayoutParams(lp);
                holder.rl_sijiimgs.addView(imageView);
            } else if (i == 5) {
                CircleImageView imageView = new CircleImageView(context);
                imageView.setImageResource(R.drawable.yuansandian);
                imageView.setLayoutParams(lp);
                holder.rl_sijiimgs.addView(imageView);
            }
        }
    }

    /**
     * Applies to the views of the current holder field, so it must run after getView has assigned
     * holder for the row being drawn.
     */
    void setPanelVisibility(int one, int two, int three, int four, int five, int six) {
        holder.bj_one.setVisibility(one);
        holder.bj_two.setVisibility(two);
        holder.bj_three.setVisibility(three);
        holder.bj_four.setVisibility(four);
        holder.bj_five.setVisibility(five);
        holder.yisongda.setVisibility(six);
    }

    /**
     * The order of the row currently being bound, overwritten by every getView call.
     */
    private OrderData orderData;

    //确认装车完成
    public void showPopupWindow(final String orderid) {
        // A fresh dialog is built on every call and stored in alertDialog so that setFinishOrder
        // can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.confirm_dialog, null);
        builder.setView(view);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirms);
        alertDialog = builder.create();
        text.setText("您确定货物已装车完成");

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no server call is made.
                alertDialog.dismiss();

            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves the dialog open; setFinishOrder closes it only after the server
                // reports success, so a failure keeps it on screen.
                setFinishOrder(orderid);
            }
        });
        alertDialog.show();
    }

    /**
     * Relies on showPopupWindow having set alertDialog first, since the success path dismisses
     * that field.
     */
    public void setFinishOrder(String orderid) {
        startAction.getFinishCar_API(orderid, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ActivityUtils.toast(context, "装车完成");
                alertDialog.dismiss();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // Failures are handled the same way as in setConfirmOrder: event "99" goes to
                // borklog and showAlertDialog, and other events toast the message.
                if (errorEvent.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, message);
                }
            }
        });
    }

    /**
     * Caches the row's view lookups and is stored as the row's tag so that findViewById runs only
     * when a row is inflated.
     */
    static final class ViewHolder {
        TextView common_tv_one;
        TextView common_tv_two;
        TextView common_tv_three;
        TextView common_tv_four;
        TextView yisongda;

        TextView bj_one;
        RelativeLayout bj_two;
        RelativeLayout bj_three;
        LinearLayout bj_four;
        RelativeLayout bj_five;

        ImageView bjtwo_iv_people;
        ImageView bjtwo_iv_phone;
        TextView bjtwo_tv_name;
        TextView bjtwo_tv_car;
        TextView bjtwo_tv_weight;
        TextView bjthree_tv_driver;

        TextView bjfour_tv_one;
        TextView bjfour_tv_two;
        TextView bjfour_tv_three;

        TextView bjfive_tv_one;
        TextView bjfive_tv_two;
        TextView bjfive_tv_three;
        TextView bjfive_tv_four;
        LinearLayout ti_li;
        RelativeLayout rl_sijiimgs;
    }
}
