/*
 * Sets up the main screen and routes nine feature tiles through ads to the image tools. init shows
 * the privacy prompt, starts the ad, analytics and permission flow, registers the editor colors
 * and fills the top bar. Each tile tap goes to onClick, which stores the tapped id in clickViewId
 * and calls showVideoAd. adCloseCallBack later reads that id and opens image concatenation, the
 * camera, or a single-image gallery pick whose path goes to the cutout, BLEnhanceParam,
 * BLScrawlParam, uCrop or BLBeautifyParam screens. The crop path keeps its output in cropSaveFile
 * so onActivityResult can register the saved file with the system gallery.
 */
package com.melrivel.ptu;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.ptu.activty.CutoutActivity;
import com.melrivel.ptu.activty.ImageConcatActivity;
import com.melrivel.ptu.activty.SettingActivity;
import com.melrivel.ptu.ad.AdActivity;
import com.melrivel.ptu.ad.AdConfig;
import com.melrivel.ptu.ad.AdManager;
import com.melrivel.ptu.ad.TTAdManagerHolder;
import com.melrivel.ptu.model.BLBeautifyParam;
import com.melrivel.ptu.model.BLEnhanceParam;
import com.melrivel.ptu.model.BLScrawlParam;
import com.melrivel.ptu.util.FileUtil;
import com.melrivel.ptu.util.GlideEngine;
import com.melrivel.ptu.util.MagicShowManager;
import com.melrivel.ptu.view.PrivacyDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yyx.beautifylib.utils.BLConfig;
import com.yyx.beautifylib.utils.BLConfigManager;
import com.zero.magicshow.common.config.PathConfig;
import com.zero.magicshow.common.entity.MagicShowResultEntity;
import com.zero.magicshow.common.iface.CameraShootCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    /**
     * Assigned by MainActivity_ViewBinding and set back to null by its unbind, so these fields are
     * only usable while the binding is in place.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Output file of the most recent crop, set in gotoUCropActivity and read in onActivityResult;
     * it stays null until a crop has been started, which is why the result handler checks it.
     */
    private File cropSaveFile;
    /**
     * Id of the last tapped tile, written by onClick and read later by adCloseCallBack and the
     * gallery callback, so a second tap before those run changes which action is taken.
     */
    private int clickViewId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // If showPrivacy returns false, the ad flow starts right away unless ads are disabled; if
        // it returns true, the flow starts from a dialog button instead, where the positive button
        // always proceeds and the negative one proceeds only when AdConfig.adDisable is false.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                showDialogAd();
            }

            @Override
            public void onNegtiveClick() {
                if (!AdConfig.adDisable)
                    showDialogAd();
            }
        })) {
            if (!AdConfig.adDisable)
                showDialogAd();
        }
        // The singleton is given this activity before each call; the banner goes into bannerView,
        // so binding must already have run.
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        AdManager.getInstance().setActivity(this).showBannerBottom(bannerView);

        // gotoUCropActivity reads the status bar and primary colors back from BLConfigManager, so
        // this registration must happen before any crop is started.
        BLConfigManager
                .register(new BLConfig())
                .statusBarColor(Color.parseColor("#000000"))
                .toolBarColor(Color.parseColor("#000000"))
                .primaryColor(Color.parseColor("#FF6121"));

        PathConfig.setTempCache("/sdcard/DCIM");

        topBar.setTitle("P图");
        topBar.addRightImageButton(R.mipmap.setting_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener((view) -> {
                    SettingActivity.showSetting(mContext);
                });
    }

    /**
     * Requests the storage group and then runs the same three steps whether it is granted or
     * denied, so loading the dialog ad, the ad SDK's own permission request and analytics setup
     * never depend on the user's answer.
     */
    private void showDialogAd() {
        XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                loadDialogAd();
                TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
                initUmeng();
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                loadDialogAd();
                TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
                initUmeng();
            }
        });
    }

    /**
     * Sets up analytics with the channel taken from string resources and turns on automatic page
     * collection, so screens are recorded without manual page calls.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Shared by all nine tiles: camera, func1 and func8 call showVideoAd(false, false), every
     * other tile calls showVideoAd(true, true); the tile's real action is not run here but in
     * adCloseCallBack.
     */
    @OnClick({R.id.func1, R.id.func2, R.id.func3, R.id.func4, R.id.func5, R.id.func6, R.id.func7, R.id.func8, R.id.camera})
    public void onClick(View view) {
        clickViewId = view.getId();
        if (view.getId() == R.id.camera || view.getId() == R.id.func1 || view.getId() == R.id.func8) {
            showVideoAd(false, false);
        } else {
            showVideoAd(true, true);
        }
    }

    @Override
    protected void adCloseCallBack() {
        // The superclass hook runs first, then the action is picked from clickViewId; func6 opens
        // concatenation directly with no permission request or image pick.
        super.adCloseCallBack();
        if (clickViewId == R.id.func6) {
            startActivity(new Intent(mContext, ImageConcatActivity.class));
        } else if (clickViewId == R.id.camera) {
            // The camera needs both write storage and camera access; a partial grant (all is
            // false) shows the same failure toast as an outright denial.
            XXPermissions.with(this)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                MagicShowManager.getInstance()
                                        .openCamera(MainActivity.this, new CameraShootCallBack() {
                                            @Override
                                            public void onCompentFinished(MagicShowResultEntity resultEntity) {
                                                // The shot's file is registered with the system
                                                // gallery before the success toast is shown.
                                                FileUtil.refreshBitmap2System(MainActivity.this,
                                                        new File(resultEntity.getFilePath()));
                                                Toast.makeText(mContext, "保存到相册成功！", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            } else {
                                Toast.makeText(mContext, "无法获取相机和相册权限！", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            Toast.makeText(mContext, "无法获取相机和相册权限！", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    if (all) {
                        PictureSelector.create(MainActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // A null or empty selection does nothing, and so does
                                        // onCancel, which leaves the screen as it was.
                                        if (result != null && result.size() > 0) {
                                            String path = FileUtil.getGalleryMediaPath(result.get(0));
                                            if (clickViewId == R.id.func2) {
                                                CutoutActivity.cutImg(MainActivity.this, path);
                                            } else if (clickViewId == R.id.func3) {
                                                BLEnhanceParam blEnhanceParam = new BLEnhanceParam();
                                                blEnhanceParam.setPath(path);
                                                BLEnhanceParam.startActivity(MainActivity.this, blEnhanceParam);
                                            } else if (clickViewId == R.id.func4) {
                                                BLScrawlParam blScrawlParam = new BLScrawlParam();
                                                blScrawlParam.setPath(path);
                                                BLScrawlParam.startActivity(MainActivity.this, blScrawlParam);
                                            } else if (clickViewId == R.id.func8) {
                                                gotoUCropActivity(path);
                                            } else {
                                                ArrayList<String> list = new ArrayList<>();
                                                list.add(path);
                                                BLBeautifyParam blBeautifyParam = new BLBeautifyParam(list);
                                                blBeautifyParam.setCurType(clickViewId);
                                                BLBeautifyParam.startActivity(MainActivity.this, blBeautifyParam);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        Toast.makeText(mContext, "无法访问相册！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean never) {
                    Toast.makeText(mContext, "无法访问相册！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The file name is the current time in milliseconds plus .png, e.g. 1234567890123.png,
     * appended directly to getImgPath(), so that path must end with a separator; the file is kept
     * in cropSaveFile for onActivityResult.
     */
    private void gotoUCropActivity(String path) {
        String fileName = System.currentTimeMillis() + ".png";
        cropSaveFile = new File(App.getContext().getImgPath() + fileName);
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(path)),
                Uri.fromFile(cropSaveFile));
        // Cropping starts at the source image's aspect ratio, but the free-style option lets the
        // user change it.
        uCrop.useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(BLConfigManager.getStatusBarColor());
        options.setToolbarColor(Color.WHITE);
        options.setActiveWidgetColor(BLConfigManager.getPrimaryColor());

        uCrop.withOptions(options);
        // Started from this activity, so the outcome comes back to onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.start(MainActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the crop request shows success and refreshes the gallery, and the
        // toast appears even when cropSaveFile is null; UCrop.RESULT_ERROR shows a failure toast
        // for any request code, and other codes such as a cancel do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Toast.makeText(this, "保存到相册成功！", Toast.LENGTH_SHORT).show();
                if (cropSaveFile != null)
                    FileUtil.refreshBitmap2System(MainActivity.this, cropSaveFile);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown to release the shared ad manager that init bound to
        // this activity.
        AdManager.getInstance().destory();
    }
}
