/*
 * Fetches the recharge options once in onCreate and inflates one clickable row per option into
 * llItems. Clicking a row asks the server for WeChat Pay parameters for that option, copies them
 * into a PayReq and sends it through the registered IWXAPI. isPaying links pay and onResume. It is
 * set when WeChat accepts the request and makes the next resume show the unpaid status once.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.constant.UmengContants;
import com.calranex.catmutual.entity.RechargeItemInfo;
import com.calranex.catmutual.entity.WxPayInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.utils.ShowToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值: an item makes a WeChat Pay order and hands it to WeChat. No pay result comes back to
 * this app, so the screen says the payment has not completed.
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_items)
    LinearLayout llItems;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;

    private IWXAPI api;
    /**
     * True only between a successful sendReq and the next onResume.
     */
    private boolean isPaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, UmengContants.WEIXIN_APP_ID);
        // Registration must happen before pay sends any request through api.
        api.registerApp(UmengContants.WEIXIN_APP_ID);
        new ResponseProcess<RechargeItemInfo>(this) {
            @Override
            public void onResult(RechargeItemInfo data) {
                for (final RechargeItemInfo.ItemsEntity item : data.getItems()) {
                    // Inflated with attachToRoot false so the row takes llItems' layout params,
                    // then added explicitly below.
                    TextView tvItem = (TextView) LayoutInflater.from(RechargeActivity.this).inflate(R.layout.item_recharge, llItems, false);
                    // Shows the coin count, then the money, so 100 and 10 give "100喵币    ￥10".
                    tvItem.setText(item.getCoin() + "喵币    ￥" + item.getMoney());
                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // item is final, so each listener captures its own row's id.
                            pay(item.getId());
                        }
                    });
                    llItems.addView(tvItem);
                }
            }
        }.processResult(apiManager.getRechargeItemList());
    }

    public void pay(int id) {
        new ResponseProcess<WxPayInfo>(this) {
            @Override
            public void onResult(WxPayInfo info) {
                PayReq req = new PayReq();
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.packageValue = info.getPackageValue();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                req.sign = info.getSign();
                // sendReq reports whether the request was handed to WeChat; if it was not, the
                // unpaid status shows at once.
                isPaying = api.sendReq(req);
                if (!isPaying) {
                    showUnpaid();
                }
            }
        }.processResult(apiManager.getWxPayInfo(id));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from WeChat: no pay result is delivered here.
        if (isPaying) {
            // Cleared before showing, so later resumes do not repeat the message.
            isPaying = false;
            showUnpaid();
        }
    }

    public void showUnpaid() {
        tvPayStatus.setVisibility(View.VISIBLE);
        ShowToast.shortTime("支付未完成");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
