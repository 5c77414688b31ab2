/*
 * Abstract callback set through which a download reports its start, progress, completed size and
 * failure, tagged with the download URL where a parameter carries it.
 */
package com.sysaren.myapplication.listener;

public abstract class UpdateDownloadListener {
    public abstract void onProgressChanged(int progress, String downloadUrl);
    public abstract void onStarted();
    public abstract void onFinished(float completeSize, String downloadUrl);
    public abstract void onFailure();
}
