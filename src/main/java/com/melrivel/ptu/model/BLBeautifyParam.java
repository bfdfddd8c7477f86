/*
 * Carries a list of image paths and a tile id. startActivity opens the plain EditorActivity on
 * only the first path, with that id as the tool. setCurType must be called first, or the tool is
 * 0.
 */
package com.melrivel.ptu.model;

import android.app.Activity;

import com.melrivel.ptu.activty.EditorActivity;

import java.util.List;

/** Beautify editor request: the images, and curType, the tile whose tool opens. */
public class BLBeautifyParam {
    private final List<String> images;
    private int curType;

    public BLBeautifyParam(List<String> images) {
        this.images = images;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public static void startActivity(Activity activity, BLBeautifyParam param) {
        EditorActivity.open(activity, EditorActivity.class, param.images.get(0), param.curType);
    }
}
