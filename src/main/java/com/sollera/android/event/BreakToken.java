package com.sollera.android.event;

/**
 * 事件停止标志
 */
public class BreakToken extends BaseRemoteEvent<BreakToken> {
}
