/*
 * Shows a dialog whose content is inflated from the choose_cartype_dialog layout and sized to fill
 * the window. The three-argument constructor applies a theme and keeps a list of AppCar entries.
 * The one-argument form instead removes the title bar and makes the window background transparent.
 */
package com.sysaren.myapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sysaren.myapplication.R;
import com.sysaren.myapplication.model.AppCar;

import java.util.List;

public class ChooseCarTypeDialog extends Dialog {

    private Context context;
    private List<AppCar> mAppCars;

    public ChooseCarTypeDialog(Context context) {
        super(context);
        // Window features have to be requested before content is set, which happens later in
        // onCreate; only this constructor removes the title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
    }

    public ChooseCarTypeDialog(Context context, int theme, List<AppCar> mAppCars) {
        super(context, theme);
        this.context = context;
        this.mAppCars = mAppCars;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the root view's own layout params, so the explicit
        // MATCH_PARENT params above decide the size.
        View inflate = LayoutInflater.from(getContext()).inflate(
                R.layout.choose_cartype_dialog, null);
        setContentView(inflate, params);

    }

}
