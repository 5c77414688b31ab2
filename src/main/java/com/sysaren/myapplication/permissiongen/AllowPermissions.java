package com.sysaren.myapplication.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//申请权限
@Retention(RetentionPolicy.RUNTIME) // annotation retained at runtime
@Target({ElementType.TYPE}) // available on class, interface, enum
public @interface AllowPermissions {
    // Permission name strings; runtime retention lets reflection read them from the class.
    String[] value();
}
