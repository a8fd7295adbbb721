package com.nortaro.coolring.utils.share;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {

    /**
     * A content:// URI for a file of the app, through the app's ".ydFileProvider", so another app
     * can read it with the grant the share intent gives. Null for a missing path.
     */
    public static Uri getUriFromFile(Context context, String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.exists()) return null;
        return FileProvider.getUriForFile(context, context.getPackageName() + ".ydFileProvider", file);
    }
}
