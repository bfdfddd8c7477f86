/*
 * Replaces the editor's loadSource with a gallery picker of up to nine images, builds source from
 * the picks in stitch, and then shows it. Cancelling the picker closes the activity, and saving
 * goes through the editor unchanged.
 */
package com.melrivel.ptu.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.melrivel.ptu.util.FileUtil;
import com.melrivel.ptu.util.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Image concat: the picked pictures stitched top to bottom, each scaled to the first one's width.
 */
public class ImageConcatActivity extends EditorActivity {

    @Override
    protected void loadSource() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        stitch(result);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    private void stitch(List<LocalMedia> result) {
        List<Bitmap> parts = new ArrayList<>();
        for (LocalMedia media : result) {
            parts.add(BitmapFactory.decodeFile(FileUtil.getGalleryMediaPath(media)));
        }
        int width = parts.get(0).getWidth(), height = 0;
        // Each part's height is scaled by width / part width in integer arithmetic, multiplying
        // first. A 500 x 400 part under a first width of 1000 takes 800 rows.
        for (Bitmap part : parts) height += part.getHeight() * width / part.getWidth();
        source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        int top = 0;
        for (Bitmap part : parts) {
            // Uses the same formula as the total, so the rectangles end exactly at the bottom edge
            // of the bitmap; a null source rectangle stretches the whole part into its slot.
            int h = part.getHeight() * width / part.getWidth();
            canvas.drawBitmap(part, null, new Rect(0, top, width, top + h), null);
            top += h;
        }
        show();
    }
}
