/*
 * Carries the path of one picture and opens EditorActivity on it with the tile id R.id.func3.
 * setPath must run before startActivity, or a null path is passed on.
 */
package com.melrivel.ptu.model;

import android.app.Activity;

import com.melrivel.ptu.R;
import com.melrivel.ptu.activty.EditorActivity;

/** Enhance editor request: brightness, contrast and saturation of one picture. */
public class BLEnhanceParam {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public static void startActivity(Activity activity, BLEnhanceParam param) {
        EditorActivity.open(activity, EditorActivity.class, param.path, R.id.func3);
    }
}
