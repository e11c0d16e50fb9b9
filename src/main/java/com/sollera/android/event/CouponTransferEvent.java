package com.sollera.android.event;

/**
 * 优惠券赠送成功
 */
public class CouponTransferEvent extends BaseRemoteEvent<CouponTransferEvent> {
}
