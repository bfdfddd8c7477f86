/*
 * Hands camera shooting to MagicShowCamera through one eagerly created shared instance. The
 * callback passed to openCamera goes straight to MagicShowCamera.shoot.
 */
package com.melrivel.ptu.util;

import android.app.Activity;

import com.zero.magicshow.MagicShowCamera;
import com.zero.magicshow.common.iface.CameraShootCallBack;

public class MagicShowManager {
    private static final MagicShowManager instance = new MagicShowManager();

    public static MagicShowManager getInstance() {
        return instance;
    }

    public void openCamera(Activity activity, CameraShootCallBack callBack) {
        MagicShowCamera.shoot(activity, callBack);
    }
}
