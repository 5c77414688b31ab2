/*
 * Runs a freight-booking screen: it shows one vehicle type at a time from a list loaded through
 * StartAction, collects pickup and delivery details, asks for the route distance and then a
 * freight price, and passes the result to ConfirmOrderActivity. Much of the state sits in public
 * static fields. onResume reads address data from statics that this class never sets (adName,
 * addressName, name, phoneNumber, addressPicked), and getTime reads coordinates the same way.
 * Prices, the schedule type and the chosen times are left in statics for the next screens. All
 * server results arrive in ActionCallbackListener callbacks, so mAppCar, size and distances hold
 * data only after those callbacks have run. Booking goes from setClick, through the time picker
 * when scheduling, to setTransmitData.
 */
package com.sysaren.myapplication.Fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.sysaren.myapplication.LocationActivity;
import com.sysaren.myapplication.CommonCityActivity;
import com.sysaren.myapplication.ConfirmOrderActivity;
import com.sysaren.myapplication.FreightNoteActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.View.MyListView;
import com.sysaren.myapplication.adapter.CarAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.AppCar;
import com.sysaren.myapplication.model.Distance;
import com.sysaren.myapplication.model.Freight;
import com.sysaren.myapplication.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 车型fragment
 */

public class CarFramgent extends Fragment implements View.OnClickListener {
    /**
     * Position of the shown entry in mAppCar. The arrow buttons keep it within 0..size-1, and a
     * row picked in the dialog also sets it.
     */
    private int index = 0;
    @Bind(R.id.car_name)
    TextView car_name;
    @Bind(R.id.change_car)
    LinearLayout change_car;
    private boolean isFrist = true;
    @Bind(R.id.image_left)
    ImageView image_left;
    @Bind(R.id.image_car)
    ImageView image_car;
    @Bind(R.id.image_right)
    ImageView image_right;
    @Bind(R.id.large)
    TextView large;
    @Bind(R.id.middle)
    TextView middle;
    @Bind(R.id.small)
    TextView small;
    @Bind(R.id.rl_image_left)
    RelativeLayout rl_image_left;
    @Bind(R.id.rl_image_right)
    RelativeLayout rl_image_right;
    @Bind(R.id.rl_location_one)
    RelativeLayout rl_location_one;
    @Bind(R.id.common_place_one)
    RelativeLayout common_place_one;
    @Bind(R.id.rl_common_two)
    RelativeLayout rl_common_two;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.site_user_one)
    TextView site_user_one;
    @Bind(R.id.site_phone_one)
    TextView site_phone_one;
    @Bind(R.id.site_user_two)
    TextView site_user_two;
    @Bind(R.id.site_phone_two)
    TextView site_phone_two;
    @Bind(R.id.site_detail_one)
    TextView site_detail_one;
    @Bind(R.id.site_detail_two)
    TextView site_detail_two;
    @Bind(R.id.rl_location_two)
    RelativeLayout rl_location_two;
    @Bind(R.id.site_one)
    TextView site_one;
    @Bind(R.id.site_two)
    TextView site_two;
    @Bind(R.id.freight_money)
    TextView freight_money;      //运费
    @Bind(R.id.yuan)
    TextView yuan;
    @Bind(R.id.rl_yunfei)
    RelativeLayout rl_yunfei;   //填写运费备注
    @Bind(R.id.rl_yuyue)
    RelativeLayout rl_yuyue;    //预约
    @Bind(R.id.rl_xianzai)
    RelativeLayout rl_xianzai;  //现在
    @Bind(R.id.tv)
    TextView tv;
    List<AppCar> aaa;
    /**
     * Besides 1 and 2, which setClick sets before opening an address screen, the value 3 makes
     * onResume clear both address blocks.
     */
    public static int tag;      //标识（上车或卸货地点）
    public static String adName;
    public static String addressName;
    public static String name;
    public static String phoneNumber;
    /**
     * onResume copies the static address fields into the views only while this is true, and this
     * class never resets it.
     */
    public static boolean addressPicked = false;
    private AlertDialog dialog;
    private TextView tvCarType;
    private TextView carOne;
    private TextView carTwo;
    private MyListView listCar;
    private CarAdapter adapter;
    /**
     * "1" or "2", chosen by the dialog tab. It picks which list getTruck loads and how a tapped
     * row maps onto index.
     */
    private String CarType = "";
    StartAction startAction;
    List<AppCar> mAppCar;
    List<AppCar> ismAppCar;
    /**
     * size is the length of the full list from initData. count is the length of the last type-"1"
     * list and serves as the row offset for the type-"2" tab.
     */
    int size, count;
    /**
     * Formats with at least one integer digit and exactly two decimals, for example 0.5 gives
     * "0.50". Both the fare request and the order intent use it.
     */
    DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * Route length in km, rounded to two places by getTime. A value of 0 means no route yet, and
     * settingCar then skips the fare request.
     */
    public static double distances;
    public static double laOne, lnOne;
    public static double laTwo, lnTwo;
    public static String yunfeimoney = "";
    public static String startprice = "";
    public static String caroutprice = "";
    public static int ycartype; //1 预约，2 现在
    Intent intentone;
    public String referenceprice = "";
    public static String cTime;
    public static String yytime;
    public static String trucktypeid = "";
    public static boolean mIs = true;
    public static String estimatedTime = "";

    /**
     * Runs on every view creation, so the picker range is rebuilt from the date at that moment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_main, container, false);
        // Binding must come before initData, whose callback writes into the bound views.
        ButterKnife.bind(this, view);
        startAction = new StartActionImpl(getActivity());
        // startAction and adapter are created before initData, because its callback uses both.
        adapter = new CarAdapter(getActivity());

        initCustomTimePicker();//初始化预约时间
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());

        // The whole refresh, including hiding the currency label until a new fare arrives, runs
        // only while mIs is true.
        if (mIs == true) {
            yuan.setVisibility(View.GONE);
            // tag sends the returned address to the pickup block (1) or the delivery block (2),
            // and only once addressPicked is set.
            if (tag == 1 && addressPicked == true) {
                site_one.setText(adName);                 //上车地点
                site_detail_one.setText(addressName);     //详情
                site_user_one.setText(name);              //联系人
                site_phone_one.setText(phoneNumber);      //电话
            } else if (tag == 2 && addressPicked == true) {
                site_two.setText(adName);                 //卸车发货地点
                site_detail_two.setText(addressName);
                site_user_two.setText(name);
                site_phone_two.setText(phoneNumber);
            }
            // This is a separate if, not part of the chain above, so for tag 3 both blocks are
            // reset to placeholder texts and the fare shows a pending text.
            if (tag==3){
                site_one.setText("填写发货信息");          //上车地点
                site_detail_one.setText("");     //详情
                site_user_one.setText("");              //联系人
                site_phone_one.setText("");      //电话
                site_two.setText("填写收货信息");                 //卸车发货地点
                site_detail_two.setText("");
                site_user_two.setText("");
                site_phone_two.setText("");

                distance.setText("");
                freight_money.setText("计算中");    //运费
            }
            // A route is requested only when both detail addresses are filled. Otherwise distances
            // goes back to 0, so changing vehicle does not request a fare for a route that no
            // longer exists.
            if (!(site_detail_one.getText().toString().equals("")) && !(site_detail_two.getText().toString().equals(""))) {
                getTime();
            } else {
                distances = 0;
            }

            mIs = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @OnClick({R.id.rl_image_left, R.id.rl_image_right, R.id.change_car, R.id.rl_location_one, R.id.common_place_one, R.id.rl_location_two, R.id.common_place_two, R.id.rl_yunfei, R.id.rl_yuyue, R.id.rl_xianzai})
    public void setClick(View view) {
        // This check runs in addition to the debounce of the generated listener, and a tap it
        // rejects does nothing.
        if (!ActivityUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.change_car:
                    showAlertDialog();
                    break;
                case R.id.rl_image_left:
                    // "0" steps back and "1" steps forward. Any other value makes settingCar
                    // redraw the current entry.
                    settingCar("0");
                    break;
                case R.id.rl_image_right:
                    settingCar("1");
                    break;
                case R.id.rl_location_one:
                    tag = 1;
                    startActivity(new Intent(getActivity(), LocationActivity.class));
                    break;
                case R.id.common_place_one:
                    tag = 1;
                    startActivity(new Intent(getContext(), CommonCityActivity.class));
                    break;
                case R.id.rl_location_two:
                    tag = 2;
                    startActivity(new Intent(getActivity(), LocationActivity.class));
                    break;
                case R.id.common_place_two:
                    tag = 2;
                    startActivity(new Intent(getContext(), CommonCityActivity.class));
                    break;
                case R.id.rl_yunfei:
                    // Needs mAppCar to be filled by initData first, so until it has arrived the
                    // tap opens nothing. The prices are passed on through the static fields, not
                    // through the Intent.
                    if (mAppCar == null) {
                        break;
                    }
                    Intent intent = new Intent(getActivity(), FreightNoteActivity.class);
                    startprice = mAppCar.get(index).getStartPrice() + "";
                    caroutprice = mAppCar.get(index).getCarOutPrice() + "";
                    Log.e("sdfsf", "setClick: ===" + aaa);
                    startActivity(intent);
                    break;
                // Both phone texts must be non-empty. Scheduling opens the picker, whose selection
                // handler calls setTransmitData only for a time later than now.
                case R.id.rl_yuyue:
                    if (!(site_phone_one.getText().toString()).equals("") && !(site_phone_two.getText().toString()).equals("")) {
                        ycartype = 1;
                        pvCustomTime.show();
                    } else {
                        ActivityUtils.toast(getActivity(), "请填写信息");
                    }
                    break;
                case R.id.rl_xianzai:
                    // Booking for now skips the picker and sends the order data at once. It sets
                    // ycartype to 2 first, so the next screen can read it.
                    if (!(site_phone_one.getText().toString()).equals("") && !(site_phone_two.getText().toString()).equals("")) {
                        ycartype = 2;
                        setTransmitData();
                    } else {
                        ActivityUtils.toast(getActivity(), "请填写信息");
                    }
                    break;
            }
        }
    }

    /**
     * @Description 车型加减判断
     */

    void settingCar(String type) {
        // Before the list loads, size is 0, so neither step's bounds check passes and mAppCar is
        // never read. For example, with size 4 and index 2, "1" moves to 3 = size-1 and hides the
        // right arrow. Stepping back from 3 reaches size-2 and shows it again.
        if (type.equals("0")) {
            if (index > 0) {

                index--;
                if (index == 0) {
                    image_left.setVisibility(View.GONE);
                }
                if (index == size - 2) {
                    image_right.setVisibility(View.VISIBLE);
                }
                // Each step also updates trucktypeid, which the fare request and the route
                // callback use.
                trucktypeid = mAppCar.get(index).getTruckType();
                car_name.setText(mAppCar.get(index).getTruckTypeName());
                large.setText(mAppCar.get(index).getLoadWeight());
                middle.setText(mAppCar.get(index).getCarLength());
                small.setText(mAppCar.get(index).getLoadVolume());
                Glide.with(getActivity()).load("http://cargo.example/files/" + mAppCar.get(index).getImgUrl()).into(image_car);


            }
        } else if (type.equals("1")) { //加
            if (index < size - 1) {
                index++;
                if (index == size - 1) {
                    image_right.setVisibility(View.GONE);
                }
                if (index == 1) {
                    image_left.setVisibility(View.VISIBLE);
                }
                trucktypeid = mAppCar.get(index).getTruckType();
                car_name.setText(mAppCar.get(index).getTruckTypeName());
                large.setText(mAppCar.get(index).getLoadWeight());
                middle.setText(mAppCar.get(index).getCarLength());
                small.setText(mAppCar.get(index).getLoadVolume());
                Glide.with(getActivity()).load("http://cargo.example/files/" + mAppCar.get(index).getImgUrl()).into(image_car);
            }
        } else {
            // The redraw branch sets both arrows from the position alone, which is needed after a
            // dialog pick jumps index anywhere. It does not reload the image; initData does that
            // itself.
            if (index > 0 && index < size - 1) {
                image_right.setVisibility(View.VISIBLE);
                image_left.setVisibility(View.VISIBLE);
            }
            if (index == 0) {
                image_right.setVisibility(View.VISIBLE);
                image_left.setVisibility(View.GONE);

            }
            if (index == size - 1) {
                image_left.setVisibility(View.VISIBLE);
                image_right.setVisibility(View.GONE);
            }
            trucktypeid = mAppCar.get(index).getTruckType();
            car_name.setText(mAppCar.get(index).getTruckTypeName());
            large.setText(mAppCar.get(index).getLoadWeight());
            middle.setText(mAppCar.get(index).getCarLength());
            small.setText(mAppCar.get(index).getLoadVolume());

        }

        // Changing vehicle reprices an existing route with the new type. The request is skipped
        // until a distance is known.
        if (distances > 0) {
            getfreight(fnum.format(distances), trucktypeid);
        }
    }

    /**
     * @Description 弹出选择车型
     */
    private void showAlertDialog() {


        // The dialog always opens on the type-"1" tab, which matches the list getTruck loads
        // below.
        CarType = "1"; //总车型

        dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle).create();
        dialog.setView(LayoutInflater.from(getActivity()).inflate(R.layout.choose_cartype_dialog, null));
        dialog.show();
        // The content view is set after show, and the lookups below search the dialog's window for
        // the views.
        dialog.getWindow().setContentView(R.layout.choose_cartype_dialog);

        carOne = (TextView) dialog.findViewById(R.id.text_one);
        carTwo = (TextView) dialog.findViewById(R.id.text_two);
        listCar = (MyListView) dialog.findViewById(R.id.list_car);
        tvCarType = (TextView) dialog.findViewById(R.id.tv_car_type);
        listCar.setAdapter(adapter);
        listCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // On the type-"2" tab the row is offset by count. For example, with 5 type-"1"
                // entries, row 2 gives index 7 in the full list that initData reloads.
                if (CarType.equals("1")) {
                    index = position;
                } else {
                    index = count + position;
                }
                initData();
                isFrist = false;
                dialog.dismiss();
                CarType = "1";
                // The dialog list is emptied here, and initData's callback then refills the shared
                // adapter with the full list.
                adapter.clearItems();
            }
        });
        getTruck(CarType);
        carOne.setOnClickListener(this);
        carTwo.setOnClickListener(this);
        tvCarType.setOnClickListener(this);

    }

    /**
     * Handles only the views inside the dialog, which showAlertDialog wires to this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                // Reloads the full list and redraws at the current index without changing it.
                initData();
                dialog.dismiss();
                break;
            case R.id.text_one: //本地车
                if (!ActivityUtils.isFastClick()) {
                    carOne.setTextColor(getResources().getColor(R.color.text2));
                    carOne.setBackgroundColor(getResources().getColor(R.color.background));
                    carTwo.setTextColor(getResources().getColor(R.color.grayone));
                    carTwo.setBackgroundColor(getResources().getColor(R.color.carone));
                    // Clearing before the request keeps rows of the other tab from showing while
                    // the new list loads.
                    adapter.clearItems();
                    CarType = "1";
                    getTruck(CarType);
                }

                break;
            case R.id.text_two: //外地车
                if (!ActivityUtils.isFastClick()) {
                    carTwo.setTextColor(getResources().getColor(R.color.text2));
                    carTwo.setBackgroundColor(getResources().getColor(R.color.background));
                    carOne.setTextColor(getResources().getColor(R.color.grayone));
                    carOne.setBackgroundColor(getResources().getColor(R.color.carone));
                    adapter.clearItems();
                    CarType = "2";
                    getTruck(CarType);

                }
                break;
        }
    }

    private void initData() {
        // The empty type string asks for the list that index positions refer to. On success,
        // settingCar("3") redraws, sets trucktypeid and may request a fare, after which the image
        // and the adapter are updated.
        startAction.getTruckType_Action("", new ActionCallbackListener<List<AppCar>>() {
            @Override
            public void onSuccess(List<AppCar> result) {

                mAppCar = result;
                size = mAppCar.size();
                settingCar("3");
                Glide.with(getActivity()).load("http://cargo.example/files/" + mAppCar.get(index).getImgUrl()).into(image_car);
                adapter.setItems(mAppCar);

            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {

                // For code "99" the two ActivityUtils calls run instead of a toast. Every other
                // failure shows the server message.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }

            }
        });
    }

    private void getTruck(final String type) {
        startAction.getTruckType_Action(type, new ActionCallbackListener<List<AppCar>>() {
            @Override
            public void onSuccess(List<AppCar> result) {

                ismAppCar = result;
                Log.e("fsdfs", "onSuccess:111===" + ismAppCar.size());
                // Only a type-"1" result updates count, so while the type-"2" tab is shown count
                // still holds the type-"1" length used in the row mapping.
                if (type.equals("1")) {
                    count = ismAppCar.size();
                }

                adapter.setItems(ismAppCar);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {

                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });
    }

    /**
     * @Description 获取运费信息结果
     */

    private void getfreight(String distances, String cartype) {

        // The distance goes as the formatted string. The result fills the fare text, stores the
        // display price in yunfeimoney and keeps the reference price for setTransmitData.
        startAction.getFreight_Action(distances, cartype, new ActionCallbackListener<Freight>() {
            @Override
            public void onSuccess(Freight result) {
                freight_money.setText(result.getDisprice());
                yunfeimoney = result.getDisprice();
                referenceprice = result.getReferenceprice();
                // The currency label that onResume hides comes back only once a fare has arrived.
                yuan.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(getActivity());
                    ActivityUtils.showAlertDialog(getActivity());
                } else {
                    ActivityUtils.toast(getActivity(), errorMessage);
                }
            }
        });
    }

    /**
     * @Description 传输数据
     */

    public void setTransmitData() {


        // Every value is read from the views, so whatever text is shown is sent, placeholder texts
        // included. referenceprice stays "" if no fare has arrived. Schedule times and ycartype
        // are not in the intent and stay in the static fields.
        intentone = new Intent(getActivity(), ConfirmOrderActivity.class);

        intentone.putExtra("cartype", car_name.getText().toString());  //车型
        intentone.putExtra("startname", site_one.getText().toString());//上车地点名称
        intentone.putExtra("startaddress", site_detail_one.getText().toString());//详情地址
        intentone.putExtra("startpeople", site_user_one.getText().toString());//联系人
        intentone.putExtra("startphone", site_phone_one.getText().toString());//联系电话

        intentone.putExtra("receivename", site_two.getText().toString());//卸货地点名称
        intentone.putExtra("receiveaddress", site_detail_two.getText().toString());//详情地址
        intentone.putExtra("receivepeople", site_user_two.getText().toString());//联系人
        intentone.putExtra("receivephone", site_phone_two.getText().toString());//联系电话
        intentone.putExtra("distance", fnum.format(distances));          //距离
        intentone.putExtra("referenceprice", referenceprice);//参考运费

        startActivity(intentone);
    }

    /******************************
     * 时间选择
     *******************************/
    TimePickerView pvCustomTime;
    /**
     * These flags turn on the year and month columns of the picker. initCustomTimePicker sets them
     * when the seven-day range crosses into the next month or year.
     */
    private boolean yearone = false;
    private boolean monthone = false;

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Number of days in the current month, which decides whether today plus seven still falls
        // inside it.
        int mday= selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);


        int startYear, startMonth, startDay, endYear, endMonth, endDay;
        // The picker range starts today and ends seven days later. When the month has fewer than
        // seven days left, the end moves into the next month (or year) and the matching column is
        // turned on.
        if (month==11){
            if (mday-day>=7){
                startYear= year; startMonth=month; startDay=day; endYear=year; endMonth=month; endDay=day+7;
            }else {
                yearone=true;
                // For example, on the 27th of a 30-day month: 30-27=3, so the end day is 7-3=4.
                startYear= year; startMonth=month; startDay=day; endYear=year+1; endMonth=0; endDay=7-(mday-day);
            }
        }else {
            if (mday-day>=7){
                startYear= year; startMonth=month; startDay=day; endYear=year; endMonth=month; endDay=day+7;
            }else {
                monthone=true;
                // Same formula as above. For example, on the 25th of a 31-day month the end is day
                // 7-6=1 of the next month.
                startYear= year; startMonth=month; startDay=day; endYear=year; endMonth=month+1; endDay=7-(mday-day);
            }
        }
        // Calendar.set with only the date keeps the current time of day, so the range starts at
        // about now, not at midnight.
        startDate.set(startYear, startMonth, startDay);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, endMonth, endDay);
        pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("fsdfs", "onTimeSelect: ===" + date);
                Date date1 = new Date();
                // Both times are stored before the check, so even a rejected pick overwrites
                // yytime and cTime.
                yytime = getTime(2, date);
                cTime = getTime(3, date);

                String dataone = getTime(1, date);
                String datatwo = getTime(1, date1);


                Log.e("fsdfs", "onTimeSelect: ===" + dataone + "===" + datatwo);


                // Both strings share the 14-digit yyyyMMddHHmmss layout, so their numeric order is
                // the same as their time order, and a double holds 14 digits exactly. A pick in
                // the current second is rejected.
                if (Double.parseDouble(dataone) > Double.parseDouble(datatwo)) {
                    setTransmitData();
                } else {
                    ActivityUtils.toast(getContext(), "预约时间不得小于当前时间!");
                }


            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData sends the picked date to onTimeSelect above,
                                        // and the picker is dismissed afterwards.
                                        pvCustomTime.returnData();
                                        pvCustomTime.dismiss();
                                    }
                                });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{yearone, monthone, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Mode 1 gives the digit string used for comparing, mode 2 the time with seconds, and mode 3
     * the time with seconds forced to ":00". Any other mode returns null. A new formatter is made
     * on each call, using the default locale and time zone.
     */
    private String getTime(int i, Date date) {
        String format = null;
        if (i == 1) {
            SimpleDateFormat formatone = new SimpleDateFormat("yyyyMMddHHmmss");
            format = formatone.format(date);
        } else if (i == 2) {
            SimpleDateFormat formatone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format = formatone.format(date);
        } else if (i == 3) {
            SimpleDateFormat formatone = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format = formatone.format(date) + ":00";
        }
        return format;
    }

    //计算时间

    private void getTime() {

        // Points are sent as "longitude,latitude", reading the static coordinates.
        String origin = lnOne + "," + laOne;
        String destination = lnTwo + "," + laTwo;
        startAction.getDtime_API(origin, destination, new ActionCallbackListener<Distance>() {
            @Override
            public void onSuccess(Distance result) {
                // Integer division by 60 truncates, so 150 gives "2".
                estimatedTime = Integer.parseInt(result.getDuration()) / 60 + "";
                BigDecimal bd = new BigDecimal(Double.parseDouble(result.getDistance()) / 1000);
                // The distance is divided by 1000 and rounded half up to two places, so 12346
                // gives 12.35. The fare request after it uses this rounded value.
                distances = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                distance.setText("路程 " + distances + "km"); //距离
                getfreight(fnum.format(distances), trucktypeid);
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // On failure only a toast appears, and distances keeps its earlier value.
                ActivityUtils.toast(getContext(), errorMessage);
            }
        });
    }

}
