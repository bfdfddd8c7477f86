/*
 * Application subclass that keeps itself in a static field at start, points RxHttp's relative
 * request paths at the server address from resources, and gives out the folder where edited
 * pictures are saved.
 */
package com.melrivel.ptu;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, so static callers such as UserManager and the editor's
        // save find it.
        context = this;
        RxHttp.setDomain(getString(R.string.server_url));
    }

    public static App getContext() {
        return context;
    }

    /**
     * Folder of the saved pictures, made if missing; ends with a separator so file names join to it.
     */
    public String getImgPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ptu");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
