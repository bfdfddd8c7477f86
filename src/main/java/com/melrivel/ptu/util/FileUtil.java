/*
 * Two helpers for picked and saved pictures. One broadcasts a media scanner request for a written
 * file. The other chooses which of a PictureSelector result's paths to use.
 */
package com.melrivel.ptu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

public class FileUtil {
    /** Tells the media scanner about a saved picture, so the gallery shows it. */
    public static void refreshBitmap2System(Context context, File file) {
        // PhotoTest.save reads the saved file's path back from the data Uri of the latest
        // broadcast, which is the Uri.fromFile set here.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** The file path of a picked image: the sandbox copy on Android Q, else the real path, else the path. */
    public static String getGalleryMediaPath(LocalMedia media) {
        // TextUtils.isEmpty treats null and empty alike, so each step falls through to the next. A
        // LocalMedia with only setPath called, as PhotoTest.pick builds, ends at getPath.
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) return media.getAndroidQToPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }
}
