/*
 * Shows one picture and edits it with the tool chosen by the intent. init reads the tool, loads
 * source through loadSource and wires only that tool's controls; every change then calls show(),
 * which displays a fresh render(). render builds a new bitmap from source each time, except for
 * scrawl, which draws straight into a mutable copy of source. save calls render() again, so the
 * file matches the screen. Subclasses override loadSource or render to supply or transform the
 * source.
 */
package com.melrivel.ptu.activty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.melrivel.ptu.App;
import com.melrivel.ptu.R;
import com.melrivel.ptu.base.BaseActivity;
import com.melrivel.ptu.util.FileUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture editor. tool is the id of the tile that opened it: func1 filter, func3 enhance,
 * func4 scrawl, func5 rotate, func7 mosaic; subclasses cut out (func2) and stitch. Save writes the
 * result as a PNG into App.getImgPath() and registers it with the gallery.
 */
public class EditorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    protected ImageView image;
    /**
     * The unedited picture that each render starts from; for scrawl it is a mutable copy that
     * collects the strokes.
     */
    protected Bitmap source;
    /**
     * 0 when the extra is missing; an id that matches no branch makes render return source
     * unchanged.
     */
    private int tool;
    private int degrees;
    private SeekBar brightness, contrast, saturation;
    /**
     * The last touch point in picture coordinates; each move draws a segment from here.
     */
    private final float[] last = new float[2];

    public static void open(Activity activity, Class<? extends EditorActivity> cls, String path, int tool) {
        activity.startActivity(new Intent(activity, cls).putExtra("path", path).putExtra("tool", tool));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.editor_activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn1).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        brightness = findViewById(R.id.brightness);
        contrast = findViewById(R.id.contrast);
        saturation = findViewById(R.id.saturation);
        tool = getIntent().getIntExtra("tool", 0);
        // Must come after tool is read and the seek bars are found, because loadSource ends in
        // show() and render() reads both.
        loadSource();
        if (tool == R.id.func5) {
            View rotate = findViewById(R.id.rotate);
            rotate.setVisibility(View.VISIBLE);
            rotate.setOnClickListener(v -> {
                degrees = (degrees + 90) % 360;
                show();
            });
        } else if (tool == R.id.func3) {
            for (SeekBar bar : new SeekBar[]{brightness, contrast, saturation}) {
                bar.setVisibility(View.VISIBLE);
                bar.setOnSeekBarChangeListener(this);
            }
        } else if (tool == R.id.func4) {
            // A mutable ARGB_8888 copy, so that a Canvas can draw on it.
            source = source.copy(Bitmap.Config.ARGB_8888, true);
            image.setOnTouchListener((v, event) -> scrawl(event));
        }
    }

    protected void loadSource() {
        source = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        show();
    }

    protected void show() {
        image.setImageBitmap(render());
    }

    /** The edited picture, made from the source by the tool. */
    protected Bitmap render() {
        if (tool == R.id.func1) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0);
            return filter(grey);
        } else if (tool == R.id.func3) {
            // c is contrast/100, and t keeps mid-grey 128 fixed, then shifts it by brightness -
            // 100. Contrast 150 and brightness 120 give c = 1.5 and t = -64 + 20 = -44, so 128
            // becomes 148.
            float c = contrast.getProgress() / 100f;
            float t = 128 * (1 - c) + brightness.getProgress() - 100;
            ColorMatrix m = new ColorMatrix();
            // postConcat applies the contrast matrix after the saturation change.
            m.setSaturation(saturation.getProgress() / 100f);
            m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
            return filter(m);
        } else if (tool == R.id.func5) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        } else if (tool == R.id.func7) {
            return pixelate();
        }
        return source;
    }

    private Bitmap filter(ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    // Each block takes the colour of its centre pixel.
    private Bitmap pixelate() {
        // The block is a sixteenth of the longer edge, at least 2. A 1000 x 600 picture gets
        // 62-pixel blocks, 17 across and 10 down, with the last ones clipped.
        int w = source.getWidth(), h = source.getHeight(), block = Math.max(2, Math.max(w, h) / 16);
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int y0 = 0; y0 < h; y0 += block) {
            for (int x0 = 0; x0 < w; x0 += block) {
                // Clamping keeps the sample inside the picture for partial blocks at the right and
                // bottom edges.
                int colour = px[Math.min(y0 + block / 2, h - 1) * w + Math.min(x0 + block / 2, w - 1)];
                for (int y = y0; y < Math.min(y0 + block, h); y++) {
                    for (int x = x0; x < Math.min(x0 + block, w); x++) px[y * w + x] = colour;
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // Draws the finger's path on the picture, in picture coordinates.
    private boolean scrawl(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        Matrix toPicture = new Matrix();
        // Inverting the view's image matrix maps the touch from view coordinates to bitmap pixels,
        // whatever the view's scaling.
        image.getImageMatrix().invert(toPicture);
        toPicture.mapPoints(point);
        // A down event only records its point, so a new stroke starts under the finger instead of
        // joining the last one.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(Math.max(4, source.getWidth() / 50f));
            new Canvas(source).drawLine(last[0], last[1], point[0], point[1], paint);
            show();
        }
        System.arraycopy(point, 0, last, 0, 2);
        return true;
    }

    protected void save() {
        // Named by the current time in milliseconds, so each save makes a new file.
        File file = new File(App.getContext().getImgPath() + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            render().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when writing and closing succeeded; on failure the editor stays open for
        // another try.
        FileUtil.refreshBitmap2System(this, file);
        Toast.makeText(this, "保存到相册成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Redraws on any bar change.
        show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
