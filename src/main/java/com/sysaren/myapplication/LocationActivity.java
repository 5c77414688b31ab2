package com.sysaren.myapplication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.adapter.TipAdapter;
import com.sysaren.myapplication.util.ActivityUtils;

import java.util.List;

/**
 * Picks the loading (CarFramgent.tag 1) or unloading (tag 2) place. Typing in et_search lists
 * AMap input tips in tip_list; tapping one chooses the place. confirmation needs a chosen place
 * and a contact, then writes them into CarFramgent's static fields like CommonCityActivity and
 * finishes. rl_back closes; the other bound views do nothing when clicked.
 */
public class LocationActivity extends BaseActivity implements Inputtips.InputtipsListener {
    @Bind(R.id.mMapView)
    MapView mMapView;                       //地图控件
    @Bind(R.id.et_search)
    EditText et_search;                     //地址搜索
    @Bind(R.id.rl_sign)
    RelativeLayout rl_sign;                 //个人或者面签
    @Bind(R.id.city_name)
    TextView city_name;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Bind(R.id.et_people)
    EditText et_people;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.choose_people)
    RelativeLayout choose_people;
    @Bind(R.id.confirmation)
    Button confirmation;

    ListView tip_list;                      //搜索提示列表
    TipAdapter adapter;
    List<Tip> tips;
    /**
     * The tip the user tapped; null until a tip with coordinates is tapped, and again after the
     * search text is edited.
     */
    Tip chosen;
    /**
     * True while et_search is filled from a tapped tip, so that text change starts no search.
     */
    private boolean choosing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obtain_location_layout);
        TApplication.addActivity(this);
        // Reset first, so CarFramgent.addressPicked is true only after a confirmed pick closes this screen.
        CarFramgent.addressPicked = false;
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        tip_list = (ListView) findViewById(R.id.tip_list);
        adapter = new TipAdapter(this);
        tip_list.setAdapter(adapter);
        tip_list.setVisibility(View.GONE);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (choosing) {
                    return;
                }
                chosen = null;
                String keyword = s.toString().trim();
                if (keyword.equals("")) {
                    adapter.clearItems();
                    adapter.notifyDataSetChanged();
                    tip_list.setVisibility(View.GONE);
                } else {
                    Inputtips inputtips = new Inputtips(context, new InputtipsQuery(keyword, ""));
                    inputtips.setInputtipsListener(LocationActivity.this);
                    inputtips.requestInputtipsAsyn();
                }
            }
        });
        tip_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tip tip = tips.get(position);
                // A tip without coordinates (e.g. a bare keyword) cannot be used as a place.
                if (tip.getPoint() == null) {
                    ActivityUtils.toast(context, "请选择其它地址");
                    return;
                }
                chosen = tip;
                choosing = true;
                et_search.setText(tip.getName());
                choosing = false;
                city_name.setText(tip.getDistrict());
                tip_list.setVisibility(View.GONE);
            }
        });
    }

    // The map view follows this screen's life, as AMap's MapView requires.
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is success. An answer arriving after a tip was chosen is ignored.
        if (rCode == 1000 && chosen == null) {
            tips = tipList;
            adapter.setItems(tips);
            adapter.notifyDataSetChanged();
            tip_list.setVisibility(tips.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * All eight ids route to one handler. Ids without a case below are accepted and do nothing.
     */
    @OnClick({R.id.rl_back, R.id.et_search, R.id.rl_sign,R.id.mMapView,R.id.et_people,R.id.et_phone,
            R.id.choose_people,R.id.confirmation})
    public void setOnclick(View view) {
        // A click judged too fast is dropped entirely, including the back action.
        if (ActivityUtils.isFastClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.rl_back:                  //销毁搜索页面
                    finish();
                    break;
                case R.id.confirmation:             //确定地点和联系人
                    confirm();
                    break;
            }
        }

    }

    // Writes the same statics as CommonCityActivity: laOne/lnOne for tag 1, laTwo/lnTwo for tag 2.
    private void confirm() {
        String people = et_people.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        if (chosen == null) {
            ActivityUtils.toast(context, "请选择地址");
            return;
        }
        if (people.equals("") || phone.equals("")) {
            ActivityUtils.toast(context, "请填写联系人和电话");
            return;
        }
        CarFramgent.adName = chosen.getName();
        CarFramgent.addressName = chosen.getDistrict() + chosen.getAddress();
        CarFramgent.name = people;
        CarFramgent.phoneNumber = phone;
        if (CarFramgent.tag == 1) {
            CarFramgent.laOne = chosen.getPoint().getLatitude();
            CarFramgent.lnOne = chosen.getPoint().getLongitude();
        } else if (CarFramgent.tag == 2) {
            CarFramgent.laTwo = chosen.getPoint().getLatitude();
            CarFramgent.lnTwo = chosen.getPoint().getLongitude();
        }
        CarFramgent.addressPicked = true;
        finish();
    }
}
