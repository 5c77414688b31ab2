/*
 * Shows the current user's profile page and opens one screen per tapped entry. Views are bound in
 * onCreateView but filled in onResume through initTitleView, so returning from a screen such as
 * MyInfonActivity shows the current user data again. Both initTitleView and onClick read
 * AppConstant.currAppAccount.getCurrAppUser(), which must be set before this fragment resumes.
 */
package com.sysaren.myapplication.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sysaren.myapplication.MoreActivity;
import com.sysaren.myapplication.MyInfonActivity;
import com.sysaren.myapplication.MyZDActivity;
import com.sysaren.myapplication.MyqyActivity;
import com.sysaren.myapplication.MyzhdActivity;
import com.sysaren.myapplication.OrderRecordActivity;
import com.sysaren.myapplication.R;
import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;
import com.sysaren.myapplication.model.AppConstant;
import com.sysaren.myapplication.util.CircleImageView;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends Fragment {
    @Bind(R.id.jdjl)
    RelativeLayout orderRecordTab;
    @Bind(R.id.wdqy)
    RelativeLayout myCompanyTab;
    @Bind(R.id.wdzd)
    RelativeLayout myBillTab;
    @Bind(R.id.szgd)
    RelativeLayout settingsTab;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.headerurl)
    CircleImageView headerurl;
    @Bind(R.id.qyzw)
    TextView positionLabel;
    @Bind(R.id.address)
    TextView address;

    private View homeView;
    private StartAction startAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.my_main, container, false);
        startAction = new StartActionImpl(getActivity());
        // This only binds the views; text and image are written on each resume, not here.
        ButterKnife.bind(this, homeView);
        return homeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initTitleView runs on every resume, so the name, position, address and avatar follow
        // changes made on other screens.
        initTitleView();
        //友盟资源方法
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟资源方法
        MobclickAgent.onPause(getContext());
    }

    private void initTitleView() {
        // When getIsCompanyUser() equals "0", address shows 未签约 (not signed); any other value
        // leaves it empty.
        if (AppConstant.currAppAccount.getCurrAppUser().getIsCompanyUser().equals("0")){
            address.setText("未签约");
        }else address.setText("");
        positionLabel.setText(AppConstant.currAppAccount.getCurrAppUser().getPostionName());
        name.setText(AppConstant.currAppAccount.getCurrAppUser().getNickname() );
        // The avatar loads only when getHeaderurl() is non-null: the value is appended to a fixed
        // base path, and Glide loads the image into headerurl. With a null value the view keeps
        // whatever it showed before.
        if (AppConstant.currAppAccount.getCurrAppUser().getHeaderurl() != null) {
            Glide.with(getActivity()).load("http://images.example/files/" + AppConstant.currAppAccount.getCurrAppUser().getHeaderurl()).into(headerurl);

        }

    }

    @OnClick({R.id.headerurl, R.id.szgd, R.id.wdzd, R.id.wdqy, R.id.jdjl, R.id.name})
    public void onClick(View v) {
        // Each id listed in @OnClick maps to one case here; the name case starts no screen.
        switch (v.getId()) {
            case R.id.headerurl:
                startActivity(new Intent(getActivity(), MyInfonActivity.class));
                break;
            case R.id.jdjl:
                startActivity(new Intent(getActivity(), OrderRecordActivity.class));
                break;
            case R.id.wdqy:
                startActivity(new Intent(getActivity(), MyqyActivity.class));
                break;
            case R.id.wdzd:

              // The same getIsCompanyUser() check as initTitleView picks the bill screen. "0"
              // opens MyZDActivity with extra type "0"; any other value opens MyzhdActivity.
              if ( AppConstant.currAppAccount.getCurrAppUser().getIsCompanyUser().equals("0")){
                  Intent intent=new Intent(getActivity(), MyZDActivity.class);
                  intent.putExtra("type","0");
                  startActivity(intent);
              }else
                  startActivity(new Intent(getActivity(), MyzhdActivity.class));
                break;
            case R.id.szgd:              //设置
                startActivity(new Intent(getActivity(), MoreActivity.class));
                break;
            case R.id.name:
                break;
        }
    }


}
