/*
 * Clears the background of the source. A breadth-first fill starts from every border pixel close
 * to the top-left colour and turns each pixel it reaches transparent. It works on a copy of the
 * pixels and returns a new bitmap. cutImg opens the shared editor with this class, so both show
 * and save go through this render.
 */
package com.melrivel.ptu.activty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.melrivel.ptu.R;

import java.util.ArrayDeque;

/**
 * Cutout: the background, the area joined to the border in a colour close to the top-left
 * pixel's, becomes transparent.
 */
public class CutoutActivity extends EditorActivity {

    public static void cutImg(Activity activity, String path) {
        open(activity, CutoutActivity.class, path, R.id.func2);
    }

    @Override
    protected Bitmap render() {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        // A pixel joins the fill when its red, green and blue distances from this colour sum to at
        // most 96; (200,200,200) against white sums to 165 and is kept.
        int background = px[0];
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            visit(px, seen, queue, background, x);
            visit(px, seen, queue, background, (h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            visit(px, seen, queue, background, y * w);
            visit(px, seen, queue, background, y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            // The neighbour checks use x so the fill never wraps from the end of one row to the
            // start of the next.
            int i = queue.poll(), x = i % w;
            px[i] = Color.TRANSPARENT;
            if (x > 0) visit(px, seen, queue, background, i - 1);
            if (x < w - 1) visit(px, seen, queue, background, i + 1);
            if (i >= w) visit(px, seen, queue, background, i - w);
            if (i < w * (h - 1)) visit(px, seen, queue, background, i + w);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void visit(int[] px, boolean[] seen, ArrayDeque<Integer> queue, int background, int i) {
        int c = px[i];
        if (seen[i] || Math.abs(Color.red(c) - Color.red(background)) + Math.abs(Color.green(c) - Color.green(background))
                + Math.abs(Color.blue(c) - Color.blue(background)) > 96) return;
        seen[i] = true;
        queue.add(i);
    }
}
