/*
 * Downloads an app update and starts its installation. onStartCommand reads the apkUrl extra,
 * chooses update.apk in the app's external files folder (or the internal one when that is absent)
 * and runs download on a new thread. download streams the response body to the file and reports
 * through the listener field. onFinished hands the file to installApk and stops the service;
 * onFailure shows a toast on the main thread and stops it. Every start writes the same file name,
 * replacing an earlier download.
 */
package com.sysaren.myapplication.listener;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Downloads the APK named by extra "apkUrl" on a background thread, then asks the system to
 * install it and stops itself. The steps are reported through an UpdateDownloadListener.
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";
    private String apkUrl;
    private File apkFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        apkUrl = intent.getStringExtra("apkUrl");
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        apkFile = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(apkUrl, apkFile, listener);
            }
        }).start();
        // With START_NOT_STICKY, the system does not restart the service if the process dies
        // mid-download, so that download is lost.
        return START_NOT_STICKY;
    }

    /**
     * These methods run on the download thread, not the main thread. That is why onFailure posts
     * its toast through a main-looper Handler.
     */
    private UpdateDownloadListener listener = new UpdateDownloadListener() {
        @Override
        public void onStarted() {
            Log.d(TAG, "download started: " + apkUrl);
        }

        @Override
        public void onProgressChanged(int progress, String downloadUrl) {
            Log.d(TAG, "download " + progress + "%");
        }

        @Override
        public void onFinished(float completeSize, String downloadUrl) {
            installApk(apkFile);
            stopSelf();
        }

        @Override
        public void onFailure() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UpdateService.this, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
            stopSelf();
        }
    };

    // 下载到 file，进度按百分比（只在变化时）回调
    private static void download(String url, File file, UpdateDownloadListener listener) {
        listener.onStarted();
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                listener.onFailure();
                return;
            }
            // contentLength is -1 when the server sends no length. The total > 0 check then skips
            // progress reports, but the download continues.
            long total = response.body().contentLength();
            InputStream is = response.body().byteStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            long done = 0;
            int last = -1;
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Percent from bytes: 1,000,000 of 4,000,000 gives 25. A report goes out only
                    // when the whole percent changes, so there are at most 101 per download.
                    int progress = (int) (done * 100 / total);
                    if (progress != last) {
                        last = progress;
                        listener.onProgressChanged(progress, url);
                    }
                }
            }
            fos.close();
            is.close();
            listener.onFinished(done, url);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure();
        }
    }

    // 调起系统安装；Android 7 起只能交出 content:// 地址（FileProvider），并授予读权限
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the file's folder; otherwise getUriForFile throws.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
