/*
 * Reports whether every grant result equals PackageManager.PERMISSION_GRANTED, stopping at the
 * first mismatch; an empty argument list yields true.
 */
package com.sysaren.myapplication.permissiongen.internal;

import android.content.pm.PackageManager;

public class ValidateUtil {
    /**
     * 判断是否有权限
     */
    public static boolean verifyGrants(int... grantResults){
        for(int p : grantResults){
            if(p != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }
}
