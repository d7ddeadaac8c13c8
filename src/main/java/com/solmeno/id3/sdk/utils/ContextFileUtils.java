package com.solmeno.id3.sdk.utils;

import android.content.Context;

import java.io.File;

/** The app's private file folders. */
public class ContextFileUtils {

    /** The app's private external folder of the given type (e.g. Environment.DIRECTORY_PICTURES), made if missing. */
    public static String getPrivateFilePath(Context context, String dirType) {
        File dir = context == null ? null : context.getExternalFilesDir(dirType);
        if (dir == null && context != null) {
            dir = new File(context.getFilesDir(), dirType);
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), dirType);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
