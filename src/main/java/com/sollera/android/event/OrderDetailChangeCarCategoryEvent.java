package com.sollera.android.event;

/**
 * 预约单详情页面换车型的事件
 */
public class OrderDetailChangeCarCategoryEvent extends BaseRemoteEvent<OrderDetailChangeCarCategoryEvent> {
}
