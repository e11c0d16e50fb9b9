package com.sollera.android.event;

/**
 * 刷新车辆列表事件
 */
public class RefreshCarCategoryEvent {
}
