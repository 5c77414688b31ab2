/*
 * Lets the user pick any of three tags and type a note for the driver. onCreate copies the earlier
 * choice from ConfirmOrderActivity's static fields into the local checked array and the text box.
 * Taps toggle only the local copy, and setTag repaints the tag. Only confirm writes the result
 * back, so leaving with back discards every change made here.
 */
package com.sysaren.myapplication;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 给司机捎话：三个标签可选可不选，再加一段文字。确定后写回 ConfirmOrderActivity 的
 * labelremark（选中标签的文字，逗号分隔）、textremark 和 tvOne..tvThree（标签是否选中），
 * 再次打开时显示上次的选择。
 */
public class SpeakActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout sp_back;
    private TextView[] tags;
    /**
     * checked[i] belongs to tags[i]; both arrays keep the order one, two, three, matching
     * tvOne..tvThree.
     */
    private boolean[] checked;
    private EditText sp_text;
    private Button sp_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speak_activity);
        sp_back = (RelativeLayout) findViewById(R.id.sp_back);
        tags = new TextView[]{(TextView) findViewById(R.id.sp_tag_one), (TextView) findViewById(R.id.sp_tag_two),
                (TextView) findViewById(R.id.sp_tag_three)};
        sp_text = (EditText) findViewById(R.id.sp_text);
        sp_confirm = (Button) findViewById(R.id.sp_confirm);

        // Must be filled before the loop below, since setTag reads checked[i] to paint each tag.
        checked = new boolean[]{ConfirmOrderActivity.tvOne, ConfirmOrderActivity.tvTwo, ConfirmOrderActivity.tvThree};
        for (int i = 0; i < tags.length; i++) {
            tags[i].setOnClickListener(this);
            setTag(i);
        }
        sp_text.setText(ConfirmOrderActivity.textremark);
        sp_back.setOnClickListener(this);
        sp_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sp_back:
                finish();
                break;
            case R.id.sp_tag_one:
                checked[0] = !checked[0];
                setTag(0);
                break;
            case R.id.sp_tag_two:
                checked[1] = !checked[1];
                setTag(1);
                break;
            case R.id.sp_tag_three:
                checked[2] = !checked[2];
                setTag(2);
                break;
            case R.id.sp_confirm:
                String label = "";
                for (int i = 0; i < tags.length; i++) {
                    if (checked[i]) {
                        // Joins the texts of the checked tags in order, with commas. With tags one
                        // and three checked the result is "<one text>,<three text>"; with none
                        // checked it stays empty.
                        label = label.equals("") ? tags[i].getText().toString() : label + "," + tags[i].getText().toString();
                    }
                }
                // All five static fields are written together here, so the order screen reads a
                // label text, note and flags that agree.
                ConfirmOrderActivity.labelremark = label;
                ConfirmOrderActivity.textremark = sp_text.getText().toString();
                ConfirmOrderActivity.tvOne = checked[0];
                ConfirmOrderActivity.tvTwo = checked[1];
                ConfirmOrderActivity.tvThree = checked[2];
                finish();
                break;
        }
    }

    // 选中：蓝底白字；未选中：灰底灰字
    private void setTag(int i) {
        if (checked[i]) {
            tags[i].setBackgroundColor(Color.parseColor("#2B7FE0"));
            tags[i].setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tags[i].setBackgroundColor(Color.parseColor("#F2F2F2"));
            tags[i].setTextColor(Color.parseColor("#666666"));
        }
    }
}
