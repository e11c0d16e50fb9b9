package com.sollera.android.event;

/**
 * 刷新车辆类型事件
 */
public class RefreshCarTypeEvent {
}
