/*
 * The flag isRequireCheck decides whether onResume checks the permissions. The system request
 * pauses and resumes this screen, so after a refusal the next resume only re-arms the flag, while
 * the resume after returning from settings checks again. The screen finishes with
 * PERMISSIONS_GRANTED once everything is allowed.
 */
package com.sollera.android.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions on behalf of the calling screen and answers PERMISSIONS_GRANTED (0,
 * which its callers check) when all of them were granted. When one is refused it explains what is
 * missing (the caller's label, e.g. "[相机]") and offers the app's settings page; backing out with
 * 取消 answers PERMISSIONS_DENIED.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "com.sollera.android.permission.extra_permission";
    private static final String EXTRA_DESC = "com.sollera.android.permission.extra_desc";
    /**
     * Used only for this activity's own permission request; it is separate from the caller's
     * requestCode.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    private boolean isRequireCheck;

    public static void startActivityForResult(Activity activity, int requestCode, String desc, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_DESC, desc);
        // The caller's requestCode comes back with PERMISSIONS_GRANTED or PERMISSIONS_DENIED as
        // the result code.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    public static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            // A missing permission list, or one already fully granted, finishes at once with
            // PERMISSIONS_GRANTED.
            if (permissions == null || !PermissionsChecker_.getInstance_(this).lacksPermissions(permissions)) {
                allPermissionsGranted();
            } else {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        } else {
            // Skips the resume that follows a refused request, so the dialog is not followed by a
            // fresh request, and re-arms the check for the next resume.
            isRequireCheck = true;
        }
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 makes an empty result, as from an interrupted request, count as
        // refused; one refusal among several refuses them all.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == PERMISSION_REQUEST_CODE && granted) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            // The activity stays open behind the dialog; PERMISSIONS_DENIED is returned only
            // through 取消.
            showMissingPermissionDialog();
        }
    }

    private void showMissingPermissionDialog() {
        String desc = getIntent().getStringExtra(EXTRA_DESC);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少" + (desc == null ? "必要" : desc) + "权限，请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", (dialog, which) -> {
                    setResult(PERMISSIONS_DENIED);
                    finish();
                })
                .setPositiveButton("设置", (dialog, which) -> startAppSettings(this))
                .setCancelable(false)
                .show();
    }
}
