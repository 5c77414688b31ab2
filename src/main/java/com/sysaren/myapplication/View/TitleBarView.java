package com.sysaren.myapplication.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysaren.myapplication.R;

/**
 * 通用标题栏: inflates title_bar_view, so callers find iv_back, li_back and rl_co through
 * findViewById on this view.
 */
public class TitleBarView extends RelativeLayout {
    private TextView tvLeft;
    private LinearLayout liBack;
    private TextView tvRight;
    private RelativeLayout rlCo;
    private ImageView ivRight;
    private TextView tvTitle;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar_view, this);
        tvLeft = (TextView) findViewById(R.id.title_left_text);
        liBack = (LinearLayout) findViewById(R.id.li_back);
        tvRight = (TextView) findViewById(R.id.title_right_text);
        rlCo = (RelativeLayout) findViewById(R.id.rl_co);
        ivRight = (ImageView) findViewById(R.id.title_right_image);
        tvTitle = (TextView) findViewById(R.id.title_text);
    }

    /**
     * Visibilities (View.VISIBLE/GONE) of the left text, the back button, the right text, the
     * right button rl_co and the right image. The title itself always shows.
     */
    public void setCommonTitle(int leftText, int back, int rightText, int rightButton, int rightImage) {
        tvLeft.setVisibility(leftText);
        liBack.setVisibility(back);
        tvRight.setVisibility(rightText);
        rlCo.setVisibility(rightButton);
        ivRight.setVisibility(rightImage);
    }

    public void setTitleText2(String title) {
        tvTitle.setText(title);
    }
}
