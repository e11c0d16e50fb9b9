/*
 * Both public entry points pass a URL and a file name to download. It saves the file through
 * FileDownloader under an apk folder and, once the download finishes, hands the file to
 * OpenFileUtils.openFile. Only the update path passes a CallBack, which receives progress,
 * completion and errors. The partner download runs without one after a toast.
 */
package com.sollera.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sollera.android.model.UpdateInfo;

import java.io.File;

/**
 * Downloads an installation package (the app's own update, or the partner app offered where this
 * app has no service) into the app's files and opens the system installer on it.
 */
public class DownLoadAppUtils {

    /** Progress of an update download. */
    public interface CallBack {
        void completed();

        /**
         * Called only when the server reports a total size above zero.
         */
        void progress(int soFarBytes, int totalBytes);

        void error();
    }

    public static void downloadApkAndInstall(final Context context, UpdateInfo model, final CallBack callBack) {
        String url = model.getResult().getUrl();
        // An empty URL reports an error at once without starting a download.
        if (TextUtils.isEmpty(url)) {
            callBack.error();
            return;
        }
        // The file name carries the version, e.g. version 2.1.0 gives update_2.1.0.apk.
        download(context, url, "update_" + model.getResult().getVersion() + ".apk", callBack);
    }

    public static void downloadSQZCApk(final Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        // A fixed name, so each partner download writes to the same path.
        download(context, url, "partner.apk", null);
    }

    private static void download(final Context context, String url, String name, final CallBack callBack) {
        File dir = context.getExternalFilesDir("apk");
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        final File file = new File(dir, name);
        FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    // Pending, paused and warn are ignored; progress, completed and error are the
                    // only events passed on.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (callBack != null && totalBytes > 0) {
                            callBack.progress(soFarBytes, totalBytes);
                        }
                    }

                    // The callback hears of completion before the installer is opened.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (callBack != null) {
                            callBack.completed();
                        }
                        OpenFileUtils.openFile(context, file);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ExceptionUtils.print(e);
                        if (callBack != null) {
                            callBack.error();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }
}
