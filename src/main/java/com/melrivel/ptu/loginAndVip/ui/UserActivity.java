/*
 * Shows the profile of the user held by UserManager: name, VIP state, plan and remaining days,
 * plus buttons to log out, renew VIP, change password and delete the account. init reads
 * getCurUser() without a null check, so the screen must be opened while a user is logged in.
 * Renewal starts VipActivity with request code 100, and a RESULT_OK for that code refreshes only
 * the VIP section. Account deletion goes through a confirmation dialog, then a form post; a 200
 * reply logs out and closes the screen.
 */
package com.melrivel.ptu.loginAndVip.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.loginAndVip.UserManager;
import com.melrivel.ptu.loginAndVip.VipConfig;
import com.melrivel.ptu.loginAndVip.model.AdConfigModel;
import com.melrivel.ptu.loginAndVip.model.User;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class UserActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.vipState)
    TextView vipState;
    @BindView(R.id.vipType)
    TextView vipType;
    @BindView(R.id.vipAvailableDays)
    TextView vipAvailableDays;
    @BindView(R.id.continueVip)
    TextView continueVip;
    @BindView(R.id.changePassword)
    View changePassword;
    @BindView(R.id.limitDayLayout)
    View limitDayLayout;
    @BindView(R.id.delAccount)
    ImageView delAccount;

    @Override
    protected void init() {
        topBar.setTitle("个人中心");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // User info is filled once here; later refreshes update only the VIP section.
        udpateUserInfo();
        updateVipInfo();
    }

    @OnClick({R.id.loginOut, R.id.continueVip, R.id.changePassword, R.id.delAccount})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.loginOut:
                // Clears the session before closing, so the caller sees the logged-out state.
                UserManager.getInstance().logOut();
                finish();
                Toast.makeText(this, "退出登录成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.continueVip:
                // Request code 100 is matched in onActivityResult to refresh the VIP info.
                startActivityForResult(new Intent(this, VipActivity.class), 100);
                break;
            case R.id.changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.delAccount:
                showDelAccountDialog();
                break;
        }

    }

    /**
     * "Cancel" only dismisses; the other action dismisses first and then starts the delete
     * request.
     */
    private void showDelAccountDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("1.注销账号不是退出登录，注销后不可恢复。\n2.当您选择注销账号时，您的所有私有数据包括会员权益、将被不可恢复\n3.因您注销账号造成的会员权益损失，由用户个人承担。")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("注销", (dialog, index) -> {
                    dialog.dismiss();
                    delAccount();
                })
                .show();
    }

    /**
     * Sends the stored password value, which for accounts saved by RegisterActivity is the MD5
     * hash. The reply is parsed as AdConfigModel, and only its code is read.
     */
    private void delAccount() {
        showLoading("");
        RxHttp.postForm("api/delAccount")
                .add("username", UserManager.getInstance().getCurUser().getUsername())
                .add("appid", "YOUR_APP_ID")
                .add("password", UserManager.getInstance().getCurUser().getPassword())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        hideLoading();
                        // Only code 200 logs out and closes; any other code leaves the user logged
                        // in on this screen.
                        if (model.getCode() == 200) {
                            UserManager.getInstance().logOut();
                            Toast.makeText(activity, "注销成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, "注销失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "注销失败，请重试", Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Other request codes, and non-OK results, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                updateVipInfo();
            }
        }
    }

    /**
     * loginType "1" is the value RegisterActivity sends for account registration. Such users see
     * their username and get change-password and delete buttons; other login types see the
     * nickname and have both buttons hidden.
     */
    private void udpateUserInfo() {
        User user = UserManager.getInstance().getCurUser();
        if ("1".equals(user.getLoginType())) {
            username.setText(user.getUsername());
            nick.setText(user.getUsername());
            changePassword.setVisibility(View.VISIBLE);
            delAccount.setVisibility(View.VISIBLE);
        } else {
            username.setText(user.getNickName());
            nick.setText(user.getNickName());
            changePassword.setVisibility(View.GONE);
            delAccount.setVisibility(View.GONE);
        }
    }

    /**
     * VIP status comes from UserManager.isVip(); the plan label comes from VipConfig for the
     * user's vipType.
     */
    private void updateVipInfo() {
        User user = UserManager.getInstance().getCurUser();

        if (UserManager.getInstance().isVip()) {
            continueVip.setVisibility(View.GONE);
            vipState.setText("已开通会员");
            vipType.setText(VipConfig.getVipLableByValue(user.getVipType()));
            // The string comparison sends a null vipType to the else branch. A vipType of "0"
            // shows a fixed label instead of a day count.
            if ("0".equals(user.getVipType())) {
                vipAvailableDays.setText("长期");
            } else {
                // An empty or null vipDay hides the whole days row rather than showing a blank
                // value.
                if (TextUtils.isEmpty(user.getVipDay())) {
                    limitDayLayout.setVisibility(View.GONE);
                } else {
                    limitDayLayout.setVisibility(View.VISIBLE);
                    vipAvailableDays.setText(user.getVipDay());
                }
            }
        } else {
            // Non-VIP users get the renew button, a plain-user label and a day count of "0".
            continueVip.setVisibility(View.VISIBLE);
            vipState.setText("未开通会员");
            vipType.setText("普通用户");
            vipAvailableDays.setText("0");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_userinfoactivity;
    }
}
