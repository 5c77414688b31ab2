/*
 * Marks a method with an integer request code; runtime retention lets reflection read both the
 * annotation and its code while the app runs.
 */
package com.sysaren.myapplication.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // annotation retained at runtime
@Target({ElementType.METHOD}) // available on method
public @interface PermissionFail {
    int requestCode();
}
