/*
 * Shows the amounts of one order and pays for it through WeChat or Alipay. initView reads the
 * order extras and fills the labels. Taps on rl and rltwo set paytype, and confirm sends ordercode
 * to startAction to get that provider's signed parameters. The WeChat branch hands a PayReq to the
 * WeChat SDK on the UI thread. The Alipay branch runs PayTask on a new thread and posts the result
 * map to handler, which opens PaymentFinishActivity with orderid on status 9000 and shows a toast
 * otherwise.
 */
package com.sysaren.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.sysaren.myapplication.core.ActionCallbackListener;
import com.sysaren.myapplication.model.Alipay;
import com.sysaren.myapplication.model.WeChat;
import com.sysaren.myapplication.util.ActivityUtils;
import com.sysaren.myapplication.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * In onClick, 0 selects the WeChat branch and 1 the Alipay branch; because it starts at 0,
     * tapping confirm without choosing goes to WeChat.
     */
    private int paytype = 0;
    public static String appid;
    @Bind(R.id.rl_backone)
    RelativeLayout rl_backone;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.lufei)
    TextView lufei;
    @Bind(R.id.fujiafei)
    TextView fujiafei;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.rltwo)
    RelativeLayout rltwo;
    @Bind(R.id.weixinx)
    ImageView weixinx;
    @Bind(R.id.zhifuz)
    ImageView zhifuz;
    @Bind(R.id.confirm)
    TextView confirm;
    /**
     * Static; set from the intent in initView and read by handler when forwarding to
     * PaymentFinishActivity.
     */
    public static String orderid;
    private String ordercode;
    private String transactionFreight;
    private String extrlPrice;
    private String finalPrice;
    private IWXAPI api;
    WeChat weChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhifu_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        ordercode = intent.getStringExtra("ordercode");
        transactionFreight = intent.getStringExtra("TransactionFreight");
        extrlPrice = intent.getStringExtra("ExtrlPrice");
        finalPrice = intent.getStringExtra("FinalPrice");
        money.setText(finalPrice);
        // String concatenation turns a missing extra into the text null inside these labels.
        lufei.setText("路费 " + transactionFreight + "元");
        fujiafei.setText("附加费 " + extrlPrice + "元");
        // All four views share onClick, which dispatches on the view id.
        rl.setOnClickListener(this);
        rltwo.setOnClickListener(this);
        confirm.setOnClickListener(this);
        rl_backone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                paytype = 0;
                // The chosen option's icon gets yixuanze and the other gets weixuanze; the rltwo
                // case swaps them.
                weixinx.setBackgroundResource(R.drawable.yixuanze);
                zhifuz.setBackgroundResource(R.drawable.weixuanze);
                break;
            case R.id.rl_backone:
                finish();
                break;
            case R.id.rltwo:
                paytype = 1;
                weixinx.setBackgroundResource(R.drawable.weixuanze);
                zhifuz.setBackgroundResource(R.drawable.yixuanze);
                break;
            case R.id.confirm:
                // Only 0 and 1 are ever assigned to paytype, so each confirm tap starts exactly
                // one request.
                if (paytype == 0) {
                    setWeixinx();
                } else if (paytype == 1) {
                    setAli();
                }
                break;
        }
    }

    void setWeixinx() {
        // The parameters for ordercode come back through the listener, and runOnUiThread moves the
        // SDK calls onto the main thread whatever thread delivers onSuccess.
        startAction.getWX_API(ordercode, new ActionCallbackListener<WeChat>() {
            @Override
            public void onSuccess(WeChat data) {
                weChat = data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The API object is created and registered with the appid from the
                        // response. Every PayReq field except the fixed packageValue is then
                        // copied from the same response. Nothing in this class receives the
                        // outcome of sendReq.
                        api = WXAPIFactory.createWXAPI(PaymentActivity.this, weChat.getAppid());
                        api.registerApp(weChat.getAppid()); // 注册appId
                        PayReq request = new PayReq();
                        request.appId = weChat.getAppid();
                        request.partnerId = weChat.getPartnerid();
                        request.prepayId = weChat.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = weChat.getNoncestr();
                        request.timeStamp = weChat.getTimestamp();
                        request.sign = weChat.getSign();
                        api.sendReq(request); // 发起请求，调起微信前去支付
                    }
                });
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                // Result code 99 goes through borklog and then an alert dialog; any other code
                // shows errorMessage as a toast. setAli handles failure the same way.
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context,
                            errorMessage);
                }
            }
        });
    }

    /**
     * Written in the Alipay onSuccess just before the pay thread starts, and read only by that
     * thread.
     */
    private String orderInfo;

    void setAli() {
        startAction.getAli_API(ordercode, new ActionCallbackListener<Alipay>() {
            @Override
            public void onSuccess(Alipay data) {
                orderInfo = data.getPaySign();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // The result map travels back to the UI thread as a Message tagged
                        // SDK_PAY_FLAG.
                        PayTask alipay = new PayTask(
                                PaymentActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String resultCode, String errorMessage) {
                if (resultCode.equals("99")) {
                    ActivityUtils.borklog(context);
                    ActivityUtils.showAlertDialog(context);
                } else {
                    ActivityUtils.toast(context,
                            errorMessage);
                }
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in a field initializer on the thread that builds the activity, so handleMessage runs
     * on that thread's Looper and may touch views and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult(
                            (Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // TextUtils.equals tolerates a null status, which then falls to the toast
                        // and leaves this screen open for another attempt. On success, finish
                        // removes this screen so back does not return to it.
                        Intent intent = new Intent(PaymentActivity.this, PaymentFinishActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PaymentActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        ;
    };
}
