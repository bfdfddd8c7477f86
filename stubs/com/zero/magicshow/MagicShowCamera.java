// Camera stand-in for MagicShow (not served; no camera device here): a "shot" is a plain grey
// picture written to PathConfig's folder and handed to the callback.
package com.zero.magicshow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zero.magicshow.common.config.PathConfig;
import com.zero.magicshow.common.entity.MagicShowResultEntity;
import com.zero.magicshow.common.iface.CameraShootCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MagicShowCamera {
    public static void shoot(Activity activity, CameraShootCallBack callBack) {
        File file = new File(PathConfig.getTempCache(), "shot_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Bitmap shot = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        activity.runOnUiThread(() -> callBack.onCompentFinished(new MagicShowResultEntity(file.getAbsolutePath())));
    }
}
