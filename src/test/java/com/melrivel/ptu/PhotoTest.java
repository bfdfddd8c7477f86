/*
 * Follows each tile from the main screen to a saved picture. The test makes its own PNG pictures,
 * then answers in the picker's place by calling the listener the app registered when it opened the
 * picker. It then checks the editor's output by decoding the file named in the latest broadcast.
 * Screens are destroyed between cases in one test, so the listener and the started-intent queue
 * belong to the current main screen.
 */
package com.melrivel.ptu;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.hjq.permissions.Permission;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivel.ptu.activty.CutoutActivity;
import com.melrivel.ptu.activty.EditorActivity;
import com.melrivel.ptu.activty.ImageConcatActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zero.magicshow.common.config.PathConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Each tile from the picker to a saved picture that the gallery is told of. */
public class PhotoTest extends AppTestBase {

    /** A w x h picture of one colour, with a square of another in its middle third. */
    static String picture(int w, int h, int colour, int middle) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The square spans w/3 up to 2w/3 - 1 on each axis. For 30 that is 10..19, so (15,15) is
        // always inside it. For 64 it is 21..41.
        for (int y = h / 3; y < 2 * h / 3; y++) for (int x = w / 3; x < 2 * w / 3; x++) bitmap.setPixel(x, y, middle);
        File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so colours read back exactly; the quality of 100 is ignored for
            // PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Plays the picker's part: hands the pictures to the listener the app gave it. */
    static void pick(String... paths) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            // Only the path is set, so FileUtil.getGalleryMediaPath falls through to getPath.
            media.setPath(path);
            result.add(media);
        }
        // The static listener is the one set by the latest picker opening. A tile must have opened
        // the picker before this call.
        PictureSelectionConfig.listener.onResult(result);
        idle();
    }

    static MainActivity main() {
        MainTest.grant(Permission.Group.STORAGE);
        return start(MainActivity.class, null);
    }

    static <T extends Activity> T editor(int tile, Class<T> cls, String path) {
        MainActivity main = main();
        click(main, tile);
        // The picker's own start is taken off the queue, so follow then sees the editor that the
        // pick starts.
        next(main);
        pick(path);
        return follow(main, cls);
    }

    /** Saves, and reads back the picture that the gallery was told of. */
    static Bitmap save(Activity editor) {
        click(editor, R.id.topbar_right_btn1);
        assertEquals("保存到相册成功！", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The latest broadcast is taken to be the media-scan request for the saved file, and its
        // data Uri gives the path.
        String saved = broadcasts.get(broadcasts.size() - 1).getData().getPath();
        assertTrue(saved.startsWith(App.getContext().getImgPath()));
        return BitmapFactory.decodeFile(saved);
    }

    @Test
    public void beautifyTilesOpenTheirTool() throws Exception {
        // An all-red picture through the first tile comes back with equal red, green and blue, so
        // that filter makes it grey.
        Bitmap filtered = save(editor(R.id.func1, EditorActivity.class, picture(30, 30, Color.RED, Color.RED)));
        int grey = filtered.getPixel(15, 15);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        destroyScreens();
        EditorActivity rotate = editor(R.id.func5, EditorActivity.class, picture(40, 20, Color.RED, Color.BLUE));
        click(rotate, R.id.rotate);
        Bitmap turned = save(rotate);
        // A 40x20 picture turned once comes back 20x40, which shows a quarter turn and not a flip.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());

        destroyScreens();
        // The white 64x64 picture has a black square from 21 to 41.
        Bitmap mosaic = save(editor(R.id.func7, EditorActivity.class, picture(64, 64, Color.WHITE, Color.BLACK)));
        // Blocks of 4 px: the block across the square's edge at 21 takes its centre's colour.
        assertEquals(mosaic.getPixel(20, 20), mosaic.getPixel(23, 23));
    }

    @Test
    public void cutoutMakesTheBackgroundTransparent() throws Exception {
        Bitmap cut = save(editor(R.id.func2, CutoutActivity.class, picture(30, 30, Color.WHITE, Color.RED)));
        // The white border comes out fully transparent at (1,1), while the red middle keeps its
        // exact colour.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertEquals(Color.RED, cut.getPixel(15, 15));
    }

    @Test
    public void enhanceAppliesBrightness() throws Exception {
        EditorActivity enhance = editor(R.id.func3, EditorActivity.class, picture(30, 30, Color.rgb(100, 100, 100), Color.rgb(100, 100, 100)));
        ((SeekBar) enhance.findViewById(R.id.brightness)).setProgress(150);
        // Grey 100 with brightness progress 150 comes out near 150 in red. The delta of 2 allows
        // for rounding in the colour maths.
        assertEquals(150, Color.red(save(enhance).getPixel(15, 15)), 2);
    }

    @Test
    public void scrawlDrawsTheFingersLine() throws Exception {
        EditorActivity scrawl = editor(R.id.func4, EditorActivity.class, picture(30, 30, Color.WHITE, Color.WHITE));
        View image = scrawl.findViewById(R.id.image);
        long t = SystemClock.uptimeMillis();
        // The stroke runs across the whole width at half height, so it passes the centre pixel
        // (15,15) of the 30x30 picture, which then reads red.
        float y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, image.getWidth(), y, 0));
        assertEquals(Color.RED, save(scrawl).getPixel(15, 15));
    }

    @Test
    public void concatStitchesThePicturesTopToBottom() throws Exception {
        MainActivity main = main();
        click(main, R.id.func6);
        // This tile opens ImageConcatActivity first, and two pictures are then picked from there
        // at once.
        ImageConcatActivity concat = follow(main, ImageConcatActivity.class);
        pick(picture(20, 10, Color.RED, Color.RED), picture(20, 30, Color.BLUE, Color.BLUE));
        Bitmap stitched = save(concat);
        // Heights add up, 10 + 30 = 40. The second picture starts at y=10, so (10,20) lies in it
        // and is blue.
        assertEquals(40, stitched.getHeight());
        assertEquals(Color.BLUE, stitched.getPixel(10, 20));
    }

    @Test
    public void cropResultTellsTheGalleryOrFails() throws Exception {
        MainActivity main = main();
        click(main, R.id.func8);
        next(main);
        pick(picture(20, 20, Color.RED, Color.RED));
        // After the pick, the next start is the UCrop screen. The same intent is then used to
        // deliver both results.
        Intent crop = next(main);
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("保存到相册成功！", ShadowToast.getTextOfLatestToast());
        // UCrop.RESULT_ERROR takes the failure branch and shows its toast.
        shadowOf(main).receiveResult(crop, UCrop.RESULT_ERROR, new Intent());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraNeedsBothPermissions() throws Exception {
        MainTest.grant(Permission.Group.STORAGE);
        MainTest.grant(Permission.CAMERA);
        MainActivity main = start(MainActivity.class, null);
        // The camera library's temp directory is set to the app's cache directory before shooting,
        // so the shot has a writable place.
        PathConfig.setTempCache(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        click(main, R.id.camera);
        assertEquals("保存到相册成功！", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The latest broadcast must name a file that exists, which shows the shot was written
        // where the gallery was told.
        assertTrue(new File(broadcasts.get(broadcasts.size() - 1).getData().getPath()).exists());
    }

    @Test
    public void refusedPermissionsEndInTheirToasts() {
        // No permissions are granted here, so each click raises a request that deny then refuses.
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.camera);
        deny(main);
        assertEquals("无法获取相机和相册权限！", ShadowToast.getTextOfLatestToast());
        click(main, R.id.func1);
        deny(main);
        assertEquals("无法访问相册！", ShadowToast.getTextOfLatestToast());
    }

    static void deny(Activity activity) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One denial per requested permission keeps the results as long as the request, whatever
        // group was asked for.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }
}
