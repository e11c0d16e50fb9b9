/*
 * Returns true at the first permission that ContextCompat reports as denied, so an empty list
 * counts as nothing missing.
 */
package com.sollera.android.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Tells whether any of the given runtime permissions is still missing.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PermissionsChecker {

    @RootContext
    Context context;

    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        // checkSelfPermission answers only PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
