package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.sysaren.myapplication.util.ActivityUtils;

/**
 * Of all its bound views, only rl_back currently does anything when clicked.
 */
public class LocationActivity extends BaseActivity {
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obtain_location_layout);
        TApplication.addActivity(this);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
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
            }
        }

    }


}
