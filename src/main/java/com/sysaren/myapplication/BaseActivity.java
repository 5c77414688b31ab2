/*
 * Base activity that every screen extends. onCreate stores the activity as context and builds the
 * StartAction used for server calls, and the class also offers cache tools. TotalCacheSize walks
 * the internal and external cache folders with getFolderSize and turns the byte total into text
 * through getFormatSize. clearAllCache empties the same two folders with deleteDir. Subclasses
 * must call super.onCreate before they use context or startAction, since both are null until then.
 */
package com.sysaren.myapplication;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sysaren.myapplication.core.dao.StartAction;
import com.sysaren.myapplication.core.impl.StartActionImpl;

import java.io.File;
import java.math.BigDecimal;

/**
 * 所有页面的基类：提供 context、startAction 和缓存大小/清除缓存
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Same object as this. Subclasses pass it from inside anonymous callbacks, where this means
     * the callback instead.
     */
    Activity context;
    StartAction startAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        startAction = new StartActionImpl(this);
    }

    /**
     * 缓存大小（内部缓存 + 外部缓存），如 "0.0KB"、"1.2MB"
     */
    public String TotalCacheSize() throws Exception {
        long cacheSize = getFolderSize(getCacheDir());
        // The external cache folder is null when shared storage is unavailable, so it only adds to
        // the sum when it exists.
        if (getExternalCacheDir() != null) {
            cacheSize += getFolderSize(getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public void clearAllCache() {
        deleteDir(getCacheDir());
        if (getExternalCacheDir() != null) {
            deleteDir(getExternalCacheDir());
        }
    }

    // 删除目录下的所有文件（保留目录本身）
    private static void deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File child = new File(dir, children[i]);
                // A folder is first emptied by the recursive call and only then deleted, because
                // File.delete fails on a directory that still has entries.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles returns null for a path that is not a readable directory, so such a path
        // counts as 0 bytes.
        if (fileList == null) {
            return 0;
        }
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    // 格式化大小：B 先换算成 KB，再按 MB、GB、TB 逐级换算，保留一位小数
    private static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, which is under 1 MB, so the result is "1.5KB". Anything
        // under 1024 bytes, such as 500, always reads "0.0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
