/*
 * Builds one button per entry of VipConfig.TYPES; a tap starts Billing.pay for that type. A paid
 * result sends the plan's type and day count to the account server with the saved username and
 * password.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.VipConfig;
import com.melrivel.ptu.loginAndVip.model.ApiModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import billing.Billing;
import rxhttp.wrapper.param.RxHttp;

/**
 * One button a VIP plan. A paid plan is recorded by the account server, the saved user takes the
 * server's answer, and RESULT_OK returns.
 */
public class VipActivity extends BaseActivity {
    private QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle("开通会员");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        LinearLayout plans = findViewById(R.id.plans);
        for (int i = 0; i < VipConfig.TYPES.length; i++) {
            // A per-iteration copy of i, since the lambdas need an effectively final index.
            int plan = i;
            Button button = new Button(this);
            button.setText(VipConfig.getVipLableByValue(VipConfig.TYPES[i]));
            button.setOnClickListener(v -> Billing.pay(VipConfig.TYPES[plan], paid -> {
                if (paid) {
                    recordVip(plan);
                } else {
                    Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            }));
            plans.addView(button);
        }
    }

    private void recordVip(int plan) {
        showLoading("请稍后...");
        User user = UserManager.getInstance().getCurUser();
        RxHttp.postForm("api/setVip")
                .add("appid", "YOUR_APP_ID")
                .add("username", user.getUsername())
                .add("password", user.getPassword())
                .add("vipType", VipConfig.TYPES[plan])
                .add("vipDay", VipConfig.DAYS[plan])
                .asClass(ApiModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    hideLoading();
                    if (model.getCode() == 200) {
                        User vip = model.getObj();
                        // The stored password is copied onto the returned user before saving, so
                        // later requests that send the saved password keep using it.
                        vip.setPassword(user.getPassword());
                        UserManager.getInstance().saveUser(vip);
                        // RESULT_OK is set only for a recorded plan; a back press or an error
                        // leaves the default cancelled result.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorTip(topBar, model.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    showErrorTip(topBar, "网络异常，请重试！");
                });
    }
}
