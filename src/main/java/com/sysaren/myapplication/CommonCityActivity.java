/*
 * Lists the user's saved addresses and writes the chosen one into static fields of CarFramgent.
 * onCreate resets addressPicked, binds the views, installs the item handler and calls getAddress.
 * getAddress either fills the adapter or reveals wzd when the list is empty. A tap copies the
 * entry's name, info, nickname and phone, then stores its coordinates in the first pair (tag 1) or
 * the second pair (tag 2). Only an accepted pick sets addressPicked and closes the screen.
 */
package com.sysaren.myapplication;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sysaren.myapplication.Fragment.CarFramgent;
import com.sysaren.myapplication.adapter.AddressAdapter;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.Address;
import com.sysaren.myapplication.util.ActivityUtils;

import java.util.List;

public class CommonCityActivity extends BaseActivity {
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    @Bind(R.id.co_list)
    ListView co_list;
    @Bind(R.id.wzd)
    RelativeLayout wzd;
    List<Address> address;
    AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commoncity_layout);
        // Reset first, so CarFramgent.addressPicked is true only after a valid pick closes this screen.
        // Backing out leaves it false.
        CarFramgent.addressPicked = false;
        ButterKnife.bind(this);
        adapter = new AddressAdapter(context);
        co_list.setAdapter(adapter);
        rl_backone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        co_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // one starts true, so a tag other than 1 or 2 skips the coordinate checks and
                // still counts as a pick.
                boolean one = true;
                // These four fields are written before the coordinates are checked, so even a
                // rejected entry overwrites them.
                CarFramgent.adName = address.get(position).getAddressName();
                CarFramgent.addressName = address.get(position).getAddressInfo();
                CarFramgent.name = address.get(position).getUserNickname();
                CarFramgent.phoneNumber = address.get(position).getUserTelethone();

                try {
                    if (CarFramgent.tag == 1) {
                        // Both coordinates must parse to numbers above zero. A "0", a negative
                        // value or an empty or non-numeric string keeps the screen open with a
                        // toast.
                        if (Double.parseDouble(address.get(position).getCoordinateX()) > 0 && Double.parseDouble(address.get(position).getCoordinateY()) > 0) {
                            // For example, "116.4" and "39.9" pass the check and become laOne
                            // 116.4 and lnOne 39.9.
                            CarFramgent.laOne = Double.parseDouble(address.get(position).getCoordinateX());
                            CarFramgent.lnOne = Double.parseDouble(address.get(position).getCoordinateY());
                            one = true;
                        } else {
                            one = false;
                            ActivityUtils.toast(context, "请选择其它地址");
                        }
                    } else if (CarFramgent.tag == 2) {

                        if (Double.parseDouble(address.get(position).getCoordinateX()) > 0 && Double.parseDouble(address.get(position).getCoordinateY()) > 0) {
                            // The second pair, laTwo and lnTwo, gets the same check and the same
                            // parsing as the first.
                            CarFramgent.laTwo = Double.parseDouble(address.get(position).getCoordinateX());
                            CarFramgent.lnTwo = Double.parseDouble(address.get(position).getCoordinateY());
                            one = true;
                        } else {
                            one = false;
                            ActivityUtils.toast(context, "请选择其它地址");
                        }
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    one = false;
                    ActivityUtils.toast(context, "请选择其它地址");
                }
                if (one) {
                    CarFramgent.addressPicked = true;
                    finish();
                }
            }
        });
        getAddress();
    }

    public void getAddress() {
        startAction.getAddress_API(new ActionCallbackListener<List<Address>>() {

            @Override
            public void onSuccess(List<Address> data) {
                address = data;
                // An empty list only makes wzd visible and gives the adapter no items.
                if (address.size() == 0) {
                    wzd.setVisibility(View.VISIBLE);
                } else {
                    // The click handler reads address by the tapped position, so the adapter must
                    // hold this same list in the same order.
                    adapter.setItems(address);
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {

                // Error code "99" goes through borklog and showAlertDialog; other codes toast the
                // message.
                if (errorCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context, message);

                }
            }
        });
    }
}
