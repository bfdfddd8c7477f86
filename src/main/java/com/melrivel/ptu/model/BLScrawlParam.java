/*
 * Carries the path of one picture and opens EditorActivity on it with the tile id R.id.func4.
 * setPath must run first, or the path passed on is null.
 */
package com.melrivel.ptu.model;

import android.app.Activity;

import com.melrivel.ptu.R;
import com.melrivel.ptu.activty.EditorActivity;

/** Scrawl editor request: draw on one picture with a finger. */
public class BLScrawlParam {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public static void startActivity(Activity activity, BLScrawlParam param) {
        EditorActivity.open(activity, EditorActivity.class, param.path, R.id.func4);
    }
}
