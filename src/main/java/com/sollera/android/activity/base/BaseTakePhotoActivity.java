package com.sollera.android.activity.base;

public class BaseTakePhotoActivity extends BaseActivity {
}
