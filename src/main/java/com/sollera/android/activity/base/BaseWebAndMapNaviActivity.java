package com.sollera.android.activity.base;

public class BaseWebAndMapNaviActivity extends BaseWebActivity {
}
