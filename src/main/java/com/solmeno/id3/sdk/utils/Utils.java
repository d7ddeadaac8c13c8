/*
 * Reads the app's version name from the package manager and, as a side effect, records whether the
 * app is debuggable. isDebug only reflects that record after getVersion has run once, and returns
 * false before then.
 */
package com.solmeno.id3.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's version and build kind, for the log file. */
public class Utils {

    private static boolean debug;

    public static String getVersion(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string rather than null.
            return "";
        }
    }

    public static boolean isDebug() {
        return debug;
    }
}
