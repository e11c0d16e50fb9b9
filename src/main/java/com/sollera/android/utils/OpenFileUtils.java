/*
 * Builds an ACTION_VIEW intent for an existing file, with a content URI and a MIME type taken from
 * the extension. A missing file, or no app able to handle the intent, ends in a short toast
 * instead of an exception.
 */
package com.sollera.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file (PDF, picture, package) in an app that can show it, through the app's
 * file provider.
 */
public class OpenFileUtils {

    public static final String AUTHORITY = "com.sollera.android.fileProvider";

    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(context, file), getMimeType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    static Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // This is the lower-cased text after the last dot: "Report.PDF" gives "pdf", and a name
        // with no dot gives "".
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        if ("apk".equals(ext)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = "pdf".equals(ext) ? "application/pdf" : "*/*";
        }
        return type;
    }
}
